/*
 * Forwards a Function1 call to another static String handler, casting the argument and returning
 * its result unchanged.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function1;

public final class ComposableSingletonsDetailStringFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$FeatureCourseDetailScreenKt$6.onTextInput((String) obj);
    }
}
