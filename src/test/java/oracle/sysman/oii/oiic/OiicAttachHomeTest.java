/*
 * Runs OiicAttachHome as a separate tool on homes and an inventory under a temporary folder, then
 * reads back what it wrote: inventory.xml, the checkpoint and its index, the home's properties,
 * comps.xml, the session log in inv/logs, and the pointer file and command log of a second cluster
 * node. Each test checks exit codes and exact text, so element order, attribute order and
 * indentation in the written files are part of what is tested.
 */
package oracle.sysman.oii.oiic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OiicAttachHomeTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The caller's arguments come first and INVENTORY_LOCATION last, so every run in a test shares
     * one inventory; no extra JVM options are passed.
     */
    private ToolRun attach(String... args) throws Exception
    {
        List<String> all = new ArrayList<>(Arrays.asList(args));
        all.add("INVENTORY_LOCATION=" + new File(tmp.getRoot(), "inv"));
        return ToolRun.run(OiicAttachHome.class, new ArrayList<String>(), all.toArray(new String[0]));
    }

    private String inventory() throws Exception
    {
        return ToolRun.read(new File(tmp.getRoot(), "inv/ContentsXML/inventory.xml"));
    }

    private String home(String name)
    {
        return new File(tmp.getRoot(), name).getPath();
    }

    @Test
    public void attachesTheHomeAndWritesItsCheckpoint() throws Exception
    {
        ToolRun r = attach("ORACLE_HOME=" + home("db"), "ORACLE_HOME_NAME=db1", "ORACLE_BASE=" + home("base"));

        assertEquals(r.output, 0, r.exitCode);
        // The first home listed gets IDX 1 and TYPE O.
        assertTrue(inventory().contains("<HOME NAME=\"db1\" LOC=\"" + home("db") + "\" TYPE=\"O\" IDX=\"1\"/>"));
        // The checkpoint lies under ORACLE_BASE and is named after ORACLE_HOME_NAME, so with db1
        // it is checkpoint_db1.xml.
        File checkpoint = new File(tmp.getRoot(), "base/checkpoints/oui/checkpoint_db1.xml");
        String cp = ToolRun.read(checkpoint);
        assertTrue(cp, cp.contains("<CHECKPOINT NAME=\"oracle.installer.attachHome\" TYPE=\"1\" "
                                   + "DESC=\"This is the attachHome inventory operation\" STATE=\"3\">"));
        // Values are checked for the three given variables; LOCALNODE and CLUSTER_NODES only need
        // to be present.
        for (String prop : new String[] { "ORACLE_BASE\" TYPE=\"STRING\" VALUE=\"" + home("base"),
                                          "ORACLE_HOME_NAME\" TYPE=\"STRING\" VALUE=\"db1",
                                          "ORACLE_HOME\" TYPE=\"STRING\" VALUE=\"" + home("db"),
                                          "LOCALNODE", "CLUSTER_NODES" })
            assertTrue(prop, cp.contains("<PROPERTY NAME=\"" + prop));
        String index = ToolRun.read(new File(tmp.getRoot(), "base/checkpoints/oui/index.xml"));
        // The index names the checkpoint by its full path.
        assertTrue(index, index.contains("<SESSION FILE=\"" + checkpoint + "\"/>"));
        // The variable name reaches the log because setting a session variable writes a line
        // naming it and its value.
        assertTrue(ToolRun.log(new File(tmp.getRoot(), "inv/logs")).contains("ORACLE_HOME_KEY"));
    }

    @Test
    public void aNameOrLocationHeldByAnotherHomeIsRefused() throws Exception
    {
        // A second distinct home takes the next index, 2.
        assertEquals(0, attach("ORACLE_HOME=" + home("db"), "ORACLE_HOME_NAME=db1").exitCode);
        assertEquals(0, attach("ORACLE_HOME=" + home("db2"), "ORACLE_HOME_NAME=db2").exitCode);
        String twoHomes = inventory();
        assertTrue(twoHomes, twoHomes.contains("<HOME NAME=\"db2\" LOC=\"" + home("db2") + "\" TYPE=\"O\" IDX=\"2\"/>"));

        // Attaching the same name at the same location again is accepted.
        assertEquals(0, attach("ORACLE_HOME=" + home("db"), "ORACLE_HOME_NAME=db1").exitCode);
        ToolRun clash = attach("ORACLE_HOME=" + home("other"), "ORACLE_HOME_NAME=db1");

        // A taken name at a new location fails with 255, and the inventory stays byte for byte as
        // it was.
        assertEquals(255, clash.exitCode);
        assertTrue(clash.output, clash.output.contains("already holds the home db1"));
        assertEquals(twoHomes, inventory());
    }

    @Test
    public void aMissingNameIsTakenFromTheInventoryOnlyWithForce() throws Exception
    {
        String missing = "ORACLE_HOME_NAME must be given";
        // -force alone is not enough when the location is not yet in the inventory: the run fails
        // with 246.
        ToolRun unknown = attach("ORACLE_HOME=" + home("db"), "-force");
        assertEquals(246, unknown.exitCode);
        assertTrue(unknown.output, unknown.output.contains(missing));

        assertEquals(0, attach("ORACLE_HOME=" + home("db"), "ORACLE_HOME_NAME=db1").exitCode);
        ToolRun noForce = attach("ORACLE_HOME=" + home("db"));
        assertEquals(246, noForce.exitCode);
        assertTrue(noForce.output, noForce.output.contains(missing));

        // Once the location is held by db1, -force takes the name from the inventory, and the log
        // line matches the one written when a variable is set.
        ToolRun forced = attach("ORACLE_HOME=" + home("db"), "-force");
        assertEquals(forced.output, 0, forced.exitCode);
        assertTrue(ToolRun.log(new File(tmp.getRoot(), "inv/logs")).contains("ORACLE_HOME_NAME to db1"));
    }

    @Test
    public void aCompositeOnlyAttachLeavesTheHomesNodePropertiesAlone() throws Exception
    {
        ToolRun r = attach("COMPOSITE_HOME=" + home("comp"), "COMPOSITE_HOME_TYPE=C", "ORACLE_HOME_NAME=c1",
                           "CLUSTER_NODES={n1}", "LOCAL_NODE=n1");

        assertEquals(r.output, 0, r.exitCode);
        // The COMPOSITEHOME element is named after the folder, comp, not after ORACLE_HOME_NAME
        // c1.
        assertTrue(inventory().contains("<COMPOSITEHOME NAME=\"comp\" LOC=\"" + home("comp") + "\" TYPE=\"C\" IDX=\"1\"/>"));
        assertFalse(new File(home("comp"), "inventory/ContentsXML/oraclehomeproperties.xml").exists());
    }

    @Test
    public void theOtherNodesAttachTheHomeWithTheSamePointer() throws Exception
    {
        File r2 = tmp.newFolder("r2");
        // Files sent to n2 land under r2 at their full path, which is how the pointer copy is
        // found below.
        File cluster = ToolRun.write(new File(tmp.getRoot(), "cluster.properties"),
                                     "nodes=n1,n2\nlocalNode=n1\nn2.root=" + r2 + "\n");
        File ptr = ToolRun.write(new File(tmp.getRoot(), "oraInst.loc"), "inventory_loc=" + home("inv") + "\n");
        String[] args = { "-invPtrLoc", ptr.getPath(), "ORACLE_HOME=" + home("db"), "ORACLE_HOME_NAME=db1",
                          "CLUSTER_NODES={n1,n2}", "LOCAL_NODE=n1" };
        ToolRun r = ToolRun.run(OiicAttachHome.class, Arrays.asList("-Dstubs.cluster=" + cluster), args);

        assertEquals(r.output, 0, r.exitCode);
        // Both nodes are listed, each node element indented six spaces.
        assertTrue(inventory().contains("<NODE_LIST>\n      <NODE NAME=\"n1\"/>\n      <NODE NAME=\"n2\"/>"));
        assertTrue(ToolRun.read(new File(home("db"), "inventory/ContentsXML/oraclehomeproperties.xml"))
                   .contains("<LOCAL_NODE NAME=\"n1\"/>"));
        assertEquals(ToolRun.read(ptr), ToolRun.read(new File(r2, ptr.getPath())));
        File commands = new File(r2, "commands.log");
        // Exactly one command runs on n2, with LOCAL_NODE=n2, the pointer's inventory location and
        // -noClusterEnabled in this order.
        assertEquals(home("db") + "/oui/bin/runInstaller -attachHome -noClusterEnabled -nogenerateGUID"
                     + " ORACLE_HOME=" + home("db") + " ORACLE_HOME_NAME=db1 CLUSTER_NODES=n1,n2"
                     + " -silent -remoteInvocation -invokingNodeName n1 -invPtrLoc " + ptr
                     + " INVENTORY_LOCATION=" + home("inv") + " LOCAL_NODE=n2\n", ToolRun.read(commands));

        List<String> noCluster = new ArrayList<>(Arrays.asList(args));
        noCluster.add("-noClusterEnabled");
        // With -noClusterEnabled the log still holds one line, so this run started nothing on n2.
        ToolRun local = ToolRun.run(OiicAttachHome.class, Arrays.asList("-Dstubs.cluster=" + cluster),
                                    noCluster.toArray(new String[0]));
        assertEquals(0, local.exitCode);
        assertEquals(1, ToolRun.read(commands).split("\n").length);
    }

    @Test
    public void updateInstallTimeRewritesEachComponentsTime() throws Exception
    {
        String old = "2014.Jul.01 10:00:00 UTC";
        File comps = ToolRun.write(new File(home("db"), "inventory/ContentsXML/comps.xml"),
            "<?xml version=\"1.0\" standalone=\"yes\" ?>\n<PRD_LIST>\n<TL_LIST>\n"
            + "<COMP NAME=\"oracle.server\" VER=\"12.1.0.2.0\" INSTALL_TIME=\"" + old + "\"/>\n"
            + "<COMP NAME=\"oracle.rdbms\" VER=\"12.1.0.1.0\" INSTALL_TIME=\"" + old + "\"/>\n"
            + "</TL_LIST>\n</PRD_LIST>\n");

        // Rounded down to whole seconds because the written time has no milliseconds; an unrounded
        // start could be later than the time parsed back.
        long start = System.currentTimeMillis() / 1000 * 1000;
        // A French locale shows that month names are still written in English, as the pattern and
        // the English parse below require.
        assertEquals(0, ToolRun.run(OiicAttachHome.class, Arrays.asList("-Duser.language=fr", "-Duser.country=FR"),
            "ORACLE_HOME=" + home("db"), "ORACLE_HOME_NAME=db1", "-updateInstallTime",
            "INVENTORY_LOCATION=" + new File(tmp.getRoot(), "inv")).exitCode);

        String text = ToolRun.read(comps);
        assertFalse(text, text.contains(old));
        String[] times = text.split("INSTALL_TIME=\"");
        // Splitting on the attribute gives the text before it plus one piece per component: three
        // for two components.
        assertEquals(text, 3, times.length);
        String time = times[1].substring(0, times[1].indexOf('"'));
        // Both components get the same time.
        assertEquals(time, times[2].substring(0, times[2].indexOf('"')));
        assertTrue(time, time.matches("\\d{4}\\.[A-Z][a-z]{2}\\.\\d{2} \\d{2}:\\d{2}:\\d{2} \\S+"));
        long written = new SimpleDateFormat("yyyy.MMM.dd HH:mm:ss z", Locale.ENGLISH).parse(time).getTime();
        assertTrue(time, written >= start && written <= System.currentTimeMillis());
        // Name and version are kept; only the time is rewritten.
        assertTrue(text, text.contains("NAME=\"oracle.server\" VER=\"12.1.0.2.0\""));
        assertTrue(text, text.contains("NAME=\"oracle.rdbms\" VER=\"12.1.0.1.0\""));
    }
}
