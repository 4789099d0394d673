/*
 * Checks that GetTime formats the current time with a given pattern, or by default as
 * year-month-day hours:minutes:seconds.
 */
package com.bravedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Year;

import org.junit.jupiter.api.Test;

class GetTimeTest {
	@Test
	void currentTimeInGivenOrDefaultPattern() {
		assertEquals(String.valueOf(Year.now().getValue()), GetTime.getDataTime("yyyy"));
		// Every field is zero-padded to a fixed width, with one space between date and time.
		assertTrue(GetTime.getDataTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
	}
}
