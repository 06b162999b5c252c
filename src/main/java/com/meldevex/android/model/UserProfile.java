/*
 * Parses a user record JSON string into display names, phone numbers and an email, each kept in a
 * map keyed by an enum, plus a hash id, gender, car and a mobile-validation flag. The no-argument
 * constructor loads the record saved as the user_data preference. The string constructor parses a
 * given response, as LoginCallable does after a successful login. Map getters return an empty
 * string for any key the record did not fill.
 */
package com.meldevex.android.model;

import android.text.TextUtils;

import com.meldevex.android.RegistrationStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile
{

    private static final String TAG = UserProfile.class.getCanonicalName();
    
    // phone numbers
    private Map<PhoneIdType, String> phoneNumbers = new HashMap<PhoneIdType, String>();
    private Map<UserEmailId, String> emails = new HashMap<UserEmailId, String>();
    private Map<UserDisplayName, String> displayNames = new HashMap<UserDisplayName, String>();
    
    
    private String hashId = "";
    private Gender sex = Gender.enUnknown;
    private String carName = "";
    private int carId = -1;
    private boolean mobileValidated = false;

    public UserProfile()
    {
        reload();
    }
    public UserProfile(String jsonResult)
    {
        parseProfile(jsonResult);
    }

    /**
     * Resets the maps, hash id, gender and car fields first; a JSON error leaves those reset
     * values and flags a registration error.
     */
    private void parseProfile(String jsonResult)
    {
        phoneNumbers.clear();
        emails.clear();
        displayNames.clear();
        this.hashId = "";
        this.sex = Gender.enUnknown;
        this.carName = "";
        this.carId = -1;
        try
        {
            JSONObject jObj = new JSONObject(jsonResult);

            {

                this.hashId = UserProfile.nullToEmpty(jObj.optString("hash_id"));

                // optInt gives 0 for a missing or non-numeric sex, which maps to male; only 1
                // gives female, and other numbers give unknown.
                int nGender = jObj.optInt("sex");
                if (0 == nGender)
                {
                    this.sex = Gender.enMale;
                }
                else if (1 == nGender)
                {
                    this.sex = Gender.enFemale;
                }
                else
                {
                    this.sex = Gender.enUnknown;
                }
                // user Name
                String theValue;
                theValue = UserProfile.nullToEmpty(jObj.optString("firstname"));
                displayNames.put(UserDisplayName.enUserDisplayName_Firstname, theValue);
                String firstname = theValue;
                theValue = UserProfile.nullToEmpty(jObj.optString("lastname"));
                displayNames.put(UserDisplayName.enUserDisplayName_Lastname, theValue);
                String lastname = theValue;
                theValue = UserProfile.nullToEmpty(jObj.optString("username"));
                displayNames.put(UserDisplayName.enUserDisplayName_Username, theValue);
                // The full name exists only when both parts are non-empty, so Ann and Lee give
                // "Ann Lee"; otherwise that key is absent and getDisplayName returns an empty
                // string.
                if (!TextUtils.isEmpty(firstname) && !TextUtils.isEmpty(lastname))
                {
                    displayNames.put(UserDisplayName.enUserDisplayName_Fullname, firstname + " " + lastname);
                }

                theValue = UserProfile.nullToEmpty(jObj.optString("phone_primary"));
                phoneNumbers.put(PhoneIdType.enUserPhoneId_Primary, theValue);

                theValue = UserProfile.nullToEmpty(jObj.optString("phone_secondary"));
                phoneNumbers.put(PhoneIdType.enUserPhoneId_Secondary, theValue);

                theValue = UserProfile.nullToEmpty(jObj.optString("phone_tertiary"));
                phoneNumbers.put(PhoneIdType.enUserPhoneId_Tertiary, theValue);

                theValue = UserProfile.nullToEmpty(jObj.optString("phone_mobile"));
                phoneNumbers.put(PhoneIdType.enUserPhoneId_Mobile, theValue);

                theValue = UserProfile.nullToEmpty(jObj.optString("email_primary"));
                emails.put(UserEmailId.enUserEmailId_Primary, theValue);

                this.mobileValidated = jObj.optBoolean("mobile_validated", false);

                // car
                JSONObject jObjCar = jObj.optJSONObject("car");
                // Without a car object the car name stays empty and the id stays -1; a car object
                // without an id yields 0.
                if (jObjCar != null)
                {
                    this.carName = UserProfile.nullToEmpty(jObjCar.optString("display_name"));
                    this.carId = jObjCar.optInt("id");
                }
            }
        }

        catch (JSONException e)
        {
            RegistrationStatus.markError();
            e.printStackTrace();
        }
    }

    /**
     * Maps null and the text null in any letter case to an empty string, so the stored values hold
     * no literal null.
     */
    static private String nullToEmpty(String sz)
    {
        String szEmpty = "";
        if (sz == null)
        {
            szEmpty = "";
        }
        else if (sz.equalsIgnoreCase("null"))
        {
            szEmpty = "";
        }
        else
        {
            szEmpty = sz;
        }

        return szEmpty;
    }
    /**
     * Treats any non-empty stored user data as logged in, whatever its content.
     */
    public static boolean isLoggedIn()
    {
        String result = CPSettings.getPreference("user_data");
        return (!TextUtils.isEmpty(result));
    }
    public final String getPhone(PhoneIdType phoneId)
    {
        return (this.phoneNumbers.containsKey(phoneId) ? this.phoneNumbers.get(phoneId) : "");
    }
    public final String getDisplayName(UserDisplayName displayName)
    {
        return (this.displayNames.containsKey(displayName) ? this.displayNames.get(displayName) : "");
    }
    public final String getEmail(UserEmailId emailId)
    {
        return (this.emails.containsKey(emailId) ? this.emails.get(emailId) : "");
    }
    /**
     * Synchronized on this profile. Does nothing when no user data is stored, so earlier values
     * remain.
     */
    public final synchronized void reload()
    {
        String szUserData = CPSettings.getPreference("user_data");
        if (!TextUtils.isEmpty(szUserData))
        {
            parseProfile(szUserData);
        }
    }
    public final String getHashId()
    {
        return this.hashId;
    }
    public final int getCarId()
    {
        return this.carId;
    }
    public final String getCarName()
    {
        return this.carName;
    }
    public final Gender getSex()
    {
        return this.sex;
    }
    public final boolean isMobileValidated()
    {
        return this.mobileValidated;
    }
}
