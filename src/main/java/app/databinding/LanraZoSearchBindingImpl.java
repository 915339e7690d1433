/*
 * Binds a LanraZoSearchViewModel to a search screen made of a LanraZoSearchFenmeTiaBoxView, a
 * result RecyclerView and an empty-state text. The view model's item list LiveData is observed as
 * local field 0. setViewModel and list updates set dirty bits and schedule executeBindings.
 * executeBindings hands the current list to a binding adapter for the RecyclerView and shows the
 * empty text when the list has no items.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.presentation.lanrazo.search.LanraZoSearchBindingAdapterExtKt;
import com.sysazo.local.bike.presentation.lanrazo.search.LanraZoSearchViewModel;
import com.sysazo.local.bike.presentation.lanrazo.search.compose.LanraZoSearchFenmeTiaBoxView;
import com.sysazo.local.bike.presentation.lanrazo.search.compose.LanraZoSearchFenmeTiaBoxViewKt;
import com.sysazo.local.bike.presentation.lanrazo.search.model.LanraZoSearchItemModel;

import java.util.List;

public final class LanraZoSearchBindingImpl extends LanraZoSearchBinding {

    // bit 0: item list changed, bit 1: view model changed, bit 2: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Kept in this class because the superclass receives only the RecyclerView; it comes from slot
     * 1 of the mapped views.
     */
    public final LanraZoSearchFenmeTiaBoxView fenmeTiaBox;
    public final TextView emptyText;

    public LanraZoSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root LinearLayout, the box view, the result list and the empty text;
        // there are no includes and no id-only views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LanraZoSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.fenmeTiaBox = (LanraZoSearchFenmeTiaBoxView) bindings[1];
        this.fenmeTiaBox.setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 alone is enough, because both masks in executeBindings, 0x7 and 0x6,
            // include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the item list LiveData registered in executeBindings.
                return onChangeViewModelLanraZoSearchItemList((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLanraZoSearchItemList(androidx.lifecycle.LiveData ViewModelLanraZoSearchItemList, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(LanraZoSearchViewModel viewModel) {
        // The view model is stored before bit 1 is set, so the scheduled pass reads the new one.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock keeps updates that arrive mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanraZoSearchViewModel viewModel = this.viewModel;
        // 0x7 means that any change, including a list update alone, recomputes the list and the
        // empty flag.
        long changedFlags = dirtyFlags & 0x7L;
        List<LanraZoSearchItemModel> viewModelLanraZoSearchItemListValue = null;
        boolean listEmpty = false;

        if (changedFlags != 0) {
            androidx.lifecycle.LiveData<List<LanraZoSearchItemModel>> viewModelLanraZoSearchItemList = null;
            if (viewModel != null) {
                viewModelLanraZoSearchItemList = viewModel.getLanraZoSearchItemList();
            }
            // Moves the LiveData observation to the current view model's list, or drops it when
            // that list is null, so updates from a replaced view model no longer arrive.
            updateLiveDataRegistration(0, viewModelLanraZoSearchItemList);

            if (viewModelLanraZoSearchItemList != null) {
                viewModelLanraZoSearchItemListValue = viewModelLanraZoSearchItemList.getValue();
            }
            // A null LiveData, a null value and an empty list all count as empty: size 0 satisfies
            // 0 <= 0, which sets listEmpty and shows the text. Example: three items give 3 <= 0,
            // which is false, so the text is hidden.
            if ((viewModelLanraZoSearchItemListValue != null ? viewModelLanraZoSearchItemListValue.size() : 0) <= 0) {
                listEmpty = true;
            }
        }
        // The box view depends only on the view model, so a list update alone (flags 0x1) skips
        // this call. 0x6 covers a new view model or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            LanraZoSearchFenmeTiaBoxViewKt.setViewModel(this.fenmeTiaBox, viewModel);
        }
        if (changedFlags != 0) {
            ViewBindings.setVisible(this.emptyText, listEmpty);
            // The adapter receives the list, possibly null, together with the view model.
            LanraZoSearchBindingAdapterExtKt.setLanraZoSearchItemList(this.resultList, viewModelLanraZoSearchItemListValue, viewModel);
        }
    }
}
