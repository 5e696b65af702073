/*
 * Drives the installer's silent add-node start in a child JVM against a temporary central
 * inventory, and checks the node variables it reports and the messages it ends with. setUp writes
 * an inventory pointer and an inventory.xml with three homes: db1 at a temporary path and crs at
 * /u01/crs, both on nodes n1 and n2, and solo with no node list. Each run describes the cluster in
 * a properties file passed as -Dstubs.cluster, which the cluster detection classes read for nodes,
 * local node, DHCP and vendor nodes. Before each run, addNode clears the inventory's logs folder,
 * so the log appended to the output comes from that run.
 */
package oracle.sysman.oii.oiic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OiicInstallerAddNodeTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File ptr;
    private String db;

    @Before
    public void setUp() throws Exception
    {
        // The db path is only named here, not created, so the home's folder exists only once a
        // test writes into it, as the local-node test does with oraclehomeproperties.xml.
        db = new File(tmp.getRoot(), "db").getPath();
        File inv = tmp.newFolder("inv");
        // The installer finds the inventory through this file, given with -invPtrLoc; its
        // inventory_loc names the folder that holds ContentsXML/inventory.xml.
        ptr = ToolRun.write(new File(tmp.getRoot(), "oraInst.loc"), "inventory_loc=" + inv + "\n");
        // Both cluster homes list n1 and n2, so with a cluster of nodes=n1,n2,n3 the one new node
        // works out to n3.
        String nodes = "<NODE_LIST><NODE NAME=\"n1\"/><NODE NAME=\"n2\"/></NODE_LIST>";
        ToolRun.write(new File(inv, "ContentsXML/inventory.xml"),
            "<INVENTORY><VERSION_INFO><MINIMUM_VER>2.1.0.6.0</MINIMUM_VER></VERSION_INFO><HOME_LIST>"
            + "<HOME NAME=\"db1\" LOC=\"" + db + "\" TYPE=\"O\" IDX=\"1\">" + nodes + "</HOME>"
            + "<HOME NAME=\"crs\" LOC=\"/u01/crs\" TYPE=\"O\" IDX=\"2\" CRS=\"true\">" + nodes + "</HOME>"
            + "<HOME NAME=\"solo\" LOC=\"/u01/solo\" TYPE=\"O\" IDX=\"3\"/></HOME_LIST></INVENTORY>");
    }

    /**
     * Runs the silent add-node start on the stand-in cluster; the run's log is appended to its output.
     */
    private ToolRun addNode(String cluster, String... args) throws Exception
    {
        // Each call overwrites the same cluster.properties, so a test that runs several times sees
        // only the current call's settings.
        File clusterFile = ToolRun.write(new File(tmp.getRoot(), "cluster.properties"), cluster);
        // The pointer and mode flags come first, and the caller's ORACLE_HOME= and variable
        // assignments follow them.
        List<String> all = new ArrayList<>(Arrays.asList("-addNode", "-silent", "-invPtrLoc", ptr.getPath()));
        all.addAll(Arrays.asList(args));
        File logs = new File(tmp.getRoot(), "inv/logs");
        // Old logs are deleted so that the log text appended below holds only this run's file.
        for (File log : logs.exists() ? logs.listFiles() : new File[0])
            log.delete();
        // The cluster file goes to the child as a JVM system property, not as a tool argument.
        ToolRun r = ToolRun.run(OiicInstaller.class, Arrays.asList("-Dstubs.cluster=" + clusterFile),
                                all.toArray(new String[0]));
        // The exit code is kept as it is, and the output gains the log file names and texts, so
        // the assertions find a message whether it was printed or only logged.
        return new ToolRun(r.exitCode, r.output + ToolRun.log(logs));
    }

    @Test
    public void fillsTheNodeVariablesOfTheHome() throws Exception
    {
        // Cluster n1,n2,n3 with local n1 against home nodes n1,n2 gives existing remote {n2}, new
        // and remote {n3}, and all nodes {n1,n2,n3}.
        ToolRun r = addNode("nodes=n1,n2,n3\nlocalNode=n1\n", "ORACLE_HOME=" + db);

        assertEquals(r.output, 0, r.exitCode);
        for (String line : new String[] { "ORACLE_HOME_NAME to db1", "The local node detected in the cluster is n1.",
                                          "LOCAL_NODE to n1", "EXISTING_REMOTE_NODES to {n2}",
                                          "CLUSTER_NEW_NODES to {n3}", "REMOTE_NODES to {n3}",
                                          "CLUSTER_NODES to {n1,n2,n3}" })
            assertTrue(line, r.output.contains(line));
    }

    @Test
    public void theUsersNodesAndTheHomesLocalNodeComeFirst() throws Exception
    {
        String cluster = "nodes=n1,n2,n3\nlocalNode=n1\n";
        // A given CLUSTER_NEW_NODES replaces the detected n3, so the cluster becomes the home's
        // n1,n2 plus n4.
        ToolRun newNodes = addNode(cluster, "ORACLE_HOME=" + db, "CLUSTER_NEW_NODES={n4}");
        assertTrue(newNodes.output, newNodes.output.contains("REMOTE_NODES to {n4}"));
        assertTrue(newNodes.output, newNodes.output.contains("CLUSTER_NODES to {n1,n2,n4}"));

        // LOCAL_NODE on the command line overrides the file's localNode=n1, which leaves n1 as the
        // one existing remote node.
        ToolRun userLocal = addNode(cluster, "ORACLE_HOME=" + db, "LOCAL_NODE=n2");
        assertTrue(userLocal.output, userLocal.output.contains("The local node given on the command line is n2."));
        assertTrue(userLocal.output, userLocal.output.contains("EXISTING_REMOTE_NODES to {n1}"));

        // The home's own properties name n2 as local, and with no LOCAL_NODE argument this wins
        // over the cluster file's n1.
        ToolRun.write(new File(db, "inventory/ContentsXML/oraclehomeproperties.xml"),
                      "<ORACLEHOME_INFO><CLUSTER_INFO><LOCAL_NODE NAME=\"n2\"/></CLUSTER_INFO></ORACLEHOME_INFO>");
        ToolRun homeLocal = addNode(cluster, "ORACLE_HOME=" + db);
        assertTrue(homeLocal.output, homeLocal.output.contains("The local node recorded in the properties of the home is n2."));
        assertTrue(homeLocal.output, homeLocal.output.contains("EXISTING_REMOTE_NODES to {n1}"));
    }

    /**
     * A run that ends with a message exits with 255, and the message appears in its output or log.
     */
    private void assertEnds(ToolRun r, String message)
    {
        assertEquals(r.output, 255, r.exitCode);
        assertTrue(r.output, r.output.contains(message));
    }

    @Test
    public void endsWhenNothingCanBeAddedOrTheVirtualHostsDoNotFit() throws Exception
    {
        // dhcp=false makes the crs home require a virtual host name for each new node.
        String cluster = "nodes=n1,n2,n3\nlocalNode=n1\ndhcp=false\n";
        // /u01/none is not in HOME_LIST, /u01/solo has no NODE_LIST, and nodes=n1,n2 equals the
        // home's nodes, so there is nothing to add.
        assertEnds(addNode(cluster, "ORACLE_HOME=/u01/none"), "is not a home of the central inventory");
        assertEnds(addNode(cluster, "ORACLE_HOME=/u01/solo"), "The home lists no cluster nodes");
        assertEnds(addNode("nodes=n1,n2\n", "ORACLE_HOME=" + db), "There is no new node to add");

        // One resolvable name for one new node passes, while two names, no names, or a name under
        // .invalid each end the run.
        ToolRun crs = addNode(cluster, "ORACLE_HOME=/u01/crs", "CLUSTER_NEW_NODES={n3}",
                              "CLUSTER_NEW_VIRTUAL_HOSTNAMES={localhost}");
        assertEquals(crs.output, 0, crs.exitCode);
        assertEnds(addNode(cluster, "ORACLE_HOME=/u01/crs", "CLUSTER_NEW_NODES={n3}",
                           "CLUSTER_NEW_VIRTUAL_HOSTNAMES={localhost,localhost}"), "one virtual host name for each node");
        assertEnds(addNode(cluster, "ORACLE_HOME=/u01/crs", "CLUSTER_NEW_NODES={n3}"),
                   "CLUSTER_NEW_NODES and CLUSTER_NEW_VIRTUAL_HOSTNAMES must both be given");
        assertEnds(addNode(cluster, "ORACLE_HOME=/u01/crs", "CLUSTER_NEW_NODES={n3}",
                           "CLUSTER_NEW_VIRTUAL_HOSTNAMES={no-such-host.invalid}"), "does not resolve");

        // With dhcp=true no virtual names are needed, and vendorNodes lists n3 even though nodes=
        // stops at n2, so n3 is expected as the remote node.
        ToolRun vendor = addNode("nodes=n1,n2\nlocalNode=n1\ndhcp=true\nvendorNodes=n1,n2,n3\n", "ORACLE_HOME=/u01/crs");
        assertEquals(vendor.output, 0, vendor.exitCode);
        assertTrue(vendor.output, vendor.output.contains("REMOTE_NODES to {n3}"));
    }
}
