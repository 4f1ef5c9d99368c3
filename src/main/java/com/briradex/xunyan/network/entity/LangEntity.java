/*
 * Maps a JSON object that carries two nested string tables, under the keys "zh-cn" and "en-us",
 * onto plain Java objects that Gson fills by reflection. LangEntity holds one table per key, and
 * each nested bean has one String field per entry key, with a matching getter and setter. Gson
 * writes the fields directly and does not call the accessors, so the getters only serve code that
 * reads the parsed result. The zh-cn bean declares 70 entries, while the en-us bean declares 46 of
 * them and no A039 to A062. Nothing is validated, so any entry absent from the JSON reads back as
 * null.
 */
package com.briradex.xunyan.network.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, so both tables stay null until Gson or a setter
 * fills them.
 */
public class LangEntity {

    /**
     * A hyphenated JSON key cannot be a Java identifier, so the annotation binds it to this field;
     * with no alternate names declared, an input key spelled "zhcn" is not matched and leaves the
     * field null.
     */
    @SerializedName("zh-cn")
    private ZhcnBean zhcn;
    /**
     * Same binding for "en-us"; if the input lacks this key, getEnus returns null while getZhcn
     * may still return a filled bean, so each table has to be checked for null on its own.
     */
    @SerializedName("en-us")
    private EnusBean enus;

    /**
     * Returns the stored reference itself, so changes made through its setters are seen by every
     * holder of this LangEntity.
     */
    public ZhcnBean getZhcn() {
        return zhcn;
    }

    /**
     * Replaces the whole table by reference; passing null drops it, and later getZhcn calls return
     * null.
     */
    public void setZhcn(ZhcnBean zhcn) {
        this.zhcn = zhcn;
    }

    /**
     * Null when "en-us" was absent or was JSON null in the parsed input.
     */
    public EnusBean getEnus() {
        return enus;
    }

    /**
     * Stores the given bean as is, with no copy and no check against the zh-cn table's set of
     * keys.
     */
    public void setEnus(EnusBean enus) {
        this.enus = enus;
    }

    // Field names are the JSON keys read by Gson.
    public static class ZhcnBean {

        /**
         * Entries A000 through A038 come first; with Gson's default field naming, each is matched
         * by its exact, case-sensitive name, so a JSON key "a000" would not fill this field.
         */
        private String A000;
        private String A001;
        private String A002;
        private String A003;
        private String A004;
        private String A005;
        private String A006;
        private String A007;
        private String A008;
        private String A009;
        private String A010;
        private String A011;
        private String A012;
        private String A013;
        private String A014;
        private String A015;
        private String A016;
        private String A017;
        private String A018;
        private String A019;
        private String A020;
        private String A021;
        private String A022;
        private String A023;
        private String A024;
        private String A025;
        private String A026;
        private String A027;
        private String A028;
        private String A029;
        private String A030;
        private String A031;
        private String A032;
        private String A033;
        private String A034;
        private String A035;
        private String A036;
        private String A037;
        private String A038;
        /**
         * The B and C entries sit between A038 and A039 in declaration order; Gson binds by name,
         * so this placement does not change which JSON key fills which field.
         */
        private String B001;
        private String B002;
        /**
         * For C001 to C005, as for every entry here, a JSON number or boolean is kept as its text
         * (12 becomes "12"), but an object or array makes Gson throw a JsonSyntaxException that
         * fails the whole parse, not only this field.
         */
        private String C001;
        private String C002;
        private String C003;
        private String C004;
        private String C005;
        /**
         * A039 through A062 exist only in this bean; EnusBean has no such fields, so Gson skips
         * those keys under "en-us", and they cannot be read from an EnusBean.
         */
        private String A039;
        private String A040;
        private String A041;
        private String A042;
        private String A043;
        private String A044;
        private String A045;
        private String A046;
        private String A047;
        private String A048;
        private String A049;
        private String A050;
        private String A051;
        private String A052;
        private String A053;
        private String A054;
        private String A055;
        private String A056;
        private String A057;
        private String A058;
        private String A059;
        private String A060;
        private String A061;
        private String A062;

