/*
 * Yes/no answers to a rating question; RatingItem holds one as an Optional.
 */
package com.meldevex.android.feedback;

public enum Answer {

	No,
	Yes

}
