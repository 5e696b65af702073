/*
 * Tests OiiiClusterInstallInventory in this JVM against a simulated cluster, where each node's
 * files lie under a root folder named in a cluster properties file. n2's root holds an inventory
 * with homes db1 and grid, along with db1's properties and comps.xml. n3's root holds only a
 * pointer to /inv3; n4 has no root and cannot be reached; n5's root exists only when a test
 * creates it. Because the code runs in-process, setUp sets system properties and the logger
 * location, and tearDown clears them and closes the logger so the next test starts afresh.
 */
package oracle.sysman.oii.oiii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import oracle.sysman.oii.oiic.ToolRun;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OiiiClusterInstallInventoryTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File r2;

    @Before
    public void setUp() throws Exception
    {
        r2 = tmp.newFolder("r2");
        File r3 = tmp.newFolder("r3");
        // A node's absolute paths resolve under its root, so n2's /inv is r2/inv, while n3's /inv3
        // has no inventory written.
        ToolRun.write(new File(r2, "etc/oraInst.loc"), "inventory_loc=/inv\n");
        ToolRun.write(new File(r3, "etc/oraInst.loc"), "inventory_loc=/inv3\n");
        writeInventory(r2, "2.1.0.6.0");
        ToolRun.write(new File(r2, "u01/db/inventory/ContentsXML/oraclehomeproperties.xml"),
            "<ORACLEHOME_INFO><CLUSTER_INFO><LOCAL_NODE NAME=\"n2\"/></CLUSTER_INFO></ORACLEHOME_INFO>");
        ToolRun.write(new File(r2, "u01/db/inventory/ContentsXML/comps.xml"),
            "<PRD_LIST><TL_LIST><COMP NAME=\"oracle.server\" VER=\"12.1.0.2.0\" INSTALL_TIME=\"t\"/>"
            + "<COMP NAME=\"oracle.rdbms\" VER=\"12.1.0.2.0\" INSTALL_TIME=\"t\"/></TL_LIST></PRD_LIST>");
        // n4 has no root entry and so cannot be reached; n5's root, tmp/r5, is named but not
        // created here.
        File cluster = ToolRun.write(new File(tmp.getRoot(), "cluster.properties"),
            "nodes=n2,n3,n4,n5\nn2.root=" + r2 + "\nn3.root=" + r3 + "\nn5.root=" + tmp.getRoot() + "/r5\n");
        // Set as system properties because the class under test runs in this JVM rather than a
        // child.
        System.setProperty("stubs.cluster", cluster.getPath());
        System.setProperty("oracle.installer.scratchPath", tmp.newFolder("scratch").getPath());
        // log() reads this folder, so each test's log messages land in its own temporary folder.
        OiiolTextLogger.setLogLocation(tmp.newFolder("logs").getPath(), "cluster");
    }

    @After
    public void tearDown()
    {
        System.clearProperty("stubs.cluster");
        System.clearProperty("oracle.installer.scratchPath");
        OiiolTextLogger.close();
    }

    private static void writeInventory(File root, String minVer) throws Exception
    {
        ToolRun.write(new File(root, "inv/ContentsXML/inventory.xml"),
            "<INVENTORY><VERSION_INFO><SAVED_WITH>12.1.0.0.0</SAVED_WITH><MINIMUM_VER>" + minVer
            + "</MINIMUM_VER></VERSION_INFO><HOME_LIST>"
            + "<HOME NAME=\"db1\" LOC=\"/u01/db\" TYPE=\"O\" IDX=\"1\"/>"
            + "<HOME NAME=\"grid\" LOC=\"/u01/grid\" TYPE=\"O\" IDX=\"2\" CRS=\"true\"/></HOME_LIST></INVENTORY>");
    }

    private String log() throws Exception
    {
        return ToolRun.log(new File(tmp.getRoot(), "logs"));
    }

    @Test
    public void readsTheHomesOfEachNodeAndAHomesOwnFiles() throws Exception
    {
        // Only n2, n3 and n4 are asked for, so n5 takes no part in this test.
        OiiiClusterInstallInventory inv = new OiiiClusterInstallInventory(new String[] { "n2", "n3", "n4" });

        assertEquals(Arrays.asList("/u01/db", "/u01/grid"), inv.getHomes("n2"));
        OiiiRemoteHome db = inv.getRemoteHome("n2", "/u01/db");
        assertEquals("db1", db.getName());
        assertEquals("n2", db.getLocalNode());
        // Both components of comps.xml are read in file order, so index 1 is oracle.rdbms.
        assertEquals(2, db.getInvInfo().size());
        assertEquals("oracle.rdbms", ((OiiiInstallCompInvEntry)db.getInvInfo().get(1)).getName());
        assertNull(inv.getRemoteHome("n2", "/u01/none"));
        // n3 contributes only the location from its pointer, /inv3, because no inventory exists
        // there.
        assertEquals(Collections.singletonMap("n3", "/inv3"), inv.getInventoryLocsRemote());
        // Only n2 has homes, and its list holds both db1 and grid.
        HashMap attached = inv.getRemoteHomesAttached();
        assertEquals(Collections.singleton("n2"), attached.keySet());
        assertEquals(2, ((java.util.List)attached.get("n2")).size());
        assertTrue(log().contains("The node n4 cannot be reached."));
    }

    @Test
    public void aNodeWithoutAnInventoryOrWithATooNewOneHasNoHomes() throws Exception
    {
        // Creating r5 makes n5 reachable, with an inventory at r5/inv.
        File r5 = new File(tmp.getRoot(), "r5");
        ToolRun.write(new File(r5, "etc/oraInst.loc"), "inventory_loc=/inv\n");
        // A minimum version of 99.1.0.0.0 is above what the installer can read, so n5's inventory
        // is refused.
        writeInventory(r5, "99.1.0.0.0");
        // The no-argument constructor gets no node list, yet n5 and n3 are queried below.
        OiiiClusterInstallInventory inv = new OiiiClusterInstallInventory();

        assertNull(inv.getHomes("n5"));
        assertTrue(log(), log().contains("This installer is too old to read the inventory. Use version 99.1.0.0.0"));
        // n3 has a pointer but no inventory file, so it has no homes, although its location is
        // still reported.
        assertNull(inv.getHomes("n3"));
        assertEquals(Collections.singletonMap("n3", "/inv3"), inv.getInventoryLocsRemote());
    }
}
