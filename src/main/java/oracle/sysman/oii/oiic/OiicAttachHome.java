/*
 * Attaches an existing Oracle home, or only a composite home, to the install inventory, then
 * repeats the attach on remote cluster nodes. doOperation drives the flow. It gets the home record
 * from getOracleHomeInfo. It calls updateOHProperties, which opens the checkpoint index session
 * and captures ORACLE_BASE, ORACLE_HOME and ORACLE_HOME_NAME into fields. It records a checkpoint
 * at state 2, saves the inventory, moves the checkpoint to state 3, writes registry entries and
 * finally launches the cluster command. The checkpoint fields and the static index session are
 * shared state, so updateOHProperties must run before the checkpoint block in doOperation.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.oic.oics.OicsCheckPointException;
import oracle.sysman.oic.oics.OicsCheckPointFactory;
import oracle.sysman.oic.oics.OicsICheckPoint;
import oracle.sysman.oic.oics.OicsICheckPointIndexSession;
import oracle.sysman.oic.oics.OicsICheckPointProperty;
import oracle.sysman.oic.oics.OicsICheckPointSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiMissingDependeeException;
import oracle.sysman.oii.oiii.OiiiMultipleSOHException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterException;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterRunCmd;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiip.oiipg.OiipgRegistryException;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixUtil;
import oracle.sysman.oii.oiix.OiixUtilityOps;

/**
 * Inventory application for the attachhome operation, used as a lazily created singleton through
 * getOiicAttachHomeInstance and started from main.
 */
public class OiicAttachHome extends OiicBaseInventoryApp
{
    /**
     * Created on the first call to getOiicAttachHomeInstance and returned by every later call.
     */
    private static OiicAttachHome s_oiicAttachHome=null;
    private static final String appName = "attachhome";
    private String sOBase = null;
    private String sOHomeLoc = null;
    /**
     * Serves both as the module name of the checkpoint index session and as the subdirectory under
     * checkpoints that holds this operation's checkpoint file.
     */
    private final String sComponent = "oui";
    private String sOHomeName;
    private String sFileName;
    private String chkpointFile;
    /**
     * Static, so it outlives any one instance; it stays null unless a checkpoint location was
     * found, and doOperation writes no checkpoint while it is null.
     */
    private static OicsICheckPointIndexSession cpis = null;
    /**
     * Opened in doOperation from sFileName, and saved and closed there after the inventory save
     * succeeds.
     */
    private OicsICheckPointSession cps = null;

    /**
     * Sets the attachHome and silent flags as JVM-wide system properties, so any code reading them
     * later in the same process sees attach-home, non-interactive mode.
     */
    private OiicAttachHome()
    {
        super(appName);
        Properties props=System.getProperties();
        props.put("oracle.installer.attachHome", "true");
        props.put("oracle.installer.silent","true");
    }

    /**
     * Sets the same JVM-wide flags as the default constructor, but passes a caller-supplied
     * application name to the base class.
     */
    private OiicAttachHome(String app)
    {
        super(app);
        Properties props=System.getProperties();
        props.put("oracle.installer.attachHome", "true");
        props.put("oracle.installer.silent","true");
    }

    public static OiicAttachHome getOiicAttachHomeInstance()
    {
        if(s_oiicAttachHome == null)
        {
            s_oiicAttachHome = new OiicAttachHome();
        }
        return s_oiicAttachHome;
    }

