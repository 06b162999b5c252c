/*
 * Lookup from a screen's fully qualified class name to a slash path string, filled with one entry
 * per screen in the constructor. The paths form a tree by prefix: the search flow nests under
 * /search/resultlist, own ads under /myads, conversation detail under /messages and the payment
 * accounts under /more/paymentinfo. The class is package-private and final, so its entries are set
 * only here.
 */
package com.meldevex.android.model;

import com.meldevex.android.ui.CityActivity;
import com.meldevex.android.ui.CountryActivity;
import com.meldevex.android.ui.HelpScrollActivity;
import com.meldevex.android.ui.HtmlDetailFragment;
import com.meldevex.android.ui.ImprintFragment;
import com.meldevex.android.ui.LiftRepetitionsActivity;
import com.meldevex.android.ui.ProfileActivity;
import com.meldevex.android.ui.account.UserPaymentOverviewActivity;
import com.meldevex.android.ui.account.adac.AdacAccountActivity;
import com.meldevex.android.ui.account.payin.PayinBankAccountActivity;
import com.meldevex.android.ui.account.payout.PayoutBankAccountActivity;
import com.meldevex.android.ui.account.payout.PayoutPaypalAccountActivity;
import com.meldevex.android.ui.spaces.booking.BookingDetailFragment;
import com.meldevex.android.ui.spaces.booking.request.BookingRequestActivity;
import com.meldevex.android.ui.spaces.home.lifts.BookingsFragment;
import com.meldevex.android.ui.spaces.home.lifts.LiftListFragment;
import com.meldevex.android.ui.spaces.home.lifts.RepetitionsFragment;
import com.meldevex.android.ui.spaces.home.messages.ConversationListFragment;
import com.meldevex.android.ui.spaces.home.controls.SettingsFragment;
import com.meldevex.android.ui.spaces.login.LoginFragment;
import com.meldevex.android.ui.spaces.login.PasswordRecoveryActivity;
import com.meldevex.android.ui.spaces.login.RegistrationActivity;
import com.meldevex.android.ui.spaces.messaging.MessageListActivity;
import com.meldevex.android.ui.spaces.search.SearchResultActivity;
import com.meldevex.android.ui.spaces.search.SearchResultDetailActivity;
import com.meldevex.android.ui.spaces.user.profile.UserProfileFragment;
import com.meldevex.android.ui.spaces.user.profile.UserReviewsFragment;

import java.util.HashMap;

/**
 * Each of the 27 keys is a distinct class, so no put overwrites another; moving or renaming one of
 * these classes changes its key, and lookups built from the old name no longer find an entry.
 */
final class ActivityUrlMap extends HashMap<String, String> 
{	
	ActivityUrlMap()
	{
		// SettingsFragment gets the top-level /search path that the search result screens below
		// extend.
		put(SettingsFragment.class.getName(),					"/search");
		put(SearchResultActivity.class.getName(),				"/search/resultlist");
		put(SearchResultDetailActivity.class.getName(),			"/search/resultlist/offer");
		put(BookingRequestActivity.class.getName(),				"/search/resultlist/offer/sendbookingrequest");
		put(LiftListFragment.class.getName(),					"/myads/once");
		put(RepetitionsFragment.class.getName(),				"/myads/regular");
		put(LiftRepetitionsActivity.class.getName(),			"/myads/regular/repetitions");
		put(HtmlDetailFragment.class.getName(),					"/myadds/offer");
		put(BookingsFragment.class.getName(),					"/myads/bookings");
		put(BookingDetailFragment.class.getName(),				"/myads/bookings/detail");
		put(ConversationListFragment.class.getName(),			"/messages");
		put(MessageListActivity.class.getName(),				"/messages/detail");
		put(UserPaymentOverviewActivity.class.getName(),		"/more/paymentinfo");
		put(HelpScrollActivity.class.getName(),					"/more/aboutBS");
		put(ImprintFragment.class.getName(),					"/more/imprint");
		put(ProfileActivity.class.getName(),					"/more/profile");
		// AdacAccountActivity is the only entry under /account; the other account screens sit
		// under /more/paymentinfo.
		put(AdacAccountActivity.class.getName(),				"/account/adac");
		put(PayinBankAccountActivity.class.getName(),			"/more/paymentinfo/payinaccount");
		put(PayoutBankAccountActivity.class.getName(),			"/more/paymentinfo/payoutbank");
		put(PayoutPaypalAccountActivity.class.getName(),		"/more/paymentinfo/payoutpaypal");
		// Login, password recovery and registration each get a top-level path of their own.
		put(LoginFragment.class.getName(),						"/login");
		put(PasswordRecoveryActivity.class.getName(),           "/passwordrecovery");
		put(RegistrationActivity.class.getName(),				"/registration");
		put(CityActivity.class.getName(),						"/citylist");
		put(CountryActivity.class.getName(),					"/countrylist");
		// The user profile and reviews screens get short top-level paths, separate from
		// ProfileActivity's /more/profile.
		put(UserProfileFragment.class.getName(),				"/profile");
		put(UserReviewsFragment.class.getName(),			 	"/ratings");
	}
}
