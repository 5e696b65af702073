package oracle.sysman.oii.oiii;

/**
 * A home depends on a home that the inventory lacks.
 */
public class OiiiMissingDependeeException extends Exception
{
    /**
     * attachHomeEx's message names the missing index and the dependent home.
     */
    public OiiiMissingDependeeException(String sMessage)
    {
        super(sMessage);
    }
}
