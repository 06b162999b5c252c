/*
 * Clickable row that shows the form's price text and leads to price selection. The constructor
 * registers a click listener on the row and a price-display listener on the form, and it enables
 * or disables the row from the booking policy's price-editable flag. showPriceOptions backs up the
 * form's pricing before it opens a LiftPriceDialog. That dialog is themed with price_dialog, bound
 * to the same form and given a ValueChangeListener for this row.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.meldevex.android.R;
import com.meldevex.android.controls.ControlState;
import com.meldevex.android.controls.form.FormItem;
import com.meldevex.android.model.BookingPolicy;
import com.meldevex.android.ui.spaces.post.PriceModel;
import com.meldevex.android.ui.widget.LiftPriceDialog;
import com.meldevex.android.ui.widget.WidgetDialog;

public final class OptionsDialog extends com.meldevex.android.ui.widget.WidgetDialog implements FormItem {

	Context context;
	PriceModel form;
	private BookingPolicy lift;
	
	public OptionsDialog(Context context, PriceModel form, BookingPolicy liftParametrs) {
		super(context);
	
		this.context = context;
		this.form = form;
		this.lift = liftParametrs;
		
		setTitle(context.getString(R.string.price_options));
		showValue();
		setValueColor(R.color.dialog_value);
		
		updateContent();
		setIconVisibility(View.GONE);
		setArrowVisible(true);
		setOnClickListener(new SetupClickListener(this));
		form.addPropertyChangeListener(new PriceDisplayListener(this));
		
		// A null policy leaves the row in the widget's default control state.
		if (lift != null)
			setControlState(lift.isPriceEditable() ? ControlState.enControlState_Enabled : ControlState.enControlState_Disabled);
	}
	
	// Keeps the current pricing and opens the themed price selection dialog
	static void showPriceOptions(OptionsDialog dialog)
	{
		// Keeps the current price first; the dialog's listener then sets each price picked.
		dialog.form.backupPricing();
		// The ContextThemeWrapper applies the price_dialog style to the dialog only, without
		// changing this row's own context.
		LiftPriceDialog selection = new LiftPriceDialog(new ContextThemeWrapper(dialog.context,
				R.style.price_dialog), dialog.form);
		selection.setListener(new ValueChangeListener(dialog));
		selection.show();
	}
	
	final void updateContent()
	{
		if (form != null)
		{
			setValue(form.getPriceText());
		}
	}
	
}
