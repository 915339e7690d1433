/*
 * A Function1 with no state other than its id. Id 0 passes a Throwable to the view model's handler
 * that ignores set-spot errors. Any other id checks a MyFolder with
 * MyDataUseCase.isUndefinedFolder. The input must match the id, and either result is returned
 * unchanged.
 */
package com.sysazo.local.bike.presentation.category.result;

import com.sysazo.local.bike.data.my.MyFolder;
import com.sysazo.local.bike.usecase.MyDataUseCase;

import kotlin.jvm.functions.Function1;

public final class CategoryResultMapper implements Function1 {
    public final int id;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return CategoryResultViewModel.ignoreSetSpotError((Throwable) obj);
            default:
                return MyDataUseCase.isUndefinedFolder((MyFolder) obj);
        }
    }

    public CategoryResultMapper(int id) {
        this.id = id;
    }
}
