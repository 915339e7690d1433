/*
 * Loads the weather disaster list for the owner's guide point index, as a GuidePointCache loader.
 * It throws IOException when the reader is closed and returns a read-only list otherwise.
 */
package app.guidepoint;

import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The typed Loader declaration lets getOrLoad infer the List type.
 */
public final class WeatherDisastersLoader implements GuidePointCache.Loader<java.util.List<NTGpInfo.NTWeatherDisasterInfo>> {

    public final GuidePoint owner;

    public WeatherDisastersLoader(GuidePoint owner) {
        this.owner = owner;
    }

    @Override
    public final java.util.List<NTGpInfo.NTWeatherDisasterInfo> load() throws IOException {
        final NTNvGuidePointReader reader = owner.reader;
        final int guidePointIndex = owner.guidePointIndex;

        if (reader.closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        final ArrayList<NTGpInfo.NTWeatherDisasterInfo> infos =
                reader.getWeatherDisasterList(reader.nativeHandle, guidePointIndex);
        if (infos == null) {
            // A null from the reader becomes an empty read-only list, so callers never receive
            // null.
            return Collections.emptyList();
        }

        // 実際にロードしたデータをラップすることで不変にする。
        return Collections.unmodifiableList(infos);
    }
}
