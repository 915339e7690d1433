/*
 * Serves the attributes of one guide point, chosen by guidePointIndex, from an
 * NTNvGuidePointReader. The reader is asked for an attribute on its first call and the inherited
 * cache answers later calls, until clearCacheValues empties it. Most getters follow one path: look
 * up a string key, return a stored value or a per-attribute fallback, and otherwise check
 * reader.closed, call the reader with its nativeHandle and the index, then store the result or a
 * marker or fallback with putIfAbsent. Name, landmark, type and road-number attributes instead go
 * through the inherited getOrLoad with a loader and a default. Derived getters such as getAreaId,
 * getFloorId, getGuideImageId, getSignboard and getExitNumber build on other getters and so share
 * their cache entries.
 */
package app.guidepoint;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTGuideName;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;
import com.sysazo.components.routesearch.guidance.NTTrafficRegulationInfo;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.local.bike.presentation.routesimulation.RoadNameLoader;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.carlocation.RoadType;
import logging.ErrorLog;

/**
 * Reads the attributes of one guide point lazily from the reader and caches them;
 * NO_VALUE in the cache marks an attribute that could not be read.
 */
public final class GuidePoint extends GuidePointCache {

    /**
     * Object-returning getters like this one store NO_VALUE under their key after an empty or
     * failed read, so the reader is asked once per key. Clearing the cache is the only shown way
     * to read again. Null therefore means absent, unreadable or reader closed, with no way for the
     * caller to tell these apart.
     */
    public final NTGpInfo.NTZalroLixInfo getZalroLixInfo() {
        Object cachedValue = this.cache.get("ZalroLixInfo");
        // A non-null entry is either an NTZalroLixInfo read earlier or the NO_VALUE marker. The
        // identity test with == relies on NO_VALUE being one shared object.
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object zalroLixInfo;
            try {
                // When reader.closed.get() is true, no read is attempted. The IOException is thrown
                // only so the catch below handles it the same way as a failed read. The result is
                // then cached as NO_VALUE.
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                // Each reader call passes the reader's own nativeHandle together with this point's
                // index. The index picks which guide point the reader answers for.
                zalroLixInfo = reader.getZalroLixInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                zalroLixInfo = null;
            }
            // The reader may also return null without throwing. That case takes the same NO_VALUE
            // path as a failed or refused read.
            if (zalroLixInfo != null) {
                // putIfAbsent leaves an entry stored after the get above untouched, yet this call
                // still returns the value it read itself.
                this.cache.putIfAbsent("ZalroLixInfo", zalroLixInfo);
                cachedValue = zalroLixInfo;
            } else {
                this.cache.putIfAbsent("ZalroLixInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        // The cast holds only while "ZalroLixInfo" is written by this method alone. Any other type
        // stored under that key would make it throw ClassCastException.
        return (NTGpInfo.NTZalroLixInfo) cachedValue;
    }

    /**
     * Same caching contract as getZalroLixInfo. Null is returned both when the reader has no data
     * and when the read fails.
     */
    public final NTGpInfo.NTWrongEntryPointInfo getWrongEntryPointInfo() {
        // The key "WrongEntryPointInfo" belongs to this method only. Reusing it for another
        // attribute would make the final cast fail.
        Object cachedValue = this.cache.get("WrongEntryPointInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object wrongEntryPointInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                // This read follows the same pattern as getZalroLixInfo. The closed check throws
                // so that the catch turns a closed reader into a null result.
                wrongEntryPointInfo = reader.getWrongEntryPointInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                wrongEntryPointInfo = null;
            }
            if (wrongEntryPointInfo != null) {
                this.cache.putIfAbsent("WrongEntryPointInfo", wrongEntryPointInfo);
                cachedValue = wrongEntryPointInfo;
            } else {
                // With NO_VALUE cached, later calls return null at once without touching the
                // reader, even if the reader would now have data.
                this.cache.putIfAbsent("WrongEntryPointInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTWrongEntryPointInfo) cachedValue;
    }

    /**
     * Removes every key at once: read values, NO_VALUE markers and cached fallbacks alike. Each
     * getter then reads the reader again on its next call, and if reader.closed is true by then,
     * it caches its fallback again.
     */
    public void clearCacheValues() {
        cache.clear();
    }

    /**
     * Returns false when the read fails, returns null, or reader.closed is true. A false read from the
     * reader looks the same to callers.
     */
    public final boolean isExpressWayGuide() {
        // Unlike the object getters, this one caches Boolean false on a failed read rather than
        // NO_VALUE. The NO_VALUE branch below runs only if that marker sits under this key, which
        // this method never writes.
        Object cachedValue = this.cache.get("isExpressWayGuide");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return false;
            }
        } else {
            Object isExpressWayGuide;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                isExpressWayGuide = reader.isExpressWayGuide(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                isExpressWayGuide = null;
            }
            if (isExpressWayGuide == null) {
                // Once false is stored after a failure, a later true from the reader is never
                // asked for until the cache is cleared.
                this.cache.putIfAbsent("isExpressWayGuide", false);
                return false;
            }
            this.cache.putIfAbsent("isExpressWayGuide", isExpressWayGuide);
            cachedValue = isExpressWayGuide;
        }
        // booleanValue unboxes the cached Boolean. A non-Boolean stored under this key would throw
        // ClassCastException here.
        return ((Boolean) cachedValue).booleanValue();
    }

    /**
     * Follows the same contract as isExpressWayGuide under its own key "isExpressWayGuideNext". A
     * failure caches false, and later calls return that false without reading.
     */
    public final boolean isExpressWayGuideNext() {
        Object cachedValue = this.cache.get("isExpressWayGuideNext");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return false;
            }
        } else {
            Object isExpressWayGuideNext;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                isExpressWayGuideNext = reader.isExpressWayGuideNext(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                isExpressWayGuideNext = null;
            }
            // A null read and a failed read both collapse into false, so callers see them as a
            // real false.
            if (isExpressWayGuideNext == null) {
                this.cache.putIfAbsent("isExpressWayGuideNext", false);
                return false;
            }
            this.cache.putIfAbsent("isExpressWayGuideNext", isExpressWayGuideNext);
            cachedValue = isExpressWayGuideNext;
        }
        return ((Boolean) cachedValue).booleanValue();
    }

