/*
 * Declares the abstract binding base for a questionnaire cheering page, with title and body text
 * views and a view model field; a subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.questionnaire.page.cheeringreview.QuestionnaireCheeringViewModel;

public abstract class QuestionnaireCheeringBinding extends androidx.databinding.ViewDataBinding {
    public final TextView bodyText;
    public final TextView titleText;
    public QuestionnaireCheeringViewModel viewModel;

    public QuestionnaireCheeringBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final TextView titleText, final TextView bodyText) {
        // No observable slots are reserved here, so the base tracks no observable values itself.
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public abstract void setViewModel(final QuestionnaireCheeringViewModel viewModel);
}
