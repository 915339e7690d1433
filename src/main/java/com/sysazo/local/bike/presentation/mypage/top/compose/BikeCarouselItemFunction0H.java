/*
 * Stores an index, a list and a one-argument function, and each invoke() forwards them to
 * MyPageTopScreenKt$BikeCarousel$3$1.invoke$lambda$3.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BikeCarouselItemFunction0H implements Function0 {
    public final Function1 selector;
    public final List bikes;
    public final int index;

    public BikeCarouselItemFunction0H(Function1 function1, List list, int i) {
        this.selector = function1;
        this.bikes = list;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
                // The order index, list, function is the reverse of the constructor's, and the
                // result of the static body is returned without change.
                return MyPageTopScreenKt$BikeCarousel$3$1.invoke$lambda$3(this.index, this.bikes, this.selector);
    }
}
