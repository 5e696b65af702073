package oracle.sysman.oii.oiic;

/**
 * The session's user interface manager. The wizard step that adds nodes keeps a field of this type
 * and calls nothing on it, so it holds nothing here.
 */
public class OiicSessionInterfaceManager
{
}
