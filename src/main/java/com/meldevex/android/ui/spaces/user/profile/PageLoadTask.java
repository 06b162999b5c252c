/*
 * Finishes a background page load for UserReviewsFragment. It swaps the footer's loading spinner
 * for its done view, removes the footer, allows loading again, and appends any reviews that
 * arrived to both the fragment's list and its layout.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.util.Log;
import android.view.View;

final class PageLoadTask extends BaseReviewTask {

    final UserReviewsFragment fragment;

    PageLoadTask(UserReviewsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected final void onPageLoaded(UserRatingSummary summary) {
        super.onPageLoaded(summary);
        if (fragment.loadingView != null) {
            fragment.loadingView.clearAnimation();
            fragment.loadingView.setVisibility(View.GONE);
            fragment.loadingView.invalidate();
        }

        if (fragment.doneView != null) {
            fragment.doneView.setVisibility(View.VISIBLE);
            fragment.doneView.invalidate();
        }

        // The footer is removed on both outcomes. On success, appendReviews adds a fresh footer at
        // the new end of the list.
        fragment.reviewsContainer.removeView(fragment.pageRow);
        // This is set back to true before the null check, so a failed page can be requested again
        // on the next scroll to the bottom.
        fragment.canLoadMore = true;

        if (summary != null) {
            // The reviews must be added to the list here, because onBottomReached compares
            // reviews.size() with reviewCount to decide when to stop paging.
            fragment.reviews.addAll(summary.getRatings());
            fragment.appendReviews(summary);
        } else {
            Log.w(UserReviewsFragment.TAG, "AsyncTask for loading page "
                    + fragment.pageNumber + " finished without result!");
        }
    }

    @Override
    protected final void onPostExecute(Object o) {
        onPageLoaded((UserRatingSummary) o);
    }
}
