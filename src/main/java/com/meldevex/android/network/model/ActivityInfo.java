/*
 * Holds a driver's activity index and user rating summary, filled in by ActivityParser.
 */
package com.meldevex.android.network.model;

public final class ActivityInfo {
    int activityIndex;
    float averageRating;
    int ratingCount;
}
