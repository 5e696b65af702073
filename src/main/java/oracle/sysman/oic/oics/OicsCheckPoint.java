/*
 * Holds one checkpoint in memory and renders it as XML for its session file. Properties sit in a
 * vector in insertion order, and a property whose name already exists overwrites the old one in
 * place through OicsCheckPointSession.putByName. The session's save wraps the output of toXML in a
 * CHECKPOINTS root, and the session's reader parses the same attributes back.
 */
package oracle.sysman.oic.oics;

import java.util.Vector;

import oracle.sysman.oix.oixs.OixsXMLOps;

/**
 * A checkpoint: type, name, description, state and properties in the order added.
 */
class OicsCheckPoint implements OicsICheckPoint
{
    private int m_iType;
    private String m_sName;
    private String m_sDescription;
    /**
     * The state stays 0 until setCheckPointState is called; the session reader restores it from
     * the STATE attribute.
     */
    private int m_iState = 0;
    private Vector m_vProperties = new Vector();

    OicsCheckPoint(int iType, String sName, String sDescription)
    {
        m_iType = iType;
        m_sName = sName;
        m_sDescription = sDescription;
    }

    public void setCheckPointState(int iState)
    {
        m_iState = iState;
    }

    public void addCheckPointProperty(OicsICheckPointProperty p)
    {
        // Replacing keeps the old position, so re-adding a to [a,b] gives [a',b], not [b,a'].
        OicsCheckPointSession.putByName(m_vProperties, p, p.getName());
    }

    public String getName()
    {
        return m_sName;
    }

    /**
     * The checkpoint as a CHECKPOINT element.
     */
    String toXML(String sNl)
    {
        StringBuffer sb = new StringBuffer("<CHECKPOINT" + OixsXMLOps.attr("NAME", m_sName)
            + OixsXMLOps.attr("TYPE", "" + m_iType)
            + OixsXMLOps.attr("DESC", m_sDescription)
            + OixsXMLOps.attr("STATE", "" + m_iState) + ">" + sNl);
        for (int i = 0; i < m_vProperties.size(); i++)
        {
            OicsICheckPointProperty p = (OicsICheckPointProperty)m_vProperties.elementAt(i);
            // Every property is written with TYPE STRING, and the reader ignores TYPE and rebuilds
            // each one as a string property.
            sb.append("<PROPERTY" + OixsXMLOps.attr("NAME", p.getName())
                      + OixsXMLOps.attr("TYPE", "STRING")
                      + OixsXMLOps.attr("VALUE", p.getValue()) + "/>" + sNl);
        }
        return sb.append("</CHECKPOINT>" + sNl).toString();
    }
}
