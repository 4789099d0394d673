package com.bravedex;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

public class ExceptionPrint {
	 /**
	  * 
	  * @Title: writerException
	  * @return void 返回类型    
	  * @param print 描述的语句(一般出现在需要判断的地方)
	  * @param e	Exception
	  * @param exception 该条信息存储的文件名称
	  * @param Distinguish 筛选的输出项: 只输出以该前缀开头的堆栈行
	  */
	public synchronized static void writerException(String print,Exception e,String exception,String Distinguish){
		if (print!=null) {
			storages(GetTime.getDataTime()+"\t"+print, exception,true);
		}
		if (e!=null) {
			storages(GetTime.getDataTime()+"\t"+e.toString(),exception,true);
			StackTraceElement []ste=e.getStackTrace();
			for(StackTraceElement stackTraceElement:ste){
				// Only stack lines that start with Distinguish are kept; a null Distinguish
				// throws.
				if (stackTraceElement.toString().indexOf(Distinguish)==0 ) {
					storages(GetTime.getDataTime()+"\t\t"+stackTraceElement.toString(),exception,true);
				}
			}
		}
	}
	public synchronized static void emptyException(String exception){
		// Overwrites the file with nothing.
		WriteTxtFiless("", ExceptionPrint.class.getResource("/").getPath(), exception,false);
	}
	private static void storages(String content,String name,boolean _isUp){
		WriteTxtFiless(content+"\r\n", ExceptionPrint.class.getResource("/").getPath(), name,_isUp);
	}
	/**
	 * 
	 * @Title: WriteTxtFiless
	 * @return void 返回类型
	 * @param strContent 存储的内容
	 * @param strFilePath 路径
	 * @param name 文件名称
	 * @param _isUp true:表示增量  false:表示清空 
	 */
	private static void WriteTxtFiless(String strContent, String strFilePath,String name,boolean _isUp) {    
		try {
			// Files go in the "错误记录" folder under the classpath root, which is created if absent.
			// strFilePath is a URL path (a space is "%20"), so it is decoded before use.
			File file=new File(new URI(strFilePath).getPath()+File.separator+"错误记录");
			if(!file.exists()){
				file.mkdirs();
			}
			File txt=new File(file+File.separator+name);
			// _isUp only matters when the file exists; a new file is simply created. Text is
			// written in the platform default charset.
			if(txt.exists()){
				try (FileOutputStream fos= new FileOutputStream(file+File.separator+name,_isUp)) {
					fos.write(strContent.getBytes());
				}
			}else{
				try (FileOutputStream fos= new FileOutputStream(file+File.separator+name)) {
					fos.write(strContent.getBytes());
				}
			}
		}catch (Exception e){
		}
	}
}
