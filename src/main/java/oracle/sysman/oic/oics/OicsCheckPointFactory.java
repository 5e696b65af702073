package oracle.sysman.oic.oics;

import java.io.File;
import java.util.Hashtable;

/**
 * Creates checkpoint index sessions, checkpoints and their properties.
 */
public class OicsCheckPointFactory
{
    /**
     * Entries are never removed, so each index session lasts for the rest of the process.
     */
    private static Hashtable s_htIndexSessions = new Hashtable();

    /**
     * The index session of the location and module, one for each pair.
     */
    public static OicsICheckPointIndexSession getIndexSession(String sLocation, String sModule)
    {
        // The key joins location and module with the path separator, e.g. "/u01/app" and "inv"
        // give "/u01/app:inv" on Unix.
        String sKey = sLocation + File.pathSeparator + sModule;
        OicsICheckPointIndexSession cpis = (OicsICheckPointIndexSession)s_htIndexSessions.get(sKey);
        if (cpis == null)
        {
            cpis = new OicsCheckPointIndexSession(sLocation, sModule);
            s_htIndexSessions.put(sKey, cpis);
        }
        return cpis;
    }

    /**
     * A new checkpoint, in state 0.
     */
    public static OicsICheckPoint constructCheckPoint(int iType, String sName, String sDescription)
    {
        return new OicsCheckPoint(iType, sName, sDescription);
    }

    public static OicsICheckPointProperty constructStringProperty(String sName, String sValue)
    {
        return new OicsCheckPointStringProperty(sName, sValue);
    }
}
