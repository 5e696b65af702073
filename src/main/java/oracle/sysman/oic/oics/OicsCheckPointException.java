package oracle.sysman.oic.oics;

/**
 * A checkpoint session or index cannot be read, written or used.
 */
public class OicsCheckPointException extends Exception
{
    /**
     * Only a message is kept; callers fold the cause's message into it.
     */
    public OicsCheckPointException(String sMessage)
    {
        super(sMessage);
    }
}
