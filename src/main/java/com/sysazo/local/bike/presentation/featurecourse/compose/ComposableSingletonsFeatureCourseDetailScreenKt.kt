/*
 * Keeps the feature course detail screen's fixed Composable lambdas as single values on one
 * object, so callers can pass the same instance every time instead of building a new lambda. Each
 * value reads only string resources or fixed arguments and captures no outside state. The first
 * two fill lazy list items, the next three are button labels, and the last two render the body and
 * the whole screen with sample arguments.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel

/** FeatureCourseDetailScreen の Composable ラムダシングルトン。 */
internal object ComposableSingletonsFeatureCourseDetailScreenKt {

    internal val lambda_1: @Composable LazyItemScope.() -> Unit = @Composable {
        FeatureCourseDetailSectionTitle(stringResource(R.string.feature_course_spot_list_title))
    }

    /**
     * Dividers are drawn 1 dp thick in the shared DividerColor.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = @Composable {
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
    }

    /**
     * Row-scoped button content: lambda_3 to lambda_5 each hold only one localized Text label.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.feature_course_retry)
        )
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.common_call),
        )
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.common_view_site),
        )
    }

    /**
     * Renders the body with previewDetail() data and the value 2 in both sets; all five callbacks
     * do nothing.
     */
    internal val lambda_6: @Composable () -> Unit = @Composable {
        FeatureCourseDetailBody(
            previewDetail(),
            setOf(2),
            setOf(2),
            {},
            {},
            {},
            { _, _ -> },
            {},
        )
    }

    /**
     * Renders the whole screen in the Error state, with every nullable argument null, false for
     * the one Boolean and every callback a no-op.
     */
    internal val lambda_7: @Composable () -> Unit = @Composable {
        FeatureCourseDetailScreen(
            FeatureCourseDetailViewModel.FeatureCourseDetailUiState.Error,
            null,
            null,
            null,
            false,
            null,
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            null,
            null,
            null,
            null,
        )
    }
}
