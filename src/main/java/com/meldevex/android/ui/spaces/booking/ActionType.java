/*
 * Booking actions the action dialog can perform, each with the integer code that travels in its
 * arguments Bundle.
 */
package com.meldevex.android.ui.spaces.booking;

public enum ActionType {
	enActionType_CancelBooking(0), 
	enActionType_DeleteSingleLift(1), 
	enActionType_DeleteRepetitiveLift(2);

    private final int code;

    ActionType(int i)
    {
        code = i;
    }

    public final int getCode()
    {
        return code;
    }
}