    /**
     * Reads the home variables from the session context into the base-class fields and asks the
     * inventory to attach either the full home or only the composite home.
     */
    protected OiiiOracleHomeInfo getOracleHomeInfo(OiiiInstallAreaControl iac,
            OiicSessionContext oContext)
        throws
            OiiiMultipleSOHException,
            OiiiMissingDependeeException,
            IOException
    {
        // One-element array handed to attachHomeEx together with the value 0; this method does not
        // read it afterwards.
        int[] depOhs = {0};
        OiiiInstallInventory instinv = iac.getInstallInventory();
        m_sOracleHome = (String)oContext.getVarValue("ORACLE_HOME");
        m_sOracleHomeName = (String)oContext.getVarValue("ORACLE_HOME_NAME");
        m_sCompositeHome = 
                (String)oContext.getVarValue("COMPOSITE_HOME");
        m_sCompositeHomeType = 
                (String)oContext.getVarValue("COMPOSITE_HOME_TYPE");

        // Note: we assume the client passes in std OH path in the oracle
        //     home variable, not the short version (%ORACLE_HOME%) , if short
        //     version of path gets passed in for local home, behaviour
        //     will be unexpected

        OiiiOracleHomeInfo homeInfo = null;
        // Composite-only mode registers just the composite home type and location; otherwise the
        // named home is attached with its composite details.
        if (!m_bIsCompositeHomeOnly)
        {
            homeInfo = instinv.attachHomeEx(m_sOracleHomeName,
                                m_sOracleHome,
                                0, depOhs,
                                m_sCompositeHome,
                                m_sCompositeHomeType);
        }
        else
        {
            homeInfo = instinv.attachCompositeHomeEx(m_sCompositeHomeType,
                                    m_sCompositeHome);
        }
        return homeInfo;
    }

    /**
     * Applies the context's home properties, opens the checkpoint sessions and then flags the
     * home's properties dirty so the later inventory save writes them.
     */
    protected void updateOHProperties(OiiiOracleHomeInfo homeInfo, 
            OiicSessionContext oContext,
            boolean bSharedHome)
        throws
        OiisVarSettingException,
        OiifbCancelException,
        OiipgClusterException
    {
	    //Now update other OH properties ,this method also updates com specific properties.
        if (!m_bIsCompositeHomeOnly)
        {
            // In composite-only mode the base property update is skipped, but checkpoint setup and
            // the dirty flag still happen.
            super.updateOHProperties(homeInfo, oContext, bSharedHome);
        }

        // Resolves to ORACLE_BASE when it is set, otherwise a directory under ORACLE_HOME, and
        // null when neither is set; with null no index session is opened here.
        String checkpointLoc =
            (computeCheckPointLoc(oContext) == null) ? null : computeCheckPointLoc(oContext);

        if(checkpointLoc != null) {
            initializeCheckPointIndexSession(checkpointLoc, sComponent);
        }
        // Runs even when no location was found, so the home variables are still captured into
        // fields for later use.
        initializeCheckPointSession(oContext);
        OiiolTextLogger
                .appendText("Checkpoint:Initializing checkpoint session for attachhome.");

        // Mark the home's properties dirty once all other properties are set
        homeInfo.updateDirtyFlags(OiiiOracleHomeInfo.HOME_PROPS_DIRTY);
    }

    /*
     * (non-Javadoc)
     *
     * @see oracle.sysman.oii.oiic.OiicBaseInventoryApp#getLogPrefix()
     */
    protected String getLogPrefix()
    {
        return "AttachHome";
    }

