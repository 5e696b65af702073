package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixInstallUtil;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixUtil;
import oracle.sysman.oix.oixs.OixsXMLOps;

import static oracle.sysman.oix.oixs.OixsXMLOps.attr;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The central inventory, DIR/ContentsXML/inventory.xml: its homes and composite homes. A missing
 * file is an empty inventory; saving creates it.
 */
public class OiiiInstallInventory
{
    /**
     * Written as MINIMUM_VER unless the file read gives a minimum later than "0".
     */
    private static final String DEFAULT_MIN_VER = "2.1.0.6.0";
    /**
     * Saved files use the platform's line separator.
     */
    private static final String NL = System.getProperty("line.separator");

    private String m_sInvLoc;
    private String m_sMinVer = DEFAULT_MIN_VER;
    private Vector m_vHomes = new Vector();
    private Vector m_vCompositeHomes = new Vector();

    /**
     * Reads the inventory of the location, with each home's own properties file.
     */
    OiiiInstallInventory(String sInvLoc) throws IOException, SAXException
    {
        m_sInvLoc = sInvLoc;
        File file = getInventoryFile();
        // No file means an empty inventory with the default minimum version; save creates the
        // file.
        if (!file.exists())
            return;
        OiiiRemoteInventoryXMLHandler handler = new OiiiRemoteInventoryXMLHandler();
        OixsXMLOps.parse(file.getPath(), handler);
        // A minimum not later than "0" keeps the default.
        if (handler.getMinOUIVersion().laterThan(new OiiiVersion("0")))
            m_sMinVer = handler.getMinOUIVersion().getVerString();
        m_vHomes.addAll(handler.getAllHomes());
        m_vCompositeHomes.addAll(handler.getCompositeHomes());
        for (int i = 0; i < m_vHomes.size(); i++)
        {
            OiiiOracleHomeInfo home = (OiiiOracleHomeInfo)m_vHomes.elementAt(i);
            String sProps = getHomeFile(home, "oraclehomeproperties.xml");
            // A home without its own properties file keeps a null local node.
            if (new File(sProps).exists())
                OiiiOracleHomeInfoXMLReader.getOHInfoXMLReader().updateHomeProperties(home, sProps);
        }
    }

    private File getInventoryFile()
    {
        return new File(OiixPathOps.getNativeForm(
            OiixPathOps.concatPath(OiixPathOps.concatPath(m_sInvLoc, "ContentsXML"), "inventory.xml")));
    }

    /**
     * A file of the home's own inventory, HOME/inventory/ContentsXML/NAME.
     */
    private static String getHomeFile(OiiiOracleHomeInfo home, String sName)
    {
        String sDir = OiixPathOps.concatPath(home.getLocation(), "inventory");
        return OiixPathOps.getNativeForm(
            OiixPathOps.concatPath(OiixPathOps.concatPath(sDir, "ContentsXML"), sName));
    }

    private static OiiiOracleHomeInfo find(Vector vHomes, String sName, String sLoc)
    {
        for (int i = 0; i < vHomes.size(); i++)
        {
            OiiiOracleHomeInfo home = (OiiiOracleHomeInfo)vHomes.elementAt(i);
            // A null name or location is not matched on. The first home matching by either name or
            // location is returned.
            if ((sName != null && OiixUtil.equals(home.getName(), sName, true))
                || (sLoc != null && OiixUtil.equals(home.getLocation(), sLoc, OiixInstallUtil.isWindows())))
                return home;
        }
        return null;
    }

    private static int nextIndex(Vector vHomes)
    {
        // One more than the largest index, 1 for an empty list. Indexes {1, 4} give 5, so gaps are
        // never filled.
        int iMax = 0;
        for (int i = 0; i < vHomes.size(); i++)
            iMax = Math.max(iMax, ((OiiiOracleHomeInfo)vHomes.elementAt(i)).getIndex());
        return iMax + 1;
    }

    /**
     * The home at that location, null when the inventory has none.
     */
    public OiiiOracleHomeInfo getHomeWithLocation(String sLoc)
    {
        return find(m_vHomes, null, sLoc);
    }

    private OiiiOracleHomeInfo getHomeWithIndex(int iIndex)
    {
        for (int i = 0; i < m_vHomes.size(); i++)
        {
            if (((OiiiOracleHomeInfo)m_vHomes.elementAt(i)).getIndex() == iIndex)
                return (OiiiOracleHomeInfo)m_vHomes.elementAt(i);
        }
        return null;
    }

