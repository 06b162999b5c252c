/*
 * Holds thirteen non-final public static int ids whose values are distinct and unbroken, with
 * viewId7 lowest and viewId13 highest, twelve above it.
 */
package com.meldevex.android.controls;

/**
 * Resource ids.
 */
public final class ViewIds {

	public static int viewId1 = 2131427333;
	
	public static int viewId2 = 2131427335;
	
	public static int viewId3 = 2131427337;
	
	public static int viewId4 = 2131427338;
	
	public static int viewId5 = 2131427336;
	
	public static int viewId6 = 2131427334;
	
	/**
	 * viewId7 through viewId11 hold the five lowest values in field order.
	 */
	public static int viewId7 = 2131427328;
	
	public static int viewId8 = 2131427329;
	
	public static int viewId9 = 2131427330;
	
	public static int viewId10 = 2131427331;
	
	public static int viewId11 = 2131427332;
	
	public static int viewId12 = 2131427339;
	
	public static int viewId13 = 2131427340;

}
