package oracle.sysman.oii.oiii;

/**
 * A home as an inventory file lists it, read from this or another node, with what has been read
 * of its own files.
 */
public class OiiiRemoteHome extends OiiiOracleHomeInfo
{
    /**
     * The home types: a home of the HOME_LIST (TYPE="O"), or any other.
     */
    public static final int ORACLE_HOME = 0;
    public static final int OTHER_HOME = 1;

    private boolean m_bHomePropsRead = false;
    private boolean m_bCompsRead = false;

    public OiiiRemoteHome(String sName, String sLocation, String sType, int iIndex)
    {
        super(sName, sLocation, sType, iIndex);
    }

    public int getHomeType()
    {
        return "O".equals(getType()) ? ORACLE_HOME : OTHER_HOME;
    }

    public boolean isHomePropsRead()
    {
        return m_bHomePropsRead;
    }

    public void setHomePropsRead(boolean bRead)
    {
        m_bHomePropsRead = bRead;
    }

    public boolean isCompsRead()
    {
        return m_bCompsRead;
    }

    public void setCompsRead(boolean bRead)
    {
        m_bCompsRead = bRead;
    }
}
