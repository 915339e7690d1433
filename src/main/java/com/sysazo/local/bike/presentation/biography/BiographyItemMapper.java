/*
 * Stateless Kotlin Function1 that casts each argument to BiographyTimelineItem and returns the
 * result of BiographyScreenKt.biographyIdOrEmpty for it.
 */
package com.sysazo.local.bike.presentation.biography;

import com.sysazo.local.bike.data.biography.BiographyTimelineItem;

import kotlin.jvm.functions.Function1;

public final class BiographyItemMapper implements Function1 {
    public BiographyItemMapper() { }


    @Override
    public final Object invoke(final Object it) { return BiographyScreenKt.biographyIdOrEmpty((BiographyTimelineItem) it); }
}
