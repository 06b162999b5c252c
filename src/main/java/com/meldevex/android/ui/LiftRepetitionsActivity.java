package com.meldevex.android.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;
import com.meldevex.android.R;
import com.meldevex.android.ResourceIds3;

import java.util.ArrayList;

/**
 * The dates of one of the user's repetitive lifts. Tapping a date shows the lift on that date; a
 * long press switches the date off or on again; the menu edits the lift.
 */
public class LiftRepetitionsActivity extends BaseActivity {

	public static final class API {

		/**
		 * The repetitive lift: hash id, next start in seconds, type, seats, payment (the booking
		 * kind), pending bookings and booked seats.
		 */
		public static final class Parameters implements Parcelable {
			public static final Parcelable.Creator<Parameters> CREATOR = new LiftRepetitionsParametersCreator();

			String hashId;
			String timestamp;
			String type;
			int seats;
			int payment;
			int pendingBookings;
			int bookedSeats;

			public Parameters(String hashId, String timestamp, String type, int seats, int payment, int pendingBookings, int bookedSeats) {
				this.hashId = hashId;
				this.timestamp = timestamp;
				this.type = type;
				this.seats = seats;
				this.payment = payment;
				this.pendingBookings = pendingBookings;
				this.bookedSeats = bookedSeats;
			}

			/**
			 * Reads the fields in the order writeToParcel writes them.
			 */
			public Parameters(Parcel parcel) {
				// Reads in the order writeToParcel writes; a new field goes at the same position
				// in both methods.
				hashId = parcel.readString();
				timestamp = parcel.readString();
				type = parcel.readString();
				seats = parcel.readInt();
				payment = parcel.readInt();
				pendingBookings = parcel.readInt();
				bookedSeats = parcel.readInt();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(hashId);
				dest.writeString(timestamp);
				dest.writeString(type);
				dest.writeInt(seats);
				dest.writeInt(payment);
				dest.writeInt(pendingBookings);
				dest.writeInt(bookedSeats);
			}
		}
	}

	API.Parameters parameters;

	/** Run by the adapter before its next load, then cleared. */
	RepetitionSettings pendingAction = null;

	private ListView listView;

	private LiftRepetitionsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this extra parameters is null and the title line throws.
		parameters = (API.Parameters) getIntent().getParcelableExtra("LiftRepetitionsActivity.EXTRA_PARAMETERS");
		setContentView(R.layout.activity_lift_repetitions);
		getTitleBar().setTitle(getString("b".equals(parameters.type) ? R.string.process_detail_title_offer : R.string.process_detail_title_request));
		getTitleBar().setMenu(R.menu.lift_repetitions);

		listView = (ListView) findViewById(R.id.lift_repetitions_list);
		// The listeners stay on the ListView when reloadRepetitions swaps the adapter.
		listView.setOnItemClickListener(new LiftRepetitionsItemClickListener(this));
		listView.setOnItemLongClickListener(new LiftRepetitionsItemLongClickListener(this));
		reloadRepetitions();
	}

	/** A fresh adapter loads the dates, running the pending action first. */
	final void reloadRepetitions() {
		// Each reload replaces the adapter with an empty list instead of refreshing the old one.
		adapter = new LiftRepetitionsAdapter(this, this, new ArrayList<RepetitionItem>());
		listView.setAdapter(adapter);
	}

	/** Shows the lift on the tapped date. */
	final void onRepetitionClick(int position) {
		RepetitionItem item = (RepetitionItem) adapter.getItem(position);
		// Hash id, start and counts come from the tapped date; type and the offer flag come from
		// the whole lift, offer only for type "b".
		LiftDetailActivity$API$Parameters detail = new LiftDetailActivity$API$Parameters(item.hashId, item.timestamp,
				parameters.type, item.pendingCount, item.bookedCount, "b".equals(parameters.type));
		Intent intent = new Intent(this, LiftDetailActivity.class);
		intent.putExtra("LiftDetailActivity.EXTRA_PARAMETERS", detail);
		startActivity(intent);
	}

	/** Asks whether to switch the long-pressed date off, or on again. */
	final void onRepetitionLongClick(int position) {
		RepetitionItem item = (RepetitionItem) adapter.getItem(position);
		// Cancel just closes the dialog; only yes runs the switch. An available date is offered
		// for switching off, an unavailable one for switching on.
		new AlertDialog.Builder(new ContextThemeWrapper(this, ResourceIds3.dialogTheme))
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.yes, new RepetitionConfirmListener(this, item))
				.setMessage(getString(item.available ? R.string.lift_repetition_switch_off : R.string.lift_repetition_switch_on))
				.create().show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menuLiftEdit) {
			// Edits the whole lift by its hash id, not one date.
			new LiftEditLoadTask(this).execute(parameters.hashId);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
