/*
 * Converts lift parameters between a JSON object and a URL-style query string, using two static
 * methods that share no state. parseLiftParameters fills a fresh CPLiftParameters field by field
 * in a fixed order. buildQueryString reads the same fields back out and writes them under mostly
 * the same keys, but in a different shape: flags become 0 or 1, the time gains seconds, via cities
 * are renumbered and a contact right is spelled out for every phone.
 */
package com.meldevex.android.model;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LiftParametersCodec extends ParseUtils {
	
	/**
	 * Returns a default CPLiftParameters for a null or empty response. A JSONException, such as
	 * one from a missing required key, is printed rather than thrown and ends parsing, so the
	 * object comes back filled only up to that point and callers cannot tell it from a complete
	 * one.
	 */
	public static CPLiftParameters parseLiftParameters(String response) {
		CPLiftParameters liftParameters = new CPLiftParameters();
		// The double negation reduces to isEmpty(response), so this returns the default object for
		// null or "".
		if ( !TextUtils.isEmpty(response) == false ) {
			return liftParameters;
		}
		
		try {
			JSONObject json = new JSONObject(response);
			liftParameters.setName( json.getString("hash_id") );
			
			String liftType = json.getString("type");
			// Only "b" and "s" set a type; any other value leaves the default lift type untouched.
			if ("b".equals(liftType) == true) {
				liftParameters.setLiftType(LiftType2.enLiftType_Bid);
			} else
			if ("s".equals(liftType) == true) {
				liftParameters.setLiftType(LiftType2.enLiftType_Search);
			}
			
			// The first city is the origin (slot 0) and the last is the destination (slot 1);
			// entries in between are vias, and a missing id becomes -1.
			JSONArray cities = json.getJSONArray("cities");
			JSONObject from = cities.optJSONObject(0);
			if (from != null) {
				SearchLocation location = new SearchLocation();
				location.cityId = from.optInt("id", -1);
				location.cityName = from.optString("name");
				location.countryId = from.optInt("country_id");
				location.countryName = from.optString("country_name");
				liftParameters.setSlot(0, location);
			}
			
			// With a single city, index 0 is read again, so origin and destination become the same
			// place; with an empty array, index -1 yields null and no slot is set.
			JSONObject to = cities.optJSONObject(cities.length() - 1);
			if (to != null) {
				SearchLocation location = new SearchLocation();
				location.cityId = to.optInt("id", -1);
				location.cityName = to.optString("name");
				location.countryId = to.optInt("country_id");
				location.countryName = to.optString("country_name");
				liftParameters.setSlot(1, location);
			}
			
			// Via cities move up by one slot so they start at slot 2: for [A, B, C, D] this gives
			// slot 0 = A, slot 1 = D, slot 2 = B, slot 3 = C.
			for (int i = 1; i < cities.length() - 1; i++) {
				JSONObject via = cities.optJSONObject(i);
				if (via != null) {
					SearchLocation location = new SearchLocation();
					location.cityId = via.optInt("id", -1);
					location.cityName = via.optString("name");
					location.countryId = via.optInt("country_id");
					location.countryName = via.optString("country_name");
					liftParameters.setSlot(i + 1, location);
				}
			}
			
			liftParameters.setDate( json.getString("date") );
			
			// Keeps only hours and minutes, so "08:30:00" becomes "08:30".
			String time = json.getString("time");
			String[] parts = time.split(":");
			liftParameters.setTime( parts[0] + ":" + parts[1] );
			// Cleared first so that an absent or empty repetition object means a one-off lift.
			liftParameters.setRepeating(false);
			
			JSONObject repetition = json.optJSONObject("repetition");
			if (repetition != null && repetition.length() > 0) {
				liftParameters.setRepeating(true);
				
				JSONArray wdays = repetition.getJSONArray("days");
				// passengerCount collects the OR of the LiftDays value for each named day, so
				// ["monday", "friday"] sets two bits; unknown day names are ignored.
				int passengerCount = 0x0000;
				for (int i = 0; i < wdays.length(); i++) {
					String wday = wdays.getString(i);
					if ("monday".equals(wday) == true) {
						passengerCount |= LiftDays.enLiftDays_Monday.getValue();
					} else
					if ("tuesday".equals(wday) == true) {
						passengerCount |= LiftDays.enLiftDays_Tuesday.getValue();
					} else
					if ("wednesday".equals(wday) == true) {
						passengerCount |= LiftDays.enLiftDays_Wednesday.getValue();
					} else
					if ("thursday".equals(wday) == true) {
						passengerCount |= LiftDays.enLiftDays_Thursday.getValue();
					} else
					if ("friday".equals(wday) == true) {
						passengerCount |= LiftDays.enLiftDays_Friday.getValue();
					} else
					if ("saturday".equals(wday) == true) {
						passengerCount |= LiftDays.enLiftDays_Saturday.getValue();
					} else
					if ("sunday".equals(wday) == true) {
						passengerCount |= LiftDays.enLiftDays_Sunday.getValue();
					}
				}
				liftParameters.setWeekdays(passengerCount);
				// Once repetition is present, is_biweekly and is_even_week are both required, and
				// a missing one ends parsing here.
				liftParameters.setBiweekly( repetition.getBoolean("is_biweekly") );
				liftParameters.setEvenWeek( repetition.getBoolean("is_even_week") );
			}
			
			// Each server flag is read as a string; buildQueryString writes them back under the same
			// keys.
			liftParameters.setWomenOnly( parseBoolean(json.getString("is_women_only")) );
			liftParameters.setTrainLift( parseBoolean(json.getString("is_train_lift")) );
			liftParameters.setSmoker( parseBoolean(json.getString("is_smoker")) );
			
			// The car flag is derived from the id: any id above zero means the lift has a car, and
			// zero or a negative id means it does not.
			int carId = parseInt(json.getString("car_id"));
			liftParameters.setCarId(carId);
			if (carId > 0) {
				liftParameters.setHasCar(true);
			} else {
				liftParameters.setHasCar(false);
			}
			
			String message = json.getString("comment");
			// The literal text "null" is treated like an empty comment.
			if ("null".equals(message) || TextUtils.isEmpty(message)) {
				liftParameters.setMessage("");
			} else {
				liftParameters.setMessage(message);
			}
			
			int maxDetour = parseInt( json.getString("seats") );
			// Negative seat counts are clamped, so "-1" is stored as 0.
			maxDetour = (maxDetour >= 0) ? maxDetour : 0;
			liftParameters.setSeats(maxDetour);
			liftParameters.setPrice( parseInt(json.getString("price")) );
			
			// A missing booking_active reads as the Undefined value; a number that matches none of
			// the three known payments leaves the payment unchanged.
			int paymentOptions = json.optInt("booking_active", LiftPayment.enLiftPayment_Undefined.getValue());
			if (LiftPayment.enLiftPayment_Undefined.getValue() == paymentOptions) {
				liftParameters.setPayment(LiftPayment.enLiftPayment_Undefined);
			} else
			if (LiftPayment.enLiftPayment_Cash.getValue() == paymentOptions) {
				liftParameters.setPayment(LiftPayment.enLiftPayment_Cash);
			} else
			if (LiftPayment.enLiftPayment_Paypal.getValue() == paymentOptions) {
				liftParameters.setPayment(LiftPayment.enLiftPayment_Paypal);
			}
			
			// Only four currency codes are recognised; any other code keeps the existing currency.
			String currency = json.getString("currency");
			if (TextUtils.isEmpty(currency) == false) {
				if ("EUR".equals(currency) == true) {
					liftParameters.setCurrency(LiftCurrency.enLiftCurrency_EUR);
				} else
				if ("CHF".equals(currency) == true) {
					liftParameters.setCurrency(LiftCurrency.enLiftCurrency_CHF);
				} else
				if ("GBP".equals(currency) == true) {
					liftParameters.setCurrency(LiftCurrency.enLiftCurrency_GBP);
				} else
				if ("PLN".equals(currency) == true) {
					liftParameters.setCurrency(LiftCurrency.enLiftCurrency_PLN);
				}
			}
			
			liftParameters.setFanrideId( parseInt(json.getString("fanride_id")) );
			liftParameters.setMapShown( parseBoolean(json.getString("show_gmaps")) );
			
			// Contact display rights are read only when this object has at least one entry.
			JSONObject displayRights = json.getJSONObject("display_rights");
			if ( !(displayRights == null || displayRights.length() <= 0) ) {
				JSONObject driverAlias = displayRights.getJSONObject("driver_alias");
				if (driverAlias != null) {
					String displayRight = driverAlias.getString("display_right");
					if ("fullname".equals(displayRight) == true) {
						liftParameters.setDriverAlias(UserDisplayName.enUserDisplayName_Fullname);
					} else
					if ("firstname".equals(displayRight) == true) {
						liftParameters.setDriverAlias(UserDisplayName.enUserDisplayName_Firstname);
					} else
					if ("lastname".equals(displayRight) == true) {
						liftParameters.setDriverAlias(UserDisplayName.enUserDisplayName_Lastname);
					} else {
						// "username" and any unknown value fall back to the username
						liftParameters.setDriverAlias(UserDisplayName.enUserDisplayName_Username);
					}
				}
				
				// The four phones are checked in the order tertiary, secondary, primary, mobile,
				// and each one that is public or registered overwrites the previous choice. When
				// several qualify, the last one wins, so mobile takes precedence over all. A phone
				// whose source does not match its key, or whose right is anything else, is
				// skipped.
				JSONObject phone = displayRights.getJSONObject("driver_phone_tertiary");
				if (phone != null) {
					String source = phone.getString("source");
					if (source != null) {
						if ("phone_tertiary".equals(source) == true) {
							String displayRight = phone.getString("display_right");
							if ("public".equals(displayRight) == true ||
								"registered".equals(displayRight) == true) {
								liftParameters.setPhoneIdType(PhoneIdType.enUserPhoneId_Tertiary);
								liftParameters.setPhoneRight("registered".equals(displayRight) ? LiftContactRight.enLiftContactRight_Registered : LiftContactRight.enLiftContactRight_Public);
							}
						}
					}
				}
				phone = displayRights.getJSONObject("driver_phone_secondary");
				if (phone != null) {
					String source = phone.getString("source");
					if (source != null) {
						if ("phone_secondary".equals(source) == true) {
							String displayRight = phone.getString("display_right");
							if ("public".equals(displayRight) == true ||
								"registered".equals(displayRight) == true) {
								liftParameters.setPhoneIdType(PhoneIdType.enUserPhoneId_Secondary);
								liftParameters.setPhoneRight("registered".equals(displayRight) ? LiftContactRight.enLiftContactRight_Registered : LiftContactRight.enLiftContactRight_Public);
							}
						}
					}
				}
				phone = displayRights.getJSONObject("driver_phone_primary");
				if (phone != null) {
					String source = phone.getString("source");
					if (source != null) {
						if ("phone_primary".equals(source) == true) {
							String displayRight = phone.getString("display_right");
							if ("public".equals(displayRight) == true ||
								"registered".equals(displayRight) == true) {
								liftParameters.setPhoneIdType(PhoneIdType.enUserPhoneId_Primary);
								liftParameters.setPhoneRight("registered".equals(displayRight) ? LiftContactRight.enLiftContactRight_Registered : LiftContactRight.enLiftContactRight_Public);
							}
						}
					}
				}
				phone = displayRights.getJSONObject("driver_phone_mobile");
				if (phone != null) {
					String source = phone.getString("source");
					if (source != null) {
						if ("phone_mobile".equals(source) == true) {
							String displayRight = phone.getString("display_right");
							if ("public".equals(displayRight) == true ||
								"registered".equals(displayRight) == true) {
								liftParameters.setPhoneIdType(PhoneIdType.enUserPhoneId_Mobile);
								liftParameters.setPhoneRight("registered".equals(displayRight) ? LiftContactRight.enLiftContactRight_Registered : LiftContactRight.enLiftContactRight_Public);
							}
						}
					}
				}
				
				JSONObject email = displayRights.getJSONObject("driver_email_primary");
				if (email != null) {
					String source = email.getString("source");
					if (source != null) {
						// Only a source of exactly "email_secondary" gives Undefined;
						// "email_primary" and any other value map to Primary.
						if ("email_primary".equals(source) == false && "email_secondary".equals(source) == true) {
							liftParameters.setEmailSource(UserEmailId.enUserEmailId_Undefined);
						} else {
							liftParameters.setEmailSource(UserEmailId.enUserEmailId_Primary);
						}
					}
					
					String displayRight = email.getString("display_right");
					// An email right other than public, registered or nobody leaves the stored
					// right as it was.
					if (displayRight != null) {
						if ("public".equals(displayRight) == true) {
							liftParameters.setEmailRight(LiftContactRight.enLiftContactRight_Public);
						} else
						if ("registered".equals(displayRight) == true) {
							liftParameters.setEmailRight(LiftContactRight.enLiftContactRight_Registered);
						} else
						if ("nobody".equals(displayRight) == true) {
							liftParameters.setEmailRight(LiftContactRight.enLiftContactRight_Nobody);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return liftParameters;
	}
	
	/**
	 * Builds the result by appending "key=value&" pairs in a fixed order, so a finished string
	 * ends with "&". Only the comment is URL-encoded; other string values such as the name and
	 * date go in as they are.
	 */
	public static String buildQueryString(CPLiftParameters liftParameters) {
		String queryString = "";
		
		if ( TextUtils.isEmpty(liftParameters.getName()) == false ) {
			queryString += String.format("hash_id=%s&", liftParameters.getName());
		} else {
			queryString += "hash_id=&";
		}
		// Any type other than Bid, including an unset type, is sent as a search.
		queryString += String.format("type=%s&", (liftParameters.getLiftType() == LiftType2.enLiftType_Bid) ? "b" : "s");
		
		if (liftParameters.isRepeating() == true) {
			// Repeating lifts send date 0 in place of a calendar date.
			queryString += "date=0&";
		} else {
			queryString += String.format("date=%s&", liftParameters.getDate() == null ? "" : liftParameters.getDate());
		}
		
		String time = liftParameters.getTime() == null ? "" : liftParameters.getTime();
		// Seconds are appended, reversing the trimming in parseLiftParameters: "08:30" becomes
		// "08:30:00", and a null time gives ":00".
		queryString += String.format("time=%s:00&", time);
		if (liftParameters.isRepeating() == true) {
			queryString += String.format("repetition[is_biweekly]=%d&", liftParameters.isBiweekly() ? 0x0001 : 0x0000);
			queryString += String.format("repetition[is_even_week]=%d&", liftParameters.isEvenWeek() ? 0x0001 : 0x0000);
			// Each weekday has a fixed array index rather than a running counter, so Monday and
			// Friday produce days[0] and days[4] with a gap between them.
			if ((liftParameters.getWeekdays() & LiftDays.enLiftDays_Monday.getValue()) != 0) {
				queryString += "repetition[days][0]=monday&";
			}
			if ((liftParameters.getWeekdays() & LiftDays.enLiftDays_Tuesday.getValue()) != 0) {
				queryString += "repetition[days][1]=tuesday&";
			}
			if ((liftParameters.getWeekdays() & LiftDays.enLiftDays_Wednesday.getValue()) != 0) {
				queryString += "repetition[days][2]=wednesday&";
			}
			if ((liftParameters.getWeekdays() & LiftDays.enLiftDays_Thursday.getValue()) != 0) {
				queryString += "repetition[days][3]=thursday&";
			}
			if ((liftParameters.getWeekdays() & LiftDays.enLiftDays_Friday.getValue()) != 0) {
				queryString += "repetition[days][4]=friday&";
			}
			if ((liftParameters.getWeekdays() & LiftDays.enLiftDays_Saturday.getValue()) != 0) {
				queryString += "repetition[days][5]=saturday&";
			}
			if ((liftParameters.getWeekdays() & LiftDays.enLiftDays_Sunday.getValue()) != 0) {
				queryString += "repetition[days][6]=sunday&";
			}
		} else {
			queryString += "repetition=0&";
		}
		
		SearchLocation slot;
		int previousCityId = -1;
		
		slot = liftParameters.getSlot(0);
		previousCityId = slot.cityId;
		queryString += String.format("cities[0]=%d&", previousCityId);
		
		// via cities (slots 2..6) are numbered consecutively, the destination comes last
		int index = 1;
		// Example: origin 10 in slot 0, vias 20 in slot 2 and 30 in slot 4, and destination 40 in
		// slot 1 give cities[0]=10, cities[1]=20, cities[2]=30, cities[3]=40. Empty slots and
		// negative ids are skipped, and an exception while reading a slot skips just that slot.
		for (int i = 2; i < 7; i++) {
			try {
				slot = liftParameters.getSlot(i);
				if ( slot != null && slot.cityId >= 0 ) {
					queryString += String.format("cities[%d]=%d&", index++, slot.cityId);
				}
			} catch (Exception x) {
			}
		}
		
		slot = liftParameters.getSlot(1);
		queryString += String.format("cities[%d]=%d&", index, slot.cityId);
		queryString += String.format("is_women_only=%d&", (liftParameters.isWomenOnly() == true) ? 0x0001 : 0x0000);
		queryString += String.format("is_train_lift=%d&", (liftParameters.isTrainLift() == true) ? 0x0001 : 0x0000);
		queryString += String.format("is_smoker=%d&", (liftParameters.isSmoker() == true) ? 0x0001 : 0x0000);
		
		// The car id is sent only when hasCar is set; otherwise 0 is sent even if an id is stored.
		if (liftParameters.hasCar() == true) {
			queryString += String.format("car_id=%d&", liftParameters.getCarId());
		} else {
			queryString += "car_id=0&";
		}

		String encodedMessage = "";
		try {
			String plainMessage = liftParameters.getMessage() == null ? "" : liftParameters.getMessage();
			// URLEncoder uses form encoding, so "see you" becomes "see+you"; if the encoding
			// fails, the comment is sent empty.
			encodedMessage = URLEncoder.encode(plainMessage, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		queryString += String.format("comment=%s&", encodedMessage);
		queryString += String.format("seats=%d&", liftParameters.getSeats());
		
		// Only bid lifts send their own price and the payment value; search lifts always send
		// price 2 and no booking_active key.
		if (liftParameters.getLiftType() == LiftType2.enLiftType_Bid) {
			queryString += String.format("price=%d&", liftParameters.getPrice());
			queryString += String.format("booking_active=%d&", liftParameters.getPayment().getValue());
		} else {
			queryString += String.format("price=%d&", 2);
		}
		
		queryString += String.format("fanride_id=%d&", liftParameters.getFanrideId());
		queryString += String.format("show_gmaps=%d&", liftParameters.isMapShown() ? 0x0001 : 0x0000);
		
		// When the currency is none of the four, no currency key is sent at all.
		LiftCurrency priceRange = liftParameters.getCurrency();
		if (LiftCurrency.enLiftCurrency_EUR == priceRange) {
			queryString += "currency=EUR&";
		} else
		if (LiftCurrency.enLiftCurrency_CHF == priceRange) {
			queryString += "currency=CHF&";
		} else
		if (LiftCurrency.enLiftCurrency_GBP == priceRange) {
			queryString += "currency=GBP&";
		} else
		if (LiftCurrency.enLiftCurrency_PLN == priceRange) {
			queryString += "currency=PLN&";
		}
		
		// The alias source is always sent empty; if no alias is set, no display_right key follows
		// it.
		queryString += "display_rights[driver_alias][source]=&";
		UserDisplayName route = liftParameters.getDriverAlias();
		if (UserDisplayName.enUserDisplayName_Fullname == route) {
			queryString += "display_rights[driver_alias][display_right]=fullname&";
		} else
		if (UserDisplayName.enUserDisplayName_Firstname == route) {
			queryString += "display_rights[driver_alias][display_right]=firstname&";
		} else
		if (UserDisplayName.enUserDisplayName_Lastname == route) {
			queryString += "display_rights[driver_alias][display_right]=lastname&";
		} else
		if (UserDisplayName.enUserDisplayName_Username == route) {
			queryString += "display_rights[driver_alias][display_right]=username&";
		}
		
		// Exactly one phone is shown, to registered users when the lift was loaded so, else to the
		// public; all others are sent as nobody.
		String phoneRight = LiftContactRight.enLiftContactRight_Registered == liftParameters.getPhoneRight() ? "registered" : "public";
		queryString += "display_rights[driver_phone_primary][source]=phone_primary&";
		if (PhoneIdType.enUserPhoneId_Primary == liftParameters.getPhoneIdType()) {
			queryString += "display_rights[driver_phone_primary][display_right]=" + phoneRight + "&";
		} else {
			queryString += "display_rights[driver_phone_primary][display_right]=nobody&";
		}
		queryString += "display_rights[driver_phone_secondary][source]=phone_secondary&";
		if (PhoneIdType.enUserPhoneId_Secondary == liftParameters.getPhoneIdType()) {
			queryString += "display_rights[driver_phone_secondary][display_right]=" + phoneRight + "&";
		} else {
			queryString += "display_rights[driver_phone_secondary][display_right]=nobody&";
		}
		queryString += "display_rights[driver_phone_tertiary][source]=phone_tertiary&";
		if (PhoneIdType.enUserPhoneId_Tertiary == liftParameters.getPhoneIdType()) {
			queryString += "display_rights[driver_phone_tertiary][display_right]=" + phoneRight + "&";
		} else {
			queryString += "display_rights[driver_phone_tertiary][display_right]=nobody&";
		}
		queryString += "display_rights[driver_phone_mobile][source]=phone_mobile&";
		if (PhoneIdType.enUserPhoneId_Mobile == liftParameters.getPhoneIdType()) {
			queryString += "display_rights[driver_phone_mobile][display_right]=" + phoneRight + "&";
		} else {
			queryString += "display_rights[driver_phone_mobile][display_right]=nobody&";
		}
		
		// The email is always sent with the right nobody, whatever email source and right the
		// parameters hold.
		queryString += "display_rights[driver_email_primary][source]=email_primary&";
		queryString += "display_rights[driver_email_primary][display_right]=nobody&";
		
		return queryString;
	}
}
