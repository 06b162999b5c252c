/*
 * Builds the lift posting form around one shared CPLiftParameters draft taken from LiftManager.
 * onCreate picks the draft from the "post_detail_type" extra: "edit" takes the offer parameters
 * and "new" takes the search parameters. It then adds the header widgets, the booking options,
 * seven location rows, a comment field and a submit button, and gives each a listener object that
 * receives this activity. onResume copies the draft back into the widgets, applies its
 * BookingPolicy to enable or hide controls, and compares the slot types with savedDays to detect a
 * changed route. The form is refreshed from the draft only there and on a long click, so changes
 * made while CityActivity is on top appear on return.
 */
package com.meldevex.android.ui.spaces.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meldevex.android.R;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.controls.ControlState;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.model.BookingPolicy;
import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.Gender;
import com.meldevex.android.model.LiftDays;
import com.meldevex.android.model.LiftManager;
import com.meldevex.android.model.LiftType2;
import com.meldevex.android.model.PhoneIdType;
import com.meldevex.android.model.SearchLocation;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.ui.CityActivity;
import com.meldevex.android.ui.spaces.post.phone.PhoneDialogFactory;
import com.meldevex.android.ui.widget.TimeWidget;
import com.meldevex.android.ui.widget.WidgetActionRow;
import com.meldevex.android.ui.widget.WidgetCheckbox;
import com.meldevex.android.ui.widget.WidgetCounter;
import com.meldevex.android.ui.widget.WidgetDatePicker;
import com.meldevex.android.ui.widget.WidgetDialog;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.eventbus.Subscribe;

import java.util.List;

//  ───────────────────────────────────────────────────────────────
public class PostDetailActivity extends BaseActivity {

	// ───────────────────────────────────────────
	// Constants
	// ───────────────────────────────────────────
	private static final String TAG = PostDetailActivity.class
			.getCanonicalName();

	/**
	 * Built in onCreate from the draft and the profile loaded just before it, then handed to
	 * PhoneDialogFactory; onEvent adjusts its phone selection when user data changes.
	 */
	private PostFormModel phoneHelper;

	// ───────────────────────────────────────────
	// Members
	// ───────────────────────────────────────────

	String postDetailType = null;

	/**
	 * Each index names both a child of locationContainer and a slot of the draft; row i shows slot
	 * i because onCreate adds exactly seven rows to that container in order 0 to 6.
	 */
	private final int locationSlot0 = 0;
	private final int locationSlot1 = 1;
	private final int locationSlot2 = 2;
	private final int locationSlot3 = 3;
	private final int locationSlot4 = 4;
	private final int locationSlot5 = 5;
	private final int locationSlot6 = 6;

	/**
	 * Snapshot of getSlotTypes() taken by loadLocations; onResume compares the current list with
	 * it through equals, and a null snapshot counts as a change.
	 */
	private List<Integer> savedDays;

	/**
	 * Start as empty locations so they are never null before loadLocations rebuilds them from
	 * slots 0 and 1.
	 */
	private SearchLocation origin = new SearchLocation();
	private SearchLocation destination = new SearchLocation();

	/**
	 * One shared instance of each listener serves all seven rows; refreshLocationSlots detaches
	 * both from a via row whose slot is empty.
	 */
	private View.OnClickListener locationClickListener = null;
	private View.OnLongClickListener locationLongClickListener = null;

	/**
	 * Chosen in onCreate from the intent extra; every later step reads this field, so it must be
	 * set before loadLocations and isRepeating run.
	 */
	CPLiftParameters liftParameters = null;
	UserProfile userProfile = null;

	// ───────────────────────────────────────────
	// Widgets
	// ───────────────────────────────────────────
	private LinearLayout headerContainer = null;
	private LinearLayout locationContainer = null;
	private LinearLayout optionsContainer = null;

	WidgetDatePicker routeWidget = null;
	TimeWidget noteWidget = null;

	WidgetDialog daysDialog = null;
	WidgetCounter bidWidget = null;

