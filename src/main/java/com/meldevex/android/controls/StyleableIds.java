/*
 * Groups integer values into 37 public static final int arrays, styleableGroup0 to
 * styleableGroup36, each followed by int fields attrIndexN that hold positions within that array.
 * A value is read in two steps: pick the array, then subscript it with an index field from the
 * same block. For example, styleableGroup0[attrIndex2] is styleableGroup0[3], which is 0x7f0100de.
 * In each block the index fields cover every position of the array exactly once, often not in
 * array order. Four arrays are empty and have no index fields. The same number can sit in several
 * arrays at different positions, so an index field is meaningful only with its own array.
 */
package com.meldevex.android.controls;

/**
 * The array fields are final references, but Java still allows their elements to be overwritten,
 * and the index fields are not final at all. Any code can therefore change a position or a value
 * at run time, and every later lookup through these names sees the change.
 */
public final class StyleableIds {

   /* RESOURCE STYLEABLE OBJECTS
   *==========================================================*/
      public static final int[] styleableGroup0 = { 0x7f0100d9, 0x7f0100da, 0x7f0100dd, 0x7f0100de };
         /**
          * attrIndex0 to attrIndex3 belong to styleableGroup0 and hold positions 0, 1, 3 and 2 in
          * that order. So attrIndex2 selects 0x7f0100de and attrIndex3 selects 0x7f0100dd, and the
          * numbering of the fields does not follow the array order.
          */
         public static int attrIndex0 = 0;
               public static int attrIndex1 = 1;
               public static int attrIndex2 = 3;
               public static int attrIndex3 = 2;
               public static final int[] styleableGroup1 = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
         /**
          * These seven index fields belong to the seven-entry styleableGroup1, and positions 0 to
          * 6 each appear once. For example, attrIndex5 = 3 reaches 0x7f010003 and attrIndex6 = 1
          * reaches 0x7f010001.
          */
         public static int attrIndex4 = 0;
               public static int attrIndex5 = 3;
               public static int attrIndex6 = 1;
               public static int attrIndex7 = 2;
               public static int attrIndex8 = 4;
               public static int attrIndex9 = 5;
               public static int attrIndex10 = 6;
               public static final int[] styleableGroup2 = { 0x7f0100df, 0x7f0100e0, 0x7f0100e1 };
         public static int attrIndex11 = 0;
               public static int attrIndex12 = 2;
               public static int attrIndex13 = 1;
               /**
                * The first entry, 0x010100c4, is smaller than the 0x7f01 values after it, which
                * places it at position 0 in this ascending list. attrIndex21 = 2 reaches
                * 0x7f01000e, while attrIndex15 = 1 reaches 0x7f01000c.
                */
               public static final int[] styleableGroup3 = { 0x010100c4, 0x7f01000c, 0x7f01000e, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014 };
         public static int attrIndex14 = 0;
               public static int attrIndex15 = 1;
               public static int attrIndex16 = 3;
               public static int attrIndex17 = 4;
               public static int attrIndex18 = 5;
               public static int attrIndex19 = 6;
               public static int attrIndex20 = 7;
               public static int attrIndex21 = 2;
               /**
                * This array is empty: its length is 0, no index fields follow it, and any
                * subscript into it throws ArrayIndexOutOfBoundsException. The same holds for
                * styleableGroup8, styleableGroup12 and styleableGroup25.
                */
               public static final int[] styleableGroup4 = { };
               /**
                * Every single-entry array here is paired with exactly one index field whose value
                * is 0, the only valid position.
                */
               public static final int[] styleableGroup5 = { 0x7f0100d6 };
         public static int attrIndex22 = 0;
               public static final int[] styleableGroup6 = { 0x7f0100d3 };
         public static int attrIndex23 = 0;
               /**
                * The value 0x7f01000d sits at position 1 here, 2 in styleableGroup28 and 0 in
                * styleableGroup29. So attrIndex27 = 1 finds it only when applied to this array;
                * applied to styleableGroup29, the same 1 would yield 0x7f010021.
                */
               public static final int[] styleableGroup7 = { 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010015, 0x7f010016 };
         public static int attrIndex24 = 0;
               public static int attrIndex25 = 5;
               public static int attrIndex26 = 4;
               public static int attrIndex27 = 1;
               public static int attrIndex28 = 2;
               public static int attrIndex29 = 3;
               public static final int[] styleableGroup8 = { };
               public static final int[] styleableGroup9 = { 0x7f0100d5 };
         public static int attrIndex30 = 0;
               /**
                * This array holds the first two values of styleableGroup0 at the same positions 0
                * and 1, but attrIndex31 and attrIndex32 belong to this block. Here the index
                * fields happen to follow array order.
                */
               public static final int[] styleableGroup10 = { 0x7f0100d9, 0x7f0100da };
         public static int attrIndex31 = 0;
               public static int attrIndex32 = 1;
               public static final int[] styleableGroup11 = { 0x7f0100db, 0x7f0100dc };
         public static int attrIndex33 = 0;
               public static int attrIndex34 = 1;
               public static final int[] styleableGroup12 = { };
               /**
                * There are nineteen entries over five source lines. The first six, 0x7f010036 to
                * 0x7f01003b, are consecutive, and the rest jump to 0x7f01007f onward, so no single
                * offset maps position to value across the whole array.
                */
               public static final int[] styleableGroup13 = { 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a,
                  0x7f01003b, 0x7f01007f, 0x7f010080,
                  0x7f010081, 0x7f010082, 0x7f010083, 0x7f010084,
                  0x7f010085, 0x7f010086, 0x7f010087, 0x7f010088,
                  0x7f010089, 0x7f01008a, 0x7f01008b };
         /**
          * These nineteen fields take positions 0 through 18 in shuffled order. For example,
          * attrIndex53 = 0 reaches 0x7f010036 and attrIndex45 = 18 reaches the last entry,
          * 0x7f01008b.
          */
         public static int attrIndex35 = 2;
               public static int attrIndex36 = 3;
               public static int attrIndex37 = 12;
               public static int attrIndex38 = 13;
               public static int attrIndex39 = 7;
               public static int attrIndex40 = 5;
               public static int attrIndex41 = 4;
               public static int attrIndex42 = 14;
               public static int attrIndex43 = 10;
               public static int attrIndex44 = 16;
               public static int attrIndex45 = 18;
               public static int attrIndex46 = 11;
               public static int attrIndex47 = 6;
               public static int attrIndex48 = 17;
               public static int attrIndex49 = 15;
               public static int attrIndex50 = 9;
               public static int attrIndex51 = 1;
               public static int attrIndex52 = 8;
               public static int attrIndex53 = 0;
               public static final int[] styleableGroup14 = { 0x0101013f };
         public static int attrIndex54 = 0;
               /**
                * This array repeats the first five entries of styleableGroup13 at the same
                * positions, so each shared value has the same position in both. attrIndex55 to
                * attrIndex59 belong to this block and hold 2, 3, 4, 1, 0.
                */
               public static final int[] styleableGroup15 = { 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a };
         public static int attrIndex55 = 2;
               public static int attrIndex56 = 3;
               public static int attrIndex57 = 4;
               public static int attrIndex58 = 1;
               public static int attrIndex59 = 0;
               public static final int[] styleableGroup16 = { 0x010100d4, 0x7f010094, 0x7f010095 };
         public static int attrIndex60 = 0;
               public static int attrIndex61 = 2;
               public static int attrIndex62 = 1;
               /**
                * Five of these six entries also appear in styleableGroup18, but one slot further
                * along there. For example, 0x0101000e is at 0 here and at 1 there, because
                * styleableGroup18 begins with the smaller 0x01010002.
                */
               public static final int[] styleableGroup17 = { 0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0 };
         public static int attrIndex63 = 5;
               public static int attrIndex64 = 0;
               public static int attrIndex65 = 1;
               public static int attrIndex66 = 3;
               public static int attrIndex67 = 4;
               public static int attrIndex68 = 2;
               /**
                * There are seventeen entries, and the index block below covers positions 0 to 16.
                * For example, attrIndex76 = 0 reaches 0x01010002 and attrIndex70 = 16 reaches
                * 0x01010389.
                */
               public static final int[] styleableGroup18 = { 0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x010102d9, 0x010102fb, 0x010102fc, 0x01010389 };
         public static int attrIndex69 = 14;
               public static int attrIndex70 = 16;
               public static int attrIndex71 = 15;
               public static int attrIndex72 = 9;
               public static int attrIndex73 = 11;
               public static int attrIndex74 = 3;
               public static int attrIndex75 = 1;
               public static int attrIndex76 = 0;
               public static int attrIndex77 = 2;
               public static int attrIndex78 = 5;
               public static int attrIndex79 = 10;
               public static int attrIndex80 = 12;
               public static int attrIndex81 = 6;
               public static int attrIndex82 = 13;
               public static int attrIndex83 = 7;
               public static int attrIndex84 = 8;
               public static int attrIndex85 = 4;
               public static final int[] styleableGroup19 = { 0x7f01008c, 0x7f01008d, 0x7f01008e, 0x7f01008f, 0x7f010090, 0x7f010091, 0x7f010092, 0x7f010093 };
         public static int attrIndex86 = 3;
               public static int attrIndex87 = 1;
               public static int attrIndex88 = 4;
               public static int attrIndex89 = 6;
               public static int attrIndex90 = 0;
               public static int attrIndex91 = 7;
               public static int attrIndex92 = 2;
               public static int attrIndex93 = 5;
               public static final int[] styleableGroup20 = { 0x0101011f, 0x01010220, 0x01010264, 0x7f010096, 0x7f010097 };
         public static int attrIndex94 = 2;
               public static int attrIndex95 = 1;
               public static int attrIndex96 = 0;
               public static int attrIndex97 = 3;
               public static int attrIndex98 = 4;
               public static final int[] styleableGroup21 = { 0x010100af, 0x01010175, 0x01010176, 0x0101017b, 0x01010262, 0x010102ac, 0x010102ad, 0x0101041f };
         public static int attrIndex99 = 5;
               public static int attrIndex100 = 1;
               public static int attrIndex101 = 6;
               public static int attrIndex102 = 4;
               public static int attrIndex103 = 0;
               public static int attrIndex104 = 2;
               public static int attrIndex105 = 7;
               public static int attrIndex106 = 3;
               /**
                * This is the largest array: sixty-seven consecutive values from 0x7f01003c to
                * 0x7f01007e. So the value at position p is 0x7f01003c + p, and attrIndex116 = 52
                * gives 0x7f01003c + 0x34 = 0x7f010070.
                */
               public static final int[] styleableGroup22 = { 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b,
                  0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b,
                  0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a, 0x7f01006b,
                  0x7f01006c, 0x7f01006d, 0x7f01006e, 0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073, 0x7f010074, 0x7f010075, 0x7f010076, 0x7f010077, 0x7f010078, 0x7f010079, 0x7f01007a, 0x7f01007b,
                  0x7f01007c, 0x7f01007d, 0x7f01007e };
         /**
          * The sixty-seven fields attrIndex107 to attrIndex173 each name a distinct position from
          * 0 to 66, so none repeats and none falls outside the array. Adding or removing an entry
          * in the array above means checking this whole block.
          */
         public static int attrIndex107 = 8;
               public static int attrIndex108 = 9;
               public static int attrIndex109 = 7;
               public static int attrIndex110 = 5;
               public static int attrIndex111 = 4;
               public static int attrIndex112 = 1;
               public static int attrIndex113 = 0;
               public static int attrIndex114 = 2;
               public static int attrIndex115 = 6;
               public static int attrIndex116 = 52;
               public static int attrIndex117 = 51;
               public static int attrIndex118 = 10;
               public static int attrIndex119 = 11;
               public static int attrIndex120 = 14;
               public static int attrIndex121 = 13;
               public static int attrIndex122 = 16;
               public static int attrIndex123 = 18;
               public static int attrIndex124 = 17;
               public static int attrIndex125 = 15;
               public static int attrIndex126 = 12;
               public static int attrIndex127 = 3;
               public static int attrIndex128 = 57;
               public static int attrIndex129 = 65;
               public static int attrIndex130 = 64;
               public static int attrIndex131 = 19;
               public static int attrIndex132 = 50;
               public static int attrIndex133 = 66;
               public static int attrIndex134 = 54;
               public static int attrIndex135 = 56;
               public static int attrIndex136 = 53;
               public static int attrIndex137 = 63;
               public static int attrIndex138 = 44;
               public static int attrIndex139 = 45;
               public static int attrIndex140 = 46;
               public static int attrIndex141 = 55;
               public static int attrIndex142 = 30;
               public static int attrIndex143 = 31;
               public static int attrIndex144 = 41;
               public static int attrIndex145 = 32;
               public static int attrIndex146 = 36;
               public static int attrIndex147 = 37;
               public static int attrIndex148 = 33;
               public static int attrIndex149 = 34;
               public static int attrIndex150 = 38;
               public static int attrIndex151 = 39;
               public static int attrIndex152 = 35;
               public static int attrIndex153 = 20;
               public static int attrIndex154 = 29;
               public static int attrIndex155 = 28;
               public static int attrIndex156 = 22;
               public static int attrIndex157 = 47;
               public static int attrIndex158 = 43;
               public static int attrIndex159 = 42;
               public static int attrIndex160 = 24;
               public static int attrIndex161 = 23;
               public static int attrIndex162 = 25;
               public static int attrIndex163 = 26;
               public static int attrIndex164 = 27;
               public static int attrIndex165 = 40;
               public static int attrIndex166 = 59;
               public static int attrIndex167 = 60;
               public static int attrIndex168 = 61;
               public static int attrIndex169 = 21;
               public static int attrIndex170 = 48;
               public static int attrIndex171 = 49;
               public static int attrIndex172 = 58;
               public static int attrIndex173 = 62;
               public static final int[] styleableGroup23 = { 0x010100da };
         public static int attrIndex174 = 0;
               public static final int[] styleableGroup24 = { 0x7f0100d7 };
         public static int attrIndex175 = 0;
               public static final int[] styleableGroup25 = { };
               public static final int[] styleableGroup26 = { 0x7f0100d4 };
         public static int attrIndex176 = 0;
               public static final int[] styleableGroup27 = { 0x7f0100d8 };
         public static int attrIndex177 = 0;
               /**
                * Two 0x0101 values come first, then eleven 0x7f01 values. attrIndex179 = 0 reaches
                * 0x01010095, and attrIndex188 = 2 reaches 0x7f01000d, which also appears in
                * styleableGroup7 and styleableGroup29.
                */
               public static final int[] styleableGroup28 = { 0x01010095, 0x01010098, 0x7f01000d, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020 };
         public static int attrIndex178 = 1;
               public static int attrIndex179 = 0;
               public static int attrIndex180 = 3;
               public static int attrIndex181 = 4;
               public static int attrIndex182 = 7;
               public static int attrIndex183 = 6;
               public static int attrIndex184 = 8;
               public static int attrIndex185 = 5;
               public static int attrIndex186 = 9;
               public static int attrIndex187 = 10;
               public static int attrIndex188 = 2;
               public static int attrIndex189 = 11;
               public static int attrIndex190 = 12;
               public static final int[] styleableGroup29 = { 0x7f01000d, 0x7f010021, 0x7f010022, 0x7f010023 };
         public static int attrIndex191 = 2;
               public static int attrIndex192 = 3;
               public static int attrIndex193 = 1;
               public static int attrIndex194 = 0;
               public static final int[] styleableGroup30 = { 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };
         public static int attrIndex195 = 0;
               public static int attrIndex196 = 1;
               public static int attrIndex197 = 3;
               public static int attrIndex198 = 2;
               public static int attrIndex199 = 4;
               public static final int[] styleableGroup31 = { 0x7f01002b };
         public static int attrIndex200 = 0;
               public static final int[] styleableGroup32 = { 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033 };
         public static int attrIndex201 = 0;
               public static int attrIndex202 = 1;
               public static int attrIndex203 = 2;
               public static int attrIndex204 = 3;
               /**
                * The entries are seven consecutive values, 0x7f010024 to 0x7f01002a. attrIndex205
                * = 6 gives the last one, 0x7f01002a, and attrIndex208 = 0 gives the first.
                */
               public static final int[] styleableGroup33 = { 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a };
         public static int attrIndex205 = 6;
               public static int attrIndex206 = 4;
               public static int attrIndex207 = 1;
               public static int attrIndex208 = 0;
               public static int attrIndex209 = 2;
               public static int attrIndex210 = 5;
               public static int attrIndex211 = 3;
               public static final int[] styleableGroup34 = { 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f };
         public static int attrIndex212 = 0;
               public static int attrIndex213 = 1;
               public static int attrIndex214 = 2;
               public static int attrIndex215 = 3;
               /**
                * The index fields for these two entries run in reverse order: attrIndex216 = 1
                * reaches 0x7f010035 and attrIndex217 = 0 reaches 0x7f010034.
                */
               public static final int[] styleableGroup35 = { 0x7f010034, 0x7f010035 };
         public static int attrIndex216 = 1;
               public static int attrIndex217 = 0;
               /**
                * In this last block, attrIndex218 to attrIndex221 cover positions 2, 1, 3 and 0 of
                * the four entries, so attrIndex221 reaches 0x7f0100e2.
                */
               public static final int[] styleableGroup36 = { 0x7f0100e2, 0x7f0100e3, 0x7f0100e4, 0x7f0100e5 };
         public static int attrIndex218 = 2;
               public static int attrIndex219 = 1;
               public static int attrIndex220 = 3;
               public static int attrIndex221 = 0;
   
   
}
