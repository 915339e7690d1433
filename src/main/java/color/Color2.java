package color;

/**
 * Text of a packed Compose color value (the long that androidx.compose.ui.graphics.Color wraps), as
 * Compose's Color.toString writes it: "Color(red, green, blue, alpha, color space name)". The packing
 * is the one android.graphics.Color uses for color longs, whose toString has the same form.
 */
public final class Color2 {
    private Color2() {
    }

    public static String format(long value) {
        return android.graphics.Color.valueOf(value).toString();
    }
}
