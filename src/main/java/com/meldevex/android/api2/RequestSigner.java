package com.meldevex.android.api2;

import com.meldevex.android.util2.Md5Hasher;

import java.util.Date;

/**
 * Computes the signature parameters of a request.
 */
public final class RequestSigner {
	/**
	 * Whole seconds since the epoch, truncated to an int.
	 */
	private int timestamp;
	private String deviceId;
	private String signature;

	/**
	 * The argument is used as the device id that is sent in udid.
	 */
	public RequestSigner(String accessToken) {

		deviceId = accessToken;
		// For example, 1500 ms gives a timestamp of 1.
		timestamp = (int) (new Date().getTime() / (double) 1000);

		// Hash sign
		String step2 = Md5Hasher.md5Hex(Md5Hasher.md5Hex("REQUEST_SIGNING_SALT"
				+ String.valueOf(timestamp)).toUpperCase() + deviceId).toUpperCase();

		signature = step2;
	}

	/**
	 * Returns the timestamp
	 * 
	 * @return timestamp
	 */
	public final int getTimestamp() {
		return timestamp;
	}

	/**
	 * Returns deviceId
	 * 
	 * @return deviceId
	 */
	public final String getDeviceId() {
		return deviceId;
	}

	/**
	 * Returns signature
	 * 
	 * @return signature
	 */
	public final String getSignature() {
		return signature;
	}

}
