package com.meldevex.android.ui.spaces.user.profile;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TabHost;

import com.meldevex.android.R;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.api2.PublicRatingsRequest;
import com.meldevex.android.ui.BaseActivity;

/**
 * Public profile of a user: a tab host with the profile ("Profil") and the reviews
 * ("Bewertungen"), whose fragments TabChangeHandler swaps into the tab content.
 */
public class UserProfileActivity extends BaseActivity implements ReviewsPullingInterface {

	String userId;
	String imageBaseUrl;
	int reviewCount = 0;
	TabHost tabHost;
	private String reviewsResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_profile_activity);

		// The intent must carry parameters under this key, since the next line reads them without
		// a null check.
		API.Parameters parameters = getIntent().getParcelableExtra("UserProfileActivity.EXTRA_PARAMETERS");
		userId = parameters.userId;
		imageBaseUrl = BaseRequest.getBaseUrl();
		// the first page of reviews, handed to the reviews tab (onPostCreate starts the loader)
		registerLoader(new PublicRatingsRequest(userId, 1).getUrl(), 0, true);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() has to run before addTab, because this TabHost does not belong to a TabActivity.
		tabHost.setup();
		// The listener is set before the tabs are added, so the switch to the first tab when it is
		// added also reaches the handler.
		tabHost.setOnTabChangedListener(new TabChangeHandler(this));
		// A single factory builds the content of both tabs.
		TabViewFactory factory = new TabViewFactory(this, this);
		tabHost.addTab(tabHost.newTabSpec("Profil")
				.setIndicator(getString(R.string.user_profile_tab_profile)).setContent(factory));
		tabHost.addTab(tabHost.newTabSpec("Bewertungen")
				.setIndicator(getString(R.string.user_profile_tab_reviews)).setContent(factory));
	}

	public final void setProfileData(ProfileData profileData) {
		reviewCount = profileData.getAverageRatingCount();
		getTitleBar().setTitle(profileData.getName());
	}

	@Override
	public void onResult(String result, int token, boolean upToDate) {
		// Any result is kept, whatever its token. getReviewsResponse returns null until one has
		// arrived.
		reviewsResponse = result;
	}

	// ReviewsPullingInterface: without a first page yet, the fragment loads it itself.

	@Override
	public String getReviewsResponse() {
		return reviewsResponse;
	}

	public static final class API {

		public static class Parameters implements Parcelable {
			String userId;

			public static final Parcelable.Creator<Parameters> CREATOR = new ParametersCreator();

			public Parameters(String userId) {
				this.userId = userId;
			}

			public Parameters(Parcel data) {
				userId = data.readString();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(userId);
			}
		}
	}
}
