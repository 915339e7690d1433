package app.map.listener;

import com.sysazo.components.map3.render.layer.marker.Marker;

import org.jetbrains.annotations.NotNull;

/**
 * コールアウト選択用のリスナ。
 */
public interface CalloutClickListener {

    /**
     * コールアウトが選択されたことの通知。
     *
     * @param marker コールアウトを保持したマーカー情報
     */
    void onCalloutClick(@NotNull final Marker marker);
}
