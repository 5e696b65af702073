package oracle.sysman.oii.oiii;

import java.util.Vector;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;

/**
 * SAX handler for a home's comps.xml: the top-level components of its TL_LIST.
 */
public class OiiiCompsXMLHandler extends HandlerBase
{
    private Vector m_vComps = new Vector();
    private boolean m_bInTopLevelList = false;
    /**
     * Nesting depth of COMP elements inside TL_LIST; only a COMP opened at depth 0 is a top-level
     * component.
     */
    private int m_iCompDepth = 0;
    private boolean m_bUseCompIdPool = true;

    /**
     * @param iHomeIndex the inventory index of the home the file belongs to
     * @param iHomeType the home's type (OiiiRemoteHome.ORACLE_HOME or OTHER_HOME)
     * @param iPlatform the platform the components are read for (OiixPlatform)
     */
    public OiiiCompsXMLHandler(int iHomeIndex, int iHomeType, int iPlatform)
    {
    }

    /**
     * Whether the components draw their ids from the session's shared pool; a home read from
     * another node does not.
     */
    public void setUseCompIdPool(boolean bUse)
    {
        m_bUseCompIdPool = bUse;
    }

    public Vector getComps()
    {
        return m_vComps;
    }

    public void startElement(String sName, AttributeList attrs)
    {
        // The depth goes up for every COMP inside the list, nested or not, so that endElement can
        // balance it; only the one found at depth 0 is kept.
        if ("TL_LIST".equals(sName))
            m_bInTopLevelList = true;
        else if ("COMP".equals(sName) && m_bInTopLevelList && m_iCompDepth++ == 0)
            m_vComps.add(new OiiiInstallCompInvEntry(attrs.getValue("NAME"), attrs.getValue("VER"),
                                                     attrs.getValue("INSTALL_TIME")));
    }

    public void endElement(String sName)
    {
        // Depth goes down only inside the list, matching the increment in startElement.
        if ("TL_LIST".equals(sName))
            m_bInTopLevelList = false;
        else if ("COMP".equals(sName) && m_bInTopLevelList)
            m_iCompDepth--;
    }
}
