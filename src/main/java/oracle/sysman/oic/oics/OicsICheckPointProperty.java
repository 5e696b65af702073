package oracle.sysman.oic.oics;

/**
 * A named value recorded with a checkpoint.
 */
public interface OicsICheckPointProperty
{
    /**
     * The property name.
     */
    public String getName();

    /**
     * The property value.
     */
    public String getValue();
}
