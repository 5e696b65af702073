package oracle.sysman.oii.oiif.oiifb;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisDlgInElem;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariableOwner;

/**
 * A wizard step: a panel, created by class name, that shows the in elements and edits the in-out
 * elements, whose values then go to their variables.
 */
public class OiifbWizChainDlgElem
{
    protected OiisVariableOwner m_varOwner;

    private String m_sWizPanelClassName = null;
    private String m_sHelpKey = null;
    private String m_sTitle = null;
    private Vector m_vInElems = new Vector();
    private Vector m_vInOutElems = new Vector();

    public OiifbWizChainDlgElem(OiisVariableOwner vo)
    {
        m_varOwner = vo;
    }

    /**
     * The panel class; it needs a public constructor taking a java.util.Hashtable.
     */
    public void setWizPanelClassName(String sClassName)
    {
        m_sWizPanelClassName = sClassName;
    }

    public void setHelpKey(String sHelpKey)
    {
        m_sHelpKey = sHelpKey;
    }

    public void setTitle(String sTitle)
    {
        m_sTitle = sTitle;
    }

    /**
     * Adds a value the panel only shows.
     */
    public void addInElem(OiisDlgInElem elem)
    {
        m_vInElems.addElement(elem);
    }

    /**
     * Adds a value the panel edits; the edited value goes to the element's variable.
     */
    public void addInOutElem(OiisDlgInOutElem elem)
    {
        m_vInOutElems.addElement(elem);
    }

    /**
     * Prepares the step; does nothing here.
     */
    public void initialize() throws OiifbEndIterateException
    {
    }

    /**
     * The index of the following element; -1 here.
     */
    public int getNext()
    {
        return -1;
    }

    /**
     * Whether going back from this step is allowed.
     */
    public boolean onBack()
    {
        return true;
    }

    /**
     * Whether the step is to be shown.
     */
    public boolean showStatus()
    {
        return true;
    }

    /**
     * Runs the step: in silent mode the in-out values go straight to their variables, otherwise
     * the panel is shown in a modal OK/Cancel dialog. Cancel ends the chain.
     */
    public int doOperation(boolean bBack) throws OiifbEndIterateException
    {
        // Boolean.getBoolean reads the system property oracle.installer.silent, and only the value
        // "true", in any case, turns silent mode on.
        if (Boolean.getBoolean("oracle.installer.silent"))
        {
            for (int i = 0; i < m_vInOutElems.size(); i++)
            {
                OiisDlgInOutElem elem = (OiisDlgInOutElem)m_vInOutElems.elementAt(i);
                // No panel is made in silent mode, so each in-out element's own value is set, even
                // a null one.
                setVarValue(elem.getVarName(), elem.getValue());
            }
            return 0;
        }

        // The table is the panel's only input and output: the panel is built from it, and the
        // edited values are read back from it under each element's name.
        Hashtable values = new Hashtable();
        putValues(values, m_vInElems);
        // In-out elements go in after the in elements, so an in-out element with the same name as
        // an in element overwrites its entry.
        putValues(values, m_vInOutElems);

        Component panel;
        try
        {
            // The class needs a public constructor taking exactly a Hashtable; a null or unknown
            // class name also ends the chain through the catch below.
            panel = (Component)Class.forName(m_sWizPanelClassName)
                .getConstructor(new Class[] { Hashtable.class })
                .newInstance(new Object[] { values });
        }
        catch (InvocationTargetException e)
        {
            // The constructor itself threw, so the message names its cause rather than the
            // reflection wrapper.
            OiiolTextLogger.appendException(e);
            throw new OiifbEndIterateException("The panel " + m_sWizPanelClassName
                + " could not be created: " + e.getTargetException());
        }
        catch (Exception e)
        {
            OiiolTextLogger.appendException(e);
            throw new OiifbEndIterateException("The panel " + m_sWizPanelClassName
                + " could not be created: " + e);
        }

        int iAnswer = JOptionPane.showConfirmDialog(null, panel, m_sTitle,
                                                    JOptionPane.OK_CANCEL_OPTION,
                                                    JOptionPane.PLAIN_MESSAGE);
        // Anything but OK, closing the window included, ends the chain with every variable left
        // unchanged.
        if (iAnswer != JOptionPane.OK_OPTION)
            throw new OiifbEndIterateException("The user cancelled the session.");

        for (int i = 0; i < m_vInOutElems.size(); i++)
        {
            OiisDlgInOutElem elem = (OiisDlgInOutElem)m_vInOutElems.elementAt(i);
            // The value is looked up by element name, not variable name; a name the panel left
            // without an entry gives null.
            setVarValue(elem.getVarName(), values.get(elem.getName()));
        }
        return 0;
    }

    /**
     * Puts the name and value of each element with a value into the table.
     */
    private static void putValues(Hashtable values, Vector vElems)
    {
        for (int i = 0; i < vElems.size(); i++)
        {
            OiisDlgInElem elem = (OiisDlgInElem)vElems.elementAt(i);
            // Hashtable refuses null values, so elements without a value get no entry.
            if (elem.getValue() != null)
                values.put(elem.getName(), elem.getValue());
        }
    }

    /**
     * Sets the variable; a refused value is logged.
     */
    private void setVarValue(String sVarName, Object value)
    {
        try
        {
            // A refused value is only logged: the step still returns 0 and the chain goes on.
            m_varOwner.getVariable(sVarName).setValue(value);
        }
        catch (OiisVarSettingException e)
        {
            OiiolTextLogger.appendException(e);
        }
        catch (OiifbCancelException e)
        {
            OiiolTextLogger.appendException(e);
        }
    }
}
