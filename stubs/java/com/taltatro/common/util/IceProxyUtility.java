package com.taltatro.common.util;

import com.taltatro.common.resource.CommonProperties;
import com.zeroc.Ice.Communicator;
import com.zeroc.Ice.ConnectionInfo;
import com.zeroc.Ice.Current;
import com.zeroc.Ice.Endpoint;
import com.zeroc.Ice.InitializationData;
import com.zeroc.Ice.ObjectPrx;
import com.zeroc.Ice.Util;
import com.zeroc.Ice.Instrumentation.CommunicatorObserver;
import com.zeroc.Ice.Instrumentation.ConnectionObserver;
import com.zeroc.Ice.Instrumentation.ConnectionState;
import com.zeroc.Ice.Instrumentation.DispatchObserver;
import com.zeroc.Ice.Instrumentation.InvocationObserver;
import com.zeroc.Ice.Instrumentation.Observer;
import com.zeroc.Ice.Instrumentation.ObserverUpdater;
import com.zeroc.Ice.Instrumentation.ThreadObserver;
import com.zeroc.Ice.Instrumentation.ThreadState;

import java.util.Map;

/**
 * 替身：平台库 com.taltatro.common.util.IceProxyUtility（平台自身的库不在本项目中）。
 * 创建 Ice 通信器，按名称取得平台服务的代理；每次调用前把 getInvocationInfo() 的结果
 * 放入通信器的隐式上下文（键 invocationInfo），随调用一同送到平台，平台交回的代理也是如此。
 */
public abstract class IceProxyUtility {
    public static final String INVOCATION_INFO = "invocationInfo";

    private Communicator communicator = null;

    /**
     * 调用者身份（JSON），没有时返回 null
     */
    protected abstract String getInvocationInfo();

    public void InitCommunicator(String[] args) {
        InitializationData initData = new InitializationData();
        initData.properties = Util.createProperties(args);
        initData.properties.setProperty("Ice.ImplicitContext", "Shared");
        initData.observer = new InvocationInfoObserver();
        this.communicator = Util.initialize(initData);
    }

    /**
     * 按服务名取得代理；平台地址取自配置项 platform.endpoints。
     * rep 为服务的副本组名，单台的替身平台不使用。
     */
    public ObjectPrx getObjectByName(String name, String rep) {
        return this.communicator.stringToProxy(name + ":" + CommonProperties.getStringProperty("platform.endpoints"));
    }

    /**
     * 每次调用发出前把调用者身份写入隐式上下文
     */
    private class InvocationInfoObserver implements CommunicatorObserver {
        @Override
        public InvocationObserver getInvocationObserver(ObjectPrx prx, String operation, Map<String, String> ctx) {
            String info = getInvocationInfo();
            if (info == null) {
                communicator.getImplicitContext().remove(INVOCATION_INFO);
            } else {
                communicator.getImplicitContext().put(INVOCATION_INFO, info);
            }
            return null;
        }

        @Override
        public Observer getConnectionEstablishmentObserver(Endpoint endpt, String connector) {
            return null;
        }

        @Override
        public Observer getEndpointLookupObserver(Endpoint endpt) {
            return null;
        }

        @Override
        public ConnectionObserver getConnectionObserver(ConnectionInfo c, Endpoint e, ConnectionState s, ConnectionObserver o) {
            return null;
        }

        @Override
        public ThreadObserver getThreadObserver(String parent, String id, ThreadState s, ThreadObserver o) {
            return null;
        }

        @Override
        public DispatchObserver getDispatchObserver(Current c, int size) {
            return null;
        }

        @Override
        public void setObserverUpdater(ObserverUpdater updater) {
        }
    }
}
