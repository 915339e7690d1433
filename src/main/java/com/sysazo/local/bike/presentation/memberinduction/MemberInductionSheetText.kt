/*
 * Renders the member induction sheet's confirmation detail string as bold white text in a row,
 * plus a composable that draws nothing.
 */
package com.sysazo.local.bike.presentation.memberinduction

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.sysazo.local.bike.R

internal val MemberInductionEmptyContent: @Composable () -> Unit = {}

@Composable
fun RowScope.MemberInductionConfirmDetailText() {
    Text(
        text = stringResource(R.string.member_induction_sheet_confirm_detail),
        color = Color.White,
        fontSize = dimensionResource(R.dimen.text_size_medium).value.sp,
        fontWeight = FontWeight.Bold
    )
}
