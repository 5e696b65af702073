package oracle.sysman.oii.oiix;

import java.util.Vector;

public class OiixVectorOps
{
    /**
     * The vector's elements, as strings; a null vector gives null.
     */
    public static String[] vect2StrArr(Vector v)
    {
        if (v == null)
            return null;
        String[] as = new String[v.size()];
        for (int i = 0; i < as.length; i++)
            as[i] = (String)v.elementAt(i);
        return as;
    }
}