    public NTGpInfo.NTAccidentPointInfo getAccidentPointInfo() {
        Object cachedValue = this.cache.get("AccidentPointInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object accidentPointInfoChecked;
            // No reader.i check comes before this read. Only an IOException from the checked read is
            // turned into NO_VALUE; any other exception propagates to the caller and caches
            // nothing.
            try {
                // This checked read takes only the index, not reader.nativeHandle as the other
                // reader calls here do.
                accidentPointInfoChecked = reader.getAccidentPointInfoChecked(this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                accidentPointInfoChecked = null;
            }
            // A null result, whether returned by the reader or set in the catch, is cached as
            // NO_VALUE, so later calls skip the reader.
            if (accidentPointInfoChecked != null) {
                this.cache.putIfAbsent("AccidentPointInfo", accidentPointInfoChecked);
                cachedValue = accidentPointInfoChecked;
            } else {
                this.cache.putIfAbsent("AccidentPointInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTAccidentPointInfo) cachedValue;
    }

    /**
     * Angle getters use -1 as the fallback and cache the Integer -1 itself on failure, so a real
     * -1 from the reader looks the same. Example: with the reader closed, the IOException sets
     * angleIn to null, -1 is stored and returned, and the next call finds Integer -1 in the cache
     * and returns it through the final cast.
     */
    public int getAngleIn() {
        Object cachedValue = this.cache.get("AngleIn");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                // This branch returns -1 only when NO_VALUE is found under "AngleIn", which this
                // method itself never stores.
                return -1;
            }
        } else {
            Object angleIn;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                angleIn = reader.getAngleIn(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                angleIn = null;
            }
            if (angleIn == null) {
                this.cache.putIfAbsent("AngleIn", -1);
                return -1;
            }
            this.cache.putIfAbsent("AngleIn", angleIn);
            cachedValue = angleIn;
        }
        // The entry here is either a read Integer or the -1 stored on failure; both are unboxed to
        // int.
        return (Integer) cachedValue;
    }

    /**
     * Mirrors getAngleIn for the outgoing angle, with its own key "AngleOut" and the same -1
     * fallback cached on failure.
     */
    public int getAngleOut() {
        Object cachedValue = this.cache.get("AngleOut");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return -1;
            }
        } else {
            Object angleOut;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                angleOut = reader.getAngleOut(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                angleOut = null;
            }
            if (angleOut == null) {
                this.cache.putIfAbsent("AngleOut", -1);
                return -1;
            }
            this.cache.putIfAbsent("AngleOut", angleOut);
            cachedValue = angleOut;
        }
        return (Integer) cachedValue;
    }

    /**
     * Goes through getFloorInfo, so it shares the "FloorInfo" cache entry with getBuildingId and
     * getFloorId and never calls the reader on its own. Returns 0 when there is no floor info.
     */
    public int getAreaId() {
        NTGpInfo.NTGuideFloorInfo guideFloorInfo = getFloorInfo();
        if (guideFloorInfo != null) {
            return guideFloorInfo.getAreaId();
        }
        return 0;
    }

    /**
     * Returns 0 when getFloorInfo yields null, so a building id of 0 and missing floor info look
     * the same to callers.
     */
    public int getBuildingId() {
        NTGpInfo.NTGuideFloorInfo guideFloorInfo = getFloorInfo();
        if (guideFloorInfo != null) {
            return guideFloorInfo.getBuildingId();
        }
        return 0;
    }

