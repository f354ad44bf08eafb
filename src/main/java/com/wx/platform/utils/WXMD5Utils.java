/*
 * Computes the MD5 hex digest of a string.
 */
package com.wx.platform.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WXMD5Utils {
	/**
	 * @return the md5 of the text's UTF-8 bytes, as 32 lower-case hex digits
	 */
	public static String MD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The mask turns a signed byte into 0..255, so byte -1 prints as ff rather than
				// ffffffff.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5 and UTF-8, so these cases are rethrown as
			// unchecked exceptions.
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
