package oracle.sysman.oii.oiip.oiipg;

/**
 * The registry could not be written.
 */
public class OiipgRegistryException extends Exception
{
    public OiipgRegistryException(String sMessage)
    {
        super(sMessage);
    }

    /**
     * The same text as getMessage.
     */
    public String getErrorMessage()
    {
        return getMessage();
    }
}
