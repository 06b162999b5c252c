/*
 * Links a day-of-week selection widget in the repetition dialog to the lift's weekdays bitmask,
 * where each LiftDays value adds its own bit. Toggling a day sets or clears that bit, isEnabled
 * reports whether the bit is set, and titles come from localized day names. All reads and writes
 * go through the owner dialog's lift parameters, not the ones passed to this object.
 */
package com.meldevex.android.ui.spaces.post;

import com.meldevex.android.AttrIds;
import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.LiftDays;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.widget.selection.SelectionCallback;

/**
 * Repetition dialog day of the week selector implementation
 *
 */
final class SelectionItemDaySelector implements SelectionCallback {

    final RepetitionDialog owner;

    CPLiftParameters liftParameters = null;

    UserProfile store = null;

    /**
     * The constructor
     *
     * @param dlg
     * @param liftParameters
     * @param store
     */
    public SelectionItemDaySelector(RepetitionDialog dlg, final CPLiftParameters liftParameters, final UserProfile store) {
        super();
        this.owner = dlg;
        this.liftParameters = liftParameters;
        this.store = store;
    }

    @Override
    public void setSelected(Object item, boolean isSelected) {

        // The item must be a LiftDays value; any other type throws ClassCastException.
        final LiftDays day = (LiftDays) item;

        int passengerCount = this.owner.liftParameters.getWeekdays();

        // Example: mask 1 and a day value of 4 give 1|4 = 5 when selected, and 5 & ~4 = 1 when
        // deselected; repeating either call leaves the mask unchanged.
        passengerCount = isSelected ? (passengerCount |= day.getValue()) : (passengerCount &= ~day.getValue());

        this.owner.liftParameters.setWeekdays(passengerCount);

    }

    @Override
    public boolean isEnabled(Object item) {

        final LiftDays day = (LiftDays) item;

        final int dayOfTheWeek = this.owner.liftParameters.getWeekdays();

        // True exactly when this day's bit is set in the mask.
        return (dayOfTheWeek & day.getValue()) != 0 ? true : false;
    }

    @Override
    public String getTitle(Object item) {

        final LiftDays day = (LiftDays) item;
        // A day matching none of the seven branches gets an empty title.
        String result = "";

        if (LiftDays.enLiftDays_Monday == day) {
            result = this.owner.context.getString(AttrIds.resIdMonday);
        } else if (LiftDays.enLiftDays_Tuesday == day) {
            result = this.owner.context.getString(AttrIds.resIdTuesday);
        } else if (LiftDays.enLiftDays_Wednesday == day) {
            result = this.owner.context.getString(AttrIds.resIdWednesday);
        } else if (LiftDays.enLiftDays_Thursday == day) {
            result = this.owner.context.getString(AttrIds.resIdThursday);
        } else if (LiftDays.enLiftDays_Friday == day) {
            result = this.owner.context.getString(AttrIds.resIdFriday);
        } else if (LiftDays.enLiftDays_Saturday == day) {
            result = this.owner.context.getString(AttrIds.resIdSaturday);
        } else if (LiftDays.enLiftDays_Sunday == day) {
            result = this.owner.context.getString(AttrIds.resIdSunday);
        }

        return result;
    }

    @Override
    public boolean isSelected(Object item) {
        // Every day reports selected no matter what the mask holds; the per-day state is given
        // only through isEnabled.
        return true;
    }


}
