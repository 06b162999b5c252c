/*
 * Links the repetition dialog's interval choices to the owner's lift parameters. An item is either
 * a LiftInterval (weekly or biweekly), which drives the biweekly flag, or an Integer id matching
 * the owner's customIntervalOne or customIntervalTwo, which drives the even-week flag. Each pair
 * behaves like a radio choice: isEnabled is true for whichever member matches the current flag.
 * Both custom ids report selected only while biweekly is on.
 */
package com.meldevex.android.ui.spaces.post;

import com.meldevex.android.AttrIds;
import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.LiftInterval;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.widget.selection.SelectionCallback;

/**
 * Repetition dialog interval selector implementation
 *
 */
final class SelectionItemIntervalSelector implements SelectionCallback {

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
    public SelectionItemIntervalSelector(RepetitionDialog dlg, final CPLiftParameters liftParameters, final UserProfile store) {
        super();
        this.owner = dlg;
        this.liftParameters = liftParameters;
        this.store = store;
    }

    @Override
    public void setSelected(Object item, boolean isSelected) {

        // The flag is read before any change so each branch below writes only when it would change
        // the flag.
        final boolean biweekly = this.owner.liftParameters.isBiweekly();

        if (item instanceof Integer) {


            // A custom id sets the flag whatever isSelected is: the first id makes it even-week,
            // the second clears even-week.
            final Integer intervalId = (Integer) item;
            if (this.owner.customIntervalOne == intervalId) {
                this.owner.liftParameters.setEvenWeek(true);

            } else if (this.owner.customIntervalTwo == intervalId) {
                this.owner.liftParameters.setEvenWeek(false);
            }

        } else {

            // Any item that is not an Integer is cast to LiftInterval, so other types throw
            // ClassCastException.
            final LiftInterval liftInterval = (LiftInterval) item;

            if (LiftInterval.enLiftInterval_Weekly == liftInterval) {

                // Acts only while biweekly is on: selecting weekly turns it off, and deselecting
                // weekly writes true, leaving it on.
                if (biweekly)
                    this.owner.liftParameters.setBiweekly(isSelected ? false : true);

            } else if (LiftInterval.enLiftInterval_BiWeekly == liftInterval) {

                // Acts only while biweekly is off: selecting biweekly turns it on, while
                // deselecting it writes false and keeps it off; once the flag is true, later
                // biweekly calls do nothing.
                if (!biweekly)
                    this.owner.liftParameters.setBiweekly(isSelected);
            }

        }

    }


    @Override
    public boolean isEnabled(Object item) {

        if (item instanceof Integer) {

            final Integer intervalId = (Integer) item;

            if (this.owner.customIntervalOne == intervalId) {

                return this.owner.liftParameters.isEvenWeek();

            } else if (this.owner.customIntervalTwo == intervalId) {

                return !this.owner.liftParameters.isEvenWeek();
            }

        } else {

            final LiftInterval liftInterval = (LiftInterval) item;

            if (LiftInterval.enLiftInterval_Weekly == liftInterval) {

                return !this.owner.liftParameters.isBiweekly();

            } else if (LiftInterval.enLiftInterval_BiWeekly == liftInterval) {

                return this.owner.liftParameters.isBiweekly();
            }

        }

        // Integer ids matching neither custom id, and any other LiftInterval value, are reported
        // disabled.
        return false;
    }

    @Override
    public String getTitle(Object item) {

        // An Integer id matching neither custom id returns null, while an unknown LiftInterval
        // returns an empty string.
        String result = null;

        if (item instanceof Integer) {

            final Integer intervalId = (Integer) item;

            if (this.owner.customIntervalOne == intervalId) {
                result = this.owner.context.getString(AttrIds.resIdCustomIntervalOne);
            }

            // This is a separate if rather than else-if, so if both ids were equal the second
            // title would win.
            if (this.owner.customIntervalTwo == intervalId) {
                result = this.owner.context.getString(AttrIds.resIdCustomIntervalTwo);
            }

        } else {

            final LiftInterval liftInterval = (LiftInterval) item;

            if (LiftInterval.enLiftInterval_Weekly == liftInterval) {

                result = this.owner.context.getString(AttrIds.resIdWeekly);

            } else if (LiftInterval.enLiftInterval_BiWeekly == liftInterval) {

                result = this.owner.context.getString(AttrIds.resIdBiWeekly);

            } else {

                result = "";
            }

        }

        return result;
    }

    @Override
    public boolean isSelected(Object item) {

        if (item instanceof Integer) {

            final Integer intervalId = (Integer) item;

            if (this.owner.customIntervalOne == intervalId) {

                // Both custom ids follow the biweekly flag, so they report selected together and
                // only while repetition is biweekly.
                return this.owner.liftParameters.isBiweekly();

            } else if (this.owner.customIntervalTwo == intervalId) {

                return this.owner.liftParameters.isBiweekly();
            }

        } else {

            // LiftInterval items always report selected.
            return true;
        }

        return false;
    }

}
