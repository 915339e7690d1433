/*
 * Turns a zipped response into a postal code area: createFromProtoBufZip first unzips every part
 * into memory, then decodes each part as Geobuf data through NTGeoBufRoot and wraps every feature
 * in NTPostalCodeShapeAreaPolygonFeature. The private constructor leaves the factory as the only
 * way to build one.
 */
package com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sysazo.components.map3.options.access.loader.common.value.common.protobuf.Geobuf;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufFeature;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTGeoBufRoot;

import java.util.ArrayList;
import java.util.List;

import maps.util.ZipUtils;

/**
 * One postal code's area: the features of all geobuf parts of its ZIP, in ZIP order.
 */
public class NTPostalCodeShapeAreaPolygonMainInfo {

    private final List<NTPostalCodeShapeAreaPolygonFeature> mFeatureList;

    private NTPostalCodeShapeAreaPolygonMainInfo(List<NTPostalCodeShapeAreaPolygonFeature> featureList) {
        mFeatureList = featureList;
    }

    /**
     * Null or empty input, a failed unzip or an unparsable part yield null rather than a partial
     * result.
     */
    public static NTPostalCodeShapeAreaPolygonMainInfo createFromProtoBufZip(final byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        final List<byte[]> parts = new ArrayList<>();
        // All parts are collected before any is decoded, so a failing unzip returns null before
        // any parsing starts.
        final boolean unzipped = ZipUtils.forEachZipPart(bytes, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(final String name, final byte[] part) {
                parts.add(part);
                return true;
            }
        });
        // A failed unzip drops any parts already collected.
        if (!unzipped) {
            return null;
        }
        // When the unzip succeeds but yields no parts, the loop runs zero times, and the result
        // holds an empty list rather than null.
        final List<NTPostalCodeShapeAreaPolygonFeature> featureList = new ArrayList<>();
        try {
            for (byte[] part : parts) {
                final NTGeoBufRoot root = NTGeoBufRoot.parse(Geobuf.Data.parseFrom(part));
                for (Object feature : root.getFeatures()) {
                    // The loop reads each feature as Object, so it is cast to NTGeoBufFeature
                    // before wrapping.
                    featureList.add(new NTPostalCodeShapeAreaPolygonFeature((NTGeoBufFeature) feature));
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // One bad part discards the features of every part already parsed.
            return null;
        }
        return new NTPostalCodeShapeAreaPolygonMainInfo(featureList);
    }

    public List<NTPostalCodeShapeAreaPolygonFeature> getFeatureList() {
        return mFeatureList;
    }
}
