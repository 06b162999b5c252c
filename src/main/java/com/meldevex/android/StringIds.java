/*
 * Holds integer ids as public static fields for other code to read, with no methods. The 67
 * literal fields stringId1 to stringId67 use each value from 2131099648 to 2131099714 exactly
 * once, but not in field order. The last nine fields copy their values from R.string and R.color
 * at class initialization. None is final, so none can serve as a switch case label.
 */
package com.meldevex.android;

/**
 * String resource ids as raw numbers.
 */
public final class StringIds
{
	
	/**
	 * The literal order differs from the numeric order. stringId1 is 2131099648 + 43, and
	 * stringId5 and stringId6 (+45, +46) come between stringId2 (+44) and stringId3 (+47). To find
	 * a free or matching value, search all 67 fields rather than counting positions.
	 */
	public static int	stringId1	= 2131099691;
	
	public static int	stringId2	= 2131099692;
	
	public static int	stringId3	= 2131099695;
	
	public static int	stringId4	= 2131099696;
	
	public static int	stringId5	= 2131099693;
	
	public static int	stringId6	= 2131099694;
	
	public static int	stringId7	= 2131099705;
	
	public static int	stringId8	= 2131099706;
	
	public static int	stringId9	= 2131099707;
	
	public static int	stringId10	= 2131099708;
	
	/**
	 * Lowest literal in the class: 2131099648, offset 0 of the 67-value range.
	 */
	public static int	stringId11	= 2131099648;
	
	public static int	stringId12	= 2131099709;
	
	public static int	stringId13	= 2131099710;
	
	public static int	stringId14	= 2131099686;
	
	public static int	stringId15	= 2131099690;
	
	public static int	stringId16	= 2131099688;
	
	public static int	stringId17	= 2131099687;
	
	public static int	stringId18	= 2131099689;
	
	public static int	stringId19	= 2131099649;
	
	public static int	stringId20	= 2131099650;
	
	public static int	stringId21	= 2131099651;
	
	public static int	stringId22	= 2131099699;
	
	public static int	stringId23	= 2131099697;
	
	public static int	stringId24	= 2131099698;
	
	public static int	stringId25	= 2131099711;
	
	public static int	stringId26	= 2131099677;
	
	public static int	stringId27	= 2131099678;
	
	public static int	stringId28	= 2131099679;
	
	public static int	stringId29	= 2131099680;
	
	public static int	stringId30	= 2131099681;
	
	public static int	stringId31	= 2131099682;
	
	public static int	stringId32	= 2131099683;
	
	public static int	stringId33	= 2131099684;
	
	public static int	stringId34	= 2131099685;
	
	public static int	stringId35	= 2131099701;
	
	public static int	stringId36	= 2131099700;
	
	public static int	stringId37	= 2131099666;
	
	public static int	stringId38	= 2131099665;
	
	public static int	stringId39	= 2131099664;
	
	public static int	stringId40	= 2131099668;
	
	public static int	stringId41	= 2131099663;
	
	public static int	stringId42	= 2131099667;
	
	public static int	stringId43	= 2131099658;
	
	public static int	stringId44	= 2131099659;
	
	public static int	stringId45	= 2131099661;
	
	public static int	stringId46	= 2131099660;
	
	public static int	stringId47	= 2131099655;
	
	public static int	stringId48	= 2131099656;
	
	public static int	stringId49	= 2131099654;
	
	public static int	stringId50	= 2131099652;
	
	public static int	stringId51	= 2131099662;
	
	public static int	stringId52	= 2131099653;
	
	public static int	stringId53	= 2131099657;
	
	public static int	stringId54	= 2131099702;
	
	public static int	stringId55	= 2131099703;
	
	public static int	stringId56	= 2131099704;
	
	public static int	stringId57	= 2131099669;
	
	public static int	stringId58	= 2131099670;
	
	public static int	stringId59	= 2131099673;
	
	public static int	stringId60	= 2131099674;
	
	public static int	stringId61	= 2131099671;
	
	public static int	stringId62	= 2131099672;
	
	public static int	stringId63	= 2131099675;
	
	public static int	stringId64	= 2131099676;
	
	public static int	stringId65	= 2131099712;
	
	public static int	stringId66	= 2131099713;
	
	/**
	 * Highest literal: 2131099648 + 66 = 2131099714, which closes the range with no gaps below it.
	 */
	public static int	stringId67	= 2131099714;
	/**
	 * From here values come from R.string when the class initializes, after all the literals
	 * above.
	 */
	public static int	cityChoiceTitle	= R.string.cityChoiceTitle;
	public static int	counterLabelPlural	= R.string.counterLabelPlural;
	public static int	counterLabelSingular	= R.string.counterLabelSingular;
	public static int	dateFormat	= R.string.dateFormat;
	public static int	datePickerCancel	= R.string.datePickerCancel;
	public static int	datePickerOk	= R.string.datePickerOk;
	public static int	datePickerTitle	= R.string.datePickerTitle;
	public static int	locationProgressMessage	= R.string.locationProgressMessage;
	/**
	 * Unlike its neighbours, this field reads from R.color rather than R.string.
	 */
	public static int	subtitleColor	= R.color.subtitleColor;
}
