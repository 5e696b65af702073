package oracle.sysman.oii.oiic;

/**
 * The exit code the process ends with; 0 until a failure sets it.
 */
public class OiicExitCode
{
    /**
     * The last value set wins; the failure paths here set -1.
     */
    private static int s_iExitCode = 0;

    public static void setExitCode(int iExitCode)
    {
        s_iExitCode = iExitCode;
    }

    public static int getExitCode()
    {
        return s_iExitCode;
    }
}
