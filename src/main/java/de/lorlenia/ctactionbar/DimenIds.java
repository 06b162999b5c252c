/*
 * Holds 78 public static int fields, dimen0 to dimen77, each set to a hexadecimal literal between
 * 0x7f050000 and 0x7f05004d. The fields are not final, so any code can reassign them, and a reader
 * sees whatever value is current at the time of the read. Field names do not follow value order.
 */
package de.lorlenia.ctactionbar;

public final class DimenIds {
	// This file defines constant values that map each dimension to a unique ID number.

	public static int dimen0 	= 0x7f050025;
	/**
	 * dimen0 through dimen14 hold all fifteen values 0x7f050024 to 0x7f050032, but out of order:
	 * dimen0 is 0x...25, while dimen7 is 0x...24.
	 */
	public static int dimen1 	= 0x7f050026;
	public static int dimen2 	= 0x7f05002a;
	public static int dimen3 	= 0x7f050028;
	public static int dimen4 	= 0x7f050029;
	public static int dimen5 	= 0x7f050027;
	public static int dimen6 	= 0x7f05002b;
	public static int dimen7 	= 0x7f050024;
	public static int dimen8 	= 0x7f050031;
	public static int dimen9 	= 0x7f050032;
	public static int dimen10 	= 0x7f05002e;
	public static int dimen11 	= 0x7f05002c;
	public static int dimen12 	= 0x7f05002d;
	public static int dimen13 	= 0x7f050030;
	public static int dimen14 	= 0x7f05002f;
	/**
	 * dimen15 holds the smallest value, 0x7f050000. dimen16 and dimen17 follow with 0x...02 and
	 * 0x...01.
	 */
	public static int dimen15 	= 0x7f050000;
	public static int dimen16 	= 0x7f050002;
	public static int dimen17 	= 0x7f050001;
	/**
	 * dimen18 to dimen29 cover 0x7f050018 through 0x7f050023, in shuffled order.
	 */
	public static int dimen18 	= 0x7f05001f;
	public static int dimen19 	= 0x7f05001d;
	public static int dimen20 	= 0x7f05001a;
	public static int dimen21 	= 0x7f05001b;
	public static int dimen22 	= 0x7f05001c;
	public static int dimen23 	= 0x7f050020;
	public static int dimen24 	= 0x7f05001e;
	public static int dimen25 	= 0x7f050023;
	public static int dimen26 	= 0x7f050022;
	public static int dimen27 	= 0x7f050021;
	public static int dimen28 	= 0x7f050019;
	public static int dimen29 	= 0x7f050018;
	public static int dimen30 	= 0x7f05003f;
	/**
	 * dimen31 to dimen43 fill 0x7f05000b through 0x7f050017. dimen50 (0x...0a) sits just below
	 * that run but far from it in the list.
	 */
	public static int dimen31 	= 0x7f05000b;
	public static int dimen32 	= 0x7f05000c;
	public static int dimen33 	= 0x7f05000e;
	public static int dimen34 	= 0x7f05000d;
	public static int dimen35 	= 0x7f05000f;
	public static int dimen36 	= 0x7f050010;
	public static int dimen37 	= 0x7f050012;
	public static int dimen38 	= 0x7f050013;
	public static int dimen39 	= 0x7f050011;
	public static int dimen40 	= 0x7f050014;
	public static int dimen41 	= 0x7f050015;
	public static int dimen42 	= 0x7f050016;
	public static int dimen43 	= 0x7f050017;
	public static int dimen44 	= 0x7f05003d;
	public static int dimen45 	= 0x7f05003e;
	public static int dimen46 	= 0x7f050038;
	public static int dimen47 	= 0x7f050039;
	public static int dimen48 	= 0x7f050037;
	public static int dimen49 	= 0x7f050035;
	public static int dimen50 	= 0x7f05000a;
	public static int dimen51 	= 0x7f050036;
	public static int dimen52 	= 0x7f05003b;
	public static int dimen53 	= 0x7f05003c;
	public static int dimen54 	= 0x7f05003a;
	public static int dimen55 	= 0x7f050033;
	public static int dimen56 	= 0x7f050034;
	/**
	 * dimen57 to dimen63 fill 0x7f050003 through 0x7f050009.
	 */
	public static int dimen57 	= 0x7f050008;
	public static int dimen58 	= 0x7f050009;
	public static int dimen59 	= 0x7f050006;
	public static int dimen60 	= 0x7f050005;
	public static int dimen61 	= 0x7f050003;
	public static int dimen62 	= 0x7f050004;
	public static int dimen63 	= 0x7f050007;
	/**
	 * dimen64 to dimen77 cover 0x7f050040 through 0x7f05004d, and dimen68 holds the largest value.
	 */
	public static int dimen64 	= 0x7f050047;
	public static int dimen65 	= 0x7f050048;
	public static int dimen66 	= 0x7f050049;
	public static int dimen67 	= 0x7f05004a;
	public static int dimen68 	= 0x7f05004d;
	public static int dimen69 	= 0x7f050043;
	public static int dimen70 	= 0x7f05004b;
	public static int dimen71 	= 0x7f050040;
	public static int dimen72 	= 0x7f050046;
	public static int dimen73 	= 0x7f050041;
	public static int dimen74 	= 0x7f050042;
	public static int dimen75 	= 0x7f050045;
	public static int dimen76 	= 0x7f050044;
	public static int dimen77 	= 0x7f05004c;
}
