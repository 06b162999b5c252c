/*
 * Plain holder of a place's text, code, price and seat count.
 */
package com.meldevex.android.model;

public final class PlaceDetails 
{
  public String text;
  public String code;
  public double price;
  public int seats;
}
