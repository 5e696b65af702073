package oracle.sysman.oii.oiii;

/**
 * A home name or location is already held by another home in the inventory.
 */
public class OiiiMultipleSOHException extends Exception
{
    /**
     * attachHomeEx's message names the clashing home and its location.
     */
    public OiiiMultipleSOHException(String sMessage)
    {
        super(sMessage);
    }
}
