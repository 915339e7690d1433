package com.sysazo.value.spotdetail

/** 吹き出しの表示方向。 */
enum class SpotSideType(val param: String) {

    /** 右。 */
    RIGHT("right"),

    /** 左。 */
    LEFT("left"),

    /** 未定義。 */
    NONE("");

    companion object {

        /**
         * 吹き出しの表示方向を取得する。
         *
         * @param param [SpotSideType]に紐づけたパラメータ
         * @return 吹き出しの表示方向
         */
        @JvmStatic
        fun from(param: String): SpotSideType {
            // Any unmatched param, including a different letter case, falls back to NONE, as does
            // "".
            return values().firstOrNull { param == it.param } ?: NONE
        }
    }
}
