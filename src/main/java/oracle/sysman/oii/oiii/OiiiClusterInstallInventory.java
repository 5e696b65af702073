/*
 * Reads the central inventories of remote cluster nodes and caches, for each node, the Oracle
 * homes attached there. For each node it looks up the inventory location, copies that inventory's
 * inventory.xml into a local scratch file and parses it with a SAX handler. The homes found are
 * merged into m_oHomesAttached. Nodes with no inventory file, or with no attached home, go into
 * m_oInvLocNoHomesAttached, and each node handled without an exception is marked in
 * m_remoteNodeInvRead. getHomes reads a node on demand if it has not been marked yet, and
 * getRemoteHome then copies and parses that home's oraclehomeproperties.xml and comps.xml the
 * first time the home is requested.
 */
package oracle.sysman.oii.oiii;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterInvSetup;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiix.OiixInstallUtil;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixUtil;
import oracle.sysman.oix.oixs.OixsXMLOps;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

public class OiiiClusterInstallInventory
{

    /**
     * Separator placed between the file name, node name and home name in local scratch copies.
     */
    private static final String DOT = ".";    

    /**
     * Maps a node name to Boolean true once readHomesOnNode has finished for it; getHomes reads
     * any node missing here. The map is created on the first entry, so it is null before then.
     */
    private HashMap m_remoteNodeInvRead = null;
    /**
     * Maps a node name to its inventory location when the node has no inventory.xml or its
     * inventory lists no attached home; null until the first such node.
     */
    private HashMap m_oInvLocNoHomesAttached = null;
    /**
     * Maps a node name to a Vector of OiiiRemoteHome; null until some node yields homes.
     */
    private HashMap m_oHomesAttached = null;   
    /**
     * When true, each node is read a second time from the location returned by the two-argument
     * lookup, and the local copy's name gets the suffix "64" instead of "32".
     */
    private boolean read6432bitHomes = false;
    
  // Constructor to read all the nodes passed
    public   OiiiClusterInstallInventory(String[] remoteNodes)
    {
        // Every node is read now; failures are logged, not thrown to the caller.
        initializeHomes(remoteNodes);
    }

    // Constructor to read all the nodes passed, optionally reading the 64-bit inventory too
    public   OiiiClusterInstallInventory(String[] remoteNodes, boolean read6432bitHomes)
    {
        // Set before reading, because initialize consults the flag for each node.
        this.read6432bitHomes = read6432bitHomes;
        initializeHomes(remoteNodes);
    }
    
 /**
  * Reads nothing; nodes are read later, one at a time, when getHomes asks for them.
  */
 public OiiiClusterInstallInventory()
 {

 }
 
 /**
  * An exception from one node ends the loop, so later nodes are left unread until getHomes
  * requests them.
  */
 private void initializeHomes(String[] remoteNodes)
 {
   try 
    {
      initialize(remoteNodes);
    } catch (OiiiInstallInventoryReadException e) {
      //Error reading inventory file, ignore
      OiiolTextLogger.appendException(e);
    } catch (IOException e) {
      //Not able to resolve remote central inventory location and read file, ignore
      OiiolTextLogger.appendException(e);
    } catch (OiipgRemoteOpsException e) {
      //Problem with remote central inventory access, ignore
      OiiolTextLogger.appendException(e);
    }
 }
 
 // Returns inventory locations of remote nodes that have no homes attached
 public HashMap getInventoryLocsRemote()
    {
        return m_oInvLocNoHomesAttached;
    }
    
 public HashMap getRemoteHomesAttached()
    {
      return m_oHomesAttached;
    }
  
    private void initialize(String[] remoteNodes) throws OiipgRemoteOpsException, OiiiInstallInventoryReadException, IOException
    {
      
        if (!OiixUtil.isEmpty(remoteNodes))
        {
            for (int i = 0; i < remoteNodes.length; i++)
            {
                 initialize(remoteNodes[i]);
            }
        }
    }
 