    /**
     * Attaches the home locally, records progress in a checkpoint, saves the inventory, writes
     * registry entries and then attaches the home on every remote node listed.
     */
    public void doOperation(OiiiInstallAreaControl iac,
            OiicSessionContext oContext)
        throws
        OiiiMultipleSOHException,
        OiiiMissingDependeeException,
        IOException,
        Exception,
        OiifbCancelException,
        OiisVarSettingException,
        OiipgClusterException
    {
        // Get the OiiiOracleHomeInfo Object
        OiiiOracleHomeInfo homeInfo = getOracleHomeInfo(iac,oContext);

        OicsICheckPointProperty checkPointProperty = null;
        OicsICheckPoint checkPoint = null;
        String checkPointName = null;

        String invLoc = (String) oContext.getVarValue("INVENTORY_LOCATION");
        // Computed before the property update because that update receives it, and the same value
        // later turns off GUID generation for the remote attach.
        boolean bSharedHome =
            isSharedHome(homeInfo.getLocation(), m_sLocalNode);
        // updates the Oracle home properties as specified in the session context
        updateOHProperties(homeInfo, oContext, bSharedHome);

        // Checkpointing happens only when an index session exists, meaning a checkpoint location
        // was resolved.
        if (cpis != null) {
            if (sOBase != null) {
                // An empty string is stored when no ORACLE_BASE was captured, so the property is
                // always present on a new checkpoint.
                checkPointProperty =
                    OicsCheckPointFactory.constructStringProperty(
                            "ORACLE_BASE", sOBase);
            } else {
                checkPointProperty =
                    OicsCheckPointFactory
                            .constructStringProperty("ORACLE_BASE", "");
            }
            checkPointName = "oracle.installer.attachHome";
            // sFileName was built by initializeCheckPointSession; for example, base /u01/app and
            // home name OH1 give /u01/app/checkpoints/oui/checkpoint_OH1.xml in native form.
            cps = cpis.initCheckPointSession(sFileName);
                if(cps != null) {
                    checkPoint = cps.getCheckPoint(checkPointName);
                    // An existing checkpoint of this name is reused as it is; only a newly built
                    // one gets state 2 and the ORACLE_BASE, ORACLE_HOME_NAME and ORACLE_HOME
                    // properties.
                    if (checkPoint == null) {
                            checkPoint = OicsCheckPointFactory.constructCheckPoint(
                            1, checkPointName,
                            "This is the attachHome inventory operation");
                            checkPoint.setCheckPointState(2);
                            checkPoint.addCheckPointProperty(checkPointProperty);
                            checkPointProperty = OicsCheckPointFactory
                            .constructStringProperty("ORACLE_HOME_NAME", sOHomeName);
                            checkPoint.addCheckPointProperty(checkPointProperty);
                            checkPointProperty = OicsCheckPointFactory
                            .constructStringProperty("ORACLE_HOME", sOHomeLoc);
                            checkPoint.addCheckPointProperty(checkPointProperty);
                            if (cps != null && checkPoint != null) {
                            cps.addCheckPoint(checkPoint);
                            }
                    }
                }
        }

        // The same node array feeds both the CLUSTER_NODES checkpoint property and the remote
        // attach command.
        String[] clusterNodes = (String[])oContext.getVarValue("CLUSTER_NODES");

        try
        {
            if (!m_bIsCompositeHomeOnly)
            {
                // Boolean.getBoolean is true only when the system property exists and equals
                // "true" in any case.
                boolean updateInstalltime = java.lang.Boolean.getBoolean("oracle.installer.updateInstallTime");
                if( updateInstalltime)
                {
                    OiiiInstallInventory  instInv =  iac.getInstallInventory();
                    // Every component of this home on the current platform gets the same Date
                    // instance as its new install time.
                    Vector installIEs = instInv.getAllCompsVect(homeInfo.getIndex(), OiixPlatform.getCurrentPlatform());
                    int nComps = installIEs.size();
                    Date newInstallTime = new Date(System.currentTimeMillis());

                    for (int i = 0; i < nComps; i++)
                    {
                        OiiiInstallCompInvEntry ie =
                            (OiiiInstallCompInvEntry) installIEs.elementAt(i);
                        ie.setInstallTime(newInstallTime);
                    }
                }
            }
            // saves the install inventory with all the dirty flags set
            iac.saveInstallInventory(null);
        }
        catch(IOException ex)
        {
            // The message is printed and logged, then rethrown, so the checkpoint stays at state 2
            // and the registry and remote steps do not run.
            String msg = ex.getMessage() ;
            System.out.println(msg);
            OiiolTextLogger.appendText(msg);
            throw ex;
        }

        // A checkpoint exists here only if a checkpoint session was opened, whether the checkpoint
        // was newly built or reused.
        if(checkPoint != null && cps !=null) {
            checkPointProperty = OicsCheckPointFactory.constructStringProperty("LOCALNODE",m_sLocalNode);
            checkPoint.addCheckPointProperty(checkPointProperty);
            // Node names are joined with commas, for example {"n1","n2"} becomes "n1,n2".
            checkPointProperty = OicsCheckPointFactory.constructStringProperty("CLUSTER_NODES",OiixFunctionOps.implodeList(clusterNodes,","));
            checkPoint.addCheckPointProperty(checkPointProperty);
        // State changes from 2 to 3 only after the inventory save above has succeeded.
        checkPoint.setCheckPointState(3);
        cps.addCheckPoint(checkPoint);
            cps.saveCheckPointSession();
        // A failure while closing is only logged, because the checkpoint has already been saved.
        try {
                    cps.closeCheckPointSession();
                }
                catch (OicsCheckPointException e) {
                    OiiolTextLogger.appendText(e.getMessage());
                }
        }

        // Create registry entries as applicable.
        createRegEntries(oContext);

        // Perform attach home on the remote nodes
        if((m_saRemoteNodes != null) && (m_saRemoteNodes.length > 0))
        {
            // A non-blank custom inventory pointer location is pushed to the remote nodes before
            // the attach runs there.
            String sCustomInvPtrLoc = this.getCustomUnixInvPtrLoc();
            
            // Setup the inventory pointer location on the remote nodes
            // when a custom one is set on the local node.
            if ((sCustomInvPtrLoc != null) && (sCustomInvPtrLoc.trim().length() > 0))
            {    
                setupRemoteInvPtrLoc(m_saRemoteNodes, sCustomInvPtrLoc );
            }
            
            boolean bGenerateGUID = java.lang.Boolean.getBoolean("oracle.installer.generateGUID");
            // For a shared home the remote nodes never generate a GUID, whatever the generateGUID
            // property says.
            if (bSharedHome) bGenerateGUID = false;
            
            // call the clusterrun command function.
            clsCmdAttachHome(clusterNodes, m_saRemoteNodes,
                    m_sOracleHome,
                    m_sOracleHomeName, homeInfo.isCRSHome(), m_sLocalNode,
                    invLoc, sCustomInvPtrLoc,
                    bSharedHome, bGenerateGUID);
        }
    }

