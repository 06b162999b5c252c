/*
 * Screen listing a user's pay-in and payout accounts. onCreate builds four section containers,
 * hides the pay-in ones, shows progress and fetches accounts; on success populateViews adds the
 * rows before the model is set, so their listeners receive that first change. Long presses reach
 * confirmPreferredPayout, whose dialog sends the chosen id through ConfirmPaymentListener, and
 * child screens that finish with refresh set trigger a reload in onActivityResult. Each result
 * comes back through a runnable on the UI thread.
 */
package com.meldevex.android.ui.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.model.payment.PaymentAccounts;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.ui.messagebar.MessageContainer;

public class UserPaymentOverviewActivity extends BaseActivity implements
    PaymentMessageListener {
    static final String CANONICAL_NAME = UserPaymentOverviewActivity.class.getCanonicalName();
	AccountModel model;
	private MessageContainer payoutDescriptionContainer, payoutAccountsContainer, payinAccountsContainer, payinBankContainer;
    /**
     * Makes sure the rows, and with them their model listeners, are added only once per activity
     * instance.
     */
    private boolean populated = false;

	/**
	 * The synchronized flag check makes a second call do nothing. Accounts only drive section
	 * visibility, and null keeps the onCreate defaults of pay-in hidden and payout shown; for
	 * example, hasPayin false with hasPayout true hides both pay-in containers and shows both
	 * payout ones.
	 */
	synchronized void populateViews(final PaymentAccounts accounts) {
        if(!populated) {
            populated = true;
            // Passing this as the PaymentMessageListener routes the rows' long presses to
            // confirmPreferredPayout.
            payoutAccountsContainer.addView(new PayoutPaypalRow(this, model, this));
            payoutAccountsContainer.addView(new PayoutBankRow(this, model, this));
            payoutAccountsContainer.addView(new PayinStatusView(this, model));
            payinBankContainer.addView(new PayinBankRow(this, model, this));

            if(accounts != null) {
                payinAccountsContainer.setVisibility(accounts.hasPayin() ? View.VISIBLE : View.GONE);
                payinBankContainer.setVisibility(accounts.hasPayin() ? View.VISIBLE : View.GONE);
                payoutDescriptionContainer.setVisibility(accounts.hasPayout() ? View.VISIBLE : View.GONE);
                payoutAccountsContainer.setVisibility(accounts.hasPayout() ? View.VISIBLE : View.GONE);
            }
        }
	}


    @Override
    public final void confirmPreferredPayout(final String accountId) {
        // Cancel has no listener and only closes the dialog; yes starts the request that makes
        // accountId preferred and reloads the accounts.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogDeletionWrapper))
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.yes, new ConfirmPaymentListener(this, accountId))
            .setMessage(getString(R.string.confirmation_message)).create().show();
    }

    @Override
	protected void onActivityResult(final int requestCode, final int resultCode,
	    final Intent data) {
		// Every child screen uses request code 0, so the code is not checked; only RESULT_OK with
		// a true refresh extra reloads, and a missing intent is ignored.
		if(resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("refresh", false)) {
			showProgress(getString(R.string.loading_message));
			com.google.common.util.concurrent.Futures.addCallback(CarpoolingApplication.getDataCache().fetchAccounts(), new RefreshCallback(this));
		}
	}

    @Override
    public void onCreate(final Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_user_payment_overview);
        getTitleBar().setTitle(getString(R.string.payment_overview_title));

        Bundle arguments = getIntent().getExtras();
        if(arguments != null) {
        	arguments.getParcelable("UserPaymentOverviewActivity.EXTRA_PARAMETERS");
        }

        LinearLayout accountArea = (LinearLayout) findViewById(R.id.account_area);
        accountArea.removeAllViews();
        model = new AccountModel();

        payoutDescriptionContainer = new MessageContainer(this);
        payoutDescriptionContainer.setMessage(getString(R.string.payout_section_title));
        payoutDescriptionContainer.addView(new PayoutDescriptionView(this, model));
        payoutAccountsContainer = new MessageContainer(this);
        payinAccountsContainer = new MessageContainer(this); 
        payinAccountsContainer.setMessage(getString(R.string.payin_title));
        payinAccountsContainer.addView(new PayinDescriptionView(this, model));
        payinBankContainer = new MessageContainer(this);

        if(accountArea != null) {
            // The pay-in sections stay hidden unless populateViews finds hasPayin true.
            payinAccountsContainer.setVisibility(View.GONE);
            payinBankContainer.setVisibility(View.GONE);
            // The order of these calls sets the screen order: pay-in header, pay-in bank, payout
            // header, payout rows.
            accountArea.addView(payinAccountsContainer);
            accountArea.addView(payinBankContainer);
            accountArea.addView(payoutDescriptionContainer);
            accountArea.addView(payoutAccountsContainer);
        }
        // The progress indicator stays up until LoadSuccessRunnable or LoadFailureRunnable
        // dismisses it.
        showProgress(getString(R.string.loading_message));
    	com.google.common.util.concurrent.Futures.addCallback(CarpoolingApplication.getDataCache().fetchAccounts(), new LoadCallback(this));
    }
    public static final class API {

        /**
         * Carries no fields: writeToParcel writes nothing and ParametersCreator reads nothing
         * back.
         */
        public static class Parameters implements Parcelable{

            public static final Creator<Parameters> CREATOR = new ParametersCreator();

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(final Parcel dest, final int flags) {

            }
        }
    }
}
