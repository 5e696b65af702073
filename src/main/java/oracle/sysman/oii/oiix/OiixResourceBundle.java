package oracle.sysman.oii.oiix;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class OiixResourceBundle
{
    /**
     * The bundle's text for the key, as written (its {0} left in place).
     */
    public static String getString(String sBundle, String sKey)
    {
        // An unknown bundle or key throws MissingResourceException.
        return ResourceBundle.getBundle(sBundle).getString(sKey);
    }

    /**
     * The bundle's text for the key, with the arguments put in.
     */
    public static String getString(String sBundle, String sKey, Object[] args)
    {
        // MessageFormat rules apply: a single quote in the text must be doubled, or it quotes what
        // follows.
        return MessageFormat.format(getString(sBundle, sKey), args);
    }
}
