package com.sysazo.components.map3.render.manager.annotationpoi

import com.sysazo.components.common.location.NTGeoLocation

/**
 * アノテーションPOIとして表示をするデータを保持するクラス
 */
data class NTAnnotationPOIData(

        /** ProviderID  */
        val providerId: String,

        /** SpotID  */
        val spotId: String,

        /** スポット名  */
        val spotName: String,

        /** 座標  */
        val location: NTGeoLocation,

        /** CROSSPOINTID  */
        val crossPointId: String)
