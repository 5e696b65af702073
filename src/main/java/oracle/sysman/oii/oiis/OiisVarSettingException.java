package oracle.sysman.oii.oiis;

/**
 * A variable could not be given a value.
 */
public class OiisVarSettingException extends Exception
{
    /**
     * @param sVarName the variable, or null
     * @param value the value refused, or null
     * @param sMessage what went wrong
     */
    public OiisVarSettingException(String sVarName, Object value, String sMessage)
    {
        // Only the message is kept; the name and value are not stored.
        super(sMessage);
    }
}
