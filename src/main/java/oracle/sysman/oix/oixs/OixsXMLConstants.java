/*
 * Shared string constants for writing XML file headers: declaration templates with
 * MessageFormat-style placeholders, encoding names, and fixed comment blocks placed before the
 * document content.
 */
package oracle.sysman.oix.oixs;

public interface OixsXMLConstants
{

    /**
     * The {0} placeholder takes YES or NO for the standalone attribute.
     */
    public static final String XML_DIRECTIVE = "<?xml version=\"1.0\" standalone=\"{0}\" ?>";
    public static final String YES = "yes";
    public static final String NO = "no";
    /**
     * Here {0} takes an encoding name such as UTF_8, and {1} takes YES or NO.
     */
    public static final String XML_DIRECTIVE_EX = "<?xml version=\"1.0\" encoding=\"{0}\" standalone=\"{1}\"?>";
    public static final String US_ASCII = "US-ASCII";
    public static final String ISO_8859_1 = "ISO-8859-1";
	public static final String UTF_8 = "UTF-8";
	public static final String UTF_16 = "UTF-16";
    /**
     * The line separator comes from the system property when the interface is initialized, so the
     * output matches the host platform.
     */
    public static final String COPYRIGHT = "<!-- Copyright (c) 1999, 2013, Oracle and/or its affiliates." + System.getProperty("line.separator") + "All rights reserved. -->" + System.getProperty("line.separator");
    public static final String HEADER = COPYRIGHT + "<!-- Do not modify the contents of this file by hand. -->";
    /**
     * The {0,number,####} pattern prints the number without grouping, so 2013 becomes "2013" and
     * not "2,013".
     */
    public static final String COPYRIGHT_EX = "<!-- Copyright (c) {0,number,####} Oracle Corporation. All Rights Reserved. -->";
    /**
     * Unlike HEADER, this text must still go through formatting to fill its placeholder.
     */
    public static final String HEADER_EX = COPYRIGHT_EX + System.getProperty("line.separator") + "<!-- Do not modify the contents of this file by hand. -->";
}
