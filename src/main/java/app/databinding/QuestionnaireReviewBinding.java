package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.questionnaire.page.review.QuestionnaireReviewViewModel;

/**
 * Holder for the questionnaire review page (fragment_page_questionnaire_review): the cancel and
 * send buttons, the message, and the five rating stars. The subclass implements setViewModel and
 * registers two observed fields, the loading flag and the feedback rate.
 */
public abstract class QuestionnaireReviewBinding extends androidx.databinding.ViewDataBinding {
    public final TextView cancelButton;
    public final TextView messageText;
    public final ImageView rate1Image;
    public final ImageView rate2Image;
    public final ImageView rate3Image;
    public final ImageView rate4Image;
    public final ImageView rate5Image;
    public final TextView sendButton;
    public QuestionnaireReviewViewModel viewModel;

    public QuestionnaireReviewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
                                      final TextView cancelButton, final TextView messageText,
                                      final ImageView rate1Image, final ImageView rate2Image,
                                      final ImageView rate3Image, final ImageView rate4Image,
                                      final ImageView rate5Image, final TextView sendButton) {
        super(bindingComponent, view, 2);
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.rate1Image = rate1Image;
        this.rate2Image = rate2Image;
        this.rate3Image = rate3Image;
        this.rate4Image = rate4Image;
        this.rate5Image = rate5Image;
        this.sendButton = sendButton;
    }

    public abstract void setViewModel(final QuestionnaireReviewViewModel viewModel);
}