	WidgetCheckbox mainCheckbox = null;
	WidgetCheckbox femaleOnlyCheckbox = null;
	WidgetCheckbox extraCheckbox = null;
	WidgetCheckbox lastCheckbox = null;

	WidgetDialog repeatDialog = null;

	EditText commentEditText = null;

	/**
	 * True only for "edit"; it selects the "lift_reload_city_N" picker types, counter mode 0 and
	 * the early fetchLifts for bids.
	 */
	boolean isEditMode = false;

	// ───────────────────────────────────────────
	// UI Helpers
	// ───────────────────────────────────────────

	private void removeEmptyCities(CPLiftParameters parameters) {
		// On each "empty City" match the slot is removed and a recursive call rescans all seven
		// slots from slot 0, and the outer loop then continues with the remaining indexes.
		for (int i = 0; i <= 6; i++) {
			SearchLocation location = parameters.getSlot(i);
			if (location != null && "empty City".equals(location.cityName)) {
				parameters.removeSlot(i);
				this.removeEmptyCities(parameters);
			}
		}
	}

	/**
	 * A null row is ignored, which covers getChildAt returning null for an index beyond the
	 * container's children.
	 */
	private static void setTitleAndValue(WidgetActionRow row, String title,
			String value) {
		if (row != null) {
			row.setTitle(title);
			row.setSubtitle(value);
		}
	}

	// Submits the current lift parameters
	static void submitPost(PostDetailActivity activity) {
		// Sends whatever liftParameters and userProfile hold at call time; userProfile is null
		// when no "user_data" preference was ever stored. The result listener gets the same
		// activity back.
		new LiftSubmitRequest(activity, activity.liftParameters,
				activity.userProfile, new SubmitResultListener(activity)).send();
	}

	private void loadLocations() {
		// Needs a non-null draft. Called from onCreate and from onResume after a change, so
		// savedDays always matches the last state handled and the same change is not handled
		// twice.
		this.origin = new SearchLocation(this.liftParameters.getSlot(0));
		this.destination = new SearchLocation(this.liftParameters.getSlot(1));
		this.savedDays = this.liftParameters.getSlotTypes();

	}

	/**
	 * Does nothing until both the draft and locationContainer exist, so it has no effect before
	 * onCreate assigns the container.
	 */
	private void refreshLocationSlots() {
		if (this.liftParameters != null && locationContainer != null) {
			// Placeholder cities are removed first, so they show as not set instead of as a city.
			this.removeEmptyCities(this.liftParameters);

			WidgetActionRow row0 = (WidgetActionRow) locationContainer
					.getChildAt(locationSlot0);
			SearchLocation location0 = this.liftParameters
					.getSlot(locationSlot0);
			String subtitle = location0 == null ? getString(R.string.location_not_set)
					: location0.cityName;
			setTitleAndValue(row0, getString(R.string.location_from),
					subtitle);

			WidgetActionRow row1 = (WidgetActionRow) locationContainer
					.getChildAt(locationSlot1);
			SearchLocation location1 = this.liftParameters
					.getSlot(locationSlot1);
			subtitle = location1 == null ? getString(R.string.location_not_set)
					: location1.cityName;
			setTitleAndValue(row1, getString(R.string.location_to),
					subtitle);

			// For a search every via row is hidden and its slot cleared. Otherwise a via row is
			// visible only while its slot holds a location. For example, with slot 3 set and slot
			// 2 empty, row 2 is hidden and row 3 shows slot 3's city.
			boolean isSearch = this.liftParameters.getLiftType() == LiftType2.enLiftType_Search;
			for (int i = 2; i <= 6; i++) {
				WidgetActionRow row = (WidgetActionRow) locationContainer
						.getChildAt(i);
				if (isSearch) {
					// Search mode has no intermediate stops: hide the rows and clear the slots
					row.setVisibility(View.GONE);
					this.liftParameters.setSlot(i, null);
				} else {
					SearchLocation location = this.liftParameters.getSlot(i);
					if (location != null) {
						setTitleAndValue(row,
								getString(R.string.location_via),
								location.cityName);
						row.setVisibility(View.VISIBLE);
					} else {
						setTitleAndValue(row,
								getString(R.string.location_via),
								getString(R.string.location_not_set));
						row.setVisibility(View.GONE);
						row.setOnClickListener(null);
						row.setOnLongClickListener(null);
					}
				}
			}
		}
	}

