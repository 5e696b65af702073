/*
 * Returns a new OiiiVersion built from a fixed string on each call, so callers never share one
 * object.
 */
package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiii.OiiiVersion;

/**
 * The version of these installer tools.
 */
public class OiicInstVersion
{
    private static final String INSTALLER_VERSION = "12.1.0.0.0";

    public static OiiiVersion getInstallerVersion()
    {
        return new OiiiVersion(INSTALLER_VERSION);
    }
}
