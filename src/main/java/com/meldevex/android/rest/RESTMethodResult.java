/*
 * Carries the outcome of one HTTP request as a Parcelable, so it can travel in a Bundle from the
 * request thread to the service. writeToParcel and the private Parcel constructor must write and
 * read the same fields in the same order. CREATOR sends unparcelling through the package-level
 * constructor.
 */
package com.meldevex.android.rest;

import android.os.Parcel;
import android.os.Parcelable;

public class RESTMethodResult implements Parcelable {
	/**
	 * Bundle key for the parcelled result, shared by sender and receiver.
	 */
	public static final String EXTRA_KEY = RESTMethodResult.class
			.getCanonicalName();

	private RESTResultCode status = RESTResultCode.enUndefined;
	private int statusCode;
	private String uri;
	private String statusMessage;
	private String responseBody;
	private boolean serverSupplied;
	private String auxiliaryText;
	private long requestTimestamp;
	private int cacheMaxAge;
	private long timestamp;

	public RESTMethodResult(RESTResultCode status, int statusCode,
			String uri, String statusMessage, String responseBody,
			int cacheMaxAge, long timestamp) {
		this.status = status;
		this.statusCode = statusCode;
		this.uri = uri;
		this.statusMessage = statusMessage;
		this.responseBody = responseBody;
		// The public constructor always leaves these three fields at false, null and 0, yet they
		// still travel through the parcel.
		this.serverSupplied = false;
		this.auxiliaryText = null;
		this.requestTimestamp = 0;
		this.cacheMaxAge = cacheMaxAge;
		this.timestamp = timestamp;

	}

	public final RESTResultCode getStatus() {
		return status;
	}

	public final int getStatusCode() {
		return statusCode;
	}

	public final String getUri() {
		return uri;
	}

	public final String getStatusMessage() {
		return statusMessage;
	}
	
	public int describeContents() {
		return 0;
	}

	public final String getResponseBody() {
		return responseBody;
	}

	public final int getCacheMaxAge() {
		return cacheMaxAge;
	}
	
	public final long getTimestamp() {
		return timestamp;
	}

	public static final Parcelable.Creator<RESTMethodResult> CREATOR = new RESTMethodResultCreator();

	public void writeToParcel(Parcel dest, int flags) {
		// Status is written as its numeric code, and the reader maps it back with fromCode, so an
		// unknown code returns as enUndefined.
		dest.writeInt(status.getCode());
		dest.writeInt(statusCode);
		dest.writeString(uri);
		dest.writeString(statusMessage);
		dest.writeString(responseBody);
		dest.writeInt((serverSupplied) ? 1 : 0);
		dest.writeString(auxiliaryText);
		dest.writeLong(requestTimestamp);
		dest.writeInt(cacheMaxAge);
		dest.writeLong(timestamp);
	}

	private RESTMethodResult(Parcel in) {
		status = RESTResultCode.fromCode(in.readInt());
		statusCode = in.readInt();
		uri = in.readString();
		statusMessage = in.readString();
		responseBody = in.readString();
		// The boolean is stored as an int: 1 reads back as true, any other value as false.
		serverSupplied = (1 == in.readInt()) ? true : false;
		auxiliaryText = in.readString();
		requestTimestamp = in.readLong();
		cacheMaxAge = in.readInt();
		timestamp = in.readLong();
	}

	RESTMethodResult(Parcel in, byte unused) {
		this(in);
	}

}
