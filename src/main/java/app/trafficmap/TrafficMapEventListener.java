/*
 * Declares the callbacks a traffic map raises toward its host: tap, scroll and move events, icon
 * and line clicks, and requests for traffic data and parameters. Implementers receive events in
 * whatever order the map produces them.
 */
package app.trafficmap;

import com.sysazo.local.bike.data.trafficmap.TrafficMapSelectedInfoType;
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapIcSapa;
import com.sysazo.local.bike.data.trafficmap.param.TrafficMapParameter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TrafficMapEventListener {
    /**
     * The link id list is annotated as never null.
     */
    void requestTrafficInfo(@NotNull List<String> linkIds);

    /**
     * May return null, so callers must handle a missing parameter list.
     */
    @Nullable
    List<TrafficMapParameter> getParameterList(@NotNull String parameter);

    void onTap();

    void onStartManualScroll();

    /**
     * The tapped rest-area item may be null.
     */
    void onClickSapaIcon(@Nullable TrafficMapIcSapa sapa);

    void onSingleTapWithMapInfoTypes(@NotNull List<? extends TrafficMapSelectedInfoType> listenerTypes);

    void onClickTrafficLine(@NotNull List<String> linkIds);

    void startMoveMap();

    void endMoveMap();

    void onClickMoveToButton(@NotNull String scale);
}
