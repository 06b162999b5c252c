/*
 * Shows a user's rating summary and pages through their reviews as the user scrolls. The first
 * page comes from a response cached in the hosting activity, or from a request queued in onAttach
 * whose answer arrives in onResult. Later pages start in onBottomReached when the scroll view hits
 * the bottom. Each page runs a PageLoadTask, which calls appendReviews. The canLoadMore flag
 * ensures that only one page request runs at a time. A footer row at the end of the list holds the
 * loading and done indicators, and it is replaced each time a page is added.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.LayoutIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.api2.PublicRatingsRequest;
import com.meldevex.android.ui.BaseFragment;

import java.util.ArrayList;

public class UserReviewsFragment extends BaseFragment implements ScrollListener {

    static final String TAG = UserReviewsFragment.class.getCanonicalName();

    /**
     * pageRow is the footer row currently at the end of reviewsContainer. loadingView and doneView
     * belong to it, so they are replaced whenever the footer is re-inflated.
     */
    View rootView;
    View doneView;
    View loadingView;
    View pageRow;
    /**
     * This is the next page to request. After onAttach it is always 2, whether page 1 came from
     * the cache or was requested.
     */
    int pageNumber = 1;

    /**
     * This holds every review loaded so far. Its size is compared with activity.reviewCount to
     * detect the last page.
     */
    ArrayList<Review> reviews;

    private TextView noReviewsText;

    private TextView nameView;

    private TextView dateView;

    private TextView scoreView;

    LinearLayout reviewsContainer;
    LayoutInflater layoutInflater;

    Animation loadingAnimation;

    @Override
    public final void onBottomReached() {
        // For example, with reviewCount 25 and 20 reviews loaded, another page is fetched; at 25
        // loaded, paging stops. The check is also skipped while a request is running.
        if (!canLoadMore || (reviews.size() >= activity.reviewCount)) return;

        String username = CPSettings.getPreference("user_login");
        String password = CPSettings.getPreference("user_password");
        // This uses the current page and then advances the counter: page 2 is requested and
        // pageNumber becomes 3.
        PublicRatingsRequest ratingsRequest = new PublicRatingsRequest(activity.userId, pageNumber++);
        String url = ratingsRequest.getUrl();

        if (pageRow != null) {
            reviewsContainer.removeView(pageRow);
        }

        // A new footer is built with the spinner showing and the done view hidden, so the user
        // sees progress while the page loads.
        pageRow = layoutInflater.inflate(AttrIds.attrId129, null);
        loadingView = pageRow.findViewById(ResourceIds.resource2131231032);
        doneView = pageRow.findViewById(ResourceIds.resource2131231033);

        if (doneView != null)
            doneView.setVisibility(View.GONE);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingAnimation = AnimationUtils.loadAnimation(activity, LayoutIds.layoutId17);
            if (loadingAnimation != null)
                loadingView.startAnimation(loadingAnimation);
        }

        reviewsContainer.addView(pageRow);

        canLoadMore = false;

        // The argument order must match what BaseReviewTask.doInBackground reads.
        new PageLoadTask(this).execute(new String[]{url, username, password});
    }

    private ObservableScrollView scrollView;
    private ReviewsPullingInterface reviewsSource;

    /**
     * For each review, this adds a row with its comment, author, date and star rating, followed by
     * a separator line. The separator has a 9-pixel top margin and a 5-pixel bottom margin.
     */
    public final void appendReviews(UserRatingSummary summary) {
        for (Review review : summary.getRatings()) {
            View row = layoutInflater.inflate(AttrIds.attrId188, null);
            ((TextView) row.findViewById(ResourceIds.resource2131231207)).setText(review.getComment());
            TextView authorView = (TextView) row.findViewById(ResourceIds.resource2131231206);
            TextView dateView = (TextView) row.findViewById(ResourceIds.resource2131231209);
            RatingBar ratingBar = (RatingBar) row.findViewById(ResourceIds.resource2131231208);
            authorView.setText(review.getAuthor());
            dateView.setText(review.getFormattedDate());
            ratingBar.setRating(review.getRating());
            reviewsContainer.addView(row);

            View line = layoutInflater.inflate(AttrIds.attrId153, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 9, 0, 5);
            line.setLayoutParams(layoutParams);
            reviewsContainer.addView(line);
        }

        // A new footer goes after the appended rows, and its views are stored so that the next
        // load can show its spinner and PageLoadTask can remove it.
        pageRow = layoutInflater.inflate(AttrIds.attrId129, null);
        loadingView = pageRow.findViewById(ResourceIds.resource2131231032);
        doneView = pageRow.findViewById(ResourceIds.resource2131231033);
        reviewsContainer.addView(pageRow);
    }

    private ProgressDialog progressDialog = null;

    /**
     * This is the host activity, cast in onAttach. userId and reviewCount are read from it.
     */
    UserProfileActivity activity;

    @Override
    public final void onResult(String responseText, int token, boolean upToDate) {

        // A non-empty response fills only the three header texts.
        if (!TextUtils.isEmpty(responseText)) {
            UserRatingSummary summary = new UserRatingSummary(responseText);
            nameView.setText(summary.getTimeliness());
            dateView.setText(summary.getAgreement());
            scoreView.setText(summary.getWellBeing());
        }

        // An up-to-date result dismisses the spinner. Otherwise a cancelable spinner is shown
        // once, guarded by the null check, and cancelling it finishes the activity through
        // ProfileCancelListener.
        if (upToDate) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } else {

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setCancelable(true);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getString(ResourceIds2.resIdEE));
                progressDialog.setOnCancelListener(new ProfileCancelListener(this));

                // Any exception from show is ignored. The field stays set, so later calls do not
                // create a second dialog.
                try {
                    progressDialog.show();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * This page is parsed from the activity's cached response in onAttach. It stays null when page
     * 1 has to be requested instead.
     */
    UserRatingSummary initialPage = null;

    // Cleared while a page request is running.
    boolean canLoadMore = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (UserProfileActivity) getActivity();

        String responseText;

        try {
            // The host must implement ReviewsPullingInterface. Otherwise the cast fails and is
            // rethrown with a message naming the activity.
            reviewsSource = (ReviewsPullingInterface) activity;
            responseText = reviewsSource.getReviewsResponse();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ReviewsPullingInterface");
        }

        if (!TextUtils.isEmpty(responseText)) {
            initialPage = new UserRatingSummary(responseText);
            // Page 1 is already available, so paging continues at 2.
            pageNumber = 2;
        } else {
            // This queues page 1 with token 0; pageNumber++ leaves the counter at 2. The response
            // comes back through onResult.
            PublicRatingsRequest ratingsRequest = new PublicRatingsRequest(this.activity.userId, pageNumber++);
            super.addTask(ratingsRequest.getUrl(), 0, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(AttrIds.attrId087, container, false);

        nameView        = (TextView) rootView.findViewById(ResourceIds.resource2131230961);
        dateView        = (TextView) rootView.findViewById(ResourceIds.resource2131230963);
        scoreView       = (TextView) rootView.findViewById(ResourceIds.resource2131230965);
        noReviewsText   = (TextView) rootView.findViewById(ResourceIds.resource2131230967);

        if (initialPage != null) {
            nameView.setText(initialPage.getTimeliness());
            dateView.setText(initialPage.getAgreement());
            scoreView.setText(initialPage.getWellBeing());
        }

        // With zero reviews, the empty-list message is set. Otherwise the text view keeps its
        // layout text.
        if (activity.reviewCount == 0) {
            noReviewsText.setText(activity.getString(ResourceIds2.resIdJf));
        }

        reviewsContainer = (LinearLayout) rootView.findViewById(ResourceIds.resource2131230966);
        layoutInflater = (LayoutInflater) getActivity()
                .getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The list starts from the cached page's ratings or empty. It must exist before
        // onBottomReached runs, and this holds because the scroll listener is registered below.
        reviews = initialPage != null ? initialPage.getRatings() : new ArrayList<Review>();
        if (initialPage != null && initialPage.getRatings().size() > 0) {
            appendReviews(initialPage);
        }

        // The scroll view is found in the activity's layout, not in rootView. Registering this
        // fragment as its listener is what triggers onBottomReached.
        scrollView = (ObservableScrollView) activity.findViewById(ResourceIds.resource2131230909);
        scrollView.setScrollListener(this);

        return rootView;
    }
}
