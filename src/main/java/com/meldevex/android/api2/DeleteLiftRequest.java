/*
 * Targets /lifts_mod/delete and builds form bodies naming one lift as hash_ids[0], with or without
 * a reason.
 */
package com.meldevex.android.api2;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Call /lifts_mod/delete
 */
public final class DeleteLiftRequest extends BaseRequest {

	public DeleteLiftRequest() {
		super("/lifts_mod/delete");
	}

	public static String buildDeleteBody(String hashId) {
		// The hash id is inserted as given, not encoded.
		return "hash_ids[0]=" + hashId;
	}

	public static String buildDeleteWithReasonBody(String hashId, int reasonId, String comment) {
		boolean emptyComment = TextUtils.isEmpty(comment);
		// For example, id x, reason 2 and an empty comment give
		// hash_ids[0]=x&reason_id=2&comment=.
		return String.format("hash_ids[0]=%s&reason_id=%d&comment=%s", hashId, reasonId,
				(emptyComment) ? "" : Uri.encode(comment));
	}
}
