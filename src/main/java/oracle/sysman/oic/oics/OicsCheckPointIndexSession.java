/*
 * Tracks which session files belong to one module's index, stored at
 * LOCATION/checkpoints/MODULE/index.xml. The list is loaded lazily from the index's SESSION
 * elements and grows as initCheckPointSession opens files. saveIndexSession writes the whole list
 * back, and OiicExitOps calls it at exit for each registered index.
 */
package oracle.sysman.oic.oics;

import java.io.File;
import java.util.Vector;

import oracle.sysman.oix.oixs.OixsXMLOps;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The session files opened for one module at one location, listed in
 * LOCATION/checkpoints/MODULE/index.xml with those an earlier run listed.
 */
class OicsCheckPointIndexSession implements OicsICheckPointIndexSession
{
    private String m_sModule;
    private String m_sIndexFile;
    /**
     * Null means not loaded yet; getSessionFiles fills it once, and later calls reuse the same
     * vector.
     */
    private Vector m_vSessionFiles = null;

    OicsCheckPointIndexSession(String sLocation, String sModule)
    {
        m_sModule = sModule;
        m_sIndexFile = new File(new File(new File(sLocation, "checkpoints"), sModule), "index.xml").getPath();
    }

    /**
     * The listed session files, with those of the index file read on first use.
     */
    private Vector getSessionFiles() throws OicsCheckPointException
    {
        if (m_vSessionFiles == null)
        {
            Vector vFiles = new Vector();
            // A missing index file is not an error: the list starts empty, as on a first run.
            if (new File(m_sIndexFile).exists())
            {
                NodeList sessions = OicsCheckPointSession.readElements(m_sIndexFile, "SESSION");
                for (int i = 0; i < sessions.getLength(); i++)
                    vFiles.add(((Element)sessions.item(i)).getAttribute("FILE"));
            }
            m_vSessionFiles = vFiles;
        }
        return m_vSessionFiles;
    }

    public OicsICheckPointSession initCheckPointSession(String sSessionFile)
        throws OicsCheckPointException
    {
        // The session is built before its file is recorded, so a session file that fails to parse
        // throws and never reaches the index.
        OicsCheckPointSession cps = new OicsCheckPointSession(sSessionFile);
        // The contains check keeps each file name once, so reopening the same session adds no
        // duplicate SESSION entry.
        if (!getSessionFiles().contains(sSessionFile))
            getSessionFiles().add(sSessionFile);
        return cps;
    }

    public void saveIndexSession() throws OicsCheckPointException
    {
        String sNl = System.getProperty("line.separator");
        StringBuffer sb = new StringBuffer("<CHECKPOINT_INDEX" + OixsXMLOps.attr("MODULE", m_sModule)
                                           + ">" + sNl);
        // Files read from the earlier index are written along with new ones, so old entries
        // survive the rewrite.
        for (int i = 0; i < getSessionFiles().size(); i++)
            sb.append("<SESSION" + OixsXMLOps.attr("FILE", (String)getSessionFiles().elementAt(i))
                      + "/>" + sNl);
        OicsCheckPointSession.writeFile(m_sIndexFile, sb.append("</CHECKPOINT_INDEX>" + sNl).toString());
    }
}
