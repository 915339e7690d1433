package map.label;

import java.util.Objects;

/**
 * The key of a rendered glyph in the glyph texture cache: the text, the palette layer and the
 * paint code, since the same text renders differently under another layer or paint.
 */
public final class GlyphKey {

    public final String text;
    public final int layer;
    public final int code;

    public GlyphKey(String text, int layer, int code) {
        this.text = text;
        this.layer = layer;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GlyphKey)) {
            return false;
        }
        GlyphKey other = (GlyphKey) o;
        return layer == other.layer && code == other.code && Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, layer, code);
    }
}
