/*
 * Maps an activity JSON object to ActivityInfo, or returns null when the object is absent.
 */
package com.meldevex.android.network.model;

import org.json.JSONObject;

public final class ActivityParser {
    public static ActivityInfo parse(JSONObject jsonObject) {
        ActivityInfo activityInfo = null;
        if (jsonObject != null) {
            activityInfo = new ActivityInfo();
            activityInfo.activityIndex = jsonObject.optInt("activity_index");
            activityInfo.averageRating = (float)jsonObject.optDouble("average_user_rating");
            // The count comes from the average_user_rating_count key. A missing average gives NaN
            // after the float cast, and a missing count gives 0.
            activityInfo.ratingCount = jsonObject.optInt("average_user_rating_count");
        }
        return activityInfo;
    }
}
