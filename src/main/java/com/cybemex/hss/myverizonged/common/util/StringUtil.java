package com.cybemex.hss.myverizonged.common.util;

import java.util.ArrayList;

/**
 * String helpers: tokens and the input rules of the screens.
 */
public class StringUtil {

	/**
	 * Returns the tokenNo-th token (1-based) of str split at delim, or null past the last token.
	 * trim trims each token; skipEmpty leaves out tokens that are empty (after trimming).
	 */
	public static String getToken(String str, String delim, int tokenNo, boolean trim, boolean skipEmpty) {
		if (str == null || delim == null || tokenNo < 1) {
			return null;
		}
		ArrayList<String> tokens = new ArrayList<String>();
		int start = 0;
		while (start <= str.length()) {
			int end = str.indexOf(delim, start);
			if (end < 0) {
				end = str.length();
			}
			String token = str.substring(start, end);
			if (trim) {
				token = token.trim();
			}
			if (!(skipEmpty && token.length() == 0)) {
				tokens.add(token);
			}
			start = end + delim.length();
		}
		return tokenNo <= tokens.size() ? tokens.get(tokenNo - 1) : null;
	}

	/** True when the text is one or more digits only. */
	public static boolean isValidDigits(String str) {
		return str != null && str.matches("[0-9]+");
	}

	/** A secret answer may not hold # @ ! > \ or <. */
	public static boolean isValidSecretQuestion(String str) {
		return str != null && !str.matches(".*[#@!>\\\\<].*");
	}

	/** 8-20 letters and digits, with at least one letter and one number. */
	public static boolean isValidVZWPassword(String str) {
		return str != null && str.matches("[A-Za-z0-9]{8,20}") && str.matches(".*[0-9].*") && str.matches(".*[A-Za-z].*");
	}
}
