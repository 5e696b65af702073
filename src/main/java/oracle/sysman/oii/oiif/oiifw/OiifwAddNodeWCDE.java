package oracle.sysman.oii.oiif.oiifw;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiic.OiicClusterInstallInfo;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiin.OiinNetOps;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterwareInfo;
import oracle.sysman.oii.oiip.oiipg.OiipgDetectCluster;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiis.OiisDlgInElem;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixUtilityOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Wizard step that adds nodes to an existing home. It fills the node variables used by the rest of
 * the chain and ends the wizard when nothing can be added.
 */
public class OiifwAddNodeWCDE extends OiifbWizChainDlgElem {
	
	/**
	 * For debugging only
	 */
	private static final boolean s_debug = false;

	private static final int s_debugCategory = 1024;

	private int m_nextInd;

	private String m_sLocalNode = null;

	private String[] m_nodeList = null;

	private String[] m_newNodes = null;

	private boolean m_bCRS = false;

	private boolean m_bVendorCW = false;

	private String m_oracleHome = null;

	private OiicSessionInterfaceManager m_interfaceManager;

	public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpAddNodePanel";

	/**
	 * nextInd is returned unchanged by getNext as the index of the following wizard element.
	 */
	public OiifwAddNodeWCDE(OiisVariableOwner vo, int nextInd) {

		super(vo);

		setWizPanelClassName(s_panelClass);

		setHelpKey("S_OIIFW_ADDNODE_WCDE");

		String sTitle = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_NODE_ADDITION_TITLE");

		setTitle(sTitle);

		m_nextInd = nextInd;
	}

