package com.meldevex.android.model.payment;

import com.meldevex.android.api2.SetPreferredPayoutRequest;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;
import com.google.a.h.a.aa;
import com.google.a.h.a.l;
import com.google.a.h.a.v;
import com.google.a.h.a.y;

import java.util.concurrent.Executors;

/**
 * Runs payment account requests off the calling thread. Fetch and load also cache the parsed
 * result in accounts when they succeed.
 */
public class PaymentAccountService {

	private PaymentAccounts accounts;

	final String tag;

	public PaymentAccountService() {
		super();
		tag = PaymentAccountService.class.getCanonicalName();
	}

	// Returns an empty string on success, otherwise the error body of the response.
	static String setPreferredPayout(String payoutId) {
		ApiResponse reply = HttpHelper.postRequest(new SetPreferredPayoutRequest().getUrl(),
				SetPreferredPayoutRequest.buildPayoutIdBody(payoutId), CPSettings.getPreference("user_login"),
				CPSettings.getPreference("user_password"));
		// Any status other than 200 counts as failure, and then the body is returned. A failing
		// reply with an empty body looks the same as success to callers that test for emptiness.
		return 200 != reply.getStatusCode() ? reply.getBody() : "";
	}

	/**
	 * Each call builds its own single-thread pool. Shutting it down right away still lets the one
	 * queued task run, and afterwards the pool's thread ends.
	 */
	public final synchronized v<PaymentAccounts> fetchAccounts() {
		y pool = aa.a(Executors.newSingleThreadExecutor());
		v<PaymentAccounts> future = pool.a(new FetchAccountTask(this));
		pool.shutdown();
		// The callback stores the result in accounts only when the task succeeds. A failure leaves
		// the previous value in place.
		l.a(future, new FetchAccountCallback(this));
		return future;
	}

	/**
	 * Returns null for a null request, so callers must check before waiting on the result.
	 */
	public final v<String> saveWithdrawal(PayoutRequest payout) {
		v<String> future = null;
		if (null != payout) {
			y pool = aa.a(Executors.newSingleThreadExecutor());
			future = pool.a(new SaveWithdrawalTask(this, payout));
			pool.shutdown();
		}
		return future;
	}

	public final v<String> saveBankAccount(BankAccount payout) {
		v<String> future = null;
		if (null != payout) {
			y pool = aa.a(Executors.newSingleThreadExecutor());
			future = pool.a(new SaveBankAccountTask(this, payout));
			pool.shutdown();
		}
		return future;
	}

	public final v<String> savePayinAccount(BankAccount payin, boolean preferred) {
		v<String> future = null;
		if (null != payin) {
			y pool = aa.a(Executors.newSingleThreadExecutor());
			future = pool.a(new SavePayinAccountTask(this, payin, preferred));
			pool.shutdown();
		}
		return future;
	}

	/**
	 * Only the username is sent. A null account gives a null future.
	 */
	public final v<String> savePaypal(PaypalAccount payout) {
		v<String> future = null;
		if (null != payout) {
			String username = payout.getUsername();
			y pool = aa.a(Executors.newSingleThreadExecutor());
			future = pool.a(new SavePaypalTask(this, username));
			pool.shutdown();
		}
		return future;
	}

	/**
	 * The accounts are re-read only after the preferred payout has been set successfully.
	 * Otherwise the future yields null, and the callback stores that null.
	 */
	public final v<PaymentAccounts> loadAccounts(String payoutId) {
		y pool = aa.a(Executors.newSingleThreadExecutor());
		v<PaymentAccounts> future = pool.a(new LoadAccountTask(this, payoutId));
		pool.shutdown();
		l.a(future, new LoadAccountCallback(this));
		return future;
	}

	public final void setAccounts(PaymentAccounts value) {
		accounts = value;
	}

	public final PaymentAccounts getAccounts() {
		return accounts;
	}
}
