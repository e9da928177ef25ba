/*
 * Hands out Ice proxies for the remote framework, log, OMD, business-object factory, object query,
 * portal, workflow and volume services, each fetched over the network once and then cached. Every
 * public static getter goes through getInstance, which builds one shared provider whose
 * constructor creates a ClientProxyUtility and initializes its communicator. Each private Impl
 * method returns its cached proxy if it has one. Otherwise it looks the object up by a
 * ServiceNames name and REP constant, narrows it with checkedCast and stores the result. A failed
 * lookup is logged and leaves the field null, so the next call tries again, while the public
 * getter prints a message and returns null.
 */
package com.taltatro.client.common.providers;

import com.taltatro.client.mw.ClientProxyUtility;
import com.taltatro.common.ServiceNames;
import com.taltatro.common.log.ServerWithLog4j;
import com.taltatro.common.util.IceProxyUtility;
import com.taltatro.corba.bofactory.BOFactoryServicePrx;
import com.taltatro.corba.framework.FrameworkServicePrx;
import com.taltatro.corba.log.LogServicePrx;
import com.taltatro.corba.omd.OMDServicePrx;
import com.taltatro.corba.portal.PortalServicePrx;
import com.taltatro.corba.query.ObjectQueryServicePrx;
import com.taltatro.corba.volume.VolumeServicePrx;
import com.taltatro.corba.workflow.WorkflowServicePrx;
import com.zeroc.Ice.ObjectPrx;

/**
 * <p/>
 * Title:ServiceProvider
 * <p/>
 * <p/>
 * Description:CorbaService的提供者，服务提供者，可以访问Frame Service和OMDService
 * <p/>
 */
@SuppressWarnings("unused")
public class ServiceProvider {
    /**
     * Shared instance, created by the first call to getInstance and reused for the life of the
     * class.
     */
    private static ServiceProvider _provider = null;
    /**
     * Utility that all lookups go through; InitIceUtil sets it once and the same communicator then
     * serves every service proxy.
     */
    private IceProxyUtility _proxyUtil = null;

    /**
     * The first call runs the constructor and so starts the Ice communicator, which means the
     * first service request of any kind pays that setup cost.
     */
    private static ServiceProvider getInstance() {
        if (_provider == null) {
            _provider = new ServiceProvider();
        }
        return _provider;
    }

    /**
     * 获取FrameService远程对象
     *
     * @return 服务对象
     */
    public static FrameworkServicePrx getFrameService() {
        // A failed lookup gives null here instead of an exception, and the message goes only to
        // standard output, so callers must check the result before use.
        FrameworkServicePrx service = getInstance().getFrameServiceImpl();
        if (service == null) {
            String error = "获取 Frame Service 服务异常";
            System.out.println(error);
        }
        return service;
    }

    /**
     * 获取LogService服务远程对象
     *
     * @return 服务对象
     */
    public static LogServicePrx getLogService() {
        LogServicePrx service = getInstance().getLogServiceImpl();
        if (service == null) {
            String error = "获取 Log Service 服务异常";
            System.out.println(error);
        }
        return service;
    }

    /**
     * 获取OMDService服务远程对象
     *
     * @return 服务对象
     */
    public static OMDServicePrx getOMDService() {
        OMDServicePrx service = getInstance().getOMDServiceImpl();
        if (service == null) {
            String error = "获取 OMDService 服务异常";
            System.out.println(error);
        }
        return service;
    }

    /**
     * 获取BOFactoryService服务远程对象
     *
     * @return 服务对象
     */
    public static BOFactoryServicePrx getBOFService() {
        BOFactoryServicePrx service = getInstance().getBOFServiceImpl();
        if (service == null) {
            String error = "获取 BOFactoryService 服务异常";
            System.out.println(error);
        }
        return service;
    }

    /**
     * 获取BOQueryService服务远程对象
     *
     * @return 服务对象
     */
    public static ObjectQueryServicePrx getOQService() {
        ObjectQueryServicePrx service = getInstance().getBOQueryServiceImpl();
        if (service == null) {
            String error = "获取 QTService 服务异常";
            System.out.println(error);
        }
        return service;
    }

