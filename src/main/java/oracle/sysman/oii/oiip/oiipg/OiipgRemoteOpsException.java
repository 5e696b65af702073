package oracle.sysman.oii.oiip.oiipg;

/**
 * An operation on another node failed.
 */
public class OiipgRemoteOpsException extends Exception
{
    public OiipgRemoteOpsException(String sMessage)
    {
        super(sMessage);
    }
}
