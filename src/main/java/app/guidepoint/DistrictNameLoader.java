/*
 * Reads the district name of the owner's guide point through the owner's reader and index, for use
 * as a GuidePointCache loader. load throws IOException once the reader is closed. Otherwise it
 * wraps the name text in a DistrictName.
 */
package app.guidepoint;

import com.sysazo.components.routesearch.guidance.NTGuideName;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import java.io.IOException;

public final class DistrictNameLoader implements GuidePointCache.Loader {

    public final GuidePoint owner;

    public DistrictNameLoader(GuidePoint owner) {
        this.owner = owner;
    }

    @Override
    public final Object load() throws IOException {
        final NTGuideName name;
        {
            final NTNvGuidePointReader reader = owner.reader;
            final int index = owner.guidePointIndex;

            // When reader.closed is set, nothing is read and the caller gets IOException.
            if (reader.closed.get()) {
                throw new IOException("Guide point reader is closed");
            }
            name = reader.getDistrictName(reader.nativeHandle, index);
        }

        // A missing name and a name with null text both end up as "", so a built DistrictName
        // never holds null.
        final String nameText = name == null ? null : name.getName();
        if (name != null) {
            name.getNameKana();
        }

        return new DistrictName(nameText == null ? "" : nameText);
    }
}
