/*
 * Resolves a host name to its textual IP address through one lazily made shared instance; a name
 * that does not resolve gives null rather than an exception.
 */
package oracle.sysman.oii.oiin;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class OiinNetOps
{
    private static OiinNetOps s_netOps = null;

    public static OiinNetOps getNetOps()
    {
        if (s_netOps == null)
            s_netOps = new OiinNetOps();
        return s_netOps;
    }

    /**
     * The host's address, or null when the name does not resolve.
     */
    public String ping(String sHost)
    {
        try
        {
            // An address literal is not looked up, so it comes back as given.
            return InetAddress.getByName(sHost).getHostAddress();
        }
        catch (UnknownHostException e)
        {
            return null;
        }
    }
}
