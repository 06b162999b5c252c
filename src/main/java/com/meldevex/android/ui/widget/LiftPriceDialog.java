/*
 * Dialog for editing a trip's lift price through three digit pickers and a zero-or-minimum payment
 * choice. The constructor reads the bounds, decimals and starting price from the PriceModel, wires
 * each picker's up and down buttons to small handlers that hold this dialog, then shows the
 * starting price. Every price change goes through applyPrice, which clamps the value, syncs the
 * pickers, radio group and title, and reports the result to the bound OnPriceChangedListener. The
 * positive button reports the current price again.
 */
package com.meldevex.android.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.util.TextNormalizer;

/**
 * Lift price dialog provides control to edit trip lift price.
 */
public final class LiftPriceDialog extends AlertDialog implements DialogInterface.OnClickListener {
	
	// --- Properties --- 

	final int minimum = 2, maximum = 100, none = 0;
	/**
	 * lowerBound is the larger of minimum and the model's minimum price, while upperBound comes
	 * straight from the model.
	 */
	int lowerBound = minimum, upperBound = maximum;

	/**
	 * Dialog title shown while the price is zero.
	 */
	String unsetTitle = "";
	
	int decimals = 0;
	
	/**
	 * Current price, where zero (none) means no price is set; after applyPrice any other value
	 * lies between lowerBound and upperBound.
	 */
	int price = 0;
	
	// --- Data --- 
	
	PriceModel post = null;
	
	// --- Elements ---
	
	final TextView titleView;
	
	/**
	 * Their up and down buttons call the Hundreds, Tens and Ones handlers, which change the price
	 * by 100, 10 or 1.
	 */
	final NumberPickerSimple hundredsPicker, tensPicker, onesPicker;
	
	final RadioGroup paymentGroup;
	
	// --- Listeners ---
	
	OnPriceChangedListener listener = null;
	
	/**
	 * Create widget to manage lift price.
	 * 
	 * @param context reference to context.
	 * @param post pointer to post where price will be provided.
	 */
	public LiftPriceDialog(Context context, PriceModel post) {
		super(context);
		
		this.post = post;
		lowerBound = minimum < this.post.getMinPrice() ? this.post.getMinPrice() : minimum;
		upperBound = this.post.getMaxPrice();
		unsetTitle = context.getString(ResourceIds2.resIdFL);
		decimals = this.post.getPriceFormat().getDecimals();
		price = this.post.getPrice();
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View contentView = inflater.inflate(AttrIds.attrId142, null);
		this.setView(contentView);
		
		this.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(ResourceIds2.resIdCF), this);
		
		/**
		 * HUNDREDS NUMBER PICKER
		 */
		hundredsPicker = (NumberPickerSimple) contentView.findViewById(ResourceIds.resource2131231072);
		
		hundredsPicker.setMaxValue(1);
		hundredsPicker.setOnIncrementListener(new HundredsUpListener(this));
		hundredsPicker.setOnDecrementListener(new HundredsDownListener(this));
		
		/**
		 * TENS NUMBER PICKER
		 */
		tensPicker = (NumberPickerSimple) contentView.findViewById(ResourceIds.resource2131231073);
		
		tensPicker.setMaxValue(9);
		tensPicker.setOnIncrementListener(new TensUpListener(this));
		tensPicker.setOnDecrementListener(new TensDownListener(this));
					
		/**
		 * ONES NUMBER PICKER
		 */
		onesPicker = (NumberPickerSimple) contentView.findViewById(ResourceIds.resource2131231074);
		
		onesPicker.setMaxValue(9);
		onesPicker.setOnIncrementListener(new OnesUpListener(this));
		onesPicker.setOnDecrementListener(new OnesDownListener(this));
		
		paymentGroup = (RadioGroup) contentView.findViewById(ResourceIds.resource2131231069);
		
		WidgetRadioButton minButton = (WidgetRadioButton) contentView.findViewById(ResourceIds.resource2131231071);
		minButton.setOnClickListener(new MinPriceClickListener(this));
		
		WidgetRadioButton zeroButton = (WidgetRadioButton) contentView.findViewById(ResourceIds.resource2131231070);
		zeroButton.setOnClickListener(new ZeroPriceClickListener(this));
		
