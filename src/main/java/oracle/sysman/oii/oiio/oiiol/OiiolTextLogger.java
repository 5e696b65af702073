package oracle.sysman.oii.oiio.oiiol;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The session log, PREFIX<timestamp>.log. It lies in java.io.tmpdir until the start names the
 * inventory's logs folder, and then moves there with what it holds.
 */
public class OiiolTextLogger
{
    public static final int LOG_TRACE = 1;

    private static String s_sPrefix = "installActions";
    /**
     * Fixed once per JVM, so the log keeps its name when it moves; only the folder and prefix can
     * change.
     */
    private static String s_sTimestamp =
        new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
    private static File s_logFile = null;
    private static PrintWriter s_writer = null;

    /**
     * The level set with -Doracle.installer.logLevel, 0 when unset; messages of a higher level
     * are not written.
     */
    public static int getLogLevel()
    {
        return Integer.getInteger("oracle.installer.logLevel", 0).intValue();
    }

    /**
     * Places the log in sDir (java.io.tmpdir when null) under the given prefix, moving the
     * messages already written.
     */
    public static synchronized void setLogLocation(String sDir, String sPrefix) throws IOException
    {
        s_sPrefix = sPrefix;
        File newFile = new File(sDir == null ? System.getProperty("java.io.tmpdir") : sDir,
                                sPrefix + s_sTimestamp + ".log");
        // Same folder and prefix: there is nothing to move.
        if (newFile.equals(s_logFile))
            return;
        newFile.getParentFile().mkdirs();
        File oldFile = s_logFile;
        // Closed first so no handle stays on the old file; the next appendText opens the new one.
        close();
        if (oldFile != null && oldFile.exists())
        {
            // A copy then a delete works across file systems; REPLACE_EXISTING overwrites a log
            // already at the new place.
            Files.copy(oldFile.toPath(), newFile.toPath(),
                       java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            oldFile.delete();
        }
        s_logFile = newFile;
    }

    public static void appendText(String sText)
    {
        appendText(sText, 0);
    }

    public static synchronized void appendText(String sText, int iLevel)
    {
        // With the property unset, only messages of level 0 or lower are written.
        if (iLevel > getLogLevel())
            return;
        try
        {
            if (s_writer == null)
            {
                // A message written before any setLogLocation puts the log in java.io.tmpdir.
                if (s_logFile == null)
                    setLogLocation(null, s_sPrefix);
                // Opened for appending, so a moved log keeps its earlier lines.
                s_writer = new PrintWriter(new FileWriter(s_logFile, true));
            }
            s_writer.println(sText);
            s_writer.flush();
        }
        catch (IOException e)
        {
            // The message still reaches stderr, and because the writer stays null the next call
            // tries to open the log again.
            System.err.println(sText);
        }
    }

    public static void appendErrorText(String sText)
    {
        appendText("ERROR: " + sText);
    }

    public static void appendException(Exception e)
    {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        appendText(sw.toString());
    }

    /**
     * Prints the message on the console and writes it to the log.
     */
    public static void writeMessageToConsole(String sText)
    {
        System.out.println(sText);
        appendText(sText);
    }

    public static synchronized void close()
    {
        if (s_writer != null)
            s_writer.close();
        s_writer = null;
    }
}
