/*
 * Null-tolerant checks on strings, arrays, collections and maps, each treating null like an empty
 * value, and a string comparison with optional case folding.
 */
package oracle.sysman.oii.oiix;

import java.util.Collection;
import java.util.Map;

public class OiixUtil
{
    /**
     * True for null, an empty string, or (bTrim) blanks only.
     */
    public static boolean isNullOrBlank(String s, boolean bTrim)
    {
        // With bTrim false, a single space has length one and so is not blank.
        return s == null || (bTrim ? s.trim() : s).length() == 0;
    }

    public static boolean isEmpty(Object[] a)
    {
        return a == null || a.length == 0;
    }

    public static boolean isEmpty(Collection c)
    {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map m)
    {
        return m == null || m.isEmpty();
    }

    public static boolean isNull(Object o)
    {
        return o == null;
    }

    /**
     * Compares two strings, null equal to null only.
     */
    public static boolean equals(String s1, String s2, boolean bIgnoreCase)
    {
        // True only when both are null; null against any string, even an empty one, is false.
        if (s1 == null || s2 == null)
            return s1 == s2;
        return bIgnoreCase ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
    }
}