    /**
     * Attaches the home. A home of the same name and location is returned as it is; a name or
     * location held by another home is refused. The first nDeps entries of depOhs are the
     * indexes of the homes it depends on. A composite home, when given, is attached too.
     */
    public OiiiOracleHomeInfo attachHomeEx(String sName, String sLoc, int nDeps, int[] depOhs,
                                           String sCompositeHome, String sCompositeHomeType)
        throws OiiiMultipleSOHException, OiiiMissingDependeeException
    {
        OiiiOracleHomeInfo byName = find(m_vHomes, sName, null);
        OiiiOracleHomeInfo byLoc = find(m_vHomes, null, sLoc);
        // Same home by name and by location: nothing changes, and its dependencies and composite
        // home are left as they are.
        if (byName != null && byName == byLoc)
            return byName;
        // A name held by one home and a location by another, or either one alone, is a clash.
        OiiiOracleHomeInfo other = (byName != null) ? byName : byLoc;
        if (other != null)
            throw new OiiiMultipleSOHException("Cannot attach the home " + sName + " at " + sLoc
                + ": the inventory already holds the home " + other.getName() + " at "
                + other.getLocation() + ".");
        OiiiOracleHomeInfo home = new OiiiOracleHomeInfo(sName, sLoc, "O", nextIndex(m_vHomes));
        // Only the first nDeps entries are read, and depOhs must hold that many. An unknown index
        // throws before the home is added, so a failed attach leaves the inventory unchanged.
        for (int i = 0; i < nDeps; i++)
        {
            OiiiOracleHomeInfo dependee = getHomeWithIndex(depOhs[i]);
            if (dependee == null)
                throw new OiiiMissingDependeeException("The inventory has no home of index "
                    + depOhs[i] + " for the home " + sName + " to depend on.");
            // Dependencies are kept by location, not by index.
            home.getDepHomes().add(dependee.getLocation());
        }
        m_vHomes.add(home);
        // The composite home is attached only after the home is in the list.
        if (sCompositeHome != null)
            attachCompositeHomeEx(sCompositeHomeType, sCompositeHome);
        return home;
    }

    /**
     * Attaches the composite home, named after the last part of its location; one already at
     * that location is returned as it is.
     */
    public OiiiOracleHomeInfo attachCompositeHomeEx(String sType, String sLoc)
    {
        // Matched by location only, so two composite homes may share a name.
        OiiiOracleHomeInfo home = find(m_vCompositeHomes, null, sLoc);
        if (home == null)
        {
            String sName = new File(OiixPathOps.getNativeForm(sLoc)).getName();
            // Composite homes number their own indexes, apart from the homes.
            home = new OiiiOracleHomeInfo(sName, sLoc, sType, nextIndex(m_vCompositeHomes));
            m_vCompositeHomes.add(home);
        }
        return home;
    }

    /**
     * Records that the home at sDependent depends on the home at sDependee; false when either is
     * not a home of the inventory or both are the same home.
     */
    public boolean updateHomeDeps(String sDependent, String sDependee)
    {
        OiiiOracleHomeInfo dependent = getHomeWithLocation(sDependent);
        OiiiOracleHomeInfo dependee = getHomeWithLocation(sDependee);
        // A home cannot depend on itself, and a repeated call adds no duplicate.
        if (dependent == null || dependee == null || dependent == dependee)
            return false;
        if (!dependent.getDepHomes().contains(dependee.getLocation()))
            dependent.getDepHomes().add(dependee.getLocation());
        return true;
    }

    /**
     * The components (OiiiInstallCompInvEntry) of the home of that index, read from its
     * comps.xml once; they are written back on save.
     */
    public Vector getAllCompsVect(int iHomeIndex, int iPlatform) throws IOException
    {
        OiiiOracleHomeInfo home = getHomeWithIndex(iHomeIndex);
        // An unknown index gives a fresh empty Vector that is not stored.
        if (home == null)
            return new Vector();
        // Read once per home. Later calls return the same Vector, so changes to its entries are
        // what save writes.
        if (home.getInvInfo() == null)
        {
            OiiiCompsXMLHandler handler =
                new OiiiCompsXMLHandler(iHomeIndex, OiiiRemoteHome.ORACLE_HOME, iPlatform);
            String sComps = getHomeFile(home, "comps.xml");
            try
            {
                // Without a comps.xml the home gets an empty list, and save then leaves the file
                // alone.
                if (new File(sComps).exists())
                    OixsXMLOps.parse(sComps, handler);
            }
            catch (SAXException e)
            {
                // Only the message of the SAX failure is kept, prefixed with the file name.
                throw new IOException(sComps + ": " + e.getMessage());
            }
            home.setInvInfo(handler.getComps());
        }
        return home.getInvInfo();
    }

