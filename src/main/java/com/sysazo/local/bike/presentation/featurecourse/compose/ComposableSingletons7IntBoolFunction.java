/*
 * Forwards a Function2 call to a static handler, casting the first argument to Integer and the
 * second to Boolean, and returns its result.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons7IntBoolFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$FeatureCourseDetailScreenKt$7.ignoreIntBooleanAction((Integer) obj, (Boolean) obj2);
    }
}
