package com.bravedex;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GetTime {
	/**
	 * 
	 * @Title: getDataTime    
	 * @Description: 按给定格式获取当前时间
	 * @return String 返回类型    
	 * @param _sValue 例如 "yyyy-MM-dd HH:mm:ss"
	 */
	public static String getDataTime(String _sValue){
		// A new formatter per call, since SimpleDateFormat instances are not thread-safe and must
		// not be shared.
		SimpleDateFormat df=new SimpleDateFormat(_sValue,Locale.SIMPLIFIED_CHINESE);
		return df.format(new Date());
	}
	/**
	 * 
	 * @Title: getDataTime    
	 * @Description: 获取精确到秒的时间
	 * @return String 返回类型    
	 */
	public static String getDataTime(){
		// 24-hour clock, to the second.
		return getDataTime("yyyy-MM-dd HH:mm:ss");
	}
}