    /**
     * Sets up the registry entries and context for the Oracle home. When
     * 10g style registry setup is required, the ORACLE_HOME, ORACLE_HOME_NAME
     * and ORACLE_GROUP_NAME values are written explicitly.
     *
     * @param oContext
     */
    private void createRegEntries(OiicSessionContext oContext)
        throws
        IOException
    {
        String sHomeName = (String)oContext.getVarValue("ORACLE_HOME_NAME");
        boolean is10gRegistrySetupRequired =
            OiipgOracleHomes.is10gRegistrySetupRequired(sHomeName);

        // The registry context is updated even for attach-home; the registry
        // update flag is only set when 10g style setup is not required.
        OiipgOracleHomes.setupRegEntriesAndContext(oContext,
            !(is10gRegistrySetupRequired));

        // In 10g style the three values below are written under the key taken from
        // ORACLE_HOME_KEY.
        if (is10gRegistrySetupRequired) {
            String sHomeKey = (String)oContext.getVarValue("ORACLE_HOME_KEY");
            String[] asRegKeys =
                {
                    "ORACLE_HOME",
                    "ORACLE_HOME_NAME",
                    "ORACLE_GROUP_NAME"
                };

            String sHomeLoc = (String)oContext.getVarValue("ORACLE_HOME");
            String sHomeFolder =
                (String)oContext.getVarValue("ORACLE_HOME_FOLDER");

            // Each value pairs by position with asRegKeys, so both arrays must keep the same order
            // and length.
            String[] asRegValues =
                {
                    sHomeLoc,
                    sHomeName,
                    sHomeFolder
                };

            try {
                OiipgOracleHomes.setup10gStyleRegEntries(sHomeKey, asRegKeys,
                    asRegValues);
            }
            catch (OiipgRegistryException e) {
                OiifmAlert.displayError(e.getErrorMessage());
            }
        }
    }