        /**
         * Each getter returns the parsed text unchanged, or null when the key was missing or its
         * JSON value was null; no fallback to the other table is made here.
         */
        public String getA000() {
            return A000;
        }

        /**
         * Setters overwrite one entry in memory only; nothing in this class writes the change back
         * to any JSON source.
         */
        public void setA000(String A000) {
            this.A000 = A000;
        }

        public String getA001() {
            return A001;
        }

        public void setA001(String A001) {
            this.A001 = A001;
        }

        public String getA002() {
            return A002;
        }

        public void setA002(String A002) {
            this.A002 = A002;
        }

        public String getA003() {
            return A003;
        }

        public void setA003(String A003) {
            this.A003 = A003;
        }

        public String getA004() {
            return A004;
        }

        public void setA004(String A004) {
            this.A004 = A004;
        }

        public String getA005() {
            return A005;
        }

        public void setA005(String A005) {
            this.A005 = A005;
        }

        public String getA006() {
            return A006;
        }

        public void setA006(String A006) {
            this.A006 = A006;
        }

        public String getA007() {
            return A007;
        }

        public void setA007(String A007) {
            this.A007 = A007;
        }

        public String getA008() {
            return A008;
        }

        public void setA008(String A008) {
            this.A008 = A008;
        }

        public String getA009() {
            return A009;
        }

        public void setA009(String A009) {
            this.A009 = A009;
        }

        public String getA010() {
            return A010;
        }

        public void setA010(String A010) {
            this.A010 = A010;
        }

        public String getA011() {
            return A011;
        }

        public void setA011(String A011) {
            this.A011 = A011;
        }

        public String getA012() {
            return A012;
        }

        public void setA012(String A012) {
            this.A012 = A012;
        }

        public String getA013() {
            return A013;
        }

        public void setA013(String A013) {
            this.A013 = A013;
        }

        public String getA014() {
            return A014;
        }

        public void setA014(String A014) {
            this.A014 = A014;
        }

        public String getA015() {
            return A015;
        }

        public void setA015(String A015) {
            this.A015 = A015;
        }

        public String getA016() {
            return A016;
        }

        public void setA016(String A016) {
            this.A016 = A016;
        }

        public String getA017() {
            return A017;
        }

        public void setA017(String A017) {
            this.A017 = A017;
        }

        public String getA018() {
            return A018;
        }

        public void setA018(String A018) {
            this.A018 = A018;
        }

        public String getA019() {
            return A019;
        }

        public void setA019(String A019) {
            this.A019 = A019;
        }

        public String getA020() {
            return A020;
        }

        public void setA020(String A020) {
            this.A020 = A020;
        }

        public String getA021() {
            return A021;
        }

        public void setA021(String A021) {
            this.A021 = A021;
        }

        public String getA022() {
            return A022;
        }

        public void setA022(String A022) {
            this.A022 = A022;
        }

        public String getA023() {
            return A023;
        }

        public void setA023(String A023) {
            this.A023 = A023;
        }

        public String getA024() {
            return A024;
        }

        public void setA024(String A024) {
            this.A024 = A024;
        }

        public String getA025() {
            return A025;
        }

        public void setA025(String A025) {
            this.A025 = A025;
        }

        public String getA026() {
            return A026;
        }

        public void setA026(String A026) {
            this.A026 = A026;
        }

        public String getA027() {
            return A027;
        }

        public void setA027(String A027) {
            this.A027 = A027;
        }

        public String getA028() {
            return A028;
        }

        public void setA028(String A028) {
            this.A028 = A028;
        }

        public String getA029() {
            return A029;
        }

        public void setA029(String A029) {
            this.A029 = A029;
        }

        public String getA030() {
            return A030;
        }

        public void setA030(String A030) {
            this.A030 = A030;
        }

        public String getA031() {
            return A031;
        }

