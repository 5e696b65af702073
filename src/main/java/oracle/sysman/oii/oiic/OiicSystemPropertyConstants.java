/*
 * Gathers, in one interface, the string keys under which the installer keeps its settings as Java
 * system properties, so callers read and write them through named constants instead of repeating
 * literals. Most keys share the prefix oracle.installer., but several do not, and two constant
 * names share one key. Each field is a compile-time constant, so the Java compiler copies its
 * value into every class that uses it. Changing a value here therefore reaches those classes only
 * after they are recompiled, and a setting passed under the old key text is no longer matched.
 */
package oracle.sysman.oii.oiic;

public interface OiicSystemPropertyConstants {
  /**
   * Fields of an interface are implicitly public, static and final, so the modifiers written here
   * add nothing. Every constant is readable from any class, and a class that implements the
   * interface can use the names without qualification.
   */
  static final String ADD_LANGS = "oracle.installer.addLangs";
  static final String ADD_NODE = "oracle.installer.addNode";
  /**
   * System property names are case-sensitive, so the upper-case segment in this key, and in
   * ORACLE_HOME and ORACLE_HOME_NAME, must be given exactly as written, as in
   * -Doracle.installer.APPLTOP=value.
   */
  static final String APPLTOP = "oracle.installer.APPLTOP";
  static final String APPLTOP_NAME = "oracle.installer.APPLTOP_NAME";
  static final String ATTACH_HOME = "oracle.installer.attachHome";
  static final String ATTACH_SUITE = "oracle.installer.attachSuite";
  static final String INSTALL_ADDON = "oracle.installer.installaddons";
  static final String ADDON_LOC = "oracle.installer.addonLoc";
  static final String REMOVE_HOME = "oracle.installer.removeHome";
  static final String UPDATE_NODE_LIST = "oracle.installer.updateNodeList";
  /**
   * OiicUpdateHomeDeps sets this key, together with SILENT, to "true" through
   * System.getProperties() in both of its constructors.
   */
  static final String UPDATE_HOME_DEPS = "oracle.installer.updateHomeDeps";
  static final String BOOTSTRAP = "oracle.installer.bootstrap";
  static final String CLEAN_UP_ON_EXIT = "oracle.installer.cleanUpOnExit";
  static final String CLONE = "oracle.installer.clone";
  static final String CLUSTER_ENABLED = "oracle.installer.clusterEnabled";
  static final String CLUSTER_LIST = "oracle.installer.clusterlist";
  static final String CLUSTER_SWITCH = "oracle.installer.clusterSwitch";
  static final String COMPATIBILITY = "oracle.installer.compatibility";
  static final String CONFIG = "oracle.installer.config";
  static final String CONSOLE = "oracle.installer.console";
  static final String COPY = "oracle.installer.copy";
  static final String COPY_THREADS = "oracle.installer.copythreads";
  static final String CRS_LOCATION = "oracle.installer.crsLocation";
  static final String DEBUG = "oracle.installer.debug";
  static final String DEFAULT_HOME_NAME = "oracle.installer.defaultHomeName";
  static final String DEINSTALL = "oracle.installer.deinstall";
  static final String DESTINATION_FILE = "oracle.installer.destinationFile";
  static final String DYNAMIC_LOAD_PREREQ_RETRY = "oracle.installer.dynamicLoadOnPrereqRetry";
  static final String ENTRY_POINT = "oracle.installer.entryPoint";
  static final String EXEC_LOC = "oracle.installer.exec_location";
  static final String EXIT_CONFIG_LOC = "oracle.installer.exit_config_loc";
  static final String EXIT_ON_PREREQ_FAILURE = "oracle.installer.exitOnPrereqFailure";
  static final String EXIT_ON_VAR_VALIDATION_FAILURE = "oracle.installer.exitOnVarValidationFailure";
  static final String FORCE = "oracle.installer.force";
  static final String INSTALL_DIR_LOC = "oracle.installer.installDirLoc";
  /**
   * Key segments mix underscores (inventory_location, jre_loc, log_loc) and camel case (invPtrLoc,
   * installDirLoc). Lookups match the exact spelling, so a key cannot be rewritten in the other
   * style without losing settings supplied under the old text.
   */
  static final String INVENTORY_LOCATION = "oracle.installer.inventory_location";
  static final String FORCE_CLONE = "oracle.installer.forceClone";
  /**
   * This is one of the keys outside the oracle.installer. prefix. A search for that prefix alone
   * also misses CCR_PREERQ_VALUE, the two oracle.install. keys, line.separator and
   * DO_NOT_UPDATE_ORACLE_HOME_PROPERTIES.
   */
  static final String FORM_CLUSTER = "oracle.srvm.formCluster";
  static final String HELP = "oracle.installer.help";
  /**
   * A -D option must match the key text, not the constant name, and here the key text reads
   * ignorePatchConflicts.
   */
  static final String IGNORE_PATH_CONFLICTS = "oracle.installer.ignorePatchConflicts";
  static final String INSTALL_PROPS = "oracle.installer.installprops";
  static final String INSTALL_ADDCOMPS = "oracle.installer.installAdditionalComponents";
  /**
   * The key for this constant is oracle.installer.logFilePath, and no part of the constant name
   * appears in it.
   */
  static final String INVOKING_NODE_FILE_PATH = "oracle.installer.logFilePath";
  static final String INVOKING_NODE_NAME = "oracle.installer.invokingNodeName";
  static final String INVPTRLOC = "oracle.installer.invPtrLoc";
  static final String JRE_LOC = "oracle.installer.jre_loc";
  static final String LIB_LOC = "oracle.installer.lib_loc";
  static final String LIBRARY_LOC = "oracle.installer.library_loc";
  static final String LOCAL = "oracle.installer.local";
  static final String REMOTE_INVOCATION = "oracle.installer.remoteInvocation";
  static final String LOG_LEVEL = "oracle.installer.logLevel";
  static final String LOG_LOC = "oracle.installer.log_loc";
  static final String MONITOR_FILE = "oracle.installer.monitorFile";
  static final String NATIVE_LIB_DIR = "oracle.installer.NatLibDir";
  static final String NLS_ENABLED = "oracle.installer.nlsEnabled";
  static final String NO_LINK = "oracle.installer.noLink";
  static final String ONE_CLICK = "oracle.installer.oneclick";
  static final String ORACLE_HOME = "oracle.installer.ORACLE_HOME";
  static final String ORACLE_HOME_NAME = "oracle.installer.ORACLE_HOME_NAME";
  static final String OUI_LOC = "oracle.installer.oui_loc";
  static final String PAUSE_BW_DEINSTALL_PHASES = "oracle.installer.pauseBetweenDeinstallPhases";
  static final String PARAM_FILE = "oracle.installer.paramFile";
  static final String PLATFORM = "oracle.installer.platform";
  static final String PUT_TIMESTAMP = "oracle.installer.putTimestamp";
  static final String PREREQ_CONFIG_LOC = "oracle.installer.prereqConfigLoc";
  static final String PREREQ_ENTRY_PT = "oracle.installer.prereqEntryPoint";
  static final String PREREQ_LOG_LOC = "oracle.installer.prereqLogLoc";
  /**
   * PREREQ_CONFIG_LOC and PREREQ_CONFIG_LOCATION hold the same string, so both names read and
   * write one property. Changing either value alone would turn them into two separate keys.
   */
  static final String PREREQ_CONFIG_LOCATION = "oracle.installer.prereqConfigLoc";
  static final String PRINT_DISK_USAGE = "oracle.installer.printdiskusage";
  static final String PRINT_MEMORY = "oracle.installer.printmemory";
  static final String PRINT_TIME = "oracle.installer.printtime";
  static final String PRINT_TIME_VERBOSE = "oracle.installer.printtimeverbose";
  /**
   * These keys differ from the JDK's standard http.proxyHost and http.proxyPort, so the JDK's own
   * networking does not read them.
   */
  static final String PROXY_HOST = "oracle.installer.proxyHost";
  static final String PROXY_PORT = "oracle.installer.proxyPort";
  static final String RECORD = "oracle.installer.record";
  static final String REMOTE_ACTIONS = "oracle.installer.remoteActions";
  static final String REMOVE_ALL_ONE_OFFS = "oracle.installer.removeAllOneoffs";
  static final String REPEAT = "oracle.installer.repeat";
  static final String RESPONSE_FILE = "oracle.installer.responseFile";
  static final String PATCHSETBUGLIST_FILE = "oracle.installer.patchsetBugListFile";
  static final String VERIFY_BUGLIST = "oracle.installer.verifybuglist";
  static final String SCRATCH_PATH = "oracle.installer.scratchPath";
  static final String SESSION_TYPE = "oracle.installer.sessionType";
  static final String SHIPHOME_PROPERTIES_FILE = "oracle.installer.shprops";
  static final String SHIPHOME_SUMMARY_FILE = "oracle.installer.shsummary";
  static final String SHOW_LOAD_PROGRESS = "oracle.installer.showLoadProgress";
  static final String SHOW_VARIABLES = "oracle.installer.showVariables";
  static final String SILENT = "oracle.installer.silent";
  static final String SOURCE_LOC = "oracle.installer.sourceLoc";
  static final String SOURCE_TYPE = "oracle.installer.sourceType";
  static final String SPLASH = "oracle.installer.splash";
  static final String SPLASH_IMAGE = "oracle.installer.splashimage";
  static final String STACK_TRACE_LINES = "oracle.installer.stackTraceLines";
  static final String STARTUP_LOC = "oracle.installer.startup_location";
  static final String SUMMARY_EXPAND_NODES = "oracle.installer.summary_expand_nodes";
  static final String SUPPRESSED_SOURCE = "oracle.installer.suppressedSource";
  static final String TIMESTAMP = "oracle.installer.timestamp";
  static final String UNIX_VERSION = "oracle.installer.unixVersion";
  static final String WAIT = "oracle.installer.wait";
  static final String WELCOME = "oracle.installer.welcome";
  /**
   * The three timeout keys share the prefix oracle.installer.timeout., which keeps them together
   * when properties are listed or filtered by prefix.
   */
  static final String S_PUBLIC_NODE_TIMEOUT = "oracle.installer.timeout.publicnode";
  static final String S_PRIVATE_NODE_TIMEOUT = "oracle.installer.timeout.privatenode";
  static final String S_VIRTUAL_HOSTNAME_TIMEOUT = "oracle.installer.timeout.virtualhostname";
  /**
   * line.separator is the standard Java system property that the JVM sets to the platform line
   * terminator, such as \n on Unix-like systems and \r\n on Windows.
   */
  static final String S_LINE_SEPARATOR = "line.separator";
  static final String CLUSTERWARE = "oracle.installer.clusterware";
  static final String S_ENABLE_ROLLING_UPGRADE = "oracle.installer.enableRollingUpgrade";
  static final String S_SHOW_CLUSTER_SOFTWARE_VERSION = "oracle.installer.showClusterSoftwareVersion";
  static final String S_SHOW_NODE_SEL_PAGE_FOR_SINGLE_INSTANCE = "oracle.installer.alwaysShowNodeSelPageOnClusterSystems";
  static final String S_ENABLE_CLUSTER_SUPPORT = "oracle.installer.enableClusterSupport";
  static final String COMPS_DEINSTALL = "oracle.installer.compsdeinstall";
  static final String REMOVE_ALL_FILES = "oracle.installer.removeallfiles";
  static final String S_ENABLE_VIRTUAL_HOSTNAME_ENTRY = "oracle.installer.enableVirtualHostNameEntry";
  /**
   * The five rootaddnode keys share the prefix oracle.installer.rootaddnode. and differ only in
   * the last segment: source, destn, vars, value_vars and delimiter.
   */
  static final String S_ADDNODE_INSTANTIATE_SCRIPT_SRC = "oracle.installer.rootaddnode.source";
  static final String S_ADDNODE_INSTANTIATE_SCRIPT_DESTN = "oracle.installer.rootaddnode.destn";
  static final String S_ADDNODE_INSTANTIATE_SCRIPT_VARS = "oracle.installer.rootaddnode.vars";
  static final String S_ADDNODE_INSTANTIATE_SCRIPT_VALUE_VARS = "oracle.installer.rootaddnode.value_vars";
  static final String S_ADDNODE_INSTANTIATE_SCRIPT_DELIMITER = "oracle.installer.rootaddnode.delimiter";
  /**
   * The two exclude-file-list keys differ only in the addnode versus install segment, so a value
   * set under one key is not seen under the other.
   */
  static final String S_ADDNODE_EXCLUDE_FILE_LIST_FILE = "oracle.installer.addnode.excludeFileListFile";
  static final String S_INSTALL_EXCLUDE_FILE_LIST_FILE = "oracle.installer.install.excludeFileListFile";
  static final String S_CFS_HOME = "oracle.installer.cfs";
  static final String WARNING_ON_REMOVE_FILES = "oracle.installer.warningonremovefiles";
  static final String GLOBALCONTEXT_XML = "oracle.installer.globalcontextxml";
  /**
   * As with every system property, the value is stored as a String, so the number it carries must
   * be parsed by whatever code reads it.
   */
  static final String MINIMUM_PROGRESS_SLEEP_INTERVAL = "oracle.installer.progress.minSleepIntervalMillis";
  static final String PROGRESS_COMPUTOR_CLASS = "oracle.installer.progress.progressComputorClass";
  static final String ESTIMATED_REMOTE_FILE_COPY_TIME_IN_MILLIS = "oracle.installer.remote.fileCopyTimeEstimate";
  static final String ESTIMATED_REMOTE_FILE_COPY_TIME_NODE_FACTOR = "oracle.installer.remote.fileCopyTimeEstimateNodeFactor";
  static final String INSTALL_SHOWPRODUCTNAME = "oracle.installer.install.showproductname";
  static final String INSTALL_SHOWPRODUCTVERSION = "oracle.installer.install.showproductversion";
  static final String INSTALL_SHOWINSTALLEDPRODUCTS = "oracle.installer.install.showinstalledproducts";
  static final String OH_ADMIN_ACL = "oracle.installer.oh_admin_acl";
  static final String HOME_PERMISSION_CHECK = "oracle.installer.homepermissioncheck";
  static final String SILENT_VARIABLE_VALIDATION = "oracle.installer.silentVariableValidation";
  static final String NO_GUI = "oracle.installer.noGUI";
  static final String RAC_FILES_LOC = "oracle.installer.racFilesLoc";
  static final String ROOTSH_BACKUP = "oracle.installer.rootshbackup";
  static final String ROOTSH_CUMULATIVE = "oracle.installer.rootshcumulative";
  static final String NUM_NODES_TO_DISPLAY = "oracle.installer.numNodesToDisplayOnAlert";
  static final String ORACLE_HOME_NO_ADMIN_PERMISSIONS = "oracle.installer.oracleHomeNoAdminPermissions";
  static final String DETACH_ONLY = "oracle.installer.detachOnly";
  static final String BACKGROUND = "oracle.installer.background";
  static final String APPEND_CONFIGTOOL_COMMANDS = "oracle.installer.appendConfigCommands";
  static final String FIXUP_ENABLE = "oracle.installer.fixUpEnable";
  static final String LOG_CONFIG_TOOL_ARGS = "oracle.installer.logConfigArgs";
  /**
   * The OUI_API_ constants follow no single key pattern. ouiApiMode, ouiApiSaveGlobalContext and
   * ouiApiChainInstall carry ouiApi, while noCopy, noSetup and autoConfigureVIP do not, so
   * searching the key text for ouiApi misses those three.
   */
  static final String OUI_API_EXEC = "oracle.installer.ouiApiMode";
  static final String OUI_API_SAVE_GLOBAL_CONTEXT = "oracle.installer.ouiApiSaveGlobalContext";
  static final String OUI_API_IS_CHAIN_INSTALL = "oracle.installer.ouiApiChainInstall";
  static final String OUI_API_NO_COPY = "oracle.installer.noCopy";
  static final String OUI_API_NO_SETUP = "oracle.installer.noSetup";
  static final String OUI_SUPPRESS_PRECOPY_SCRIPT = "oracle.installer.suppressPreCopyScript";
  static final String OUI_GLOBALVAR_XML = "oracle.installer.globalvarxml";
  static final String OUI_SAVE_INVENTORY_OUTSIDE_INSTALL = "oracle.installer.saveInventoryOutsideInstall";
  static final String MAKEFLAGS = "oracle.installer.makeflags";
  static final String FASTCOPY = "oracle.installer.fastcopy";
  static final String BACKUP_INVENTORY = "oracle.installer.backupInventory";
  static final String SUPPORT_BINARY_INVENTORY = "oracle.installer.supportBinaryInventory";
  static final String DELETION_FILE = "oracle.installer.deletionFileList";
  static final String EXECUTE_REMOTE_PREREQS = "oracle.installer.executeRemotePrereqs";
  static final String CONTINUE_ON_ALL_CHECKS_PASS = "oracle.installer.continueOnAllChecksPass";
  static final String MANDATORY_SETUP = "oracle.installer.mandatorySetup";
  static final String OUI_API_ADDNODE_AUTO_VIP = "oracle.installer.autoConfigureVIP";
  static final String EXIT_ON_REGISTER_FOR_MAKE_FAILURE = "oracle.installer.exitOnMakeFailure";
  static final String HANDLE_EXIT_ON_REGISTER_FOR_MAKE_FAILURE = "oracle.installer.handleExitForRegisterForMake";
  static final String ACCEPT_UNTRUSTED_CERTIFICATES = "oracle.installer.acceptUntrustedCertificates";
  static final String REINSTALL_SESSION = "oracle.installer.reinstallsession";
  static final String RELOAD_CONFIG_SECURE_VARS = "oracle.installer.reloadConfigSecureVars";
  static final String FONT = "oracle.installer.font";
  /**
   * EXPLICIT_LIB_EXTNS and EXPLICIT_LIB_PERMS use the capitalised segments LibExtns and LibPerms,
   * while EXPLICIT_LIB_PERMS_FLAG uses explicitLibPerms. Since lookups are case-sensitive, these
   * are three separate properties.
   */
  static final String EXPLICIT_LIB_EXTNS = "oracle.installer.LibExtns";
  static final String EXPLICIT_LIB_PERMS = "oracle.installer.LibPerms";
  static final String EXPLICIT_LIB_PERMS_FLAG = "oracle.installer.explicitLibPerms";
  static final String ADDL_UTIL_CONTINUE_ONERR = "oracle.installer.additionaltool_continue_onerror";
  static final String USE_EXISTING_INVENTORY = "oracle.installer.useExistingInventory";
  static final String INSTALL_UPDATES = "oracle.installer.installUpdates";
  static final String INSTALL_UPDATES_LOCATION = "oracle.installer.downloadLocation";
  static final String HTTP_RETRY_COUNT = "oracle.installer.httpRetryCount";
  static final String HTTP_RETRY_INTERVAL = "oracle.installer.httpRetryInterval";
  static final String CREATE_LINK_BACKUP = "oracle.installer.createLinkBackup";
  static final String INSTANTIATE_ENCODING = "oracle.installer.instantiate.defaultEncoding";
  static final String INSTANTIATE_USE_ENCODING = "oracle.installer.instantiate.useEncoding";
  static final String UPDATE_INSTALL_TIME = "oracle.installer.updateInstallTime";
  static final String ORACLE_HOME_PLUGIN = "oracle.installer.processOracleHomePlugin";
  static final String IGNORE_SHARED_INVENTORY = "oracle.installer.ignoreSharedInventory";
  static final String IGNORE_DISK_LABEL = "oracle.installer.ignoreDiskLabel";
  static final String CUSTOM_INVENTORY = "oracle.installer.custom_inventory";
  static final String INCLUDE_COLLECTOR_FOR_COMPONENTS = "oracle.installer.includeCollectorForComps";
  static final String CCR_PREERQ_VALUE = "oracle.sysman.ccrinstall";
  static final String BROWSERS_LIST_SUPPORTED = "oracle.installer.supportedBrowsers";
  static final String OCM_DISABLE_SHARED_HOME_CHECK = "oracle.installer.disableSharedHomeCheckForOCM";
  static final String OCM_DISABLE_REPEATER_CONFIG = "oracle.installer.disableOCMConfigurationWithRepeater";
  /**
   * These two keys begin with oracle.install. without the trailing "er", unlike FORCE_DEINSTALL
   * just below, so the prefix must be copied exactly.
   */
  static final String CUSTOM_DEINSTALL_COMMAND = "oracle.install.customdeinstallcommand";
  static final String CUSTOM_DEINSTALL = "oracle.install.customizedeinstall";
  static final String FORCE_DEINSTALL = "oracle.installer.forceDeinstall";
  /**
   * The three msvcredist_ keys share one prefix joined by underscores, in the same style as
   * JRE_LOC and LIB_LOC.
   */
  static final String MSVCREDIST_LOC = "oracle.installer.msvcredist_loc";
  static final String MSVCREDIST_FLAGS = "oracle.installer.msvcredist_flags";
  static final String MSVCREDIST_INSTALL = "oracle.installer.msvcredist_install";
  static final String POST_COPY_SCRIPT_SUPPRESS = "oracle.installer.suppressPostCopyScript";
  static final String SILENT_LOGS = "oracle.installer.silentLogs";
  /**
   * This key has no dotted prefix, and its text equals the constant's own name, which makes it the
   * only entry where the name and the key coincide.
   */
  static final String DO_NOT_UPDATE_ORACLE_HOME_PROPERTIES = "DO_NOT_UPDATE_ORACLE_HOME_PROPERTIES";
}
