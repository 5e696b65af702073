package oracle.sysman.oic.oics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.oix.oixs.OixsXMLOps;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * The checkpoints of one session file, kept in the order added.
 */
class OicsCheckPointSession implements OicsICheckPointSession
{
    private static final String s_nl = System.getProperty("line.separator");

    private String m_sFile;
    private OicsCheckPointIndexSession m_index;
    private Vector<OicsCheckPoint> m_vCheckPoints = new Vector<OicsCheckPoint>();
    private boolean m_bClosed = false;

    /**
     * A session of the given file, read back when the file exists; index may be null.
     */
    OicsCheckPointSession(String sessionFile, OicsCheckPointIndexSession index)
        throws OicsCheckPointException
    {
        m_sFile = sessionFile;
        m_index = index;
        File f = new File(sessionFile);
        if (f.exists())
            read(f);
    }

    public synchronized OicsICheckPoint getCheckPoint(String name)
    {
        for (int i = 0; i < m_vCheckPoints.size(); i++)
        {
            OicsCheckPoint cp = m_vCheckPoints.elementAt(i);
            if (OicsCheckPoint.sameName(cp.getName(), name))
                return cp;
        }
        return null;
    }

    /**
     * Adds a checkpoint made by OicsCheckPointFactory; other implementations are rejected.
     */
    public synchronized void addCheckPoint(OicsICheckPoint cp)
    {
        if (cp == null)
            return;
        if (!(cp instanceof OicsCheckPoint))
            throw new IllegalArgumentException("Checkpoint " + cp.getName()
                                               + " was not made by OicsCheckPointFactory");
        for (int i = 0; i < m_vCheckPoints.size(); i++)
        {
            if (OicsCheckPoint.sameName(m_vCheckPoints.elementAt(i).getName(), cp.getName()))
            {
                m_vCheckPoints.setElementAt((OicsCheckPoint) cp, i);
                return;
            }
        }
        m_vCheckPoints.addElement((OicsCheckPoint) cp);
    }

    public synchronized void saveCheckPointSession() throws OicsCheckPointException
    {
        if (m_bClosed)
            throw new OicsCheckPointException("Checkpoint session " + m_sFile + " is closed");
        File f = new File(m_sFile);
        Writer w = null;
        try
        {
            w = openWriter(f);
            OixsXMLOps.writeHeader(w);
            w.write("<CHECKPOINTS>" + s_nl);
            for (int i = 0; i < m_vCheckPoints.size(); i++)
            {
                OicsCheckPoint cp = m_vCheckPoints.elementAt(i);
                w.write("<CHECKPOINT NAME=\"" + OixsXMLOps.escapeXML(cp.getName())
                        + "\" TYPE=\"" + cp.getType()
                        + "\" DESC=\"" + OixsXMLOps.escapeXML(cp.getDescription())
                        + "\" STATE=\"" + cp.getCheckPointState() + "\">" + s_nl);
                Vector<OicsICheckPointProperty> props = cp.getProperties();
                for (int j = 0; j < props.size(); j++)
                {
                    OicsICheckPointProperty p = props.elementAt(j);
                    w.write("<PROPERTY NAME=\"" + OixsXMLOps.escapeXML(p.getName())
                            + "\" TYPE=\"" + OicsCheckPointStringProperty.TYPE
                            + "\" VALUE=\"" + OixsXMLOps.escapeXML(p.getValue()) + "\"/>" + s_nl);
                }
                w.write("</CHECKPOINT>" + s_nl);
            }
            w.write("</CHECKPOINTS>" + s_nl);
            w.close();
            w = null;
        }
        catch (IOException e)
        {
            throw new OicsCheckPointException("Could not write checkpoint session file " + m_sFile
                                              + ": " + e.getMessage());
        }
        finally
        {
            closeQuietly(w);
        }
    }

    public synchronized void closeCheckPointSession() throws OicsCheckPointException
    {
        if (m_bClosed)
            throw new OicsCheckPointException("Checkpoint session " + m_sFile
                                              + " is already closed");
        m_bClosed = true;
        if (m_index != null)
            m_index.sessionClosed(this);
    }

    /**
     * The session file as given when the session was opened.
     */
    String getFile()
    {
        return m_sFile;
    }

    synchronized boolean isClosed()
    {
        return m_bClosed;
    }

    /**
     * Loads the checkpoints of an existing session file.
     */
    private void read(File f) throws OicsCheckPointException
    {
        Element root = readDocument(f, "CHECKPOINTS").getDocumentElement();
        NodeList cps = root.getElementsByTagName("CHECKPOINT");
        try
        {
            for (int i = 0; i < cps.getLength(); i++)
            {
                Element e = (Element) cps.item(i);
                OicsCheckPoint cp =
                    new OicsCheckPoint(Integer.parseInt(e.getAttribute("TYPE").trim()),
                                       e.getAttribute("NAME"), e.getAttribute("DESC"));
                cp.setCheckPointState(Integer.parseInt(e.getAttribute("STATE").trim()));
                NodeList props = e.getElementsByTagName("PROPERTY");
                for (int j = 0; j < props.getLength(); j++)
                {
                    Element p = (Element) props.item(j);
                    cp.addCheckPointProperty(
                        new OicsCheckPointStringProperty(p.getAttribute("NAME"),
                                                         p.getAttribute("VALUE")));
                }
                addCheckPoint(cp);
            }
        }
        catch (NumberFormatException e)
        {
            throw new OicsCheckPointException("Could not read checkpoint session file " + f
                                              + ": bad number " + e.getMessage());
        }
    }

    /**
     * Parses the file with the JDK DOM parser and checks its root element.
     */
    static Document readDocument(File f, String rootName) throws OicsCheckPointException
    {
        Document doc;
        try
        {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            db.setErrorHandler(new ErrorHandler()
            {
                public void warning(SAXParseException e)
                {
                }

                public void error(SAXParseException e) throws SAXParseException
                {
                    throw e;
                }

                public void fatalError(SAXParseException e) throws SAXParseException
                {
                    throw e;
                }
            });
            doc = db.parse(f);
        }
        catch (Exception e)
        {
            throw new OicsCheckPointException("Could not read checkpoint file " + f + ": "
                                              + e.getMessage());
        }
        if (!rootName.equals(doc.getDocumentElement().getTagName()))
            throw new OicsCheckPointException("Could not read checkpoint file " + f + ": root "
                                              + doc.getDocumentElement().getTagName()
                                              + " is not " + rootName);
        return doc;
    }

    /**
     * A UTF-8 writer on the file, creating its parent directories.
     */
    static Writer openWriter(File f) throws IOException
    {
        File parent = f.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs())
            throw new IOException("cannot create directory " + parent);
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f), "UTF-8"));
    }

    /**
     * Closes the writer after a failure, ignoring a second failure.
     */
    static void closeQuietly(Writer w)
    {
        if (w == null)
            return;
        try
        {
            w.close();
        }
        catch (IOException e)
        {
        }
    }

    /**
     * The line separator used in written files.
     */
    static String nl()
    {
        return s_nl;
    }
}