	// ───────────────────────────────────────────
	// Data Helpers
	// ───────────────────────────────────────────

	private void loadUserProfile() {
		// An empty or missing "user_data" preference leaves the previous profile in place, so the
		// field stays null until data exists. Each call assigns a new object, while the helpers
		// built in onCreate keep the reference they were given.
		String profileString = CPSettings.getPreference("user_data");
		if (!TextUtils.isEmpty(profileString)) {
			this.userProfile = new UserProfile(profileString);
		}
	}

	/**
	 * Only acts when daysDialog exists, which onCreate creates only for repeating lifts.
	 */
	final void updateDaysText() {
		if (daysDialog != null) {
			int day = this.liftParameters.getWeekdays();
			boolean daily = this.liftParameters.isBiweekly();

			String dayString = "";
			// The prefix is added only when at least one day bit is set, so a mask of 0 yields an
			// empty subtitle. When isBiweekly is true the flexible prefix is used.
			if (day != 0) {
				if (daily == true)
					dayString = getString(R.string.days_prefix_flexible);
				else
					dayString = getString(R.string.days_prefix_default);
			}

			// Each weekday is tested by its own bit and appended in Monday-to-Sunday order, and
			// bits outside these seven are ignored. For example, Monday and Friday set with
			// isBiweekly false gives the default prefix followed by " " plus Monday's text and " "
			// plus Friday's text.
			if ((day & LiftDays.enLiftDays_Monday.getValue()) != 0)
				dayString += " " + getString(R.string.day_monday);
			if ((day & LiftDays.enLiftDays_Tuesday.getValue()) != 0)
				dayString += " " + getString(R.string.day_tuesday);
			if ((day & LiftDays.enLiftDays_Wednesday.getValue()) != 0)
				dayString += " " + getString(R.string.day_wednesday);
			if ((day & LiftDays.enLiftDays_Thursday.getValue()) != 0)
				dayString += " " + getString(R.string.day_thursday);
			if ((day & LiftDays.enLiftDays_Friday.getValue()) != 0)
				dayString += " " + getString(R.string.day_friday);
			if ((day & LiftDays.enLiftDays_Saturday.getValue()) != 0)
				dayString += " " + getString(R.string.day_saturday);
			if ((day & LiftDays.enLiftDays_Sunday.getValue()) != 0)
				dayString += " " + getString(R.string.day_sunday);

			daysDialog.setSubtitle(dayString);
		}
	}

	// ───────────────────────────────────────────
	// Life Cycle / OS
	// ───────────────────────────────────────────

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Specifies the layout of the current activity
		setContentView(R.layout.post_detail);

		// Only "edit" and "new" are handled. Any other value, or a missing one, marks an error and
		// leaves liftParameters null, which the later isRepeating call does not survive.
		this.postDetailType = getIntent().getStringExtra("post_detail_type");

		if (!TextUtils.isEmpty(this.postDetailType)) {
			if ("edit".equals(this.postDetailType)) {
				// "edit" reads the offer parameters, while "new" reads the search parameters that
				// PostTypeActivity stored through setSearchParams.
				this.liftParameters = LiftManager.getInstance().getOfferParams();
				String title = getString(R.string.post_edit_title);
				getTitleBar().setTitle(String.format(title, "1"));
				this.isEditMode = true;
			} else if ("new".equals(this.postDetailType)) {
				this.liftParameters = LiftManager.getInstance().getSearchParams();
				String title = getString(R.string.post_new_title);
				// The argument fills the post_new_title format, which PostTypeActivity fills with
				// "1" and PostRepetitionActivity with "2".
				getTitleBar().setTitle(String.format(title, "3"));
				this.isEditMode = false;
			} else
				RegistrationStatus.markError();
		} else {
			RegistrationStatus.markError();
		}

