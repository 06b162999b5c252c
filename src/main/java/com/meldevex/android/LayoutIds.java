/*
 * Holds layout resource ids as public static int fields: layoutId1 to layoutId17 climb by one from
 * 2130968576, and layoutPhoneNumberDialog copies its value from R.layout at class initialization.
 */
package com.meldevex.android;

/**
 * Layout resource ids as raw numbers.
 */
public final class LayoutIds
{
	public static int	layoutId1	= 2130968576;
	
	public static int	layoutId2	= 2130968577;
	
	public static int	layoutId3	= 2130968578;
	
	public static int	layoutId4	= 2130968579;
	
	public static int	layoutId5	= 2130968580;
	
	public static int	layoutId6	= 2130968581;
	
	public static int	layoutId7	= 2130968582;
	
	public static int	layoutId8	= 2130968583;
	
	public static int	layoutId9	= 2130968584;
	
	public static int	layoutId10	= 2130968585;
	
	public static int	layoutId11	= 2130968586;
	
	public static int	layoutId12	= 2130968587;
	
	public static int	layoutId13	= 2130968588;
	
	public static int	layoutId14	= 2130968589;
	
	public static int	layoutId15	= 2130968590;
	
	public static int	layoutId16	= 2130968591;
	
	/**
	 * Last literal: 2130968576 + 16 = 2130968592.
	 */
	public static int	layoutId17	= 2130968592;
	public static int	layoutPhoneNumberDialog	= R.layout.layoutPhoneNumberDialog;
}
