/*
 * Shows a promotion panel on the map screen only while the model's promote flag and map-state flag
 * are true and its scroll flag is false, and forwards a tap on the icon to the model's close
 * handler. The three ObservableBooleans are registered with updateRegistration under local ids 0
 * (map state), 1 (promote) and 2 (scroll). A change to one of them calls onFieldChange, which sets
 * bit 0x1, 0x2 or 0x4, and the base class then schedules executeBindings. setModel sets 0x8 and
 * invalidateAll sets 0x10; the frame styling, the click listener and the title text are applied
 * only on a 0x10 pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.ui.binding.ViewBindings;

import app.callback.ClickListener;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFrameKt;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ShowMapPromoteBinding extends ShowMapBinding implements ClickListener.ClickHandler {

    public final ConstraintLayout rootLayout;
    public final View dividerView;
    /**
     * Receives the icon's clicks and calls onClick with id 1; it is created before invalidateAll
     * so the first pass can attach it.
     */
    public final ClickListener callback;
    public long dirtyFlags;

    public ShowMapPromoteBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four views by index: the root layout at 0, the divider at 1, the
        // title text at 2 and the icon at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ShowMapPromoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[3], (TextView) bindings[2], bindingComponent);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.callback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a local id passed to updateRegistration in executeBindings; returning
        // false for an unknown id means no rebind is requested.
        switch (localFieldId) {
            case 0: {
                return onFieldChangeModelIsShowTotalPromoteMapState((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onFieldChangeModelIsShowTotalPromote((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onFieldChangeModelIsScroll((ObservableBoolean) object, fieldId);
            }
            default:
                return false;
        }
    }

    private boolean onFieldChangeModelIsShowTotalPromoteMapState(ObservableBoolean modelIsShowTotalPromoteMapState, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set notifies with field id 0, so every value change lands here and
            // marks its bit.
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

    private boolean onFieldChangeModelIsShowTotalPromote(ObservableBoolean modelIsShowTotalPromote, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onFieldChangeModelIsScroll(ObservableBoolean modelIsScroll, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onClick(View view, int callbackArg0) {
        final ShowMapViewModel model = this.model;
        if (model != null) {
            model.onClickTotalAppPromoteClose();
        }
    }

    @Override
    public final void setModel(ShowMapViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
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

        ShowMapViewModel model = this.model;
        boolean propertyShowMapPromote = false;
        boolean modelIsScrollBooleanNot = false;
        boolean modelIsShowTotalPromoteBoolean = false;
        boolean modelIsShowTotalPromoteMapStateBoolean = false;
        ObservableBoolean modelIsShowTotalPromoteMapState = null;
        ObservableBoolean modelIsShowTotalPromote = null;
        ObservableBoolean modelIsScroll = null;

        // Mask 0x1f covers every input bit, so any change re-reads the promote flag and
        // re-registers it. A null model unregisters slot 1 and the flag reads as false.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (model != null) {
                modelIsShowTotalPromote = model.isShowTotalPromote();
            }

            this.updateRegistration(1, modelIsShowTotalPromote);

            modelIsShowTotalPromoteBoolean = modelIsShowTotalPromote != null ? modelIsShowTotalPromote.get() : false;

            if (modelIsShowTotalPromoteBoolean) {
                // 0x40 (promote true) gates reading the map state below; 0x20 (promote false) is
                // only recorded.
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        // The map state is only observed while the promotion itself is shown
        if ((dirtyFlags & 0x40L) != 0) {

            if (model != null) {
                modelIsShowTotalPromoteMapState = model.isShowTotalPromoteMapState();
            }

            this.updateRegistration(0, modelIsShowTotalPromoteMapState);

            modelIsShowTotalPromoteMapStateBoolean = modelIsShowTotalPromoteMapState != null ? modelIsShowTotalPromoteMapState.get() : false;
        }

        if ((dirtyFlags & 0x1fL) != 0) {

            // Folds the two flags together: from here on, the map-state boolean means promote AND
            // map state, and bit 0x100 gates reading the scroll flag.
            if (!modelIsShowTotalPromoteBoolean) {
                modelIsShowTotalPromoteMapStateBoolean = false;
            }

            if (modelIsShowTotalPromoteMapStateBoolean) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            modelIsShowTotalPromoteMapStateBoolean = false;
        }

        // The scroll state is only observed when both conditions above hold
        if ((dirtyFlags & 0x100L) != 0) {

            if (model != null) {
                modelIsScroll = model.isScroll();
            }

            this.updateRegistration(2, modelIsScroll);

            // Inverted so that scrolling hides the panel.
            modelIsScrollBooleanNot = !(modelIsScroll != null ? modelIsScroll.get() : false);
        }

        // Example: promote true, map state true and scroll false give true. When scroll turns
        // true, bit 0x4 triggers a pass and the value becomes false. If either earlier flag is
        // false, the value stays at its default of false.
        if ((dirtyFlags & 0x1fL) != 0 && modelIsShowTotalPromoteMapStateBoolean) {
            propertyShowMapPromote = modelIsScrollBooleanNot;
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            ViewBindings.setVisibleIfNotNull(this.rootLayout, propertyShowMapPromote);
        }

        // Static setup that runs on the first pass and after invalidateAll, and not on passes
        // driven by a single input.
        if ((dirtyFlags & 0x10L) != 0) {

            final int guidelineColor = ViewDataBinding.getColorFromResource(this.dividerView, R.color.guideline_main_color);

            final float backgroundStrokeWidth = this.dividerView.getResources().getDimension(R.dimen.show_map_navigation_summary_background_stroke_width);

            final int contentsColor = ViewDataBinding.getColorFromResource(this.dividerView, R.color.guideline_contents_color_white);

            final float backgroundRadius = this.dividerView.getResources().getDimension(R.dimen.show_map_navigation_summary_background_radius);

            ShowMapFrameKt.setFrame(this.dividerView, guidelineColor, backgroundStrokeWidth, contentsColor, backgroundRadius);
            // The icon's clicks go to callback, which calls onClick and through it the model's
            // close handler.
            this.iconView.setOnClickListener(this.callback);
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(R.string.total_app_promote_popup_text));
        }
    }
}
