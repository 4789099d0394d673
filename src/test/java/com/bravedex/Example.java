/*
 * Runs the library end to end on an in-memory H2 table. It builds a where clause from search
 * words, turns matching rows and plain strings into Car objects, logs a failed query and prints
 * the current time.
 */
package com.bravedex;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

//库的示例: 在内存中的 H2 数据库里搜索, 填充实体, 记录异常, 打印时间
public class Example {
	//调用方自己的实体类
	public static class Car {
		/**
		 * The fields are private and only the public setters below can fill them.
		 */
		private int id;
		private String name;
		private double price;
		public void setId(int id) { this.id = id; }
		public void setName(String name) { this.name = name; }
		public void setPrice(double price) { this.price = price; }
		public String toString() { return id+" "+name+" "+price; }
	}

	public static void main(String[] args) throws Exception {
		try (Connection conn=DriverManager.getConnection("jdbc:h2:mem:example")) {
			Statement st=conn.createStatement();
			st.execute("create table car(id int, name varchar(50), code varchar(10), tags varchar(50), price double)");
			st.execute("insert into car values (1,'red car','RC1','fast,cheap',9.5),(2,'blue bike','BB2','slow,',3),(3,'green van','GV3','big,old',20)");
			// Each word is searched on its own across name, code and tags, so both red car and
			// blue bike can match.
			String where=Condition.getCPzl("red bike", new String[]{"name"}, new String[]{"code"}, new String[]{"tags"});
			System.out.println("where "+where);
			// Only id, name and price are selected, the columns Car has setters for; code and tags
			// serve only the where clause.
			ResultSet rs=st.executeQuery("select id, name, price from car where "+where);
			while (rs.next()) {
				System.out.println("found: "+Dbgain.getfind(rs, Car.class, new Car()));
			}
			// " grey truck " is trimmed and 12.5 is parsed into the double price.
			System.out.println("from strings: "+Dbgain.getfind(Car.class, new String[]{"id", "name", "price"}, new String[]{"4", " grey truck ", "12.5"}));
			try {
				st.executeQuery("select * from no_such_table");
			} catch (Exception e) {
				// Stack lines are written only when they start with com.bravedex, and the record
				// goes to example.txt.
				ExceptionPrint.writerException("example query failed", e, "example.txt", "com.bravedex");
				System.out.println("logged: "+e.getMessage().split("\n")[0]);
			}
			System.out.println("time: "+GetTime.getDataTime());
		}
	}
}
