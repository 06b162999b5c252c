package com.meldevex.android.ui.spaces.post;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meldevex.android.R;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.LiftManager;
import com.meldevex.android.model.LiftType2;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.ui.spaces.post.payment.BookingTutorialButton;
import com.meldevex.android.ui.spaces.post.payment.PaymentFactory;
import com.google.common.util.concurrent.Futures;

import java.util.List;

/**
 * Last step of the post flow: price and payment of an offer, as the server's pricing for the route
 * allows (booking system, cash or PayPal, price, fee and earnings, the payout and pay-in accounts
 * the pricing asks for), then the lift is sent.
 */
public class PostSendActivity extends BaseActivity {

	public static final class API {

		/**
		 * The key under which the caller puts Parameters.
		 */
		public static final String EXTRA_PARAMETERS = "PostSendActivity.EXTRA_PARAMETERS";

		public static class Parameters implements Parcelable {

			/**
			 * Android finds this field by the name CREATOR when it reads the extra back.
			 */
			public static final Parcelable.Creator CREATOR = new ParametersCreator();

			/** "new" or "edit", as the detail screen had it. */
			String postDetailType;

			public Parameters(String postDetailType) {
				this.postDetailType = postDetailType;
			}

			public Parameters(Parcel in) {
				// Reads what writeToParcel wrote, in the same order; a new field goes into both
				// alike.
				postDetailType = in.readString();
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(postDetailType);
			}

			@Override
			public int describeContents() {
				return 0;
			}
		}
	}

	CPLiftParameters liftParameters = null;

	PriceModel priceModel = null;

	/** Set while editing: the lift keeps its payment instead of the pricing's default one. */
	boolean paymentLocked = false;

	private UserProfile userProfile = null;

	private LinearLayout formContainer = null;

	private Button sendButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_send);

		API.Parameters parameters = getIntent().getParcelableExtra(API.EXTRA_PARAMETERS);
		// A missing extra, or any type but "edit", counts as a new lift.
		boolean isEditMode = parameters != null && "edit".equals(parameters.postDetailType);
		// The same shared parameters the detail screen worked on
		if (isEditMode) {
			this.liftParameters = LiftManager.getInstance().getOfferParams();
			getTitleBar().setTitle(String.format(getString(R.string.post_edit_title), "2"));
		} else {
			this.liftParameters = LiftManager.getInstance().getSearchParams();
			getTitleBar().setTitle(String.format(getString(R.string.post_new_title), "4"));
		}
		// Set before the price model is built and the pricing is loaded.
		this.paymentLocked = isEditMode;

		this.userProfile = new UserProfile(CPSettings.getPreference("user_data"));
		this.priceModel = new PriceModel(this.liftParameters, this.userProfile);

		this.formContainer = (LinearLayout) findViewById(R.id.post_send_form);
		// Found and wired before any callback that can enable it.
		this.sendButton = (Button) findViewById(ResourceIds.resource2131230872);
		this.sendButton.setOnClickListener(new PostSendClickListener(this));

		// Only offers carry a price and a payment; a request is sent as it is.
		if (this.liftParameters.getLiftType() == LiftType2.enLiftType_Bid) {
			// Stays up until onPricingLoaded dismisses it.
			showProgress(getString(R.string.msg_wait_load_details));
			List<Integer> cityIds = this.liftParameters.getSlotTypes();
			// The same city ids go to the callback, so it works on the list that was fetched.
			Futures.addCallback(this.liftParameters.getSeatMap().fetchLifts(cityIds),
					new SendResultCallback(this, cityIds));
		} else {
			// A request needs no pricing, so the button is enabled at once.
			this.sendButton.setEnabled(true);
		}
	}

	/**
	 * Back from an account screen the form was opened for: the pricing of the route is asked
	 * again, since the accounts it asks for may have changed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only once a pricing exists; before that the first load is still pending.
		if (this.priceModel.getPricing() != null) {
			List<Integer> cityIds = this.liftParameters.getSlotTypes();
			// Dropped first, so the fetch does not hand back the old entries.
			this.liftParameters.getSeatMap().removeLifts(cityIds);
			showProgress(getString(R.string.msg_wait_load_details));
			Futures.addCallback(this.liftParameters.getSeatMap().fetchLifts(cityIds),
					new LiftPriceCallback(this));
		}
	}

	/**
	 * Any change of the price model: the lift can be sent once its pricing is there.
	 */
	final void onLiftChanged() {
		// Also disables the button again if the pricing goes away.
		this.sendButton.setEnabled(this.priceModel.getPricing() != null);
	}

	/**
	 * Runs on the UI thread once the first pricing is applied: builds the price and payment rows,
	 * each following the price model from then on.
	 */
	static void onPricingLoaded(PostSendActivity activity) {
		activity.dismissProgress();
		PaymentFactory factory = new PaymentFactory(activity, activity.priceModel, activity.userProfile,
				activity.liftParameters.getBookingState());
		LinearLayout form = activity.formContainer;
		// Cleared first, so a second call does not duplicate the rows.
		form.removeAllViews();
		// The order of these calls is the order on screen.
		form.addView(factory.createPaymentHint());
		form.addView(factory.createPricing());
		form.addView(factory.createPaymentRow());
		form.addView(factory.createPaymentMethods());
		form.addView(factory.createPaymentSummary());
		form.addView(factory.createLiftPayment());
		form.addView(factory.createAccountInfo());
		form.addView(factory.createPayoutInfo());
		form.addView(factory.createPayoutRow());
		form.addView(factory.createPayoutOptionsRow());
		form.addView(factory.createPayinBankRow());
		form.addView(factory.createAdacAccountRow());
		form.addView(new BookingTutorialButton(activity, activity.getString(R.string.post_success_tutorial)));
		// Later changes come from the rows and from reloads, both on the UI thread.
		activity.priceModel.addPropertyChangeListener(new PostSendPropertyListener(activity));
		// Applies the current pricing to the button once, since the listener only sees later
		// changes.
		activity.onLiftChanged();
	}
}
