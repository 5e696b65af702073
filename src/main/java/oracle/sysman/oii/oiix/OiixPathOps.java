package oracle.sysman.oii.oiix;

import java.io.File;

/**
 * Paths in standard form use '/'; the native form uses this machine's separator.
 */
public class OiixPathOps
{
    public static String getNativeForm(String sPath)
    {
        // On Unix the path comes back unchanged.
        return sPath == null ? null : sPath.replace('/', File.separatorChar);
    }

    public static String getStandardForm(String sPath)
    {
        return sPath == null ? null : sPath.replace('\\', '/');
    }

    /**
     * The path with a trailing separator.
     */
    public static String directorify(String sPath)
    {
        // On Windows a path ending in a backslash is kept as it is; otherwise '/' is added on any
        // platform.
        if (sPath.endsWith("/") || sPath.endsWith(File.separator))
            return sPath;
        return sPath + "/";
    }

    public static String concatPath(String sDir, String sName)
    {
        return directorify(sDir) + sName;
    }
}
