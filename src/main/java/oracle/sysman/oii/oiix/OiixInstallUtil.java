/*
 * Tells Windows apart by its file separator, a backslash only there.
 */
package oracle.sysman.oii.oiix;

import java.io.File;

public class OiixInstallUtil
{
    public static boolean isWindows()
    {
        return File.separatorChar == '\\';
    }
}
