package com.sysazo.components.map3.render.manager.lannono

import com.sysazo.components.map3.options.access.loader.common.value.lannono.NTLannoNoMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoSection

/**
 * 生成タスク.
 */
internal data class NTLannoNoCreateTask(
    /** タスクのタイプ. */
    val taskType: NTLannoNoCreateTaskType,
    /** リクエストID. */
    val requestId: Long,
    /** [NTLannoNoMainInfo]. */
    val mainInfo: NTLannoNoMainInfo
) {
    /**
     * 生成タスクのタイプ.
     */
    sealed class NTLannoNoCreateTaskType {
        /** 選択. */
        data class Selection(val sections: Set<NTLannoNoSection>) : NTLannoNoCreateTaskType()

        /** 路線図. */
        object Shape : NTLannoNoCreateTaskType()

        /** 運行情報. */
        data class TrafficInfo(val trafficInformationList: List<NTLannoNoInformationSettings>) : NTLannoNoCreateTaskType()
    }
}