		// Without a model the price stays editable; with a model, only an undefined payment type
		// allows it.
		boolean priceChangePermitted = true;
		
		if (this.post != null) {
			priceChangePermitted = (this.post.getPayment() == LiftPayment.enLiftPayment_Undefined);
		}
		
		// Payment choice is hidden and locked once a payment type is set.
		if (priceChangePermitted) {
			// Editable case: start with the zero-price button checked, and applyPrice below
			// rechecks the group to match the actual price.
			paymentGroup.check(ResourceIds.resource2131231070);
			
		} else  {
			paymentGroup.check(ResourceIds.resource2131231071);
			paymentGroup.setEnabled(false);
			zeroButton.setEnabled(false);
			minButton.setEnabled(false);
			paymentGroup.setVisibility(View.GONE);
		}
		
		// titleView shows the model's price text, which is separate from the dialog title that
		// applyPrice sets.
		titleView = (TextView) contentView.findViewById(ResourceIds.resource2131231075);
		
		if (null != post) {
			titleView.setText(this.post.getPriceText());
		}
		else {
			titleView.setText("");
		}
		// This runs before setListener can be called, so the first apply notifies no one.
		applyPrice(price);
	}
	
	/**
	 * Apply specified price to UI showing and update internal values.
	 * 
	 * @param proposedPrice specify price to apply.
	 */
	void applyPrice(int proposedPrice) {
		// A zero request disables all three pickers and checks the zero button; with a defined
		// payment type it is instead clamped like any other price, which yields lowerBound.
		if (proposedPrice == none) {
			// Zero is kept only while the payment type is undefined.
			if (post.getPayment() == LiftPayment.enLiftPayment_Undefined) { 
				price = none;

				hundredsPicker.setEnabled(false);
				tensPicker.setEnabled(false);
				onesPicker.setEnabled(false);
				paymentGroup.check(ResourceIds.resource2131231070);
				
				
			} else {
				if (proposedPrice < lowerBound) {
					price = lowerBound;
				}
				else if (upperBound < proposedPrice) {
					price = upperBound;
				}
				else {
					price = proposedPrice;
				}

				hundredsPicker.setEnabled(true);
				tensPicker.setEnabled(true);
				onesPicker.setEnabled(true);
				paymentGroup.check(ResourceIds.resource2131231071);
			}
		}
		else {
			// Clamp into lowerBound..upperBound; with bounds 2 and 100, 1 becomes 2, 150 becomes
			// 100 and 57 stays 57.
			if (proposedPrice < lowerBound) {
				price = lowerBound;
			}
			else if (upperBound < proposedPrice) {
				price = upperBound;
			}
			else {
				price = proposedPrice;
			}

			hundredsPicker.setEnabled(true);
			tensPicker.setEnabled(true);
			onesPicker.setEnabled(true);
			paymentGroup.check(ResourceIds.resource2131231071);
		}
		
		// Split the stored price into digits, so 157 gives 1, 5 and 7, and zero gives three zeros.
		int hundreds, tens, ones;
		
		hundreds = (price / 100);
		hundredsPicker.setValue(hundreds);
		
		tens = ((price % 100) / 10);
		tensPicker.setValue(tens);
		
		ones = (price % 10);
		onesPicker.setValue(ones);
		
		// The title shows unsetTitle for zero, otherwise the price formatted with the model's
		// decimal count.
		if (price == none) {
			setTitle(unsetTitle);
		}
		else  {
			setTitle(TextNormalizer.formatPrice(String.valueOf(price), decimals));
		}
		
		// This fires on every apply, even when the price did not change.
		if (null != listener) {
			listener.onPriceChanged(price);
		}
		
	}
	
	/**
	 * Bind listener interface.
	 * 
	 * @param listener pointer to listener. 
	 */
	public final void setListener(OnPriceChangedListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Called to notify on positive button click.
	 * @param dialog refers to this widget.
	 * @param which refers to clicked button.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Positive button: report the current price once more, even though applyPrice has already
		// sent it.
		if (listener != null) {
			listener.onPriceChanged(price);
		}
	}
	
}
