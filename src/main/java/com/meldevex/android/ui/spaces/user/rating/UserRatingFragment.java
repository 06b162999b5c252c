/*
 * Screen for rating another user. It loads the rating form on every resume, shows the rated user
 * and trip, and collects yes/no answers, a star rating and a comment into the form object shared
 * with its listener classes. Submit sends that form. Pending requests are cancelled on pause, and
 * userId survives recreation through the saved state.
 */
package com.meldevex.android.ui.spaces.user.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.api.ApiResult;
import com.meldevex.android.feedback.FeedbackData;
import com.meldevex.android.ui.base.BaseFragment;

import rx.Subscription;

public final class UserRatingFragment extends BaseFragment {

    /**
     * This identifies the user being rated. It is set by newInstance, or restored in onCreate
     * after recreation, and is used for both loading and submitting.
     */
    String userId;

    TextView driverNameView;
    TextView driverInfoView;

    ImageView avatarImage;
    private com.meldevex.android.ui.spaces.user.profile.ImageLoader avatarLoader;

    TextView passengerNameView;

    TextView passengerInfoView;

    LinearLayout answersContainer;

    TextView descriptionView;

    RatingBar ratingBar;

    private EditText commentEdit;

    private Button submitButton;

    /**
     * Private constructor with an argument; instances come only from newInstance.
     */
    private UserRatingFragment(String userId) {
        this.userId = userId;
    }

    /**
     * Used by the platform when it recreates the fragment; onCreate then restores userId.
     */
    public UserRatingFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the id saved under the same key in onSaveInstanceState.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("userId");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // This is saved under the same key that onCreate reads.
        outState.putString("userId", userId);
        super.onSaveInstanceState(outState);
    }

    public static UserRatingFragment newInstance(String userId) {
        return new UserRatingFragment(userId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The views below are stored in package-visible fields, so LoadRatingAction and the
        // listener classes can fill them in.
        View view = inflater.inflate(AttrIds.attrId190, container, false);

        avatarImage = (ImageView) view.findViewById(ResourceIds.resource2131231215);

        if (avatarImage != null) {
            avatarLoader = new com.meldevex.android.ui.spaces.user.profile.ImageLoader(getActivity());
        }

        driverNameView = (TextView) view.findViewById(ResourceIds.resource2131231216);
        driverInfoView = (TextView) view.findViewById(ResourceIds.resource2131231217);

        passengerNameView = (TextView) view.findViewById(ResourceIds.resource2131231218);
        passengerInfoView = (TextView) view.findViewById(ResourceIds.resource2131231219);

        answersContainer = (LinearLayout) view.findViewById(ResourceIds.resource2131231211);
        descriptionView = (TextView) view.findViewById(ResourceIds.resource2131231222);
        ratingBar = (RatingBar) view.findViewById(ResourceIds.resource2131231223);

        commentEdit = (EditText) view.findViewById(ResourceIds.resource2131231213);

        if (commentEdit != null)
            commentEdit.addTextChangedListener(new CommentTextWatcher(this));

        submitButton = (Button) view.findViewById(ResourceIds.resource2131231214);

        if (submitButton != null) {
            // The click listener is attached only if the layout has a submit button.
            submitButton.setOnClickListener(new SubmitClickListener(this));
        }

        return view;
    }

    private Subscription loadSubscription;
    Subscription submitSubscription;

    @Override
    public final void onPause() {
        // Both subscriptions are cancelled so that no result reaches the fragment after it pauses.
        // Nulling the fields makes the next pause skip them.
        super.onPause();

        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }

        if (submitSubscription != null) {
            submitSubscription.unsubscribe();
            submitSubscription = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A progress dialog is shown and the form is reloaded on every resume. LoadRatingAction
        // hides the dialog when the result arrives.
        showProgress(getString(ResourceIds2.resIdEE));

        // The subscription is stored so that onPause can cancel the request.
        submitSubscription = CarpoolingApplication.getInstance().getApiClient().getRatingApi().loadRatingForm(userId)
                .subscribe(new LoadRatingAction(this));
    }

    // Lets the listener classes of this package reach the inherited response handler.
    void onRequestError(ApiResult result, boolean whileLoading) {
        // This delegates to the inherited handleResponse. whileLoading is true for form loads and
        // false for submits.
        handleResponse(result, whileLoading);
    }

    /**
     * This stays null until a load succeeds. CommentTextWatcher, RatingBarListener and
     * SubmitClickListener all read it.
     */
    FeedbackData form;
}
