package com.taltatro.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taltatro.client.common.interfaces.IAppEventManager;
import com.taltatro.common.resource.CommonProperties;
import com.taltatro.stubs.StandInPlatform;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

public class ClientSessionTest {
	@ClassRule
	public static StandInPlatform platform = new StandInPlatform();

	/** 把会话的私有静态字段拨回过去，模拟时间流逝 */
	static void setStatic(String name, Object value) throws Exception {
		Field field = ClientSession.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	@Test
	public void handsOutFrameworkAndWorkflowServices() throws Exception {
		assertNotNull(ClientSession.getFrameworkService());
		assertNotNull(ClientSession.getWorkflowService());
	}

	@Test
	public void idleClientTimesOutOnlyWhenTheCheckIsOn() throws Exception {
		// One minute past the configured login overtime, in milliseconds; with a setting of 30
		// this is 31 * 60 * 1000 = 1860000.
		long idle = (Integer.parseInt(CommonProperties.getStringProperty("logon.loginovertime")) + 1) * 60 * 1000L;
		setStatic("loginTime", new Date(System.currentTimeMillis() - idle));
		assertNotNull(ClientSession.getFrameworkService());

		ClientSession.setCheckClientUITimeout(true);
		assertNotNull(ClientSession.getFrameworkService());
		assertFalse(ClientSession.isTimeOutFlag());
		// The calls above are expected to have refreshed the login time, so it is wound back again
		// before the timeout can show.
		setStatic("loginTime", new Date(System.currentTimeMillis() - idle));
		assertNull(ClientSession.getFrameworkService());
		assertTrue(ClientSession.isTimeOutFlag());
	}

	@Test
	public void expiryAndReloginGoToTheAppEventManager() {
		assertFalse(ClientSession.checkExpired());
		final int[] relogins = {0};
		ClientSession.setAppEventManager(new IAppEventManager() {
			public void relogin() {
				relogins[0]++;
			}

			public boolean checkExpired() {
				return true;
			}
		});
		assertTrue(ClientSession.checkExpired());
		ClientSession.relogin();
		assertEquals(1, relogins[0]);
	}
}
