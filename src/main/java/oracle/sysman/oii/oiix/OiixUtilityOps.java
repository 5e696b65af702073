package oracle.sysman.oii.oiix;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;

public class OiixUtilityOps
{
    /**
     * The name of the central inventory's home at that location, null when it holds none.
     */
    public static String getOracleHomeNameIfExists(String sLoc)
    {
        OiiiOracleHomeInfo home =
            OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory().getHomeWithLocation(sLoc);
        return (home == null) ? null : home.getName();
    }

    public static Boolean booleanValueOf(boolean b)
    {
        // Returns the shared Boolean constants instead of new objects.
        return b ? Boolean.TRUE : Boolean.FALSE;
    }
}
