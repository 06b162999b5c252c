/*
 * Shows the username and password form, a hidden Facebook LoginButton with a visible trigger, a
 * password recovery button and legal links. login starts a LoginTask with the UsersViewRequest URL
 * and both credentials. startFacebookLogin clears any active session, sets read permissions, calls
 * the callback's onLoginFailed and clicks the hidden button. A Facebook login requested before the
 * view exists waits in facebookLoginPending until onResume. Each resume writes savedUsername and
 * savedPassword into the fields and resets both to empty.
 */
package com.meldevex.android.ui.spaces.login;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldevex.android.Layouts;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.Strings;
import com.meldevex.android.ViewIds;
import com.meldevex.android.api2.UsersViewRequest;
import com.meldevex.android.ui.BaseFragment;
import com.facebook.Session;
import com.facebook.widget.LoginButton;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment extends BaseFragment {

	EditText usernameField;

	EditText passwordField;

	private TextView legalText;

	private final String tag = LoginFragment.class.getCanonicalName();

	private String savedUsername = "";

	private String savedPassword = "";

	LoginCallbacks callback;

	private LoginButton facebookButton;

	private boolean facebookLoginPending;

	/**
	 * Needed so the system can recreate the fragment; callback then comes from onAttach.
	 */
	public LoginFragment() {
	}

	public LoginFragment(final LoginCallbacks callback) {
		this.callback = callback;
	}

	@Override
	public void onAttach(final android.app.Activity activity) {
		super.onAttach(activity);
		// The activity normally passes itself through the constructor; the attached activity is
		// used only when callback is still null, as after recreation.
		if (this.callback == null && activity instanceof LoginCallbacks) {
			this.callback = (LoginCallbacks) activity;
		}
	}

	public final void login(final String username, final String password) {
		final String url = new UsersViewRequest().getUrl();
		// A new task is built on every call because an AsyncTask instance can execute only once.
		final LoginTask task = new LoginTask(this, getActivity());
		String.format("login with username = %s and password = %s", username,
				password);
		RegistrationStatus.markSuccess();
		task.execute(url, username, password);
	}

	public final void setFacebookPending() {
		this.facebookLoginPending = true;
	}

	public final void startFacebookLogin() {
		// Without the hidden button nothing happens and the pending flag stays set, so onResume
		// can try again.
		if (this.facebookButton != null) {
			Session activeSession = Session.getActiveSession();
			// The token is cleared so the click below starts a fresh session instead of reusing a
			// stored one.
			if (activeSession != null) {
				activeSession.closeAndClearTokenInformation();
			}

			final List<String> facebookPermissions = new ArrayList<String>();
			facebookPermissions.add("basic_info");
			facebookPermissions.add("email");
			facebookPermissions.add("user_birthday");
			facebookPermissions.add("user_location");
			facebookPermissions.add("user_online_presence");
			this.facebookButton.setReadPermissions(facebookPermissions);

			// With LoginActivity as callback, this sets awaitingSessionLogin before the click;
			// otherwise SessionStatusCallback would ignore the session opened by it.
			this.callback.onLoginFailed();
			this.facebookButton.performClick();

			this.facebookLoginPending = false;
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View fragmentView = inflater.inflate(Layouts.fragment_login, container, false);

		final Button loginButton = (Button) fragmentView.findViewById(ViewIds.login_button);
		if (loginButton != null) {
			loginButton.setOnClickListener(new LoginButtonListener(this));
		}

		final Button facebookDummyButton = (Button) fragmentView
				.findViewById(ViewIds.facebook_button_dummy);
		if (facebookDummyButton != null) {
			facebookDummyButton
					.setOnClickListener(new FacebookButtonListener(this));
		}

		this.facebookButton = (LoginButton) fragmentView
				.findViewById(ViewIds.FacebookButton);
		if (this.facebookButton != null) {
			// The SDK's LoginButton stays hidden; users press facebook_button_dummy, and
			// startFacebookLogin clicks this one from code.
			this.facebookButton.setVisibility(View.GONE);
		}

		final Button recoverPasswordButton = (Button) fragmentView
				.findViewById(ViewIds.recover_password_button);
		if (recoverPasswordButton != null) {
			recoverPasswordButton
					.setOnClickListener(new PasswordRecoveryClickListener(this));
		}

		this.usernameField = (EditText) fragmentView.findViewById(ViewIds.edt_username);
		if (this.usernameField != null) {
			this.usernameField.addTextChangedListener(new LoginTextWatcher(this));
			this.usernameField.setOnKeyListener(new EnterKeyListener(this));
		}

		this.passwordField = (EditText) fragmentView.findViewById(ViewIds.edt_password);
		if (this.passwordField != null) {
			this.passwordField.addTextChangedListener(new LoginTextWatcher(this));
			this.passwordField.setOnKeyListener(new PasswordEnterKeyListener(this));
		}

		this.legalText = (TextView) fragmentView.findViewById(ViewIds.legal_text_view);
		if (this.legalText != null) {
			try {
				final String imprint = getString(Strings.imprint);
				final String imprintLink = String.format(
						"<a href='com.meldevex.android://pages/imprint'>%s</a>",
						imprint);
				final String privacy = getString(Strings.privacy);
				final String privacyLink = String.format(
						"<a href='com.meldevex.android://pages/privacy'>%s<a>",
						privacy);
				// Each doubled percent sign in legal_notice becomes single before String.format
				// inserts the imprint link and then the privacy link, so "%%1$s" becomes "%1$s".
				final String formatString = getString(Strings.legal_notice)
						.replaceAll("%%", "%");
				final String html = String.format(formatString, imprintLink,
						privacyLink);
				this.legalText.setText(Html.fromHtml(html));
				this.legalText.setMovementMethod(LinkMovementMethod.getInstance());
			} catch (final Exception e) {
				// A lookup or format failure lands here, so the view keeps the text its layout
				// gave it.
				e.getMessage();
				RegistrationStatus.markError();
			}
		}

		return fragmentView;
	}

	@Override
	public void onResume() {
		super.onResume();

		if (this.usernameField != null) {
			this.usernameField.setText(this.savedUsername, TextView.BufferType.EDITABLE);
			this.savedUsername = "";
		}
		if (this.passwordField != null) {
			this.passwordField.setText(this.savedPassword, TextView.BufferType.EDITABLE);
			this.savedPassword = "";
		}

		// A login flagged by setFacebookPending, such as after result code 300 in LoginActivity,
		// starts here once the view and hidden button exist.
		if (this.facebookLoginPending) {
			startFacebookLogin();
		}
	}

}
