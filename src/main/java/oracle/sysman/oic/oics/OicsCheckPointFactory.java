package oracle.sysman.oic.oics;

import java.util.Hashtable;

/**
 * Creates checkpoint index sessions, checkpoints and properties.
 */
public class OicsCheckPointFactory
{
    private static Hashtable<String, OicsCheckPointIndexSession> s_htIndexSessions =
        new Hashtable<String, OicsCheckPointIndexSession>();

    private OicsCheckPointFactory()
    {
    }

    /**
     * The index session of the location and module, one per pair; null when either is null.
     * Its index file is LOCATION/checkpoints/MODULE/index.xml.
     */
    public static synchronized OicsICheckPointIndexSession getIndexSession(String location,
                                                                           String module)
    {
        if (location == null || module == null)
            return null;
        String key = location + '\u0000' + module;
        OicsCheckPointIndexSession cpis = s_htIndexSessions.get(key);
        if (cpis == null)
        {
            cpis = new OicsCheckPointIndexSession(location, module);
            s_htIndexSessions.put(key, cpis);
        }
        return cpis;
    }

    /**
     * A new checkpoint in state 0.
     */
    public static OicsICheckPoint constructCheckPoint(int type, String name, String description)
    {
        return new OicsCheckPoint(type, name, description);
    }

    /**
     * A new string property.
     */
    public static OicsICheckPointProperty constructStringProperty(String name, String value)
    {
        return new OicsCheckPointStringProperty(name, value);
    }
}
