package oracle.sysman.oii.oiii;

import java.util.Vector;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;

/**
 * SAX handler for a central inventory.xml: the version it asks for, its homes with their nodes
 * and dependee homes, and its composite homes.
 */
public class OiiiRemoteInventoryXMLHandler extends HandlerBase
{
    /**
     * Used when the file has no MINIMUM_VER; as a version, 0 equals 0.0 and is later than no
     * version.
     */
    private static final String NO_MIN_VER = "0";

    private Vector m_vHomes = new Vector();
    private Vector m_vCompositeHomes = new Vector();
    private OiiiRemoteHome m_curHome = null;
    private String m_sMinVer = NO_MIN_VER;
    private StringBuffer m_sbText = null;

    public void startElement(String sName, AttributeList attrs)
    {
        // HOME and COMPOSITEHOME share the attributes; an IDX that is not a number throws
        // NumberFormatException out of the parse.
        if ("HOME".equals(sName) || "COMPOSITEHOME".equals(sName))
        {
            OiiiRemoteHome home = new OiiiRemoteHome(attrs.getValue("NAME"), attrs.getValue("LOC"),
                attrs.getValue("TYPE"), Integer.parseInt(attrs.getValue("IDX")));
            // Only a CRS of "true", in any case, marks a CRS home; a missing attribute gives
            // false.
            home.setCRSHome("true".equalsIgnoreCase(attrs.getValue("CRS")));
            // Only a HOME becomes the current home, so NODE_LIST, NODE and DEPHOME outside a HOME
            // are not recorded.
            if ("HOME".equals(sName))
            {
                m_vHomes.add(home);
                m_curHome = home;
            }
            else
                m_vCompositeHomes.add(home);
        }
        else if (m_curHome != null && "NODE_LIST".equals(sName))
            m_curHome.setNodeList(new Vector());
        else if (m_curHome != null && "NODE".equals(sName))
            m_curHome.getNodeList().add(attrs.getValue("NAME"));
        else if (m_curHome != null && "DEPHOME".equals(sName))
            m_curHome.getDepHomes().add(attrs.getValue("LOC"));
        else if ("MINIMUM_VER".equals(sName))
            m_sbText = new StringBuffer();
    }

    /**
     * SAX may hand the text over in several pieces, so it is gathered only while MINIMUM_VER is
     * open.
     */
    public void characters(char[] ch, int iStart, int iLength)
    {
        if (m_sbText != null)
            m_sbText.append(ch, iStart, iLength);
    }

    public void endElement(String sName)
    {
        // Closing the HOME keeps later child elements from being credited to it.
        if ("HOME".equals(sName))
            m_curHome = null;
        else if ("MINIMUM_VER".equals(sName))
        {
            // Whitespace around the version text is dropped here and again by OiiiVersion.
            m_sMinVer = m_sbText.toString().trim();
            m_sbText = null;
        }
    }

    /**
     * The oldest installer version that may read the file; 0 when it names none.
     */
    public OiiiVersion getMinOUIVersion()
    {
        return new OiiiVersion(m_sMinVer);
    }

    /**
     * The homes of HOME_LIST (OiiiRemoteHome), in the file's order.
     */
    public Vector getAllHomes()
    {
        return m_vHomes;
    }

    public Vector getCompositeHomes()
    {
        return m_vCompositeHomes;
    }

    /**
     * True when the file lists a home.
     */
    public boolean isAttached()
    {
        return !m_vHomes.isEmpty();
    }
}