        public void setA031(String A031) {
            this.A031 = A031;
        }

        public String getA032() {
            return A032;
        }

        public void setA032(String A032) {
            this.A032 = A032;
        }

        public String getA033() {
            return A033;
        }

        public void setA033(String A033) {
            this.A033 = A033;
        }

        public String getA034() {
            return A034;
        }

        public void setA034(String A034) {
            this.A034 = A034;
        }

        public String getA035() {
            return A035;
        }

        public void setA035(String A035) {
            this.A035 = A035;
        }

        public String getA036() {
            return A036;
        }

        public void setA036(String A036) {
            this.A036 = A036;
        }

        public String getA037() {
            return A037;
        }

        public void setA037(String A037) {
            this.A037 = A037;
        }

        public String getA038() {
            return A038;
        }

        public void setA038(String A038) {
            this.A038 = A038;
        }

        /**
         * B001 and B002 have getters in EnusBean as well, so they can be read from either table.
         */
        public String getB001() {
            return B001;
        }

        public void setB001(String B001) {
            this.B001 = B001;
        }

        public String getB002() {
            return B002;
        }

        public void setB002(String B002) {
            this.B002 = B002;
        }

        /**
         * The C getters are also declared in both beans, so C001 to C005 are readable from both
         * tables.
         */
        public String getC001() {
            return C001;
        }

        public void setC001(String C001) {
            this.C001 = C001;
        }

        public String getC002() {
            return C002;
        }

        public void setC002(String C002) {
            this.C002 = C002;
        }

        public String getC003() {
            return C003;
        }

        public void setC003(String C003) {
            this.C003 = C003;
        }

        public String getC004() {
            return C004;
        }

        public void setC004(String C004) {
            this.C004 = C004;
        }

        public String getC005() {
            return C005;
        }

        public void setC005(String C005) {
            this.C005 = C005;
        }

        /**
         * From here on the accessors exist only in ZhcnBean; code that picks a table by language
         * has no EnusBean counterpart for getA039 to getA062.
         */
        public String getA039() {
            return A039;
        }

        public void setA039(String A039) {
            this.A039 = A039;
        }

        public String getA040() {
            return A040;
        }

        public void setA040(String A040) {
            this.A040 = A040;
        }

        public String getA041() {
            return A041;
        }

        public void setA041(String A041) {
            this.A041 = A041;
        }

        public String getA042() {
            return A042;
        }

        public void setA042(String A042) {
            this.A042 = A042;
        }

        public String getA043() {
            return A043;
        }

        public void setA043(String A043) {
            this.A043 = A043;
        }

        public String getA044() {
            return A044;
        }

        public void setA044(String A044) {
            this.A044 = A044;
        }

        public String getA045() {
            return A045;
        }

        public void setA045(String A045) {
            this.A045 = A045;
        }

        public String getA046() {
            return A046;
        }

        public void setA046(String A046) {
            this.A046 = A046;
        }

        public String getA047() {
            return A047;
        }

        public void setA047(String A047) {
            this.A047 = A047;
        }

        public String getA048() {
            return A048;
        }

        public void setA048(String A048) {
            this.A048 = A048;
        }

        public String getA049() {
            return A049;
        }

        public void setA049(String A049) {
            this.A049 = A049;
        }

        public String getA050() {
            return A050;
        }

        public void setA050(String A050) {
            this.A050 = A050;
        }

        public String getA051() {
            return A051;
        }

        public void setA051(String A051) {
            this.A051 = A051;
        }

        public String getA052() {
            return A052;
        }

        public void setA052(String A052) {
            this.A052 = A052;
        }

        public String getA053() {
            return A053;
        }

        public void setA053(String A053) {
            this.A053 = A053;
        }

        public String getA054() {
            return A054;
        }

        public void setA054(String A054) {
            this.A054 = A054;
        }

        public String getA055() {
            return A055;
        }

        public void setA055(String A055) {
            this.A055 = A055;
        }

        public String getA056() {
            return A056;
        }

