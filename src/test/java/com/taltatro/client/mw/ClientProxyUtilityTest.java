/*
 * Checks how ClientProxyUtility builds the caller identity sent with platform calls. In Normal
 * mode the identity is JSON built from the logged-in user; in Web mode it comes from the current
 * thread's invocation. Each call must carry the identity that is current when the call is made.
 * After each test the launch mode and both identity sources are reset, because that state is
 * static or thread-bound and would leak into later tests.
 */
package com.taltatro.client.mw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taltatro.client.common.providers.ServiceProvider;
import com.taltatro.corba.common.data.VCIInvocationInfo;
import com.taltatro.mw.ClientContextVariable;
import com.taltatro.mw.InvocationUtility;
import com.taltatro.mw.LaunchModeEnum;
import com.taltatro.stubs.StandInPlatform;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;

public class ClientProxyUtilityTest {
    @ClassRule
    public static StandInPlatform platform = new StandInPlatform();

    /** 身份 JSON，各列表为空 */
    private static String json(String userID) {
        // Keys are in alphabetical order and the lists are empty, matching what the utility is
        // expected to produce for a user that has only an ID.
        return "{\"extAttribs\":[],\"groupIDs\":[],\"groupNames\":[],\"roleIDs\":[],\"roleNames\":[],\"userID\":\"" + userID + "\"}";
    }

    private static VCIInvocationInfo user(String userID) {
        VCIInvocationInfo info = new VCIInvocationInfo();
        info.userID = userID;
        return info;
    }

    @After
    public void logOff() {
        ClientContextVariable.setClientLanuchMode(LaunchModeEnum.Normal);
        ClientContextVariable.setInvocationInfo(null);
        InvocationUtility.setInvocation(null);
    }

    @Test
    public void identityOfTheLaunchModeAsJsonWithEmptyLists() {
        ClientProxyUtility utility = new ClientProxyUtility();
        // No user gives null, and so does a user whose ID is a single space.
        assertNull(utility.getInvocationInfo());
        ClientContextVariable.setInvocationInfo(user(" "));
        assertNull(utility.getInvocationInfo());

        ClientContextVariable.setInvocationInfo(user("u1"));
        assertEquals(json("u1"), utility.getInvocationInfo());

        // In Web mode the desktop user is ignored and only the thread's invocation counts.
        ClientContextVariable.setClientLanuchMode(LaunchModeEnum.Web);
        assertNull(utility.getInvocationInfo());
        InvocationUtility.setInvocation(user("u2"));
        assertTrue(utility.getInvocationInfo().contains("\"userID\":\"u2\""));
    }

    @Test
    public void platformReceivesTheCurrentUserWithEveryCall() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            ClientContextVariable.setInvocationInfo(user("u1"));
            // Fetching the attribute service is itself a platform call, made while u1 is current.
            ServiceProvider.getOMDService().getAttributeService().getAttribItemByName("age");
            ClientContextVariable.setInvocationInfo(user("u2"));
            ServiceProvider.getOMDService().getAttributeService().getAttribItemByName("age");
        } finally {
            System.setOut(stdout);
        }
        String lines = printed.toString("UTF-8");
        assertTrue(lines, lines.contains("OMDService.getAttributeService 调用者: " + json("u1")));
        assertTrue(lines, lines.contains("AttributeService.getAttribItemByName 调用者: " + json("u1")));
        assertTrue(lines, lines.contains("AttributeService.getAttribItemByName 调用者: " + json("u2")));
    }
}