    /**
     * 获取PortalService服务远程对象
     *
     * @return 服务对象
     */
    public static PortalServicePrx getUIService() {
        PortalServicePrx service = getInstance().getUIServiceImpl();
        if (service == null) {
            String error = "获取 PortalService 服务异常";
            System.out.println(error);
        }
        return service;
    }

    /**
     * 获取WorkflowService服务远程对象
     *
     * @return 服务对象
     */
    public static WorkflowServicePrx getWFService() {
        WorkflowServicePrx service = getInstance().getWFServiceImpl();
        if (service == null) {
            String error = "获取 WorkflowService 服务异常";
            System.out.println(error);
        }
        return service;
    }

    /**
     * 获取VolumeService服务对象实例
     *
     * @param vol vol的Id（当前未使用，总是返回默认vol的服务）
     * @return VolumeService服务实例
     */
    public static VolumeServicePrx getVolumeService(String vol) {
        // The vol argument is passed on but not used by the Impl method, so getVolumeService("a")
        // followed by getVolumeService("b") returns the same proxy both times.
        VolumeServicePrx service = getInstance().getVolumeServiceImpl(vol);
        if (service == null) {
            String error = "获取 VolumeService 服务异常";
            System.out.println(error);
        }
        return service;
    }

    /**
     * 初始化proxy
     */
    private ServiceProvider() {
        // Communicator setup happens here, so any failure in it surfaces as an exception from the
        // first static getter.
        this.InitIceUtil();
    }

    // 初始化Ice
    private void InitIceUtil() {
        // Makes repeated calls a no-op once the utility exists, so the Impl methods can call this
        // freely without creating a second communicator.
        if (this._proxyUtil != null) {
            return;
        }
        this._proxyUtil = new ClientProxyUtility();
        // An empty argument array is passed, so no command-line settings reach the communicator
        // from here.
        this._proxyUtil.InitCommunicator(new String[0]);
    }

    /**
     * Cached framework proxy; it stays null until a lookup and cast succeed, and once set it is
     * never cleared.
     */
    private FrameworkServicePrx _frameService = null;

    private FrameworkServicePrx getFrameServiceImpl() {
        try {
            // On a cache hit no network call is made, and the proxy is returned even if the remote
            // server has since gone away.
            if (this._frameService != null) {
                return this._frameService;
            }

            // The constructor normally has already set the utility; this check keeps the lookup
            // from failing on a null utility if it has not.
            if (_proxyUtil == null) {
                this.InitIceUtil();
            }

            // The service is found by its name plus the matching REP constant from ServiceNames;
            // each Impl method uses its own pair.
            ObjectPrx prx = _proxyUtil.getObjectByName(ServiceNames.FRAMESERVICE, ServiceNames.FRAMESERVICEREP);
            // Under Ice rules checkedCast contacts the object to confirm its type and yields null
            // if it is of another type, so the field can stay null without any exception.
            this._frameService = FrameworkServicePrx.checkedCast(prx);
        } catch (Exception e) {
            // Any failure, such as a communication error, is only logged; control falls through to
            // return the field, which is still null on a first failed attempt.
            ServerWithLog4j.logger.error(e);
        }
        return this._frameService;
    }

    private LogServicePrx _logService = null;

    /**
     * Follows the same cache, lazy-initialize, look up and cast steps as the framework service,
     * using the log service constants.
     */
    private LogServicePrx getLogServiceImpl() {
        try {
            if (this._logService != null)
                return this._logService;

            if (_proxyUtil == null) {
                this.InitIceUtil();
            }

            ObjectPrx prx = _proxyUtil.getObjectByName(ServiceNames.LOGSERVICE, ServiceNames.LOGSERVICEREP);
            this._logService = LogServicePrx.checkedCast(prx);
        } catch (Exception e) {
            // A null result here lets the next getLogService call retry the lookup.
            ServerWithLog4j.logger.error(e);
        }
        return this._logService;
    }

    private BOFactoryServicePrx _bofService = null;

