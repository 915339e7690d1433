/*
 * Binds the my page screen, made of a menu list and an included toolbar. On a full refresh the
 * toolbar title is set from a string resource. On a full refresh or a new view model, the list
 * gets the view model's adapter and the toolbar gets the same view model. The toolbar is a child
 * binding, so invalidation, pending checks and its own pass follow this binding's.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.mypage.MyPageViewModel;

/**
 * my_page_fragment: the menu list (slot 1), which shows the view model's adapter, and the toolbar the root
 * includes (slot 2), which gets the view model. Bits: 0b01 view model, 0b10 full refresh.
 */
public final class MyPageFragmentBindingImpl extends MyPageBinding {

    /**
     * One include: the root (index 0) holds the toolbar layout at slot 2, and the size 3 covers
     * the root, the list and the toolbar.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);

    static {
        includedLayouts.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    }

    public long dirtyFlags = -1L;

    /**
     * The list and the toolbar binding are passed in ready-made, and the first pass waits for a
     * setter or invalidateAll.
     */
    public MyPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView menuList,
            ToolbarBinding headerLayout) {
        super(bindingComponent, root, menuList, headerLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10L;
        }
        if (headerLayout != null) {
            // A full refresh here also forces a full refresh of the toolbar.
            headerLayout.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the toolbar has unapplied changes, even when this binding's flags are
        // clear.
        return headerLayout != null && headerLayout.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0b10L) != 0) {
            // Only the full-refresh bit sets the title, since it comes from a fixed resource and
            // does not depend on the view model.
            ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.other_top_my_page, headerLayout);
        }
        // For example, setViewModel alone gives flags 0b01: this block runs and the previous one
        // does not, so the adapter and the toolbar's view model change while the title stays.
        if ((flags & 0b11L) != 0) {
            // A null view model gives the list a null adapter.
            menuList.setAdapter(viewModel != null ? viewModel.getAdapter() : null);
            headerLayout.setViewModel(viewModel);
        }
        if (headerLayout != null) {
            // Runs the toolbar's pending bindings in the same pass, so its new view model shows at
            // once.
            executeBindingsOn(headerLayout);
        }
    }

    @Override
    public final void setViewModel(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b01L;
        }
        requestRebind();
    }
}
