package oracle.sysman.oii.oiic;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiMissingDependeeException;
import oracle.sysman.oii.oiii.OiiiMultipleSOHException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterException;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterRunCmd;
import oracle.sysman.oii.oiip.oiipg.OiipgDetectCluster;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixInstallUtil;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixUtil;

/**
 * An inventory tool run from the command line: it starts the session, checks the variables, finds
 * the local and remote nodes, does its operation on the central inventory and exits with
 * OiicExitCode's code.
 */
public abstract class OiicBaseInventoryApp
{
    protected String m_sAppName;
    protected String m_sOracleHome = null;
    protected String m_sOracleHomeName = null;
    protected String m_sCompositeHome = null;
    protected String m_sCompositeHomeType = null;
    protected boolean m_bIsCompositeHomeOnly = false;
    protected String m_sLocalNode = null;
    protected String[] m_saRemoteNodes = null;
    protected OiipgClusterRunCmd m_clsRunCmd = null;

    protected OiicBaseInventoryApp(String sAppName)
    {
        m_sAppName = sAppName;
    }

    public abstract void doOperation(OiiiInstallAreaControl iac, OiicSessionContext oContext)
        throws OiiiMultipleSOHException, OiiiMissingDependeeException, IOException, Exception,
               OiifbCancelException, OiisVarSettingException, OiipgClusterException;

    /**
     * The prefix of the tool's log file.
     */
    protected abstract String getLogPrefix();

    /**
     * Runs the tool and ends the process. Any exception is logged; one that left the exit code
     * at 0 is shown and turns it into -1.
     */
    public void main_helper(String[] args)
    {
        try
        {
            // The session must start first, since it opens the log and turns the arguments into
            // the variables read below.
            OiicSessionContext oContext =
                OiicInstaller.getOiicInstallerInstance().startSession(args, getLogPrefix());
            OiiolTextLogger.appendText("Starting " + m_sAppName);
            // Validation runs before the inventory is touched, so a run without a home fails
            // early.
            performValidations(oContext);
            OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
            // This is called only for its effect before the operation; the result is not kept.
            iac.getInstallInventory();
            // The local node is LOCAL_NODE from the command line, else the cluster's name for this
            // node, else the host name.
            m_sLocalNode = (String)oContext.getVarValue("LOCAL_NODE");
            if (m_sLocalNode == null)
                m_sLocalNode = OiipgDetectCluster.getDetectCluster().getLocalNodeName();
            if (m_sLocalNode == null)
                m_sLocalNode = InetAddress.getLocalHost().getHostName();
            // The remote nodes are the cluster nodes minus the local node; they stay null without
            // CLUSTER_NODES.
            String[] asClusterNodes = (String[])oContext.getVarValue("CLUSTER_NODES");
            // Only the exact string "false" turns cluster use off; an unset property keeps it on.
            if (asClusterNodes != null
                && !"false".equals(System.getProperty(OiicSystemPropertyConstants.CLUSTER_ENABLED)))
                m_saRemoteNodes = OiixFunctionOps.subtractStr(asClusterNodes, m_sLocalNode, true);
            doOperation(iac, oContext);
        }
        catch (Exception e)
        {
            // Every failure is logged, whether or not the user is shown it.
            OiiolTextLogger.appendException(e);
            // A failure that set its own exit code has already told the user.
            if (OiicExitCode.getExitCode() == 0)
            {
                OiifmAlert.displayError(e.getMessage());
                OiicExitCode.setExitCode(-1);
            }
        }
        // This is reached on success and on failure; exit writes the checkpoint indexes and closes
        // the log before the process ends.
        OiicExitOps.getExitOps().exit(OiicExitCode.getExitCode());
    }

    /**
     * ORACLE_HOME or COMPOSITE_HOME must be given; COMPOSITE_HOME alone makes the run
     * composite-home only.
     */
    public void performValidations(OiicSessionContext oContext) throws OiisVarSettingException
    {
        Object oracleHome = oContext.getVarValue("ORACLE_HOME");
        if (oracleHome == null && oContext.getVarValue("COMPOSITE_HOME") == null)
            throw new OiisVarSettingException("ORACLE_HOME", null,
                                              "ORACLE_HOME or COMPOSITE_HOME must be given.");
        // When both homes are given, ORACLE_HOME counts, so the run is not composite-home only.
        m_bIsCompositeHomeOnly = (oracleHome == null);
    }

