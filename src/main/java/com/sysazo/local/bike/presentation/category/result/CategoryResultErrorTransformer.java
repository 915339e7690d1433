/*
 * A Function1 whose id picks both the view model type and the input type. Id 0 sends a Throwable
 * to the parking search error handler of a CategoryResultViewModel. Any other id sends an
 * OpinionResponse to the opinion success handler of a QuestionnaireOpinionViewModel. The handler's
 * return value is passed back unchanged.
 */
package com.sysazo.local.bike.presentation.category.result;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.data.opinion.OpinionResponse;
import com.sysazo.local.bike.presentation.questionnaire.page.opinion.QuestionnaireOpinionViewModel;

import kotlin.jvm.functions.Function1;

public final class CategoryResultErrorTransformer implements Function1 {
    public final int id;
    public final ViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return CategoryResultViewModel.onSearchParkingError((CategoryResultViewModel) this.viewModel, (Throwable) obj);
            default:
                return QuestionnaireOpinionViewModel.onSendOpinionSuccess((QuestionnaireOpinionViewModel) this.viewModel, (OpinionResponse) obj);
        }
    }

    /**
     * The view model comes first and the id second.
     */
    public CategoryResultErrorTransformer(ViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }
}
