/*
 * Forwards a Function1 call to a static String handler, casting the argument and returning the
 * handler's result unchanged.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function1;

public final class ComposableSingletonsDetailNameFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$FeatureCourseDetailScreenKt$6.ignoreString((String) obj);
    }
}
