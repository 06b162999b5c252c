/*
 * Builds and shows the About dialog: a themed list dialog whose rows are AboutItem records drawn
 * by AboutItemAdapter, with taps sent through AboutItemClickListener to the MenuActionHandler
 * passed in. The version and build-date rows are always present. Help, payment and logout rows are
 * added according to the booking-system feature flag and the login state. The click listener gets
 * the list itself and the adapter gets an array made from it, so a clicked position indexes the
 * same row in both.
 */
package com.meldevex.android.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.model.Feature;
import com.meldevex.android.model.HelpConfig;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.util.HttpHelper;

import java.util.ArrayList;

public final class AboutDialog {
	private Context context;
	/**
	 * Row type codes carried in AboutItem.type and matched by AboutItemClickListener; -1 marks an
	 * info row that AboutItemAdapter disables.
	 */
	private final int TYPE_INFO = -1;
	private final int TYPE_LOGOUT = 0;
	private final int TYPE_HELP = 1;
	private final int TYPE_PAYMENT = 2;
	MenuActionHandler menuHandler;

	public AboutDialog(Context context, MenuActionHandler actionHandler) {
		this.context = context;
		this.menuHandler = actionHandler;
	}

	public final void show2() {
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
				R.style.theme_for_alert_dialog));
		builder.setTitle(context.getString(R.string.res_0x7f0800b3_k_dialog_menu_about_title));
		AboutItem totalCount;
		totalCount = new AboutItem(this);
		totalCount.type = -1;
		totalCount.label = String.format("App version: %s",
				HttpHelper.getAppVersion());
		totalCount.iconRes = 0;
		AboutItem aboutDateItem = new AboutItem(this);
		aboutDateItem.type = -1;
		aboutDateItem.label = String.format("App build date: %s",
				CarpoolingApplication.getBuildDate());
		aboutDateItem.iconRes = 0;
		AboutItem aboutHelpItem = new AboutItem(this);
		aboutHelpItem.type = 1;
		aboutHelpItem.label = context.getString(R.string.res_0x7f0800b4_k_dialog_menu_help_menu);
		aboutHelpItem.iconRes = 0;
		AboutItem paymentItem = new AboutItem(this);
		paymentItem.type = 2;
		paymentItem.label = context.getString(R.string.res_0x7f080078_persons_paym_pay_info);
		paymentItem.iconRes = 0;
		AboutItem logoutItem = new AboutItem(this);
		logoutItem.type = 0;
		logoutItem.label = context.getString(R.string.res_0x7f080041_k_logout);
		logoutItem.iconRes = 0;
		// Insertion order is display order: for a logged-in user with the booking system enabled
		// the rows are version, build date, help, payment, logout, and with that feature off they
		// shrink to version, build date, logout.
		ArrayList aboutItemsList = new ArrayList();
		aboutItemsList.add(totalCount);
		aboutItemsList.add(aboutDateItem);
		if (HelpConfig.isFeatureEnabled(Feature.enFeature_BookingSystem))
			aboutItemsList.add(aboutHelpItem);
		if (UserProfile.isLoggedIn()) {
			if (HelpConfig.isFeatureEnabled(Feature.enFeature_BookingSystem))
				aboutItemsList.add(paymentItem);
			aboutItemsList.add(logoutItem);
		}
		ArrayAdapter adapter = new AboutItemAdapter(this,
				context.getApplicationContext(), R.layout.about_dialog_list_item,
				(AboutItem[]) aboutItemsList.toArray(new AboutItem[0]));
		com.meldevex.android.ui.AboutItemClickListener listener = new AboutItemClickListener(this,
				aboutItemsList);
		builder.setAdapter(adapter, listener);
		Dialog alertDialog = builder.create();
		alertDialog.show();
	}
}
