package app.map.listener;

import com.sysazo.components.map3.render.layer.marker.Marker;

import org.jetbrains.annotations.NotNull;

/**
 * マーカー選択のリスナ。
 */
public interface MarkerClickListener {

    /**
     * マーカーが選択されたことを通知する。
     *
     * @param marker 選択されたマーカー
     */
    void onMarkerClick(@NotNull final Marker marker);
}
