package com.taltatro.common;

/**
 * 替身：平台库 com.taltatro.common.ServiceNames（平台自身的库不在本项目中）。
 * 平台各服务的对象名与副本组名。
 */
public class ServiceNames {
    public static final String FRAMESERVICE = "FrameworkService";
    public static final String FRAMESERVICEREP = "FrameworkServiceRep";
    public static final String LOGSERVICE = "LogService";
    public static final String LOGSERVICEREP = "LogServiceRep";
    public static final String OMDSERVICE = "OMDService";
    public static final String OMDSERVICEREP = "OMDServiceRep";
    public static final String BOFSERVICE = "BOFactoryService";
    public static final String BOFSERVICEREP = "BOFactoryServiceRep";
    public static final String OQSERVICE = "ObjectQueryService";
    public static final String OQSERVICEREP = "ObjectQueryServiceRep";
    public static final String UISERVICE = "PortalService";
    public static final String UISERVICEREP = "PortalServiceRep";
    public static final String WFSERVICE = "WorkflowService";
    public static final String WFSERVICEREP = "WorkflowServiceRep";
    public static final String VOLUMESERVICE = "VolumeService";
    public static final String VOLUMESERVICEREP = "VolumeServiceRep";
}
