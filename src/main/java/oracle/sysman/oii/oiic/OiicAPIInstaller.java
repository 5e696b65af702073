package oracle.sysman.oii.oiic;

/**
 * The installer when a program drives it through its API (-Doracle.installer.ouiApiMode=true);
 * it keeps a command line table of its own.
 */
public class OiicAPIInstaller extends OiicInstaller
{
    /**
     * This is kept apart from OiicInstaller's own instance, so each has its own command line
     * table.
     */
    private static OiicAPIInstaller s_apiInstaller = null;

    public static OiicAPIInstaller getAPIInstallerInstance()
    {
        if (s_apiInstaller == null)
            s_apiInstaller = new OiicAPIInstaller();
        return s_apiInstaller;
    }
}
