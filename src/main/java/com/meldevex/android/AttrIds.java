package com.meldevex.android;

/**
 * Each field holds an Android resource ID in the 0x7F package space. Here every value is
 * 2130903040 (0x7F030000) plus an entry index, so all entries share one resource type. The fields
 * are static but not final, so Java does not inline them as compile-time constants; readers see
 * the value in this class at run time, including any reassignment.
 */
public final class AttrIds {
	/**
	 * The first entry is exactly 0x7F030000 (2130903040 = 2130706432 + 196608), with entry index
	 * 0. The numbering of later fields follows from this base.
	 */
	public static int attrId001 = 2130903040;
	/**
	 * Values climb by exactly one per field: attrIdNNN equals 2130903040 + (NNN - 1). For example,
	 * attrId002 = 2130903041 and attrId100 = 2130903139. A field inserted or removed out of step
	 * breaks that mapping for every field after it.
	 */
	public static int attrId002 = 2130903041;
	public static int attrId003 = 2130903042;
	public static int attrId004 = 2130903043;
	public static int attrId005 = 2130903044;
	public static int attrId006 = 2130903045;
	public static int attrId007 = 2130903046;
	public static int attrId008 = 2130903047;
	public static int attrId009 = 2130903048;
	public static int attrId010 = 2130903049;
	public static int attrId011 = 2130903050;
	public static int attrId012 = 2130903051;
	public static int attrId013 = 2130903052;
	public static int attrId014 = 2130903053;
	public static int attrId015 = 2130903054;
	public static int attrId016 = 2130903055;
	public static int attrId017 = 2130903056;
	public static int attrId018 = 2130903057;
	public static int attrId019 = 2130903058;
	public static int attrId020 = 2130903059;
	public static int attrId021 = 2130903060;
	public static int attrId022 = 2130903061;
	public static int attrId023 = 2130903062;
	public static int attrId024 = 2130903063;
	public static int attrId025 = 2130903064;
	public static int attrId026 = 2130903065;
	public static int attrId027 = 2130903066;
	public static int attrId028 = 2130903067;
	public static int attrId029 = 2130903068;
	public static int attrId030 = 2130903069;
	public static int attrId031 = 2130903070;
	public static int attrId032 = 2130903071;
	public static int attrId033 = 2130903072;
	public static int attrId034 = 2130903073;
	public static int attrId035 = 2130903074;
	public static int attrId036 = 2130903075;
	public static int attrId037 = 2130903076;
	public static int attrId038 = 2130903077;
	public static int attrId039 = 2130903078;
	public static int attrId040 = 2130903079;
	public static int attrId041 = 2130903080;
	public static int attrId042 = 2130903081;
	public static int attrId043 = 2130903082;
	public static int attrId044 = 2130903083;
	public static int attrId045 = 2130903084;
	public static int attrId046 = 2130903085;
	public static int attrId047 = 2130903086;
	public static int attrId048 = 2130903087;
	public static int attrId049 = 2130903088;
	public static int attrId050 = 2130903089;
	public static int attrId051 = 2130903090;
	public static int attrId052 = 2130903091;
	public static int attrId053 = 2130903092;
	public static int attrId054 = 2130903093;
	public static int attrId055 = 2130903094;
	public static int attrId056 = 2130903095;
	public static int attrId057 = 2130903096;
	public static int attrId058 = 2130903097;
	public static int attrId059 = 2130903098;
	public static int attrId060 = 2130903099;
	public static int attrId061 = 2130903100;
	public static int attrId062 = 2130903101;
	public static int attrId063 = 2130903102;
	public static int attrId064 = 2130903103;
	public static int attrId065 = 2130903104;
	public static int attrId066 = 2130903105;
	public static int attrId067 = 2130903106;
	public static int attrId068 = 2130903107;
	public static int attrId069 = 2130903108;
	public static int attrId070 = 2130903109;
	public static int attrId071 = 2130903110;
	public static int attrId072 = 2130903111;
	public static int attrId073 = 2130903112;
	public static int attrId074 = 2130903113;
	public static int attrId075 = 2130903114;
	public static int attrId076 = 2130903115;
	public static int attrId077 = 2130903116;
	public static int attrId078 = 2130903117;
	public static int attrId079 = 2130903118;
	public static int attrId080 = 2130903119;
	public static int attrId081 = 2130903120;
	public static int attrId082 = 2130903121;
	public static int attrId083 = 2130903122;
	public static int attrId084 = 2130903123;
	public static int attrId085 = 2130903124;
	public static int attrId086 = 2130903125;
	public static int attrId087 = 2130903126;
	public static int attrId088 = 2130903127;
	public static int attrId089 = 2130903128;
	public static int attrId090 = 2130903129;
	public static int attrId091 = 2130903130;
	public static int attrId092 = 2130903131;
	public static int attrId093 = 2130903132;
	public static int attrId094 = 2130903133;
	public static int attrId095 = 2130903134;
	public static int attrId096 = 2130903135;
	public static int attrId097 = 2130903136;
	public static int attrId098 = 2130903137;
	public static int attrId099 = 2130903138;
	public static int attrId100 = 2130903139;
	/**
	 * Past attrId100 the three-digit names still match the offset rule: attrId101 = 2130903040 +
	 * 100 = 2130903140.
	 */
	public static int attrId101 = 2130903140;
	public static int attrId102 = 2130903141;
	public static int attrId103 = 2130903142;
	public static int attrId104 = 2130903143;
	public static int attrId105 = 2130903144;
	public static int attrId106 = 2130903145;
	public static int attrId107 = 2130903146;
	public static int attrId108 = 2130903147;
	public static int attrId109 = 2130903148;
	public static int attrId110 = 2130903149;
	public static int attrId111 = 2130903150;
	public static int attrId112 = 2130903151;
	public static int attrId113 = 2130903152;
	public static int attrId114 = 2130903153;
	public static int attrId115 = 2130903154;
	public static int attrId116 = 2130903155;
	public static int attrId117 = 2130903156;
	public static int attrId118 = 2130903157;
	public static int attrId119 = 2130903158;
	public static int attrId120 = 2130903159;
	public static int attrId121 = 2130903160;
	public static int attrId122 = 2130903161;
	public static int attrId123 = 2130903162;
	public static int attrId124 = 2130903163;
	public static int attrId125 = 2130903164;
	public static int attrId126 = 2130903165;
	public static int attrId127 = 2130903166;
	public static int attrId128 = 2130903167;
	public static int attrId129 = 2130903168;
	public static int attrId130 = 2130903169;
	public static int attrId131 = 2130903170;
	public static int attrId132 = 2130903171;
	public static int attrId133 = 2130903172;
	public static int attrId134 = 2130903173;
	public static int attrId135 = 2130903174;
	public static int attrId136 = 2130903175;
	public static int attrId137 = 2130903176;
	public static int attrId138 = 2130903177;
	public static int attrId139 = 2130903178;
	public static int attrId140 = 2130903179;
	public static int attrId141 = 2130903180;
	public static int attrId142 = 2130903181;
	public static int attrId143 = 2130903182;
	public static int attrId144 = 2130903183;
	public static int attrId145 = 2130903184;
	public static int attrId146 = 2130903185;
	public static int attrId147 = 2130903186;
	public static int attrId148 = 2130903187;
	public static int attrId149 = 2130903188;
	public static int attrId150 = 2130903189;
	public static int attrId151 = 2130903190;
	public static int attrId152 = 2130903191;
	public static int attrId153 = 2130903192;
	public static int attrId154 = 2130903193;
	public static int attrId155 = 2130903194;
	public static int attrId156 = 2130903195;
	public static int attrId157 = 2130903196;
	public static int attrId158 = 2130903197;
	public static int attrId159 = 2130903198;
	public static int attrId160 = 2130903199;
	public static int attrId161 = 2130903200;
	public static int attrId162 = 2130903201;
	public static int attrId163 = 2130903202;
	public static int attrId164 = 2130903203;
	public static int attrId165 = 2130903204;
	public static int attrId166 = 2130903205;
	public static int attrId167 = 2130903206;
	public static int attrId168 = 2130903207;
	public static int attrId169 = 2130903208;
	public static int attrId170 = 2130903209;
	public static int attrId171 = 2130903210;
	public static int attrId172 = 2130903211;
	public static int attrId173 = 2130903212;
	public static int attrId174 = 2130903213;
	public static int attrId175 = 2130903214;
	public static int attrId176 = 2130903215;
	public static int attrId177 = 2130903216;
	public static int attrId178 = 2130903217;
	public static int attrId179 = 2130903218;
	public static int attrId180 = 2130903219;
	public static int attrId181 = 2130903220;
	public static int attrId182 = 2130903221;
	public static int attrId183 = 2130903222;
	public static int attrId184 = 2130903223;
	public static int attrId185 = 2130903224;
	public static int attrId186 = 2130903225;
	public static int attrId187 = 2130903226;
	public static int attrId188 = 2130903227;
	public static int attrId189 = 2130903228;
	public static int attrId190 = 2130903229;
	public static int attrId191 = 2130903230;
	public static int attrId192 = 2130903231;
	public static int attrId193 = 2130903232;
	public static int attrId194 = 2130903233;
	public static int attrId195 = 2130903234;
	public static int attrId196 = 2130903235;
	public static int attrId197 = 2130903236;
	public static int attrId198 = 2130903237;
	public static int attrId199 = 2130903238;
	public static int attrId200 = 2130903239;
	public static int attrId201 = 2130903240;
	public static int attrId202 = 2130903241;
	public static int attrId203 = 2130903242;
	/**
	 * This is the last entry, at index 203 (2130903040 + 203 = 2130903243, hex 0x7F0300CB). The
	 * block covers 204 contiguous IDs with no gaps, and all of them stay below the next type
	 * prefix, 0x7F040000.
	 */
	public static int attrId204 = 2130903243;
}
