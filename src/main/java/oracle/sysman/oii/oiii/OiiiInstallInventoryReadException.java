package oracle.sysman.oii.oiii;

/**
 * An inventory file could not be read, or this installer may not read it.
 */
public class OiiiInstallInventoryReadException extends Exception
{
    public OiiiInstallInventoryReadException(Exception cause, String sMessage)
    {
        super(sMessage, cause);
    }

    public OiiiInstallInventoryReadException(String sMessage)
    {
        super(sMessage);
    }
}
