package com.meldevex.android.ui.widget;

import android.support.v4.app.FragmentActivity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevex.android.R;
import com.meldevex.android.StringIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the seats to book, one passenger a seat: the user first, then one name field for each
 * further seat. Minus and plus keep the count between minCount and the free seats.
 */
public final class WidgetBooker extends WidgetBase {

	/**
	 * Starts at 1 because the user's own seat is always counted.
	 */
	int count = 1;
	int minCount = 1;
	/**
	 * Stays 1 until setSeats, so plus starts disabled.
	 */
	int maxCount = 1;
	TextView userNameView;
	TextView captionView;
	Button minusButton;
	Button plusButton;
	LinearLayout bookedViews;
	View.OnClickListener onChangeListener = null;
	View.OnClickListener onIncrementListener = null;
	View.OnClickListener onDecrementListener = null;
	private TextWatcher emailsListener = null;

	public WidgetBooker(FragmentActivity activity) {
		super(activity, R.layout.widget_booker);
		captionView = (TextView) findViewById(android.R.id.text1);
		userNameView = (TextView) findViewById(android.R.id.text2);
		bookedViews = (LinearLayout) findViewById(R.id.bookerEntries);
		minusButton = (Button) findViewById(R.id.bookerMinus);
		minusButton.setOnClickListener(new BookerDecrementListener(this));
		plusButton = (Button) findViewById(R.id.bookerPlus);
		plusButton.setOnClickListener(new BookerIncrementListener(this));
		updateButtons();
		updateCaption();
	}

	public final void setUserName(String userName) {
		userNameView.setText(userName);
	}

	/**
	 * The free seats: the most the user can book.
	 */
	public final void setSeats(int seats) {
		// count is left as it is. Only the buttons and caption follow the new maximum.
		maxCount = seats;
		updateButtons();
		updateCaption();
	}

	public final int getCount() {
		return count;
	}

	/**
	 * One entry a seat: the user's name, then the names typed for the further seats.
	 */
	public final Iterable<String> getEmails() {
		final List<String> emails = new ArrayList<String>();
		// The user's name comes first. Entries are trimmed, and an empty field gives an empty
		// string.
		emails.add(userNameView.getText().toString().trim());
		for (int i = 0; i < bookedViews.getChildCount(); i++) {
			emails.add(((EditText) bookedViews.getChildAt(i)).getText().toString().trim());
		}
		return emails;
	}

	/**
	 * Told, with this widget as the view, whenever minus or plus was pressed.
	 */
	public final void setOnSeatsChangedListener(View.OnClickListener listener) {
		onChangeListener = listener;
	}

	/**
	 * Told whenever a name field's text changes.
	 */
	public final void setOnEmailsChangedListener(TextWatcher listener) {
		// The watcher is also kept so that fields added later get it in addBookedView.
		emailsListener = listener;
		for (int i = 0; i < bookedViews.getChildCount(); i++) {
			((EditText) bookedViews.getChildAt(i)).addTextChangedListener(listener);
		}
	}

	/**
	 * Adds the name field of one further seat.
	 */
	final void addBookedView() {
		final EditText entry = new EditText(getContext());
		entry.setSingleLine(true);
		entry.setHint(getContext().getString(R.string.booker_passenger_hint));
		if (emailsListener != null) {
			entry.addTextChangedListener(emailsListener);
		}
		bookedViews.addView(entry);
	}

	final void updateButtons() {
		// With maxCount 3 and count 3, plus is off. With count equal to minCount, minus is off.
		minusButton.setEnabled(count > minCount);
		plusButton.setEnabled(count < maxCount);
	}

	final void updateCaption() {
		final String label = getContext().getString(
				count == 1 ? StringIds.counterLabelSingular : StringIds.counterLabelPlural);
		captionView.setText(count + " " + label);
	}
}
