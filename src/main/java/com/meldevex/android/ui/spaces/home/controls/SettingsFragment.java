/*
 * Builds the search settings screen from the stored search preferences and connects each control
 * to a listener that edits them. onCreateView loads a SearchPreferences object, fills the FROM and
 * TO sections, sets up the date, lift type and option widgets and the checkboxes, and attaches the
 * listeners, most of which work through the package-visible settings field. onResume reads
 * settings again and redraws every summary. The dialog choice listeners also call onResume
 * directly after a change, so it needs the view that onCreateView returns.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.meldevex.android.model.SearchLocation;
import com.meldevex.android.model.SearchPreferences;
import com.meldevex.android.ui.MenuActionHandler;
import com.meldevex.android.ui.base.BaseFragment;
import com.meldevex.android.ui.widget.WidgetCheckbox;
import com.meldevex.android.ui.widget.WidgetDialog;
import com.meldevex.android.util.YearlyDate;

import java.text.SimpleDateFormat;

public class SettingsFragment extends BaseFragment {

	private static final String                    TAG                        = SettingsFragment.class.getCanonicalName();
	/**
	 * Created in onCreateView. The menu callbacks below treat a null handler as nothing to do.
	 */
	private MenuActionHandler          menuHandler;
	/**
	 * Shared with the listeners in this package, which read and change it. Each onCreateView
	 * replaces it with a fresh object.
	 */
	public SearchPreferences		settings;
	CollapseAnimation                                 delegate;
	

	/**
	 * Package-visible distance labels of the FROM and TO sections. They are null when a section
	 * has no distance text.
	 */
	TextView                                                            outboundSummary      = null;
	TextView                                                            returnSummary        = null;
	
	private TextView                                                     labelView            = null;

	/**
	 * Each widget is null when the layout lacks it, and every later use checks for that.
	 */
	private WidgetDialog                                              dateDialog           = null;
	private WidgetDialog                                              liftTypeDialog       = null;
	private WidgetDialog                                              optionDialog         = null;
	
	/**
	 * The checkbox widgets follow the same rule: each later use checks for null, and onResume sets
	 * their checked state again.
	 */
	private WidgetCheckbox                                         firstCheckbox        = null;
	private WidgetCheckbox                                         secondCheckbox       = null;
	private WidgetCheckbox                                         thirdCheckbox        = null;
	
	private boolean                                           initialized   = false;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the options menu callbacks below are never invoked for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, com.actionbarsherlock.view.MenuInflater inflater) {
		inflater.inflate(com.meldevex.android.StringIds2.settingsMenu, menu);		
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The handler takes the hosting activity, which is available once onCreateView runs.
		menuHandler = new MenuActionHandler(this.getActivity());
		final View   view = inflater.inflate(com.meldevex.android.AttrIds.settingsLayout, container, false);

		// The preferences are built on the application context, so they do not hold a reference to
		// the activity.
		this.settings = new SearchPreferences(getActivity().getApplicationContext());
		   
		// [A] get FROM controls
		final View               fromFragment = view.findViewById(com.meldevex.android.ResourceIds.fromSection);
		final TextView   fromLabelView = (TextView)fromFragment.findViewById(com.meldevex.android.ResourceIds.textRouteTitle);
		if(fromLabelView != null){
			fromLabelView.setText(com.meldevex.android.ResourceIds2.fromTitle);
		}

		final TextView fromCityView = (TextView)fromFragment.findViewById(com.meldevex.android.ResourceIds.cityText);
		if(fromCityView != null){
			fromCityView.setText(settings.getFromLocation().cityName);
		}
		
		this.outboundSummary = (TextView)fromFragment.findViewById(com.meldevex.android.ResourceIds.distanceText);
		if(this.outboundSummary != null){
			// The label shows ten times the stored radius, so radius 3 reads "30 " followed by the
			// distance unit.
			final int distance = settings.getFromLocation().radius * 10;
			final String string = this.getString(com.meldevex.android.ResourceIds2.distanceUnit);
			this.outboundSummary.setText(distance + " " + string);
		}
		
		final Button cityPicker = (Button)fromFragment.findViewById(com.meldevex.android.ResourceIds.cityButton);
		cityPicker.setOnClickListener(new CityPickClickListener(this));
		
		final SeekBar seekBar = (SeekBar)fromFragment.findViewById(com.meldevex.android.ResourceIds.seekBar);
		// The bar holds the raw radius while the label shows its tenfold value. The listener is
		// attached afterwards, so this initial value does not reach it.
		seekBar.setProgress(settings.getFromLocation().radius);
		seekBar.setOnSeekBarChangeListener(new FirstSeekBarListener(this));
		
		// [B] get TO controls
		final View                   toFragment = view.findViewById(com.meldevex.android.ResourceIds.toSection);
		final TextView    toLabelView = (TextView)toFragment.findViewById(com.meldevex.android.ResourceIds.textRouteTitle);
		if(toLabelView != null){
			toLabelView.setText(com.meldevex.android.ResourceIds2.toTitle);
		}

		final TextView toCityView = (TextView)toFragment.findViewById(com.meldevex.android.ResourceIds.cityText); 
		if(toCityView != null){
			toCityView.setText(settings.getToLocation().cityName);
		}
		
		this.returnSummary = (TextView)toFragment.findViewById(com.meldevex.android.ResourceIds.distanceText);
		if(this.returnSummary != null){
			final int distance = settings.getToLocation().radius * 10;
			final String string = this.getString(com.meldevex.android.ResourceIds2.distanceUnit);
			this.returnSummary.setText(distance + " " + string);
		}
		
		final Button cityPicker2 = (Button)toFragment.findViewById(com.meldevex.android.ResourceIds.cityButton);
		// The TO city button is given its own listener class rather than CityPickClickListener,
		// which requests a FROM city.
		cityPicker2.setOnClickListener(new CityPickerClickListener(this));
		
		final SeekBar seekBar2 = (SeekBar)toFragment.findViewById(com.meldevex.android.ResourceIds.seekBar);
		seekBar2.setProgress(settings.getToLocation().radius);
		// Same pattern as the FROM bar: raw radius as progress, with the listener attached after
		// it is set.
		seekBar2.setOnSeekBarChangeListener(new SecondSeekBarListener(this));
		
		// [C] swap button
		Button swapButton = (Button)view.findViewById(com.meldevex.android.ResourceIds.swapButton);
		swapButton.setOnClickListener(new SwapCitiesClickListener(this));
		
		// [D] get 1st custom dialog
		this.dateDialog = (WidgetDialog)view.findViewById(com.meldevex.android.ResourceIds.dateWidget);
		if(this.dateDialog != null){ 
			this.dateDialog.setDisabled(false); 
			this.dateDialog.setOnClickListener(new DialogOpenClickListener(this));
			
			String string = this.getString(com.meldevex.android.ResourceIds2.dateTitle); 
			this.dateDialog.setLabel(string);
			this.dateDialog.setIconResource(com.meldevex.android.DrawableIds.dateIcon);
		}
		
		// [E] extended search collapsible layout 
		final LinearLayout  animatingView = (LinearLayout)view.findViewById(com.meldevex.android.ResourceIds.extendedLayout);
		final TextView            labelView = (TextView)view.findViewById(com.meldevex.android.ResourceIds.extendedLabel);

		animatingView.getHeight();
		
		// The extended section starts expanded or collapsed to match the stored flag, and when
		// collapsed it is also disabled.
		if(settings.isExtendedSearch()){
			animatingView.setVisibility(View.VISIBLE);
			labelView.setText(this.getString(com.meldevex.android.ResourceIds2.hideExtendedSearch));
		}
		else {
			animatingView.setVisibility(View.GONE);
			animatingView.setEnabled(false);
			labelView.setText(this.getString(com.meldevex.android.ResourceIds2.showExtendedSearch));
		}
		
		final ToggleButton extendedModeToggle = (ToggleButton)view.findViewById(com.meldevex.android.ResourceIds.extendedToggle);

		// The toggle's state is set before its listener is attached, so restoring it does not run
		// ExpandToggleListener.
		if(settings.isExtendedSearch()){
			extendedModeToggle.setChecked(true);
		}
		else{
			extendedModeToggle.setChecked(false);
		}
		extendedModeToggle.setOnCheckedChangeListener(new ExpandToggleListener(this, animatingView, labelView));
		
		// [F] extended mode configuration
		
		boolean enabled = this.getString(com.meldevex.android.ResourceIds2.configThirdOption).equals("YES");

		// [1] 3rd structured option
		this.thirdCheckbox = (WidgetCheckbox)view.findViewById(com.meldevex.android.ResourceIds.thirdOption);
		if(this.thirdCheckbox != null){

			if(!enabled){
				thirdCheckbox.setVisibility(View.GONE);
			}

			this.thirdCheckbox.setIconResource(com.meldevex.android.DrawableIds.thirdOptionIcon);
			String string = this.getString(com.meldevex.android.ResourceIds2.thirdOptionTitle); 					 
			this.thirdCheckbox.setLabel(string);

			// set display values
			string = this.getString(com.meldevex.android.ResourceIds2.valueYes);
			final String string2 = this.getString(com.meldevex.android.ResourceIds2.valueNo);
			this.thirdCheckbox.setValueTexts(string, string2);
			// The checked state starts from the stored train-only flag.
			this.thirdCheckbox.setOptionChecked(settings.isLiftTrainOnly());  
			this.thirdCheckbox.setOnClickListener(new SecondOptionClickListener(this));
			this.thirdCheckbox.setDisabled(false);
		} 
		
		final View  entry3 = view.findViewById(com.meldevex.android.ResourceIds.thirdOptionRow);
		// The row around the third option is hidden by the same rule as the checkbox itself.
		if(entry3 != null){
			if(!enabled){
				entry3.setVisibility(View.GONE);
			}
		}
		
		// [2] 1st structured option
		this.firstCheckbox = (WidgetCheckbox)view.findViewById(com.meldevex.android.ResourceIds.firstOption);
		if(this.firstCheckbox != null){

			this.firstCheckbox.setIconResource(com.meldevex.android.DrawableIds.firstOptionIcon);
			String string = this.getString(com.meldevex.android.ResourceIds2.firstOptionTitle); 					 
			this.firstCheckbox.setLabel(string);

			// set display values
			string = this.getString(com.meldevex.android.ResourceIds2.valueYes);
			final String string2 = this.getString(com.meldevex.android.ResourceIds2.valueNo);
			this.firstCheckbox.setValueTexts(string, string2);
			// The checked state starts from the stored booking-only flag.
			this.firstCheckbox.setOptionChecked(settings.isBookingOnly());  
			this.firstCheckbox.setOnClickListener(new FirstOptionClickListener(this));
			this.firstCheckbox.setDisabled(false);
		} 
				
		// [3] 2nd structured option
		this.secondCheckbox = (WidgetCheckbox)view.findViewById(com.meldevex.android.ResourceIds.secondOption);
		if(this.secondCheckbox != null){

			this.secondCheckbox.setIconResource(com.meldevex.android.DrawableIds.secondOptionIcon);
			String string = this.getString(com.meldevex.android.ResourceIds2.secondOptionTitle); 					 
			this.secondCheckbox.setLabel(string);

			// set display values
			string = this.getString(com.meldevex.android.ResourceIds2.valueYes);
			final String string2 = this.getString(com.meldevex.android.ResourceIds2.valueNo);
			this.secondCheckbox.setValueTexts(string, string2);
			// The checked state starts from the stored women-only flag, which ToggleClickListener
			// flips on each click.
			this.secondCheckbox.setOptionChecked(settings.isWomenOnly());  
			this.secondCheckbox.setOnClickListener(new ToggleClickListener(this));
			this.secondCheckbox.setDisabled(false);
		} 
		
		// [4] lift type
		this.liftTypeDialog = (WidgetDialog)view.findViewById(com.meldevex.android.ResourceIds.liftTypeWidget);
		// Only label, icon and click handling are set here. The lift type value text is filled in
		// by onResume.
		if(this.liftTypeDialog != null){ 
			this.liftTypeDialog.setDisabled(false); 
			String string = this.getString(com.meldevex.android.ResourceIds2.liftTypeTitle); 
			this.liftTypeDialog.setLabel(string);
			this.liftTypeDialog.setIconResource(com.meldevex.android.DrawableIds.liftTypeIcon);
		
			this.liftTypeDialog.setOnClickListener(new LiftTypeClickListener(this));
		} 
			
		// [5] option
		this.optionDialog = (WidgetDialog)view.findViewById(com.meldevex.android.ResourceIds.optionWidget);
		// Only label, icon and click handling are set here. The smoking option value text is
		// filled in by onResume.
		if(this.optionDialog != null){ 
			this.optionDialog.setDisabled(false); 
			final String string = this.getString(com.meldevex.android.ResourceIds2.optionTitle); 
			this.optionDialog.setLabel(string);
			this.optionDialog.setIconResource(com.meldevex.android.DrawableIds.optionIcon);
			this.optionDialog.setOnClickListener(new OptionClickListener(this));
		} 
		// end of extended mode configuration
		

		final Button mainButton = (Button)view.findViewById(com.meldevex.android.ResourceIds.searchButton);
		if(mainButton != null){							
			// The search button validates and starts the search through ResultClickListener.
			mainButton.setOnClickListener(new ResultClickListener(this));
		}
		
		return view;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning false leaves the item unhandled when no handler was created yet.
		if (menuHandler == null) {
			return false;
		} else {
			return menuHandler.handleMenuItem(item);
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The handler is given the menu to update only once it exists.
		if (menuHandler != null) {
			menuHandler.updateMenu(menu);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();	
		
		// [A] update FROM controls from local storage
		View                from = this.getView().findViewById(com.meldevex.android.ResourceIds.fromSection);
		final TextView  fromCityView = (TextView)from.findViewById(com.meldevex.android.ResourceIds.cityText);
		// The seek bar and distance label are refreshed only when the city text exists. Radius 5
		// reads "50 " followed by the distance unit.
		if(fromCityView != null){
			final SearchLocation location = settings.getFromLocation();
			fromCityView.setText(location.cityName);
			final SeekBar fromBar = (SeekBar)from.findViewById(com.meldevex.android.ResourceIds.seekBar);
			// The seek bar listener is already attached here, so a changed radius reaches it as a
			// non-user change.
			fromBar.setProgress(settings.getFromLocation().radius);
			
			final TextView distance = (TextView)from.findViewById(com.meldevex.android.ResourceIds.distanceText);
			distance.setText(location.radius * 10 + " " + this.getString(com.meldevex.android.ResourceIds2.distanceUnit));
		}
		
		// [B] update TO controls from local storage
		View              to = this.getView().findViewById(com.meldevex.android.ResourceIds.toSection);
		final TextView toCityView = (TextView)to.findViewById(com.meldevex.android.ResourceIds.cityText); 
		if(toCityView != null){
			final SearchLocation location = settings.getToLocation();
			toCityView.setText(location.cityName);
			final SeekBar toBar = (SeekBar)to.findViewById(com.meldevex.android.ResourceIds.seekBar);
			toBar.setProgress(settings.getToLocation().radius);
			
			final TextView distance = (TextView)to.findViewById(com.meldevex.android.ResourceIds.distanceText);
			distance.setText(location.radius * 10 + " " + this.getString(com.meldevex.android.ResourceIds2.distanceUnit));
		}
		
		
		// [C] update date controls from local storage
		if(this.dateDialog != null){
			String string = ""; 
			// An active date is shown as formatted text plus its tolerance, and an inactive one as
			// the any-date text.
			if(settings.isDateActive()){

				final int day    = settings.getDayOfMonth();
				final int month  = settings.getPreviousMonth();
				final int year   = settings.getYear();
				
				// The month is passed exactly as getPreviousMonth returns it, matching how
				// SeatDateDialog reads the stored date.
				final YearlyDate date = new YearlyDate(year, month, day);
				final SimpleDateFormat sdf = new SimpleDateFormat(this.getString(com.meldevex.android.ResourceIds2.dateFormat));
				// DateFormat.format(Object) accepts only a Date or a Number and throws
				// IllegalArgumentException otherwise, so this depends on YearlyDate being one of
				// them.
				string = String.format("%s", sdf.format((Object) date)); 
				
				// add day tolerance information
				final int dayTolerance = settings.getDateTolerance();
				String descriptor = this.getString(com.meldevex.android.ResourceIds2.daysUnit);
				// Only a tolerance of exactly 1 switches to the singular unit.
				if(dayTolerance == 1){
					descriptor = this.getString(com.meldevex.android.ResourceIds2.dayUnit);
				}

				// A tolerance of 0 adds nothing. A tolerance of 2 gives the date followed by " ± 2
				// " and the plural unit.
				if(dayTolerance > 0){
					string = string + " " + "\u00b1 " + String.valueOf(dayTolerance) +
										" " + descriptor;
				}
			}    
			else{
				string = this.getString(com.meldevex.android.ResourceIds2.anyDate); 
			}
			this.dateDialog.setValueText(string);
		}  

		// Stays null for any value outside the switch cases, and that null is then passed to
		// setValueText.
		String                        description       = null; 
		
		// [D] update lift type description field
		switch (settings.getSearchType()) {
		   case enLiftTypeBid        : description = this.getString(com.meldevex.android.ResourceIds2.liftTypeBid); break;
		   case enLiftTypeSearch : description = this.getString(com.meldevex.android.ResourceIds2.liftTypeSearch); break;
		   case enLiftTypeUndefined: description = this.getString(com.meldevex.android.ResourceIds2.liftTypeAny); break;
		   default: break;
		}

		// The lift type text is computed even without the widget, but it is applied only when the
		// widget exists.
		if(this.liftTypeDialog != null){
			this.liftTypeDialog.setValueText(description);
		}

		// [E] update smoking option description field
		description = null;
		// The same mapping as OptionClickListener's item list: no, yes and any.
		switch (settings.getSmokingOption()) {
		   case enOptionValueFalse     : description = this.getString(com.meldevex.android.ResourceIds2.valueNo); break;
           case enOptionValueTrue      : description = this.getString(com.meldevex.android.ResourceIds2.valueYes); break;
		   case enOptionValueUndefined : description = this.getString(com.meldevex.android.ResourceIds2.optionAny); break;
		   default: break;
	    }
		 
		if(this.optionDialog != null){
			this.optionDialog.setValueText(description);
		}

		// [F] update options
		if(this.firstCheckbox != null){
			this.firstCheckbox.setOptionChecked(settings.isBookingOnly()); 
		}

		if(this.secondCheckbox != null){
			this.secondCheckbox.setOptionChecked(settings.isWomenOnly()); 
		}

		if(this.thirdCheckbox != null){
			this.thirdCheckbox.setOptionChecked(settings.isLiftTrainOnly()); 
		}
	}
	

}
