package oracle.sysman.oii.oiix;

/**
 * Platform codes stamped on the components read from a home.
 */
public class OiixPlatform
{
    public static final int UNIX = 1;
    public static final int WINDOWS = 2;

    public static int getCurrentPlatform()
    {
        // Every platform other than Windows is reported as UNIX.
        return OiixInstallUtil.isWindows() ? WINDOWS : UNIX;
    }
}
