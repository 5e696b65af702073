package oracle.sysman.oic.oics;

/**
 * The index of the session files of one module at one location.
 */
public interface OicsICheckPointIndexSession
{
    /**
     * Opens the session of the given file, reading it back when it exists, and records the file
     * in the index.
     */
    public OicsICheckPointSession initCheckPointSession(String sessionFile)
        throws OicsCheckPointException;

    /**
     * Writes the index file.
     */
    public void saveIndexSession() throws OicsCheckPointException;
}
