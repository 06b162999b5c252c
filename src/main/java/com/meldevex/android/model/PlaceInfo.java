package com.meldevex.android.model;

/**
 * Same four public fields as PlaceDetails, declared in another order.
 */
public final class PlaceInfo
{
	public String text;
	public String  code;	
	public int seats;	
	public double price;
}
