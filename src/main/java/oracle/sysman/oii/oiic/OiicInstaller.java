package oracle.sysman.oii.oiic;

import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifw.OiifwAddNodeWCDE;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * The installer: its command line, the start of a session, and the add-node start.
 */
public class OiicInstaller
{
    private static OiicInstaller s_installer = null;
    /**
     * The parser fills this table, and a later argument of the same name replaces an earlier one.
     */
    private Hashtable m_htCmdLineArgs = new Hashtable();

    protected OiicInstaller()
    {
    }

    public static OiicInstaller getOiicInstallerInstance()
    {
        if (s_installer == null)
            s_installer = new OiicInstaller();
        return s_installer;
    }

    /**
     * The NAME=VALUE arguments of the command line, name to value (a String, or a String[] for
     * a value written {a,b}).
     */
    public Hashtable getCommandLineArgsTable()
    {
        return m_htCmdLineArgs;
    }

    private static String unquote(String s)
    {
        s = s.trim();
        // One pair of surrounding double quotes is removed after trimming, e.g. ` "a b" ` gives `a
        // b`; a lone quote is kept.
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\""))
            return s.substring(1, s.length() - 1);
        return s;
    }

    /**
     * Reads the command line: NAME=VALUE into the table; -flag sets the system property
     * oracle.installer.flag to true, or to the next argument when that is neither a NAME=VALUE
     * nor a flag; -noFlag sets oracle.installer.flag (first letter lower-cased) to false.
     */
    public void parseCommandLine(String[] args)
    {
        for (int i = 0; i < args.length; i++)
        {
            String sArg = args[i];
            int iEq = sArg.indexOf('=');
            // Flags are checked before NAME=VALUE, so "-X=1" sets the property
            // oracle.installer.X=1 to true.
            if (sArg.startsWith("-"))
            {
                String sFlag = sArg.substring(1);
                String sValue = "true";
                // Any flag starting with "no" is read as negated, e.g. -noConsole sets
                // oracle.installer.console to false and -nodeList sets oracle.installer.deList to
                // false; "-no" alone is the flag "no".
                if (sFlag.startsWith("no") && sFlag.length() > 2)
                {
                    sFlag = Character.toLowerCase(sFlag.charAt(2)) + sFlag.substring(3);
                    sValue = "false";
                }
                else if (i + 1 < args.length && args[i + 1].indexOf('=') < 0
                         && !args[i + 1].startsWith("-"))
                    sValue = args[++i];
                System.setProperty("oracle.installer." + sFlag, sValue);
            }
            else if (iEq > 0)
            {
                String sValue = unquote(sArg.substring(iEq + 1));
                // For example, N={n1,n2} stores String[] {"n1","n2"}; StringTokenizer drops empty
                // tokens, so {} stores an empty array.
                if (sValue.startsWith("{") && sValue.endsWith("}"))
                {
                    Vector vValues = new Vector();
                    StringTokenizer st = new StringTokenizer(sValue.substring(1, sValue.length() - 1), ",");
                    while (st.hasMoreTokens())
                        vValues.add(unquote(st.nextToken()));
                    // The name is stored as written, not trimmed or unquoted.
                    m_htCmdLineArgs.put(sArg.substring(0, iEq), OiixVectorOps.vect2StrArr(vValues));
                }
                else
                    m_htCmdLineArgs.put(sArg.substring(0, iEq), sValue);
            }
            else
                OiiolTextLogger.appendText("Ignoring the argument " + sArg);
        }
    }

    /**
     * Starts a session from the command line: the log, the variables, the scratch path and the
     * inventory location (INVENTORY_LOCATION when given, else the inventory pointer's), whose
     * logs folder then takes the log.
     */
    public OiicSessionContext startSession(String[] args, String sLogPrefix)
        throws IOException, OiisVarSettingException, OiifbCancelException
    {
        // The log opens first without a location so parsing can log; it moves under the inventory
        // once that is known.
        OiiolTextLogger.setLogLocation(null, sLogPrefix);
        parseCommandLine(args);
        // The scratch path defaults to the JVM temp directory when the command line gave none.
        if (System.getProperty(OiicSystemPropertyConstants.SCRATCH_PATH) == null)
            System.setProperty(OiicSystemPropertyConstants.SCRATCH_PATH,
                               System.getProperty("java.io.tmpdir"));
        OiicSessionContext oContext = new OiicSessionContext(m_htCmdLineArgs);
        String sInvLoc = (String)oContext.getVarValue("INVENTORY_LOCATION");
        // A given location is also published as a system property; otherwise the pointer's
        // location is stored as the variable for later readers.
        if (sInvLoc != null)
            System.setProperty(OiicSystemPropertyConstants.INVENTORY_LOCATION, sInvLoc);
        else
        {
            sInvLoc = OiiiInstallAreaControl.getInstallAreaControl().getInventoryLocation();
            oContext.setVarValue("INVENTORY_LOCATION", sInvLoc);
        }
        // For example, an inventory at /u01/oraInventory puts the log in /u01/oraInventory/logs.
        OiiolTextLogger.setLogLocation(OiixPathOps.getNativeForm(OiixPathOps.concatPath(sInvLoc, "logs")),
                                       sLogPrefix);
        return oContext;
    }

    /**
     * The installer's start. With -addNode it runs the node-addition wizard chain.
     */
    public static void main(String[] args)
    {
        try
        {
            OiicSessionContext oContext =
                getOiicInstallerInstance().startSession(args, "installActions");
            // Without -addNode the run only starts the session and exits with the current code.
            if (Boolean.getBoolean(OiicSystemPropertyConstants.ADD_NODE))
            {
                Vector vChain = new Vector();
                vChain.add(new OiifwAddNodeWCDE(oContext, 1));
                int i = 0;
                // Each element returns the next index; a negative or out-of-range index ends the
                // chain, and an element whose showStatus is false is skipped but still picks the
                // next.
                while (i >= 0 && i < vChain.size())
                {
                    OiifbWizChainDlgElem elem = (OiifbWizChainDlgElem)vChain.elementAt(i);
                    if (elem.showStatus())
                    {
                        elem.initialize();
                        elem.doOperation(false);
                    }
                    i = elem.getNext();
                }
            }
        }
        catch (OiifbEndIterateException e)
        {
            // The end of iteration is logged without a dialog but still exits with -1.
            OiiolTextLogger.appendText(e.getMessage());
            OiicExitCode.setExitCode(-1);
        }
        catch (Exception e)
        {
            OiiolTextLogger.appendException(e);
            OiifmAlert.displayError(e.getMessage());
            OiicExitCode.setExitCode(-1);
        }
        // Every path ends here, so the checkpoint indexes are written first.
        OiicExitOps.getExitOps().exit(OiicExitCode.getExitCode());
    }
}
