/*
 * Holds integer ids for dimension resources, with dp_ names first and sp_ names after. The size
 * each name stands for is not stored in this class. It is read by resolving the id, for example
 * with Resources.getDimensionPixelSize, which returns a pixel value for the current device.
 * Constants are listed by name and the ids rise down the list.
 */
package com.lanreren.common;

public final class R$dimen {
    /**
     * dp_0 and dp_05 are separate names and ids. Read the size of each from its dimension
     * resource, not from the digits in the name.
     */
    public static final int dp_0=0x7f070094;
    public static final int dp_05=0x7f070095;
    public static final int dp_1=0x7f070096;
    /**
     * The order is by name as text, not by number: dp_10 and dp_100 come before dp_12, and dp_2
     * comes after dp_196.
     */
    public static final int dp_10=0x7f070097;
    public static final int dp_100=0x7f070098;
    public static final int dp_108=0x7f070099;
    public static final int dp_116=0x7f07009a;
    public static final int dp_12=0x7f07009b;
    public static final int dp_120=0x7f07009c;
    public static final int dp_140=0x7f07009d;
    public static final int dp_144=0x7f07009e;
    public static final int dp_152=0x7f0700a0;
    public static final int dp_16=0x7f0700a1;
    public static final int dp_160=0x7f0700a2;
    public static final int dp_168=0x7f0700a3;
    public static final int dp_18=0x7f0700a4;
    public static final int dp_180=0x7f0700a5;
    public static final int dp_188=0x7f0700a6;
    public static final int dp_196=0x7f0700a7;
    public static final int dp_2=0x7f0700a8;
    public static final int dp_20=0x7f0700a9;
    public static final int dp_200=0x7f0700aa;
    public static final int dp_204=0x7f0700ab;
    public static final int dp_220=0x7f0700ac;
    public static final int dp_24=0x7f0700ad;
    public static final int dp_240=0x7f0700ae;
    public static final int dp_26=0x7f0700af;
    public static final int dp_260=0x7f0700b0;
    public static final int dp_265=0x7f0700b1;
    public static final int dp_28=0x7f0700b2;
    public static final int dp_280=0x7f0700b3;
    public static final int dp_3=0x7f0700b4;
    public static final int dp_300=0x7f0700b5;
    public static final int dp_308=0x7f0700b6;
    public static final int dp_32=0x7f0700b7;
    public static final int dp_320=0x7f0700b8;
    public static final int dp_332=0x7f0700b9;
    public static final int dp_36=0x7f0700ba;
    public static final int dp_380=0x7f0700bb;
    public static final int dp_4=0x7f0700bc;
    public static final int dp_40=0x7f0700bd;
    public static final int dp_400=0x7f0700be;
    public static final int dp_44=0x7f0700bf;
    public static final int dp_48=0x7f0700c0;
    public static final int dp_5=0x7f0700c1;
    public static final int dp_50=0x7f0700c2;
    public static final int dp_52=0x7f0700c3;
    public static final int dp_56=0x7f0700c4;
    public static final int dp_6=0x7f0700c5;
    public static final int dp_60=0x7f0700c6;
    public static final int dp_600=0x7f0700c7;
    public static final int dp_64=0x7f0700c8;
    public static final int dp_68=0x7f0700c9;
    public static final int dp_70=0x7f0700ca;
    public static final int dp_72=0x7f0700cb;
    public static final int dp_76=0x7f0700cc;
    public static final int dp_8=0x7f0700cd;
    public static final int dp_80=0x7f0700ce;
    public static final int dp_88=0x7f0700cf;
    public static final int dp_92=0x7f0700d0;
    /**
     * The sp_ ids start here and keep rising from 0x7f0702a4. As with the dp_ names, text order
     * puts sp_8 and sp_9 after sp_50.
     */
    public static final int sp_10=0x7f0702a4;
    public static final int sp_11=0x7f0702a5;
    public static final int sp_12=0x7f0702a6;
    public static final int sp_13=0x7f0702a7;
    public static final int sp_14=0x7f0702a8;
    public static final int sp_15=0x7f0702a9;
    public static final int sp_16=0x7f0702aa;
    public static final int sp_17=0x7f0702ab;
    public static final int sp_18=0x7f0702ac;
    public static final int sp_19=0x7f0702ad;
    public static final int sp_20=0x7f0702ae;
    public static final int sp_24=0x7f0702af;
    public static final int sp_30=0x7f0702b0;
    public static final int sp_36=0x7f0702b1;
    public static final int sp_40=0x7f0702b2;
    public static final int sp_50=0x7f0702b3;
    /**
     * sp_8 sits near the end, after sp_50, for the same text-order reason.
     */
    public static final int sp_8=0x7f0702b4;
    public static final int sp_9=0x7f0702b5;

    /**
     * The private constructor stops instances from being created; callers use only the static
     * constants.
     */
    private R$dimen() {}
}
