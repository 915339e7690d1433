/*
 * Lays out a spot's detail: a scrolling section with a via-marker icon, the title, an optional
 * picture and optional detail text, followed by a right-aligned row of up to three text buttons.
 * The buttons are shown according to the caller's flags hasPhone, hasSite and isCheckable, not the
 * spot's own fields. The call and route-toggle buttons run their callback and then onDismiss,
 * while the site button leaves the content open. The toggle button's label comes from
 * FeatureCourseSpotAddRemoveLabel.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.featurecourse.FeatureCourseSpot

/**
 * hasPhone must be true only when spot.phone is non-null, because the call button's requireNotNull
 * throws IllegalArgumentException on a null phone.
 */
class FeatureCourseSpotDetailContent(
    private val spot: FeatureCourseSpot,
    private val hasPhone: Boolean,
    private val onPhoneClick: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val hasSite: Boolean,
    private val onSiteClick: (String?) -> Unit,
    private val isCheckable: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val isChecked: Boolean,
){
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this inner column scrolls, and the button row sits after it in the outer column
            // rather than inside the scrolling area.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(SpacingLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The marker is decorative, so it has no content description.
                    Image(
                        painter = painterResource(id = R.drawable.map_marker_route_spot_via),
                        contentDescription = null,
                        modifier = Modifier.size(ViaMarkerIconSize),
                    )
                    Spacer(modifier = Modifier.width(SpacingMedium))
                    Text(
                        text = spot.title.orEmpty(),
                        color = SpotDialogTextColor,
                        fontSize = TextSizeXLarge,
                    )
                }

                // The picture is drawn only for a non-null URL that is not blank, so a URL of
                // spaces is skipped, and it is cropped to fill the fixed height.
                spot.imageUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = spot.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = SpacingLarge)
                            .height(SpotPictureHeight),
                        contentScale = ContentScale.Crop,
                    )
                }

                // Detail text follows the same rule, so a null or blank value adds no text and no
                // top padding.
                spot.detail?.takeIf { it.isNotBlank() }?.let { detail ->
                    Text(
                        text = detail,
                        modifier = Modifier.padding(top = SpacingLarge),
                        color = SpotDialogTextColor,
                        fontSize = TextSizeMedium,
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SpacingSmall),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                if (hasPhone) {
                    TextButton(
                        onClick = {
                            onPhoneClick(requireNotNull(spot.phone))
                            onDismiss()
                        },
                        content = {
                            Text(
                                text = stringResource(id = R.string.call_details),
                            )
                        }
                    )
                }
                if (hasSite) {
                    TextButton(
                        onClick = {
                            onSiteClick(spot.siteUrl)
                        },
                        content = {
                            Text(
                                text = stringResource(id = R.string.open_details),
                            )
                        }
                    )
                }
                if (isCheckable) {
                    TextButton(
                        onClick = {
                            onCheckedChange(!isChecked)
                            onDismiss()
                        },
                        content = {
                            FeatureCourseSpotAddRemoveLabel(isChecked = isChecked).run {
                                // this@TextButton is the RowScope receiver of the content lambda,
                                // and run makes the label instance the receiver so that its
                                // RowScope member invoke can be called.
                                this@TextButton.invoke()
                            }
                        }
                    )
                }
            }
        }
    }
}