        public void setA056(String A056) {
            this.A056 = A056;
        }

        public String getA057() {
            return A057;
        }

        public void setA057(String A057) {
            this.A057 = A057;
        }

        public String getA058() {
            return A058;
        }

        public void setA058(String A058) {
            this.A058 = A058;
        }

        public String getA059() {
            return A059;
        }

        public void setA059(String A059) {
            this.A059 = A059;
        }

        public String getA060() {
            return A060;
        }

        public void setA060(String A060) {
            this.A060 = A060;
        }

        public String getA061() {
            return A061;
        }

        public void setA061(String A061) {
            this.A061 = A061;
        }

        /**
         * A062 is the last entry; supporting a new JSON key needs a new field named exactly like
         * it, because Gson drops unknown keys without an error.
         */
        public String getA062() {
            return A062;
        }

        public void setA062(String A062) {
            this.A062 = A062;
        }
    }

    // Field names are the JSON keys read by Gson.
    public static class EnusBean {

        /**
         * EnusBean repeats the first 46 field names of ZhcnBean, so a given key reads the same way
         * from either table, but the two classes share no supertype and cannot be passed in place
         * of each other.
         */
        private String A000;
        private String A001;
        private String A002;
        private String A003;
        private String A004;
        private String A005;
        private String A006;
        private String A007;
        private String A008;
        private String A009;
        private String A010;
        private String A011;
        private String A012;
        private String A013;
        private String A014;
        private String A015;
        private String A016;
        private String A017;
        private String A018;
        private String A019;
        private String A020;
        private String A021;
        private String A022;
        private String A023;
        private String A024;
        private String A025;
        private String A026;
        private String A027;
        private String A028;
        private String A029;
        private String A030;
        private String A031;
        private String A032;
        private String A033;
        private String A034;
        private String A035;
        private String A036;
        private String A037;
        private String A038;
        /**
         * B001 and B002 again follow A038 in declaration order; as in ZhcnBean, that order has no
         * effect on binding.
         */
        private String B001;
        private String B002;
        /**
         * C001 to C005 end this bean's fields; unlike ZhcnBean, no A039 or later field follows
         * them.
         */
        private String C001;
        private String C002;
        private String C003;
        private String C004;
        private String C005;

        /**
         * Same accessor pattern as ZhcnBean: values come back exactly as parsed, and a key missing
         * under "en-us" yields null even when the zh-cn table has it.
         */
        public String getA000() {
            return A000;
        }

        public void setA000(String A000) {
            this.A000 = A000;
        }

        public String getA001() {
            return A001;
        }

        public void setA001(String A001) {
            this.A001 = A001;
        }

        public String getA002() {
            return A002;
        }

        public void setA002(String A002) {
            this.A002 = A002;
        }

        public String getA003() {
            return A003;
        }

        public void setA003(String A003) {
            this.A003 = A003;
        }

        public String getA004() {
            return A004;
        }

        public void setA004(String A004) {
            this.A004 = A004;
        }

        public String getA005() {
            return A005;
        }

        public void setA005(String A005) {
            this.A005 = A005;
        }

        public String getA006() {
            return A006;
        }

        public void setA006(String A006) {
            this.A006 = A006;
        }

        public String getA007() {
            return A007;
        }

        public void setA007(String A007) {
            this.A007 = A007;
        }

        public String getA008() {
            return A008;
        }

        public void setA008(String A008) {
            this.A008 = A008;
        }

        public String getA009() {
            return A009;
        }

        public void setA009(String A009) {
            this.A009 = A009;
        }

        public String getA010() {
            return A010;
        }

        public void setA010(String A010) {
            this.A010 = A010;
        }

        public String getA011() {
            return A011;
        }

        public void setA011(String A011) {
            this.A011 = A011;
        }

        public String getA012() {
            return A012;
        }

        public void setA012(String A012) {
            this.A012 = A012;
        }

        public String getA013() {
            return A013;
        }

        public void setA013(String A013) {
            this.A013 = A013;
        }

