package oracle.sysman.oic.oics;

/**
 * A checkpoint property with a string value.
 */
class OicsCheckPointStringProperty implements OicsICheckPointProperty
{
    /** The type written to the TYPE attribute. */
    static final String TYPE = "STRING";

    private String m_sName;
    private String m_sValue;

    OicsCheckPointStringProperty(String name, String value)
    {
        m_sName = name;
        m_sValue = value;
    }

    public String getName()
    {
        return m_sName;
    }

    public String getValue()
    {
        return m_sValue;
    }
}