		this.loadUserProfile();
		// Runs after loadUserProfile so the model gets the profile, which may still be null.
		this.phoneHelper = new PostFormModel(this.liftParameters, this.userProfile);

		this.loadLocations();


		// ───────────────────────────────────────────
		// Initialize Location slots
		// ───────────────────────────────────────────
		this.locationClickListener = new LocationClickListener(this);
		this.locationLongClickListener = new LocationLongClickListener(this);

		// ───────────────────────────────────────────
		// Initialize basic lift properties
		// ───────────────────────────────────────────
		this.headerContainer = (LinearLayout) findViewById(R.id.lift_form_header);

		// isRepeating is read twice. Unless it changes in between, the header gets either
		// routeWidget or daysDialog, and the other field stays null, which the null checks in
		// onResume rely on.
		if (!this.liftParameters.isRepeating()) {
			this.routeWidget = new WidgetDatePicker(this);
			this.routeWidget.setOnDateSetListener(new DateSetListener(this));
			this.headerContainer.addView(this.routeWidget);
		}

		this.noteWidget = new TimeWidget(this);
		this.noteWidget.setChangeListener(new TextInputChangeListener(this));
		this.headerContainer.addView(this.noteWidget);

		if (this.liftParameters.isRepeating()) {
			this.daysDialog = new WidgetDialog(this);
			this.daysDialog.setTitle(getString(R.string.post_days_title));
			// Left empty here; onResume fills it through updateDaysText.
			this.daysDialog.setSubtitle("");
			this.daysDialog.setIconResource(R.drawable.icon_days);
			this.daysDialog.setOnClickListener(new ActionClickListener(this));
			this.headerContainer.addView(this.daysDialog);
		}

		// ───────────────────────────────────────────
		// Initialize booking options
		// ───────────────────────────────────────────
		this.optionsContainer = (LinearLayout) findViewById(R.id.lift_form_options);

		boolean isSearch = this.liftParameters.getLiftType() == LiftType2.enLiftType_Search;
		// The counter gets mode 0 when editing and 1 for a new post, together with whether the
		// lift is a search.
		int counterMode = this.isEditMode ? 0 : 1;

		this.bidWidget = new WidgetCounter(this, isSearch, counterMode);
		this.bidWidget.setOnClickListener(new PrimaryClickListener(this));
		this.optionsContainer.addView(this.bidWidget);

		this.mainCheckbox = new WidgetCheckbox(this);
		this.mainCheckbox.setTitle(getString(R.string.post_main_option));
		this.mainCheckbox.setIconResource(R.drawable.icon_main_option);
		this.mainCheckbox.setLabels(getString(R.string.label_yes), getString(R.string.label_no));
		this.mainCheckbox.setChecked(false);
		this.mainCheckbox.setOnClickListener(new SecondaryClickListener(this));
		this.optionsContainer.addView(this.mainCheckbox);


		// The female-only row exists only when a profile is loaded and its sex is female;
		// otherwise the field stays null and onResume skips it.
		boolean isWomen = (this.userProfile != null && this.userProfile.getSex() == Gender.enFemale);
		if (isWomen) {
			this.femaleOnlyCheckbox = new WidgetCheckbox(this);
			this.femaleOnlyCheckbox.setTitle(getString(R.string.post_female_only));
			this.femaleOnlyCheckbox.setIconResource(R.drawable.icon_female_only);
			this.femaleOnlyCheckbox.setLabels(getString(R.string.label_yes),
					getString(R.string.label_no));
			this.femaleOnlyCheckbox.setChecked(false);
			this.femaleOnlyCheckbox.setOnClickListener(new TertiaryClickListener(
					this));
			this.optionsContainer.addView(this.femaleOnlyCheckbox);
		}

