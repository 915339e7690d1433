/*
 * Binds a questionnaire page in which two text views act as yes and no buttons. A full rebind
 * attaches the click listeners and a ripple background to both. Clicks come back through onClick
 * and are forwarded to the view model as true or false. The view model is never read while
 * binding, only when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.questionnaire.page.cheeringreview.QuestionnaireCheeringViewModel;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;
import app.util8.ContextUtilsKt;

public final class QuestionnaireCheeringBinding2 extends QuestionnaireCheeringBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids let mapBindings place id-only views at indexes 3 to 11 of the twelve-entry
        // array; the constructor itself reads only indexes 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_title_ic, 3);
        sViewsWithIds.put(R.id.review_title_text, 4);
        sViewsWithIds.put(R.id.review_sub_message, 5);
        sViewsWithIds.put(R.id.review_values, 6);
        sViewsWithIds.put(R.id.review_value1, 7);
        sViewsWithIds.put(R.id.review_value2, 8);
        sViewsWithIds.put(R.id.review_value3, 9);
        sViewsWithIds.put(R.id.review_value4, 10);
        sViewsWithIds.put(R.id.review_value5, 11);
    }

    // views
    public final ClickListener yesClickListener;
    public final ClickListener noClickListener;

    public long dirtyFlags;

    public QuestionnaireCheeringBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private QuestionnaireCheeringBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (TextView) bindings[2],
            (TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.bodyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.yesClickListener = new ClickListener(this, 2);
        this.noClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so listeners and backgrounds are applied
            // only after invalidateAll, including the call the constructor makes.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(QuestionnaireCheeringViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings; a new view model takes effect on the
            // next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.bodyText.setOnClickListener(yesClickListener);
            // Both buttons get the same ripple: the theme's colorPrimary, a white base colour and
            // one shared corner radius, read from the root's context and the view's resources.
            ViewBindings.setRippleBackground(this.bodyText, ContextUtilsKt.getThemeColor(getRoot().getContext(), R.attr.colorPrimary), androidx.databinding.ViewDataBinding.getColorFromResource(this.bodyText, R.color.guideline_contents_color_white), this.bodyText.getResources().getDimension(R.dimen.beginner_register_register_button_radius));
            this.titleText.setOnClickListener(noClickListener);
            ViewBindings.setRippleBackground(this.titleText, ContextUtilsKt.getThemeColor(getRoot().getContext(), R.attr.colorPrimary), androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, R.color.guideline_contents_color_white), this.titleText.getResources().getDimension(R.dimen.beginner_register_register_button_radius));
        }
    }
    @Override
    public final void onClick(android.view.View view, int id) {
        switch (id) {
        case 1: {
            // With no view model set, the click is ignored.
            com.sysazo.local.bike.presentation.questionnaire.page.cheeringreview.QuestionnaireCheeringViewModel viewModel = this.viewModel;
            com.sysazo.local.bike.presentation.questionnaire.page.cheeringreview.QuestionnaireCheeringViewModel viewModel_ = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel_.onClickButton(false);
            }
            break;
        }
        case 2: {
            com.sysazo.local.bike.presentation.questionnaire.page.cheeringreview.QuestionnaireCheeringViewModel viewModel = this.viewModel;
            com.sysazo.local.bike.presentation.questionnaire.page.cheeringreview.QuestionnaireCheeringViewModel viewModel_ = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel_.onClickButton(true);
            }
            break;
        }
        }
    }
}
