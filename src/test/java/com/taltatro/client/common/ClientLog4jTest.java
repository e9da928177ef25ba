/*
 * Checks the client logger's name and that the shipped settings enable INFO for it.
 */
package com.taltatro.client.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClientLog4jTest {
	@Test
	public void logsAsClientLogWithTheShippedSettings() {
		assertEquals("ClientLog", ClientLog4j.logger.getName());
		assertTrue(ClientLog4j.logger.isInfoEnabled());
	}
}
