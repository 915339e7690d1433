/*
 * Wraps a DateTimePickerBindingBase as an RxJava Function, so each apply call hands the wrapped
 * binding and the incoming item to ShowMapViewModel.applyMapResultFunction and returns its result.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import io.reactivex.functions.Function;

public final class ElnoRixStateMapper implements Function {
    public final DateTimePickerBindingBase target;

    public ElnoRixStateMapper(DateTimePickerBindingBase dateTimePickerBindingBase) {
        this.target = dateTimePickerBindingBase;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return ShowMapViewModel.applyMapResultFunction(this.target, obj);
    }
}