    /**
     * Runs the attach-home inventory operation on the remote nodes.
     */
    public void clsCmdAttachHome(
            String[] nodeList,
            String[] nodesToRunOn,
            String oracleHome,
            String oracleHomeName,
            boolean bCRS,
            String currentNodeName,
            String invLoc,
            String invPtrLoc,
            boolean bSharedHome,
            boolean bGenerateGUID
    )
    {
        //call constructor that takes a String[] as nodelist to be set    
        m_clsRunCmd = new OiipgClusterRunCmd(nodesToRunOn);     

       // Builds one inventory command line and runs it on nodesToRunOn through a new cluster
       // run-command object kept in m_clsRunCmd. For example, home /u01/oh, name OH1, nodes n1,n2
       // and no GUID generation give "-attachHome -noClusterEnabled -nogenerateGUID
       // ORACLE_HOME=/u01/oh ORACLE_HOME_NAME=OH1 CLUSTER_NODES=n1,n2".
       String sNodeList = OiixFunctionOps.implodeList(nodeList, ",");
       String cmd = "";
       
       if (!bGenerateGUID)
           cmd = "-attachHome -noClusterEnabled -nogenerateGUID ORACLE_HOME="+oracleHome +
                    " ORACLE_HOME_NAME="+oracleHomeName +
                    " CLUSTER_NODES="+sNodeList;
       else
           cmd = "-attachHome -noClusterEnabled ORACLE_HOME="+oracleHome +
                " ORACLE_HOME_NAME="+oracleHomeName +
                " CLUSTER_NODES="+sNodeList;
       
       
       // The CRS flag is appended after the node list only for CRS homes.
       if (bCRS) cmd = cmd + " CRS=true " ;
         
       runRemoteInvOpCmd(cmd, nodesToRunOn, oracleHome, oracleHomeName, currentNodeName, invLoc, invPtrLoc, bSharedHome);
    }

    /**
     * Used to exit with appropriate exit codes, in case of
     * validation failures.
     * Right now we do not check for if the specified ORACLE_HOME
     * and the ORACLE_HOME_NAME is consistent with each other or not
     *
     * First call the super class methods
     *
     * @param oContext - The OUI session context obj.
     */
    public void performValidations(OiicSessionContext oContext)
        throws
            OiisVarSettingException
   {
       // When ORACLE_HOME_NAME is missing, the name can be recovered only if a name is already
       // known for the home's location and the force property is true; otherwise the tool exits
       // with code -10.
       super.performValidations(oContext);
       String HomeName;
       String oracleHomeName = (String)oContext.getVarValue("ORACLE_HOME_NAME");
       String oracleHome = (String)oContext.getVarValue("ORACLE_HOME");

       // ORACLE_HOME_NAME can not be null for ATTACHHOME
       if (oracleHomeName == null)
       {
            // Look up the name of an already known home at this location;
            // without it (or without the force flag) fail early.
            HomeName = OiixUtilityOps.getOracleHomeNameIfExists(oracleHome);
            boolean force = java.lang.Boolean.getBoolean("oracle.installer.force");

            // Both conditions are required, so a found name without force, or force without a
            // found name, still fails.
            if (OiixUtil.isNullOrBlank(HomeName, true) || !(force))
            {
                String sError = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_ORACLE_HOME_NAME_MISSING_ATTACHHOME_ERROR");
                OiiolTextLogger.writeMessageToConsole(sError);
                OiicExitCode.setExitCode(-10);
                throw new OiisVarSettingException(null, null, sError);
            }
            else
            {
                try
                {
                    // The recovered name is written back into the context, so later reads of
                    // ORACLE_HOME_NAME return it.
                    oContext.setVarValue("ORACLE_HOME_NAME",HomeName);
                }
                catch (OiisVarSettingException e)
                {
                    // Both failure types from setting the variable are logged and rethrown as one
                    // OiisVarSettingException.
                    OiiolTextLogger.appendErrorText(e.getMessage());
                    throw new OiisVarSettingException(null, null, e.getMessage());
                }
                catch (OiifbCancelException e)
                {
                    OiiolTextLogger.appendErrorText(e.getMessage());
                    throw new OiisVarSettingException(null, null, e.getMessage());
                }
            }
       }
   }

