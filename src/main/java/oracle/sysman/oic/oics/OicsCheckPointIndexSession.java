package oracle.sysman.oic.oics;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oix.oixs.OixsXMLOps;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The session files of one module at one location, kept in LOCATION/checkpoints/MODULE/index.xml.
 * An existing index file is read on first use, so its earlier entries are kept.
 */
class OicsCheckPointIndexSession implements OicsICheckPointIndexSession
{
    private String m_sLocation;
    private String m_sModule;
    private File m_indexFile;
    private boolean m_bLoaded = false;
    private Vector<String> m_vSessionFiles = new Vector<String>();
    private Hashtable<String, OicsCheckPointSession> m_htOpenSessions =
        new Hashtable<String, OicsCheckPointSession>();

    OicsCheckPointIndexSession(String location, String module)
    {
        m_sLocation = location;
        m_sModule = module;
        m_indexFile = new File(new File(new File(location, "checkpoints"), module), "index.xml");
    }

    /**
     * Returns the open session of the file, or opens it; a session that was closed is reopened
     * from the file.
     */
    public synchronized OicsICheckPointSession initCheckPointSession(String sessionFile)
        throws OicsCheckPointException
    {
        if (sessionFile == null)
            throw new OicsCheckPointException("No checkpoint session file given for index "
                                              + m_indexFile);
        load();
        OicsCheckPointSession cps = m_htOpenSessions.get(sessionFile);
        if (cps == null || cps.isClosed())
        {
            cps = new OicsCheckPointSession(sessionFile, this);
            m_htOpenSessions.put(sessionFile, cps);
        }
        if (!m_vSessionFiles.contains(sessionFile))
            m_vSessionFiles.addElement(sessionFile);
        return cps;
    }

    public synchronized void saveIndexSession() throws OicsCheckPointException
    {
        load();
        String nl = OicsCheckPointSession.nl();
        Writer w = null;
        try
        {
            w = OicsCheckPointSession.openWriter(m_indexFile);
            OixsXMLOps.writeHeader(w);
            w.write("<CHECKPOINT_INDEX MODULE=\"" + OixsXMLOps.escapeXML(m_sModule) + "\">" + nl);
            for (int i = 0; i < m_vSessionFiles.size(); i++)
                w.write("<SESSION FILE=\"" + OixsXMLOps.escapeXML(m_vSessionFiles.elementAt(i))
                        + "\"/>" + nl);
            w.write("</CHECKPOINT_INDEX>" + nl);
            w.close();
            w = null;
        }
        catch (IOException e)
        {
            throw new OicsCheckPointException("Could not write checkpoint index file "
                                              + m_indexFile + ": " + e.getMessage());
        }
        finally
        {
            OicsCheckPointSession.closeQuietly(w);
        }
    }

    String getLocation()
    {
        return m_sLocation;
    }

    String getModule()
    {
        return m_sModule;
    }

    File getIndexFile()
    {
        return m_indexFile;
    }

    /**
     * A copy of the recorded session files in the order added.
     */
    synchronized Vector<String> getSessionFiles()
    {
        return new Vector<String>(m_vSessionFiles);
    }

    /**
     * Forgets a session once it is closed.
     */
    synchronized void sessionClosed(OicsCheckPointSession cps)
    {
        if (m_htOpenSessions.get(cps.getFile()) == cps)
            m_htOpenSessions.remove(cps.getFile());
    }

    /**
     * Reads the existing index file once; a failed read is retried on the next use.
     */
    private void load() throws OicsCheckPointException
    {
        if (m_bLoaded)
            return;
        if (m_indexFile.exists())
        {
            Element root =
                OicsCheckPointSession.readDocument(m_indexFile, "CHECKPOINT_INDEX")
                    .getDocumentElement();
            NodeList sessions = root.getElementsByTagName("SESSION");
            for (int i = 0; i < sessions.getLength(); i++)
            {
                String file = ((Element) sessions.item(i)).getAttribute("FILE");
                if (file.length() > 0 && !m_vSessionFiles.contains(file))
                    m_vSessionFiles.addElement(file);
            }
        }
        m_bLoaded = true;
    }
}
