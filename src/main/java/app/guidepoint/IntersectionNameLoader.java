/*
 * Builds an IntersectionName for the owner's guide point from two reader calls. The intersection
 * name supplies the notation and the reading. The numbering supplies only its text.
 */
package app.guidepoint;

import com.sysazo.components.routesearch.guidance.NTGuideName;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import java.io.IOException;

public final class IntersectionNameLoader implements GuidePointCache.Loader {

    public final GuidePoint owner;

    public IntersectionNameLoader(GuidePoint owner) {
        this.owner = owner;
    }

    @Override
    public final Object load() throws IOException {
        final NTGuideName name;
        final NTGuideName numbering;
        {
            final NTNvGuidePointReader reader = owner.reader;
            final int index = owner.guidePointIndex;

            // reader.closed is checked again before every read. When it is set, load fails with
            // IOException and getOrLoad falls back to its default.
            if (reader.closed.get()) {
                throw new IOException("Guide point reader is closed");
            }
            // If the reader closes between this read and the numbering read, the second check
            // throws and the name already read is dropped.
            name = reader.getIntersectionName(reader.nativeHandle, index);
            if (reader.closed.get()) {
                throw new IOException("Guide point reader is closed");
            }
            numbering = reader.getIntersectionNumbering(reader.nativeHandle, index);
        }

        final String nameText = name == null ? null : name.getName();
        final String kanaText = name == null ? null : name.getNameKana();
        // Only the numbering's text goes into the result.
        final String numberingText = numbering == null ? null : numbering.getName();
        if (numbering != null) {
            numbering.getNameKana();
        }

        // Each null becomes "". For example, no name plus numbering text "12" gives
        // IntersectionName("", "", "12").
        return new IntersectionName(
                nameText == null ? "" : nameText,
                kanaText == null ? "" : kanaText,
                numberingText == null ? "" : numberingText);
    }
}
