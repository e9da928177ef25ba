package com.taltatro.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.taltatro.client.common.providers.ServiceProvider;
import com.taltatro.corba.common.VCIError;
import com.taltatro.stubs.PlatformServer;

import org.junit.BeforeClass;
import org.junit.Test;

public class ClientSessionOfflineTest {
	/** 配置值两侧带空格，会话类照常加载 */
	@BeforeClass
	public static void settingsWithSpaces() {
		System.setProperty("corbaClientMaxIdle", " 72000000 ");
		System.setProperty("corbaConnectMaxTryNum", " 3 ");
	}

	@Test
	public void withoutPlatformThrowsThenReconnectsAfterMaxIdle() throws Exception {
		// No platform has been started in this class yet, so the provider is expected to hold no
		// framework service.
		assertNull(ServiceProvider.getFrameService());
		try {
			ClientSession.getFrameworkService();
			fail("no platform, yet a framework service");
		} catch (VCIError e) {
			assertEquals("-10000", e.code);
		}

		PlatformServer.start("stubs/attributes.txt");
		// Zero puts the last connect attempt far in the past, so the session is expected to try
		// connecting again instead of keeping the earlier failure.
		ClientSessionTest.setStatic("latestConnectToCorbaServerTime", 0L);
		assertNotNull(ClientSession.getFrameworkService());
	}
}