	public void initialize() throws OiifbEndIterateException {

		OiiiInstallAreaControl oAreaControl = OiiiInstallAreaControl.getInstallAreaControl();

		OiiiInstallInventory oInventory = oAreaControl.getInstallInventory();

		String sErr = null;

		Hashtable cmdLine = null;
		
		// Any value other than "false" (ignoring case) selects the API installer's command line
		// table.
		if (System.getProperty("oracle.installer.ouiApiMode", "false").equalsIgnoreCase("false"))
		{
			cmdLine =  OiicInstaller.getOiicInstallerInstance().getCommandLineArgsTable();
		}
		else
		{
			cmdLine =  OiicAPIInstaller.getAPIInstallerInstance().getCommandLineArgsTable();
		}

		m_oracleHome = (String)m_varOwner.getVariable("ORACLE_HOME").getValue();

		OiiiOracleHomeInfo oInfo = oInventory.getHomeWithLocation(m_oracleHome);

		try {

			if (oInfo == null) {
				sErr =
					OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_OH_LOCATION_ERROR");
				throw new OiifbEndIterateException(sErr);
			}

			// Talking about ORACLE_HOME_NAME
			
			try {

				OiisVariable oHomeName = m_varOwner.getVariable("ORACLE_HOME_NAME");
				String sOracleHomeName = oInfo.getName();
				oHomeName.setValue(sOracleHomeName);

			} catch (OiisVarSettingException e) {
				OiiolTextLogger.appendException(e);
			} catch (OiifbCancelException ce) {
				OiiolTextLogger.appendException(ce);
			}
			
			try {
				OiipgOracleHomes.setupRegEntriesAndContext(m_varOwner, false);
			} catch (IOException e) {
				OiiolTextLogger.appendErrorText(e.getMessage());
			}

			if (oInfo.isCRSHome()) {
				m_bCRS = true;
			}

			/*
			 * If there are no nodes, an exception is thrown so that the wizard terminates
			 */

			Vector nodeList = oInfo.getNodeList();

			if (nodeList == null || nodeList.size() <= 0) {

				sErr =
					OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_NO_NODES_IN_INSTALLATION");
				throw new OiifbEndIterateException(sErr);

			}

			m_nodeList = OiixVectorOps.vect2StrArr(nodeList);

			// This needs m_bCRS and m_nodeList already set, because validateAddNode reads both. It
			// must also run before getNewNodes further down, since it fills the m_newNodes cache
			// on some paths.
			validateAddNode();

			OiipgDetectCluster detectCluster = OiipgDetectCluster.getDetectCluster();
			
			// Talking about LOCAL_NODE

			OiisVariable oLocalNodeVar = m_varOwner.getVariable("LOCAL_NODE");

			// The local node is taken, in order, from a user-set LOCAL_NODE, then the home's own
			// record, then cluster detection, then the first existing node. Each source is logged
			// under its own message.
			if (oLocalNodeVar.isValueSetByUser()) {

				m_sLocalNode = (String) oLocalNodeVar.getValue();

				OiiolTextLogger.appendText(
					OiixResourceBundle.getString(
						"oracle.sysman.oii.oiir.OiirRuntimeRes",
						"OIIFW1020",
						new String[] { m_sLocalNode }));

			} else {

				m_sLocalNode = oInfo.getLocalNode();

				// Fall back to the cluster detection when the home has no local node set

				if (m_sLocalNode == null) {

					m_sLocalNode = detectCluster.getLocalNodeName();

					if (m_sLocalNode == null) {
 
						// For the case it cannot be obtained from the detection, use the first on the list

						m_sLocalNode = m_nodeList.length > 0 ? m_nodeList[0] : null;

						OiiolTextLogger.appendText(
							OiixResourceBundle.getString(
								"oracle.sysman.oii.oiir.OiirRuntimeRes",
								"OIIFW1021",
								new String[] { m_sLocalNode }));
					}
					else {

						OiiolTextLogger.appendText(
							OiixResourceBundle.getString(
								"oracle.sysman.oii.oiir.OiirRuntimeRes",
								"OIIFW1024",
								new String[] { m_sLocalNode }));
					}
				}
				else {

					OiiolTextLogger.appendText(
						OiixResourceBundle.getString(
							"oracle.sysman.oii.oiir.OiirRuntimeRes",
							"OIIFW1025",
							new String[] { m_sLocalNode }));
				}

				// The systems API here allows the local node to be null, which it certainly shouldn't be

				if (m_sLocalNode != null) {
					try {

						oLocalNodeVar.setValue(m_sLocalNode);

					} catch (OiifbCancelException e) {
						OiiolTextLogger.appendException(e);
					} catch (OiisVarSettingException e) {
						OiiolTextLogger.appendException(e);
					}
				}
			}

			OiicClusterInstallInfo clusterInfo = OiicClusterInstallInfo.getClusterInstallInfo();
			// If the detection gives no cluster nodes, use the existing nodes plus CLUSTER_NEW_NODES when set by the user
			String[] clusterInfoList = detectCluster.getNodeNames();
		    // Detected cluster nodes take precedence. The union with user-given new nodes is only
		    // used when detection finds nothing.
		    if (clusterInfoList == null || clusterInfoList.length == 0)
						{
							OiisVariable clusterNewNodesVar  = m_varOwner.getVariable("CLUSTER_NEW_NODES");
							if (clusterNewNodesVar.isValueSetByUser())
							{
								String[] clusterNewNodes = (String[])clusterNewNodesVar.getValue();
								clusterInfoList = OiixFunctionOps.union(m_nodeList, clusterNewNodes);
							}
						}
   clusterInfo.setClusterNodes(clusterInfoList);
			// Passing null here is avoided, so the cluster info keeps whatever local node it
			// already had.
			if (m_sLocalNode != null) clusterInfo.setLocalNode(m_sLocalNode, true);

			// The variable that we actually want is the ones w/o the local node included

			String[] asExistingRemoteNodes =
				OiixFunctionOps.subtractStr(m_nodeList, m_sLocalNode, false);

			OiisVariable oExistingRemoteNodesVar = m_varOwner.getVariable("EXISTING_REMOTE_NODES");

			try {

				oExistingRemoteNodesVar.setValue(asExistingRemoteNodes);

			} catch (OiifbCancelException e) {
				OiiolTextLogger.appendException(e);
			} catch (OiisVarSettingException e) {
				OiiolTextLogger.appendException(e);
			}

			/*
			 * Pass the existing node names of this home to the panel
			 */

			addInElem(new OiisDlgInElem("ExistingClusterNodes", m_nodeList));

			boolean bEnableVirtualHostNameEntry =
				Boolean.valueOf(System.getProperty("oracle.installer.enableVirtualHostNameEntry", "true")).booleanValue();

			// Virtual host name entry is only offered for CRS homes
			if (m_bCRS && bEnableVirtualHostNameEntry)
				addInElem(new OiisDlgInElem("EnableVirtualHostNameEntry", OiixUtilityOps.booleanValueOf(bEnableVirtualHostNameEntry)));
			
			// Now we need to do the NEW_NODES logic
			
			String[] asRemoteNodes = null;
			OiisVariable oRemoteNodesVar = m_varOwner.getVariable("REMOTE_NODES");
			OiisVariable oClusterNewNodesVar = m_varOwner.getVariable("CLUSTER_NEW_NODES");

			// A user-given CLUSTER_NEW_NODES wins over the computed list and is copied into
			// REMOTE_NODES right away. The computed list only becomes the panel's default value.
			if (oClusterNewNodesVar.isValueSetByUser()) {

				// CLUSTER_NEW_NODES has already been provided by the user

				asRemoteNodes = (String[]) oClusterNewNodesVar.getValue();

				try {

					oRemoteNodesVar.setValue(asRemoteNodes);

				} catch (OiifbCancelException e) {
					OiiolTextLogger.appendException(e);
				} catch (OiisVarSettingException e) {
					OiiolTextLogger.appendException(e);
				}

			}
			else
			{
			  	asRemoteNodes = getNewNodes();
			}
			addInOutElem(new OiisDlgInOutElem("NewNodes", "CLUSTER_NEW_NODES", asRemoteNodes));

			if (m_bCRS) {
				String[] asNewPrivateNodes = null;
				// Private node names are only read when the cluster is not a TB cluster. Unset
				// lists become empty arrays rather than null.
				if(!OiipgDetectCluster.getDetectCluster().isTBCluster())
				{
				OiisVariable oClusterNewPrivateNodeNamesVar =m_varOwner.getVariable("CLUSTER_NEW_PRIVATE_NODE_NAMES" );
				if (oClusterNewPrivateNodeNamesVar.isValueSetByUser())
				{
					asNewPrivateNodes = (String[])oClusterNewPrivateNodeNamesVar.getValue();
				}
				else
				{
						 asNewPrivateNodes = new String[0];						
				}
				
				addInOutElem(new OiisDlgInOutElem("NewPrivateNodes", "CLUSTER_NEW_PRIVATE_NODE_NAMES", asNewPrivateNodes));
				}
					if (bEnableVirtualHostNameEntry) {
									String[] asNewVirtualHostNames = null;
								OiisVariable oClusterNewVirtualHostNamesVar =m_varOwner.getVariable("CLUSTER_NEW_VIRTUAL_HOSTNAMES" );
								
								if(oClusterNewVirtualHostNamesVar.isValueSetByUser())
								{
									asNewVirtualHostNames = (String[])oClusterNewVirtualHostNamesVar.getValue();
								}
								else
					 			{
						 		  asNewVirtualHostNames = new String[0];						
					 			}
								addInOutElem(new OiisDlgInOutElem("NewVirtualHostNames", "CLUSTER_NEW_VIRTUAL_HOSTNAMES", asNewVirtualHostNames));
					}
			}
		} catch (OiifbEndIterateException e) {
			OiifmAlert.displayError(e.getMessage());
			throw e;
		}

	}
	
