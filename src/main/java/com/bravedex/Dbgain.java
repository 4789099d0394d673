/*
 * Copies values into a new or given object by reflection, either from parallel arrays of column
 * names and text values or from the current row of a JDBC ResultSet. getField maps each declared
 * field by its lowercased name, and each column name is lowercased to find its field. The value
 * then goes to the public method "set" plus the field name with its first letter upper, and
 * substring tests on the field's type name pick that method's parameter type. Columns with no
 * matching field, and fields whose type name passes none of the tests, are skipped. Setter
 * failures are printed and do not stop the loop.
 */
package com.bravedex;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;

public class Dbgain {
	/**
	 * Holds the lowercased column name most recently looked up by the map-based getfind overloads,
	 * including names that matched no field. It is static and shared by every caller.
	 */
	private static String message;
	//最近一次处理的字段名
	public static  String getMessage() {
		return message;
	}

	/**
	 * 通过字符串类型的条件实例化并填充对象
	 * @param d 反射的class文件
	 * @param columnName 数据库的字段名称 务必放在与内容对应的第几位
	 * @param content 数据库的值  务必放在与内容对应的第几位
	 * @return
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 */
	public static Object getfind(Class<?> d,String [] columnName,String [] content) throws InstantiationException, IllegalAccessException{
		Object obj=getClass(d);
		HashMap<String, Field> map=getField(d);
		// Pairs are matched by index and the loop runs to content.length, so columnName needs at
		// least as many entries. One field map is built and reused for every pair.
		for (int i = 0; i < content.length; i++) {
			obj=getfind(map, columnName[i], content[i],obj);
		}
		return obj;
	}
	//通过反射获取类
	public static Object getClass(Class<?> d) throws InstantiationException, IllegalAccessException{
		// Needs an accessible no-argument constructor.
		return d.newInstance();
	}
	//通过反射获取类得字段
	public static HashMap<String, Field> getField(Class<?> d){
		Field [] field=d.getDeclaredFields();
		HashMap<String, Field> map=new HashMap<String, Field>();
		for (int i = 0; i < field.length; i++) {
			// Keys are lowercased, so fields that differ only in case share a key and the one put
			// last wins. getDeclaredFields leaves out inherited fields.
			map.put(field[i].getName().toLowerCase(), field[i]);
		}
		return map;
	}
//	通过反射拿到的 HashMap 集合 列表中准确可知可以利用的数据库字段
	public static Object getfind(Class<?> d,String columnName,String content,Object obj) throws NullPointerException{
		// Rebuilds the field map on every call, unlike the array overload.
		return getfind(getField(d), columnName, content, obj);
	}
	/**
	 * 数据库一次性读入所有字段并填充
	 * @param rst
	 * @param d
	 * @param object 需要填充的实例
	 * @return
	 * @throws SQLException
	 */
	public static Object getfind(ResultSet rst,Class<?> d,Object object) throws SQLException{

		ResultSetMetaData rsmd = rst .getMetaData(); 
		HashMap<String, Field> map=getField(d);
		// Reads the row under the cursor, so the caller must already have moved to a row. JDBC
		// numbers columns from 1, hence i+1.
		for  (  int  i  =   0 ; i  < rsmd.getColumnCount(); i ++ )  {  
			// Column "USER_NAME" finds field "user_name" but not "userName", since only case is
			// ignored.
			String dbname=toUpperCaseFirstOne(rsmd.getColumnName(i+1), true);
			Field f = map.get(dbname);//f是字段
				if(f!=null){
				Class<?> type=f.getType();
	            if(type.getName().indexOf("int")>=0){
	            	// The int is boxed and goes to the private Object-valued overload. getInt
	            	// yields 0 for SQL NULL.
	            	getfind(map , rsmd.getColumnName(i+1), rst.getInt(rsmd.getColumnName(i+1)),object);
	            }else if(type.getName().indexOf("java.lang.Integer")>=0){
	            	getfind(map , rsmd.getColumnName(i+1), rst.getInt(rsmd.getColumnName(i+1)),object);
	            }else if(type.getName().indexOf("double")>=0){
	            	getfind(map , rsmd.getColumnName(i+1), rst.getDouble(rsmd.getColumnName(i+1)),object);
	            }else if(type.getName().indexOf("java.lang.Double")>=0){
	            	getfind(map , rsmd.getColumnName(i+1), rst.getDouble(rsmd.getColumnName(i+1)),object);
	            }else if(type.getName().indexOf("java.lang.String")>=0){
	            	// getString returns a String, so this call resolves to the public
	            	// String-parameter overload instead. There the value is trimmed, and SQL NULL
	            	// is stored as an empty string.
	            	getfind(map , rsmd.getColumnName(i+1), rst.getString(rsmd.getColumnName(i+1)),object);
	            }else if(type.getName().indexOf("boolean")>=0){
	            	getfind(map , rsmd.getColumnName(i+1), rst.getBoolean(rsmd.getColumnName(i+1)),object);
	            }
			}
		}
		return object;
	}
//	通过map运用反射填充
	private static Object getfind(HashMap<String, Field> map,String columnName,Object content,Object obj) throws NullPointerException{
		// The setter name comes from the field name with its first letter upper: field
		// "userName" needs "setUserName".
		String dbname=toUpperCaseFirstOne(columnName, true);
		// Set before the lookup, so it names the column even when no field matches.
		Dbgain.message=dbname;
		Field f = map.get(dbname);
		 if(f!=null){
        Class<?> type=f.getType();
            if(type.getName().indexOf("int")>=0){
            	// getMethod needs the exact parameter type, so an int field needs a setter
            	// declared with int, not Integer. invoke unboxes the Integer value.
            	setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),content,int.class);
            }else if(type.getName().indexOf("java.lang.Integer")>=0){
            	setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),content,Integer.class);
            }else if(type.getName().indexOf("double")>=0){
            	setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),content,double.class);
            }else if(type.getName().indexOf("java.lang.Double")>=0){
            	setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),content,Double.class);
            }else if(type.getName().indexOf("java.lang.String")>=0){
            	setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),content,String.class);
            }else if(type.getName().indexOf("boolean")>=0){
            	setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),content,boolean.class);
            }
		 }
		return obj;
	}
