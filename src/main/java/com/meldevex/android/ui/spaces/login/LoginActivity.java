/*
 * Hosts the login flow: a welcome fragment (LoginFragment2) and a credentials fragment
 * (LoginFragment) swapped in one container, plus the registration screen started for a result. It
 * forwards every lifecycle call and activity result to the Facebook UiLifecycleHelper. Its
 * SessionStatusCallback reads the resumed and awaitingSessionLogin flags kept here to decide
 * whether a session change should start a FacebookLoginTask. On success, the next_activity extra
 * decides whether a tab is reported back to the caller or the profile screen opens.
 */
package com.meldevex.android.ui.spaces.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.meldevex.android.Layouts;
import com.meldevex.android.Strings;
import com.meldevex.android.ViewIds;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.ui.ProfileActivity;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;

public class LoginActivity extends BaseActivity implements LoginCallbacks,
		LoginFragmentListener {

	final String tag = LoginActivity.class.getCanonicalName();

	/**
	 * Request code that marks results coming back from RegistrationActivity in onActivityResult.
	 */
	private final int registrationRequestCode = 111;

	private String nextActivity;

	private UiLifecycleHelper facebookHelper;
	private Session.StatusCallback sessionCallback;

	private LoginFragment2 welcomeFragment;

	LoginFragment loginFragment;

	boolean resumed = false;

	/**
	 * Set by onLoginFailed just before the hidden Facebook button is clicked;
	 * SessionStatusCallback clears it and acts only while it and resumed are both true.
	 */
	boolean awaitingSessionLogin = false;

	@Override
	public void showError(final int code, final String message) {
		// Only positive codes produce a toast; zero or negative codes are dropped silently.
		if (code > 0) {
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onFirstButtonClicked() {
		final FragmentManager fm = getSupportFragmentManager();
		final FragmentTransaction ft = fm.beginTransaction();
		ft.replace(ViewIds.login_fragment_layout, this.loginFragment);
		ft.addToBackStack(null);
		ft.commit();
	}

	@Override
	public void onSecondButtonClicked() {
		final Intent intent = new Intent(this, RegistrationActivity.class);
		startActivityForResult(intent, this.registrationRequestCode);
	}

	@Override
	public void onLoginSucceeded() {
		// With no next_activity extra the profile screen opens; "current" finishes without a
		// result; any other value is returned as select_tab with RESULT_FIRST_USER.
		if (this.nextActivity != null) {
			if (!"current".equals(this.nextActivity)) {
				final Intent returnIntent = new Intent();
				returnIntent.putExtra("select_tab", this.nextActivity);
				setResult(RESULT_FIRST_USER, returnIntent);
			}
		} else {
			final Intent intent = new Intent(this, ProfileActivity.class);
			startActivity(intent);
		}

		finish();
	}

	@Override
	public void onLoginFailed() {
		this.awaitingSessionLogin = true;
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// A successful registration shows the credentials fragment; result code 300, from any
		// request, marks a Facebook login as pending so LoginFragment starts it in its next
		// onResume. commitAllowingStateLoss is used because results can arrive while the
		// activity's state is still saved, where a plain commit would throw.
		if (RESULT_OK == resultCode
				&& this.registrationRequestCode == requestCode) {
			final FragmentManager fm = getSupportFragmentManager();
			final FragmentTransaction ft = fm.beginTransaction();
			ft.replace(ViewIds.login_fragment_layout, this.loginFragment);
			ft.addToBackStack(null);
			ft.commitAllowingStateLoss();
		} else if (300 == resultCode) {
			this.loginFragment.setFacebookPending();
			final FragmentManager fm = getSupportFragmentManager();
			final FragmentTransaction ft = fm.beginTransaction();
			ft.replace(ViewIds.login_fragment_layout, this.loginFragment);
			ft.addToBackStack(null);
			ft.commitAllowingStateLoss();
		}
		// The helper sees every result, including those handled above, so the Facebook SDK can
		// complete its own login flow.
		this.facebookHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Callers see Integer.MIN_VALUE as the result code when the user backs out.
		setResult(Integer.MIN_VALUE);
		super.onBackPressed();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.sessionCallback = new SessionStatusCallback(this);
		// The helper is created first because the lifecycle and result methods below all call into
		// it.
		this.facebookHelper = new UiLifecycleHelper(this, this.sessionCallback);
		this.facebookHelper.onCreate(savedInstanceState);

		setContentView(Layouts.activity_login);

		final Intent intent = getIntent();
		this.nextActivity = intent.getStringExtra("next_activity");

		getTitleBar().setTitle(getString(Strings.login_title));

		this.welcomeFragment = new LoginFragment2(this);
		this.loginFragment = new LoginFragment(this);

		final String action = intent.getStringExtra("KEY_EXTRA_SHOW");
		if (savedInstanceState != null) {
			// The fragment manager restores the fragments that were shown.
		} else if (com.google.common.base.Strings.isNullOrEmpty(action)) {
			final FragmentManager fm = getSupportFragmentManager();
			final FragmentTransaction ft = fm.beginTransaction();
			ft.add(ViewIds.login_fragment_layout, this.welcomeFragment);
			ft.commit();
		} else if ("KEY_VALUE_SHOW_LOGIN".equals(action)) {
			final FragmentManager fm = getSupportFragmentManager();
			final FragmentTransaction ft = fm.beginTransaction();
			ft.add(ViewIds.login_fragment_layout, this.loginFragment);
			ft.commitAllowingStateLoss();
		} else if ("KEY_VALUE_SHOW_REGISTRATION".equals(action)) {
			final FragmentManager fm = getSupportFragmentManager();
			final FragmentTransaction ft = fm.beginTransaction();
			ft.add(ViewIds.login_fragment_layout, this.welcomeFragment);
			ft.commit();

			onSecondButtonClicked();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.facebookHelper.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		this.facebookHelper.onPause();
		this.resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		this.facebookHelper.onResume();
		this.resumed = true;
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		this.facebookHelper.onSaveInstanceState(outState);
	}

}