	// Returns an array with the virtual hostnames for the list of hostnames passed to it.
	private String[] getVirtualHostNames(String[] asNodes)
	{
		String[] asVirtualHostNames;
		if(asNodes!=null)
		{
			asVirtualHostNames = new String[asNodes.length];
			OiipgDetectCluster oDetectCluster = OiipgDetectCluster.getDetectCluster();
			for (int i = 0; i < asNodes.length; i++)
			{
				/*
				 * If everything goes well, detectcluster will have all the info and
				 * give us the logical hostname if asNodes[i] is the public hostname and the same name
				 * if asNodes[i] is already the logical hostname. Likewise for the case of the private hostnames.
				 */
				asVirtualHostNames[i] = oDetectCluster.getVirtualHostName(asNodes[i]);
			}
			return asVirtualHostNames;
		}
		return null;
	}
	// Returns an array with the private hostnames for the list of hostnames passed to it.
	private String[] getPrivateNodeNames(String[] asNodes)
	{
		String[] asPrivateNodeNames;
		if(asNodes!=null)
		{
			asPrivateNodeNames = new String[asNodes.length];
			OiipgDetectCluster oDetectCluster = OiipgDetectCluster.getDetectCluster();
			for (int i = 0; i < asNodes.length; i++)
			{
				/*
				 * If everything goes well, detectcluster will have all the info and
				 * give us the private hostname if asNodes[i] is the public hostname or the same name
				 * if asNodes[i] is already the private hostname. Likewise for the case of the virtual hostnames.
				 */
				asPrivateNodeNames[i] = oDetectCluster.getPrivateNodeName(asNodes[i]);
			}
			return asPrivateNodeNames;
		}
		return null;
	}
	// Validate the VIP details for CRS homes and make sure there are nodes to add.

