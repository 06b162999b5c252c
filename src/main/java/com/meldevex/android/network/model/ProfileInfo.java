package com.meldevex.android.network.model;

/**
 * A user's public profile. Filled only by ProfileParser.
 */
public final class ProfileInfo {
    /**
     * Package-private so that the parser in this package can fill the fields. Only name can be
     * read outside it.
     */
    String name;
    String city;
    String ageGroup;
    String signupAt;
    String smoker;
    String languages;
    String profilePicture;
    String profession;
    String familyStatus;
    String gender;

    public final String getName() {
        return this.name;
    }
}
