/*
 * Runs the home-dependency update tool in a child JVM against a temporary inventory, then checks
 * the rewritten inventory.xml and the messages of failing runs. setUp writes the pointer file and
 * a line-broken inventory with homes db1, grid (carrying a node list) and asm, and keeps its text
 * so later checks can show that failed runs leave it unchanged. run places -invPtrLoc and the
 * pointer path ahead of each test's arguments.
 */
package oracle.sysman.oii.oiic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OiicUpdateHomeDepsTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File ptr;
    private File invXml;
    private String before;

    @Before
    public void setUp() throws Exception
    {
        File inv = tmp.newFolder("inv");
        ptr = ToolRun.write(new File(tmp.getRoot(), "oraInst.loc"), "inventory_loc=" + inv + "\n");
        invXml = ToolRun.write(new File(inv, "ContentsXML/inventory.xml"),
            "<?xml version=\"1.0\" standalone=\"yes\" ?>\n<INVENTORY>\n<VERSION_INFO>\n"
            + "<SAVED_WITH>11.2.0.1.0</SAVED_WITH>\n<MINIMUM_VER>2.1.0.6.0</MINIMUM_VER>\n</VERSION_INFO>\n"
            + "<HOME_LIST>\n<HOME NAME=\"db1\" LOC=\"/u01/db\" TYPE=\"O\" IDX=\"1\"/>\n"
            + "<HOME NAME=\"grid\" LOC=\"/u01/grid\" TYPE=\"O\" IDX=\"2\" CRS=\"true\">\n"
            + "<NODE_LIST>\n<NODE NAME=\"n1\"/>\n<NODE NAME=\"n2\"/>\n</NODE_LIST>\n</HOME>\n"
            + "<HOME NAME=\"asm\" LOC=\"/u01/asm\" TYPE=\"O\" IDX=\"3\"/>\n</HOME_LIST>\n"
            + "<COMPOSITEHOME_LIST>\n</COMPOSITEHOME_LIST>\n</INVENTORY>\n");
        // This snapshot is what the failing runs must leave untouched.
        before = ToolRun.read(invXml);
    }

    private ToolRun run(String... args) throws Exception
    {
        // Two extra slots hold -invPtrLoc and its path in front of the caller's arguments.
        String[] all = new String[args.length + 2];
        all[0] = "-invPtrLoc";
        all[1] = ptr.getPath();
        System.arraycopy(args, 0, all, 2, args.length);
        // No JVM options are passed, because this tool runs without a cluster file.
        return ToolRun.run(OiicUpdateHomeDeps.class, Collections.<String>emptyList(), all);
    }

    @Test
    public void recordsEachPairOfTheListInTheInventory() throws Exception
    {
        // Each pair reads dependent:dependency, so db depends on grid and grid depends on asm.
        ToolRun r = run("HOME_DEPENDENCY_LIST={/u01/db:/u01/grid,/u01/grid:/u01/asm}");

        assertEquals(r.output, 0, r.exitCode);
        String inv = ToolRun.read(invXml);
        // The rewritten file indents with three spaces and puts DEPHOMELIST after any existing
        // NODE_LIST; asm depends on nothing and stays self-closing.
        assertTrue(inv, inv.contains("<HOME NAME=\"db1\" LOC=\"/u01/db\" TYPE=\"O\" IDX=\"1\">\n"
                                     + "   <DEPHOMELIST>\n      <DEPHOME LOC=\"/u01/grid\"/>"));
        assertTrue(inv, inv.contains("<HOME NAME=\"grid\" LOC=\"/u01/grid\" TYPE=\"O\" IDX=\"2\" CRS=\"true\">\n"
                                     + "   <NODE_LIST>\n      <NODE NAME=\"n1\"/>\n      <NODE NAME=\"n2\"/>\n"
                                     + "   </NODE_LIST>\n   <DEPHOMELIST>\n      <DEPHOME LOC=\"/u01/asm\"/>"));
        assertTrue(inv, inv.contains("<HOME NAME=\"asm\" LOC=\"/u01/asm\" TYPE=\"O\" IDX=\"3\"/>"));
        // ToolRun.log writes each file's name before its text, so the log file's name must begin
        // with UpdateHomeDeps.
        String log = ToolRun.log(new File(tmp.getRoot(), "inv/logs"));
        assertTrue(log, log.startsWith("UpdateHomeDeps"));
    }

    @Test
    public void aBadListEndsWithItsMessageAndLeavesTheInventory() throws Exception
    {
        // The first pair is valid but the second names an unknown home, and the check against the
        // snapshot below expects the whole list to be rejected.
        ToolRun unknown = run("HOME_DEPENDENCY_LIST={/u01/db:/u01/grid,/u01/db:/u01/none}");
        assertEquals(255, unknown.exitCode);
        assertTrue(unknown.output, unknown.output.contains("Home with location /u01/none is not found"));

        ToolRun noColon = run("HOME_DEPENDENCY_LIST={/u01/db}");
        assertEquals(255, noColon.exitCode);
        assertTrue(noColon.output, noColon.output.contains("HOME_DEPENDENCY_LIST variable is of incorrect format"));

        ToolRun missing = run();
        assertEquals(255, missing.exitCode);
        assertTrue(missing.output, missing.output.contains("HOME_DEPENDENCY_LIST variable is missing"));

        // The unknown-home, no-colon and missing-variable runs together leave the file byte for
        // byte as it was.
        assertEquals(before, ToolRun.read(invXml));

        // A home depending on itself is checked after the snapshot comparison, so only its exit
        // code and message are asserted.
        ToolRun same = run("HOME_DEPENDENCY_LIST={/u01/db:/u01/db}");
        assertEquals(255, same.exitCode);
        assertTrue(same.output, same.output.contains("A dependency relation could not be established"));
    }
}
