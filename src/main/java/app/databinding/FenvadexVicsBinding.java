package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.mapui.DefaultCopyrightViewModel;
import com.sysazo.local.bike.R;

public final class FenvadexVicsBinding extends SimpleTextBinding2 {

    public FenvadexVicsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; both branches in executeBindings test mask 0x7, so
                // any one of the three bits refreshes text and visibility together.
                mDirtyFlags = 0x4L;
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
    public void setModel(@Nullable DefaultCopyrightViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeModelCopyright((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCopyright(androidx.databinding.ObservableField ModelCopyright, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        DefaultCopyrightViewModel model = this.mModel;
        String modelCopyrightGet = null;
        androidx.databinding.ObservableField modelCopyright = null;
        int modelCopyrightEmptyVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.copyright
                    modelCopyright = model.getCopyright();
                }
                updateRegistration(0, modelCopyright);

            // The emptiness check uses the raw value before it is replaced by the formatted
            // string, so the check sees "" or null while the text view receives the formatted
            // resource text.
            if (modelCopyright != null) {
                // read the value of model.copyright
                modelCopyrightGet = (String) modelCopyright.get();
            }
            // read model.copyright.get().empty
            boolean modelCopyrightEmpty = TextUtils.isEmpty(modelCopyrightGet);
            // read String.format(@string/fenvadex_vics_format, model.copyright.get())
            modelCopyrightGet = String.format(textView.getResources().getString(R.string.fenvadex_vics_format), modelCopyrightGet);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= modelCopyrightEmpty ? 0x10L : 0x8L;
            }
            // read model.copyright.get().empty ? View.INVISIBLE : View.VISIBLE
            if (modelCopyrightEmpty) {
                // INVISIBLE rather than GONE keeps the view's space in the layout.
                modelCopyrightEmptyVisibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.textView.setVisibility(modelCopyrightEmptyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelCopyrightGet);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): model.copyright
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
