// Stand-in for the app's REST server, used by the tests and the start: payment accounts.
package com.meldevex.stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Each user's payment accounts: the payout bank account and PayPal account (one of them the
 * preferred payout), the pay-in bank account with its direct-debit consent, the automobile club
 * membership and the withdrawals. A form with an empty field is refused with the error shape
 * naming the field; the app reads the body of a 200 only, so refusals are sent with 200.
 */
public final class PaymentArea implements Handler {

	/** One user's payment data; an account is its field names and values, or null when missing. */
	public static final class Accounts {

		public Map<String, String> payoutBank;

		public Map<String, String> payoutPaypal;

		public Map<String, String> payinBank;

		public Map<String, String> membership;

		public final List<Map<String, String>> withdrawals = new ArrayList<Map<String, String>>();

		/** The id of the preferred payout account, or null. */
		public String preferredPayout;
	}

	static final String[] BANK_FIELDS = { "account_holder", "account_number", "bank_identifier", "bank_name" };

	static final String[] MEMBERSHIP_FIELDS = { "vendor_membership_id", "lastname", "postcode" };

	static final String[] WITHDRAWAL_FIELDS = { "account_id", "account_type", "account_value" };

	/** Keyed by the user objects of each server's own store, so servers don't share accounts. */
	private static final Map<User, Accounts> accounts = new WeakHashMap<User, Accounts>();

	private static int nextId = 1;

	/** The user's payment data, which tests may read and set. */
	public static Accounts of(User user) {
		synchronized (accounts) {
			Accounts mine = accounts.get(user);
			if (mine == null) {
				mine = new Accounts();
				accounts.put(user, mine);
			}
			return mine;
		}
	}