	public boolean validateAddNode() throws OiifbEndIterateException {

		boolean bValid = true;

		// Validate VIP details before checking if there are any nodes to be added.
		if(isCRSHome())
			validateVIPNodes();
		
		if (!doNewNodesExist()) {

			/*
			 * Exit wizard with exception
			 */

			String sErr =
				OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_NO_NODE_TO_ADD_ERROR");

			throw new OiifbEndIterateException(sErr);
		}

		return bValid;

	}

	public int getNext() {

		return m_nextInd;
	}

	public int doOperation(boolean bBack) throws OiifbEndIterateException {

		// The panel is run first, so CLUSTER_NEW_NODES now holds the user's final choice.
		int retval = super.doOperation(bBack);

		// On going into the wizard, we set REMOTE_NODES to be CLUSTER_NEW_NODES

		OiisVariable oRemoteNodesVar = m_varOwner.getVariable("REMOTE_NODES");
		OiisVariable oClusterNewNodesVar = m_varOwner.getVariable("CLUSTER_NEW_NODES");

		String[] asRemoteNodes = null;

		try {
			asRemoteNodes = (String[]) oClusterNewNodesVar.getValue();
			oRemoteNodesVar.setValue(asRemoteNodes);
			
		} catch (OiifbCancelException e) {
			OiiolTextLogger.appendException(e);
		} catch (OiisVarSettingException e) {
			OiiolTextLogger.appendException(e);
		}

		// Update the cluster install info with the new nodes

		OiicClusterInstallInfo.getClusterInstallInfo().addClusterNodes(asRemoteNodes);

		OiisVariable oClusterNodesVar = m_varOwner.getVariable("CLUSTER_NODES");
		
		// CLUSTER_NODES becomes the home's nodes followed by the new ones, with no duplicate
		// removal. Example: {"a","b"} plus {"c"} gives {"a","b","c"}.
		if (asRemoteNodes != null && asRemoteNodes.length > 0) {
			/*
			 * This is a standard array concatenation operation.
			 */
			String[] asClusterNodes =
				new String[m_nodeList.length + asRemoteNodes.length];
			System.arraycopy(m_nodeList, 0, asClusterNodes, 0, m_nodeList.length);
			System.arraycopy(asRemoteNodes, 0, asClusterNodes, m_nodeList.length, asRemoteNodes.length);

			try {

				oClusterNodesVar.setValue(asClusterNodes);

			} catch (OiifbCancelException e) {
				OiiolTextLogger.appendException(e);
			} catch (OiisVarSettingException e) {
				OiiolTextLogger.appendException(e);
			}

		} else {

			try {

				oClusterNodesVar.setValue(m_nodeList);

			} catch (OiifbCancelException e) {
				OiiolTextLogger.appendException(e);
			} catch (OiisVarSettingException e) {
				OiiolTextLogger.appendException(e);
			}
		}

		return retval;
	}

