package com.taltatro.client.common.datatype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltatro.stubs.StandInPlatform;

import org.junit.ClassRule;
import org.junit.Test;

public class VTRangeCheckTest {
	@ClassRule
	public static StandInPlatform platform = new StandInPlatform();

	/** VTInteger、VTLong、VTDouble 对同一范围给出同一结果 */
	private static boolean check(String rage, int value) {
		// The rule string is the assertion message, so a mismatch names the rule on which the
		// types disagreed.
		boolean result = new VTInteger(value).checkRageValueByRage(rage);
		assertEquals(rage, result, new VTLong(value).checkRageValueByRage(rage));
		assertEquals(rage, result, new VTDouble(value).checkRageValueByRage(rage));
		return result;
	}

	@Test
	public void numberRangeRules() {
		// Parts separated by semicolons must all hold: 5 fails !=5 and -1 fails >0, while 6 passes
		// both.
		assertFalse(check("!=5;>0", 5));
		assertTrue(check("!=5;>0", 6));
		assertFalse(check("!=5;>0", -1));
		assertTrue(check("!=5", 6));
		assertTrue(check("=3", 3));
		assertFalse(check("=3", 4));
		assertTrue(check(">3", 4));
		assertFalse(check(">3", 3));
		assertTrue(check(">=3", 3));
		assertFalse(check(">=3", 2));
		assertTrue(check("<3", 2));
		assertFalse(check("<3", 3));
		assertTrue(check("<=3", 3));
		assertFalse(check("<=3", 4));
		// An empty or null rule accepts any value.
		assertTrue(check("", 7));
		assertTrue(check(null, 7));
		// Only VTDouble is tried here, since 2.6 is not a whole number.
		assertTrue(new VTDouble(2.6).checkRageValueByRage(">2.5"));
	}

	@Test
	public void stringRangeIsAList() {
		assertTrue(new VTString("green").checkRageValueByRage("red;green"));
		assertFalse(new VTString("black").checkRageValueByRage("red;green"));
		assertTrue(new VTString("black").checkRageValueByRage(""));
	}

	@Test
	public void checksAgainstTheAttributeService() {
		// Results depend on the rage and other fields of level, quantity, price and color in
		// stubs/attributes.txt.
		assertTrue(new VTInteger(2).checkRageValueByAbName("level"));
		assertFalse(new VTInteger(5).checkRageValueByAbName("level"));
		assertFalse(new VTLong(13L).checkRageValueByAbName("quantity"));
		assertTrue(new VTDouble(9.5).checkRageValueByAbName("price"));
		assertTrue(new VTString("green").checkRageValueByAbName("color"));
		assertTrue(new VTString("abcdef").beyondMaxLength("color"));
		assertFalse(new VTString("abc").beyondMaxLength("color"));
		assertTrue(new VTDouble(1234567.5).beyondMaxLength("price"));
		assertFalse(new VTDouble(123.5).beyondMaxLength("price"));
	}

	@Test
	public void unknownAttributeGivesFalse() {
		assertFalse(new VTInteger(1).checkRageValueByAbName("nothing"));
		assertFalse(new VTLong(1L).checkRageValueByAbName("nothing"));
		assertFalse(new VTDouble(1).checkRageValueByAbName("nothing"));
		assertFalse(new VTString("a").checkRageValueByAbName("nothing"));
		assertFalse(new VTString("a").beyondMaxLength("nothing"));
		assertFalse(new VTDouble(1).beyondMaxLength("nothing"));
	}
}
