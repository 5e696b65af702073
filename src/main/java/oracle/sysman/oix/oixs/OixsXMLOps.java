package oracle.sysman.oix.oixs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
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
            // The factory's default parser, wrapped as a SAX1 Parser, neither validating nor
            // namespace-aware.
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
        // HandlerBase throws only on fatal errors; it ignores recoverable errors and warnings
        // unless the handler overrides them.
        parser.setErrorHandler(handler);
        InputStream in = new FileInputStream(sFile);
        try
        {
            parser.parse(new InputSource(in));
        }
        finally
        {
            // The stream is closed even when parsing fails.
            in.close();
        }
    }

    /**
     * The attribute, NAME="value", with a space before it; the characters XML reserves are
     * written as entities, and a null value as "".
     */
    public static String attr(String sName, String sValue)
    {
        // & is replaced first, so the entities added after it are not escaped again: a<b&c gives
        // a&lt;b&amp;c.
        String s = (sValue == null) ? "" : sValue.replace("&", "&amp;").replace("<", "&lt;")
            .replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
        return " " + sName + "=\"" + s + "\"";
    }

    /**
     * Writes the file, in UTF-8, creating its folder: the XML directive (standalone yes), the
     * header comments and the body.
     */
    public static void writeFile(String sFile, String sBody) throws IOException
    {
        File file = new File(sFile);
        // Taken from the absolute path so a bare file name still has a parent folder to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        String sNl = System.getProperty("line.separator");
        // UTF-8 is set explicitly instead of the platform default.
        Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try
        {
            // Only the directive and the header end with line.separator; the body is written as
            // given.
            w.write(MessageFormat.format(OixsXMLConstants.XML_DIRECTIVE, OixsXMLConstants.YES) + sNl
                    + OixsXMLConstants.HEADER + sNl + sBody);
        }
        finally
        {
            w.close();
        }
    }
}
