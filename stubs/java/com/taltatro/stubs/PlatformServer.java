package com.taltatro.stubs;

import com.taltatro.common.ServiceNames;
import com.taltatro.common.resource.CommonProperties;
import com.taltatro.common.util.IceProxyUtility;
import com.taltatro.corba.bofactory.BOFactoryService;
import com.taltatro.corba.framework.FrameworkService;
import com.taltatro.corba.log.LogService;
import com.taltatro.corba.omd.OMDService;
import com.taltatro.corba.omd.atm.AttribItem;
import com.taltatro.corba.omd.atm.AttributeService;
import com.taltatro.corba.omd.atm.AttributeServicePrx;
import com.taltatro.corba.portal.PortalService;
import com.taltatro.corba.query.ObjectQueryService;
import com.taltatro.corba.volume.VolumeService;
import com.taltatro.corba.workflow.WorkflowService;
import com.zeroc.Ice.Communicator;
import com.zeroc.Ice.Current;
import com.zeroc.Ice.ObjectAdapter;
import com.zeroc.Ice.ServantLocator;
import com.zeroc.Ice.Util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 替身：taltatro 平台服务端（真实平台不在本项目中）。
 * 在配置项 platform.endpoints 的地址上以 ServiceNames 的名称提供八个服务；
 * 属性服务的属性项来自启动时指定的数据文件（每行：名称|rage|other）。
 * 每应答一次调用打印一行：服务、操作与随调用而来的调用者身份。
 */
public class PlatformServer {
    private static final String ATTRIBUTESERVICE = "AttributeService";

    public static Communicator start(String dataFile) throws IOException {
        final List<AttribItem> items = new ArrayList<AttribItem>();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\\|", -1);
            if (!line.startsWith("#") && fields.length == 3) {
                items.add(new AttribItem(fields[0], fields[1], fields[2]));
            }
        }

        final Map<String, com.zeroc.Ice.Object> servants = new HashMap<String, com.zeroc.Ice.Object>();
        servants.put(ServiceNames.FRAMESERVICE, new FrameworkService() {});
        servants.put(ServiceNames.LOGSERVICE, new LogService() {});
        servants.put(ServiceNames.BOFSERVICE, new BOFactoryService() {});
        servants.put(ServiceNames.OQSERVICE, new ObjectQueryService() {});
        servants.put(ServiceNames.UISERVICE, new PortalService() {});
        servants.put(ServiceNames.WFSERVICE, new WorkflowService() {});
        servants.put(ServiceNames.VOLUMESERVICE, new VolumeService() {});
        servants.put(ServiceNames.OMDSERVICE, new OMDService() {
            @Override
            public AttributeServicePrx getAttributeService(Current current) {
                return AttributeServicePrx.uncheckedCast(current.adapter.createProxy(Util.stringToIdentity(ATTRIBUTESERVICE)));
            }
        });
        servants.put(ATTRIBUTESERVICE, new AttributeService() {
            @Override
            public AttribItem getAttribItemByName(String name, Current current) {
                for (AttribItem item : items) {
                    if (item.name.equals(name)) {
                        return item;
                    }
                }
                return null;
            }

            @Override
            public AttribItem[] getAttribItems(String filter, long pageNo, long pageSize, Current current) {
                List<AttribItem> found = new ArrayList<AttribItem>();
                for (AttribItem item : items) {
                    if (item.name.contains(filter)) {
                        found.add(item);
                    }
                }
                return found.toArray(new AttribItem[0]);
            }
        });

        Communicator communicator = Util.initialize();
        ObjectAdapter adapter = communicator.createObjectAdapterWithEndpoints("Platform", CommonProperties.getStringProperty("platform.endpoints"));
        adapter.addServantLocator(new ServantLocator() {
            @Override
            public ServantLocator.LocateResult locate(Current current) {
                System.out.println("平台: " + current.id.name + "." + current.operation + " 调用者: " + current.ctx.get(IceProxyUtility.INVOCATION_INFO));
                return new ServantLocator.LocateResult(servants.get(current.id.name), null);
            }

            @Override
            public void finished(Current current, com.zeroc.Ice.Object servant, java.lang.Object cookie) {
            }

            @Override
            public void deactivate(String category) {
            }
        }, "");
        adapter.activate();
        return communicator;
    }

    public static void main(String[] args) throws IOException {
        Communicator communicator = start(args.length > 0 ? args[0] : "stubs/attributes.txt");
        System.out.println("平台替身已启动: " + CommonProperties.getStringProperty("platform.endpoints"));
        communicator.waitForShutdown();
    }
}
