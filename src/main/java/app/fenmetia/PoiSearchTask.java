/*
 * Callable that runs a keyword search through PoiSearcher, optionally centred on a coordinate, and
 * converts each returned NTSpot into a Spot with NTSpotMapperKt.toSpot. The searcher, keyword and
 * coordinate are fixed at construction, and all the work happens in call(), so the search runs on
 * whichever thread invokes it.
 */
package app.fenmetia;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.peltaria.poi.NTSpot;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.infra.offline.NTSpotMapperKt;
import com.sysazo.local.bike.infra.offline.PoiSearcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class PoiSearchTask implements Callable {
    public final PoiSearcher searcher;
    public final String keyword;
    public final Coord coord;

    public PoiSearchTask(PoiSearcher searcher, String keyword, Coord coord) {
        this.searcher = searcher;
        this.keyword = keyword;
        this.coord = coord;
    }

    @Override
    public final Object call() {
        Coord center = coord;
        // A null coord leaves location null, so the search runs without a centre point.
        NTGeoLocation location = null;
        if (center != null) {
            location = new NTGeoLocation(center.getLat(), center.getLon());
        }
        List<NTSpot> spots = searcher.searchByWord(keyword, location, 0, 20);
        List result = null;
        if (spots != null) {
            Iterable<NTSpot> iterable = spots;
            // Because spots is a List, and so a Collection, the capacity equals spots.size(); 10
            // is only the fallback for iterables of unknown size.
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (NTSpot spot : iterable) {
                mapped.add(NTSpotMapperKt.toSpot(spot));
            }
            result = mapped;
        }
        // A null result from the searcher becomes an empty list, so callers never receive null.
        if (result == null) {
            return CollectionsKt.emptyList();
        }
        return result;
    }
}
