package oracle.sysman.oii.oiix;

import java.util.Vector;

/**
 * Operations on lists of names.
 */
public class OiixFunctionOps
{
    /**
     * Joins the list with the separator; a null list gives an empty string.
     */
    public static String implodeList(String[] asList, String sSeparator)
    {
        StringBuffer sb = new StringBuffer();
        // An empty list also gives an empty string; a null element is appended as "null".
        for (int i = 0; asList != null && i < asList.length; i++)
        {
            if (i > 0)
                sb.append(sSeparator);
            sb.append(asList[i]);
        }
        return sb.toString();
    }

    /**
     * The names of both lists, in order, each once.
     */
    public static String[] union(String[] asFirst, String[] asSecond)
    {
        Vector vUnion = new Vector();
        String[][] lists = { asFirst, asSecond };
        for (int l = 0; l < lists.length; l++)
        {
            // A null list adds nothing.
            for (int i = 0; lists[l] != null && i < lists[l].length; i++)
            {
                // The check is contains, which uses equals, so matching is case-sensitive and the
                // first occurrence keeps its place: {a,b,a} and {b,c} give {a,b,c}.
                if (!vUnion.contains(lists[l][i]))
                    vUnion.add(lists[l][i]);
            }
        }
        return OiixVectorOps.vect2StrArr(vUnion);
    }

    /**
     * The list without the given name.
     */
    public static String[] subtractStr(String[] asList, String sName, boolean bIgnoreCase)
    {
        Vector vRest = new Vector();
        for (int i = 0; asList != null && i < asList.length; i++)
        {
            // Removes every match, not only the first; a null sName removes the null entries.
            if (!OiixUtil.equals(asList[i], sName, bIgnoreCase))
                vRest.add(asList[i]);
        }
        return OiixVectorOps.vect2StrArr(vRest);
    }
}
