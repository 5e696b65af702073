package oracle.sysman.oic.oics;

/**
 * A named checkpoint with a state and a set of properties.
 */
public interface OicsICheckPoint
{
    /**
     * Sets the state of the checkpoint.
     */
    public void setCheckPointState(int state);

    /**
     * Adds a property; a property of the same name is replaced.
     */
    public void addCheckPointProperty(OicsICheckPointProperty p);

    /**
     * The checkpoint name.
     */
    public String getName();
}
