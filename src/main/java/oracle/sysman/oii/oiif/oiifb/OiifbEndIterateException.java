/*
 * Checked exception whose message says why the step chain stopped.
 */
package oracle.sysman.oii.oiif.oiifb;

/**
 * Ends the wizard chain.
 */
public class OiifbEndIterateException extends Exception
{
    public OiifbEndIterateException(String sMessage)
    {
        super(sMessage);
    }
}