    /**
     * The cache key is "Distance", not the method name, and the reader call is
     * getPreviousDistance. On a null or failed read, -1 is both cached and returned.
     */
    public int getDistanceFromPrevPoint() {
        Object cachedValue = this.cache.get("Distance");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return -1;
            }
        } else {
            Object previousDistance;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                previousDistance = reader.getPreviousDistance(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                previousDistance = null;
            }
            if (previousDistance == null) {
                this.cache.putIfAbsent("Distance", -1);
                return -1;
            }
            this.cache.putIfAbsent("Distance", previousDistance);
            cachedValue = previousDistance;
        }
        return (Integer) cachedValue;
    }

    /**
     * getOrLoad gets the key, a DistrictNameLoader bound to this point, and a default
     * DistrictName. requireNonNull makes a null result fail here with NullPointerException rather
     * than later at the caller.
     */
    public DistrictName getDistrictName() {
        DistrictName districtName = getOrLoad("DistrictName", new DistrictNameLoader(this), new DistrictName(""));
        Objects.requireNonNull(districtName);
        return districtName;
    }

    /**
     * The fallback is -1, cached as an Integer on failure as in getAngleIn, so a failed read
     * answers -1 from the cache afterwards.
     */
    public int getEtcSignImageId() {
        Object cachedValue = this.cache.get("EtcSignImageId");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return -1;
            }
        } else {
            Object etcSignImageId = null;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                etcSignImageId = reader.getEtcSignImageId(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                etcSignImageId = null;
            }
            // Both the catch and a null from the reader arrive here as null; either way -1 is
            // stored under "EtcSignImageId".
            if (etcSignImageId == null) {
                this.cache.putIfAbsent("EtcSignImageId", -1);
                return -1;
            }
            this.cache.putIfAbsent("EtcSignImageId", etcSignImageId);
            cachedValue = etcSignImageId;
        }
        return (Integer) cachedValue;
    }

    /**
     * Expressway lane info has its own key, apart from getLaneInfo's "LaneInfo", although both
     * return NTLaneInfo. The two are read and cached independently.
     */
    public NTGpInfo.NTLaneInfo getExpressWayLaneInfo() {
        Object cachedValue = this.cache.get("ExpressWayLaneInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object expressWayLaneInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                expressWayLaneInfo = reader.getExpressWayLaneInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                expressWayLaneInfo = null;
            }
            if (expressWayLaneInfo != null) {
                this.cache.putIfAbsent("ExpressWayLaneInfo", expressWayLaneInfo);
                cachedValue = expressWayLaneInfo;
            } else {
                this.cache.putIfAbsent("ExpressWayLaneInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTLaneInfo) cachedValue;
    }

    /**
     * Uses the same NO_VALUE caching as getZalroLixInfo; null means no flood info, a closed reader
     * or a failed read.
     */
    public NTGpInfo.NTFloodInfo getFloodInfo() {
        Object cachedValue = this.cache.get("FloodInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object floodInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                floodInfo = reader.getFloodInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                floodInfo = null;
            }
            if (floodInfo != null) {
                this.cache.putIfAbsent("FloodInfo", floodInfo);
                cachedValue = floodInfo;
            } else {
                this.cache.putIfAbsent("FloodInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTFloodInfo) cachedValue;
    }

    /**
     * Returns 2047 when floor info is missing. Nothing is cached for the id itself, because the
     * "FloorInfo" entry already records the outcome.
     */
    public int getFloorId() {
        NTGpInfo.NTGuideFloorInfo guideFloorInfo = getFloorInfo();
        if (guideFloorInfo != null) {
            return guideFloorInfo.getFloorId();
        }
        return 2047;
    }

    /**
     * This is the single source for getAreaId, getBuildingId and getFloorId. Its first call fixes
     * the floor info all three report until the cache is cleared.
     */
    public NTGpInfo.NTGuideFloorInfo getFloorInfo() {
        Object cachedValue = this.cache.get("FloorInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object floorInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                floorInfo = reader.getFloorInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                floorInfo = null;
            }
            if (floorInfo != null) {
                this.cache.putIfAbsent("FloorInfo", floorInfo);
                cachedValue = floorInfo;
            } else {
                // After a miss the marker stays in place, so the three derived getters keep
                // returning their defaults without asking the reader.
                this.cache.putIfAbsent("FloorInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTGuideFloorInfo) cachedValue;
    }

    /**
     * The fallback is 0, cached as Integer 0 on failure, so a real gateway type of 0 cannot be
     * told from a failed read.
     */
    public int getGatewayType() {
        Object cachedValue = this.cache.get("GatewayType");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return 0;
            }
        } else {
            Object gatewayType;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                gatewayType = reader.getGatewayType(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                gatewayType = null;
            }
            if (gatewayType == null) {
                this.cache.putIfAbsent("GatewayType", 0);
                return 0;
            }
            this.cache.putIfAbsent("GatewayType", gatewayType);
            cachedValue = gatewayType;
        }
        return (Integer) cachedValue;
    }

    /**
     * Derived from getGuideImageInfo's cached entry: -1 when there is no image info, otherwise
     * that info's id.
     */
    public int getGuideImageId() {
        NTGpInfo.NTGuideImageInfo guideImageInfo = getGuideImageInfo();
        if (guideImageInfo == null) {
            return -1;
        }
        return guideImageInfo.getId();
    }

    public NTGpInfo.NTGuideImageInfo getGuideImageInfo() {
        Object cachedValue = this.cache.get("GuideImageInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object guideImageInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                guideImageInfo = reader.getGuideImageInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                guideImageInfo = null;
            }
            if (guideImageInfo != null) {
                this.cache.putIfAbsent("GuideImageInfo", guideImageInfo);
                cachedValue = guideImageInfo;
            } else {
                this.cache.putIfAbsent("GuideImageInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTGuideImageInfo) cachedValue;
    }

    /**
     * Loaded through getOrLoad with GuidePointTypesLoader. The default is the shared, unmodifiable
     * Collections.EMPTY_LIST, so callers must not add to the list returned.
     */
    public List getGuidePointTypes() {
        List guidePointTypes = getOrLoad("GuidePointTypes", new GuidePointTypesLoader(this), Collections.EMPTY_LIST);
        Objects.requireNonNull(guidePointTypes);
        return guidePointTypes;
    }

    /**
     * The fallback is 255, cached on failure, so a reader value of 255 looks the same as a failed
     * read.
     */
    public int getHighwayUpDown() {
        Object cachedValue = this.cache.get("HighwayUpDown");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return 255;
            }
        } else {
            Object highwayUpDown;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                highwayUpDown = reader.getHighwayUpDown(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                highwayUpDown = null;
            }
            if (highwayUpDown == null) {
                this.cache.putIfAbsent("HighwayUpDown", 255);
                return 255;
            }
            this.cache.putIfAbsent("HighwayUpDown", highwayUpDown);
            cachedValue = highwayUpDown;
        }
        return (Integer) cachedValue;
    }

    /**
     * Maps the reader's incoming road category to a RoadType: EXPRESS gives HIGHWAY and any other
     * name gives LOCAL. A failed read or a closed reader gives UNKNOWN, which is cached so the
     * reader is not asked again.
     */
    public RoadType getInRoadType() {
        RoadType roadType;
        Object cachedValue = this.cache.get("InRoadType");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return RoadType.UNKNOWN;
            }
        } else {
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                // The category goes through NTCarRoadCategory.getName and is compared by identity,
                // so only the EXPRESS constant maps to HIGHWAY.
                if (NTCarRoadCategory.getName(reader.getInRoadCategory(reader.nativeHandle, this.guidePointIndex)) == NTCarRoadCategory.EXPRESS) {
                    roadType = RoadType.HIGHWAY;
                } else {
                    roadType = RoadType.LOCAL;
                }
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                // Both branches of the try set roadType, so it is null here only after the catch.
                roadType = null;
            }
            if (roadType != null) {
                this.cache.putIfAbsent("InRoadType", roadType);
                cachedValue = roadType;
            } else {
                this.cache.putIfAbsent("InRoadType", RoadType.UNKNOWN);
                return RoadType.UNKNOWN;
            }
        }
        return (RoadType) cachedValue;
    }

    /**
     * Returns the index this object was built with, the same value passed to every reader call.
     */
    public int getIndex() {
        return guidePointIndex;
    }

    /**
     * Uses the same NO_VALUE contract as the other info getters under the key
     * "IntermittentTrafficInfo".
     */
    public NTGpInfo.NTIntermittentTrafficInfo getIntermittentTrafficInfo() {
        Object cachedValue = this.cache.get("IntermittentTrafficInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object intermittentTrafficInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                intermittentTrafficInfo = reader.getIntermittentTrafficInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                intermittentTrafficInfo = null;
            }
            if (intermittentTrafficInfo != null) {
                this.cache.putIfAbsent("IntermittentTrafficInfo", intermittentTrafficInfo);
                cachedValue = intermittentTrafficInfo;
            } else {
                this.cache.putIfAbsent("IntermittentTrafficInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTIntermittentTrafficInfo) cachedValue;
    }

    /**
     * The fallback IntersectionName is built from three empty strings. getExitNumber parses the
     * numbering field of whatever comes back.
     */
    public IntersectionName getIntersectionName() {
        IntersectionName intersectionName = getOrLoad("IntersectionName", new IntersectionNameLoader(this), new IntersectionName("", "", ""));
        Objects.requireNonNull(intersectionName);
        return intersectionName;
    }

    /**
     * Landmarks come from LandmarkInfoLoader through getOrLoad. The default is
     * Collections.EMPTY_LIST, which cannot be modified.
     */
    public List getLandmarks() {
        List landmarks = getOrLoad("Landmarks", new LandmarkInfoLoader(this), Collections.EMPTY_LIST);
        Objects.requireNonNull(landmarks);
        return landmarks;
    }

    /**
     * Lane info for the point itself, cached apart from getExpressWayLaneInfo's entry.
     */
    public NTGpInfo.NTLaneInfo getLaneInfo() {
        Object cachedValue = this.cache.get("LaneInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object laneInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                laneInfo = reader.getLaneInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                laneInfo = null;
            }
            if (laneInfo != null) {
                this.cache.putIfAbsent("LaneInfo", laneInfo);
                cachedValue = laneInfo;
            } else {
                this.cache.putIfAbsent("LaneInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTLaneInfo) cachedValue;
    }

    /**
     * Returns -1 when the link index cannot be read, and caches that -1 as the Integer itself.
     */
    public int getLinkIndex() {
        Object cachedValue = this.cache.get("LinkIndex");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return -1;
            }
        } else {
            Object linkIndex;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                linkIndex = reader.getLinkIndex(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                linkIndex = null;
            }
            if (linkIndex == null) {
                this.cache.putIfAbsent("LinkIndex", -1);
                return -1;
            }
            this.cache.putIfAbsent("LinkIndex", linkIndex);
            cachedValue = linkIndex;
        }
        return (Integer) cachedValue;
    }

    /**
     * A new NTGeoLocation is created on every call, even when the cache answers. On failure that
     * default instance is cached, so later callers get the same object and would see changes any
     * caller made to it.
     */
    public NTGeoLocation getLocation() {
        NTGeoLocation defaultLocation = new NTGeoLocation();
        Object cachedValue = this.cache.get("Location");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                // Reached only if NO_VALUE sits under "Location"; this method caches a default
                // location instead of the marker.
                return defaultLocation;
            }
        } else {
            Object location;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                location = reader.getLocation(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                location = null;
            }
            if (location == null) {
                this.cache.putIfAbsent("Location", defaultLocation);
                return defaultLocation;
            }
            this.cache.putIfAbsent("Location", location);
            cachedValue = location;
        }
        return (NTGeoLocation) cachedValue;
    }

    /**
     * The fallback is 0, cached on failure like getGatewayType.
     */
    public int getNarrowRoadType() {
        Object cachedValue = this.cache.get("NarrowRoadType");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return 0;
            }
        } else {
            Object narrowRoadType;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                narrowRoadType = reader.getNarrowRoadType(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                narrowRoadType = null;
            }
            if (narrowRoadType == null) {
                this.cache.putIfAbsent("NarrowRoadType", 0);
                return 0;
            }
            this.cache.putIfAbsent("NarrowRoadType", narrowRoadType);
            cachedValue = narrowRoadType;
        }
        return (Integer) cachedValue;
    }

    /**
     * The key is "Direction" and the reader call is getGuideDirection. On failure, 255 is returned
     * and cached.
     */
    public int getNextTravelingDirection() {
        Object cachedValue = this.cache.get("Direction");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return 255;
            }
        } else {
            Object guideDirection;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                guideDirection = reader.getGuideDirection(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                guideDirection = null;
            }
            if (guideDirection == null) {
                this.cache.putIfAbsent("Direction", 255);
                return 255;
            }
            this.cache.putIfAbsent("Direction", guideDirection);
            cachedValue = guideDirection;
        }
        return (Integer) cachedValue;
    }

    /**
     * Mirrors getInRoadType for the outgoing road category under "OutRoadType": EXPRESS gives
     * HIGHWAY, other names give LOCAL, and failure gives UNKNOWN.
     */
    public RoadType getOutRoadType() {
        RoadType roadType;
        Object cachedValue = this.cache.get("OutRoadType");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return RoadType.UNKNOWN;
            }
        } else {
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                if (NTCarRoadCategory.getName(reader.getOutRoadCategory(reader.nativeHandle, this.guidePointIndex)) == NTCarRoadCategory.EXPRESS) {
                    roadType = RoadType.HIGHWAY;
                } else {
                    roadType = RoadType.LOCAL;
                }
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                roadType = null;
            }
            if (roadType != null) {
                this.cache.putIfAbsent("OutRoadType", roadType);
                cachedValue = roadType;
            } else {
                this.cache.putIfAbsent("OutRoadType", RoadType.UNKNOWN);
                return RoadType.UNKNOWN;
            }
        }
        return (RoadType) cachedValue;
    }

    /**
     * Same NO_VALUE caching as the other info getters; null covers both no police trap info and a
     * failed read.
     */
    public NTGpInfo.NTPoliceTrapInfo getPoliceTrapInfo() {
        Object cachedValue = this.cache.get("PoliceTrapInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object policeTrapInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                policeTrapInfo = reader.getPoliceTrapInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                policeTrapInfo = null;
            }
            if (policeTrapInfo != null) {
                this.cache.putIfAbsent("PoliceTrapInfo", policeTrapInfo);
                cachedValue = policeTrapInfo;
            } else {
                this.cache.putIfAbsent("PoliceTrapInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTPoliceTrapInfo) cachedValue;
    }

    /**
     * Same NO_VALUE caching under "RailwayCrossingInfo"; the first outcome stays until
     * clearCacheValues.
     */
    public NTGpInfo.NTRailwayCrossingInfo getRailwayCrossingInfo() {
        Object cachedValue = this.cache.get("RailwayCrossingInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object railwayCrossingInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                railwayCrossingInfo = reader.getRailwayCrossingInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                railwayCrossingInfo = null;
            }
            if (railwayCrossingInfo != null) {
                this.cache.putIfAbsent("RailwayCrossingInfo", railwayCrossingInfo);
                cachedValue = railwayCrossingInfo;
            } else {
                this.cache.putIfAbsent("RailwayCrossingInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTRailwayCrossingInfo) cachedValue;
    }

    /**
     * Same NO_VALUE caching under "RestPlanInfo".
     */
    public NTGpInfo.NTRestPlanInfo getRestPlanInfo() {
        Object cachedValue = this.cache.get("RestPlanInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object restPlanInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                restPlanInfo = reader.getRestPlanInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                restPlanInfo = null;
            }
            if (restPlanInfo != null) {
                this.cache.putIfAbsent("RestPlanInfo", restPlanInfo);
                cachedValue = restPlanInfo;
            } else {
                this.cache.putIfAbsent("RestPlanInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTRestPlanInfo) cachedValue;
    }

    /**
     * Same NO_VALUE caching under "RestrictionInfo".
     */
    public NTGpInfo.NTRestrictionInfo getRestrictionInfo() {
        Object cachedValue = this.cache.get("RestrictionInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object restrictionInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                restrictionInfo = reader.getRestrictionInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                restrictionInfo = null;
            }
            if (restrictionInfo != null) {
                this.cache.putIfAbsent("RestrictionInfo", restrictionInfo);
                cachedValue = restrictionInfo;
            } else {
                this.cache.putIfAbsent("RestrictionInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTRestrictionInfo) cachedValue;
    }

    /**
     * RoadNameLoader is handed this point; the default is a NamePair of two empty strings, and
     * requireNonNull rejects a null result.
     */
    public NamePair getRoadName() {
        NamePair roadName = getOrLoad("RoadName", new RoadNameLoader(this), new NamePair("", ""));
        Objects.requireNonNull(roadName);
        return roadName;
    }

    /**
     * Same NO_VALUE caching under "RoundaboutInfo".
     */
    public NTGpInfo.NTRoundaboutInfo getRoundaboutInfo() {
        Object cachedValue = this.cache.get("RoundaboutInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object roundaboutInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                roundaboutInfo = reader.getRoundaboutInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                roundaboutInfo = null;
            }
            if (roundaboutInfo != null) {
                this.cache.putIfAbsent("RoundaboutInfo", roundaboutInfo);
                cachedValue = roundaboutInfo;
            } else {
                this.cache.putIfAbsent("RoundaboutInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTRoundaboutInfo) cachedValue;
    }

    /**
     * Same NO_VALUE caching under "SAPAInfo".
     */
    public NTGpInfo.NTSAPAInfo getSAPAInfo() {
        Object cachedValue = this.cache.get("SAPAInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object sapaInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                sapaInfo = reader.getSAPAInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                sapaInfo = null;
            }
            if (sapaInfo != null) {
                this.cache.putIfAbsent("SAPAInfo", sapaInfo);
                cachedValue = sapaInfo;
            } else {
                this.cache.putIfAbsent("SAPAInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTSAPAInfo) cachedValue;
    }

    /**
     * The key is "SignboardImageId" while the reader call is getRoadSignboardId. The -1 fallback
     * is cached on failure, and getSignboard turns it into null.
     */
    public int getSignboardImageId() {
        Object cachedValue = this.cache.get("SignboardImageId");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return -1;
            }
        } else {
            Object roadSignboardId;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                roadSignboardId = reader.getRoadSignboardId(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                roadSignboardId = null;
            }
            if (roadSignboardId == null) {
                this.cache.putIfAbsent("SignboardImageId", -1);
                return -1;
            }
            this.cache.putIfAbsent("SignboardImageId", roadSignboardId);
            cachedValue = roadSignboardId;
        }
        return (Integer) cachedValue;
    }

    /**
     * Same NO_VALUE caching under "SlopeInfo".
     */
    public NTGpInfo.NTSlopeInfo getSlopeInfo() {
        Object cachedValue = this.cache.get("SlopeInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object slopeInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                slopeInfo = reader.getSlopeInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                slopeInfo = null;
            }
            if (slopeInfo != null) {
                this.cache.putIfAbsent("SlopeInfo", slopeInfo);
                cachedValue = slopeInfo;
            } else {
                this.cache.putIfAbsent("SlopeInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTSlopeInfo) cachedValue;
    }

    /**
     * Same NO_VALUE caching under "SpeedCameraInfo".
     */
    public NTGpInfo.NTSpeedCameraInfo getSpeedCameraInfo() {
        Object cachedValue = this.cache.get("SpeedCameraInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object speedCameraInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                speedCameraInfo = reader.getSpeedCameraInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                speedCameraInfo = null;
            }
            if (speedCameraInfo != null) {
                this.cache.putIfAbsent("SpeedCameraInfo", speedCameraInfo);
                cachedValue = speedCameraInfo;
            } else {
                this.cache.putIfAbsent("SpeedCameraInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTSpeedCameraInfo) cachedValue;
    }

    /**
     * The fallback is 0, cached on failure.
     */
    public int getStairUpDown() {
        Object cachedValue = this.cache.get("StairUpDown");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return 0;
            }
        } else {
            Object stairUpDown;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                stairUpDown = reader.getStairUpDown(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                stairUpDown = null;
            }
            if (stairUpDown == null) {
                this.cache.putIfAbsent("StairUpDown", 0);
                return 0;
            }
            this.cache.putIfAbsent("StairUpDown", stairUpDown);
            cachedValue = stairUpDown;
        }
        return (Integer) cachedValue;
    }

    /**
     * The fallback is -1, cached on failure as the Integer itself.
     */
    public int getSubRouteIndex() {
        Object cachedValue = this.cache.get("SubRouteIndex");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return -1;
            }
        } else {
            Object subRouteIndex;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                subRouteIndex = reader.getSubRouteIndex(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                subRouteIndex = null;
            }
            if (subRouteIndex == null) {
                this.cache.putIfAbsent("SubRouteIndex", -1);
                return -1;
            }
            this.cache.putIfAbsent("SubRouteIndex", subRouteIndex);
            cachedValue = subRouteIndex;
        }
        return (Integer) cachedValue;
    }

    /**
     * Toll gate info and toll gate lane info use separate keys and separate reader calls.
     */
    public NTGpInfo.NTTollGateInfo getTollGateInfo() {
        Object cachedValue = this.cache.get("TollGateInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object tollGateInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                tollGateInfo = reader.getTollGateInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                tollGateInfo = null;
            }
            if (tollGateInfo != null) {
                this.cache.putIfAbsent("TollGateInfo", tollGateInfo);
                cachedValue = tollGateInfo;
            } else {
                this.cache.putIfAbsent("TollGateInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTTollGateInfo) cachedValue;
    }

    /**
     * Same NO_VALUE caching under "TollGateLaneInfo".
     */
    public NTGpInfo.NTTollGateLaneInfo getTollGateLaneInfo() {
        Object cachedValue = this.cache.get("TollGateLaneInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object tollGateLaneInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                tollGateLaneInfo = reader.getTollGateLaneInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                tollGateLaneInfo = null;
            }
            if (tollGateLaneInfo != null) {
                this.cache.putIfAbsent("TollGateLaneInfo", tollGateLaneInfo);
                cachedValue = tollGateLaneInfo;
            } else {
                this.cache.putIfAbsent("TollGateLaneInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTTollGateLaneInfo) cachedValue;
    }

    /**
     * Same NO_VALUE caching under "TrafficInfo", a key distinct from "TrafficRegulationInfo".
     */
    public NTGpInfo.NTTrafficInfo getTrafficInfo() {
        Object cachedValue = this.cache.get("TrafficInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object trafficInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                trafficInfo = reader.getTrafficInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                trafficInfo = null;
            }
            if (trafficInfo != null) {
                this.cache.putIfAbsent("TrafficInfo", trafficInfo);
                cachedValue = trafficInfo;
            } else {
                this.cache.putIfAbsent("TrafficInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTGpInfo.NTTrafficInfo) cachedValue;
    }

    /**
     * Returns the top-level NTTrafficRegulationInfo type rather than an NTGpInfo member, with the
     * same NO_VALUE caching.
     */
    public NTTrafficRegulationInfo getTrafficRegulationInfo() {
        Object cachedValue = this.cache.get("TrafficRegulationInfo");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return null;
            }
        } else {
            Object trafficRegulationInfo;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                trafficRegulationInfo = reader.getTrafficRegulationInfo(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                trafficRegulationInfo = null;
            }
            if (trafficRegulationInfo != null) {
                this.cache.putIfAbsent("TrafficRegulationInfo", trafficRegulationInfo);
                cachedValue = trafficRegulationInfo;
            } else {
                this.cache.putIfAbsent("TrafficRegulationInfo", GuidePointCache.NO_VALUE);
                return null;
            }
        }
        return (NTTrafficRegulationInfo) cachedValue;
    }

    /**
     * The key is "TravelTime" and the reader call is getPreviousTravelTime. On failure, -1 is
     * returned and cached.
     */
    public int getTravelTimeFromPrevPoint() {
        Object cachedValue = this.cache.get("TravelTime");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return -1;
            }
        } else {
            Object previousTravelTime;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                previousTravelTime = reader.getPreviousTravelTime(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                previousTravelTime = null;
            }
            if (previousTravelTime == null) {
                this.cache.putIfAbsent("TravelTime", -1);
                return -1;
            }
            this.cache.putIfAbsent("TravelTime", previousTravelTime);
            cachedValue = previousTravelTime;
        }
        return (Integer) cachedValue;
    }

    /**
     * Like the other boolean getters, a failed read caches false rather than NO_VALUE.
     */
    public boolean hasSignal() {
        Object cachedValue = this.cache.get("hasSignal");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return false;
            }
        } else {
            Object hasSignal;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                hasSignal = reader.hasSignal(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                hasSignal = null;
            }
            if (hasSignal == null) {
                this.cache.putIfAbsent("hasSignal", false);
                return false;
            }
            this.cache.putIfAbsent("hasSignal", hasSignal);
            cachedValue = hasSignal;
        }
        // The cached Boolean is auto-unboxed; a value of another type under "hasSignal" would
        // throw ClassCastException.
        return (Boolean) cachedValue;
    }

    /**
     * A failed or null read caches false, as in hasSignal.
     */
    public boolean isIndoor() {
        Object cachedValue = this.cache.get("isIndoor");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return false;
            }
        } else {
            Object isIndoor;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                isIndoor = reader.isIndoor(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                isIndoor = null;
            }
            if (isIndoor == null) {
                this.cache.putIfAbsent("isIndoor", false);
                return false;
            }
            this.cache.putIfAbsent("isIndoor", isIndoor);
            cachedValue = isIndoor;
        }
        return (Boolean) cachedValue;
    }

    /**
     * A failed or null read caches false, as in hasSignal.
     */
    public boolean isShow() {
        Object cachedValue = this.cache.get("isShow");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return false;
            }
        } else {
            Object isShow;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                isShow = reader.isShow(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                isShow = null;
            }
            if (isShow == null) {
                this.cache.putIfAbsent("isShow", false);
                return false;
            }
            this.cache.putIfAbsent("isShow", isShow);
            cachedValue = isShow;
        }
        return (Boolean) cachedValue;
    }

    /**
     * A failed or null read caches false, as in hasSignal.
     */
    public boolean isTarget() {
        Object cachedValue = this.cache.get("isTarget");
        if (cachedValue != null) {
            if (cachedValue == GuidePointCache.NO_VALUE) {
                return false;
            }
        } else {
            Object isTarget;
            try {
                if (reader.closed.get()) {
                    throw new IOException("Guide point reader is closed");
                }
                isTarget = reader.isTarget(reader.nativeHandle, this.guidePointIndex);
            } catch (IOException e) {
                e.toString();
                ErrorLog errorLog = ErrorLog.INSTANCE;
                isTarget = null;
            }
            if (isTarget == null) {
                this.cache.putIfAbsent("isTarget", false);
                return false;
            }
            this.cache.putIfAbsent("isTarget", isTarget);
            cachedValue = isTarget;
        }
        return (Boolean) cachedValue;
    }

    /**
     * The point's road signboard image id, or null when it has none.
     */
    public Integer getSignboard() {
        // Every -1 becomes null, whether it was read from the reader or cached after a failure.
        // Example: with the reader closed, getSignboardImageId caches -1 and this returns null.
        int signboardImageId = getSignboardImageId();
        return signboardImageId == -1 ? null : signboardImageId;
    }

    /**
     * The expressway's road number (its numbering text read as a number), or -1 when it has none.
     */
    public int getRoadNumber() {
        // getOrLoad receives the key, a loader lambda and -1 as the default. The lambda repeats
        // the closed check and throws IOException, so a closed reader is handled by getOrLoad
        // rather than by a catch here.
        Integer roadNumber = getOrLoad("RoadNumber", () -> {
            if (reader.closed.get()) {
                throw new IOException("Guide point reader is closed");
            }
            NTGuideName numbering = reader.getExpresswayNumbering(reader.nativeHandle, this.guidePointIndex);
            // A null numbering is passed to parseNumbering as null, which returns -1, so a missing
            // numbering is loaded as the value -1.
            return parseNumbering(numbering == null ? null : numbering.getName());
        }, -1);
        return roadNumber;
    }

    /**
     * The intersection's exit number (its numbering text read as a number), or -1 when it has none.
     */
    public int getExitNumber() {
        // Has no cache key of its own: each call parses the numbering again, while the
        // IntersectionName itself comes from the "IntersectionName" entry.
        return parseNumbering(getIntersectionName().numbering);
    }

    /** A run of digits, compiled once for every parseNumbering call. */
    private static final java.util.regex.Pattern NUMBERING_DIGITS = java.util.regex.Pattern.compile("\\d+");

    /**
     * The first run of digits in a numbering text, e.g. 1 for "E1" and 23 for "23"; -1 when the text
     * is empty or holds no number.
     */
    private static int parseNumbering(String text) {
        // Null text from a missing name gives -1 before any matching.
        if (text == null) {
            return -1;
        }
        java.util.regex.Matcher digits = NUMBERING_DIGITS.matcher(text);
        // find looks for the first run of digits anywhere in the text rather than matching the
        // whole text; "A12-3" gives 12.
        if (!digits.find()) {
            return -1;
        }
        try {
            // group holds only the matched digits, so parseInt sees no sign or letters. It can
            // still overflow: "99999999999" is above Integer.MAX_VALUE, so the catch returns -1.
            return Integer.parseInt(digits.group());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The reader and the index go to GuidePointCache. That pair decides which point of which
     * reader every getter here reads.
     */
    public GuidePoint(NTNvGuidePointReader reader, int i) {
        super(reader, i);
    }
}