	public boolean onBack() {

		boolean bRet = super.onBack();
		// The shared cluster install info is only discarded when leaving the page backwards is
		// allowed, so going forward again rebuilds it.
		if (bRet) {
			OiicClusterInstallInfo.dispose();
		}
		return bRet;
	}

	/*
	 * Return the array of node names that are in the registry for this Oracle Home, as opposed
	 * to the new node names, which are in CLUSTER_NEW_NODES
	 */
	public String[] getClusterNodesForHome() {
		return m_nodeList;
	}

	public boolean isCRSHome() {
		return m_bCRS;
	}

	public boolean isVendorClusterware() {
		return m_bVendorCW;
	}

	// PRIVATE METHODS ==================================================================================================

	/**
	 * Test if new nodes exist. If they do, return true, if not, return false. If calling
	 * getNewNodes() is expensive, then it should be cached so that it can be used later.
	 */
	private boolean doNewNodesExist() {

		// This starts as true, so a CRS home counts as having new nodes unless vendor clusterware
		// reports more nodes than the home and none of them are new.
		boolean bExist = true;

		if (!m_bCRS) {
			// If CLUSTER_NEW_NODES is set by the user, new nodes exist
			OiisVariable clusterNewNodesVar = m_varOwner.getVariable("CLUSTER_NEW_NODES");
			// This returns early without calling computeNewNodes, so m_newNodes is not filled on
			// this path.
			if (clusterNewNodesVar.isValueSetByUser())
				return true;
			// Get the list of nodes from detectcluster
			OiipgDetectCluster detectCluster = OiipgDetectCluster.getDetectCluster();
			if (detectCluster.isClusterMode()) {
				String[] clusterList = detectCluster.getNodeNames();
				String[] newNodes = computeNewNodes(clusterList);
				if (newNodes == null || newNodes.length == 0) {
					bExist = false;
				}
			} else {
				bExist = false;
			}

		} else {

			OiipgClusterwareInfo clsInfo = OiipgClusterwareInfo.getClusterwareInfo();
			
			if (clsInfo.isVendorClusterwarePresent()) {

				String[] vendorCWNodes = clsInfo.getVendorClusterwareNodes();
				if (vendorCWNodes != null && vendorCWNodes.length > 0) {
					// Vendor nodes are only compared when they outnumber the home's nodes. An
					// equal or smaller vendor list leaves bExist true and m_bVendorCW false.
					if (vendorCWNodes.length > m_nodeList.length) {
						/*
						 * arrays differ; determine the difference in arrays and set the flag
						 * accordingly before returning true
						 */
						String[] newNodes = computeNewNodes(vendorCWNodes);

						if (newNodes == null || newNodes.length == 0) {
							bExist = false;
						} else {
							// increased number of nodes from CW are discovered
							// but are not in the CRS configuration
							m_bVendorCW = true;
							bExist = true;
						}
					}
				}
			}
		}

		return bExist;
	}

	/**
	 * Compute the array of new nodes from all cluster nodes as :
	 * NEW_NODE = ALL_NODE - EXISTING_REMOTE_NODE
	 * @return array of new nodes
	 */
	private String[] computeNewNodes(String[] clusterList) {

		Vector vNewNodes = new Vector();
		boolean bMatch = false;

		// Nothing is added unless both lists are non-empty, so an empty cluster list or empty home
		// node list always yields an empty array, never null. Names are compared ignoring case,
		// and bMatch is reset after every outer pass so one match cannot carry into the next name.
		// Example: m_nodeList {"a","b"} and clusterList {"A","c","c"} give {"c","c"}, since
		// duplicates in clusterList are kept.
		if (clusterList != null && clusterList.length > 0 && m_nodeList != null && m_nodeList.length > 0) {
			for (int j = 0; j < clusterList.length; j++) {
				for (int i = 0; i < m_nodeList.length; i++) {

					if (m_nodeList[i].equalsIgnoreCase(clusterList[j])) {
						// match found

						bMatch = true;
					}
				}
				if (!bMatch)
				{
					// no match, add the clusterList element to the new node array

					vNewNodes.add(clusterList[j]);
				}
				bMatch = false;
			}
		}
		// Convert vector to array

		m_newNodes = OiixVectorOps.vect2StrArr(vNewNodes);

		return m_newNodes;
	}