    /**
     * Retries the lookup on every call until a cast succeeds, then serves the cached proxy.
     */
    private BOFactoryServicePrx getBOFServiceImpl() {
        try {
            if (this._bofService != null) {
                return this._bofService;
            }

            if (_proxyUtil == null) {
                this.InitIceUtil();
            }

            // Lookup and cast are combined, so a null from checkedCast goes straight into the
            // cache field and the next call tries again.
            this._bofService = BOFactoryServicePrx.checkedCast(_proxyUtil.getObjectByName(ServiceNames.BOFSERVICE, ServiceNames.BOFSERVICEREP));
        } catch (Exception e) {
            ServerWithLog4j.logger.error(e);
        }
        return this._bofService;
    }

    private ObjectQueryServicePrx _oqService = null;

    /**
     * Backs getOQService; it uses the OQ constants, not names built from the method name.
     */
    private ObjectQueryServicePrx getBOQueryServiceImpl() {
        try {
            if (this._oqService != null) {
                return this._oqService;
            }

            if (_proxyUtil == null) {
                this.InitIceUtil();
            }

            this._oqService = ObjectQueryServicePrx.checkedCast(_proxyUtil.getObjectByName(ServiceNames.OQSERVICE, ServiceNames.OQSERVICEREP));
        } catch (Exception e) {
            ServerWithLog4j.logger.error(e);
        }
        return this._oqService;
    }

    private PortalServicePrx _uiService = null;

    /**
     * Backs getUIService and holds the PortalService proxy.
     */
    private PortalServicePrx getUIServiceImpl() {
        try {
            if (this._uiService != null) {
                return this._uiService;
            }

            if (_proxyUtil == null) {
                this.InitIceUtil();
            }

            this._uiService = PortalServicePrx.checkedCast(_proxyUtil.getObjectByName(ServiceNames.UISERVICE, ServiceNames.UISERVICEREP));
        } catch (Exception e) {
            ServerWithLog4j.logger.error(e);
        }
        return this._uiService;
    }

    private OMDServicePrx _omdService = null;

    /**
     * Backs getOMDService with the OMD constants.
     */
    private OMDServicePrx getOMDServiceImpl() {
        try {
            if (this._omdService != null) {
                return this._omdService;
            }

            if (_proxyUtil == null) {
                this.InitIceUtil();
            }

            this._omdService = OMDServicePrx.checkedCast(_proxyUtil.getObjectByName(ServiceNames.OMDSERVICE, ServiceNames.OMDSERVICEREP));
        } catch (Exception e) {
            ServerWithLog4j.logger.error(e);
        }
        return this._omdService;
    }

    private WorkflowServicePrx _wfService = null;

    /**
     * Backs getWFService with the workflow constants.
     */
    private WorkflowServicePrx getWFServiceImpl() {
        try {
            if (this._wfService != null) {
                return this._wfService;
            }

            if (_proxyUtil == null) {
                this.InitIceUtil();
            }

            this._wfService = WorkflowServicePrx.checkedCast(_proxyUtil.getObjectByName(ServiceNames.WFSERVICE, ServiceNames.WFSERVICEREP));
        } catch (Exception e) {
            ServerWithLog4j.logger.error(e);
        }
        return this._wfService;
    }

    /**
     * The single volume proxy handed out for every vol value, cached after the first successful
     * lookup.
     */
    private VolumeServicePrx _defaultVolService = null;

    /**
     * vol is not read here; the lookup always uses the fixed VOLUMESERVICE constants.
     */
    private VolumeServicePrx getVolumeServiceImpl(String vol) {
        try {
            if (this._defaultVolService != null) {
                return this._defaultVolService;
            }

            if (_proxyUtil == null) {
                this.InitIceUtil();
            }

            // Stores the result of the default volume lookup; a null cast result leaves the field
            // null, so the next call tries again.
            this._defaultVolService = VolumeServicePrx.checkedCast(_proxyUtil.getObjectByName(ServiceNames.VOLUMESERVICE, ServiceNames.VOLUMESERVICEREP));
        } catch (Exception e) {
            ServerWithLog4j.logger.error(e);
        }
        return this._defaultVolService;
    }
}
