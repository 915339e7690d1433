package com.sysazo.components.map3.options.access.loader.common.value.common.type;

import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf.Data.Feature;

import java.util.ArrayList;
import java.util.List;

/**
 * The features of one Geobuf message, a feature collection or a single feature. Their property
 * keys are looked up in the message's key table.
 */
public class NTGeoBufRoot {

    private final List<NTGeoBufFeature> mFeatures;

    private NTGeoBufRoot(List<NTGeoBufFeature> features) {
        mFeatures = features;
    }

    /**
     * Coordinates are kept as the raw integers of the message.
     */
    public static NTGeoBufRoot parse(Geobuf.Data data) {
        return parse(data, false);
    }

    /**
     * With usePrecision, coordinates are scaled by 10^precision of the message into degrees;
     * otherwise they stay raw integers. A message that holds only a geometry, or nothing, gives
     * null.
     */
    public static NTGeoBufRoot parse(Geobuf.Data data, boolean usePrecision) {
        List<Feature> source;
        if (data.hasFeatureCollection()) {
            source = data.getFeatureCollection().getFeaturesList();
        } else if (data.hasFeature()) {
            source = new ArrayList<>();
            source.add(data.getFeature());
        } else {
            return null;
        }
        List<String> keys = data.getKeysList();
        List<NTGeoBufFeature> features = new ArrayList<>(source.size());
        for (Feature feature : source) {
            features.add(usePrecision
                    ? NTGeoBufFeature.parse(feature, keys, data.getPrecision())
                    : NTGeoBufFeature.parse(feature, keys));
        }
        return new NTGeoBufRoot(features);
    }

    public List<NTGeoBufFeature> getFeatures() {
        return mFeatures;
    }
}
