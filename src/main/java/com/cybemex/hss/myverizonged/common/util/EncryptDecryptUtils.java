package com.cybemex.hss.myverizonged.common.util;

import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Encodes device identifiers, such as the MEID, for the requests to the server.
 */
public class EncryptDecryptUtils {

	public static String encodeToString(String value) throws GeneralSecurityException, IOException {
		return Base64.encodeToString(value.getBytes("UTF-8"), Base64.NO_WRAP);
	}
}
