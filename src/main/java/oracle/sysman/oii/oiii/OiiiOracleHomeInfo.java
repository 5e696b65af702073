package oracle.sysman.oii.oiii;

import java.util.Vector;

/**
 * A home of the central inventory: its name, location, type and index, its cluster nodes, the
 * homes it depends on, and what has changed since it was read.
 */
public class OiiiOracleHomeInfo
{
    /**
     * The dirty flag of a home whose inventory entry changed.
     */
    public static final long HOME_DIRTY = 1L;

    /**
     * The dirty flag that has the home's own properties file written on save.
     */
    public static final long HOME_PROPS_DIRTY = 2048L;

    private String m_sName;
    private String m_sLocation;
    private String m_sType;
    private int m_iIndex;
    private boolean m_bCRS = false;
    /**
     * Null means the home writes no NODE_LIST.
     */
    private Vector m_vNodeList = null;
    private String m_sLocalNode = null;
    /**
     * Locations, not indexes. getDepHomes returns this Vector itself, and callers add to it
     * directly.
     */
    private Vector m_vDepHomes = new Vector();
    /**
     * Null means not read yet; an empty Vector means read with no components.
     */
    private Vector m_vInvInfo = null;
    private long m_lDirtyFlags = 0L;

    public OiiiOracleHomeInfo(String sName, String sLocation, String sType, int iIndex)
    {
        m_sName = sName;
        m_sLocation = sLocation;
        m_sType = sType;
        m_iIndex = iIndex;
    }

    public String getName()
    {
        return m_sName;
    }

    public String getLocation()
    {
        return m_sLocation;
    }

    public String getType()
    {
        return m_sType;
    }

    public int getIndex()
    {
        return m_iIndex;
    }

    public boolean isCRSHome()
    {
        return m_bCRS;
    }

    public void setCRSHome(boolean bCRS)
    {
        m_bCRS = bCRS;
    }

    /**
     * The names of the home's cluster nodes, null for a home that lists none.
     */
    public Vector getNodeList()
    {
        return m_vNodeList;
    }

    public void setNodeList(Vector vNodeList)
    {
        m_vNodeList = vNodeList;
    }

    /**
     * The local node recorded in the home's own properties file, null when none is.
     */
    public String getLocalNode()
    {
        return m_sLocalNode;
    }

    public void setLocalNode(String sLocalNode)
    {
        m_sLocalNode = sLocalNode;
    }

    /**
     * The locations of the homes this home depends on.
     */
    public Vector getDepHomes()
    {
        return m_vDepHomes;
    }

    /**
     * The home's components (OiiiInstallCompInvEntry), null until they are read.
     */
    public Vector getInvInfo()
    {
        return m_vInvInfo;
    }

    public void setInvInfo(Vector vComps)
    {
        m_vInvInfo = vComps;
    }

    public void updateDirtyFlags(long lFlags)
    {
        // Bits are only added; no method here clears one, so a home stays dirty.
        m_lDirtyFlags |= lFlags;
    }

    public boolean isDirty(long lFlag)
    {
        // True when any bit of lFlag is set; pass a single flag to test that flag.
        return (m_lDirtyFlags & lFlag) != 0;
    }
}
