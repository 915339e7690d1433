package apiserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings files of the storage URL (api/StorageApi): GET ntj/android/settings/hondahina/EasyParking1.json, a JSON
 * array of strings (Set&lt;String&gt;): the ids of the data set's spots of the bike-parking category.
 */
final class StorageApi implements ApiServer.Api {

    static final String BIKE_PARKING_CATEGORY = "0812002";

    @Override
    public void register(ApiServer server) {
        DataSet data = server.data;
        server.get(ApiServer.STORAGE + "ntj/android/settings/hondahina/EasyParking1.json", request -> {
            List<String> ids = new ArrayList<>();
            for (DataSet.Spot spot : data.searchSpots(null, BIKE_PARKING_CATEGORY, null, null)) {
                ids.add(spot.id);
            }
            return Response.json(ids);
        });
    }
}
