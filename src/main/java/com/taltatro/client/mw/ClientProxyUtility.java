/*
 * Builds the identity string for the inherited proxy by choosing a VCIInvocationInfo source by
 * launch mode and serializing it with fastjson.
 */
package com.taltatro.client.mw;

import com.alibaba.fastjson.JSONObject;
import com.taltatro.common.util.IceProxyUtility;
import com.taltatro.corba.common.data.VCIInvocationInfo;
import com.taltatro.mw.ClientContextVariable;
import com.taltatro.mw.InvocationUtility;
import com.taltatro.mw.LaunchModeEnum;

import org.apache.commons.lang3.StringUtils;

/**
 * 客户端代理类
 */
public class ClientProxyUtility extends IceProxyUtility {

    /**
     * 获取登录用户身份信息
     */
    @Override
    protected String getInvocationInfo() {
        VCIInvocationInfo invocationInfo = null;
        // Normal launch mode reads the info held in the client context, and every other mode asks
        // InvocationUtility instead.
        if (ClientContextVariable.getClientLanuchMode().equals(LaunchModeEnum.Normal)) {
            invocationInfo = ClientContextVariable.getInvocationInfo();
        } else {
            invocationInfo = InvocationUtility.getInvocation();
        }

        // Returns null when no info is found or userID is null, empty or whitespace only.
        if (invocationInfo != null && !StringUtils.isBlank(invocationInfo.userID)) {
            // These null arrays are replaced with empty ones on the returned object itself, so the
            // JSON carries [] where fastjson would otherwise drop a null field.
            if (invocationInfo.extAttribs == null) {
                invocationInfo.extAttribs = new String[0];
            }
            if (invocationInfo.groupIDs == null) {
                invocationInfo.groupIDs = new String[0];
            }
            if (invocationInfo.groupNames == null) {
                invocationInfo.groupNames = new String[0];
            }
            if (invocationInfo.roleIDs == null) {
                invocationInfo.roleIDs = new String[0];
            }
            if (invocationInfo.roleNames == null) {
                invocationInfo.roleNames = new String[0];
            }
            return JSONObject.toJSONString(invocationInfo);
        }
        return null;
    }
}
