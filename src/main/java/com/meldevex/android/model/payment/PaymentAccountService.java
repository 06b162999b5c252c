/*
 * Runs each account operation on a background thread and hands back a Guava future. Each call
 * builds a new single-thread executor, submits one task and shuts the executor down at once;
 * shutdown still lets the submitted task finish, so the thread ends with it. Only fetchAccounts
 * and loadAccounts attach a callback, which stores the parsed accounts for getAccounts; the save
 * methods return the reply text and leave the stored accounts as they were.
 */
package com.meldevex.android.model.payment;

import com.meldevex.android.api2.SetPreferredPayoutRequest;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public class PaymentAccountService {

	/**
	 * Written by the fetch and load callbacks; null until one succeeds, and reset to null when a
	 * load does not reach its fetch.
	 */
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
		// Only status 200 counts as success, so a 204 reply also returns its body.
		return 200 != reply.getStatusCode() ? reply.getBody() : "";
	}

	/**
	 * Adding the callback after shutdown still works, since Guava runs a callback added to an
	 * already completed future straight away.
	 */
	public final synchronized ListenableFuture<PaymentAccounts> fetchAccounts() {
		ListeningExecutorService pool = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
		ListenableFuture<PaymentAccounts> future = pool.submit(new FetchAccountTask(this));
		pool.shutdown();
		Futures.addCallback(future, new FetchAccountCallback(this));
		return future;
	}

	public final ListenableFuture<String> saveWithdrawal(PayoutRequest payout) {
		ListenableFuture<String> future = null;
		if (null != payout) {
			ListeningExecutorService pool = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
			future = pool.submit(new SaveWithdrawalTask(this, payout));
			pool.shutdown();
		}
		return future;
	}

	/**
	 * Sends the membership held in the request. A null request gives a null future.
	 */
	public final ListenableFuture<String> submitPayout(PayoutRequest membership) {
		ListenableFuture<String> future = null;
		if (null != membership) {
			ListeningExecutorService pool = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
			future = pool.submit(new SaveMembershipTask(this, membership));
			pool.shutdown();
		}
		return future;
	}

	/**
	 * The task reads the account's getters when it runs, so changes made to the BankAccount after
	 * this call can still reach the request.
	 */
	public final ListenableFuture<String> saveBankAccount(BankAccount payout) {
		ListenableFuture<String> future = null;
		if (null != payout) {
			ListeningExecutorService pool = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
			future = pool.submit(new SaveBankAccountTask(this, payout));
			pool.shutdown();
		}
		return future;
	}

	public final ListenableFuture<String> savePayinAccount(BankAccount payin, boolean preferred) {
		ListenableFuture<String> future = null;
		if (null != payin) {
			ListeningExecutorService pool = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
			future = pool.submit(new SavePayinAccountTask(this, payin, preferred));
			pool.shutdown();
		}
		return future;
	}

	public final ListenableFuture<String> savePaypal(PaypalAccount payout) {
		ListenableFuture<String> future = null;
		if (null != payout) {
			// Only the username is copied, on the caller's thread, so later changes to the
			// PaypalAccount do not affect what is sent.
			String username = payout.getUsername();
			ListeningExecutorService pool = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
			future = pool.submit(new SavePaypalTask(this, username));
			pool.shutdown();
		}
		return future;
	}

	/**
	 * Resolves to null when the preferred payout was not accepted; the callback then stores that
	 * null.
	 */
	public final ListenableFuture<PaymentAccounts> loadAccounts(String payoutId) {
		ListeningExecutorService pool = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
		ListenableFuture<PaymentAccounts> future = pool.submit(new LoadAccountTask(this, payoutId));
		pool.shutdown();
		Futures.addCallback(future, new LoadAccountCallback(this));
		return future;
	}

	public final void setAccounts(PaymentAccounts value) {
		accounts = value;
	}

	public final PaymentAccounts getAccounts() {
		return accounts;
	}
}
