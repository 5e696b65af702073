package oracle.sysman.oii.oiif.oiifb;

/**
 * The user cancelled the session.
 */
public class OiifbCancelException extends Exception
{
}