	/**
	 * Get the array of new nodes as :
	 * NEW_NODE = ALL_NODE - EXISTING_REMOTE_NODE
	 */
	public String[] getNewNodes() {
		
		// This is only the value left by the last computeNewNodes call. It stays null when that
		// method never ran, for example when CLUSTER_NEW_NODES was set by the user on a non-CRS
		// home, or on a CRS home without more vendor clusterware nodes.
		return m_newNodes;
	}

	/**
	 * Should the WCDE be displayed ? 
	 */
	public boolean showStatus() {

		OiicClusterInstallInfo clusterInfo = OiicClusterInstallInfo.getClusterInstallInfo();

		// We display this dialog if the OiicClusterInstallInfo instance is not available

		return !clusterInfo.isAvailable();
	}
	
	/**
		 * This method validates the virtual hostnames for the newly added nodes.
		 * The virtual hostnames are read from the variable CLUSTER_NEW_VIRTUAL_HOSTNAMES,
		 * the new nodes from the variable CLUSTER_NEW_NODES.
		 * 
		 * If a DHCP server is not configured, both lists must be given, must have the same length,
		 * and every virtual hostname must be resolvable.
		 */
		private void validateVIPNodes() throws OiifbEndIterateException
		{
			OiipgDetectCluster oDetectCluster = OiipgDetectCluster.getDetectCluster();
			String sHostName, sHostAddress, sErr;
		    String[] asVirtualHostNames = (String[])m_varOwner.getVarValue("CLUSTER_NEW_VIRTUAL_HOSTNAMES");
		    String[] asNewHostNames = (String[])m_varOwner.getVarValue("CLUSTER_NEW_NODES");
		    
		    	/*
		    	 * if we are in manual IP mode (no DHCP server configured), then make sure that valid virtual hostnames are entered by the user 
		    	 * and that for every new node, there is corresponding virtual hostname.
		    	 */
		        if(!oDetectCluster.isDHCPServerConfigured())
		        {
		        	// Without DHCP, both lists must be non-empty and the same length. Each virtual
		        	// name must then resolve, and the first one that does not ends the wizard.
		        	if(asVirtualHostNames!=null && asNewHostNames!=null && asVirtualHostNames.length>0 && asNewHostNames.length>0)
		        	{
		        		if(asVirtualHostNames.length==asNewHostNames.length)
		        		{
		        			int virtualNamesLength = asVirtualHostNames.length;
		        			for (int i = 0; i < virtualNamesLength; i++)
		        			{
		    					sHostName = asVirtualHostNames[i];
		    					sHostAddress =  OiinNetOps.getNetOps().ping(sHostName);
		    	                    
		    					//Check for valid Host address
		    					if (sHostAddress == null)
		    					{
		    						sErr = OiixResourceBundle.getString(	
		    													"oracle.sysman.oii.oiir.OiirRuntimeRes",
		    													"S_HOSTNAME_ERROR_CANNOT_LOOKUP_2");
		    						throw new OiifbEndIterateException(sErr);                                                
		    					}
		        			}
		        		}
		        		else
		        		{
		        			sErr = OiixResourceBundle.getString(	
		    								"oracle.sysman.oii.oiir.OiirRuntimeRes",	
		    								"S_VIRTUAL_HOST_NAME_NOT_EQUAL_TO_NEW_NODE");
		    				throw new OiifbEndIterateException(sErr);
		        		}
		        	}
		        	else
		        	{
						 sErr = OiixResourceBundle.getString(	
													"oracle.sysman.oii.oiir.OiirRuntimeRes",	
													"S_VIRTUAL_HOST_NAME_NOT_PASSED_IN_NONDHCP");
						throw new OiifbEndIterateException(sErr);
		        	}

		        }

		    }
}
