/*
 * One review read from a JSON object; a null object or absent key keeps the empty or zero default.
 */
package com.meldevex.android.ui.spaces.user.profile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class Review {

  private float rating = 0.0f;
  private String date = "";
  private String comment = "";
  private String author = "";

  public Review(JSONObject object) {
    super();

    if (object != null) {
      date = object.optString("date");
      comment = object.optString("comment");
      author = object.optString("name");
      // Read as an integer, so a JSON rating of 4.5 is stored as 4.0.
      rating = object.optInt("rating");
    }
  }

  public final float getRating() {
    return this.rating;
  }

  public final String getFormattedDate() {
    String result;

    // Parses the stored yyyy-MM-dd HH:mm:ss text and rewrites it as dd.MM.yyyy, dropping the time;
    // text not matching the pattern yields n/a.
    try {
      String pattern = "yyyy-MM-dd HH:mm:ss";

      SimpleDateFormat parseFormat = new SimpleDateFormat(pattern);
      Date parsedDate = parseFormat.parse(date);

      SimpleDateFormat formatterOut = new SimpleDateFormat("dd.MM.yyyy");
      result = formatterOut.format(parsedDate);
    } catch (ParseException e) {
      result = "n/a";
      e.printStackTrace();
    }

    return result;
  }

  public final String getComment() {
    return this.comment;
  }

  public final String getAuthor() {
    return this.author;
  }

}
