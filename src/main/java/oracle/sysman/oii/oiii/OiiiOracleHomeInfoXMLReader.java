/*
 * Parses a home's oraclehomeproperties.xml with a SAX handler and copies the NAME of a LOCAL_NODE
 * found inside CLUSTER_INFO into the home. The inventory calls this for each home whose file
 * exists. One lazily created reader is shared, but each call makes its own handler, so the
 * CLUSTER_INFO flag never carries over between files.
 */
package oracle.sysman.oii.oiii;

import java.io.IOException;

import oracle.sysman.oix.oixs.OixsXMLOps;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;

/**
 * Reads a home's own oraclehomeproperties.xml into the home.
 */
public class OiiiOracleHomeInfoXMLReader
{
    private static OiiiOracleHomeInfoXMLReader s_reader = null;

    public static OiiiOracleHomeInfoXMLReader getOHInfoXMLReader()
    {
        if (s_reader == null)
            s_reader = new OiiiOracleHomeInfoXMLReader();
        return s_reader;
    }

    /**
     * Sets the home's local node from the LOCAL_NODE of the file's CLUSTER_INFO.
     */
    public void updateHomeProperties(final OiiiOracleHomeInfo home, String sFile)
        throws IOException, SAXException
    {
        HandlerBase handler = new HandlerBase()
        {
            private boolean m_bInClusterInfo = false;

            public void startElement(String sName, AttributeList attrs)
            {
                // A LOCAL_NODE outside CLUSTER_INFO is ignored; with several, the last one wins,
                // and with none the home's local node stays as it was.
                if ("CLUSTER_INFO".equals(sName))
                    m_bInClusterInfo = true;
                else if (m_bInClusterInfo && "LOCAL_NODE".equals(sName))
                    home.setLocalNode(attrs.getValue("NAME"));
            }

            public void endElement(String sName)
            {
                if ("CLUSTER_INFO".equals(sName))
                    m_bInClusterInfo = false;
            }
        };
        OixsXMLOps.parse(sFile, handler);
    }
}
