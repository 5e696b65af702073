package oracle.sysman.oic.oics;

import java.util.Vector;

/**
 * A checkpoint: type, name, description, state and properties in the order added.
 */
class OicsCheckPoint implements OicsICheckPoint
{
    private int m_iType;
    private String m_sName;
    private String m_sDescription;
    private int m_iState;
    private Vector<OicsICheckPointProperty> m_vProperties = new Vector<OicsICheckPointProperty>();

    OicsCheckPoint(int type, String name, String description)
    {
        m_iType = type;
        m_sName = name;
        m_sDescription = description;
        m_iState = 0;
    }

    public synchronized void setCheckPointState(int state)
    {
        m_iState = state;
    }

    public synchronized void addCheckPointProperty(OicsICheckPointProperty p)
    {
        if (p == null)
            return;
        for (int i = 0; i < m_vProperties.size(); i++)
        {
            if (sameName(m_vProperties.elementAt(i).getName(), p.getName()))
            {
                m_vProperties.setElementAt(p, i);
                return;
            }
        }
        m_vProperties.addElement(p);
    }

    public String getName()
    {
        return m_sName;
    }

    int getType()
    {
        return m_iType;
    }

    String getDescription()
    {
        return m_sDescription;
    }

    synchronized int getCheckPointState()
    {
        return m_iState;
    }

    /**
     * A copy of the properties in the order added.
     */
    synchronized Vector<OicsICheckPointProperty> getProperties()
    {
        return new Vector<OicsICheckPointProperty>(m_vProperties);
    }

    /**
     * Name equality that allows null.
     */
    static boolean sameName(String a, String b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }
}