//	通过map运用反射获取    通过反射拿到的 HashMap 集合 向实例化类中填充字符串形式的值
	public static Object getfind(HashMap<String, Field> map,String columnName,String content,Object obj) throws NullPointerException{
		
		String dbname=toUpperCaseFirstOne(columnName, true);
		Dbgain.message=dbname;
		Field f = map.get(dbname);
		 if(f!=null){
        Class<?> type=f.getType();
            if(type.getName().indexOf("int")>=0){
            	// Null, the text "null" in any case and "0E-8" all store 0. Other text is trimmed
            	// and parsed, so " 42 " gives 42, while text like "3.5" that parseInt rejects also
            	// stores 0.
            	if(content!=null&&!content.equalsIgnoreCase("null")&&!content.equalsIgnoreCase("0E-8")){
	            	try {
	            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),Integer.parseInt(content.trim()),int.class);
	            	} catch (NumberFormatException e) {
	            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),0,int.class);
	            	}
            	}else{
            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),0,int.class);
            	}
            }else if(type.getName().indexOf("java.lang.Integer")>=0){
            	if(content!=null&&!content.equalsIgnoreCase("null")&&!content.equalsIgnoreCase("0E-8")){
	            	try {
	            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),Integer.parseInt(content.trim()),Integer.class);
	            	} catch (NumberFormatException e) {
	            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),0,Integer.class);
	            	}
            	}else{
            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),0,Integer.class);
            	}
            }else if(type.getName().indexOf("double")>=0){
            	if(content!=null&&!content.equalsIgnoreCase("null")&&!content.equalsIgnoreCase("0E-8")){
            	// Unlike the int branches there is no catch here, so text such as "abc" throws
            	// NumberFormatException out to the caller.
            	setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),Double.parseDouble(content.trim()),double.class);
            	}else{
            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),0d,double.class);
            	}
            }else if(type.getName().indexOf("java.lang.Double")>=0){
            	if(content!=null&&!content.equalsIgnoreCase("null")&&!content.equalsIgnoreCase("0E-8")){
            	setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),Double.parseDouble(content.trim()),Double.class);
            	}else{
            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),0d,Double.class);
            	}
            }else if(type.getName().indexOf("java.lang.String")>=0){
            	// Strings get no "0E-8" test: null or "null" store "", and anything else is stored
            	// trimmed.
            	if(content!=null&&!content.equalsIgnoreCase("null")){
            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),content.trim(),String.class);
            	}else{
            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),"",String.class);
            	}
            }else if(type.getName().indexOf("boolean")>=0){
            	if(content!=null&&!content.equalsIgnoreCase("null")){
            		// Only "1" after trimming gives true, so "true" or "yes" give false.
            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),content.trim().equalsIgnoreCase("1"),boolean.class);
            	}else{
            		setter(obj,toUpperCaseFirstOne(map.get(dbname).getName(), false),false,boolean.class);
            	}
            }
		 }
		return obj;
	}
//	反射调用 set 方法
	private static void setter(Object obj,String att, Object value,Class<?> type) {
		  try {
		   // getMethod finds public setters, including inherited ones. A missing setter or one
		   // that throws lands in the catch, is printed, and leaves the field unchanged.
		   Method method = obj.getClass().getMethod("set" + att, type);
		   method.invoke(obj, value);
		  } catch (Exception e) {
		   e.printStackTrace();
		  }
	}
//	简单的字符串处理
	private static String toUpperCaseFirstOne(String s, boolean _isALLLower) {
		// With true, returns all lowercase; otherwise only the first character is uppercased
		// and the rest stays as it is.
		if (_isALLLower == true)
			return s.toLowerCase();
		else
			return Character.toUpperCase(s.charAt(0))+ s.substring(1);
	}
}
