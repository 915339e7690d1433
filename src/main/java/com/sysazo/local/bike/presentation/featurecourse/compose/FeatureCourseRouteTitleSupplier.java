/*
 * Captures a callback and a text so that a later no-argument invoke can hand both to a static
 * helper and return that helper's result.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeatureCourseRouteTitleSupplier implements Function0 {
    public final Function1 callback;
    public final String text;

    public FeatureCourseRouteTitleSupplier(Function1 function1, String str) {
        this.callback = function1;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // The helper takes the text first and the callback second, which is the reverse of the
        // constructor order.
        return FeatureCourseDetailScreenKt.invokeWithText(this.text, this.callback);
    }
}
