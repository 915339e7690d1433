package app.map.listener;

import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData;

import org.jetbrains.annotations.Nullable;

/**
 * 規制情報受信イベント通知用リスナ。
 */
public interface DefinedRegulationListener {

    /**
     * 規制情報の受信完了時に通知される。
     * @param data 取得データ
     */
    void onRegulationReceived(@Nullable final NTDefinedRegulationData data);
}