		// The extra row appears only when the resource text equals "YES" exactly, since equals is
		// case-sensitive.
		if (getString(R.string.extra_option_enabled).equals("YES")) {
			this.extraCheckbox = new WidgetCheckbox(this);
			this.extraCheckbox.setTitle(getString(R.string.post_extra_option));
			this.extraCheckbox.setIconResource(R.drawable.icon_extra_option);
			this.extraCheckbox.setLabels(getString(R.string.label_yes),
					getString(R.string.label_no));
			this.extraCheckbox.setChecked(false);
			this.extraCheckbox.setOnClickListener(new QuaternaryClickListener(this));
			this.optionsContainer.addView(this.extraCheckbox);
		}

		PhoneDialogFactory phoneDialogFactory = new PhoneDialogFactory(this,
				phoneHelper, userProfile, this.liftParameters.getBookingState());
		// The factory builds this row from the phone model, the profile and the draft's booking
		// state.
		this.repeatDialog = phoneDialogFactory.createDialog();
		this.optionsContainer.addView(repeatDialog);
		// ───────────────────────────────────────────
		// Initialize Location slots
		// ───────────────────────────────────────────
		this.locationContainer = (LinearLayout) findViewById(R.id.lift_form_locations);

		for (int i = 0; i <= 6; i++) {
			WidgetActionRow row = new WidgetActionRow(this);
			// The stored index is what onLocationClick and onLocationLongClick switch on, so it
			// must match the row's position and slot.
			row.setIndex(i);
			row.setOnClickListener(this.locationClickListener);
			row.setOnLongClickListener(this.locationLongClickListener);
			this.locationContainer.addView(row);
		}

		// ───────────────────────────────────────────
		// Initialize comment with UI feedback
		// ───────────────────────────────────────────
		this.commentEditText = (EditText) findViewById(R.id.lift_form_comment);

		if (commentEditText != null) {
			// The watcher gets the draft itself instead of going through the activity.
			commentEditText.addTextChangedListener((new PhoneNumberTextWatcher(this, liftParameters)));
			commentEditText.setOnKeyListener(new KeyEventListener(this));
		}

		// ───────────────────────────────────────────
		// Initialize submit button
		// ───────────────────────────────────────────
		Button submitButton = (Button) findViewById(R.id.lift_form_submit);
		if (submitButton != null) {
			submitButton.setOnClickListener(new SendClickListener(this));
		}

