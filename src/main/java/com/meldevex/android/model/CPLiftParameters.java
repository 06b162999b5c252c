/*
 * Holds every setting for one lift search or offer: flags, date and time strings, seats, price,
 * payment, contact rights, a BookingState and seven route slots. Slot 0 is the origin, slot 1 the
 * destination and slots 2 to 6 the stops between them, which is the order getFilledSlots puts them
 * in. getBookingState refreshes the state's pendingOverride from the number of filled slots before
 * returning it, so booking rules follow the current route. The object crosses a Parcel as one
 * Java-serialized value, which LiftParametersCreator reads back.
 */
package com.meldevex.android.model;

import android.content.Context;
import android.os.Parcelable;

import com.meldevex.android.ResourceIds2;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CPLiftParameters implements Parcelable, Serializable {
	private String name;
	private boolean repeating;
    private LiftType2 liftType;
    private int carId;
    private boolean  hasCar;
    private boolean  biweekly;
    private boolean  evenWeek;
    private boolean  trainLift;
    private boolean  womenOnly;
    private boolean  smoker;
    private int      fanrideId;
	private boolean  mapShown;

    private String message;

    private int      seats;

    private String   date;
    private String   time;
    private int weekdays;
    private int price;
	private boolean open;
	private int sortOrder;

	/**
	 * Always holds exactly seven entries, with null for an empty slot. removeSlot appends a null
	 * to keep that length.
	 */
	private List<SearchLocation> slots;
	private LiftPayment payment;
    
    private BookingState bookingState;
    private BookingService seatMap;

    private LiftCurrency currency;
    private UserDisplayName driverAlias;
    private UserEmailId emailSource;
    private PhoneIdType phoneIdType;

	private LiftContactRight emailRight;
	private LiftContactRight phoneRight;

	public CPLiftParameters() {
    	super();
		this.name = null;
		this.slots = new ArrayList<SearchLocation>(7);
    	this.date = null;
    	this.time = null;
    	this.weekdays = 0;
    	// Integer.MIN_VALUE stays until setPrice is called; callers should treat it as not
    	// set.
    	this.price = Integer.MIN_VALUE;
		this.sortOrder = 0;
		this.phoneIdType = PhoneIdType.enUserPhoneId_Undefined;
		this.open = true;
		this.payment = LiftPayment.enLiftPayment_Undefined;
		this.seatMap = new RouteCache();

		// Initialize stops along the route
		slots = new ArrayList<SearchLocation>(7);
		// Filled with nulls so that set and get by index work: ArrayList.set on an empty list
		// throws even when its capacity is 7.
		for (int i = 0; i < 7; i++)
			slots.add(null);
    	final int size = slots.size();
		
		// A default BookingState is inactive, so every policy check passes until setBookingState
		// supplies an active one.
		bookingState = new BookingState();
    }

    public final void setWeekdays(final int weekdays) {
		this.weekdays = weekdays;
	}

	/**
	 * Indexes outside 0 to 6 are ignored without notice.
	 */
	public final void setSlot(final int ixD, final SearchLocation slot) {
		if (null != slots && ixD >= 0 && ixD < 7)
       		slots.set(ixD, slot);
	}

	public final void setPhoneIdType(final PhoneIdType phoneIdType) {
		this.phoneIdType = phoneIdType;
	}
    
	public final void setBookingState(final BookingState bookingState) {
		this.bookingState = bookingState;
	}
	
	/**
	 * Changes the state on every call. Example: slots 0, 1 and 3 filled gives three filled slots,
	 * so pendingOverride becomes true and canBook is false for an unreserved booking. With slot 1
	 * empty the filled list is empty, so pendingOverride becomes false.
	 */
	public final BookingPolicy getBookingState() {
		if (null != bookingState) {
			// True when stops besides origin and destination are set
			bookingState.setPendingOverride(2 < getFilledSlots().size());
		}
		return bookingState;
	}
	
	public final void setEmailRight(final LiftContactRight emailRight) {
		this.emailRight = emailRight;
	}

	public final void setPhoneRight(final LiftContactRight phoneRight) {
		this.phoneRight = phoneRight;
	}

	final public LiftContactRight getPhoneRight() {
		return phoneRight;
	}

	public final void setCurrency(final LiftCurrency currency) {
		this.currency = currency;
	}
	
	public final void setPayment(LiftPayment payment) {
		this.payment = payment;
	}
	
	public final void setLiftType(final LiftType2 liftType) {
		this.liftType = liftType;
	}
	
	public final void setDriverAlias(final UserDisplayName driverAlias) {
		this.driverAlias = driverAlias;
	}
    
	public final void setEmailSource(final UserEmailId emailSource) {
		this.emailSource = emailSource;
	}

	public final void setName(final String name) {
		this.name = name;
	}
	
	public final void setRepeating(final boolean repeating) {
		this.repeating = repeating;
	}
	
	public final String getName() { return name; }
	
	public final boolean isRepeating() { return repeating; }
	
    public final LiftType2 getLiftType() { return liftType; }

    public final void setCarId(final int carId) {
        this.carId = carId;
    }

    final public int getCarId() {
        return carId;
    }

    public final void setDate(final String date) {
		this.date = date;
	}
    
	public final void setBiweekly(final boolean biweekly) {
		this.biweekly = biweekly;
	}
	
	final public String getDate() {
		return date;
	}
	
	public final void setSeats(final int seats) {
		this.seats = seats;
	}
	
	public final void setTime(final String time) {
		this.time = time;
	}

	public final void setEvenWeek(final boolean evenWeek) {
		this.evenWeek = evenWeek;
	}

	final public String getTime() {
		return time;
	}

    public final void setPrice(final int price) {
        this.price = price;
    }

    public final void setMessage(final String message) {
		this.message = message;
	}
    
	public final void setWomenOnly(final boolean womenOnly) {
		this.womenOnly = womenOnly;
	}

    public final void setFanrideId(final int fanrideId) {
		this.fanrideId = fanrideId;
	}

	public final void setTrainLift(final boolean trainLift) {
		this.trainLift = trainLift;
	}

    final public boolean isBiweekly() {
        return biweekly;
    }

	public final void setMapShown(final boolean mapShown) {
		this.mapShown = mapShown;
	}

    final public boolean isEvenWeek() {
        return evenWeek;
    }

    final public boolean isWomenOnly() {
        return womenOnly;
    }

    final public boolean isTrainLift() {
        return trainLift;
    }

	final public boolean isSmoker() {
		return smoker;
	}

	public final void setSmoker(final boolean bSet) {
		this.smoker = bSet;
	}

	public final void setHasCar(final boolean hasCar) {
		this.hasCar = hasCar;
	}

    final public boolean hasCar() {
        return hasCar;
    }

    final public String getMessage() {
        return message;
    }

    final public int getSeats() {
        return seats;
    }

    final public int getPrice() {
        return price;
    }

    final public int getWeekdays() {
        return weekdays;
    }

    final public LiftCurrency getCurrency() {
        return currency;
    }

    final public int getFanrideId() {
        return fanrideId;
    }

	final public boolean isMapShown() {
		return mapShown;
	}

    final public UserDisplayName getDriverAlias() {
       return driverAlias;
    }

	public final SearchLocation getSlot(final int ixD) {
    	if (null != slots && ixD >= 0 && ixD < 7)
			return slots.get(ixD);
		else return null;
    }
    
	/**
	 * Later slots shift down by one: removing index 2 moves 3 to 2 through 6 to 5, and removing 0
	 * makes the destination the new origin.
	 */
	public final void removeSlot(final int ixD) {
		if (null != slots && ixD >= 0 && ixD < 7) {
			slots.remove(ixD);
			slots.add(null);
		}
	}
	
	/**
	 * Returns origin, then stops 2 to 6 in index order with gaps skipped, then destination last.
	 * The list is empty unless both slots 0 and 1 are set.
	 */
	private List<SearchLocation> getFilledSlots() {
		List<SearchLocation> ret = new ArrayList<SearchLocation>();
		
		// Ignore if origin and destination slots aren't filled yet
    	final SearchLocation slot0 = getSlot(0);
    	if (null != slot0) {
    		final SearchLocation slot1 = getSlot(1);
    		if (null != slot1) {
    			ret.add(slot0);
    			for (int nI = 2; nI < 7; nI++) {
    				final SearchLocation slot = getSlot(nI);
    				if (null != slot)
    					ret.add(slot);
    			}
    			ret.add(slot1);
    		}
    	}
    	
		return ret;
	}

	final public PhoneIdType getPhoneIdType() {
		return phoneIdType;
	}

	/**
	 * Reads a string resource, not a preference. "1" gives Cash, "2" gives Paypal, "0" or any
	 * other number gives Undefined, and non-numeric text falls into the catch, also Undefined.
	 * appContext must be non-null, because getString sits outside the try.
	 */
	public static LiftPayment loadPaymentType(final Context appContext) {
		LiftPayment nPayment = LiftPayment.enLiftPayment_Undefined;
		final String value = appContext.getString(ResourceIds2.paymentTypeSetting);
		boolean bIsEmpty = Strings.isNullOrEmpty(value);
		try {
			if (!bIsEmpty) {
				switch (Integer.parseInt(value)) {
					case 0:
						nPayment = LiftPayment.enLiftPayment_Undefined;
						break;
					case 1:
						nPayment = LiftPayment.enLiftPayment_Cash;
						break;
					case 2:
						nPayment = LiftPayment.enLiftPayment_Paypal;
						break;
					default:
						break;
				}
			}
		} catch(Exception e) {
			nPayment = LiftPayment.enLiftPayment_Undefined;
		}

		return nPayment;
	}

	/**
	 * Takes cityId from each slot in route order. The list is empty when the origin or destination
	 * is missing.
	 */
	public final List<Integer> getSlotTypes() {
		final List<Integer> ret = new ArrayList<Integer>();
		final List<SearchLocation> filled = getFilledSlots();
		if (null != filled && !filled.isEmpty()) {
			for (SearchLocation slot : filled)
				ret.add(slot.cityId);
		}
		return ret;
	}

	/**
	 * Nothing in this class sets open back to true.
	 */
	public final void close() { open = false; }	

	@Override
	public int describeContents() {
		return 0;
	}

	final public static Creator<CPLiftParameters> CREATOR = new LiftParametersCreator();
	
	@Override
	public void writeToParcel(android.os.Parcel out, int flags) {
		// Writes the whole object graph with Java serialization, so every non-transient field's
		// type must be Serializable for this to succeed.
		out.writeSerializable(this);
	}
	
	public final boolean isOpen() { return open; }

	final public LiftPayment getPayment() {
		return payment;
	}
	final public BookingService getSeatMap() {
		return seatMap;
	}
}
