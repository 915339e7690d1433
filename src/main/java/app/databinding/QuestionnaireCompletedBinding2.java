/*
 * Binds a questionnaire-completed screen to its QuestionnaireCompletedViewModel, with one
 * clickable title view whose tap calls the view model's onClickClose. mapBindings fills four
 * slots: the root at 0, the title TextView at 1 (handed to the base constructor), and two views
 * found by resource id at 2 and 3. The only binding work happens on the full-invalidate bit 0x2,
 * which attaches the listener and sets the ripple background. Setting the view model raises bit
 * 0x1, which schedules a pass that changes nothing, because onClick reads mViewModel only at tap
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickListener;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.questionnaire.page.completed.QuestionnaireCompletedViewModel;

public final class QuestionnaireCompletedBinding2 extends QuestionnaireCompletedBinding implements
        ClickListener.ClickHandler {

    /**
     * Maps view ids to binding slots so mapBindings can place untagged views by id. Slots 2 and 3
     * are filled this way but not kept as fields here.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.questionnaire_complete_title, 2);
        sViewsWithIds.put(R.id.questionnaire_complete_image, 3);
    }

    // click listeners
    @NonNull
    public final ClickListener mCallback22;

    public QuestionnaireCompletedBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private QuestionnaireCompletedBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView from slot 1 is handed to the base constructor as the title view.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new ClickListener(this, 1);
        // Must follow listener creation, since the first pass attaches mCallback22.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards any pending 0x1, which loses nothing because
                // executeBindings has no work for 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 317 is the view-model variable id. Any other id returns false, and a value of another
        // type fails the cast.
        if (317 == variableId) {
            setViewModel((com.sysazo.local.bike.presentation.questionnaire.page.completed.QuestionnaireCompletedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.sysazo.local.bike.presentation.questionnaire.page.completed.QuestionnaireCompletedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 only schedules a rebind, and executeBindings does nothing for it alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so nothing observable can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the constructor's first pass and after each invalidateAll only.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleView.setOnClickListener(mCallback22);
            // The ripple takes the theme's colorPrimary from the root context, the white guideline
            // color resource and the register-button radius dimension, and they are resolved again
            // on every full invalidate.
            app.ui.binding.ViewBindings.setRippleBackground(this.titleView, app.util8.ContextUtilsKt.getThemeColor(this.getRoot().getContext(), R.attr.colorPrimary), getColorFromResource(titleView, R.color.guideline_contents_color_white), this.titleView.getResources().getDimension(R.dimen.beginner_register_register_button_radius));
        }
    }
    // callback impls
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        QuestionnaireCompletedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before a view model is set, or after it is cleared, does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickClose();
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
