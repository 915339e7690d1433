/*
 * Holds three composable lambdas for the bike list edit screen: an add-button icon, and two calls
 * to BikeListEditScreen with fixed BikeListEditUiState values. The icon takes its size from
 * AddButtonIconSize and its tint from PrimaryTextColor. The two screen calls differ only in
 * bikelist, so the screen can be drawn both with entries and with no entries.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditItem
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditUiState

/**
 * The lambdas are internal vars, so code in the module can replace them, and each read returns
 * whichever lambda is stored at that time. In lambda2, the two items differ in both mainFlag (1
 * and 0) and isSelected (false and true), so one render shows both values of each.
 */
internal object ComposableSingletonsBikeListEditScreenKt {
    // 追加ボタンのアイコン
    internal var lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_add_button),
            contentDescription = null,
            modifier = Modifier.size(AddButtonIconSize),
            tint = PrimaryTextColor,
        )
    }

    // サンプルデータ2件
    internal var lambda2: @Composable () -> Unit = { ->
        BikeListEditScreen(
            uiState = BikeListEditUiState(
                bikelist = listOf(
                    BikeListEditItem(
                        bike = GarageEntity(
                            carId = 1,
                            carName = "Navi600",
                            modelName = "Sysazo Navi 600",
                            mainFlag = 1,
                            engineSize = "400",
                        ),
                        isSelected = false,
                    ),
                    BikeListEditItem(
                        bike = GarageEntity(
                            carId = 2,
                            carName = "Speedster 3000",
                            modelName = "Speedster 3000 Model X",
                            mainFlag = 0,
                            engineSize = "1000",
                        ),
                        isSelected = true,
                    ),
                ),
            ),
        )
    }

    // リストが空
    internal var lambda3: @Composable () -> Unit = {
        BikeListEditScreen(
            uiState = BikeListEditUiState(
                bikelist = emptyList(),
            ),
        )
    }
}
