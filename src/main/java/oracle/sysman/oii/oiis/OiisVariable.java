package oracle.sysman.oii.oiis;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixFunctionOps;

/**
 * A session variable: a name and a value, a String or a String[], and whether the user gave it.
 */
public class OiisVariable
{
    private String m_sName;
    private Object m_value = null;
    private boolean m_bSetByUser = false;

    public OiisVariable(String sName)
    {
        m_sName = sName;
    }

    public String getName()
    {
        return m_sName;
    }

    public Object getValue()
    {
        return m_value;
    }

    public boolean isValueSetByUser()
    {
        return m_bSetByUser;
    }

    public void setValue(Object value)
        throws OiisVarSettingException, OiifbCancelException
    {
        setValue(value, false);
    }

    /**
     * Sets the value and writes it to the log; bSetByUser marks a value the user gave.
     */
    public void setValue(Object value, boolean bSetByUser)
    {
        m_value = value;
        // Once a user has set the variable, the flag stays true; a later value set by the program
        // does not clear it.
        m_bSetByUser = m_bSetByUser || bSetByUser;
        // Arrays are logged as {a,b}; anything else goes through String.valueOf, so null shows as
        // null.
        String sValue = (value instanceof String[])
            ? "{" + OiixFunctionOps.implodeList((String[])value, ",") + "}"
            : String.valueOf(value);
        OiiolTextLogger.appendText("Setting the value of variable " + m_sName + " to " + sValue);
    }
}
