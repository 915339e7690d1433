package com.sysazo.local.bike.presentation.map.showmap;

import dx.f_2;

/**
 * Delegates apply to ShowMapViewModel.applyMapResultFunction with the bound
 * DateTimePickerBindingBase.
 */
public final class ElnoRixStateMapper implements f_2 {
    public final DateTimePickerBindingBase target;

    public ElnoRixStateMapper(DateTimePickerBindingBase dateTimePickerBindingBase) {
        this.target = dateTimePickerBindingBase;
    }

    @Override // dx.f_2
    public final Object apply(Object obj) {
        return ShowMapViewModel.applyMapResultFunction(this.target, obj);
    }
}
