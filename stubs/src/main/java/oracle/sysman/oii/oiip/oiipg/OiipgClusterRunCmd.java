package oracle.sysman.oii.oiip.oiipg;

import java.io.FileWriter;
import java.io.IOException;

/**
 * STAND-IN for running commands on the other nodes of a cluster, which this machine lacks: a
 * command run on a node is appended as one line to commands.log under the node's root (see
 * OiipgClusterOps).
 */
public class OiipgClusterRunCmd
{
    private String[] m_asNodes;

    public OiipgClusterRunCmd(String[] asNodes)
    {
        m_asNodes = asNodes;
    }

    /**
     * Runs the command line on the node, which must be one of this object's nodes.
     */
    public void runCmd(String sNode, String sCmd) throws OiipgRemoteOpsException
    {
        if (!java.util.Arrays.asList(m_asNodes).contains(sNode))
            throw new OiipgRemoteOpsException("The node " + sNode + " is not one of this command's nodes.");
        try
        {
            FileWriter w = new FileWriter(OiipgDetectCluster.onNode(sNode, "commands.log"), true);
            try
            {
                w.write(sCmd + System.getProperty("line.separator"));
            }
            finally
            {
                w.close();
            }
        }
        catch (IOException e)
        {
            throw new OiipgRemoteOpsException("Cannot run the command on " + sNode + ": " + e);
        }
    }
}
