/*
 * Shows the select_activity layout under the login title, adding no listeners or behaviour of its
 * own beyond BaseActivity's.
 */
package com.meldevex.android.ui.spaces.login;

import android.os.Bundle;

import com.meldevex.android.Layouts;
import com.meldevex.android.Strings;
import com.meldevex.android.ui.BaseActivity;

public class SelectActivity extends BaseActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.select_activity);

		getTitleBar().setTitle(getString(Strings.login_title));
	}

}
