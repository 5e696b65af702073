package oracle.sysman.oii.oiis;

/**
 * A value a wizard element hands to its panel to edit; the edited value goes to the variable.
 */
public class OiisDlgInOutElem extends OiisDlgInElem
{
    private String m_sVarName;

    public OiisDlgInOutElem(String sName, String sVarName, Object value)
    {
        super(sName, value);
        // sVarName names the variable the edit goes to; sName stays the element's own name.
        m_sVarName = sVarName;
    }

    public String getVarName()
    {
        return m_sVarName;
    }
}
