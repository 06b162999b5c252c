/*
 * Checks a CPLiftParameters and returns one localized message per failed rule, looked up through
 * the Context passed in. validate runs the checks in a fixed order (lift type, cities, date,
 * weekdays, seats, phone), and an empty list means every check passed.
 */
package com.meldevex.android.model;

import android.content.Context;
import android.text.TextUtils;

import com.meldevex.android.Strings;
import com.meldevex.android.util.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LiftValidator {
	
	private CPLiftParameters parameters = null;
	private Context context = null;
	
	public LiftValidator(Context context, CPLiftParameters parameters) {
		this.context = context;
		this.parameters = parameters;
	}
	
	/**
	 * At most one missing-city message is added, because the destination is checked only when the
	 * origin is complete. The duplicate scan covers slots 0 to 6 and stops at the first repeated
	 * id, so it also adds at most one message.
	 */
	private List<String> collectCityErrors() {
		List<String> errors = new ArrayList<>();
		
		SearchLocation from = parameters.getSlot(0);
		SearchLocation to = parameters.getSlot(1);
		if ( from == null || from.isComplete() == false ) {
			errors.add(this.context.getString(Strings.errorCitiesMissing));
		} else {
			if ( to == null || to.isComplete() == false ) {
				errors.add(this.context.getString(Strings.errorCitiesMissing));
			}
		}
		
		Set<Integer> cities = new HashSet<>();
		for (int i = 0; i <= 6; i++) {
			SearchLocation slot = parameters.getSlot(i);
			if (slot != null) {
				if ( cities.contains(slot.cityId) == true ) {
					errors.add(this.context.getString(Strings.errorDuplicateCity));
					break;
				}
				cities.add(slot.cityId);
			}
		}
		
		return errors;
	}
	
	public final ArrayList<String> validate() {
		String error = null;
		ArrayList<String> errors = new ArrayList<>();
		
		if (parameters.getLiftType() != LiftType2.enLiftType_Bid && parameters.getLiftType() != LiftType2.enLiftType_Search) {
			error = this.context.getString(Strings.errorLiftType);
		}
		if ( !TextUtils.isEmpty(error) ) {
			errors.add(error);
		}
		
		List<String> cityErrors = collectCityErrors();
		if (cityErrors != null && !cityErrors.isEmpty()) {
			errors.addAll(cityErrors);
		}
		
		error = null;
		if (parameters.isRepeating() == false) {
			// Only one-off lifts are checked. The date plus the time with seconds added must be
			// strictly after now, so a time equal to the current millisecond is rejected.
			if (DateHelper.getDateTimeMillis(parameters.getDate(), parameters.getTime() + ":00") <=
					(new Date()).getTime() ) {
				error = this.context.getString(Strings.errorDateInPast);
			}
		}
		if ( !TextUtils.isEmpty(error) ) {
			errors.add(error);
		}
		
		error = null;
		if (parameters.isRepeating() == true && parameters.getWeekdays() == 0) {
			error = this.context.getString(Strings.errorNoDays);
		}
		if ( !TextUtils.isEmpty(error) ) {
			errors.add(error);
		}

		error = null;
		// Zero seats is accepted only when isOpen is true.
		if (parameters.getSeats() == 0 && !parameters.isOpen()) {
			error = this.context.getString(Strings.errorNoSeats);
		}
		if ( !TextUtils.isEmpty(error) ) {
			errors.add(error);
		}

		error = null;
		// Any lift with no phone chosen fails, whatever its type.
		if (parameters.getPhoneIdType() == PhoneIdType.enUserPhoneId_Undefined) {
			error = this.context.getString(Strings.errorNoPhone);
		}
		if ( !TextUtils.isEmpty(error) ) {
			errors.add(error);
		}
		
		return errors;
	}
}