        public String getA014() {
            return A014;
        }

        public void setA014(String A014) {
            this.A014 = A014;
        }

        public String getA015() {
            return A015;
        }

        public void setA015(String A015) {
            this.A015 = A015;
        }

        public String getA016() {
            return A016;
        }

        public void setA016(String A016) {
            this.A016 = A016;
        }

        public String getA017() {
            return A017;
        }

        public void setA017(String A017) {
            this.A017 = A017;
        }

        public String getA018() {
            return A018;
        }

        public void setA018(String A018) {
            this.A018 = A018;
        }

        public String getA019() {
            return A019;
        }

        public void setA019(String A019) {
            this.A019 = A019;
        }

        public String getA020() {
            return A020;
        }

        public void setA020(String A020) {
            this.A020 = A020;
        }

        public String getA021() {
            return A021;
        }

        public void setA021(String A021) {
            this.A021 = A021;
        }

        public String getA022() {
            return A022;
        }

        public void setA022(String A022) {
            this.A022 = A022;
        }

        public String getA023() {
            return A023;
        }

        public void setA023(String A023) {
            this.A023 = A023;
        }

        public String getA024() {
            return A024;
        }

        public void setA024(String A024) {
            this.A024 = A024;
        }

        public String getA025() {
            return A025;
        }

        public void setA025(String A025) {
            this.A025 = A025;
        }

        public String getA026() {
            return A026;
        }

        public void setA026(String A026) {
            this.A026 = A026;
        }

        public String getA027() {
            return A027;
        }

        public void setA027(String A027) {
            this.A027 = A027;
        }

        public String getA028() {
            return A028;
        }

        public void setA028(String A028) {
            this.A028 = A028;
        }

        public String getA029() {
            return A029;
        }

        public void setA029(String A029) {
            this.A029 = A029;
        }

        public String getA030() {
            return A030;
        }

        public void setA030(String A030) {
            this.A030 = A030;
        }

        public String getA031() {
            return A031;
        }

        public void setA031(String A031) {
            this.A031 = A031;
        }

        public String getA032() {
            return A032;
        }

        public void setA032(String A032) {
            this.A032 = A032;
        }

        public String getA033() {
            return A033;
        }

        public void setA033(String A033) {
            this.A033 = A033;
        }

        public String getA034() {
            return A034;
        }

        public void setA034(String A034) {
            this.A034 = A034;
        }

        public String getA035() {
            return A035;
        }

        public void setA035(String A035) {
            this.A035 = A035;
        }

        public String getA036() {
            return A036;
        }

        public void setA036(String A036) {
            this.A036 = A036;
        }

        public String getA037() {
            return A037;
        }

        public void setA037(String A037) {
            this.A037 = A037;
        }

        public String getA038() {
            return A038;
        }

        public void setA038(String A038) {
            this.A038 = A038;
        }

        /**
         * Present in both beans, so a lookup of B001 works whichever table was chosen.
         */
        public String getB001() {
            return B001;
        }

        public void setB001(String B001) {
            this.B001 = B001;
        }

        public String getB002() {
            return B002;
        }

        public void setB002(String B002) {
            this.B002 = B002;
        }

        /**
         * C001 to C005 are the last keys shared by the two beans.
         */
        public String getC001() {
            return C001;
        }

        public void setC001(String C001) {
            this.C001 = C001;
        }

        public String getC002() {
            return C002;
        }

        public void setC002(String C002) {
            this.C002 = C002;
        }

        public String getC003() {
            return C003;
        }

        public void setC003(String C003) {
            this.C003 = C003;
        }

        public String getC004() {
            return C004;
        }

        public void setC004(String C004) {
            this.C004 = C004;
        }

        /**
         * Last accessor pair here; an entry added to this bean needs its field for Gson plus a
         * getter for callers, since Gson itself uses only the field.
         */
        public String getC005() {
            return C005;
        }

        public void setC005(String C005) {
            this.C005 = C005;
        }
    }
}
