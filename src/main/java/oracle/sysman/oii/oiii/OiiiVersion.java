package oracle.sysman.oii.oiii;

import java.util.StringTokenizer;

/**
 * A dotted version, such as 2.1.0.6.0, compared part by part; a missing part counts as 0.
 */
public class OiiiVersion
{
    private String m_sVer;

    public OiiiVersion(String sVer)
    {
        m_sVer = sVer.trim();
    }

    public String getVerString()
    {
        return m_sVer;
    }

    /**
     * True when this version is later than the other.
     */
    public boolean laterThan(OiiiVersion other)
    {
        StringTokenizer st1 = new StringTokenizer(m_sVer, ".");
        StringTokenizer st2 = new StringTokenizer(other.m_sVer, ".");
        while (st1.hasMoreTokens() || st2.hasMoreTokens())
        {
            // StringTokenizer skips empty parts, so 2..1 reads as 2.1; a part that is not a number
            // throws NumberFormatException.
            int i1 = st1.hasMoreTokens() ? Integer.parseInt(st1.nextToken()) : 0;
            int i2 = st2.hasMoreTokens() ? Integer.parseInt(st2.nextToken()) : 0;
            if (i1 != i2)
                return i1 > i2;
        }
        // Equal versions are not later.
        return false;
    }
}
