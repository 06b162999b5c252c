/*
 * Builds an Action tree from JSON of the form {"action":{...}}, mapping each type string to its
 * class and recursing into pre_action and sub_actions.
 */
package com.meldevex.android.ui.action.core;

import com.meldevex.android.ui.action.BookingAction;
import com.meldevex.android.ui.action.BookingCancelAction;
import com.meldevex.android.ui.action.LoginAction;
import com.meldevex.android.ui.action.NoneAction;
import com.meldevex.android.ui.action.PhoneCallAction;
import com.meldevex.android.ui.action.PhoneSmsAction;
import com.meldevex.android.ui.action.PhoneVerificationAction;
import com.meldevex.android.ui.action.ProfileAction;
import com.meldevex.android.ui.action.SelectAction;
import com.meldevex.android.ui.action.SendMessageAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionFactory {
    /**
     * Returns null for malformed JSON, a missing action object or an unknown type; the parse
     * exception is swallowed.
     */
    public static Action parse(String str) {
        Action action = null;
        try {
            action = createAction(new JSONObject(str).optJSONObject("action"));
        } catch (JSONException e) {
        }
        return action;
    }

    /**
     * For example, {"type":"action_booking","title":"Book","pre_action":{"type":"action_login"}}
     * gives a BookingAction whose parent is a LoginAction, so executing the booking performs the
     * login.
     */
    private static Action createAction(JSONObject jObj) {
        Action action = null;
        if (jObj != null) {
            // A missing type yields an empty string, which matches no branch and so gives no
            // action.
            String optString = jObj.optString("type");
            if ("action_booking".equals(optString)) {
                action = new BookingAction();
            } else if ("action_booking_cancel".equals(optString)) {
                action = new BookingCancelAction();
            } else if ("action_login".equals(optString)) {
                action = new LoginAction();
            } else if ("action_none".equals(optString)) {
                action = new NoneAction();
            } else if ("action_phone_call".equals(optString)) {
                action = new PhoneCallAction();
            } else if ("action_phone_sms".equals(optString)) {
                action = new PhoneSmsAction();
            } else if ("action_profile".equals(optString)) {
                action = new ProfileAction();
            } else if ("action_select".equals(optString)) {
                action = new SelectAction();
            } else if ("action_send_message".equals(optString)) {
                action = new SendMessageAction();
            } else if ("action_phone_verification".equals(optString)) {
                action = new PhoneVerificationAction();
            }
            // An unknown type drops the whole node, including its pre_action and sub_actions.
            if (action != null) {
                action.setTitle(jObj.optString("title", ""));
                JSONObject optJSONObject = jObj.optJSONObject("params");
                // Without params, the action keeps its empty default map.
                if (optJSONObject != null) {
                    Map hashMap = new HashMap();
                    Iterator keys = optJSONObject.keys();
                    while (keys.hasNext()) {
                        String str = (String) keys.next();
                        // optString turns non-string values into text; for example, 5 becomes "5"
                        // and true becomes "true".
                        hashMap.put(str, optJSONObject.optString(str));
                    }
                    action.setParams(hashMap);
                }
                // A missing or unknown pre_action gives a null parent, so the action performs
                // itself.
                action.setParent(createAction(jObj.optJSONObject("pre_action")));
                JSONArray optJSONArray = jObj.optJSONArray("sub_actions");
                if (optJSONArray != null) {
                    List arrayList = new ArrayList();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        Action createAction = createAction(optJSONArray.optJSONObject(i));
                        // Unreadable or unknown sub-actions are skipped, so the list can be
                        // shorter than the JSON array and later indexes shift down.
                        if (createAction != null) {
                            arrayList.add(createAction);
                        }
                    }
                    action.setSubActions(arrayList);
                }
            }
        }
        return action;
    }
}
