/*
 * Shows a spot's note inside a container. The model's observable LanraZo field is registered as
 * local field 0; its note fills noteView, and a flag derived from the non-null checks drives the
 * container's visibility. Bit 0x1 marks a field change, 0x2 a new model and 0x4 a full refresh,
 * and any one of them re-runs the whole pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.data.my.LanraZo;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SpotDetailNoteBinding extends SpotDetailBinding14 {

    public final LinearLayout containerLayout;
    public final TextView noteView;
    public long dirtyFlags;

    public SpotDetailNoteBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two views: the container at index 0 and the note text view at index
        // 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SpotDetailNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the LanraZo observable.
        super(root, 1, bindingComponent);
        this.dirtyFlags = -1L;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.noteView = (TextView) bindings[1];
        this.noteView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onFieldChangeModelLanraZo((ObservableField) object, fieldId);
            }
            default:
                return false;
        }
    }

    private boolean onFieldChangeModelLanraZo(ObservableField modelLanraZo, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with field id 0, so replacing the LanraZo sets bit 0x1,
            // and returning true makes the base class request a rebind.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setModel(SpotDetailViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SpotDetailViewModel model = this.model;
        ObservableField modelLanraZo = null;
        LanraZo modelLanraZoValue = null;
        boolean modelLanraZoGetNoteNonNull = false;
        String modelLanraZoGetNote = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with a null model, modelLanraZo stays null, registration 0 is dropped, and
            // the container flag and the note come out false and null.
            if (model != null) {
                modelLanraZo = model.getLanraZo();
            }

            // Called on every pass, with null too, under the same local field id that S() routes
            // to onFieldChangeModelLanraZo.
            this.updateRegistration(0, modelLanraZo);

            if (modelLanraZo != null) {
                modelLanraZoValue = (LanraZo) modelLanraZo.get();
            }

            // The note is shown only when the model, its my-spot holder, the LanraZo and the note
            // are all non-null. An empty note still shows the container.
            modelLanraZoGetNoteNonNull = modelLanraZoValue != null;

            if (modelLanraZoGetNoteNonNull) {

                // Example: a LanraZo whose note is "Closed Mondays" yields a true flag and that
                // text.
                modelLanraZoGetNote = modelLanraZoValue.getNote();

                modelLanraZoGetNoteNonNull = modelLanraZoGetNote != null;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The text is set even when it is null, so text left over from an earlier LanraZo is
            // replaced.
            ViewBindings.setVisibleIfNotNull(this.containerLayout, modelLanraZoGetNoteNonNull);
            TextViewBindingAdapter.setText(this.noteView, modelLanraZoGetNote);
        }
    }
}
