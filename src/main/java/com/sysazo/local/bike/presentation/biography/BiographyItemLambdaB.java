/*
 * Stateless Kotlin Function1 that casts its argument to BiographyTimelineItem and returns
 * ComposableSingletons$BiographyScreenKt$7.noOpTimelineItemUnit of it.
 */
package com.sysazo.local.bike.presentation.biography;

import com.sysazo.local.bike.data.biography.BiographyTimelineItem;

import kotlin.jvm.functions.Function1;

public final class BiographyItemLambdaB implements Function1 {
    public BiographyItemLambdaB() { }


    @Override
    public final Object invoke(final Object it) { return ComposableSingletons$BiographyScreenKt$7.noOpTimelineItemUnit((BiographyTimelineItem) it); }
}
