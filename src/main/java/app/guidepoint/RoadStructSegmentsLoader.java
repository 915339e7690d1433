/*
 * Loads the road structure segment list for the owner's guide point index, as a GuidePointCache
 * loader. It throws IOException when the reader is closed and returns a read-only list otherwise.
 */
package app.guidepoint;

import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Unlike the raw Loader implementations, this one declares its List type, so getOrLoad can infer T
 * from it.
 */
public final class RoadStructSegmentsLoader implements GuidePointCache.Loader<java.util.List<NTGpInfo.NTRoadStructSegmentInfo>> {

    public final GuidePoint owner;

    public RoadStructSegmentsLoader(GuidePoint owner) {
        this.owner = owner;
    }

    @Override
    public final java.util.List<NTGpInfo.NTRoadStructSegmentInfo> load() throws IOException {
        final NTNvGuidePointReader reader = owner.reader;
        final int guidePointIndex = owner.guidePointIndex;

        if (reader.closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        final ArrayList<NTGpInfo.NTRoadStructSegmentInfo> segments =
                reader.getRoadStructSegmentInfoList(reader.nativeHandle, guidePointIndex);
        if (segments == null) {
            // A null from the reader becomes an empty read-only list, so the result is never null.
            return Collections.emptyList();
        }

        // 実際にロードしたデータをラップすることで不変にする。
        return Collections.unmodifiableList(segments);
    }
}
