/*
 * Abstract binding for two text views bound to a QuestionnaireOpinionViewModel. The 3 given to the
 * superclass lets the generated subclass register up to three observables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.questionnaire.page.opinion.QuestionnaireOpinionViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionnaireOpinionBinding extends ViewDataBinding {

	public final TextView firstView;

	public final TextView secondView;

	public QuestionnaireOpinionViewModel viewModel;

	public QuestionnaireOpinionBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2) {
		super(dataBindingComponent, view, 3);
		this.firstView = textView;
		this.secondView = textView2;
	}

	public abstract void setViewModel(QuestionnaireOpinionViewModel viewModel);
}
