/*
 * Records dependency links between Oracle homes in the install inventory, taken from the session
 * variable HOME_DEPENDENCY_LIST, where each entry names two home locations separated by a colon. A
 * single instance is created lazily, and both constructors switch on the UPDATE_HOME_DEPS and
 * SILENT system properties for the whole JVM. performValidations ends the process with exit code
 * -1 if the list is absent or if an entry does not split into exactly two parts. doOperation
 * resolves each location, marks each home dirty and asks the inventory to link each pair. It then
 * saves the inventory and sets exit code 0 only when every link succeeded.
 */
package oracle.sysman.oii.oiic;

import java.io.IOException;
import java.util.Properties;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiMissingDependeeException;
import oracle.sysman.oii.oiii.OiiiMultipleSOHException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterException;
import oracle.sysman.oii.oiis.OiisVarSettingException;

  /**
   * <p>Title: UpdateHomeDeps</p>
   * <p>Description: Establishes dependencies between Oracle Homes</p>
   */

  public class OiicUpdateHomeDeps
    extends OiicBaseInventoryApp
  {
    /**
     * The first getOiicUpdateHomeDepsInstance call fills this field, and every later call returns
     * the same object.
     */
    private static OiicUpdateHomeDeps s_OiicUpdateHomeDeps = null;
	private final static String appName = "oui";
    /**
     * Holds the entries read from HOME_DEPENDENCY_LIST by the latest doOperation call, each
     * expected in the form "location:location".
     */
    private String []m_hDeps;

    /**
     * The flags go into the JVM-wide System properties, so any later System.getProperty lookup for
     * them anywhere in the process returns "true".
     */
    private OiicUpdateHomeDeps() {
	  super(appName);
	  Properties props = System.getProperties();
	  props.put(OiicSystemPropertyConstants.UPDATE_HOME_DEPS, "true");
	  props.put(OiicSystemPropertyConstants.SILENT, "true");
	}

     private OiicUpdateHomeDeps(String appName)
     {
       super(appName);
       Properties props = System.getProperties();
       props.put(OiicSystemPropertyConstants.UPDATE_HOME_DEPS, "true");
       props.put(OiicSystemPropertyConstants.SILENT, "true");
     }

     public static OiicUpdateHomeDeps getOiicUpdateHomeDepsInstance()
    {
      if (s_OiicUpdateHomeDeps == null)
      {
        s_OiicUpdateHomeDeps = new OiicUpdateHomeDeps();
      }

      return (s_OiicUpdateHomeDeps);
    }

    /**
     * Only marks the home dependencies of the given home as dirty;
     * oContext and bSharedHome are ignored.
     * @param homeInfo
     * @param oContext
     * @param bSharedHome
     * @throws OiisVarSettingException
     * @throws OiifbCancelException
     * @throws OiipgClusterException
     */
    protected void updateOHProperties(OiiiOracleHomeInfo homeInfo,
                                      OiicSessionContext oContext,
                                      boolean bSharedHome)
                throws OiisVarSettingException,
                OiifbCancelException, OiipgClusterException
    {

      homeInfo.updateDirtyFlags(8192L);
    }

    protected String getLogPrefix()
    {
      return "UpdateHomeDeps";
    }


    /**
     * Records each "home:home" pair of HOME_DEPENDENCY_LIST as a dependency
     * in the inventory and saves it.
     * @param iac
     * @param oContext
     * @throws OiiiMultipleSOHException
     * @throws OiiiMissingDependeeException
     * @throws IOException
     * @throws Exception
     * @throws OiifbCancelException
     * @throws OiisVarSettingException
     * @throws OiipgClusterException
     */
    public void doOperation(OiiiInstallAreaControl iac,
                            OiicSessionContext oContext) throws
      OiiiMultipleSOHException,
      OiiiMissingDependeeException, IOException, Exception,
        OiifbCancelException, OiisVarSettingException,
        OiipgClusterException
    {
      boolean allSuccess = true;
      String invLoc = (String) oContext.getVarValue("INVENTORY_LOCATION");
      OiiiInstallInventory instinv = iac.getInstallInventory();
      m_hDeps =(String [])oContext.getVarValue("HOME_DEPENDENCY_LIST");
      int iSize = (m_hDeps == null)? 0 : m_hDeps.length;
      try
      {
	for (int i = 0; i < iSize; ++i)
	{
	  String depRelation = m_hDeps[i];
	  // The split happens at every colon. "/u01/a:/u01/b" gives two parts, but a location that
	  // itself contains a colon yields more parts, and each part is looked up separately.
	  String [] homes = depRelation.split("\\:");
	  for(int j=0;j<homes.length; ++j)
	  {
	    OiiiOracleHomeInfo homeInfo = instinv.getHomeWithLocation(homes[j]);
	    if (homeInfo == null)
	    {
	      OiiolTextLogger.writeMessageToConsole("Home with location " + homes[j] + " is not found");
	      OiicExitCode.setExitCode(-1);
	      // Returns at once with exit code -1, before saveInstallInventory runs, so pairs already
	      // linked in this call are not saved by it.
	      return;
	    }
	    boolean bSharedHome = isSharedHome(homeInfo.getLocation(),
		this.m_sLocalNode);
	    updateOHProperties(homeInfo, oContext, bSharedHome);
	  }
	  // Only the first two parts are used, so this relies on performValidations having rejected
	  // other shapes. An entry with a single part would throw ArrayIndexOutOfBoundsException here.
	  boolean isUpdated = instinv.updateHomeDeps(homes[0], homes[1]);
	  // A failed link is reported but the loop goes on, so later pairs are still tried and the
	  // exit code stays -1.
	  if (isUpdated==false)
	  {
	    OiiolTextLogger.writeMessageToConsole("A dependency relation could not be established between " + homes[0] + " and " + homes[1]);
	    OiicExitCode.setExitCode(-1);
	    allSuccess=false;
	  }
	}
	// The inventory is saved even when some links failed, so the links that did succeed persist.
	iac.saveInstallInventory(null);
	if (allSuccess==true)
	  OiicExitCode.setExitCode(0);

      }
      catch (IOException ex)
      {
	// The message is logged and the exception rethrown unchanged; the exit code is not set here.
	String msg = ex.getMessage();
	OiiolTextLogger.appendText(msg);
	throw ex;
      }
    }

    /**
     * Exits the process if HOME_DEPENDENCY_LIST is missing or an entry is
     * not a pair of homes separated by ":".
     * @param oContext
     */
    public  void performValidations(OiicSessionContext oContext){
      String [] hDepsList =(String [])oContext.getVarValue("HOME_DEPENDENCY_LIST");
      if (hDepsList == null){
	OiiolTextLogger.writeMessageToConsole("HOME_DEPENDENCY_LIST variable is missing");
	OiicExitCode.setExitCode(-1);
	System.exit(OiicExitCode.getExitCode());
      }

      if (hDepsList != null){
	for (int i = 0; i < hDepsList.length; ++i)
	{
	  String depRelation = hDepsList[i];
	  // split drops trailing empty strings, so "a:" gives one part and is rejected, while ":b"
	  // gives ["", "b"] and passes this check.
	  String [] homes = depRelation.split("\\:");
	  if(homes==null || homes.length!=2){
	    OiiolTextLogger.writeMessageToConsole("HOME_DEPENDENCY_LIST variable is of incorrect format.Please specify a dependee relation separated by a \":\"");
	    OiicExitCode.setExitCode(-1);
	    System.exit(OiicExitCode.getExitCode());
	  }
	}
      }
    }

    /**
     * Entry point for UpdateHomeDeps.
     *
     */
    public static void main(String[] args)
    {
      // Testing the level first avoids building the trace message when tracing is off.
      if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        OiiolTextLogger.appendText("Entering OiicUpdateHomeDeps.main()",
                                   OiiolTextLogger.LOG_TRACE);
      OiicUpdateHomeDeps oUpdateHomeDeps = OiicUpdateHomeDeps.getOiicUpdateHomeDepsInstance();
      oUpdateHomeDeps.main_helper(args);
    }
  }
