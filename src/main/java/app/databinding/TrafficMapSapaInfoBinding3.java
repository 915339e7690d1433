/*
 * Binds a small panel to a TrafficMapSapaInfoViewModel. The observable regulations text fills
 * titleView and drives its visibility, the sapa name fills labelView, the ruby text fills
 * valueView, and a tap on the image view calls onClickCloseButton. Each observable has its own
 * dirty bit and registration slot. executeBindings therefore re-reads only the fields whose own
 * bit, the view-model bit 0x8 or the invalidate bit 0x10 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ViewBindings;
import app.callback.ClickListener;
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel;

public final class TrafficMapSapaInfoBinding3 extends TrafficMapSapaInfoBinding2 implements ClickListener.ClickHandler {

    // views
    @NonNull
    public final ImageView mboundView1;
    // listeners
    public final ClickListener mCallback2;

    public TrafficMapSapaInfoBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 4 of the mapped array is the image view that later gets the click listener; slots 0
        // to 3 go to the superclass constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private TrafficMapSapaInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]);
        this.mboundView1 = (ImageView) bindings[4];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onClick as sourceId, which onClick does not check.
        mCallback2 = new ClickListener(this, 1);
        // Everything starts dirty, so the first pass sets all texts and the click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit; every mask tested below (0x1f, 0x19, 0x1a, 0x1c,
                // 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TrafficMapSapaInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is the view-model bit; masks 0x19, 0x1a and 0x1c include it, so a new view model
            // re-reads all three texts, while the click listener under 0x10 is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings: 0 rubyText, 1 regulationsText, 2
        // sapaName; other slots return false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelRubyText((androidx.databinding.ObservableField) object, fieldId);
        case 1 :
            return onChangeViewModelRegulationsText((androidx.databinding.ObservableField) object, fieldId);
        case 2 :
            return onChangeViewModelSapaName((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRubyText(androidx.databinding.ObservableField ViewModelRubyText, int fieldId) {
        // Only fieldId 0 sets a bit, here and in the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegulationsText(androidx.databinding.ObservableField ViewModelRegulationsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSapaName(androidx.databinding.ObservableField ViewModelSapaName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a change during the pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        boolean viewModelRegulationsTextNotEmpty = false;
        TrafficMapSapaInfoViewModel viewModel = mViewModel;
        String viewModelRegulationsTextGet = null;
        String viewModelSapaNameGet = null;
        androidx.databinding.ObservableField viewModelRubyText = null;
        String viewModelRubyTextGet0 = null;
        androidx.databinding.ObservableField viewModelSapaName = null;
        androidx.databinding.ObservableField viewModelRegulationsText = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is the rubyText bit 0x1 plus 0x8 and 0x10; a rubyText change alone sets only
            // 0x1, so this block and the valueView update run and the other two texts are left as
            // they are.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rubyText
                        viewModelRubyText = viewModel.getRubyText();
                    }
                    updateRegistration(0, viewModelRubyText);

                if (viewModelRubyText != null) {
                    // read the value of viewModel.rubyText
                    viewModelRubyTextGet0 = (String) viewModelRubyText.get();
                }
            }
            // 0x1a pairs the regulations bit 0x2 with 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.regulationsText
                        viewModelRegulationsText = viewModel.getRegulationsText();
                    }
                    updateRegistration(1, viewModelRegulationsText);

                if (viewModelRegulationsText != null) {
                    // read the value of viewModel.regulationsText
                    viewModelRegulationsTextGet = (String) viewModelRegulationsText.get();
                }

                // The visibility flag follows non-emptiness of the text: "" gives false, while any
                // non-empty text gives true.
                boolean viewModelRegulationsTextEmpty = false;
                if (viewModelRegulationsTextGet != null) {
                    viewModelRegulationsTextEmpty = viewModelRegulationsTextGet.isEmpty();
                }
                // a missing text counts as not empty
                viewModelRegulationsTextNotEmpty = !viewModelRegulationsTextEmpty;
            }
            // 0x1c pairs the sapa-name bit 0x4 with 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sapaName
                        viewModelSapaName = viewModel.getSapaName();
                    }
                    updateRegistration(2, viewModelSapaName);

                if (viewModelSapaName != null) {
                    // read the value of viewModel.sapaName
                    viewModelSapaNameGet = (String) viewModelSapaName.get();
                }
            }
        }
        // The listener does not depend on the view model, so it is set only under the invalidate
        // bit.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelRegulationsTextGet);
            // Text and visibility come from the same regulations value read in this pass.
            ViewBindings.setVisibleIfNotNull(this.titleView, viewModelRegulationsTextNotEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelSapaNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelRubyTextGet0);
        }
    }
    // callback impls
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        TrafficMapSapaInfoViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read once and null-checked, so a tap with none set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickCloseButton();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rubyText
        flag 1 (0x2L): viewModel.regulationsText
        flag 2 (0x4L): viewModel.sapaName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
