/*
 * Holds constant integer tables: each int array is followed by index fields that name positions
 * inside it. For every non-empty array, its index fields cover each position exactly once. A
 * reader looks an entry up as array[index]; for example, styleableA[indexD] is styleableA[3],
 * which is 2130772189. The arrays are final references, but any caller can overwrite their
 * elements and every index field, and all readers then see the new value.
 */
package com.app.res;

public final class ResourceIds3 {
    /**
     * Four entries whose index fields are a permutation rather than in order: indexD is 3 and
     * indexE is 2. The first two values also open styleableUpperP.
     */
    public static final int[] styleableA = { 2130772185, 2130772186, 2130772189, 2130772190 };
    public static int indexB = 0;
    public static int indexC = 1;
    public static int indexD = 3;
    public static int indexE = 2;
    /**
     * Seven consecutive values, so position i holds 2130771968 plus i; indexH is 3 and selects
     * 2130771971.
     */
    public static final int[] styleableF = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974 };
    public static int indexG = 0;
    public static int indexH = 3;
    public static int indexI = 1;
    public static int indexJ = 2;
    public static int indexK = 4;
    public static int indexL = 5;
    public static int indexM = 6;
    public static final int[] styleableN = { 2130772191, 2130772192, 2130772193 };
    public static int indexO = 0;
    public static int indexP = 2;
    public static int indexQ = 1;
    /**
     * Eight entries; indexZ at 2 picks 2130771982, which styleableUpperF also holds at its
     * position 2 (indexUpperK).
     */
    public static final int[] styleableR = { 16842948, 2130771980, 2130771982, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988 };
    public static int indexS = 0;
    public static int indexT = 1;
    public static int indexU = 3;
    public static int indexV = 4;
    public static int indexW = 5;
    public static int indexX = 6;
    public static int indexY = 7;
    public static int indexZ = 2;
    /**
     * Empty, with no index field; reading any position, even 0, throws
     * ArrayIndexOutOfBoundsException. The same holds for styleableUpperM, styleableUpperV and
     * styleableCT.
     */
    public static final int[] styleableUpperA = new int[0];
    /**
     * Each single-entry array in this class is paired with exactly one index field, set to 0.
     */
    public static final int[] styleableUpperB = { 2130772182 };
    public static int indexUpperC = 0;
    public static final int[] styleableUpperD = { 2130772179 };
    public static int indexUpperE = 0;
    /**
     * Six entries; indexUpperH at 5 picks the last, 2130771990, and indexUpperI at 4 picks
     * 2130771989.
     */
    public static final int[] styleableUpperF = { 2130771980, 2130771981, 2130771982, 2130771983, 2130771989, 2130771990 };
    public static int indexUpperG = 0;
    public static int indexUpperH = 5;
    public static int indexUpperI = 4;
    public static int indexUpperJ = 1;
    public static int indexUpperK = 2;
    public static int indexUpperL = 3;
    public static final int[] styleableUpperM = new int[0];
    public static final int[] styleableUpperN = { 2130772181 };
    public static int indexUpperO = 0;
    /**
     * Repeats styleableA's first two values in the same order, so indexUpperQ and indexB both
     * select 2130772185. The two arrays are separate objects, so editing one leaves the other
     * unchanged.
     */
    public static final int[] styleableUpperP = { 2130772185, 2130772186 };
    public static int indexUpperQ = 0;
    public static int indexUpperR = 1;
    public static final int[] styleableUpperS = { 2130772187, 2130772188 };
    public static int indexUpperT = 0;
    public static int indexUpperU = 1;
    public static final int[] styleableUpperV = new int[0];
    /**
     * Nineteen entries: six consecutive values 2130772022 to 2130772027, then thirteen from
     * 2130772095 to 2130772107. indexUpperZ is 12, which lands in the second run at 2130772095
     * plus 6, giving 2130772101.
     */
    public static final int[] styleableUpperW = { 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107 };
    public static int indexUpperX = 2;
    public static int indexUpperY = 3;
    public static int indexUpperZ = 12;
    public static int indexAa = 13;
    public static int indexAb = 7;
    public static int indexAc = 5;
    public static int indexAd = 4;
    public static int indexAe = 14;
    public static int indexAf = 10;
    public static int indexAg = 16;
    public static int indexAh = 18;
    public static int indexAi = 11;
    public static int indexAj = 6;
    public static int indexAk = 17;
    public static int indexAl = 15;
    public static int indexAm = 9;
    public static int indexAn = 1;
    public static int indexAo = 8;
    public static int indexAp = 0;
    public static final int[] styleableAq = { 16843071 };
    public static int indexAr = 0;
    /**
     * Matches the first five entries of styleableUpperW position for position, so indexAt and
     * indexUpperX (both 2) select 2130772024.
     */
    public static final int[] styleableAs = { 2130772022, 2130772023, 2130772024, 2130772025, 2130772026 };
    public static int indexAt = 2;
    public static int indexAu = 3;
    public static int indexAv = 4;
    public static int indexAw = 1;
    public static int indexAx = 0;
    public static final int[] styleableAy = { 16842964, 2130772116, 2130772117 };
    public static int indexAz = 0;
    public static int indexAA = 2;
    public static int indexAB = 1;
    /**
     * Five of these six values also appear in styleableAJ, but at other positions. For example,
     * 16842960 is at 1 here (indexAF) and at 2 there (indexAS).
     */
    public static final int[] styleableAC = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static int indexAD = 5;
    public static int indexAE = 0;
    public static int indexAF = 1;
    public static int indexAG = 3;
    public static int indexAH = 4;
    public static int indexAI = 2;
    /**
     * Seventeen entries using indexes 0 to 16 once each; indexAL, at 16, selects the last value,
     * 16843657.
     */
    public static final int[] styleableAJ = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 16843481, 16843515, 16843516, 16843657 };
    public static int indexAK = 14;
    public static int indexAL = 16;
    public static int indexAM = 15;
    public static int indexAN = 9;
    public static int indexAO = 11;
    public static int indexAP = 3;
    public static int indexAQ = 1;
    public static int indexAR = 0;
    public static int indexAS = 2;
    public static int indexAT = 5;
    public static int indexAU = 10;
    public static int indexAV = 12;
    public static int indexAW = 6;
    public static int indexAX = 13;
    public static int indexAY = 7;
    public static int indexAZ = 8;
    public static int indexBa = 4;
    /**
     * Eight consecutive values, so position i holds 2130772108 plus i; indexBh at 7 gives
     * 2130772115.
     */
    public static final int[] styleableBb = { 2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115 };
    public static int indexBc = 3;
    public static int indexBd = 1;
    public static int indexBe = 4;
    public static int indexBf = 6;
    public static int indexBg = 0;
    public static int indexBh = 7;
    public static int indexBi = 2;
    public static int indexBj = 5;
    /**
     * indexBn, indexBm and indexBl (0, 1, 2) pick the first three values; indexBo and indexBp pick
     * the last two.
     */
    public static final int[] styleableBk = { 16843039, 16843296, 16843364, 2130772118, 2130772119 };
    public static int indexBl = 2;
    public static int indexBm = 1;
    public static int indexBn = 0;
    public static int indexBo = 3;
    public static int indexBp = 4;
    public static final int[] styleableBq = { 16842927, 16843125, 16843126, 16843131, 16843362, 16843436, 16843437, 16843807 };
    public static int indexBr = 5;
    public static int indexBs = 1;
    public static int indexBt = 6;
    public static int indexBu = 4;
    public static int indexBv = 0;
    public static int indexBw = 2;
    public static int indexBx = 7;
    public static int indexBy = 3;
    /**
     * The largest table: 67 consecutive values, so position i holds 2130772028 plus i. Its 67
     * index fields, indexBA through indexCO, each name a distinct position from 0 to 66. For
     * example, indexBJ is 52, giving 2130772080, and indexCa is 66, giving 2130772094.
     */
    public static final int[] styleableBz = { 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094 };
    public static int indexBA = 8;
    public static int indexBB = 9;
    public static int indexBC = 7;
    public static int indexBD = 5;
    public static int indexBE = 4;
    public static int indexBF = 1;
    public static int indexBG = 0;
    public static int indexBH = 2;
    public static int indexBI = 6;
    public static int indexBJ = 52;
    public static int indexBK = 51;
    public static int indexBL = 10;
    public static int indexBM = 11;
    public static int indexBN = 14;
    public static int indexBO = 13;
    public static int indexBP = 16;
    public static int indexBQ = 18;
    public static int indexBR = 17;
    public static int indexBS = 15;
    public static int indexBT = 12;
    public static int indexBU = 3;
    public static int indexBV = 57;
    public static int indexBW = 65;
    public static int indexBX = 64;
    public static int indexBY = 19;
    public static int indexBZ = 50;
    public static int indexCa = 66;
    public static int indexCb = 54;
    public static int indexCc = 56;
    public static int indexCd = 53;
    public static int indexCe = 63;
    public static int indexCf = 44;
    public static int indexCg = 45;
    public static int indexCh = 46;
    public static int indexCi = 55;
    public static int indexCj = 30;
    public static int indexCk = 31;
    public static int indexCl = 41;
    public static int indexCm = 32;
    public static int indexCn = 36;
    public static int indexCo = 37;
    public static int indexCp = 33;
    public static int indexCq = 34;
    public static int indexCr = 38;
    public static int indexCs = 39;
    public static int indexCt = 35;
    public static int indexCu = 20;
    public static int indexCv = 29;
    public static int indexCw = 28;
    public static int indexCx = 22;
    public static int indexCy = 47;
    public static int indexCz = 43;
    public static int indexCA = 42;
    public static int indexCB = 24;
    public static int indexCC = 23;
    public static int indexCD = 25;
    public static int indexCE = 26;
    public static int indexCF = 27;
    public static int indexCG = 40;
    public static int indexCH = 59;
    public static int indexCI = 60;
    public static int indexCJ = 61;
    public static int indexCK = 21;
    public static int indexCL = 48;
    public static int indexCM = 49;
    public static int indexCN = 58;
    public static int indexCO = 62;
    public static final int[] styleableCP = { 16842970 };
    public static int indexCQ = 0;
    public static final int[] styleableCR = { 2130772183 };
    public static int indexCS = 0;
    public static final int[] styleableCT = new int[0];
    public static final int[] styleableCU = { 2130772180 };
    public static int indexCV = 0;
    public static final int[] styleableCW = { 2130772184 };
    public static int indexCX = 0;
    /**
     * Thirteen entries: two low values, then 2130771981, then ten consecutive values from
     * 2130771991. indexDa and indexCZ pick the low pair; indexDl at 12 picks 2130772000.
     */
    public static final int[] styleableCY = { 16842901, 16842904, 2130771981, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000 };
    public static int indexCZ = 1;
    public static int indexDa = 0;
    public static int indexDb = 3;
    public static int indexDc = 4;
    public static int indexDd = 7;
    public static int indexDe = 6;
    public static int indexDf = 8;
    public static int indexDg = 5;
    public static int indexDh = 9;
    public static int indexDi = 10;
    public static int indexDj = 2;
    public static int indexDk = 11;
    public static int indexDl = 12;
    /**
     * Opens with 2130771981, also held by styleableCY (indexDj) and styleableUpperF (indexUpperJ),
     * then three consecutive values.
     */
    public static final int[] styleableDm = { 2130771981, 2130772001, 2130772002, 2130772003 };
    public static int indexDn = 2;
    public static int indexDo = 3;
    public static int indexDp = 1;
    public static int indexDq = 0;
    /**
     * Five consecutive values from 2130771975; indexDu is 3 and selects 2130771978.
     */
    public static final int[] styleableDr = { 2130771975, 2130771976, 2130771977, 2130771978, 2130771979 };
    public static int indexDs = 0;
    public static int indexDt = 1;
    public static int indexDu = 3;
    public static int indexDv = 2;
    public static int indexDw = 4;
    public static final int[] styleableDx = { 2130772011 };
    public static int indexDy = 0;
    /**
     * Index fields run in declaration order, indexDA through indexDD naming 0 to 3; styleableDM
     * follows the same pattern.
     */
    public static final int[] styleableDz = { 2130772016, 2130772017, 2130772018, 2130772019 };
    public static int indexDA = 0;
    public static int indexDB = 1;
    public static int indexDC = 2;
    public static int indexDD = 3;
    /**
     * Seven consecutive values; indexDF at 6 selects 2130772010 and indexDI at 0 selects
     * 2130772004.
     */
    public static final int[] styleableDE = { 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010 };
    public static int indexDF = 6;
    public static int indexDG = 4;
    public static int indexDH = 1;
    public static int indexDI = 0;
    public static int indexDJ = 2;
    public static int indexDK = 5;
    public static int indexDL = 3;
    public static final int[] styleableDM = { 2130772012, 2130772013, 2130772014, 2130772015 };
    public static int indexDN = 0;
    public static int indexDO = 1;
    public static int indexDP = 2;
    public static int indexDQ = 3;
    /**
     * The higher index is declared first: indexDS is 1 (2130772021) and indexDT is 0 (2130772020).
     */
    public static final int[] styleableDR = { 2130772020, 2130772021 };
    public static int indexDS = 1;
    public static int indexDT = 0;
    /**
     * Four consecutive values; indexDY at 0 picks 2130772194 and indexDX at 3 picks 2130772197.
     */
    public static final int[] styleableDU = { 2130772194, 2130772195, 2130772196, 2130772197 };
    public static int indexDV = 2;
    public static int indexDW = 1;
    public static int indexDX = 3;
    public static int indexDY = 0;
}
