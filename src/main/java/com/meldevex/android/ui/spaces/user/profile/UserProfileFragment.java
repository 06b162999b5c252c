/*
 * Shows one user's public profile inside a UserProfileActivity. onCreateView inflates the layout,
 * queues the profile request for the activity's userId and sets up the image loader and scroll
 * view. The response later arrives in onResult, which parses it into ProfileData and hands that to
 * the activity. It then fills every label, rating bar and car image, and hides rows or sections
 * the response lacks. The same callback shows a cancelable spinner while a result is not up to
 * date and dismisses it once one is; cancelling finishes the activity. The helper listeners and
 * adapter read the package-private activity, imageLoader and scrollView fields.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.api2.PublicProfileRequest;
import com.meldevex.android.ui.BaseFragment;

import java.util.ArrayList;

public class UserProfileFragment extends BaseFragment {
	private static final String	CLASS_NAME	= UserProfileFragment.class.getCanonicalName();

	// progress dialog
	private ProgressDialog progressDialog6 = null;

	// user data fields
	private TextView ageGroupView;
	private TextView smokerView;
	private TextView professionView;
	private TextView languagesView;
	private TextView cityView;
	private TextView signupDateView;
	private TextView familyStatusView;
	private RatingBar userRatingBar;
	private RatingBar activityRatingBar;
	private LinearLayout photosLayout;

	// car data fields
	private LinearLayout carLayout;
	private LinearLayout carImagesLayout;
	private TextView producerView;
	private TextView modelView;
	private TextView builtView;
	private TextView licensePlateView;
	private TextView colorView;
	private TextView airConditionView;
	private TextView tyresView;
	private TextView annualDistanceView;
	private TextView averageSpeedView;
	private TextView liabilityReleaseView;
	private TextView carbonEmissionView;

	// verification data fields
	private TextView mobileVerifiedView;
	private TextView facebookVerifiedView;
	private TextView passportVerifiedView;
	private TextView adacVerifiedView;

	// car images
	private ImageView carImageView1;
	private ImageView carImageView2;
	private ImageView carImageView3;

	// photo pager adapter and scroll view
	private PhotoPagerAdapter pagerAdapter;
	/**
	 * Found in the activity's layout rather than in rootView; TabSwitchListener scrolls it back to
	 * the top.
	 */
	ObservableScrollView scrollView;

	private TextView ratingCountView;
	
	/**
	 * Created in onCreateView and shared with PhotoPagerAdapter; onDestroy stops it, so it must
	 * exist before the fragment is destroyed.
	 */
	ImageLoader imageLoader;
	private View rootView;
	/**
	 * Host activity, cast in onCreateView; it supplies userId, imageBaseUrl and the tab host, and
	 * receives the parsed profile.
	 */
	UserProfileActivity activity;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// get the root view
		rootView = inflater.inflate(AttrIds.user_profile_fragment, container, false);
		// The cast throws ClassCastException if the fragment is hosted by any other activity type.
		activity = (UserProfileActivity)getActivity();

		// retrieve the public profile
		PublicProfileRequest ppreq = new PublicProfileRequest(activity.userId);
		// Queues request id 0; its response arrives in onResult, which renders the profile
		// and drives the progress dialog.
		super.addTask(ppreq.getUrl(), 0, true);

		// init image loader
		imageLoader = new ImageLoader(activity);

		// create photo pager adapter
		pagerAdapter = new PhotoPagerAdapter(this);

		// get the scroll view
		scrollView = (ObservableScrollView)activity.findViewById(ResourceIds.profile_scroll_view);

		// Labels are not looked up here; onResult finds them on every call inside rootView, so it
		// depends on this method having set rootView first.
		return rootView;
	}

	
	
	@Override
	public final void onResult(String result, int token, boolean upToDate) {
		// TextUtils.isEmpty also catches a null result; an empty response leaves the views
		// untouched but still reaches the progress-dialog logic below.
		if (! TextUtils.isEmpty(result)) {
			// create the profile object
			final ProfileData profileData = new ProfileData(result);
			activity.setProfileData(profileData);

			// get the profile info fields
			this.ageGroupView = (TextView)rootView.findViewById(ResourceIds.profile_age_group);			
			this.smokerView = (TextView)rootView.findViewById(ResourceIds.profile_smoker);
			this.professionView = (TextView)rootView.findViewById(ResourceIds.profile_profession);
			this.languagesView = (TextView)rootView.findViewById(ResourceIds.profile_languages);
			this.cityView = (TextView)rootView.findViewById(ResourceIds.profile_city);
			this.signupDateView = (TextView)rootView.findViewById(ResourceIds.profile_signup_date);
			this.familyStatusView = (TextView)rootView.findViewById(ResourceIds.profile_family_status);
			this.userRatingBar = (RatingBar)rootView.findViewById(ResourceIds.profile_user_rating);
			this.activityRatingBar = (RatingBar)rootView.findViewById(ResourceIds.profile_activity_rating);

			// get the car info fields
			this.producerView = (TextView)rootView.findViewById(ResourceIds.car_producer);
			this.modelView = (TextView)rootView.findViewById(ResourceIds.car_model);
			this.builtView = (TextView)rootView.findViewById(ResourceIds.car_built);
			this.licensePlateView = (TextView)rootView.findViewById(ResourceIds.car_license_plate);
			this.colorView = (TextView)rootView.findViewById(ResourceIds.car_color);
			this.airConditionView = (TextView)rootView.findViewById(ResourceIds.car_air_condition);
			this.tyresView = (TextView)rootView.findViewById(ResourceIds.car_tyres);
			this.annualDistanceView = (TextView)rootView.findViewById(ResourceIds.car_annual_distance);
			this.averageSpeedView = (TextView)rootView.findViewById(ResourceIds.car_average_speed);
			this.liabilityReleaseView = (TextView)rootView.findViewById(ResourceIds.car_liability_release);
			this.carbonEmissionView = (TextView)rootView.findViewById(ResourceIds.car_carbon_emission);

			// get the verification info fields
			this.mobileVerifiedView = (TextView)rootView.findViewById(ResourceIds.auth_mobile);
			this.facebookVerifiedView = (TextView)rootView.findViewById(ResourceIds.auth_facebook);
			this.passportVerifiedView = (TextView)rootView.findViewById(ResourceIds.auth_passport);
			this.adacVerifiedView = (TextView)rootView.findViewById(ResourceIds.auth_adac);

			// car images
			this.carImageView1 = (ImageView)rootView.findViewById(ResourceIds.car_image_1);
			this.carImageView2 = (ImageView)rootView.findViewById(ResourceIds.car_image_2);
			this.carImageView3 = (ImageView)rootView.findViewById(ResourceIds.car_image_3);

			// update user info
			this.ageGroupView.setText(profileData.getAgeGroup());
			this.smokerView.setText(profileData.getIsSmoker());
			this.professionView.setText(profileData.getProfession());
			this.languagesView.setText(profileData.getLanguages());
			this.cityView.setText(profileData.getCity());
			this.signupDateView.setText(profileData.getSignupAt());
			this.familyStatusView.setText(profileData.getFamilyStatus());
			// activityIndex is an int passed straight to the bar, so an index of 3 sets a rating
			// of 3.0.
			this.userRatingBar.setRating(profileData.getAverageRating());
			this.activityRatingBar.setRating(profileData.getActivityIndex());
			
			// update car info
			this.producerView.setText(profileData.getProducer());
			this.modelView.setText(profileData.getModel());
			this.builtView.setText(profileData.getBuilt());
			this.licensePlateView.setText(profileData.getLicensePlate());
			this.colorView.setText(profileData.getColor());
			this.airConditionView.setText(profileData.getAirCondition());
			this.tyresView.setText(profileData.getTyres());
			this.annualDistanceView.setText(profileData.getAnnualDistance());
			this.averageSpeedView.setText(profileData.getAverageSpeed());
			final View avsl = rootView.findViewById(ResourceIds.car_average_speed_row);
			// Rows are hidden when the key was absent from the car object; both branches set
			// visibility so a later result can bring a hidden row back.
			if (! profileData.hasAverageSpeed()) {
				avsl.setVisibility(View.GONE);
			} else {
				avsl.setVisibility(View.VISIBLE);
			}
			this.liabilityReleaseView.setText(profileData.getLiabilityRelease());
			final View llrl = rootView.findViewById(ResourceIds.car_liability_release_row);
			if (! profileData.hasLiabilityRelease()) {
				llrl.setVisibility(View.GONE);
			} else {
				llrl.setVisibility(View.VISIBLE);
			}
			this.carbonEmissionView.setText(profileData.getCarbonEmission());
			
			// update verification info
			final String yes = getString(ResourceIds2.yes), no = getString(ResourceIds2.no);			
			this.mobileVerifiedView.setText((profileData.isMobileAuthenticated()) ? yes : no);
			this.facebookVerifiedView.setText((profileData.isFacebookAuthenticated()) ? yes : no);
			this.passportVerifiedView.setText((profileData.isPassportAuthenticated()) ? yes : no);
			this.adacVerifiedView.setText((profileData.isAdacAuthenticated()) ? yes : no);
			// The ADAC row disappears when the response has no such key, instead of reading "no".
			final View adl = rootView.findViewById(ResourceIds.auth_adac_row);
			if (! profileData.hasAdac()) {
				adl.setVisibility(View.GONE);
			} else {
				adl.setVisibility(View.VISIBLE);
			}
			
			// hide car info if user has no car
			this.carLayout = (LinearLayout)rootView.findViewById(ResourceIds.car_layout);
			this.carImagesLayout = (LinearLayout)rootView.findViewById(ResourceIds.car_images_layout);
			this.ratingCountView = (TextView)rootView.findViewById(ResourceIds.profile_rating_count);
			
			// Guarded because the layout may not contain this view; for a count of 12 the text
			// reads the user_rating string followed by " (12)".
			if (this.ratingCountView != null) {
				final String userRating = getString(ResourceIds2.user_rating);
				this.ratingCountView.setText(userRating + " (" + profileData.getAverageRatingCount() +")");
			}
			
			// The whole car section depends on the car object being present, not on any car field
			// having a value.
			if (profileData.hasCarInfo) {
				this.carLayout.setVisibility(View.VISIBLE);
			} else {
				this.carLayout.setVisibility(View.GONE);
			}

			// update car images
			if (profileData.getCarImages().size() > 0) {
				// At most three images are shown and later entries are ignored; for two images,
				// views 1 and 2 load and view 3 is set to GONE, while an empty list hides the
				// whole images layout.
				final ArrayList<String> carImages = profileData.getCarImages();
				final String imageUrl1 = activity.imageBaseUrl + carImages.get(0);
				// The URL goes into the view's tag before the load starts, the same way
				// PhotoPagerAdapter tags its pages.
				carImageView1.setTag(imageUrl1);
				imageLoader.displayImage(imageUrl1, carImageView1);
				if (carImages.size() > 1) {
					final String imageUrl2 = activity.imageBaseUrl + carImages.get(1);
					carImageView2.setTag(imageUrl2);
					imageLoader.displayImage(imageUrl2, carImageView2);
				} else {
					carImageView2.setVisibility(View.GONE);
				}
				
				if (carImages.size() > 2) {
					final String imageUrl3 = activity.imageBaseUrl + carImages.get(2);
					carImageView3.setTag(imageUrl3);
					imageLoader.displayImage(imageUrl3, carImageView3);
				} else {
					carImageView3.setVisibility(View.GONE);
				}				
			} else {
				this.carImagesLayout.setVisibility(View.GONE);
			}

			// add click listener for photos wrapper
			this.photosLayout = (LinearLayout)rootView.findViewById(ResourceIds.profile_photos_layout);
			// A fresh listener replaces the previous one on each result; tapping the photos area
			// switches to the tab at index 1.
			photosLayout.setOnClickListener(new TabSwitchListener(this));
		}

		// dismiss the progress dialog once the request is complete, show it otherwise
		if (upToDate) {
			// Clearing the field after dismissing lets a later result that is not up to date
			// create a new dialog instead of reusing a dismissed one.
			if (this.progressDialog6 != null) {
				this.progressDialog6.dismiss();
				this.progressDialog6 = null;
			}
		} else {
			// The null check keeps repeated in-progress results from stacking several spinners.
			if (this.progressDialog6 == null) {
				this.progressDialog6 = new ProgressDialog(activity);
				// Back cancels the dialog, and DialogCancelListener then finishes the activity.
				this.progressDialog6.setCancelable(true);
				this.progressDialog6.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
				this.progressDialog6.setMessage(getString(ResourceIds2.progress_message));
				this.progressDialog6.setOnCancelListener(new DialogCancelListener(this));
				try {
					// Any exception from show is swallowed and the field stays non-null, so no
					// second attempt is made until an up-to-date result clears it.
					this.progressDialog6.show();
				} catch (final Exception e) {}
			}
		}
	}

	
	@Override
	public void onDestroy() {
		// Stops pending image loads before the fragment is torn down; imageLoader is only assigned
		// in onCreateView, so this relies on that having run.
		imageLoader.stopLoader();
		super.onDestroy();
	}

}
