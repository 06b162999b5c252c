package com.meldevex.android.model;

import android.content.Context;
import android.os.Parcelable;

import com.meldevex.android.ResourceIds2;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Parcels by Java serialization, so every field type has to be Serializable or writeToParcel
 * fails.
 */
public class CPLiftParameters implements Parcelable, Serializable {
	private String name;
	private boolean active;
    private LiftType2 liftType;
    private int seats;
    private boolean  recurring;
    private boolean  flexible;
    private boolean  smoking;
    private boolean  chatty;
    private boolean  music;
    private boolean  womenOnly;
    private int      radius;
	private boolean  highway;

    private String message;

    private int      maxDetour;

    private String   origin;
    private String   destination;
    private int passengerCount;
    private int maxPassengers;
	private boolean open;
	private int sortOrder;

	private List<SearchLocation> slots;
	private LiftPayment payment;
    
    private BookingState bookingState;
    private BookingService seatMap;

    private LiftCurrency priceRange;
    private UserDisplayName route;
    private UserEmailId availability;
    private PhoneIdType phoneIdType;

	private LiftContactRight insurance;

	public CPLiftParameters() {
    	super();
		this.name = null;
		this.slots = new ArrayList<SearchLocation>(7);
    	this.origin = null;
    	this.destination = null;
    	this.passengerCount = 0;
    	// Integer.MIN_VALUE stays until setMaxPassengers is called; callers should treat it as not
    	// set.
    	this.maxPassengers = Integer.MIN_VALUE;
		this.sortOrder = 0;
		this.phoneIdType = PhoneIdType.enUserPhoneId_Undefined;
		this.open = true;
		this.payment = LiftPayment.enLiftPayment_Undefined;
		this.seatMap = new RouteCache();

		// Initialize stops along the route
		slots = new ArrayList<SearchLocation>(7);
		for (int i = 0; i < 7; i++)
			slots.add(null);
    	final int size = slots.size();
		
		bookingState = new BookingState();
    }

    public final void setPassengerCount(final int passengerCount) {
		this.passengerCount = passengerCount;
	}

	public final void setSlot(final int ixD, final SearchLocation slot) {
		// Out-of-range indexes are ignored; the size stays fixed at 7.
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
	 * Recomputed on every read. With origin, destination and one stop filled, the size is 3, so
	 * pendingOverride becomes true and canBook returns false for an otherwise unflagged active
	 * state.
	 */
	public final BookingPolicy getBookingState() {
		if (null != bookingState) {
			// True when stops besides origin and destination are set
			bookingState.setPendingOverride(2 < getFilledSlots().size());
		}
		return bookingState;
	}
	
	public final void setInsurance(final LiftContactRight insurance) {
		this.insurance = insurance;
	}

	public final void setPriceRange(final LiftCurrency priceRange) {
		this.priceRange = priceRange;
	}
	
	public final void setPayment(LiftPayment payment) {
		this.payment = payment;
	}
	
	public final void setLiftType(final LiftType2 liftType) {
		this.liftType = liftType;
	}
	
	public final void setRoute(final UserDisplayName usertId) {
		this.route = usertId;
	}
    
	public final void setAvailability(final UserEmailId availability) {
		this.availability = availability;
	}

	public final void setName(final String name) {
		this.name = name;
	}
	
	public final void setActive(final boolean active) {
		this.active = active;
	}
	
	public final String getName() { return name; }
	
	public final boolean isActive() { return active; }
	
    public final LiftType2 getLiftType() { return liftType; }

    public final void setSeats(final int seats) {
        this.seats = seats;
    }

    final public int getSeats() {
        return seats;
    }

    public final void setOrigin(final String origin) {
		this.origin = origin;
	}
    
	public final void setFlexible(final boolean flexible) {
		this.flexible = flexible;
	}
	
	final public String getOrigin() {
		return origin;
	}
	
	public final void setMaxDetour(final int maxDetour) {
		this.maxDetour = maxDetour;
	}
	
	public final void setDestination(final String destination) {
		this.destination = destination;
	}

	public final void setSmoking(final boolean smoking) {
		this.smoking = smoking;
	}

	final public String getDestination() {
		return destination;
	}

    public final void setMaxPassengers(final int maxPassengers) {
        this.maxPassengers = maxPassengers;
    }

    public final void setMessage(final String message) {
		this.message = message;
	}
    
	public final void setMusic(final boolean music) {
		this.music = music;
	}

    public final void setRadius(final int radius) {
		this.radius = radius;
	}

	public final void setChatty(final boolean chatty) {
		this.chatty = chatty;
	}

    final public boolean isFlexible() {
        return flexible;
    }

	public final void setHighway(final boolean highway) {
		this.highway = highway;
	}

    final public boolean isSmoking() {
        return smoking;
    }

    final public boolean isMusic() {
        return music;
    }

    final public boolean isChatty() {
        return chatty;
    }

	final public boolean isWomenOnly() {
		return womenOnly;
	}

	public final void setWomenOnly(final boolean bSet) {
		this.womenOnly = bSet;
	}

	public final void setRecurring(final boolean recurring) {
		this.recurring = recurring;
	}

    final public boolean isRecurring() {
        return recurring;
    }

    final public String getMessage() {
        return message;
    }

    final public int getMaxDetour() {
        return maxDetour;
    }

    final public int getMaxPassengers() {
        return maxPassengers;
    }

    final public int getPassengerCount() {
        return passengerCount;
    }

    final public LiftCurrency getPriceRange() {
        return priceRange;
    }

    final public int getRadius() {
        return radius;
    }

	final public boolean isHighway() {
		return highway;
	}

    final public UserDisplayName getRoute() {
       return route;
    }

	public final SearchLocation getSlot(final int ixD) {
    	if (null != slots && ixD >= 0 && ixD < 7)
			return slots.get(ixD);
		else return null;
    }
    
	public final void removeSlot(final int ixD) {
		// Later stops shift down one index and a trailing null keeps the size at 7. Removing index
		// 0 moves the destination from slot 1 into slot 0.
		if (null != slots && ixD >= 0 && ixD < 7) {
			slots.remove(ixD);
			slots.add(null);
		}
	}
	
	/**
	 * Order is origin (slot 0), then stops 2..6, then destination (slot 1) last. The result is
	 * empty unless both slot 0 and slot 1 are set.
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
	 * Setting values map as 0 = undefined, 1 = cash, 2 = PayPal. Other numbers, non-numeric text
	 * or an empty value fall back to undefined.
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
	 * Gives one cityId per filled slot, in route order; empty when origin or destination is
	 * missing.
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

	public final void close() { open = false; }	

	@Override
	public int describeContents() {
		return 0;
	}

	final public static Creator<CPLiftParameters> CREATOR = new LiftParametersCreator();
	
	@Override
	public void writeToParcel(android.os.Parcel out, int flags) {
		// Writes this whole object as one Serializable; the creator reads it back the same way.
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
