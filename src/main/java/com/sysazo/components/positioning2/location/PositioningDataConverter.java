/*
 * Converts a positioning-engine NTPositioningResult, plus an optional route-match result, into the
 * NTPositioningData handed to the app, in one static pass. Base position fields are set first.
 * Link fields then come from the map match or, failing that, the route match. The raw GPS sample
 * is rebuilt as NTGPSData, the map-format version string is parsed into a TileKeyValidity, and
 * route-match fields are copied into a new route-match object. A final step lets a sample whose
 * provider is "simulation" overwrite the latitude, longitude, direction and velocity set earlier,
 * so it must stay last.
 */
package com.sysazo.components.positioning2.location;

import android.location.Location;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.positioning2.mformat.NTMFormatVersion;
import com.sysazo.components.sensor.gps.NTGPSData;

import app.map.tilekey.TileKeyValidity;

public final class PositioningDataConverter {

    /**
     * result is dereferenced at once and must not be null. routeMatchResult may be null, in which
     * case no link fields come from it and an empty route-match object is attached. Later setters
     * overwrite earlier ones, so the order of the blocks decides which source wins.
     */
    public static NTPositioningData toPositioningData(NTPositioningResult result, NTRouteMatchResult routeMatchResult) {
        NTPositioningData positioningData = new NTPositioningData();
        positioningData.setPositioningVersion(2);
        // MapMatchActive reflects whether a match object exists, while MapMatchEnabled comes from
        // the result's own flag, so the two can differ.
        positioningData.setMapMatchActive(result.getMapMatchResult() != null);
        positioningData.setMapMatchEnabled(result.hasMapMatchResult());
        positioningData.setReliable(true);
        positioningData.setLatitude(result.getLatitude());
        positioningData.setLongitude(result.getLongitude());
        // The int cast truncates the direction toward zero, so 179.9 becomes 179.
        positioningData.setDirection((int) result.getDirection());
        positioningData.setDirectionMode(NTPositioningData.DIRECTION_MODE.GPS);
        positioningData.setDirectionAccuracy(2);
        // Integer.MAX_VALUE marks an absent altitude and skips the scaling. For example, 12300
        // becomes 123, but MAX_VALUE stays MAX_VALUE.
        positioningData.setAltitude((result.getAltitude() != Integer.MAX_VALUE) ? result.getAltitude() / 100 : Integer.MAX_VALUE); //altは*100されているのでアプリに渡す時に1/100する
        positioningData.setStopFlg(result.getMovingState() == NTPositioningResult.MovingState.STOP);

        NTMapMatchResult mapMatchResult = result.getMapMatchResult();
        if (mapMatchResult != null) {
            // Only the on-link state with ordinal 1 counts as confident. Every other ordinal,
            // including 0, is reported as no map match.
            switch (mapMatchResult.getOnLinkState().ordinal()) {
                case 1:
                    positioningData.setOnLinkState(NTPositioningData.ONLINK_STATE.ONLINK_STATE_MAPMATCH_CONFIDENT.getValue());
                    break;
                default:
                    positioningData.setOnLinkState(NTPositioningData.ONLINK_STATE.ONLINK_STATE_MAPMATCH_NOTHING.getValue());
                    break;
            }
            // The matched link is the first position of the first result set; a match without a
            // link leaves the link fields unset, as the route-match branch below does.
            NTRoadLinkPositionResultSet matchedSet = mapMatchResult.getRoadLinkPositionResultSet(0);
            NTRoadLinkPositionData matchedLink = matchedSet == null ? null : matchedSet.getRoadLinkPositionData(0);
            if (matchedLink != null) {
                positioningData.setMatchingMesh(matchedLink.getMeshId());
                positioningData.setMatchingLink(matchedLink.getLinkId());
                positioningData.setPairLinkId(matchedLink.getPairLinkId());
                positioningData.setRoadAttribute(matchedLink.getRoadType().VALUE);
                positioningData.setLinkType(matchedLink.getLinkType().code);
                positioningData.setLinkType2(matchedLink.getLinkType2().code);
                positioningData.setLinkTollType(matchedLink.getLinkTollType().code);
                positioningData.setIsLinkCarOnly(matchedLink.isLinkCarOnly());
                positioningData.setRawRoadAttribute(matchedLink.getRawRoadType().code);
            }

            // A FAILURE change-road result is sent as 5, and any other result is sent as its own
            // value.
            int changeRoadResultOn2 = mapMatchResult.getChangeRoadResult() == NTMapMatchResult.ChangeRoadResult.FAILURE ? 5 : mapMatchResult.getChangeRoadResult().value;
            positioningData.setChangeRoadResult(changeRoadResultOn2);
        } else if (routeMatchResult != null && routeMatchResult.getRoadLinkPositionData() != null) {
            NTRoadLinkPositionData roadLinkPositionData = routeMatchResult.getRoadLinkPositionData();
            positioningData.setMatchingMesh(roadLinkPositionData.getMeshId());
            positioningData.setMatchingLink(roadLinkPositionData.getLinkId());
            positioningData.setPairLinkId(roadLinkPositionData.getPairLinkId());
            positioningData.setRoadAttribute(roadLinkPositionData.getRoadType().VALUE);
            positioningData.setLinkType(roadLinkPositionData.getLinkType().code);
            positioningData.setLinkType2(roadLinkPositionData.getLinkType2().code);
            positioningData.setLinkTollType(roadLinkPositionData.getLinkTollType().code);
            positioningData.setIsLinkCarOnly(roadLinkPositionData.isLinkCarOnly());
            positioningData.setRawRoadAttribute(roadLinkPositionData.getRawRoadType().code);
        }

        // 元のGPSデータをアプリに渡す形式に変換する
        NTLocationData locationData = result.getOrgGpsData();
        NTGPSData gpsData = null;
        // Three shapes of raw sample are handled: none, one without a position, and one with a
        // position. Each starts with the accuracy fields at -1 until a measured value replaces
        // them.
        if (locationData == null) {
            gpsData = new NTGPSData();
            gpsData.provider = null;
            gpsData.accuracyLevel = 0;
            gpsData.horizontalAccuracy = -1.0F;
            gpsData.verticalAccuracy = -1.0F;
            gpsData.speedAccuracy = -1.0F;
            gpsData.bearingAccuracy = -1.0F;
        } else if (locationData.getLocation() == null) {
            // 位置を持たないNTLocationData
            NTGeoLocation location = locationData.getLocation();
            // This branch copies the timestamp, provider and altitude, along with horizontal
            // accuracy, heading and speed, clamping negative values of those last three to 0.
            gpsData = new NTGPSData(0);
            gpsData.time = -1L;
            gpsData.location = null;
            gpsData.heading = Integer.MAX_VALUE;
            gpsData.speed = Integer.MAX_VALUE;
            gpsData.altitude = Integer.MAX_VALUE;
            gpsData.provider = null;
            gpsData.accuracyLevel = 0;
            gpsData.horizontalAccuracy = -1.0F;
            gpsData.verticalAccuracy = -1.0F;
            gpsData.speedAccuracy = -1.0F;
            gpsData.bearingAccuracy = -1.0F;
            gpsData.time = locationData.getTimeStamp();
            gpsData.provider = locationData.getProvider();
            gpsData.altitude = locationData.getAltitude();
            gpsData.horizontalAccuracy = (locationData.getAccuracy() < 0) ? 0 : locationData.getAccuracy();
            gpsData.heading = (locationData.getDirection() < 0) ? 0 : locationData.getDirection();
            gpsData.speed = (locationData.getVelocity() < 0) ? 0 : locationData.getVelocity();
            if (location != null) {
                gpsData.location = new NTGeoLocation(location);
            }
        } else {
            // 位置を持つNTLocationData
            String provider = locationData.getProvider();
            // The sample is first copied into an Android Location, with negative accuracy, bearing
            // and speed clamped to 0. Because these setters mark the values as present, the
            // has-checks below copy them into the NTGPSData.
            Location loc = new Location(provider);
            loc.setTime(locationData.getTimeStamp());
            loc.setLatitude(locationData.getLocation().getLatitude());
            loc.setLongitude(locationData.getLocation().getLongitude());
            loc.setAltitude(locationData.getAltitude());
            loc.setAccuracy((locationData.getAccuracy() < 0) ? 0 : locationData.getAccuracy());
            loc.setBearing((locationData.getDirection() < 0) ? 0.0f : locationData.getDirection());
            loc.setSpeed((locationData.getVelocity() < 0) ? 0.0f : locationData.getVelocity());
            gpsData = new NTGPSData();
            gpsData.provider = null;
            gpsData.accuracyLevel = 0;
            gpsData.horizontalAccuracy = -1.0F;
            gpsData.verticalAccuracy = -1.0F;
            gpsData.speedAccuracy = -1.0F;
            gpsData.bearingAccuracy = -1.0F;
            gpsData.time = loc.getTime();
            double latitude = loc.getLatitude();
            double longitude = loc.getLongitude();
            gpsData.location = new NTGeoLocation(latitude, longitude);
            gpsData.provider = loc.getProvider();
            if (loc.hasAccuracy()) {
                gpsData.horizontalAccuracy = loc.getAccuracy();
            }
            if (loc.hasAltitude()) {
                gpsData.altitude = loc.getAltitude();
            }
            if (loc.hasSpeed()) {
                gpsData.speed = loc.getSpeed();
            }
            if (loc.hasBearing()) {
                gpsData.heading = loc.getBearing();
            }

            // Accuracy picks a level: up to 64 gives 0, above 64 up to 256 gives 1, and anything
            // larger gives 4. For example, 100 gives 1 and 300 gives 4. A clamped negative
            // accuracy reads as 0 and so gives level 0.
            if (0 <= loc.getAccuracy() && loc.getAccuracy() <= 64) {
                gpsData.accuracyLevel = 0;
            } else if (64 < loc.getAccuracy() && loc.getAccuracy() <= 256) {
                gpsData.accuracyLevel = 1;
            } else {
                gpsData.accuracyLevel = 4;
            }
        }
        positioningData.setOrgGpsData(gpsData);

        NTMFormatVersion version = result.getMFVersion();
        TileKeyValidity ver = null;
        // With no version object, null is stored. With a version but no string, an empty
        // TileKeyValidity is stored.
        if (version != null) {
            String verStr = version.getVersionStr();
            ver = new TileKeyValidity();
            if (verStr != null) {
                // The string splits on '-' or the NUL character. Field 2 becomes the data bytes,
                // fields 3, 4 and 5 become column, row and level, and fields 0 and 1 are not
                // stored. For "a-b-c-12-3-4", data holds the bytes of "c", with column 12, row 3
                // and level 4. A non-numeric field, or a row or level outside -128 to 127, throws
                // NumberFormatException out of this method.
                String[] split_version = verStr.split("-|\\x00");
                final int split_max = 6;
                int i = 0;
                for (String contents : split_version) {
                    switch (i) {
                        case 0:
                            contents.getBytes();
                            break;
                        case 1:
                            contents.getBytes();
                            break;
                        case 2: {
                            byte[] bytes = contents.getBytes();
                            for (byte b : bytes) {
                                if ("_".equals(Byte.toString(b))) {
                                    Byte.valueOf(" ");
                                }
                            }
                            ver.data = bytes;
                            break;
                        }
                        case 3:
                            ver.column = Short.parseShort(contents);
                            break;
                        case 4:
                            ver.row = Byte.parseByte(contents);
                            break;
                        case 5:
                            ver.level = Byte.parseByte(contents);
                            break;
                    }
                    if (split_max < ++i) {
                        break;
                    }
                }
            }
        }
        positioningData.setMFVersion(ver);

        // NTPositioningDataのVelocityの単位に伴った処理
        float speed = result.getVelocity() > 0 ? result.getVelocity() * 10.0F : result.getVelocity();
        // Positive speeds are scaled by 10 and truncated to long, so 3.25 becomes 32. Zero or
        // negative values pass through unscaled, so -1 stays -1.
        positioningData.setVelocity((long) speed);

        positioningData.setCondition(NTPositioningData.CONDITION.GPS_HEALTH_GOOD);
        positioningData.setFloorCoord(Integer.MAX_VALUE);

        // クレードル使用有無
        positioningData.setIsUseCradle(result.isUseCradle());

        // 加速度
        positioningData.setAccelerationFront(result.getForwardAcceleration());
        positioningData.setAccelerationSideWays(result.getLateralAcceleration());

        {
            positioningData.setErrorCode(result.getErrorCode());
            // A route-match object is always attached. When routeMatchResult is null, it keeps
            // whatever values its constructor sets.
            com.sysazo.components.positioning.location.NTRouteMatchResult retObj = new com.sysazo.components.positioning.location.NTRouteMatchResult();
            if (routeMatchResult != null) {
                retObj.setIsValidRouteMatchResult(routeMatchResult.isValidRouteMatchResult());
                retObj.setRouteId(routeMatchResult.getRouteId());
                int onRouteState;
                boolean isMmok = routeMatchResult.isMMValid();
                // Ordinals 0 to 3 map to 0 to 3 when the map match is valid and to 4 to 7
                // otherwise, and any other ordinal gives 99. For example, ordinal 2 with an
                // invalid map match gives 6.
                switch (routeMatchResult.getOnRouteState().ordinal()) {
                    case 0:
                        onRouteState = isMmok ? 0 : 4;
                        break;
                    case 1:
                        onRouteState = isMmok ? 1 : 5;
                        break;
                    case 2:
                        onRouteState = isMmok ? 2 : 6;
                        break;
                    case 3:
                        onRouteState = isMmok ? 3 : 7;
                        break;
                    default:
                        onRouteState = 99;
                        break;
                }
                retObj.setOnRouteState(onRouteState);
                retObj.setRoutePosition(
                        routeMatchResult.getSubRouteIndex(),
                        routeMatchResult.getLinkArrayIndex(),
                        routeMatchResult.getCoordBIndex());
                retObj.setLink(
                        routeMatchResult.getMeshId(),
                        routeMatchResult.getLinkId());
                // getLocation() must not be null here, because it is dereferenced twice.
                retObj.setLocation(
                        routeMatchResult.getLocation().getLatitudeMillSec(),
                        routeMatchResult.getLocation().getLongitudeMillSec());
                retObj.setDirection(routeMatchResult.getDirection());
                retObj.setIsIndoor(routeMatchResult.isIndoor());
                retObj.setRemainDistance(
                        routeMatchResult.getRemainDistance(),
                        routeMatchResult.getRemainDistanceToCoordB());
                retObj.setDiffDistance(routeMatchResult.getDiffDistance());
                retObj.setFlags(
                        routeMatchResult.isHighway(),
                        routeMatchResult.isSaPa());
                retObj.setRoadCategory(routeMatchResult.getRoadCategory());
                retObj.setSystemTime(routeMatchResult.getSystemTime());
                retObj.setIsPassedNearbyViaSpot(routeMatchResult.isPassedNearbyViaSpot());
            }
            positioningData.setRouteMatchResult(retObj);
        }

        to_simulation:
        {
            // for simulation
            NTLocationData sample = result.getOrgGpsData();
            // Without a raw sample there is nothing to test for simulation, so the labelled block
            // is left early.
            if (sample == null) {
                break to_simulation;
            }
            // For a "simulation" sample, its own position, direction and velocity replace the
            // values set above, including any map-matched ones. TextUtils.equals treats a null
            // provider as not matching.
            if (TextUtils.equals(sample.getProvider(), "simulation")) {
                NTGeoLocation location = sample.getLocation();
                if (location != null) {
                    positioningData.setLatitude(location.getLatitudeMillSec());
                    positioningData.setLongitude(location.getLongitudeMillSec());
                }
                positioningData.setDirection((int) result.getOrgGpsData().getDirection());
                float velocity = result.getOrgGpsData().getVelocity();
                // A velocity of exactly -1 keeps the earlier velocity. Any other value, negatives
                // included, is scaled by 10 and truncated to int, so 2.5 becomes 25.
                if (velocity != -1) {
                    positioningData.setVelocity((int) (velocity * 10.0F));
                }
            }
        }

        return positioningData;
    }
}
