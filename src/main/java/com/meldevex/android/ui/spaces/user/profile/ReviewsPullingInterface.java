package com.meldevex.android.ui.spaces.user.profile;

/**
 * Host of UserReviewsFragment: hands it a first page of reviews it already holds, or an empty
 * text when the fragment must load the first page itself.
 */
public interface ReviewsPullingInterface {
	/**
	 * Must not return null; an empty text stands for no first page.
	 */
	String getReviewsResponse();
}
