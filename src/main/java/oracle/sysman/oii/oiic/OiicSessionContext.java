/*
 * Maps variable names to OiisVariable objects and creates a variable on first lookup, so every
 * name resolves. The constructor seeds the values from the command-line table, and getVarValue and
 * setVarValue both go through getVariable.
 */
package oracle.sysman.oii.oiic;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;

/**
 * The variables of the session.
 */
public class OiicSessionContext implements OiisVariableOwner
{
    private Hashtable m_htVariables = new Hashtable();

    /**
     * A context holding the variables the user gave (name to value), marked as set by the user.
     */
    public OiicSessionContext(Hashtable htUserValues)
    {
        for (Enumeration e = htUserValues.keys(); e.hasMoreElements(); )
        {
            String sName = (String)e.nextElement();
            getVariable(sName).setValue(htUserValues.get(sName), true);
        }
    }

    public OiisVariable getVariable(String sName)
    {
        OiisVariable var = (OiisVariable)m_htVariables.get(sName);
        // An unknown name creates and stores a new variable, so reading a name that was never set
        // returns an unset variable's value instead of failing.
        if (var == null)
        {
            var = new OiisVariable(sName);
            m_htVariables.put(sName, var);
        }
        return var;
    }

    public Object getVarValue(String sName)
    {
        return getVariable(sName).getValue();
    }

    public void setVarValue(String sName, Object value)
        throws OiisVarSettingException, OiifbCancelException
    {
        // Unlike the constructor's path, this setter can throw OiisVarSettingException or
        // OiifbCancelException, which pass to the caller.
        getVariable(sName).setValue(value);
    }
}
