/*
 * Pairs a name with a value, both set only in the constructor; toXML writes them as the NAME and
 * VALUE attributes.
 */
package oracle.sysman.oic.oics;

/**
 * A checkpoint property with a string value.
 */
class OicsCheckPointStringProperty implements OicsICheckPointProperty
{
    private String m_sName;
    private String m_sValue;

    OicsCheckPointStringProperty(String sName, String sValue)
    {
        m_sName = sName;
        m_sValue = sValue;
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
