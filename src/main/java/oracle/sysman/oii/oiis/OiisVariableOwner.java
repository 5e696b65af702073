package oracle.sysman.oii.oiis;

/**
 * Holds the session variables, by name.
 */
public interface OiisVariableOwner
{
    /**
     * Returns the variable of that name; an unknown name gives an unset variable, never null.
     */
    public OiisVariable getVariable(String sName);

    /**
     * Returns the value of the variable of that name, null when it is not set.
     */
    public Object getVarValue(String sName);
}
