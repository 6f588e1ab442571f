package com.huawei.xs.widget.messaging.camera;

/**
 * FileNameParser类是用于处理文件信息解析
 * 
 * 
 */
public class FileNameParser {

	public static  String getMimeType(String fileName) {
		
		String typeStr = null;
		
		// Lowercase text after the last dot. A name with no dot uses the whole name.
		String type = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
		
		
		if("mp3|wma|wmv|wav|ogg|amr|mid|ape".contains(type)){
			
			typeStr = "audio/*";
		}else if("txt|xml|java|html|htm|sh|log|h|c|cpp".contains(type)){
			
			typeStr = "text/*";
		}else if(fileName.endsWith(".pdf")){
			
			typeStr = "application/pdf";
		}else if(fileName.endsWith(".zip")){
			
			typeStr = "application/zip";
		}else if("png|jpg|jpeg|bmp|gif".contains(type)){
			
			typeStr = "image/*";
		}else if("3gp|avi|mp4|mpeg|asf".contains(type)){
			
			typeStr = "video/*";
		}else if(fileName.endsWith(".doc")){
			
			typeStr = "application/msword";
		}else if("ppt|pps".contains(type)){
			
			typeStr = "application/vnd.ms-powerpoint";
		}else{
			
			// Types that are not recognised fall back to any MIME type.
			typeStr = "*/*";
		}

		return typeStr;
	}
	
	public static String getFileNameFromPath(String path) {
		
		// A null path gives "unknown".
		String fileName = "unknown";
		
		if (null != path) {
			
			// String.split drops trailing empty pieces, so "a/b/" gives "b".
			String []fileNames = path.split("\\/");
			fileName = fileNames[fileNames.length - 1];
		}
		
		return fileName;
	}
	
}