    /**
     * Records in the home its nodes (CLUSTER_NODES) with the local node, and whether it is a CRS
     * home (CRS), as far as the session gives them, and marks the home changed.
     */
    protected void updateOHProperties(OiiiOracleHomeInfo homeInfo, OiicSessionContext oContext,
                                      boolean bSharedHome)
        throws OiisVarSettingException, OiifbCancelException, OiipgClusterException
    {
        String[] asNodes = (String[])oContext.getVarValue("CLUSTER_NODES");
        // A missing or empty node list leaves the home's nodes and local node as they were.
        if (!OiixUtil.isEmpty(asNodes))
        {
            homeInfo.setNodeList(new Vector(Arrays.asList(asNodes)));
            // This needs m_sLocalNode, which main_helper resolves before doOperation.
            homeInfo.setLocalNode(m_sLocalNode);
        }
        String sCRS = (String)oContext.getVarValue("CRS");
        if (sCRS != null)
            homeInfo.setCRSHome(Boolean.valueOf(sCRS).booleanValue());
        // The home is marked changed even when nothing above was set.
        homeInfo.updateDirtyFlags(OiiiOracleHomeInfo.HOME_DIRTY);
    }

    /**
     * Whether the home lies on a file system the nodes share: the run says so with -cfs.
     */
    protected boolean isSharedHome(String sHomeLoc, String sNode)
    {
        // The arguments are unused; Boolean.getBoolean is true only when the property is "true",
        // case ignored.
        return Boolean.getBoolean(OiicSystemPropertyConstants.S_CFS_HOME);
    }

    /**
     * The inventory pointer given with -invPtrLoc, outside Windows; null when none is.
     */
    protected String getCustomUnixInvPtrLoc()
    {
        // On Windows this is null even when -invPtrLoc was given.
        return OiixInstallUtil.isWindows() ? null
            : System.getProperty(OiicSystemPropertyConstants.INVPTRLOC);
    }

    /**
     * Copies the inventory pointer file to the same path on each node.
     */
    protected void setupRemoteInvPtrLoc(String[] asNodes, String sInvPtrLoc)
    {
        for (int i = 0; i < asNodes.length; i++)
        {
            try
            {
                // Source and target share one path, which matches the -invPtrLoc that
                // runRemoteInvOpCmd passes on.
                OiipgClusterOps.transferFileToNode(asNodes[i], sInvPtrLoc, sInvPtrLoc);
            }
            catch (OiipgRemoteOpsException e)
            {
                // A failed node is only logged; the others still get the file and the exit code is
                // unchanged.
                OiiolTextLogger.appendErrorText(e.getMessage());
            }
        }
    }

    /**
     * Runs, through m_clsRunCmd, the installer of the home on each node with the command, as a
     * silent remote invocation from this node on the same inventory, with that node as its local
     * node.
     */
    protected void runRemoteInvOpCmd(String sCmd, String[] asNodes, String sOracleHome,
                                     String sOracleHomeName, String sCurrentNode, String sInvLoc,
                                     String sInvPtrLoc, boolean bSharedHome)
    {
        // For example, /u01/oh gives /u01/oh/oui/bin/runInstaller, in native form.
        String sInstaller = OiixPathOps.getNativeForm(OiixPathOps.concatPath(
            OiixPathOps.concatPath(OiixPathOps.concatPath(sOracleHome, "oui"), "bin"), "runInstaller"));
        for (int i = 0; i < asNodes.length; i++)
        {
            // For example: runInstaller -updateNodeList -silent -remoteInvocation
            // -invokingNodeName n1 INVENTORY_LOCATION=/inv LOCAL_NODE=n2; sCmd must not be null.
            StringBuffer sb = new StringBuffer(sInstaller).append(' ').append(sCmd.trim())
                .append(" -silent -remoteInvocation -invokingNodeName ").append(sCurrentNode);
            // A null or blank pointer path is left off the command.
            if (!OiixUtil.isNullOrBlank(sInvPtrLoc, true))
                sb.append(" -invPtrLoc ").append(sInvPtrLoc);
            if (bSharedHome)
                sb.append(" -cfs");
            // LOCAL_NODE is the target node, so each remote run treats itself as the local node.
            sb.append(" INVENTORY_LOCATION=").append(sInvLoc).append(" LOCAL_NODE=").append(asNodes[i]);
            try
            {
                OiiolTextLogger.appendText("Running on " + asNodes[i] + ": " + sb);
                // m_clsRunCmd starts null and must be set before this is called.
                m_clsRunCmd.runCmd(asNodes[i], sb.toString());
            }
            catch (OiipgRemoteOpsException e)
            {
                // A failing node sets the exit code to -1, and the loop goes on with the rest.
                OiiolTextLogger.writeMessageToConsole(e.getMessage());
                OiicExitCode.setExitCode(-1);
            }
        }
    }
}
