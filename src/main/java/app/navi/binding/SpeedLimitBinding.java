/*
 * Binds the speed limit sign: it shows an icon chosen from the model's integer value and toggles
 * the sign view, and a click on the sign asks the model's callback to clear its items. The setters
 * set bits 3 and 4, the three registered observables set bits 0 to 2, and bit 5 is the full pass.
 * executeBindings reads the visibility inputs as a chain, and each later link is read only when
 * the earlier ones held, so the sign shows only when all three are true.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysazo.naviparts.view.navi.widget.SpeedLimitView;

import app.navi.guidance.SpeedLimitViewModel;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.ViewBindings;
import guide.via.GuidanceViewModelBase;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.navi.map.TelriRoPresenter;
import ui.listener.IndexedClickListener;

public final class SpeedLimitBinding extends SpeedLimitBindingBase implements IndexedClickListener.ClickHandler {
    public final IndexedClickListener clickListener;
    public long dirtyFlags;

    public SpeedLimitBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private SpeedLimitBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[1], (SpeedLimitView) objArr[0]);
        this.dirtyFlags = -1;
        this.speedLimitIcon.setTag(null);
        this.speedLimitView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the first pass can attach it to the sign view.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is bit 5, which is included in masks 62 and 49 and alone gates the click
            // listener.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the speed limit ObservableInt, sets 1; slot 1, the visible field, sets 2; slot
        // 2, the sign-enabled field, sets 4. Only field id 0 counts as a change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                ObservableBoolean changed = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    return true;
                }
            } else {
                ObservableBoolean changed = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    return true;
                }
            }
        } else {
            ObservableInt changed = (ObservableInt) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
    }

    @Override
    public final void setVisibleFlag(Boolean bool) {
        this.visibleFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public final void setSpeedLimitState(SpeedLimitViewModel speedLimitViewModel) {
        this.speedLimitState = speedLimitViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visibleFlagValue = this.visibleFlag;
        SpeedLimitViewModel speedLimitViewModel = this.speedLimitState;
        // Mask 62 covers bits 1 to 5, every input that can change visibility; bit 0, the icon
        // value, stays out of this chain.
        long flagDirty = dirty & 62;
        boolean visible = false;
        boolean flagEnabled;
        if (flagDirty != 0) {
            flagEnabled = ViewDataBinding.safeUnbox(visibleFlagValue);
            if (flagDirty != 0) {
                if (flagEnabled) {
                    // Bit 7 or 6 records the flag in the local copy only, and bit 7 gates the
                    // sign-enabled lookup below.
                    dirty |= 128;
                } else {
                    dirty |= 64;
                }
            }
        } else {
            flagEnabled = false;
        }
        ObservableBoolean observableBoolean = null;
        int speedLimitValue;
        // Mask 49 is bits 0, 4 and 5: the value changed, the model changed, or a full pass; with
        // no model or no observable the value falls back to 0.
        if ((dirty & 49) != 0) {
            ObservableInt observableInt;
            if (speedLimitViewModel != null) {
                observableInt = speedLimitViewModel.getSpeedLimitValue();
            } else {
                observableInt = null;
            }
            updateRegistration(0, observableInt);
            if (observableInt != null) {
                speedLimitValue = observableInt.get();
            } else {
                speedLimitValue = 0;
            }
        } else {
            speedLimitValue = 0;
        }
        boolean signEnabled;
        if ((dirty & 128) != 0) {
            ObservableBoolean observableBoolean3;
            if (speedLimitViewModel != null) {
                observableBoolean3 = speedLimitViewModel.getSpeedLimitSignEnabled();
            } else {
                observableBoolean3 = null;
            }
            // Read and registered only when bit 7 is set, that is, when the flag is true in this
            // pass.
            updateRegistration(2, observableBoolean3);
            if (observableBoolean3 != null) {
                signEnabled = observableBoolean3.get();
            } else {
                signEnabled = false;
            }
        } else {
            signEnabled = false;
        }
        long signEnabledDirty = dirty & 62;
        if (signEnabledDirty != 0) {
            // A false flag forces signEnabled to false; bit 9 or 8 then records the result, and
            // bit 9 gates the visible-field lookup.
            if (!flagEnabled) {
                signEnabled = false;
            }
            if (signEnabledDirty != 0) {
                if (signEnabled) {
                    dirty |= 512;
                } else {
                    dirty |= 256;
                }
            }
        } else {
            signEnabled = false;
        }
        boolean speedLimitVisible;
        if ((dirty & 512) != 0) {
            if (speedLimitViewModel != null) {
                observableBoolean = speedLimitViewModel.getSpeedLimitVisible();
            }
            updateRegistration(1, observableBoolean);
            if (observableBoolean != null) {
                speedLimitVisible = observableBoolean.get();
            } else {
                speedLimitVisible = false;
            }
        } else {
            speedLimitVisible = false;
        }
        long visibleDirty = dirty & 62;
        // Example: flag true, sign enabled true and visible field false leave visible false, so
        // the sign is hidden.
        if (visibleDirty != 0 && signEnabled) {
            visible = speedLimitVisible;
        }
        if ((dirty & 49) != 0) {
            // The value goes to setImageResourceOrNull whenever mask 49 hits, including 0 when no
            // model is set.
            ImageViewBindings.setImageResourceOrNull(this.speedLimitIcon, speedLimitValue);
        }
        if ((dirty & 32) != 0) {
            this.speedLimitView.setOnClickListener(this.clickListener);
        }
        if (visibleDirty != 0) {
            ViewBindings.setVisible(this.speedLimitView, visible);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // With no model or no callback a click does nothing; otherwise the callback's clearItems
        // runs.
        GuidanceViewModelBase viewModel = this.speedLimitState;
        if (viewModel != null) {
            TelriRoPresenter presenter = viewModel.getCallback();
            if (presenter != null) {
                presenter.clearItems();
            }
        }
    }
}
