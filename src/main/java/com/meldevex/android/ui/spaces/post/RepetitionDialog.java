/*
 * Builds and shows a selection dialog for how a lift repeats. It lays out two groups on one shared
 * selection model. The interval group has weekly, biweekly and two extra integer entries, and the
 * weekday group has the seven days from Monday to Sunday. Each group gets a selector object built
 * over this dialog, the lift parameters and the user profile. The positive button is routed
 * through RepetitionDialogClickListener to the listener given at construction, which may be null.
 */
package com.meldevex.android.ui.spaces.post;

import android.content.Context;
import android.content.DialogInterface;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.LiftDays;
import com.meldevex.android.model.LiftInterval;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.widget.selection.CtrlSelectionModel;
import com.meldevex.android.ui.widget.selection.SelectionDialogBuilder;
import com.meldevex.android.ui.widget.selection.SelectionGroup;
import com.meldevex.android.ui.widget.selection.SelectionGroupList;
import com.meldevex.android.ui.widget.selection.SelectionItem;

import java.util.Objects;

public final class RepetitionDialog
{
    Context context = null;
    CPLiftParameters liftParameters = null;
    private UserProfile liftContext = null;
    /**
     * Read by RepetitionDialogClickListener when the positive button is pressed; when it is null,
     * the click is not forwarded.
     */
    DialogInterface.OnClickListener clickListener = null;
    /**
     * Two extra interval entries, each boxed with new Integer so each is its own object. They are
     * added after the weekly and biweekly entries.
     */
    final Integer customIntervalOne = new Integer(1234);
    final Integer customIntervalTwo = new Integer(5678);
    
    public RepetitionDialog(final Context applicationContext, final CPLiftParameters parameters, final UserProfile userContext, final DialogInterface.OnClickListener listener)
    {
        context = applicationContext;
        liftParameters = parameters;
        liftContext = userContext;
        clickListener = listener;
    }
    
    /**
     * Each call builds a fresh model, groups and items, so nothing carries over between showings.
     * The dialog title and the interval group title use the same repetition string.
     */
    final void buildDialog()
    {
        //Set up interval filter
        final SelectionItemIntervalSelector customIntervalOneText 	= new SelectionItemIntervalSelector(this, liftParameters, liftContext);
        // The interval selector goes to the interval group and this day selector to the weekday
        // group.
        final SelectionItemDaySelector customIntervalTwoText 	= new SelectionItemDaySelector(this, liftParameters, liftContext);
        
        //Setup list model
        final CtrlSelectionModel listModel = new CtrlSelectionModel();
        // Every group and item takes this same model, so one model spans both groups.
        final SelectionGroupList listGroup = new SelectionGroupList(Objects.requireNonNull(listModel));
        
        {
            //Interval
            final SelectionGroup groupInterval = new SelectionGroup(Objects.requireNonNull(listModel), customIntervalOneText, context.getString(ResourceIds2.repetition));
            // The interval items mix LiftInterval constants with plain Integer values, so the item
            // values are not all of one type.
            groupInterval.addItem(new SelectionItem(Objects.requireNonNull(listModel), LiftInterval.enLiftInterval_Weekly));
            groupInterval.addItem(new SelectionItem(Objects.requireNonNull(listModel), LiftInterval.enLiftInterval_BiWeekly));
            groupInterval.addItem(new SelectionItem(Objects.requireNonNull(listModel), customIntervalOne));
            groupInterval.addItem(new SelectionItem(Objects.requireNonNull(listModel), customIntervalTwo));
            listGroup.addGroup(groupInterval);
            
            //Weekdays
            final SelectionGroup groupWeekday = new SelectionGroup(Objects.requireNonNull(listModel), customIntervalTwoText, context.getString(ResourceIds2.weekdays));
            // Each day item is kept in a local and added to the group in Monday-to-Sunday order.
            final SelectionItem 	  itemWeekdayMonday 	= new SelectionItem(Objects.requireNonNull(listModel), LiftDays.enLiftDays_Monday);
            final SelectionItem 	  itemWeekdayTuesday 	= new SelectionItem(Objects.requireNonNull(listModel), LiftDays.enLiftDays_Tuesday);
            final SelectionItem 	  itemWeekdayWednesday 	= new SelectionItem(Objects.requireNonNull(listModel), LiftDays.enLiftDays_Wednesday);
            final SelectionItem 	  itemWeekdayThursday 	= new SelectionItem(Objects.requireNonNull(listModel), LiftDays.enLiftDays_Thursday);
            final SelectionItem 	  itemWeekdayFriday 	= new SelectionItem(Objects.requireNonNull(listModel), LiftDays.enLiftDays_Friday);
            final SelectionItem 	  itemWeekdaySaturday 	= new SelectionItem(Objects.requireNonNull(listModel), LiftDays.enLiftDays_Saturday);
            final SelectionItem 	  itemWeekdaySunday 	= new SelectionItem(Objects.requireNonNull(listModel), LiftDays.enLiftDays_Sunday);
            
            groupWeekday.addItem(itemWeekdayMonday);
            groupWeekday.addItem(itemWeekdayTuesday);
            groupWeekday.addItem(itemWeekdayWednesday);
            groupWeekday.addItem(itemWeekdayThursday);
            groupWeekday.addItem(itemWeekdayFriday);
            groupWeekday.addItem(itemWeekdaySaturday);
            groupWeekday.addItem(itemWeekdaySunday);
            listGroup.addGroup(groupWeekday);
        }
        
        //Create alert dialog
        final SelectionDialogBuilder dialogBuilder = new SelectionDialogBuilder(context, context.getString(ResourceIds2.repetition));
        // The listener wraps this dialog, so it reads clickListener when the button is clicked,
        // not when the dialog is built.
        dialogBuilder.setPositiveListener(new RepetitionDialogClickListener(this));
        
        //Show dialog
        dialogBuilder.showSelection(listGroup);
    }
    
}
