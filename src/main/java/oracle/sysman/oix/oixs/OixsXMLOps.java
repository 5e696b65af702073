package oracle.sysman.oix.oixs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.text.MessageFormat;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.HandlerBase;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

public class OixsXMLOps
{
    /**
     * A SAX1 parser from the JDK.
     */
    public static Parser createSAXParser() throws SAXException
    {
        try
        {
            return SAXParserFactory.newInstance().newSAXParser().getParser();
        }
        catch (ParserConfigurationException e)
        {
            throw new SAXException(e);
        }
    }

    /**
     * Parses the file with the handler.
     */
    public static void parse(String sFile, HandlerBase handler) throws IOException, SAXException
    {
        Parser parser = createSAXParser();
        parser.setDocumentHandler(handler);
        parser.setErrorHandler(handler);
        InputStream in = new FileInputStream(sFile);
        try
        {
            parser.parse(new InputSource(in));
        }
        finally
        {
            in.close();
        }
    }

    /**
     * The text with the characters that XML reserves written as entities; null gives "".
     */
    public static String escapeXML(String s)
    {
        if (s == null)
            return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Writes the XML directive (standalone yes) and the header comments.
     */
    public static void writeHeader(Writer w) throws IOException
    {
        String sNl = System.getProperty("line.separator");
        w.write(MessageFormat.format(OixsXMLConstants.XML_DIRECTIVE, OixsXMLConstants.YES) + sNl);
        w.write(OixsXMLConstants.HEADER + sNl);
    }
}