	/** A new account holding the given field names and values, and an id of its own. */
	public static Map<String, String> account(String... fieldsAndValues) {
		Map<String, String> account = new LinkedHashMap<String, String>();
		synchronized (accounts) {
			account.put("id", String.valueOf(nextId++));
		}
		for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
			account.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
		}
		return account;
	}

	void register(StubServer server) {
		server.route("/api/myPaymentAccounts", StubServer.Access.USER, this);
		server.route("/api/setPreferredPayoutAccount", StubServer.Access.USER, this);
		server.route("/api/savePayoutAccount", StubServer.Access.USER, this);
		server.route("/api/savePayinAccount", StubServer.Access.USER, this);
		server.route("/api/saveAdacMembership", StubServer.Access.USER, this);
		server.route("/api/saveWithdrawal", StubServer.Access.USER, this);
	}

	@Override
	public void handle(Call call) throws IOException {
		Accounts mine = of(call.user);
		synchronized (mine) {
			if (call.is("GET", "/api/myPaymentAccounts")) {
				call.json(200, list(mine));
			} else if (call.is("POST", "/api/setPreferredPayoutAccount")) {
				setPreferred(call, mine);
			} else if (call.is("POST", "/api/savePayoutAccount/bank")) {
				Map<String, String> bank = form(call, "Please fill in the bank account.", BANK_FIELDS);
				if (bank != null) {
					mine.payoutBank = keepId(mine.payoutBank, bank);
					preferIfAlone(mine, mine.payoutBank);
					saved(call);
				}
			} else if (call.is("POST", "/api/savePayoutAccount/paypal")) {
				Map<String, String> paypal = form(call, "Please enter your PayPal account.", "paypal_username");
				if (paypal != null) {
					mine.payoutPaypal = keepId(mine.payoutPaypal, paypal);
					preferIfAlone(mine, mine.payoutPaypal);
					saved(call);
				}
			} else if (call.is("POST", "/api/savePayinAccount/bank")) {
				savePayin(call, mine);
			} else if (call.is("POST", "/api/saveAdacMembership")) {
				Map<String, String> membership = form(call, "Please fill in your membership.", MEMBERSHIP_FIELDS);
				if (membership != null) {
					mine.membership = keepId(mine.membership, membership);
					saved(call);
				}
			} else if (call.is("POST", "/api/saveWithdrawal")) {
				saveWithdrawal(call, mine);
			} else {
				call.error(404, "Not found: " + call.method + " " + call.path);
			}
		}
	}

	/**
	 * Every kind of account a user may have is listed; one the user has not set up yet is null,
	 * and the app then shows its row without details.
	 */
	private static Json list(Accounts mine) {
		Json payout = Json.object().put("bank", accountJson(mine.payoutBank, mine))
				.put("paypal", accountJson(mine.payoutPaypal, mine));
		Json payin = Json.object().put("bank", accountJson(mine.payinBank, null));
		return Json.object().put("payout", payout).put("payin", payin);
	}

	/** A payout account tells whether it is the preferred one; the pay-in account has no such flag. */
	private static Json accountJson(Map<String, String> account, Accounts payouts) {
		if (account == null) {
			return null;
		}
		Json json = Json.object();
		for (Map.Entry<String, String> field : account.entrySet()) {
			if (!"accept_direct_debit".equals(field.getKey())) {
				json.put(field.getKey(), field.getValue());
			}
		}
		if (payouts != null) {
			json.put("preferred", account.get("id").equals(payouts.preferredPayout));
		}
		return json;
	}

	private static void setPreferred(Call call, Accounts mine) throws IOException {
		String id = call.param("id");
		if (isId(mine.payoutBank, id) || isId(mine.payoutPaypal, id)) {
			mine.preferredPayout = id;
			saved(call);
		} else {
			call.error(404, "There is no payout account " + id + ".", "id", "is not one of your payout accounts");
		}
	}

	/** Without the consent to the direct debit the account is not stored, and the app asks for it. */
	private static void savePayin(Call call, Accounts mine) throws IOException {
		Map<String, String> bank = form(call, "Please fill in the bank account.", BANK_FIELDS);
		if (bank == null) {
			return;
		}
		if (!"1".equals(call.param("accept_direct_debit"))) {
			call.json(200, Json.object().put("error", false).put("message", "")
					.put("requires_accept_direct_debit", true));
			return;
		}
		bank.put("accept_direct_debit", "1");
		mine.payinBank = keepId(mine.payinBank, bank);
		saved(call);
	}

	/** The money goes to one of the user's payout accounts, named by its id and kind. */
	private static void saveWithdrawal(Call call, Accounts mine) throws IOException {
		Map<String, String> withdrawal = form(call, "Please choose the account and the amount.", WITHDRAWAL_FIELDS);
		if (withdrawal == null) {
			return;
		}
		String id = withdrawal.get("account_id");
		String type = withdrawal.get("account_type");
		if (!("bank".equals(type) && isId(mine.payoutBank, id)) && !("paypal".equals(type) && isId(mine.payoutPaypal, id))) {
			call.error(200, "Please choose one of your payout accounts.", "account_id", "is not one of your payout accounts");
			return;
		}
		mine.withdrawals.add(withdrawal);
		saved(call);
	}

	/**
	 * The named fields of the form, or null after refusing it when one is empty: the error names
	 * each empty field with its message.
	 */
	private static Map<String, String> form(Call call, String message, String... names) throws IOException {
		Map<String, String> values = new LinkedHashMap<String, String>();
		List<String> missing = new ArrayList<String>();
		for (String name : names) {
			String value = call.param(name).trim();
			if (value.isEmpty()) {
				missing.add(name);
				missing.add("Please enter the " + name.replace('_', ' ') + ".");
			}
			values.put(name, value);
		}
		if (!missing.isEmpty()) {
			call.error(200, message, missing.toArray(new String[missing.size()]));
			return null;
		}
		return values;
	}

	/** The new values under the id of the account they replace, or a new id. */
	private static Map<String, String> keepId(Map<String, String> old, Map<String, String> values) {
		Map<String, String> account = old == null ? account() : new LinkedHashMap<String, String>();
		if (old != null) {
			account.put("id", old.get("id"));
		}
		account.putAll(values);
		return account;
	}

	/** The first payout account a user sets up becomes the preferred one. */
	private static void preferIfAlone(Accounts mine, Map<String, String> account) {
		if (!isId(mine.payoutBank, mine.preferredPayout) && !isId(mine.payoutPaypal, mine.preferredPayout)) {
			mine.preferredPayout = account.get("id");
		}
	}

	private static boolean isId(Map<String, String> account, String id) {
		return account != null && account.get("id").equals(id);
	}

	private static void saved(Call call) throws IOException {
		call.json(200, Json.object().put("error", false).put("message", ""));
	}
}
