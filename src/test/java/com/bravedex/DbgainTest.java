/*
 * Checks how Dbgain.getfind fills a bean's fields from column names and string values, from one
 * named field of an existing bean, and from the current row of a ResultSet. Column names are
 * matched to fields regardless of case. Blank or unparsable values become 0 or an empty string.
 * Text is trimmed before it is converted.
 */
package com.bravedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class DbgainTest {
	public static class Bean {
		/**
		 * Starting values of 9 and x let blankValuesGiveZeroOrEmpty tell a value set to 0 or empty
		 * from a field never touched.
		 */
		int count=9;
		Integer amount=9;
		double price=9;
		Double weight=9d;
		String name="x";
		boolean active;
		String userName;
		public void setCount(int count) { this.count = count; }
		public void setAmount(Integer amount) { this.amount = amount; }
		public void setPrice(double price) { this.price = price; }
		public void setWeight(Double weight) { this.weight = weight; }
		public void setName(String name) { this.name = name; }
		public void setActive(boolean active) { this.active = active; }
		public void setUserName(String userName) { this.userName = userName; }
	}

	/**
	 * Names are in mixed case, for example COUNT for count, and values line up with them by
	 * position.
	 */
	static Bean fill(String... values) throws Exception {
		return (Bean) Dbgain.getfind(Bean.class, new String[]{"COUNT", "amount", "price", "weight", "name", "active"}, values);
	}

	@Test
	void newBeanFromColumnNamesAndStrings() throws Exception {
		assertFilled(fill("3", "4", "1.5", "2.5", "ab", "1"));
	}

	static void assertFilled(Bean b) {
		assertEquals(3, b.count);
		assertEquals(4, b.amount);
		assertEquals(1.5, b.price);
		assertEquals(2.5, b.weight);
		assertEquals("ab", b.name);
		assertTrue(b.active);
	}

	@Test
	void oneFieldOfAnExistingBean() {
		Bean b=new Bean();
		// The single-field forms write into the bean passed in; the second call gives the field
		// array from getField in place of the class.
		Dbgain.getfind(Bean.class, "Name", "cd", b);
		Dbgain.getfind(Dbgain.getField(Bean.class), "PRICE", "7.25", b);
		assertEquals("cd", b.name);
		assertEquals(7.25, b.price);
		// getMessage gives the lowercase field name price, not the PRICE passed in, after the last
		// call.
		assertEquals("price", Dbgain.getMessage());
	}

	@Test
	void camelCaseFieldIsFilledThroughItsSetter() throws Exception {
		// The lowercase column username reaches the camel-case field userName, which has a setter
		// setUserName.
		Bean b=(Bean) Dbgain.getfind(Bean.class, new String[]{"username", "count"}, new String[]{"Li", "30"});
		assertEquals("Li", b.userName);
		assertEquals(30, b.count);
	}

	@Test
	void beanFromCurrentRowOfResultSet() throws SQLException {
		try (Connection conn=DriverManager.getConnection("jdbc:h2:mem:dbgain")) {
			conn.createStatement().execute("create table t(count int, amount int, price double, weight double, name varchar(9), active boolean, username varchar(9));"
				+"insert into t values (3, 4, 1.5, 2.5, 'ab', true, 'Li')");
			ResultSet rs=conn.createStatement().executeQuery("select * from t");
			// The cursor must be on the row before getfind reads it, so next is called first.
			rs.next();
			// H2 reports unquoted column names in upper case, so this also depends on
			// case-insensitive matching.
			Bean b=(Bean) Dbgain.getfind(rs, Bean.class, new Bean());
			assertFilled(b);
			assertEquals("Li", b.userName);
		}
	}

	@Test
	void blankValuesGiveZeroOrEmpty() throws Exception {
		// Java null, the text null in either case and 0E-8, a zero in exponent form, give 0 for
		// numbers and an empty String for name.
		Bean b=fill(null, "null", "0E-8", "NULL", null, "null");
		assertEquals(0, b.count);
		assertEquals(0, b.amount);
		assertEquals(0, b.price);
		assertEquals(0, b.weight);
		assertEquals("", b.name);
	}

	@Test
	void textIsTrimmedAndNonWholeNumbersGiveZero() throws Exception {
		// 12.5 for the int count gives 0, not 12. Spaces are trimmed before parsing, so " 1 "
		// gives price 1.0 and active true.
		Bean b=fill("12.5", " 6 ", " 1 ", "2", "  Li ", " 1 ");
		assertEquals(0, b.count);
		assertEquals(6, b.amount);
		assertEquals(1, b.price);
		assertEquals("Li", b.name);
		assertTrue(b.active);
	}
}
