package oracle.sysman.oic.oics;

/**
 * Thrown when a checkpoint session or index cannot be read, written or used.
 */
public class OicsCheckPointException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * An exception with the given message.
     */
    public OicsCheckPointException(String message)
    {
        super(message);
    }
}
