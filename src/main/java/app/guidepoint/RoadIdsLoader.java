package app.guidepoint;

import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import java.io.IOException;

/**
 * Reads the official and popular road ids for the owner's guide point index and packs them into
 * RoadIds, as a GuidePointCache loader. If the reader is already closed, IOException is thrown
 * before any read. Both reads return int, so there is no null case.
 */
public final class RoadIdsLoader implements GuidePointCache.Loader {

    public final GuidePoint owner;

    public RoadIdsLoader(GuidePoint owner) {
        this.owner = owner;
    }

    @Override
    public final Object load() throws IOException {
        final NTNvGuidePointReader reader = owner.reader;
        final int index = owner.guidePointIndex;

        if (reader.closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        final int officialRoadId = reader.getOfficialRoadId(reader.nativeHandle, index);
        // reader.closed is checked again between the two reads, so if it is set in between, the load
        // still aborts.
        if (reader.closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        final int popularRoadId = reader.getPopularRoadId(reader.nativeHandle, index);

        // Built only when both reads finish with the reader still open at each check.
        return new RoadIds(officialRoadId, popularRoadId);
    }
}
