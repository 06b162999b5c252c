/*
 * Decides which lift actions and form fields are allowed, using four flags: reserved, confirmed,
 * active and pendingOverride. An inactive state counts as closed, and every can* check then
 * returns true, because each check starts at true and changes it only while active. canCancel,
 * canAnswer, canEdit, canRequest, canRate and canReport return true for every flag combination.
 * canBook, canConfirm and canDecline narrow that down, and the is*Editable getters only forward to
 * those checks.
 */
package com.meldevex.android.model;

final public class BookingState implements BookingPolicy {
	boolean reserved;
	boolean confirmed;
	boolean active;
	/**
	 * Set from outside: CPLiftParameters.getBookingState sets it to true when more than two route
	 * slots are filled. It affects canBook alone, and only when neither reserved nor confirmed is
	 * set.
	 */
	private boolean pendingOverride;
	LiftPayment paymentType;
	
	/*
	* Creates a booking state without any flag set
	*/
	public BookingState() {
		paymentType = LiftPayment.enLiftPayment_Undefined;
		// The reserved and confirmed fields are still false at this point, and active is false, so
		// a default state is closed and allows every action.
		setFlags(reserved, confirmed, false); 
	}
	
	public BookingState(boolean reserved, boolean confirmed, LiftPayment paymentType) {
		this.paymentType = paymentType;
		// Unlike the default constructor, this one always produces an active state, so the flag
		// rules below apply.
		setFlags(reserved, confirmed, true); 
	}

	private void setFlags(boolean reserved, boolean confirmed, boolean active) {
		this.reserved = reserved;
		this.confirmed = confirmed;
		this.active = active;
	}
	
	public final void setPendingOverride(final boolean pendingOverride) {
		this.pendingOverride = pendingOverride;
	}

	@Override
	public final boolean canBook() {
		// Example with active=true: reserved=false, confirmed=false and pendingOverride=true gives
		// false; the same with pendingOverride=false gives true; any state with reserved or
		// confirmed set gives false.
		boolean ret = true;
		if (active) {
			if (!reserved && !confirmed) {
				if (pendingOverride)
					ret = false;
			} else if (true == reserved && !confirmed)
				ret = false;
			else if (!reserved && true == confirmed)
				ret = false;
			else if (true == reserved && true == confirmed)
				ret = false;
		}
		return ret;
	}
	
	@Override
	public final boolean isClosed() { return !active; }
	
	@Override
	public final boolean canCancel() {
		// Every branch keeps true, so the result is true whatever the flags are.
		boolean ret = true;
		if (active) {
			if (!reserved && !confirmed) {				
				ret = true;
			} else if (true == reserved && !confirmed)
				ret = true;
			else if (!reserved && true == confirmed)
				ret = true;
			else if (true == reserved && true == confirmed)
				ret = true;
		}
		return ret;
	}
	
	@Override
	public final boolean canAnswer() {
		// Same result as canCancel: true for every combination.
		boolean ret = true;
		if (active) {
			if (!reserved && !confirmed) {
				ret = true;
			} else if (true == reserved && !confirmed)
				ret = true;
			else if (!reserved && true == confirmed)
				ret = true;
			else if (true == reserved && true == confirmed)
				ret = true;
		}
		return ret;
	}
	
	@Override
	public final boolean canEdit() {
		// True for every combination. That makes the counter, checkbox, note and phone fields
		// always editable.
		boolean ret = true;
		if (active) {
			if (!reserved && !confirmed) {
				ret = true;
			} else if (true == reserved && !confirmed)
				ret = true;
			else if (!reserved && true == confirmed)
				ret = true;
			else if (true == reserved && true == confirmed)
				ret = true;
		}
		return ret;
	}

	@Override
	public final boolean canRequest() {
		boolean ret = true;
		if (active) {
			if (!reserved && !confirmed) {
				ret = true;
			} else if (true == reserved && !confirmed)
				ret = true;
			else if (!reserved && true == confirmed)
				ret = true;
			else if (true == reserved && true == confirmed)
				ret = true;
		}
		return ret;
	}

	@Override
	public final boolean canRate() {
		boolean ret = true;
		if (active) {
			if (!reserved && !confirmed) {
				ret = true;
			} else if (true == reserved && !confirmed)
				ret = true;
			else if (!reserved && true == confirmed)
				ret = true;
			else if (true == reserved && true == confirmed)
				ret = true;
		}
		return ret;
	}

	@Override
	public final boolean canReport() {
		boolean ret = true;
		if (active) {
			if (!reserved && !confirmed) {
				ret = true;
			} else if (true == reserved && !confirmed)
				ret = true;
			else if (!reserved && true == confirmed)
				ret = true;
			else if (true == reserved && true == confirmed)
				ret = true;
		}
		return ret;
	}

	@Override
	public final boolean canConfirm() {
		// Once active, this is true only while neither reserved nor confirmed is set. canDecline
		// follows the same rule.
		boolean ret = true;
		if (active) {
			if (!reserved && !confirmed) {
				ret = true;
			} else if (true == reserved && !confirmed)
				ret = false;
			else if (!reserved && true == confirmed)
				ret = false;
			else if (true == reserved && true == confirmed)
				ret = false;
		}
		return ret;
	}

	@Override
	public final boolean canDecline() {
		// Same table as canConfirm: false as soon as the active state has reserved or confirmed
		// set.
		boolean ret = true;
		if (active) {
			if (!reserved && !confirmed) {
				ret = true;
			} else if (true == reserved && !confirmed)
				ret = false;
			else if (!reserved && true == confirmed)
				ret = false;
			else if (true == reserved && true == confirmed)
				ret = false;
		}
		return ret;
	}

	// The lift form's controls: the route follows canBook, what seats were booked on
	// follows canConfirm, the rest follows canEdit.
	@Override
	public final boolean isRouteEditable() { return canBook(); }

	@Override
	public final boolean isLocationEditable() { return canConfirm(); }

	@Override
	public final boolean isCounterEditable() { return canEdit(); }

	@Override
	public final boolean isMainCheckboxEditable() { return canEdit(); }

	@Override
	public final boolean isCheckboxEditable() { return canEdit(); }

	@Override
	public final boolean isLastCheckboxEditable() { return canEdit(); }

	@Override
	public final boolean isNoteEditable() { return canEdit(); }

	@Override
	public final boolean isPriceEditable() { return canConfirm(); }

	@Override
	public final boolean isPaymentEditable() { return canConfirm(); }

	@Override
	public final boolean isPhoneEditable() { return canEdit(); }

	@Override
	public final boolean isBookingEditable() { return canConfirm(); }
}
