package oracle.sysman.oii.oiis;

/**
 * A value a wizard element hands to its panel, which only shows it.
 */
public class OiisDlgInElem
{
    private String m_sName;
    private Object m_value;

    /**
     * The element holds exactly what it is given; nothing is checked.
     */
    public OiisDlgInElem(String sName, Object value)
    {
        m_sName = sName;
        m_value = value;
    }

    public String getName()
    {
        return m_sName;
    }

    public Object getValue()
    {
        return m_value;
    }
}
