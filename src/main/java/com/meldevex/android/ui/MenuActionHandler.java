/*
 * Carries out options-menu and About-dialog actions against one Context. updateMenu sets item
 * visibility and the login item's title from the tutorial feature flag and the login state.
 * handleMenuItem sends a selected item by id to an activity, an email intent, the banners or the
 * About dialog. The public open and logout methods serve both the menu and AboutItemClickListener,
 * and login state is read from UserProfile on each call.
 */
package com.meldevex.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.model.Feature;
import com.meldevex.android.model.HelpConfig;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.model.UserSession;
import com.meldevex.android.ui.account.UserPaymentOverviewActivity;
import com.meldevex.android.ui.spaces.login.LoginActivity;
import com.meldevex.android.ui.spaces.post.PostTypeActivity;
import com.meldevex.android.util.BannersHelper;
import com.meldevex.android.util.TextNormalizer;

public final class MenuActionHandler {
	private Context context;

	public MenuActionHandler(Context context) {
		this.context = context;
	}

	/**
	 * Clears stored credentials and confirms with a toast; it neither navigates nor updates the
	 * menu itself.
	 */
	public final void logout() {
		UserSession session = new UserSession();
		UserSession.clearCredentials();
		Context _tmp = context;
		String message = context.getString(R.string.res_0x7f080040_k_you_are_now_logged_out);
		Toast.makeText(_tmp, message, Toast.LENGTH_SHORT).show();
	}

	public final void updateMenu(Menu menu) {
		// The tutorial item is the only one tied to a feature flag here: it is hidden when the
		// tutorial feature is off and otherwise left as the menu defines it.
		if (!HelpConfig.isFeatureEnabled(Feature.enFeature_BookingSystemTutorial)) {
			MenuItem item = menu.findItem(R.id.menuTutorial);
			if (item != null)
				item.setVisible(false);
		}
		// Logged out, the login item reads as login and the payment and logout items are hidden.
		// Logged in, the same item is retitled to the account-entry string, which handleMenuItem
		// routes to ProfileActivity, and payment and logout are shown. Each lookup is
		// null-checked, so items the menu lacks are skipped.
		if (!UserProfile.isLoggedIn()) {
			MenuItem loginItem = menu.findItem(R.id.menuLogin);
			if (loginItem != null) {
				loginItem.setTitle(R.string.res_0x7f08004f_k_login_login);
				loginItem.setTitleCondensed(context
						.getString(R.string.res_0x7f08004f_k_login_login));
				loginItem.setVisible(true);
			}
			MenuItem paymentOverviewItem = menu.findItem(R.id.menuPayment);
			if (paymentOverviewItem != null) {
				paymentOverviewItem.setVisible(false);
			}
			MenuItem logoutItem = menu.findItem(R.id.menuLogout);
			if (logoutItem != null) {
				logoutItem.setVisible(false);
			}
		} else {
			MenuItem loginItem = menu.findItem(R.id.menuLogin);
			if (loginItem != null) {
				loginItem.setTitle(R.string.res_0x7f080063_persons_pay_account_enter);
				loginItem.setTitleCondensed(context.getString(R.string.res_0x7f080063_persons_pay_account_enter));
				loginItem.setVisible(true);
			}
			MenuItem paymentOverviewItem = menu.findItem(R.id.menuPayment);
			if (paymentOverviewItem != null) {
				paymentOverviewItem.setVisible(true);
			}
			MenuItem logoutItem = menu.findItem(R.id.menuLogout);
			if (logoutItem != null) {
				logoutItem.setVisible(true);
			}
		}
	}

