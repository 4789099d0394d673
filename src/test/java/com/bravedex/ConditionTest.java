/*
 * Checks the where clause that Condition.getCPzl builds from search text by running it on an
 * in-memory H2 table and comparing the names found. One shared connection is opened before all
 * tests and closed after them, so every test reads the same four rows.
 */
package com.bravedex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConditionTest {
	static Connection conn;

	@BeforeAll
	static void table() throws SQLException {
		// An H2 mem database lives only while a connection to it is open, so this connection must
		// stay open until close runs.
		conn=DriverManager.getConnection("jdbc:h2:mem:condition");
		conn.createStatement().execute("create table item(name varchar(50), code varchar(10), tags varchar(50));"
			+"insert into item values ('red car','RC1','fast,cheap'),('blue bike','BB2','slow,'),('green van','GV3','big,old'),('O''Hara boat','OH4','')");
	}

	@AfterAll
	static void close() throws SQLException {
		conn.close();
	}

	//运行 getCPzl 的 where 语句, 返回找到的 name
	static List<String> search(String text) throws SQLException {
		String where=Condition.getCPzl(text, new String[]{"name"}, new String[]{"code"}, new String[]{"tags"});
		List<String> names=new ArrayList<String>();
		// Ordering by name fixes the list order, so assertEquals can compare whole lists.
		try (Statement st=conn.createStatement(); ResultSet rs=st.executeQuery("select name from item where "+where+" order by name")) {
			while (rs.next()) {
				names.add(rs.getString(1));
			}
		}
		return names;
	}

	@Test
	void wholePhraseFindsItsRow() throws SQLException {
		assertEquals(Arrays.asList("red car"), search("red car"));
	}

	@Test
	void eachWordAlonePrefixAndCommaColumns() throws SQLException {
		// Each word matches on its own and the rows found join: bike finds blue bike, van finds
		// green van.
		assertEquals(Arrays.asList("blue bike", "green van"), search("bike van"));
		assertEquals(Arrays.asList("green van"), search("GV"));
		// The code column matches only from the start: GV finds GV3, V3 finds nothing.
		assertEquals(Arrays.asList(), search("V3"));
		assertEquals(Arrays.asList("green van"), search("big"));
		// In tags, big at the start of big,old matches while old at its end does not.
		assertEquals(Arrays.asList(), search("old"));
	}

	@Test
	void doubleOrLeadingSpaceAddsNoEmptyWord() throws SQLException {
		// A doubled or leading space must add no empty word, so only the expected row comes back.
		assertEquals(Arrays.asList("red car"), search("red  car"));
		assertEquals(Arrays.asList("blue bike"), search(" bike"));
	}

	@Test
	void singleQuoteStaysInsideTheLiteral() throws SQLException {
		// The quote must end up doubled inside the SQL literal, as in the insert, for the query to
		// run and match.
		assertEquals(Arrays.asList("O'Hara boat"), search("O'Hara"));
	}
}
