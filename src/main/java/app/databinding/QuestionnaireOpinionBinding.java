package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.questionnaire.page.opinion.QuestionnaireOpinionViewModel;

import j5.f_2;
import j5.s_2;

/**
 * Holds two text views and the view model. Subclasses implement setViewModel.
 */
public abstract class QuestionnaireOpinionBinding extends s_2 {

	public final TextView firstView;

	public final TextView secondView;

	public QuestionnaireOpinionViewModel viewModel;

	public QuestionnaireOpinionBinding(f_2 dataBindingComponent, View view, TextView textView, TextView textView2) {
		super(view, 3, dataBindingComponent);
		this.firstView = textView;
		this.secondView = textView2;
	}

	public abstract void setViewModel(QuestionnaireOpinionViewModel viewModel);
}
