/*
 * Holds 204 public static int fields, layoutRes0 through layoutRes203, each set once by its
 * initializer and reachable from any class as LayoutIds3.layoutResN. The class has no methods, so
 * nothing here reads or changes the values. They rise by one per field from 0x7F030000, so the
 * number in each name equals the amount added to that base, and no two fields share a value.
 */
package com.meldevex.android.controls;

/**
 * Being final, the class cannot be subclassed. With no constructor declared, Java supplies a
 * public no-argument one, but an instance carries no state of its own because every field is
 * static.
 */
public final class LayoutIds3 {
  /* RESOURCE LAYOUT OBJECTS
   *==========================================================*/
          public static int layoutRes0 = 0x7F030000;
          /**
           * Each value is 0x7F030000 plus the number in the field's name, so here 0x7F030000 + 1 =
           * 0x7F030001. Following that rule lets an entry appended after the last one take the
           * next number and the next value without touching earlier fields.
           */
          public static int layoutRes1 = 0x7F030001;
          public static int layoutRes2 = 0x7F030002;
          public static int layoutRes3 = 0x7F030003;
          public static int layoutRes4 = 0x7F030004;
          /**
           * None of these fields is final, so none is a compile-time constant. They cannot appear
           * as switch case labels or annotation values, and any code can assign a new number at
           * run time; every later read then sees that number instead of the one written here.
           */
          public static int layoutRes5 = 0x7F030005;
          public static int layoutRes6 = 0x7F030006;
          public static int layoutRes7 = 0x7F030007;
          public static int layoutRes8 = 0x7F030008;
          public static int layoutRes9 = 0x7F030009;
          /**
           * From here on the suffix is decimal and the added amount is written in hex. Decimal 10
           * is hex A, so layoutRes10 holds 0x7F03000A, and reading a value back to its field name
           * means converting the low hex digits to decimal.
           */
          public static int layoutRes10 = 0x7F03000A;
          public static int layoutRes11 = 0x7F03000B;
          public static int layoutRes12 = 0x7F03000C;
          public static int layoutRes13 = 0x7F03000D;
          public static int layoutRes14 = 0x7F03000E;
          public static int layoutRes15 = 0x7F03000F;
          /**
           * The low digits roll from 0x0F to 0x10 at this field. Decimal 16 is hex 10, so
           * layoutRes16 is 0x7F030010, not 0x7F030016; the value 0x7F030016 belongs to
           * layoutRes22.
           */
          public static int layoutRes16 = 0x7F030010;
          public static int layoutRes17 = 0x7F030011;
          public static int layoutRes18 = 0x7F030012;
          public static int layoutRes19 = 0x7F030013;
          public static int layoutRes20 = 0x7F030014;
          public static int layoutRes21 = 0x7F030015;
          public static int layoutRes22 = 0x7F030016;
          public static int layoutRes23 = 0x7F030017;
          public static int layoutRes24 = 0x7F030018;
          public static int layoutRes25 = 0x7F030019;
          public static int layoutRes26 = 0x7F03001A;
          public static int layoutRes27 = 0x7F03001B;
          public static int layoutRes28 = 0x7F03001C;
          public static int layoutRes29 = 0x7F03001D;
          public static int layoutRes30 = 0x7F03001E;
          public static int layoutRes31 = 0x7F03001F;
          public static int layoutRes32 = 0x7F030020;
          public static int layoutRes33 = 0x7F030021;
          public static int layoutRes34 = 0x7F030022;
          public static int layoutRes35 = 0x7F030023;
          public static int layoutRes36 = 0x7F030024;
          public static int layoutRes37 = 0x7F030025;
          public static int layoutRes38 = 0x7F030026;
          public static int layoutRes39 = 0x7F030027;
          public static int layoutRes40 = 0x7F030028;
          public static int layoutRes41 = 0x7F030029;
          public static int layoutRes42 = 0x7F03002A;
          public static int layoutRes43 = 0x7F03002B;
          public static int layoutRes44 = 0x7F03002C;
          public static int layoutRes45 = 0x7F03002D;
          public static int layoutRes46 = 0x7F03002E;
          public static int layoutRes47 = 0x7F03002F;
          public static int layoutRes48 = 0x7F030030;
          public static int layoutRes49 = 0x7F030031;
          public static int layoutRes50 = 0x7F030032;
          public static int layoutRes51 = 0x7F030033;
          public static int layoutRes52 = 0x7F030034;
          public static int layoutRes53 = 0x7F030035;
          public static int layoutRes54 = 0x7F030036;
          public static int layoutRes55 = 0x7F030037;
          public static int layoutRes56 = 0x7F030038;
          public static int layoutRes57 = 0x7F030039;
          public static int layoutRes58 = 0x7F03003A;
          public static int layoutRes59 = 0x7F03003B;
          public static int layoutRes60 = 0x7F03003C;
          public static int layoutRes61 = 0x7F03003D;
          public static int layoutRes62 = 0x7F03003E;
          public static int layoutRes63 = 0x7F03003F;
          /**
           * Sixty-four follows the same rule: 0x7F030000 + 64 = 0x7F030040.
           */
          public static int layoutRes64 = 0x7F030040;
          public static int layoutRes65 = 0x7F030041;
          public static int layoutRes66 = 0x7F030042;
          public static int layoutRes67 = 0x7F030043;
          public static int layoutRes68 = 0x7F030044;
          public static int layoutRes69 = 0x7F030045;
          public static int layoutRes70 = 0x7F030046;
          public static int layoutRes71 = 0x7F030047;
          public static int layoutRes72 = 0x7F030048;
          public static int layoutRes73 = 0x7F030049;
          public static int layoutRes74 = 0x7F03004A;
          public static int layoutRes75 = 0x7F03004B;
          public static int layoutRes76 = 0x7F03004C;
          public static int layoutRes77 = 0x7F03004D;
          public static int layoutRes78 = 0x7F03004E;
          public static int layoutRes79 = 0x7F03004F;
          public static int layoutRes80 = 0x7F030050;
          public static int layoutRes81 = 0x7F030051;
          public static int layoutRes82 = 0x7F030052;
          public static int layoutRes83 = 0x7F030053;
          public static int layoutRes84 = 0x7F030054;
          public static int layoutRes85 = 0x7F030055;
          public static int layoutRes86 = 0x7F030056;
          public static int layoutRes87 = 0x7F030057;
          public static int layoutRes88 = 0x7F030058;
          public static int layoutRes89 = 0x7F030059;
          public static int layoutRes90 = 0x7F03005A;
          public static int layoutRes91 = 0x7F03005B;
          public static int layoutRes92 = 0x7F03005C;
          public static int layoutRes93 = 0x7F03005D;
          public static int layoutRes94 = 0x7F03005E;
          public static int layoutRes95 = 0x7F03005F;
          public static int layoutRes96 = 0x7F030060;
          public static int layoutRes97 = 0x7F030061;
          public static int layoutRes98 = 0x7F030062;
          public static int layoutRes99 = 0x7F030063;
          /**
           * Three-digit suffixes still fit in the lowest byte: 100 is 0x64, giving 0x7F030064. A
           * suffix of 256 would give 0x7F030100, the first value whose third-lowest hex digit
           * changes.
           */
          public static int layoutRes100 = 0x7F030064;
          public static int layoutRes101 = 0x7F030065;
          public static int layoutRes102 = 0x7F030066;
          public static int layoutRes103 = 0x7F030067;
          public static int layoutRes104 = 0x7F030068;
          public static int layoutRes105 = 0x7F030069;
          public static int layoutRes106 = 0x7F03006A;
          public static int layoutRes107 = 0x7F03006B;
          public static int layoutRes108 = 0x7F03006C;
          public static int layoutRes109 = 0x7F03006D;
          public static int layoutRes110 = 0x7F03006E;
          public static int layoutRes111 = 0x7F03006F;
          public static int layoutRes112 = 0x7F030070;
          public static int layoutRes113 = 0x7F030071;
          public static int layoutRes114 = 0x7F030072;
          public static int layoutRes115 = 0x7F030073;
          public static int layoutRes116 = 0x7F030074;
          public static int layoutRes117 = 0x7F030075;
          public static int layoutRes118 = 0x7F030076;
          public static int layoutRes119 = 0x7F030077;
          public static int layoutRes120 = 0x7F030078;
          public static int layoutRes121 = 0x7F030079;
          public static int layoutRes122 = 0x7F03007A;
          public static int layoutRes123 = 0x7F03007B;
          public static int layoutRes124 = 0x7F03007C;
          public static int layoutRes125 = 0x7F03007D;
          public static int layoutRes126 = 0x7F03007E;
          public static int layoutRes127 = 0x7F03007F;
          /**
           * With suffix 128 the value is 0x7F030080. The set top bit of the lowest byte does not
           * affect the int's sign, because the sign comes from the top hex digit 7, so every value
           * in the table is positive.
           */
          public static int layoutRes128 = 0x7F030080;
          public static int layoutRes129 = 0x7F030081;
          public static int layoutRes130 = 0x7F030082;
          public static int layoutRes131 = 0x7F030083;
          public static int layoutRes132 = 0x7F030084;
          public static int layoutRes133 = 0x7F030085;
          public static int layoutRes134 = 0x7F030086;
          public static int layoutRes135 = 0x7F030087;
          public static int layoutRes136 = 0x7F030088;
          public static int layoutRes137 = 0x7F030089;
          public static int layoutRes138 = 0x7F03008A;
          public static int layoutRes139 = 0x7F03008B;
          public static int layoutRes140 = 0x7F03008C;
          public static int layoutRes141 = 0x7F03008D;
          public static int layoutRes142 = 0x7F03008E;
          public static int layoutRes143 = 0x7F03008F;
          public static int layoutRes144 = 0x7F030090;
          public static int layoutRes145 = 0x7F030091;
          public static int layoutRes146 = 0x7F030092;
          public static int layoutRes147 = 0x7F030093;
          public static int layoutRes148 = 0x7F030094;
          public static int layoutRes149 = 0x7F030095;
          public static int layoutRes150 = 0x7F030096;
          public static int layoutRes151 = 0x7F030097;
          public static int layoutRes152 = 0x7F030098;
          public static int layoutRes153 = 0x7F030099;
          public static int layoutRes154 = 0x7F03009A;
          public static int layoutRes155 = 0x7F03009B;
          public static int layoutRes156 = 0x7F03009C;
          public static int layoutRes157 = 0x7F03009D;
          public static int layoutRes158 = 0x7F03009E;
          public static int layoutRes159 = 0x7F03009F;
          public static int layoutRes160 = 0x7F0300A0;
          public static int layoutRes161 = 0x7F0300A1;
          public static int layoutRes162 = 0x7F0300A2;
          public static int layoutRes163 = 0x7F0300A3;
          public static int layoutRes164 = 0x7F0300A4;
          public static int layoutRes165 = 0x7F0300A5;
          public static int layoutRes166 = 0x7F0300A6;
          public static int layoutRes167 = 0x7F0300A7;
          public static int layoutRes168 = 0x7F0300A8;
          public static int layoutRes169 = 0x7F0300A9;
          public static int layoutRes170 = 0x7F0300AA;
          public static int layoutRes171 = 0x7F0300AB;
          public static int layoutRes172 = 0x7F0300AC;
          public static int layoutRes173 = 0x7F0300AD;
          public static int layoutRes174 = 0x7F0300AE;
          public static int layoutRes175 = 0x7F0300AF;
          public static int layoutRes176 = 0x7F0300B0;
          public static int layoutRes177 = 0x7F0300B1;
          public static int layoutRes178 = 0x7F0300B2;
          public static int layoutRes179 = 0x7F0300B3;
          public static int layoutRes180 = 0x7F0300B4;
          public static int layoutRes181 = 0x7F0300B5;
          public static int layoutRes182 = 0x7F0300B6;
          public static int layoutRes183 = 0x7F0300B7;
          public static int layoutRes184 = 0x7F0300B8;
          public static int layoutRes185 = 0x7F0300B9;
          public static int layoutRes186 = 0x7F0300BA;
          public static int layoutRes187 = 0x7F0300BB;
          public static int layoutRes188 = 0x7F0300BC;
          public static int layoutRes189 = 0x7F0300BD;
          public static int layoutRes190 = 0x7F0300BE;
          public static int layoutRes191 = 0x7F0300BF;
          public static int layoutRes192 = 0x7F0300C0;
          public static int layoutRes193 = 0x7F0300C1;
          public static int layoutRes194 = 0x7F0300C2;
          public static int layoutRes195 = 0x7F0300C3;
          public static int layoutRes196 = 0x7F0300C4;
          public static int layoutRes197 = 0x7F0300C5;
          public static int layoutRes198 = 0x7F0300C6;
          public static int layoutRes199 = 0x7F0300C7;
          public static int layoutRes200 = 0x7F0300C8;
          public static int layoutRes201 = 0x7F0300C9;
          public static int layoutRes202 = 0x7F0300CA;
          /**
           * This is the last entry: 203 is 0xCB, so the largest value in the table is 0x7F0300CB.
           * A field added after it would be layoutRes204 = 0x7F0300CC under the same
           * suffix-plus-base rule.
           */
          public static int layoutRes203 = 0x7F0300CB;
}
