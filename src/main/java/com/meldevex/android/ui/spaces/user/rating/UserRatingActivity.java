/*
 * Hosts UserRatingFragment in a frame built in code, for the userId read from the launching
 * intent's Parameters extra. Parameters travels in a parcel as one string.
 */
package com.meldevex.android.ui.spaces.user.rating;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.FrameLayout;

import com.meldevex.android.R;
import com.meldevex.android.ui.base.CPFragmentActivity;

/**
 * Host of UserRatingFragment for the rating whose id the parameters carry.
 */
public class UserRatingActivity extends CPFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		container.setId(R.id.userRatingContent);
		setContentView(container);

		API.Parameters parameters = getIntent().getParcelableExtra("UserRatingActivity.EXTRA_PARAMETERS");
		// This runs only on a first start: after recreation the fragment manager restores the
		// fragment already added, so adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.userRatingContent, UserRatingFragment.newInstance(parameters.userId)).commit();
		}
	}

	public static final class API {

		public static class Parameters implements Parcelable {
			String userId;

			public static final Parcelable.Creator CREATOR = new RatingParametersCreator();

			public Parameters(String userId) {
				this.userId = userId;
			}

			/**
			 * Reads back the one string writeToParcel wrote, so both must keep the same fields in
			 * the same order.
			 */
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
