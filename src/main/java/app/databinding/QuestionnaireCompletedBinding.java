/*
 * Abstract binding for the questionnaire's completed page. It exposes the title TextView and keeps
 * a QuestionnaireCompletedViewModel behind an abstract setter, with a getter that returns the
 * stored model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.questionnaire.page.completed.QuestionnaireCompletedViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionnaireCompletedBinding extends ViewDataBinding {
  public final TextView titleView;

  public QuestionnaireCompletedViewModel mViewModel;

  public QuestionnaireCompletedBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView) {
    // No observed local fields are reserved.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setViewModel(QuestionnaireCompletedViewModel viewModel);

  public QuestionnaireCompletedViewModel getViewModel() {
    return mViewModel;
  }
}
