/*
 * Loads the stop line list for the owner's guide point index, as a GuidePointCache loader. It
 * throws IOException when the reader is closed. Otherwise it returns a read-only list.
 */
package app.guidepoint;

import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class StopLinesLoader implements GuidePointCache.Loader {

    public final GuidePoint owner;

    public StopLinesLoader(GuidePoint owner) {
        this.owner = owner;
    }

    @Override
    public final Object load() throws IOException {
        final NTNvGuidePointReader reader = owner.reader;
        final int guidePointIndex = owner.guidePointIndex;

        if (reader.closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        final ArrayList<NTGpInfo.NTStopLineInfo> infos =
                reader.getStopLineList(reader.nativeHandle, guidePointIndex);
        if (infos == null) {
            // A null from the reader becomes an empty read-only list, so the result is never null.
            return Collections.emptyList();
        }

        // 実際にロードしたデータをラップすることで不変にする。
        return Collections.unmodifiableList(infos);
    }
}
