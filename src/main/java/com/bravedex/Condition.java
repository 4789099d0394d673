/*
 * Builds an SQL condition of LIKE tests joined by or. The whole trimmed input, with its spaces
 * turned into %, must occur anywhere in a tjsz field, start an hbtjsz field, or come before a
 * comma in a qbtjsz field. When the input splits into several pieces, each non-empty piece adds
 * the same group. Values are escaped, while field names are inserted as given.
 */
package com.bravedex;

public class Condition {
	/**
	 * 通过输入框的值 获取 存储该条件的where sql语句
	 * @param count 输入框的值,多个关键字用空格分隔
	 * @param tjsz 模糊匹配的字段
	 * @param hbtjsz 前缀匹配的字段
	 * @param qbtjsz 逗号结尾匹配的字段
	 * @return where 条件语句
	 */
	public static String getCPzl(String count,String [] tjsz,String [] hbtjsz,String [] qbtjsz){
		StringBuilder sb=new StringBuilder();
		String counts[]=count.split(" ");
		sb.append('(');
		for (int i = 0; i < tjsz.length; i++) {
			// The input " red car " becomes '%red%car%'.
			sb.append("("+tjsz[i]+" like '%"+escapeLiteral(count.trim().replace(' ', '%'))+"%') or ");
		}
		// Cuts the trailing " or ". tjsz needs at least one entry, because with none this cut
		// would start before index 0 and throw.
		sb.delete(sb.length()-4, sb.length());
		sb.append(")");
		for (int i = 0; i < hbtjsz.length; i++) {
			sb.append(" or ("+hbtjsz[i]+" like '"+escapeLiteral(count.trim().replace(' ', '%'))+"%')");
		}
		for (int i = 0; i < qbtjsz.length; i++) {
			sb.append(" or ("+qbtjsz[i]+" like '%"+escapeLiteral(count.trim().replace(' ', '%'))+",%')");
		}
		// An input of " red" also splits into two pieces, an empty one and "red", so a single word
		// adds a second group.
		if (counts.length>1) {
			for (String string : counts) {
				if (!string.equals("")) {
					sb.append(" or ");
					sb.append('(');
					for (int i = 0; i < tjsz.length; i++) {
						sb.append("("+tjsz[i]+" like '%"+escapeLiteral(string)+"%') or ");
					}
					sb.delete(sb.length()-4, sb.length());
					sb.append(")");
					for (int i = 0; i < hbtjsz.length; i++) {
						sb.append(" or ("+hbtjsz[i]+" like '"+escapeLiteral(string)+"%')");
					}
					for (int i = 0; i < qbtjsz.length; i++) {
						sb.append(" or ("+qbtjsz[i]+" like '%"+escapeLiteral(string)+",%')");
					}
				}
			}
		}
		
		return sb.toString();
	}
	//将值转义为 sql 字符串字面量的内容
	private static String escapeLiteral(String s){
		// Doubles backslashes and single quotes, so O'Neil becomes O''Neil.
		return s.replace("\\", "\\\\").replace("'", "''");
	}
}
