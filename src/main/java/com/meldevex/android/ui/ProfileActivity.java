/*
 * Fills the own-profile screen once, in onCreate, from a new UserProfile. The full name, user
 * name, primary e-mail, mobile phone and car name each go into their own TextView. Since nothing
 * refreshes them later, changes show only when the screen is created again.
 */
package com.meldevex.android.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.meldevex.android.R;
import com.meldevex.android.model.PhoneIdType;
import com.meldevex.android.model.UserDisplayName;
import com.meldevex.android.model.UserEmailId;
import com.meldevex.android.model.UserProfile;

/**
 * The logged-in user's own profile, read from the stored user data.
 */
public class ProfileActivity extends BaseActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_own_profile);

		getTitleBar().setTitle(getString(R.string.own_profile_title));

		// Each getter below picks one value by its enum key.
		final UserProfile profile = new UserProfile();
		((TextView) findViewById(R.id.own_profile_name)).setText(profile
				.getDisplayName(UserDisplayName.enUserDisplayName_Fullname));
		((TextView) findViewById(R.id.own_profile_username)).setText(profile
				.getDisplayName(UserDisplayName.enUserDisplayName_Username));
		((TextView) findViewById(R.id.own_profile_email)).setText(profile
				.getEmail(UserEmailId.enUserEmailId_Primary));
		((TextView) findViewById(R.id.own_profile_phone)).setText(profile
				.getPhone(PhoneIdType.enUserPhoneId_Mobile));
		((TextView) findViewById(R.id.own_profile_car)).setText(profile.getCarName());
	}

}