	public final boolean handleMenuItem(MenuItem menu) {
		// True for every id matched below and false otherwise, so the caller can tell unmatched
		// items apart.
		boolean handled = true;
		Intent intent;
		if (menu.getItemId() == R.id.menuLogin) {
			if (!UserProfile.isLoggedIn()) {
				intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			} else {
				intent = new Intent(context, ProfileActivity.class);
				context.startActivity(intent);
			}
		} else if (menu.getItemId() == R.id.menuImprint) {
			intent = new Intent(context, ImprintActivity.class);
			context.startActivity(intent);
		} else if (menu.getItemId() == R.id.menuFeedback) {
			String s = context.getString(R.string.res_0x7f0800bb_k_feedback_letter_to_address);
			String s1 = context.getString(R.string.res_0x7f0800bc_k_feedback_letter_subj);
			// The raw feedback template is a format string whose placeholder receives the Android
			// release version; the result is parsed as HTML into the message body.
			String s2 = String.format(TextNormalizer.readRawResource(context, R.raw.feedback_letter),
					Build.VERSION.RELEASE);
			Intent email = new Intent("android.intent.action.SEND");
			email.setType("text/html");
			email.putExtra("android.intent.extra.EMAIL", new String[] { s });
			email.putExtra("android.intent.extra.SUBJECT", s1);
			email.putExtra("android.intent.extra.TEXT", Html.fromHtml(s2));
			// startActivity throws when no app handles ACTION_SEND, and the catch turns that into
			// a short toast instead of a crash.
			try {
				context.startActivity(email);
			} catch (Exception e) {
				Context context1 = context;
				String s10 = "Email is not available";
				Toast.makeText(context1, s10, 0).show();
			}
		}
		else if (menu.getItemId() == R.id.menuHint) {
			String s3 = context.getString(R.string.res_0x7f0800bd_k_hints_letter_subj);
			String s4 = TextNormalizer.readRawResource(context, R.raw.hints_letter);
			Intent email = new Intent("android.intent.action.SEND");
			email.setType("text/html");
			// The hints letter leaves the recipient list empty for the user to fill in.
			email.putExtra("android.intent.extra.EMAIL", new String[] {});
			email.putExtra("android.intent.extra.SUBJECT", s3);
			email.putExtra("android.intent.extra.TEXT", Html.fromHtml(s4));
			try {
				context.startActivity(email);
			} catch (Exception e) {
				Context context1 = context;
				String s11 = "Email is not available";
				Toast.makeText(context1, s11, 0).show();
			}
		}
		else if (menu.getItemId() == R.id.menuBanners) {
			BannersHelper.show(context);
		}
		else if (menu.getItemId() == R.id.menuAddOffer) {
			// Posting an offer needs a login, so a logged-out user is sent to LoginActivity
			// instead of PostTypeActivity.
			if (!UserProfile.isLoggedIn()) {
				intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			} else {
				intent = new Intent(context, PostTypeActivity.class);
				context.startActivity(intent);
			}
		}
		else if (menu.getItemId() == R.id.menuPayment) {
			openPaymentOverview();
		}
		else if (menu.getItemId() == R.id.menuTutorial) {
			openHelp();
		}
		else if (menu.getItemId() == R.id.menuLogout) {
			logout();
		}
		else if (menu.getItemId() == R.id.menuAbout) {
			// A new AboutDialog is built on each selection, so its rows match the login state at
			// that moment.
			new AboutDialog(context, this).show2();
		}
		else {
			handled = false;
		}
		return handled;
	}

	public final void openHelp() {
		Intent intent = new Intent(context.getApplicationContext(), HelpScrollActivity.class);
		HelpConfig config = CarpoolingApplication.getDynamicConfig();
		// Without a dynamic HelpConfig no activity starts; with one, its help links are parcelled
		// into the intent for HelpScrollActivity.
		if (config != null) {
			HelpScrollActivity$API$Parameters params = new HelpScrollActivity$API$Parameters(
					config.getHelpLinks());
			intent.putExtra("HelpScrollActivity.EXTRA_PARAMETERS", params);
			context.startActivity(intent);
		}
	}

	public final void openPaymentOverview() {
		Intent intent = new Intent(context.getApplicationContext(),
				UserPaymentOverviewActivity.class);
		context.startActivity(intent);
	}
}
