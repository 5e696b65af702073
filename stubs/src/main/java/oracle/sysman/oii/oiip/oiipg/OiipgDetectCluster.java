package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * STAND-IN for the cluster software's node detection, which this machine lacks. It reads the
 * cluster from the properties file named by -Dstubs.cluster=FILE: nodes=n1,n2, localNode=n1,
 * dhcp=, tb=, vendorNodes=, NODE.vip=, NODE.private=, NODE.root=DIR. With no file there is no
 * cluster: no nodes and no local node.
 */
public class OiipgDetectCluster
{
    private static OiipgDetectCluster s_detectCluster = null;

    public static OiipgDetectCluster getDetectCluster()
    {
        if (s_detectCluster == null)
            s_detectCluster = new OiipgDetectCluster();
        return s_detectCluster;
    }

    /**
     * The stand-in cluster file's settings; empty with no file.
     */
    static Properties config()
    {
        Properties props = new Properties();
        String sFile = System.getProperty("stubs.cluster");
        if (sFile != null)
        {
            try
            {
                InputStream in = new FileInputStream(sFile);
                try
                {
                    props.load(in);
                }
                finally
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
                throw new IllegalStateException("Cannot read the stand-in cluster file " + sFile, e);
            }
        }
        return props;
    }

    /**
     * The setting's comma list; empty when unset.
     */
    static String[] list(String sKey)
    {
        Vector v = new Vector();
        StringTokenizer st = new StringTokenizer(config().getProperty(sKey, ""), ",");
        while (st.hasMoreTokens())
            v.add(st.nextToken().trim());
        return OiixVectorOps.vect2StrArr(v);
    }

    /**
     * Where the node's path lies on this machine: under the node's root, as it is for the local
     * node without one; a node without a root is unreachable.
     */
    static File onNode(String sNode, String sPath) throws OiipgRemoteOpsException
    {
        String sRoot = config().getProperty(sNode + ".root");
        if (sRoot != null)
            return new File(sRoot, sPath);
        if (sNode.equals(getDetectCluster().getLocalNodeName()))
            return new File(sPath);
        throw new OiipgRemoteOpsException("The node " + sNode + " cannot be reached.");
    }

    public String getLocalNodeName()
    {
        return config().getProperty("localNode");
    }

    public String[] getNodeNames()
    {
        return list("nodes");
    }

    public boolean isClusterMode()
    {
        return getNodeNames().length > 0;
    }

    public boolean isTBCluster()
    {
        return Boolean.valueOf(config().getProperty("tb")).booleanValue();
    }

    public boolean isDHCPServerConfigured()
    {
        return Boolean.valueOf(config().getProperty("dhcp")).booleanValue();
    }

    /**
     * The node's virtual host name; the name itself when none is set.
     */
    public String getVirtualHostName(String sNode)
    {
        return config().getProperty(sNode + ".vip", sNode);
    }

    /**
     * The node's private name; the name itself when none is set.
     */
    public String getPrivateNodeName(String sNode)
    {
        return config().getProperty(sNode + ".private", sNode);
    }
}
