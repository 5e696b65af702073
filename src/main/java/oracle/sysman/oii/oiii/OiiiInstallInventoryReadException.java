package oracle.sysman.oii.oiii;

import java.io.IOException;

/**
 * An inventory file could not be read, or this installer may not read it: an I/O failure of the
 * inventory.
 */
public class OiiiInstallInventoryReadException extends IOException
{
    /**
     * Extends IOException so that it goes where the other inventory I/O failures go; the cause is
     * kept.
     */
    public OiiiInstallInventoryReadException(Exception cause, String sMessage)
    {
        super(sMessage, cause);
    }

    public OiiiInstallInventoryReadException(String sMessage)
    {
        super(sMessage);
    }
}
