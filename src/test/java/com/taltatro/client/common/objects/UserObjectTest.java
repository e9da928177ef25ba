/*
 * Checks that two users with the same user name count once in a HashSet, and that two users with
 * no name set also count once.
 */
package com.taltatro.client.common.objects;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class UserObjectTest {
	@Test
	public void usersWithTheSameUserNameAreOneKey() {
		UserObject a = new UserObject();
		a.setUserName("zhangsan");
		UserObject b = new UserObject();
		b.setUserName("zhangsan");
		assertEquals(1, new HashSet<UserObject>(Arrays.asList(a, b)).size());
		assertEquals(1, new HashSet<UserObject>(Arrays.asList(new UserObject(), new UserObject())).size());
	}
}
