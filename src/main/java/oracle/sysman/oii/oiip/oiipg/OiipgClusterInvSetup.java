package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.IOException;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;

/**
 * The central inventory of another node, as its inventory pointer names it.
 */
public class OiipgClusterInvSetup
{
    /**
     * The inventory location of the node: the inventory_loc of its pointer file (the -invPtrLoc
     * path when given, else the default one), null when the node has no pointer.
     */
    public static String getInventoryLocationOnNode(String sNode)
        throws OiipgRemoteOpsException, IOException
    {
        String sPtr = OiiiInstallAreaControl.getInvPtrLoc();
        // A node without a pointer file has no inventory, which gives null rather than an error.
        if (!OiipgClusterOps.fileExistsOnNode(sNode, sPtr))
            return null;
        // The node name in the prefix keeps copies for different nodes apart; createTempFile adds
        // a unique part.
        File local = File.createTempFile("oraInst.loc." + sNode, null);
        try
        {
            OiipgClusterOps.transferFileFromNode(sNode, sPtr, local.getPath());
            return OiiiInstallAreaControl.readInvPtr(local.getPath());
        }
        finally
        {
            // The local copy is removed whether or not the read succeeds.
            local.delete();
        }
    }

    /**
     * With bOtherWordSize, the inventory of the other word size (32-bit beside 64-bit), which only
     * Windows keeps, in a registry the cluster stand-in cannot reach: null.
     */
    public static String getInventoryLocationOnNode(String sNode, boolean bOtherWordSize)
        throws OiipgRemoteOpsException, IOException
    {
        if (!bOtherWordSize)
            return getInventoryLocationOnNode(sNode);
        return null;
    }
}
