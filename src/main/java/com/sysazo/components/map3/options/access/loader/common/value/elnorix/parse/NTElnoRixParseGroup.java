package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import com.sysazo.components.common.location.NTDatum;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import map.traffic.UnitType;

/**
 * The spot (ElnoRix) response: {"spots": [spot, ...]}, each spot naming its mesh. The same shape
 * is what toJsonWithList writes for one mesh's spots, which the loader keeps in its database.
 */
public class NTElnoRixParseGroup {

    /**
     * The datum the spot server gives coordinates in: the request always asks for "tokyo".
     */
    private static final NTDatum DATA_DATUM = NTDatum.TOKYO;

    private static final Gson GSON = new Gson();

    @SerializedName("spots")
    private List<NTElnoRixParseData> mSpots;

    private NTElnoRixParseGroup(List<NTElnoRixParseData> spots) {
        mSpots = spots;
    }

    /**
     * Parses the JSON and gives every coordinate the request's unit and the map's datum. Null when
     * the JSON is not a spot response.
     */
    public static NTElnoRixParseGroup create(String json, UnitType coordUnit, NTDatum baseDatum) {
        if (json == null) {
            return null;
        }
        NTElnoRixParseGroup group;
        try {
            group = GSON.fromJson(json, NTElnoRixParseGroup.class);
        } catch (JsonParseException e) {
            return null;
        }
        if (group == null || group.mSpots == null) {
            return null;
        }
        for (NTElnoRixParseData spot : group.mSpots) {
            if (spot != null) {
                spot.setCoordinateInfo(coordUnit, DATA_DATUM, baseDatum);
            }
        }
        return group;
    }

    /**
     * The spots of the given mesh, in response order; empty when the mesh has none.
     */
    public List<NTElnoRixParseData> getElnoRixList(String meshName) {
        List<NTElnoRixParseData> list = new ArrayList<>();
        for (NTElnoRixParseData spot : mSpots) {
            if (spot != null && meshName != null && meshName.equals(spot.getMeshName())) {
                list.add(spot);
            }
        }
        return list;
    }

    /**
     * The JSON of a spot response holding just these spots.
     */
    public static String toJsonWithList(List<NTElnoRixParseData> list) {
        return GSON.toJson(new NTElnoRixParseGroup(list));
    }
}
