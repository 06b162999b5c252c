/*
 * Turns a tap on the booking checkbox into a payment type on the form: when checked it loads the
 * stored payment type for the activity, and when unchecked it resets the type to Undefined.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.view.View;

import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.LiftPayment;

final class BookingCheckboxClickListener implements View.OnClickListener {
	final BookingSystemCheckbox owner;

	BookingCheckboxClickListener(BookingSystemCheckbox bookingSystemCheckbox) {
		super();
		owner = bookingSystemCheckbox;
	}

	@Override
	public final void onClick(View v)
	{
		if (owner.isChecked())
		{
			LiftPayment type = CPLiftParameters.loadPaymentType(owner.activity);
			owner.form.setPaymentType(type);
		}
		else
		{
			// Undefined is the value that the checkbox, the dialogs and the label all read as
			// booking being off.
			owner.form.setPaymentType(LiftPayment.enLiftPayment_Undefined);
		}
	}
}