		// For a bid in edit mode, the pricing of the route captured in loadLocations is fetched
		// ahead into the route cache.
		if (this.isEditMode && this.liftParameters.getLiftType() == LiftType2.enLiftType_Bid)
			this.liftParameters.getSeatMap().fetchLifts(savedDays);
	}

	/**
	 * Opens the repetition dialog for the interval and the weekdays; confirming it refreshes the
	 * days text.
	 */
	final void onActionClick() {
		new RepetitionDialog(this, this.liftParameters, this.userProfile,
				new ConfirmClickListener(this)).buildDialog();
	}

	/**
	 * Guava EventBus handler; it runs only for events posted on a bus this object is registered
	 * with.
	 */
	@Subscribe
	public void onEvent(BusEvent event) {
		if (event.getType() == EventType.USER_DATA) {
			if (userProfile != null) {
				userProfile.reload();
			}

			if (phoneHelper != null) {
				// Switches an undefined phone selection to the mobile number when the reloaded
				// profile has one. In every other case it sets the current selection again, for
				// example mobile stays mobile.
				if (phoneHelper.getPhoneNumber() == PhoneIdType.enUserPhoneId_Undefined
						&& userProfile != null
						&& !Strings.isNullOrEmpty(userProfile.getPhone(PhoneIdType.enUserPhoneId_Mobile))) {
					phoneHelper.setPhoneNumber(PhoneIdType.enUserPhoneId_Mobile);
				} else {
					phoneHelper.setPhoneNumber(phoneHelper.getPhoneNumber());
				}
			}
		}
	}

	// ───────────────────────────────────────────
	// View Actions
	// ───────────────────────────────────────────

	public void onLocationClick(View view) {
		// The index maps 0 to 6 onto "lift_city_N", or onto "lift_reload_city_N" in edit mode. For
		// example, row 3 while editing sends "lift_reload_city_3". Any other index returns without
		// starting CityActivity.
		WidgetActionRow row = (WidgetActionRow) view;

		if (row != null) {
			Intent intent = new Intent(PostDetailActivity.this, CityActivity.class);
			switch (row.getIndex()) {
				case 0:    //  Origin
					if (isEditMode)
						intent.putExtra("CityPickerType", "lift_reload_city_0");
					else
						intent.putExtra("CityPickerType", "lift_city_0");
					break;

				case 1:    //  Destination
					if (isEditMode)
						intent.putExtra("CityPickerType", "lift_reload_city_1");
					else
						intent.putExtra("CityPickerType", "lift_city_1");
					break;

				case 2:    //  Waypoint 1
					if (isEditMode)
						intent.putExtra("CityPickerType", "lift_reload_city_2");
					else
						intent.putExtra("CityPickerType", "lift_city_2");
					break;

				case 3:    //  Waypoint 2
					if (isEditMode)
						intent.putExtra("CityPickerType", "lift_reload_city_3");
					else
						intent.putExtra("CityPickerType", "lift_city_3");
					break;

				case 4:
					if (isEditMode)
						intent.putExtra("CityPickerType", "lift_reload_city_4");
					else
						intent.putExtra("CityPickerType", "lift_city_4");
					break;

				case 5:
					if (isEditMode)
						intent.putExtra("CityPickerType", "lift_reload_city_5");
					else
						intent.putExtra("CityPickerType", "lift_city_5");
					break;

				case 6:
					if (isEditMode)
						intent.putExtra("CityPickerType", "lift_reload_city_6");
					else
						intent.putExtra("CityPickerType", "lift_city_6");
					break;
				default:
					return;
			}
			startActivity(intent);
		}
	}

	public void onLocationLongClick(View view) {
		WidgetActionRow row = (WidgetActionRow) view;

		if (row != null) {
			int index = row.getIndex();
			// Only via rows 2 to 6 can be removed; long clicks on origin and destination are
			// ignored.
			if (2 <= index && index < 7) {
				this.liftParameters.removeSlot(index);
				// The refresh runs right away because no onResume follows a long click.
				this.refreshLocationSlots();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The profile is reloaded first, so changes made on other screens are seen.
		this.loadUserProfile();

		if (this.liftParameters != null) {
			if (this.routeWidget != null) {
				String origin = this.liftParameters.getDate();
				// An empty date or time leaves the widget's current value in place.
				if (!TextUtils.isEmpty(origin))
					this.routeWidget.setDate(origin);
			}
			if (this.noteWidget != null) {
				String dest = this.liftParameters.getTime();
				if (!TextUtils.isEmpty(dest))
					this.noteWidget.setTime(dest);
			}
			this.updateDaysText();
			this.refreshLocationSlots();

			if (this.bidWidget != null)
				this.bidWidget.setValue(this.liftParameters.getSeats());
			if (this.mainCheckbox != null)
				this.mainCheckbox.setChecked(this.liftParameters.isSmoker());
			// The female-only row shows isWomenOnly and the extra row shows isTrainLift. The main
			// row shows isSmoker.
			if (this.femaleOnlyCheckbox != null)
				this.femaleOnlyCheckbox.setChecked(this.liftParameters.isWomenOnly());
			if (this.extraCheckbox != null)
				this.extraCheckbox.setChecked(this.liftParameters.isTrainLift());
			if (this.lastCheckbox != null)
				this.lastCheckbox.setChecked(this.liftParameters.hasCar());
			if (commentEditText != null)
				commentEditText.setText(this.liftParameters.getMessage());
		}


		// ───────────────────────────────────────────
		// State-based Controls
		// ───────────────────────────────────────────
		CPLiftParameters parameters = this.liftParameters;
		// checkNotNull throws NullPointerException here when the draft is null, even though the
		// block above skipped that case.
		Preconditions.checkNotNull(parameters);

		BookingPolicy policy = parameters.getBookingState();
		Preconditions.checkNotNull(policy);

		if (this.routeWidget != null) {
			this.routeWidget.setControlState(policy.isRouteEditable() ? ControlState.enControlState_Enabled : ControlState.enControlState_Disabled);
		}
		if (this.noteWidget != null) {
			this.noteWidget.setControlState(policy.isRouteEditable() ? ControlState.enControlState_Enabled : ControlState.enControlState_Disabled);
		}

		if (this.daysDialog != null) {
			this.daysDialog.setControlState(policy.isRouteEditable() ? ControlState.enControlState_Enabled : ControlState.enControlState_Disabled);
		}
		if (this.locationContainer != null) {
			// Child i is tested against slot i. When locations are not editable, rows with empty
			// slots are hidden; otherwise visibility stays as refreshLocationSlots set it just
			// before.
			for (int i = 0; i < this.locationContainer.getChildCount(); i++) {
				View view = this.locationContainer.getChildAt(i);
				if (view instanceof WidgetActionRow) {
					((WidgetActionRow) view).setControlState(
							policy.isLocationEditable()
									? ControlState.enControlState_Enabled
									: ControlState.enControlState_Disabled);

					if (!policy.isLocationEditable() && parameters.getSlot(i) == null) {
						view.setVisibility(View.GONE);
					}
				}
			}
		}

		if (this.bidWidget != null) {
			this.bidWidget.setControlState(policy.isCounterEditable() ? ControlState.enControlState_Enabled : ControlState.enControlState_Enabled);    //  always enabled
		}

		if (this.mainCheckbox != null) {
			this.mainCheckbox.setControlState(policy.isMainCheckboxEditable() ? ControlState.enControlState_Enabled : ControlState.enControlState_Enabled);    //  always enabled
		}
		if (this.femaleOnlyCheckbox != null) {
			this.femaleOnlyCheckbox.setControlState(policy.isCheckboxEditable() ? ControlState.enControlState_Enabled : ControlState.enControlState_Enabled);    //  always enabled
		}
		if (this.extraCheckbox != null) {
			this.extraCheckbox.setControlState(policy.isCheckboxEditable() ? ControlState.enControlState_Enabled : ControlState.enControlState_Enabled);    //  always enabled
		}
		if (this.lastCheckbox != null) {
			this.lastCheckbox.setControlState(policy.isLastCheckboxEditable() ? ControlState.enControlState_Enabled : ControlState.enControlState_Enabled);    //  always enabled
		}

		if (commentEditText != null) {
			policy.isNoteEditable();
			commentEditText.setEnabled(true);    //  always enabled
		}

		// ───────────────────────────────────────────
		// Check for location changes
		// ───────────────────────────────────────────
		CPLiftParameters lp = this.liftParameters;

		List<Integer> list = this.liftParameters.getSlotTypes();
		// A route counts as changed when there is no snapshot or when the lists differ, for
		// example when a via stop added in CityActivity lengthens the current list.
		boolean isChanged = this.savedDays != null ? !this.savedDays.equals(list) : true;

		if (isChanged) {
			CPLiftParameters paramsBefore = this.liftParameters;
			// Reloading also refreshes savedDays, so the next onResume compares against this state
			// and the fetch below uses the new list.
			this.loadLocations();
			CPLiftParameters paramsAfter = this.liftParameters;

			SearchLocation s0 = this.liftParameters.getSlot(0);
			SearchLocation s1 = this.liftParameters.getSlot(1);


			// Both ends must be set, complete and different from each other before anything is
			// fetched.
			boolean condition = s0 != null
					&& s1 != null
					&& !s0.matchesLocation(s1)
					&& s0.isComplete()
					&& s1.isComplete();

			if (condition) {
				// Only bids fetch lifts. When the lift is not open, the price goes back to
				// Integer.MIN_VALUE, the value PostTypeActivity seeds the draft with.
				if (this.liftParameters.getLiftType() == LiftType2.enLiftType_Bid) {
					this.liftParameters.getSeatMap().fetchLifts(savedDays);
					if (this.liftParameters.isOpen() == false) {
						this.liftParameters.setPrice(Integer.MIN_VALUE);
					}
				}
			}
		}
	}
}
