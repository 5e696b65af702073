package oracle.sysman.oii.oiip.oiipg;

import java.io.IOException;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixInstallUtil;

/**
 * The registry entries of a home, and the context variables that name them. The registry exists on
 * Windows only, where values are written through reg.exe.
 */
public class OiipgOracleHomes
{
    /**
     * Whether the home's registry entries are written key by key (setup10gStyleRegEntries): on
     * Windows, for a named home.
     */
    public static boolean is10gRegistrySetupRequired(String sHomeName)
    {
        // A null name gives false on any platform.
        return OiixInstallUtil.isWindows() && sHomeName != null;
    }

    /**
     * Sets ORACLE_HOME_KEY and ORACLE_HOME_FOLDER (the home's program folder) in the context from
     * ORACLE_HOME_NAME and, with
     * bUpdateRegistry on Windows, writes ORACLE_HOME and ORACLE_HOME_NAME under that key.
     */
    public static void setupRegEntriesAndContext(OiisVariableOwner vo, boolean bUpdateRegistry)
        throws IOException
    {
        String sHomeName = (String)vo.getVarValue("ORACLE_HOME_NAME");
        // With ORACLE_HOME_NAME unset, the key ends in KEY_null.
        String sHomeKey = "SOFTWARE\\ORACLE\\KEY_" + sHomeName;
        try
        {
            vo.getVariable("ORACLE_HOME_KEY").setValue(sHomeKey);
            // The folder is the home name itself.
            vo.getVariable("ORACLE_HOME_FOLDER").setValue(sHomeName);
            // The variables are already set when this runs, so they keep their values even if the
            // registry write fails.
            if (bUpdateRegistry && OiixInstallUtil.isWindows())
                setup10gStyleRegEntries(sHomeKey, new String[] { "ORACLE_HOME", "ORACLE_HOME_NAME" },
                    new String[] { (String)vo.getVarValue("ORACLE_HOME"), sHomeName });
        }
        catch (OiisVarSettingException e)
        {
            throw new IOException(e.getMessage());
        }
        catch (OiifbCancelException e)
        {
            // A cancel reaches the caller as an IOException.
            throw new IOException("The session was cancelled.");
        }
        catch (OiipgRegistryException e)
        {
            throw new IOException(e.getErrorMessage());
        }
    }

    /**
     * Writes each value under its name in the key HKLM\KEY (the names and values line up by index).
     */
    public static void setup10gStyleRegEntries(String sHomeKey, String[] asNames, String[] asValues)
        throws OiipgRegistryException
    {
        if (!OiixInstallUtil.isWindows())
            throw new OiipgRegistryException("There is no registry on this platform.");
        // asValues must be at least as long as asNames.
        for (int i = 0; i < asNames.length; i++)
        {
            // Each name is a separate reg run, so a failure leaves the earlier values written; /f
            // overwrites without a prompt, and a null value is written as empty data.
            String[] cmd = { "reg", "add", "HKLM\\" + sHomeKey, "/v", asNames[i], "/d",
                             asValues[i] == null ? "" : asValues[i], "/f" };
            try
            {
                // Blocks until reg exits; any non-zero exit code counts as a failure.
                int iRc = Runtime.getRuntime().exec(cmd).waitFor();
                if (iRc != 0)
                    throw new OiipgRegistryException("reg add " + sHomeKey + " " + asNames[i]
                                                     + " failed with " + iRc);
            }
            catch (IOException e)
            {
                throw new OiipgRegistryException(e.getMessage());
            }
            catch (InterruptedException e)
            {
                throw new OiipgRegistryException(e.getMessage());
            }
            // Logged only after a successful write; a null value shows here as null though empty
            // data was written.
            OiiolTextLogger.appendText("Registry: " + sHomeKey + "\\" + asNames[i] + " = " + asValues[i]);
        }
    }
}
