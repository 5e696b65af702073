package oracle.sysman.oii.oiii;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.xml.sax.SAXException;

/**
 * Finds the central inventory of this machine, loads it and saves it. Its location is the
 * property oracle.installer.inventory_location when set, else the inventory_loc line of the
 * inventory pointer file (-invPtrLoc, else /etc/oraInst.loc).
 */
public class OiiiInstallAreaControl
{
    private static final String DEFAULT_INV_PTR = "/etc/oraInst.loc";

    /**
     * One instance per JVM, made on the first call.
     */
    private static OiiiInstallAreaControl s_areaControl = null;
    private OiiiInstallInventory m_inventory = null;

    public static OiiiInstallAreaControl getInstallAreaControl()
    {
        if (s_areaControl == null)
            s_areaControl = new OiiiInstallAreaControl();
        return s_areaControl;
    }

    /**
     * The inventory pointer file: -invPtrLoc when given, else the default one.
     */
    public static String getInvPtrLoc()
    {
        return System.getProperty("oracle.installer.invPtrLoc", DEFAULT_INV_PTR);
    }

    /**
     * The inventory_loc value of a pointer file, null when the file or the line is missing.
     */
    public static String readInvPtr(String sPtrFile) throws IOException
    {
        // A missing pointer file is not an error here; getInventoryLocation turns the null into an
        // IOException.
        if (!new File(sPtrFile).exists())
            return null;
        BufferedReader reader = new BufferedReader(new FileReader(sPtrFile));
        try
        {
            for (String sLine = reader.readLine(); sLine != null; sLine = reader.readLine())
            {
                sLine = sLine.trim();
                // The key must be followed directly by '='. "  inventory_loc= /u01/oraInventory "
                // gives "/u01/oraInventory", and only the first such line counts.
                if (sLine.startsWith("inventory_loc="))
                    return sLine.substring("inventory_loc=".length()).trim();
            }
            return null;
        }
        finally
        {
            // Closed on every path, the early return included.
            reader.close();
        }
    }

    /**
     * The central inventory's location; an IOException when none is known.
     */
    public String getInventoryLocation() throws IOException
    {
        // When set, the property wins and the pointer file is not read at all.
        String sLoc = System.getProperty("oracle.installer.inventory_location");
        if (sLoc == null)
            sLoc = readInvPtr(getInvPtrLoc());
        if (sLoc == null)
            throw new IOException("No inventory location is given, and the inventory pointer "
                                  + getInvPtrLoc() + " names none.");
        return sLoc;
    }

    /**
     * The central inventory, read on the first call.
     */
    public OiiiInstallInventory getInstallInventory()
    {
        // A failed read leaves m_inventory null, so the next call tries again.
        if (m_inventory == null)
        {
            try
            {
                m_inventory = new OiiiInstallInventory(getInventoryLocation());
            }
            catch (IOException e)
            {
                // Rethrown unchecked with the original cause kept.
                throw new IllegalStateException(e.getMessage(), e);
            }
            catch (SAXException e)
            {
                throw new IllegalStateException("The inventory cannot be read: " + e.getMessage(), e);
            }
        }
        return m_inventory;
    }

    /**
     * Saves the inventory; null saves the one loaded.
     */
    public void saveInstallInventory(OiiiInstallInventory inventory) throws IOException
    {
        ((inventory != null) ? inventory : getInstallInventory()).save();
    }
}