    /**
     * Reads the home settings from the session context and computes the
     * checkpoint file name.
     * @param s_context
     */
    private void initializeCheckPointSession(OiicSessionContext s_context)
    {
        // Copies the home variables into fields only when they are non-null, so earlier values
        // survive missing ones, and builds the checkpoint file path
        // <location>/checkpoints/oui/checkpoint_<home name>.xml.
        if(s_context != null)
        /*if a session context object is available*/
        {
            OiiolTextLogger.appendText("Checkpoint:Initializing checkpoint session in oiicattachhome.");
            if(s_context.getVarValue("ORACLE_BASE") != null)
            {
                sOBase = (String)s_context.getVarValue("ORACLE_BASE");
            }
            if(s_context.getVarValue("ORACLE_HOME") != null)
            {
                sOHomeLoc = (String)s_context.getVarValue("ORACLE_HOME");
            }
            if(s_context.getVarValue("ORACLE_HOME_NAME") != null)
            {
                sOHomeName = (String)s_context.getVarValue("ORACLE_HOME_NAME");
            }
            String checkpointLoc =
                (computeCheckPointLoc(s_context) == null) ? null : computeCheckPointLoc(s_context);


            if (checkpointLoc != null)
            {
                sFileName = OiixPathOps.getNativeForm(OiixPathOps.concatPath(checkpointLoc, "checkpoints"));
                sFileName = OiixPathOps.getNativeForm(OiixPathOps.concatPath(sFileName, sComponent));
                chkpointFile = "checkpoint_"+sOHomeName +".xml";
                sFileName = OiixPathOps.getNativeForm(OiixPathOps.concatPath(sFileName, chkpointFile));

                // Hands the index session to the exit handling object, but only when a session was
                // opened.
                if (cpis != null)
                {
                    OiicExitOps.getExitOps().addIndexSessionObj(cpis);
                }
            }
        }
    }

    /**
     * Picks the checkpoint location in this order: ORACLE_BASE as given; otherwise
     * ORACLE_HOME/install if that directory exists on the local disk; otherwise
     * ORACLE_HOME/inventory; null when neither variable is set. For example, home /u01/oh with no
     * install directory gives /u01/oh/inventory.
     */
    private String computeCheckPointLoc(OiicSessionContext s_context)
    {
        String oracleBase = null;
        String oracleHome = null;
        if (s_context.getVarValue("ORACLE_BASE") != null)
            oracleBase = (String)s_context.getVarValue("ORACLE_BASE");
        if (s_context.getVarValue("ORACLE_HOME") != null)
            oracleHome = (String)s_context.getVarValue("ORACLE_HOME");

        if (oracleBase != null)
            return oracleBase;
        else
            if (oracleHome != null)
            {
                String installDir = OiixPathOps.getNativeForm(OiixPathOps.concatPath(oracleHome, "install"));
                if (new File(installDir).exists())
                    return installDir;
                else
                    {
                        oracleHome = OiixPathOps.getNativeForm(OiixPathOps.concatPath(oracleHome, "inventory"));
                        return oracleHome;
                    }
            }
            else return null;
    }

    /**
     * Opens the checkpoint index session for the given location and module.
     * @param checkPointLoc
     * @param moduleName
     */
    private void initializeCheckPointIndexSession(String checkPointLoc, String moduleName)
    {
        // When either argument is null, the static session is left unchanged.
        if (checkPointLoc != null && moduleName != null)
        {
            cpis = OicsCheckPointFactory.getIndexSession(checkPointLoc, moduleName);
            OiiolTextLogger.appendText("Checkpoint:Initializing checkpoint session in oiicattachhome.");
            OiiolTextLogger.appendText("Checkpoint:Location is- "+checkPointLoc);
        }
    }


    /**
     * Trace logging on entry happens only at trace level; all argument handling is left to
     * main_helper on the singleton.
     */
    public static void main(String[] args)
        {
    	if (OiiolTextLogger.getLogLevel()>= OiiolTextLogger.LOG_TRACE)
    		OiiolTextLogger.appendText("Entering OiicAttachHome.main()", OiiolTextLogger.LOG_TRACE);
    	
        OiicAttachHome oAttachHome = getOiicAttachHomeInstance();
        oAttachHome.main_helper(args);
        }
}
