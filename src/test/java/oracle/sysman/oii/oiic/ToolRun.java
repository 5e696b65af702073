package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a start of the tools in a child JVM on the test's class path, as a user runs it.
 */
public class ToolRun
{
    public final int exitCode;
    public final String output;

    public ToolRun(int exitCode, String output)
    {
        this.exitCode = exitCode;
        this.output = output;
    }

    /**
     * Runs the class's main; jvmArgs are the -D options, args the tool's command line.
     */
    public static ToolRun run(Class<?> mainClass, List<String> jvmArgs, String... args)
        throws IOException, InterruptedException
    {
        List<String> cmd = new ArrayList<>();
        // The child uses the test's own Java and, further down, its class path, so it finds the
        // tool classes and the stubs.
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        // Headless mode keeps AWT from needing a display in the child.
        cmd.add("-Djava.awt.headless=true");
        cmd.addAll(jvmArgs);
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.add(mainClass.getName());
        cmd.addAll(Arrays.asList(args));
        // Standard error is merged into the output so that messages from either stream can be
        // asserted.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output is read to its end before waitFor. Otherwise a child that fills the pipe
        // buffer would block and the wait would never return.
        String out = new String(readAll(p), StandardCharsets.UTF_8);
        return new ToolRun(p.waitFor(), out);
    }

    private static byte[] readAll(Process p) throws IOException
    {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = p.getInputStream().read(buf)) > 0; )
            bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    public static String read(File f) throws IOException
    {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    public static File write(File f, String text) throws IOException
    {
        // Missing parent folders are created, so callers can write nested paths directly.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * The names and texts of the log files in the folder.
     */
    public static String log(File logsDir) throws IOException
    {
        // The folder must exist, since listFiles gives null otherwise. Files come in listFiles
        // order, which is unspecified.
        File[] logs = logsDir.listFiles();
        StringBuilder sb = new StringBuilder();
        for (File f : logs)
            sb.append(f.getName()).append('\n').append(read(f));
        return sb.toString();
    }
}
