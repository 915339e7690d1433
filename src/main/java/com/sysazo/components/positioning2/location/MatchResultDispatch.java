/*
 * Turns one positioning result and its optional route-match result into log records, but only when
 * the engine has a sensor-state log writer and the result carries original GPS data. The route
 * type comes from the engine's current route and the match result. A record then goes to the
 * writer, to the writer's secondary store, to both or to neither.
 */
package com.sysazo.components.positioning2.location;

import app.selrorix.SelroRixController;
import app.positioning.log.LogData;
import app.positioning.log.RouteType;
import app.valrorio.LogWriter;
import app.valrorio.PositioningRecordBuilder;

public final class MatchResultDispatch implements PositioningHandler.Command {
    public final PositioningHandler engine;
    public final NTPositioningResult positioningResult;
    public final NTRouteMatchResult routeMatchResult;

    public MatchResultDispatch(PositioningHandler engine, NTPositioningResult positioningResult, NTRouteMatchResult routeMatchResult) {
        this.engine = engine;
        this.positioningResult = positioningResult;
        this.routeMatchResult = routeMatchResult;
    }

    @Override
    public final void execute() {
        PositioningHandler engine = this.engine;
        LogWriter writer = engine.sensorState.sensorCache;
        if (writer != null) {
            NTLocationData location = this.positioningResult.getOrgGpsData();
            if (location != null) {
                RouteType routeType;
                // An active route takes precedence and gives NORMAL even without a match result.
                // With no route, a non-null match result gives FOLLOW_ROAD, and otherwise the type
                // is NONE.
                if (engine.currentRoute != null) {
                    routeType = RouteType.NORMAL;
                } else if (this.routeMatchResult != null) {
                    routeType = RouteType.FOLLOW_ROAD;
                } else {
                    routeType = RouteType.NONE;
                }
                SelroRixController controller = writer.secondaryStore;
                if (writer.hasPendingLogs()) {
                    // Each destination gets its own record, built from the same timestamp and
                    // results. The two records differ only in the final flag: false here and true
                    // for the secondary store.
                    writer.writeLogs(new LogData[]{PositioningRecordBuilder.buildRecord(location.getTimeStamp(), this.positioningResult, this.routeMatchResult, routeType, false)});
                }
                if (controller.hasFileOption()) {
                    controller.postLogData(new LogData[]{PositioningRecordBuilder.buildRecord(location.getTimeStamp(), this.positioningResult, this.routeMatchResult, routeType, true)});
                }
            }
        }
    }
}
