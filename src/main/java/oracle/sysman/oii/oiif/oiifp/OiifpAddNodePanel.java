/*
 * Builds a panel over a caller's Hashtable, with a read-only list of the existing nodes on top and
 * a text field for new nodes below. The field starts as the table's current new nodes joined with
 * ", ". After that, a document listener parses the text again on every edit and puts the result
 * back in the same table. Whoever passed the table can read the latest nodes from it once the
 * dialog closes, so the panel needs no commit step.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Panel of the add node step: shows the nodes of the home ("ExistingClusterNodes") and edits the
 * new nodes ("NewNodes"), written back to the table as a String[] on every edit.
 */
public class OiifpAddNodePanel extends JPanel
{
    private Hashtable m_values;
    private JTextField m_newNodesField;

    public OiifpAddNodePanel(Hashtable values)
    {
        super(new BorderLayout(0, 5));
        // Kept so that storeNewNodes writes into the caller's own table.
        m_values = values;

        String[] asExisting = (String[])values.get("ExistingClusterNodes");
        // A missing entry gives an empty list rather than a null array.
        JList existingList = new JList(asExisting == null ? new String[0] : asExisting);
        existingList.setVisibleRowCount(6);
        JPanel top = new JPanel(new BorderLayout(0, 2));
        top.add(new JLabel("Nodes of this home:"), BorderLayout.NORTH);
        top.add(new JScrollPane(existingList), BorderLayout.CENTER);
        add(top, BorderLayout.CENTER);

        String[] asNew = (String[])values.get("NewNodes");
        StringBuffer sb = new StringBuffer();
        // The null check in the condition lets a missing entry leave the field empty; e.g. {"a",
        // "b"} becomes "a, b".
        for (int i = 0; asNew != null && i < asNew.length; i++)
        {
            if (i > 0)
                sb.append(", ");
            sb.append(asNew[i]);
        }
        m_newNodesField = new JTextField(sb.toString(), 30);
        // The listener is added after the field is seeded, so the table keeps its original entry
        // until the first edit; from then on each keystroke rewrites it.
        m_newNodesField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                storeNewNodes();
            }

            public void removeUpdate(DocumentEvent e)
            {
                storeNewNodes();
            }

            public void changedUpdate(DocumentEvent e)
            {
                storeNewNodes();
            }
        });
        JPanel bottom = new JPanel(new BorderLayout(0, 2));
        bottom.add(new JLabel("New nodes (comma separated):"), BorderLayout.NORTH);
        bottom.add(m_newNodesField, BorderLayout.CENTER);
        add(bottom, BorderLayout.SOUTH);
    }

    /**
     * Writes the field's names, trimmed and without blanks, to the table under "NewNodes".
     */
    private void storeNewNodes()
    {
        Vector vNodes = new Vector();
        // Blank pieces are dropped: " a, ,b " gives {"a", "b"}, and an empty field gives a
        // zero-length array, never null.
        StringTokenizer st = new StringTokenizer(m_newNodesField.getText(), ",");
        while (st.hasMoreTokens())
        {
            String sNode = st.nextToken().trim();
            if (sNode.length() > 0)
                vNodes.addElement(sNode);
        }
        String[] asNodes = new String[vNodes.size()];
        vNodes.copyInto(asNodes);
        m_values.put("NewNodes", asNodes);
    }
}
