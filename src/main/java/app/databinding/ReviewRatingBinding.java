/*
 * Abstract data-binding base that holds title, description and count TextViews, plus five star
 * ImageViews in separate fields. It has a QuestionnaireReviewViewModel variable that the generated
 * subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.questionnaire.page.review.QuestionnaireReviewViewModel;

public abstract class ReviewRatingBinding extends ViewDataBinding {

    public QuestionnaireReviewViewModel viewModel;

    public final TextView countView;

    public final TextView descriptionView;

    public final ImageView starFive;

    public final ImageView starFour;

    public final ImageView starOne;

    public final ImageView starThree;

    public final ImageView starTwo;

    public final TextView titleView;

    /**
     * The star views are taken in alphabetical order of their names (Five, Four, One, Three, Two),
     * not in numeric order, so callers must pass them in exactly this order.
     */
    public ReviewRatingBinding(DataBindingComponent bindingComponent, View root,
            TextView countView,
            TextView descriptionView,
            ImageView starFive,
            ImageView starFour,
            ImageView starOne,
            ImageView starThree,
            ImageView starTwo,
            TextView titleView) {
        // Declares two observable local fields to ViewDataBinding.
        super(bindingComponent, root, 2);
        this.countView = countView;
        this.descriptionView = descriptionView;
        this.starFive = starFive;
        this.starFour = starFour;
        this.starOne = starOne;
        this.starThree = starThree;
        this.starTwo = starTwo;
        this.titleView = titleView;
    }

    public abstract void setViewModel(QuestionnaireReviewViewModel viewModel);
}
