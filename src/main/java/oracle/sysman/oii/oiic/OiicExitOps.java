package oracle.sysman.oii.oiic;

import java.util.Vector;

import oracle.sysman.oic.oics.OicsCheckPointException;
import oracle.sysman.oic.oics.OicsICheckPointIndexSession;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * What runs when the process ends: the registered checkpoint indexes are written and the log is
 * closed.
 */
public class OiicExitOps
{
    private static OiicExitOps s_exitOps = null;
    /**
     * Each index session is held once, in the order registered; contains compares with equals.
     */
    private Vector m_vIndexSessions = new Vector();

    public static OiicExitOps getExitOps()
    {
        if (s_exitOps == null)
            s_exitOps = new OiicExitOps();
        return s_exitOps;
    }

    public void addIndexSessionObj(OicsICheckPointIndexSession cpis)
    {
        if (!m_vIndexSessions.contains(cpis))
            m_vIndexSessions.add(cpis);
    }

    /**
     * Writes the indexes, closes the log and ends the process with the code.
     */
    public void exit(int iExitCode)
    {
        // Every index is tried; one that fails is logged and the rest are still written, so
        // System.exit is always reached.
        for (int i = 0; i < m_vIndexSessions.size(); i++)
        {
            try
            {
                ((OicsICheckPointIndexSession)m_vIndexSessions.elementAt(i)).saveIndexSession();
            }
            catch (OicsCheckPointException e)
            {
                OiiolTextLogger.appendErrorText(e.getMessage());
            }
        }
        OiiolTextLogger.appendText("Exit code: " + iExitCode);
        // The log is closed after the exit line so that line is kept.
        OiiolTextLogger.close();
        System.exit(iExitCode);
    }
}
