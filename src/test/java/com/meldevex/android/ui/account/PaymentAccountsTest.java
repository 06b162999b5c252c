/*
 * Tests the payment-account screens against a stub server. Each test seeds a PaymentArea.Accounts
 * entry for the logged-in user and drives the overview or a form. It then waits for the app's
 * background calls with waitUntil and checks both the views and what the stub now holds.
 * openOverview keeps the opened activity in openedOverview so that the anonymous Callables, which
 * poll repeatedly, can look rows up again. find walks the view tree depth-first and returns the
 * first view of a class; enter and icon then reach into that view through ResourceIds ids.
 */
package com.meldevex.android.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.model.payment.PayoutRequest;
import com.meldevex.android.ui.account.adac.AdacAccountActivity;
import com.meldevex.android.ui.account.adac.AdacAddressField;
import com.meldevex.android.ui.account.adac.AdacNameField;
import com.meldevex.android.ui.account.adac.AdacNumberField;
import com.meldevex.android.ui.account.payin.PayinAmountField;
import com.meldevex.android.ui.account.payin.PayinBankAccountActivity;
import com.meldevex.android.ui.account.payin.PayinDisclaimerActivity;
import com.meldevex.android.ui.account.payin.PayinHolderField;
import com.meldevex.android.ui.account.payin.PayinNameField;
import com.meldevex.android.ui.account.payin.PayinNumberField;
import com.meldevex.android.ui.account.payout.BankAccountHolderField;
import com.meldevex.android.ui.account.payout.BankAccountNumberField;
import com.meldevex.android.ui.account.payout.BankBranchCodeField;
import com.meldevex.android.ui.account.payout.BankRoutingNumberField;
import com.meldevex.android.ui.account.payout.PayoutBankAccountActivity;
import com.meldevex.android.ui.account.payout.PayoutPaypalAccountActivity;
import com.meldevex.android.ui.account.payout.PaypalEmailField;
import com.meldevex.android.ui.MenuActionHandler;
import com.meldevex.stubserver.PaymentArea;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Payment accounts from the menu's overview (GET /api/myPaymentAccounts): switching the preferred
 * payout, the payout bank and PayPal forms, the pay-in form with its direct-debit consent, the
 * withdrawal and the membership form.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountsTest extends AppTestBase {

	/**
	 * The stub server's payment data for USER: tests write to it to seed accounts and read it
	 * after the app's calls to see what arrived.
	 */
	private PaymentArea.Accounts accounts;

	/**
	 * The launched first screen, from which the menu handler opens the overview.
	 */
	private Activity start;

	@Before
	public void logIn() {
		// The user is stored before launchApp runs, so the app starts already logged in.
		loggedInAs(USER, PASSWORD);
		// the start loads the config whose texts the forms show
		start = launchApp();
		accounts = PaymentArea.of(server.user(USER));
	}

	@Test
	public void overviewListsTheAccountsAndSwitchesThePreferredOne() {
		accounts.payoutBank = PaymentArea.account("account_holder", "Anna Berger", "account_number", "12345678",
				"bank_identifier", "10020030", "bank_name", "Example Bank");
		accounts.payoutPaypal = PaymentArea.account("paypal_username", "anna@example.org");
		// PayPal starts as the preferred payout, so its icon is the filled circle and the bank's
		// is the gray one.
		accounts.preferredPayout = accounts.payoutPaypal.get("id");
		UserPaymentOverviewActivity overview = openOverview();
		PayoutBankRow bank = find(overview, PayoutBankRow.class);
		PayoutPaypalRow paypal = find(overview, PayoutPaypalRow.class);
		assertTrue(visibleTexts(bank).contains("12345678"));
		assertTrue(visibleTexts(paypal).contains("anna@example.org"));
		assertEquals(R.drawable.shape_circle, icon(paypal));
		assertEquals(R.drawable.shape_circle_gray, icon(bank));

		// A long click on the bank row's action button brings up a confirmation; accepting it must
		// make the bank account preferred.
		bank.findViewById(ResourceIds.actionButton).performLongClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The row is looked up again on each poll instead of reusing the earlier
				// reference.
				return icon(find(openedOverview, PayoutBankRow.class)) == R.drawable.shape_circle;
			}
		});

		// The stub's preferred id now names the bank account, and PayPal's icon turns gray.
		assertEquals(accounts.payoutBank.get("id"), accounts.preferredPayout);
		assertEquals(R.drawable.shape_circle_gray, icon(paypal));
	}

	@Test
	public void savedPayoutBankAccountShowsInTheOverview() {
		UserPaymentOverviewActivity overview = openOverview();
		PayoutBankAccountActivity form = openForm(overview, find(overview, PayoutBankRow.class), PayoutBankAccountActivity.class);
		enter(form, BankAccountHolderField.class, "Anna Berger");
		enter(form, BankRoutingNumberField.class, "10020030");
		enter(form, BankAccountNumberField.class, "12345678");
		enter(form, BankBranchCodeField.class, "Example Bank");

		// R.id.button_expiration_continue is the save button of the payout forms.
		save(form, R.id.button_expiration_continue);
		// The finished form's result has to be handed to the overview explicitly before it
		// refreshes.
		returnTo(overview, form);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return visibleTexts(find(openedOverview, PayoutBankRow.class)).contains("12345678");
			}
		});

		// The text typed into BankBranchCodeField arrives as bank_name, and the routing number
		// arrives as bank_identifier.
		assertEquals("Example Bank", accounts.payoutBank.get("bank_name"));
		assertEquals("10020030", accounts.payoutBank.get("bank_identifier"));
	}

	@Test
	public void payoutBankAccountWithoutNumberShowsTheFieldMessage() {
		UserPaymentOverviewActivity overview = openOverview();
		final PayoutBankAccountActivity form = openForm(overview, find(overview, PayoutBankRow.class),
				PayoutBankAccountActivity.class);
		enter(form, BankAccountHolderField.class, "Anna Berger");
		enter(form, BankRoutingNumberField.class, "10020030");
		enter(form, BankBranchCodeField.class, "Example Bank");

		// Clearing toasts first means the wait below stops only on a toast raised by this click.
		ShadowToast.reset();
		form.findViewById(R.id.button_expiration_continue).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});

		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Please enter the account number."));
		assertFalse(form.isFinishing());
		// A null payout bank shows the refused form sent nothing to the server.
		assertNull(accounts.payoutBank);
	}

	@Test
	public void paypalPayoutAccountIsSaved() {
		UserPaymentOverviewActivity overview = openOverview();
		PayoutPaypalAccountActivity form = openForm(overview, find(overview, PayoutPaypalRow.class),
				PayoutPaypalAccountActivity.class);
		enter(form, PaypalEmailField.class, "anna@example.org");

		save(form, R.id.button_expiration_continue);
		returnTo(overview, form);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return visibleTexts(find(openedOverview, PayoutPaypalRow.class)).contains("anna@example.org");
			}
		});

		assertEquals("anna@example.org", accounts.payoutPaypal.get("paypal_username"));
		// the first payout account is the preferred one
		assertEquals(accounts.payoutPaypal.get("id"), accounts.preferredPayout);
	}

	@Test
	public void payinWithoutConsentAsksForItAndSavesOnceGiven() {
		UserPaymentOverviewActivity overview = openOverview();
		final PayinBankAccountActivity form = openForm(overview, find(overview, PayinBankRow.class),
				PayinBankAccountActivity.class);
		enter(form, PayinNameField.class, "Example Bank");
		enter(form, PayinNumberField.class, "87654321");
		enter(form, PayinAmountField.class, "10020030");
		enter(form, PayinHolderField.class, "Anna Berger");

		form.findViewById(R.id.button_submit).performClick();
		// A one-element array lets the anonymous Callable hand back the intent it found, since a
		// captured local cannot be reassigned.
		final Intent[] asked = new Intent[1];
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// getNextStartedActivity removes the intent from the queue, so it is kept here for
				// the later launch and result.
				asked[0] = shadowOf(form).getNextStartedActivity();
				return asked[0] != null;
			}
		});

		assertEquals(PayinDisclaimerActivity.class.getName(), asked[0].getComponent().getClassName());
		// Nothing may be saved before consent is given.
		assertNull(accounts.payinBank);

		PayinDisclaimerActivity disclaimer = launch(PayinDisclaimerActivity.class, asked[0]);
		click(disclaimer, R.id.button_accept);
		assertTrue(disclaimer.isFinishing());
		// The disclaimer's result is delivered to the form by hand; the form then saves and
		// closes.
		shadowOf(form).receiveResult(asked[0], shadowOf(disclaimer).getResultCode(), shadowOf(disclaimer).getResultIntent());
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return form.isFinishing();
			}
		});

		assertEquals("87654321", accounts.payinBank.get("account_number"));
		// "1" in accept_direct_debit records the consent given on the disclaimer.
		assertEquals("1", accounts.payinBank.get("accept_direct_debit"));
	}

	@Test
	public void withdrawalIsSentToAPayoutAccount() throws Exception {
		accounts.payoutBank = PaymentArea.account("account_holder", "Anna Berger", "account_number", "12345678",
				"bank_identifier", "10020030", "bank_name", "Example Bank");
		// The withdrawal goes straight through the data cache, without any screen, against the
		// seeded bank account.
		PayoutRequest withdrawal = new PayoutRequest();
		withdrawal.setAccountId(accounts.payoutBank.get("id"));
		withdrawal.setAccountType("bank");
		withdrawal.setAccountValue("25.00");

		// get blocks up to 20 seconds and throws TimeoutException if no answer comes, which fails
		// the test.
		String message = CarpoolingApplication.getDataCache().saveWithdrawal(withdrawal).get(20, TimeUnit.SECONDS);

		// An accepted withdrawal is expected to give an empty message.
		assertEquals("", message);
		assertEquals(1, accounts.withdrawals.size());
		assertEquals("25.00", accounts.withdrawals.get(0).get("account_value"));
	}

	@Test
	public void membershipFormIsSaved() {
		// as the lift's payment options open it
		final AdacAccountActivity form = launch(AdacAccountActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AdacAccountActivity.class));
		enter(form, AdacNameField.class, "Berger");
		enter(form, AdacAddressField.class, "10115");
		enter(form, AdacNumberField.class, "123456789");

		// R.id.button_submit is the save button of the membership form.
		save(form, R.id.button_submit);

		Map<String, String> membership = accounts.membership;
		assertNotNull(membership);
		assertEquals("Berger", membership.get("lastname"));
		assertEquals("10115", membership.get("postcode"));
		assertEquals("123456789", membership.get("vendor_membership_id"));
		// Saving must also finish the form with RESULT_OK for the screen that opened it.
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
	}

	/**
	 * Set by openOverview and read by the Callables that poll the overview, because they run after
	 * the local reference was taken.
	 */
	private UserPaymentOverviewActivity openedOverview;

	/** The overview as the menu's "payment" entry opens it, once its accounts are shown. */
	private UserPaymentOverviewActivity openOverview() {
		new MenuActionHandler(start).openPaymentOverview();
		// next yields the activity that the menu handler started from the start screen.
		openedOverview = next(start, UserPaymentOverviewActivity.class);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The bank row appearing marks the accounts as loaded.
				return find(openedOverview, PayoutBankRow.class) != null;
			}
		});
		return openedOverview;
	}

	/** Taps the row and follows it to the form it opens. */
	private static <T extends Activity> T openForm(Activity overview, View row, Class<T> type) {
		row.findViewById(ResourceIds.actionButton).performClick();
		return next(overview, type);
	}

	/** Saves the form and waits until it closes. */
	private static void save(final Activity form, int button) {
		// Toasts are cleared so that the wait ends either when the form closes or when a new toast
		// reports a refusal.
		ShadowToast.reset();
		form.findViewById(button).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return form.isFinishing() || ShadowToast.getLatestToast() != null;
			}
		});
		// If the form stayed open, the failure message carries the toast text that explains why.
		assertTrue("not saved: " + ShadowToast.getTextOfLatestToast(), form.isFinishing());
	}

	/** Hands the finished form's result to the overview, as returning to it does. */
	private static void returnTo(Activity overview, Activity form) {
		// The form's own intent is passed as the request intent, so the result reaches the
		// overview's request for that form.
		shadowOf(overview).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
	}

	private static void enter(Activity form, Class<? extends View> fieldType, String text) {
		View field = find(form, fieldType);
		// Fails with the field's class name when the form has no such field.
		assertNotNull("no " + fieldType.getSimpleName(), field);
		((EditText) field.findViewById(ResourceIds.editTextField)).setText(text);
	}

	private static int icon(View row) {
		ImageView icon = (ImageView) row.findViewById(ResourceIds.actionButtonIcon);
		// getCreatedFromResId gives the drawable's resource id, which the tests compare with
		// R.drawable.shape_circle and shape_circle_gray.
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	private static <T extends View> T find(Activity activity, Class<T> type) {
		// Searching from the decor view covers the whole window, not just the content view.
		return find(activity.getWindow().getDecorView(), type);
	}

	private static <T extends View> T find(View view, Class<T> type) {
		// The search is depth-first pre-order; the first match wins, and null comes back when
		// nothing matches.
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The payment calls run on threads of their own: lets the app run until the condition holds. */
	private static void waitUntil(Callable<Boolean> condition) {
		// The deadline is 20 seconds of wall-clock time.
		long end = System.currentTimeMillis() + 20000;
		try {
			while (true) {
				// settle runs before each check, and again after a match, so work posted by the
				// finishing call has run before the test asserts.
				settle();
				if (condition.call()) {
					settle();
					return;
				}
				if (System.currentTimeMillis() > end) {
					// fail throws an AssertionError, which is not an Exception, so it passes the
					// catch below unchanged.
					fail("timed out waiting for the app");
				}
				// A 10 ms sleep gives the app's own threads time to progress between polls.
				Thread.sleep(10);
			}
		} catch (Exception e) {
			// Checked exceptions from the condition or from the sleep are rethrown as test
			// failures.
			throw new AssertionError(e);
		}
	}
}