    // Reads the inventory of a single remote node
 private void initialize(String remoteNode) throws OiipgRemoteOpsException, OiiiInstallInventoryReadException, IOException
   {
      // First pass uses the node's default inventory location.
      String invLoc  = OiipgClusterInvSetup.getInventoryLocationOnNode(remoteNode);
      readHomesOnNode(invLoc , remoteNode);
      if(read6432bitHomes)
      {
        // Second pass; readHomes merges these homes with those from the first pass.
        invLoc = OiipgClusterInvSetup.getInventoryLocationOnNode(remoteNode, read6432bitHomes);
        readHomesOnNode(invLoc , remoteNode);
      }
   }
   
    private void readHomesOnNode(String invLoc , String remoteNode)   throws OiipgRemoteOpsException, IOException
    {
     
      //Hint: S_LOG_INVLOC_ON_REMOTE_NODE
      //Location of invPtr on remote node {0,string,} is {1,string,} 
      OiiolTextLogger.appendText("Location of invPtr on remote node " + remoteNode + " is " + invLoc,
                                 OiiolTextLogger.LOG_TRACE);
      
      // A blank location is only logged, and the node is still marked as read below, so it is not
      // retried.
      if (OiixUtil.isNullOrBlank(invLoc, true))
      {
          OiiolTextLogger.appendText("No central inventory available on remote node " + remoteNode);
          return;
      }
      else
      {              
          // compose inventory file location.
          // Standardize it, as command is executed on remote/ local node may be windows
          String invFileLoc =   OiixPathOps.getStandardForm(invLoc);
          // The inventory file path is built from the standardized directory form of the location,
          // so the '/' separator is used here whatever the remote platform.
          invFileLoc = OiixPathOps.directorify(invFileLoc);
          invFileLoc = invFileLoc + "ContentsXML" + '/' + "inventory.xml";

          //Hint: S_LOG_INVFILE_ON_REMOTE_NODE
          //Location of inventory.xml on remote node {0,string,} is {1,string,}
          OiiolTextLogger.appendText("Location of inventory.xml on remote node " + remoteNode + " is "
                                                       + invFileLoc, OiiolTextLogger.LOG_TRACE);
          
          if (OiipgClusterOps.fileExistsOnNode(remoteNode, invFileLoc))
          {
              // Read all the information of the file into local temp file
              String invFileLocOnLocal = generateInvFileLocOnLocal(remoteNode, read6432bitHomes);
              // The SAX parser reads only local files, so the remote inventory is copied to the
              // scratch area first.
              OiipgClusterOps.transferFileFromNode(remoteNode, invFileLoc, invFileLocOnLocal);
              // False means the parse found no attached home or the local copy was missing.
              // Exceptions from readHomes skip this and the marking below, so such a node stays
              // unread and is retried by getHomes.
              if (!readHomes(invFileLocOnLocal, remoteNode))
              {
                  if(OiixUtil.isNull(m_oInvLocNoHomesAttached))
                      m_oInvLocNoHomesAttached = new HashMap();
                  m_oInvLocNoHomesAttached.put(remoteNode, invLoc);
              }
          }
          else
          {
              if(OiixUtil.isNull(m_oInvLocNoHomesAttached))
                  m_oInvLocNoHomesAttached = new HashMap();
              m_oInvLocNoHomesAttached.put(remoteNode, invLoc);
          }
        }
        
        if(OiixUtil.isNull(m_remoteNodeInvRead))
            m_remoteNodeInvRead = new HashMap();
        
        // Reached only when no exception was thrown for this node.
        m_remoteNodeInvRead.put(remoteNode, new Boolean(true));
    }
    

