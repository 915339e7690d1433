/*
 * Wraps an already inflated activity_introduction view. bind looks up the two views by id and
 * keeps them as final fields. The view model is only stored and read back. With no observed fields
 * and an empty executeBindings, a rebind request does no work.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.bike.intro.IntroductionViewModel;

import com.sysazo.local.bike.R;

/**
 * Binding of activity_introduction: the content column and the introduction's navigation host.
 * The view model variable is held for the layout; no view reads it, so setting it binds nothing.
 */
public class ActivityIntroductionBinding extends ViewDataBinding {

    public final LinearLayout introduction;
    public final FragmentContainerView introductionNavHostFragment;
    protected IntroductionViewModel mViewModel;

    protected ActivityIntroductionBinding(View root, LinearLayout introduction,
            FragmentContainerView introductionNavHostFragment) {
        // Zero local fields means no observable is registered, so onFieldChange has nothing to
        // react to and no field id ever reaches it.
        super((androidx.databinding.DataBindingComponent) null, root, 0);
        this.introduction = introduction;
        this.introductionNavHostFragment = introductionNavHostFragment;
    }

    public static ActivityIntroductionBinding bind(View view) {
        // findViewById answers null for an id the view lacks, and bind passes that null unchecked
        // into the final field.
        return new ActivityIntroductionBinding(view,
                view.findViewById(R.id.activity_introduction_content),
                view.findViewById(R.id.introduction_nav_host_fragment));
    }

    public IntroductionViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(IntroductionViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
