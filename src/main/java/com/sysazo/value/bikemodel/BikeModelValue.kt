/*
 * Holds one chosen bike model with its engine size, maker and category codes and labels, bound to
 * JSON keys by Gson, with modelRuby read from the modelKana key. Callers can copy it with clone or
 * split out new EngineSizeValue and BikeMakerValue objects from its fields. The companion's tags
 * mark the "other" choices in option lists, and the engine size tag is turned into
 * EngineDisplacement.NONE instead of being looked up.
 */
package com.sysazo.value.bikemodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import com.sysazo.local.bike.data.garage.EngineDisplacement

/**
 * BikeModelValueクラス
 *
 *
 * バイク情報
 *
 */
data class BikeModelValue @JvmOverloads constructor(
        /** 排気量 */
        @SerializedName("engineSize")
        var engineSize: String? = null,
        /** 排気量ラベル */
        @SerializedName("engineSizeName")
        var engineSizeName: String? = null,
        /** メーカーコード */
        @SerializedName("makerId")
        var makerId: String? = null,
        /** メーカー名  */
        @SerializedName("makerName")
        var makerName: String? = null,
        /** オーダーコード  */
        @SerializedName("modelCategory")
        var modelCategory: String? = null,
        /** オーダー名 */
        @SerializedName("modelCategoryName")
        var modelCategoryName: String? = null,
        /** モデルコード  */
        @SerializedName("modelId")
        var modelId: Int = 0,
        /** モデルのふりがな  */
        @SerializedName("modelKana")
        var modelRuby: String? = null,
        /** モデル名  */
        @SerializedName("modelName")
        var modelName: String? = null) : Serializable, Cloneable {

    override fun clone(): BikeModelValue {
        try {
            // super.clone copies fields shallowly, and since each field is a String, an Int or
            // null, the copy can be edited without touching the original.
            return super.clone() as BikeModelValue
        } catch (e: CloneNotSupportedException) {
            // ここに来ることはない
        }

        return BikeModelValue()
    }

    /**
     * 排気量設定種別を取得する.
     *
     * @return 設定種別
     */
    fun getEngineDisplacement(): EngineDisplacement {
        // Checked first so that the "other" engine size tag never reaches fromEngineSize.
        if (engineSize == TAG_OTHER_ENGINE_SIZE) {
            return EngineDisplacement.NONE
        }
        return try {
            // A null engineSize throws here through !!; that and any exception from fromEngineSize
            // are caught below and yield NONE.
            EngineDisplacement.fromEngineSize(engineSize!!)
        } catch (e: Exception) {
            EngineDisplacement.NONE
        }
    }

    /**
     * 排気量情報を取得する.
     *
     * @return セットされた排気量情報
     */
    fun getEngineSizeValue(): EngineSizeValue {
        return EngineSizeValue(engineSize, engineSizeName)
    }

    /**
     * メーカー情報を取得する.
     *
     * @return セットされたメーカー情報
     */
    fun getMakerValue(): BikeMakerValue {
        return BikeMakerValue(makerId, makerName)
    }

    companion object {

        /** 選択肢生成に利用するタグ　その他  */
        const val TAG_OTHER_MAKER = "other"
        /** 選択肢生成に利用するタグ　その他車種  */
        const val TAG_OTHER_MODEL = 10000
        /** 選択肢生成に利用するタグ　その他排気量  */
        const val TAG_OTHER_ENGINE_SIZE = "9999"
    }
}
