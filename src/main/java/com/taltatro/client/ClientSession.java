/*
 * Keeps the client's shared CORBA framework and workflow proxies, plus an inactivity clock, in
 * static state that every caller shares. Each getter first calls checkConnect, which runs reInit
 * once the idle limit has passed and throws when no framework proxy exists. It then fetches its
 * proxy lazily and calls checkTimeOut; if that reports expiry, the getter returns null. Expiry
 * checks and relogin prompts go to a replaceable event manager.
 */
package com.taltatro.client;

import com.taltatro.client.common.ClientLog4j;
import com.taltatro.client.common.interfaces.IAppEventManager;
import com.taltatro.client.common.objects.DefaultAppEventManager;
import com.taltatro.client.common.providers.ServiceProvider;
import com.taltatro.common.resource.CommonProperties;
import com.taltatro.corba.common.VCIError;
import com.taltatro.corba.framework.FrameworkServicePrx;
import com.taltatro.corba.workflow.WorkflowServicePrx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public class ClientSession {
	private static IAppEventManager _appEventMng = new DefaultAppEventManager();
	private static FrameworkServicePrx frameworkService = null;
	private static WorkflowServicePrx workflowService = null;
	
	private static Date loginTime = null;
	private static long min = 0;
	private static int betweenTime = 0;
	/**
	 * Timeout in minutes, compared with whole elapsed minutes in isExpired. It is read once at
	 * class load, so a missing or non-numeric property makes parseInt throw and class
	 * initialization fail.
	 */
	private static int loginovertime = Integer.parseInt(CommonProperties.getStringProperty("logon.loginovertime"));
	private static boolean timeOutFlag = false;
	private static ThreadLocal<SimpleDateFormat> sdfTheradLocal = new ThreadLocal<SimpleDateFormat>();
	private static SimpleDateFormat getSimpleDateFormate(){
		SimpleDateFormat sdf = sdfTheradLocal.get();
		if(sdf == null){
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
		return sdf;
	}
	public static boolean isTimeOutFlag() {
		return timeOutFlag;
	}

	public static void setTimeOutFlag(boolean timeOutFlag) {
		ClientSession.timeOutFlag = timeOutFlag;
	}
	private static boolean checkClientUITimeout=false;
	public static boolean isCheckClientUITimeout() {
		return checkClientUITimeout;
	}

	public static void setCheckClientUITimeout(boolean checkClientUITimeout) {
		ClientSession.checkClientUITimeout = checkClientUITimeout;
	}
	private static long latestConnectToCorbaServerTime = 0;
	private static Pattern numPtn = Pattern.compile("[0-9]+");
	/**
	 * Idle limit in milliseconds, default 72000000 (20 hours); signed, decimal or blank values
	 * fall back to it. latestConnectToCorbaServerTime starts at 0, so the first checkConnect
	 * always finds the limit passed and calls reInit.
	 */
	private static long corbaClientIdle = (CommonProperties.getStringProperty("corbaClientMaxIdle") == null || CommonProperties.getStringProperty("corbaClientMaxIdle").trim().length() == 0 || !numPtn.matcher(CommonProperties.getStringProperty("corbaClientMaxIdle").trim()).matches()) ? 72000000 : Long.parseLong(CommonProperties.getStringProperty("corbaClientMaxIdle").trim()); //客户端最大空闲时间，在该时间内如果未向服务端发起请求，则重置frameworkService和workflowService
	private static int maxTryNum = (CommonProperties.getStringProperty("corbaConnectMaxTryNum") == null || CommonProperties.getStringProperty("corbaConnectMaxTryNum").trim().length() == 0 || !numPtn.matcher(CommonProperties.getStringProperty("corbaConnectMaxTryNum").trim()).matches()) ? 5 : Integer.parseInt(CommonProperties.getStringProperty("corbaConnectMaxTryNum").trim());
	
	/**
	 * Tries up to maxTryNum times and stops at the first non-null framework proxy. Each attempt
	 * drops the cached workflow proxy so it is fetched again on the new connection, and stamps the
	 * time that checkConnect measures idleness from. A failed attempt clears both proxies.
	 */
	public static void reInit(){
		for(int i=0; i<maxTryNum; i++){
			try {
				frameworkService = ServiceProvider.getFrameService();
				setAllToNull(false);
				latestConnectToCorbaServerTime = System.currentTimeMillis();
				ClientLog4j.logger.info("执行第" + (i+1) + "次与平台服务之间的连接成功！");
				if(frameworkService != null){ 
					break; 
				}	
			} catch (Exception e) {
				ClientLog4j.logger.error("执行第" + (i+1) + "次与平台服务之间的连接时发生错误！", e);
				e.printStackTrace();				
				setAllToNull(true);
			}
		}
	}
	
	private static void setAllToNull(boolean resetFrameworkService){
		if(resetFrameworkService){
			frameworkService = null;
		}
		workflowService = null;
	}
	
	private static void checkConnect() throws VCIError{
		if((System.currentTimeMillis() - latestConnectToCorbaServerTime) >= corbaClientIdle){
			reInit();
		}
		
		if(frameworkService == null){ throw new VCIError("-10000", new String[0]); }
	}

	/**
	 * A null manager is allowed: checkExpired then returns false and relogin does nothing.
	 */
	public static void setAppEventManager(IAppEventManager eventMng)
	{
		_appEventMng = eventMng;
	}

	public static boolean checkExpired()
	{
		if (_appEventMng != null)
		{
			return _appEventMng.checkExpired();
		}
		return false;
	}

	public static void relogin()
	{
		if (_appEventMng != null)
		{
			_appEventMng.relogin();
		}
	}
	
	public static FrameworkServicePrx getFrameworkService()
			throws VCIError {
		try {
			checkConnect();
			if (frameworkService == null) {
				frameworkService = ServiceProvider.getFrameService();
			}
			checkTimeOut();
			return frameworkService; 
		} catch (VCIError ve) {
			throw ve;
		} catch (TimeoutException e) {
			return null;
		}
	}
	
	
	public static WorkflowServicePrx getWorkflowService()
			throws VCIError {
		try {
			checkConnect();
			if (workflowService == null) {
				workflowService = ServiceProvider.getWFService();
			}
			checkTimeOut();
			return workflowService;
		} catch (VCIError ve) {
			throw ve;
		} catch (TimeoutException e) {
			return null;
		}
	}

	
	/**
	 * Only runs when the UI timeout check is enabled; otherwise it returns false and leaves the
	 * flag alone. With loginovertime 30, 31 idle minutes gives 31 > 30, so loginTime is cleared
	 * and the result is true, while exactly 30 refreshes loginTime. After an expiry, loginTime is
	 * null and betweenTime is 0, so the next call is not expired and restarts the clock.
	 */
	public static boolean isExpired(){
		boolean res = false;
		if(!ClientSession.isCheckClientUITimeout()){
			return false;
		}
		if(loginTime !=null){
			min=(System.currentTimeMillis()-loginTime.getTime())/(1000*60);
			betweenTime = (int)min;
		}
		if(betweenTime > loginovertime){
			betweenTime = 0;
			loginTime = null;
			res = true;
		}else{
			setLoginTime();
			res = false;
		}	
		
		setTimeOutFlag(res);
		
		return res;
	}
	
	/**
	 * Formatting and then parsing cuts the current time to whole seconds; on a ParseException
	 * loginTime keeps its old value.
	 */
	private static void setLoginTime(){
		SimpleDateFormat sdf = getSimpleDateFormate();
		betweenTime = 0;
				try {
					loginTime = sdf.parse(sdf.format(new Date()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
	}
	
	//集合中所有的代理都从此处检查是否超时，如果超时返回一个异常
	private static void checkTimeOut() throws TimeoutException {
		boolean expired = isExpired();
		if(expired){
			throw new TimeoutException("超时未操作！");
		}else{
			// isExpired already refreshed loginTime when the check is enabled. When it is
			// disabled, isExpired returns early, so this call is what keeps the login time
			// current.
			setLoginTime();
		}
	}
}
