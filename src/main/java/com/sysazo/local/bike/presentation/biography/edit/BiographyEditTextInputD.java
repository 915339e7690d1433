/*
 * Binds a caller-supplied onChange callback, fixed at construction, to a text handler: each call
 * casts its argument to String and returns what
 * BiographyEditScreenKt$BiographyEditScreenContent$2.onFourthTextChange produces from that text
 * and the callback.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function1;

public final class BiographyEditTextInputD implements Function1 {

    public final Function1 onChange;

    public BiographyEditTextInputD(Function1 onChange) {
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String text = (String) obj;
        Function1 function1 = this.onChange;
        return BiographyEditScreenKt$BiographyEditScreenContent$2.onFourthTextChange(text, function1);
    }
}
