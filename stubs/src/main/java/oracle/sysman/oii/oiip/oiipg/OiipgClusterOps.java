package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * STAND-IN for file operations on the other nodes of a cluster, which this machine lacks. A node's
 * files are those under its root in the stand-in cluster file (-Dstubs.cluster=FILE, NODE.root=DIR);
 * the local node's are this machine's; a node with no root is unreachable.
 */
public class OiipgClusterOps
{
    public static boolean fileExistsOnNode(String sNode, String sPath) throws OiipgRemoteOpsException
    {
        return OiipgDetectCluster.onNode(sNode, sPath).exists();
    }

    /**
     * Copies the node's file sSrc to the local file sDest.
     */
    public static void transferFileFromNode(String sNode, String sSrc, String sDest)
        throws OiipgRemoteOpsException
    {
        copy(OiipgDetectCluster.onNode(sNode, sSrc), new File(sDest));
    }

    /**
     * Copies the local file sSrc to the node's file sDest.
     */
    public static void transferFileToNode(String sNode, String sSrc, String sDest)
        throws OiipgRemoteOpsException
    {
        copy(new File(sSrc), OiipgDetectCluster.onNode(sNode, sDest));
    }

    private static void copy(File src, File dest) throws OiipgRemoteOpsException
    {
        try
        {
            dest.getAbsoluteFile().getParentFile().mkdirs();
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException e)
        {
            throw new OiipgRemoteOpsException("Cannot copy " + src + " to " + dest + ": " + e);
        }
    }
}
