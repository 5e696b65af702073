/*
 * Keeps the checkpoints of one session file in a vector with unique names. They are loaded from
 * CHECKPOINT elements when the file already exists and written back together on save. The class
 * also holds static helpers for the package: putByName replaces or appends by name, readElements
 * parses with DOM, and writeFile writes output. The index session uses the last two for index.xml.
 * Closing only sets a flag, which a second close checks.
 */
package oracle.sysman.oic.oics;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.oix.oixs.OixsXMLOps;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The checkpoints of one session file, read back when the file exists.
 */
class OicsCheckPointSession implements OicsICheckPointSession
{
    /**
     * The platform line separator is passed to each checkpoint's toXML, so the whole file uses one
     * line ending.
     */
    private static final String NL = System.getProperty("line.separator");

    private String m_sFile;
    private Vector m_vCheckPoints = new Vector();
    private boolean m_bClosed = false;

    OicsCheckPointSession(String sFile) throws OicsCheckPointException
    {
        m_sFile = sFile;
        // A missing file gives an empty session, so a first run starts with no checkpoints.
        if (!new File(sFile).exists())
            return;
        NodeList cps = readElements(sFile, "CHECKPOINT");
        for (int i = 0; i < cps.getLength(); i++)
        {
            Element e = (Element)cps.item(i);
            // An absent TYPE or STATE reads as the empty string, and Integer.parseInt then throws
            // NumberFormatException, which leaves the constructor unwrapped.
            OicsCheckPoint cp = new OicsCheckPoint(Integer.parseInt(e.getAttribute("TYPE")),
                                                   e.getAttribute("NAME"), e.getAttribute("DESC"));
            cp.setCheckPointState(Integer.parseInt(e.getAttribute("STATE")));
            // Only PROPERTY elements nested under this CHECKPOINT are searched, at any depth.
            NodeList props = e.getElementsByTagName("PROPERTY");
            for (int j = 0; j < props.getLength(); j++)
            {
                Element p = (Element)props.item(j);
                cp.addCheckPointProperty(new OicsCheckPointStringProperty(p.getAttribute("NAME"),
                                                                          p.getAttribute("VALUE")));
            }
            // Because this goes through addCheckPoint, a later CHECKPOINT with a repeated name
            // overwrites the earlier one at its position.
            addCheckPoint(cp);
        }
    }

    public OicsICheckPoint getCheckPoint(String sName)
    {
        // This is a linear, case-sensitive scan; putByName keeps names unique, so at most one
        // checkpoint matches.
        for (int i = 0; i < m_vCheckPoints.size(); i++)
        {
            if (((OicsICheckPoint)m_vCheckPoints.elementAt(i)).getName().equals(sName))
                return (OicsICheckPoint)m_vCheckPoints.elementAt(i);
        }
        return null;
    }

    public void addCheckPoint(OicsICheckPoint cp)
    {
        putByName(m_vCheckPoints, cp, cp.getName());
    }

    public void saveCheckPointSession() throws OicsCheckPointException
    {
        StringBuffer sb = new StringBuffer("<CHECKPOINTS>" + NL);
        for (int i = 0; i < m_vCheckPoints.size(); i++)
            sb.append(((OicsCheckPoint)m_vCheckPoints.elementAt(i)).toXML(NL));
        writeFile(m_sFile, sb.append("</CHECKPOINTS>" + NL).toString());
    }

    public void closeCheckPointSession() throws OicsCheckPointException
    {
        if (m_bClosed)
            throw new OicsCheckPointException("The checkpoint session " + m_sFile + " is already closed.");
        m_bClosed = true;
    }

    /**
     * Puts the element into the vector in place of the one of the same name, else at its end.
     */
    static void putByName(Vector v, Object elem, String sName)
    {
        for (int i = 0; i < v.size(); i++)
        {
            Object old = v.elementAt(i);
            // Anything that is not a checkpoint is cast to a property, so the vector must hold
            // only those two kinds.
            String sOld = (old instanceof OicsICheckPoint) ? ((OicsICheckPoint)old).getName()
                : ((OicsICheckPointProperty)old).getName();
            if (sOld.equals(sName))
            {
                v.setElementAt(elem, i);
                return;
            }
        }
        v.addElement(elem);
    }

    /**
     * The elements of that name in the file.
     */
    static NodeList readElements(String sFile, String sElement) throws OicsCheckPointException
    {
        try
        {
            // A new factory and builder are made on each call; any parse or I/O error becomes an
            // OicsCheckPointException naming the file.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(sFile))
                .getElementsByTagName(sElement);
        }
        catch (Exception e)
        {
            throw new OicsCheckPointException("Cannot read " + sFile + ": " + e.getMessage());
        }
    }

    /**
     * Writes the header and the body into the file, creating its folder.
     */
    static void writeFile(String sFile, String sBody) throws OicsCheckPointException
    {
        try
        {
            OixsXMLOps.writeFile(sFile, sBody);
        }
        catch (IOException e)
        {
            // The IOException is rewrapped with the path, so callers handle only
            // OicsCheckPointException.
            throw new OicsCheckPointException("Cannot write " + sFile + ": " + e.getMessage());
        }
    }
}