    /**
     * Writes inventory.xml, and the own files of the homes that need them: the properties file
     * of a home marked HOME_PROPS_DIRTY that has a local node, and the install times in the
     * comps.xml of a home whose components were read.
     */
    void save() throws IOException
    {
        // SAVED_WITH is this installer's version; MINIMUM_VER is the one read or the default.
        StringBuffer sb = new StringBuffer("<INVENTORY>" + NL + "<VERSION_INFO>" + NL + "   <SAVED_WITH>"
            + OiicInstVersion.getInstallerVersion().getVerString() + "</SAVED_WITH>" + NL
            + "   <MINIMUM_VER>" + m_sMinVer + "</MINIMUM_VER>" + NL + "</VERSION_INFO>" + NL
            + "<HOME_LIST>" + NL);
        for (int i = 0; i < m_vHomes.size(); i++)
            appendHome(sb, (OiiiOracleHomeInfo)m_vHomes.elementAt(i));
        sb.append("</HOME_LIST>" + NL + "<COMPOSITEHOME_LIST>" + NL);
        for (int i = 0; i < m_vCompositeHomes.size(); i++)
        {
            OiiiOracleHomeInfo home = (OiiiOracleHomeInfo)m_vCompositeHomes.elementAt(i);
            sb.append("<COMPOSITEHOME" + attr("NAME", home.getName()) + attr("LOC", home.getLocation())
                      + attr("TYPE", home.getType()) + attr("IDX", "" + home.getIndex()) + "/>" + NL);
        }
        // inventory.xml is written before any home's own files, so a failure in them leaves the
        // new inventory.xml already in place.
        OixsXMLOps.writeFile(getInventoryFile().getPath(),
                             sb.append("</COMPOSITEHOME_LIST>" + NL + "</INVENTORY>" + NL).toString());
        // Composite homes get their own files saved too.
        Vector vAll = new Vector(m_vHomes);
        vAll.addAll(m_vCompositeHomes);
        for (int i = 0; i < vAll.size(); i++)
            saveHomeFiles((OiiiOracleHomeInfo)vAll.elementAt(i));
        OiiolTextLogger.appendText("Saved the inventory " + getInventoryFile());
    }

    private static void appendHome(StringBuffer sb, OiiiOracleHomeInfo home)
    {
        sb.append("<HOME" + attr("NAME", home.getName()) + attr("LOC", home.getLocation())
                  + attr("TYPE", home.getType()) + attr("IDX", "" + home.getIndex())
                  + (home.isCRSHome() ? attr("CRS", "true") : ""));
        Vector vNodes = home.getNodeList();
        Vector vDeps = home.getDepHomes();
        // A home with no nodes and no dependencies is written as an empty element.
        if (OiixUtil.isEmpty(vNodes) && vDeps.isEmpty())
        {
            sb.append("/>" + NL);
            return;
        }
        sb.append(">" + NL);
        if (!OiixUtil.isEmpty(vNodes))
        {
            sb.append("   <NODE_LIST>" + NL);
            for (int i = 0; i < vNodes.size(); i++)
                sb.append("      <NODE" + attr("NAME", (String)vNodes.elementAt(i)) + "/>" + NL);
            sb.append("   </NODE_LIST>" + NL);
        }
        if (!vDeps.isEmpty())
        {
            sb.append("   <DEPHOMELIST>" + NL);
            for (int i = 0; i < vDeps.size(); i++)
                sb.append("      <DEPHOME" + attr("LOC", (String)vDeps.elementAt(i)) + "/>" + NL);
            sb.append("   </DEPHOMELIST>" + NL);
        }
        sb.append("</HOME>" + NL);
    }

    private static void saveHomeFiles(OiiiOracleHomeInfo home) throws IOException
    {
        // A dirty home without a local node gets no properties file written.
        if (home.isDirty(OiiiOracleHomeInfo.HOME_PROPS_DIRTY) && home.getLocalNode() != null)
            OixsXMLOps.writeFile(getHomeFile(home, "oraclehomeproperties.xml"),
                "<ORACLEHOME_INFO>" + NL + "   <CLUSTER_INFO>" + NL + "      <LOCAL_NODE"
                + attr("NAME", home.getLocalNode()) + "/>" + NL + "   </CLUSTER_INFO>" + NL
                + "</ORACLEHOME_INFO>" + NL);
        // A home whose components were never read, or were read as empty, keeps its comps.xml
        // untouched.
        if (!OiixUtil.isEmpty(home.getInvInfo()))
            saveInstallTimes(getHomeFile(home, "comps.xml"), home.getInvInfo());
    }

    /**
     * Writes the install times of the components into the comps.xml they were read from, in the
     * order read; all else in the file is kept.
     */
    private static void saveInstallTimes(String sFile, Vector vComps) throws IOException
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(sFile));
            NodeList topLists = doc.getElementsByTagName("TL_LIST");
            int iComp = 0;
            for (int i = 0; i < topLists.getLength(); i++)
            {
                // Only COMP children directly under a TL_LIST count, as in OiiiCompsXMLHandler, so
                // the nth such COMP gets the nth entry's time.
                for (Node n = topLists.item(i).getFirstChild(); n != null; n = n.getNextSibling())
                {
                    // COMPs beyond the list's length keep the time they had.
                    if ("COMP".equals(n.getNodeName()) && iComp < vComps.size())
                        ((Element)n).setAttribute("INSTALL_TIME",
                            ((OiiiInstallCompInvEntry)vComps.elementAt(iComp++)).getInstallTime());
                }
            }
            doc.setXmlStandalone(true);
            TransformerFactory.newInstance().newTransformer()
                .transform(new DOMSource(doc), new StreamResult(new File(sFile)));
        }
        catch (Exception e)
        {
            // Parse, transform and write failures all come out as IOException naming the file.
            throw new IOException("Cannot write " + sFile + ": " + e.getMessage());
        }
    }
}
