package oracle.sysman.oii.oiip.oiipg;

/**
 * STAND-IN for the query of a vendor's clusterware, which this machine lacks: its nodes are the
 * vendorNodes= list of the stand-in cluster file (-Dstubs.cluster=FILE); none means no vendor
 * clusterware.
 */
public class OiipgClusterwareInfo
{
    private static OiipgClusterwareInfo s_info = null;

    public static OiipgClusterwareInfo getClusterwareInfo()
    {
        if (s_info == null)
            s_info = new OiipgClusterwareInfo();
        return s_info;
    }

    public boolean isVendorClusterwarePresent()
    {
        return getVendorClusterwareNodes().length > 0;
    }

    public String[] getVendorClusterwareNodes()
    {
        return OiipgDetectCluster.list("vendorNodes");
    }
}
