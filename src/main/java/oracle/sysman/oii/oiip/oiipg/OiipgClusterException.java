package oracle.sysman.oii.oiip.oiipg;

/**
 * The cluster could not be queried or set up.
 */
public class OiipgClusterException extends Exception
{
    public OiipgClusterException(String sMessage)
    {
        super(sMessage);
    }
}
