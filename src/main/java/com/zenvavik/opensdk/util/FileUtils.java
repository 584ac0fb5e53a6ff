/*
 * Guesses an image format from a byte array's leading bytes and maps that format to a MIME type,
 * with application/octet-stream when nothing matches.
 */
package com.zenvavik.opensdk.util;

public class FileUtils{
	public static String getFileSuffix(byte[] bytes){
		// Arrays shorter than 10 bytes return null, since the JPG check reads up to index 9.
		if(bytes==null||bytes.length<10){
			return null;
		}
		if(bytes[0]=='G'&&bytes[1]=='I'&&bytes[2]=='F'){
			return "GIF";
		}
		if(bytes[1]=='P'&&bytes[2]=='N'&&bytes[3]=='G') {
			return "PNG";
		}
		// JPEG data without these letters at offsets 6 to 9 falls through and yields null.
		if(bytes[6]=='J'&&bytes[7]=='F'&&bytes[8]=='I'&&bytes[9]=='F'){
			return "JPG";
		}
		if(bytes[0]=='B'&&bytes[1]=='M'){
			return "BMP";
		}
		return null;
	}
	
	public static String getMimeType(byte[] bytes){
		// A null suffix matches no branch, because equals is called on each literal.
		String suffix = getFileSuffix(bytes);
		if("JPG".equals(suffix)){
			return "image/jpeg"; 
		}else if("GIF".equals(suffix)){
			return "image/gif"; 
		}else if("PNG".equals(suffix)){
			return "image/png"; 
		}else if("BMP".equals(suffix)){
			return "image/bmp"; 
		}
		return "application/octet-stream";
	}
}
