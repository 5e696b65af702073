package oracle.sysman.oii.oiif.oiifm;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * Error messages for the user.
 */
public class OiifmAlert
{
    /**
     * Shows the message in a modal error dialog and logs it; in silent mode or without a display
     * it goes to the console and the log.
     */
    public static void displayError(String sMsg)
    {
        // Without a display, JOptionPane throws HeadlessException, so the console is used instead
        // of a dialog.
        if (Boolean.getBoolean("oracle.installer.silent") || GraphicsEnvironment.isHeadless())
        {
            OiiolTextLogger.writeMessageToConsole(sMsg);
            return;
        }
        OiiolTextLogger.appendText(sMsg);
        JOptionPane.showMessageDialog(null, sMsg, "Error", JOptionPane.ERROR_MESSAGE);
    }
}
