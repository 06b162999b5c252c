package com.meldevex.android.model;

/**
 * Constants for the Gender of a user
 */
public enum Gender
{
    /**
     * UserProfile also uses this for any sex code other than 0 or 1.
     */
    enUnknown,
    enMale,
    enFemale
}
