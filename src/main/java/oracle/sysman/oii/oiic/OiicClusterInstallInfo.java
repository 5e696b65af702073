package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiix.OiixFunctionOps;

/**
 * The nodes of the session's cluster install: shared by the wizard steps until disposed.
 */
public class OiicClusterInstallInfo
{
    /**
     * One instance lasts until dispose, so every wizard step sees the same nodes.
     */
    private static OiicClusterInstallInfo s_info = null;
    private String[] m_asNodes = null;
    private String m_sLocalNode = null;

    public static OiicClusterInstallInfo getClusterInstallInfo()
    {
        if (s_info == null)
            s_info = new OiicClusterInstallInfo();
        return s_info;
    }

    /**
     * Drops the shared info; the next call builds it anew.
     */
    public static void dispose()
    {
        s_info = null;
    }

    public void setClusterNodes(String[] asNodes)
    {
        // The list is replaced, and the array is kept as passed.
        m_asNodes = asNodes;
    }

    public void addClusterNodes(String[] asNodes)
    {
        // The new nodes are merged with those already set.
        m_asNodes = OiixFunctionOps.union(m_asNodes, asNodes);
    }

    /**
     * Sets the local node; without bOverride, only when none is set yet.
     */
    public void setLocalNode(String sNode, boolean bOverride)
    {
        // With bOverride false, the first node set is kept.
        if (bOverride || m_sLocalNode == null)
            m_sLocalNode = sNode;
    }

    /**
     * True once the cluster nodes are known.
     */
    public boolean isAvailable()
    {
        // An empty array counts as nodes not yet known.
        return m_asNodes != null && m_asNodes.length > 0;
    }
}