    /**
     * Parses the local inventory copy and returns the handler's attached flag. A missing file
     * gives false, and a SAX error becomes OiiiInstallInventoryReadException. An inventory needing
     * a newer installer also throws, and then no homes are merged.
     */
    private boolean readHomes(String sFile, String remoteNode) throws OiiiInstallInventoryReadException, IOException
    {
       
       // Initialize locals.
       FileReader fReader        = null;
       BufferedReader bReader    = null;
       Parser parser             = null;
       OiiiRemoteInventoryXMLHandler handler = null;

          try
          {
            // Get the file open and get the buffered reader.
          
            fReader = new FileReader(sFile);
              bReader = new BufferedReader(fReader);

            // Create a parser, a handler and set up the parser to work with
            // the handler.
            parser = OixsXMLOps.createSAXParser();
              handler = new OiiiRemoteInventoryXMLHandler();
            parser.setDocumentHandler(handler);
            parser.setErrorHandler(handler);
            // Parse the input file. Most of the work is done by the handler
            // within SAX context.
            parser.parse(new InputSource(bReader));
          } 
          catch(FileNotFoundException e)
            {
                //Hint: S_LOG_INV_READ_HOMELIST_ERROR
                //Failed to Read the List of ORACLE_HOMES in the Central Inventory
                OiiolTextLogger.appendText(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_LOG_INV_READ_HOMELIST_ERROR"));
                // The caller treats this the same as an inventory with no attached home.
                return false;
            }
            
          catch (SAXException e)
          {
              e.printStackTrace();
              // The readers are closed before wrapping the error, because the normal close below
              // is skipped.
              bReader.close();
              fReader.close();
              throw new OiiiInstallInventoryReadException(e, e.getMessage());
            } 
          
 
          // The readers are closed here after a successful parse, and in the catch on a SAX error.
          bReader.close();
          fReader.close();

          // Check that this installer is new enough to read the inventory.
          OiiiVersion minVer = handler.getMinOUIVersion();
          // The inventory states the lowest installer version that may read it; if that is later
          // than the running installer, reading stops here.
          if (minVer.laterThan(OiicInstVersion.getInstallerVersion()))
          {
              //Error: S_ERR_INVENTORY_VERSION - installer version is too old to read inventory data.\nPlease use higher version of installer {0,string,} to read this inventory.
              String sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ERR_INVENTORY_VERSION");
              sMsg = MessageFormat.format(sMsg, minVer.getVerString());
              throw new OiiiInstallInventoryReadException(sMsg);
          }

          // Merge the homes read with those already read for this node.
          Vector homesAttached = handler.getAllHomes();
          if(!OiixUtil.isEmpty(homesAttached))
          {
            if(m_oHomesAttached == null)
              m_oHomesAttached = new HashMap();
            
            // On the second pass the homes already stored are appended after the new ones. For
            // example, a first pass with A and B and a second pass with C store C, A, B.
            if(m_oHomesAttached.get(remoteNode) != null)
              homesAttached.addAll((Vector)m_oHomesAttached.get(remoteNode));
            
            m_oHomesAttached.put(remoteNode, homesAttached);
          }

         
       return handler.isAttached();
    }

    // Returns the locations of the homes attached on the given node,
    // reading the node's inventory first if it has not been read yet.
    public List getHomes(String nodeName)
    {       
           
       // A node counts as read only if it has an entry in the read map.
       boolean bRead =false;
        if( m_remoteNodeInvRead != null && m_remoteNodeInvRead.get(nodeName) != null)
            bRead = ((Boolean)m_remoteNodeInvRead.get(nodeName)).booleanValue();
       
       if(!bRead)
       {
          try
          {
            // Failures are logged and the method goes on with whatever is cached, which may be
            // nothing.
            initialize(nodeName);
          } catch (OiiiInstallInventoryReadException e) {
            //Error reading inventory file, ignore
            e.printStackTrace();
            OiiolTextLogger.appendException(e);
          } catch (IOException e) {
            //Not able to resolve remote central inventory location and read file, ignore
            e.printStackTrace();
            OiiolTextLogger.appendException(e);
          } catch (OiipgRemoteOpsException e) {
            //Problem with remote central inventory access, ignore
            e.printStackTrace();
            OiiolTextLogger.appendException(e);
          }
       }
       
       Vector homesAttached   = null;
       if(m_oHomesAttached != null)
        homesAttached =  (Vector)m_oHomesAttached.get(nodeName);       
       
        // Only home locations are returned, and homes with a null location are skipped. The result
        // is null when nothing is cached for the node, and can be empty if every home lacks a
        // location.
        if(!OiixUtil.isEmpty(homesAttached))
        {
            Vector homeLocs = new Vector();
            for(int i=0; i < homesAttached.size(); i++)
            {
                OiiiRemoteHome remoteHome = (OiiiRemoteHome)homesAttached.elementAt(i);
                if(remoteHome.getLocation() != null)
                    homeLocs.add(remoteHome.getLocation());
            }
            return homeLocs;
        }
        return null;       
    }
       
    public OiiiRemoteHome getRemoteHome(String nodeName, String homeLoc)
    {

        // isHomeAttached goes through getHomes, so this call can trigger the node's inventory
        // read.
        if (!isHomeAttached(nodeName, homeLoc))
        {                           
            return null;
        }
         
        OiiiRemoteHome remoteHome   = null;
        Vector vRemoteHomes         = null;
        
        if (!OiixUtil.isEmpty(m_oHomesAttached))
        {
            vRemoteHomes = (Vector) m_oHomesAttached.get(nodeName);
            if (!OiixUtil.isEmpty(vRemoteHomes))
            {
                for (int i = 0; i < vRemoteHomes.size(); i++)
                {
                    remoteHome = (OiiiRemoteHome) vRemoteHomes.elementAt(i);
                    // The last argument follows isWindows(), the same platform test isHomeAttached
                    // uses to choose its comparison.
                    if ((remoteHome != null) && (OiixUtil.equals(remoteHome.getLocation(), homeLoc, 
                                                                                        OiixInstallUtil.isWindows())))
                    {
                        // we found our home
                        return initHome(nodeName, homeLoc, remoteHome);
                    }
                }
            }
        }          
     
       return null;
    }
    
        
    /**
     * Properties and components are each read at most once per home object. Their flags are set
     * only after a successful read, so a failed read is tried again on the next call.
     */
    private OiiiRemoteHome initHome(String nodeName, String homeLoc, OiiiRemoteHome remoteHome)
    {                 
        
        if(!remoteHome.isHomePropsRead())
        {
            // Read all properties of the file and set it
            readOracleHomeProperties(nodeName, homeLoc, remoteHome);
        }
        
        if(!remoteHome.isCompsRead())
        {
            readComps(nodeName, homeLoc, remoteHome);
        }                   
        
        return remoteHome;
    }
    
    private boolean isHomeAttached(String nodeName, String homeLoc)
    {
        List remoteHomes = getHomes(nodeName);
        
        if (OiixUtil.isEmpty(remoteHomes))
            return false;
        
        // Outside Windows the location must match exactly; on Windows each entry is compared
        // through OiixUtil.equals with true.
        if(!OiixInstallUtil.isWindows())
        {            
            return remoteHomes.contains(homeLoc);
        }
        
        for(int i = 0; i < remoteHomes.size(); i++)
        {
            if(OiixUtil.equals((String)remoteHomes.get(i), homeLoc, true))
                return true;
        }    
        
        return false;
    }
    
    /**
     * Any failure here is ignored, and the properties flag stays false so a later call retries.
     */
    private void readOracleHomeProperties(String remoteNode, String homeLoc,
                                                             OiiiRemoteHome remoteHome)
    {
        // The path is the home location followed by
        // inventory/ContentsXML/oraclehomeproperties.xml.
        String remoteOHPropsFile = remotePath(homeLoc, "oraclehomeproperties.xml");
        
        try
        {
            if(OiipgClusterOps.fileExistsOnNode(remoteNode, remoteOHPropsFile))                           
            {                    
                                
                // The local copy is named after the scratch file plus ".node.homeName", so
                // different nodes and homes do not overwrite each other.
                String localOHPropsFile = transferFileFromNode(remoteOHPropsFile,
                                                               remoteNode,
                                                               remoteHome.getName(),
                                                               "oraclehomeproperties.xml");
                
                OiiiOracleHomeInfoXMLReader OHInfoReader=
                                                       OiiiOracleHomeInfoXMLReader.getOHInfoXMLReader();
                OHInfoReader.updateHomeProperties(remoteHome, localOHPropsFile);
                remoteHome.setHomePropsRead(true);
            }
        }catch(Exception e)
        {           
        }
    }
    
    private void readComps(String remoteNode, String homeLoc, OiiiRemoteHome remoteHome)
    {
   
        String remoteCompsFile = remotePath(homeLoc, "comps.xml") ;  
   
       try
       {           
            if(OiipgClusterOps.fileExistsOnNode(remoteNode, remoteCompsFile))                           
            {
                String localCompsFile = transferFileFromNode( remoteCompsFile, remoteNode, 
                                                                      remoteHome.getName(), "comps.xml");
                // Create a parser, a handler and set up the parser to work with
                // the handler.
                int homeIndex = remoteHome.getIndex();
                int homeType =  remoteHome.getHomeType();
                int platform =  OiixPlatform.getCurrentPlatform();
                OiiiCompsXMLHandler handler = null;
                FileReader fReader  = null;
                BufferedReader bReader = null;
              try {
                    Parser parser   = OixsXMLOps.createSAXParser();
                // The handler is given the home's index and type and the local platform.
                handler = new OiiiCompsXMLHandler(homeIndex, homeType, platform);

                    handler.setUseCompIdPool(false);
                parser.setDocumentHandler(handler);
                parser.setErrorHandler(handler);
                
                // A missing local copy is logged here rather than ending the method.
                try
                        {
                    fReader = new FileReader(localCompsFile);
                    bReader = new BufferedReader(fReader);
                        }catch(FileNotFoundException e)
                        {
                            //Hint: S_LOG_INV_READ_ERROR
                            //Error : {0, string,} while parsing inventory file
                            String[] sArgs = {localCompsFile};
                    OiiolTextLogger.appendText(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_LOG_INV_READ_ERROR", sArgs));
                        }
               
                parser.parse(new InputSource(bReader));
             
              } catch (SAXException e) {
                e.printStackTrace();
                bReader.close();
                fReader.close();
                // The SAX error becomes an IOException, which the outer catch absorbs, so the
                // components stay unread.
                throw new IOException(e.getMessage());
              }
              
              
              bReader.close();
                    fReader.close();

                    // The components are stored and the flag set only after a full parse.
                    remoteHome.setInvInfo(handler.getComps());
                    remoteHome.setCompsRead(true);
             }   
       }catch(Exception e)
       {
           // ignore, the components are simply not read
       }
      
    }
    
   

  private static String remotePath(String homeLoc, String file) 
    {     
        String loc = OiixPathOps.concatPath(homeLoc,"inventory");
        loc = OiixPathOps.concatPath(loc,"ContentsXML");            
        return getFullPath(loc, file);
    }
      
    private static String transferFileFromNode(String srcFile, String node,
                                               String homeName, String file) throws OiipgRemoteOpsException
        {   
                String destFile = getScratchFile(file);
                // For example, comps.xml for node rac1 and home OraHome1 becomes
                // <scratch>/comps.xml.rac1.OraHome1.
                destFile = destFile    + DOT + node         + DOT + homeName;
                OiipgClusterOps.transferFileFromNode(node, srcFile, destFile);
                return destFile;
        }

        private static String generateInvFileLocOnLocal(String node, boolean read6432bitHomes)
        {
                String loc = getScratchFile("inventory.xml");
                String arch = read6432bitHomes ? "64" : "32";
                // No dot is put before the suffix: node rac1 with the flag false gives
                // <scratch>/inventory.xml.rac132. The suffix comes from the instance flag, so both
                // passes of one node use the same name.
                loc = loc + DOT + node + arch;
                return loc;
        }
        
        private static String getScratchFile(String file)
        {
                // The scratch directory comes from the oracle.installer.scratchPath system
                // property.
                String scratch = System.getProperty("oracle.installer.scratchPath");
                return getFullPath(scratch,file);
        }
        
        private static String getFullPath(String dir, String file)
        {
                // The directory is standardized and made a directory form, the file name is
                // appended, and the result is converted to the local platform's native form.
                String loc = OiixPathOps.getStandardForm(dir);
                loc = OiixPathOps.directorify(loc);
                loc = OiixPathOps.getNativeForm(loc + file);
                return loc;
        }
    
}
