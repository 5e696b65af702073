package oracle.sysman.oic.oics;

/**
 * The checkpoints kept in one session file.
 */
public interface OicsICheckPointSession
{
    /**
     * The checkpoint of the given name, or null when there is none.
     */
    public OicsICheckPoint getCheckPoint(String name);

    /**
     * Adds a checkpoint; a checkpoint of the same name is replaced.
     */
    public void addCheckPoint(OicsICheckPoint cp);

    /**
     * Writes the session file, creating its parent directories.
     */
    public void saveCheckPointSession() throws OicsCheckPointException;

    /**
     * Ends the session; closing it twice throws.
     */
    public void closeCheckPointSession() throws OicsCheckPointException;
}
