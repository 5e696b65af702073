/*
 * Holds one component's name, version and install time as plain strings, as the comps.xml handler
 * reads them; the inventory writes the time back into comps.xml on save.
 */
package oracle.sysman.oii.oiii;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A component installed in a home, as its comps.xml lists it.
 */
public class OiiiInstallCompInvEntry
{
    private String m_sName;
    private String m_sVersion;
    private String m_sInstallTime;

    public OiiiInstallCompInvEntry(String sName, String sVersion, String sInstallTime)
    {
        m_sName = sName;
        m_sVersion = sVersion;
        m_sInstallTime = sInstallTime;
    }

    public String getName()
    {
        return m_sName;
    }

    public String getVersion()
    {
        return m_sVersion;
    }

    public String getInstallTime()
    {
        return m_sInstallTime;
    }

    public void setInstallTime(Date installTime)
    {
        // Locale.ENGLISH fixes the month abbreviation whatever the default locale is; the zone is
        // the default time zone's short name.
        m_sInstallTime = new SimpleDateFormat("yyyy.MMM.dd HH:mm:ss z", Locale.ENGLISH).format(installTime);
    }
}
