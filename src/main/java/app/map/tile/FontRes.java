/*
 * Integer constants named after four fonts; the last is assigned in a static block, so it is not a
 * compile-time constant.
 */
package app.map.tile;

public final class FontRes {

    public static final int noto_sans_jp_regular = 2131296256;
    public static final int oswald_regular = 2131296257;
    public static final int oswald_semi_bold = 2131296258;
    public static final int sf_pro_text_black;

    static {
        sf_pro_text_black = 2131296259;
    }
}
