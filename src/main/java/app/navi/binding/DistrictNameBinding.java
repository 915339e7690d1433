/*
 * Pushes a DistrictNameViewModel and a max line count into a DistrictNameView. Setters and
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * snapshots those bits and reads just the observables whose own bit, the view-model bit or the
 * full-refresh bit is set. It re-registers them in slots 0 to 4 so later changes come back through
 * onFieldChange, then applies only the affected view properties. The text shown depends first on
 * the district-visible flag and then on whether the district name is empty.
 */
package app.navi.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.navi.guidance.DistrictNameViewModel;
import app.resource2.StringResourceIds;
import app.ui.binding.TextViewBindings;
import com.sysazo.map.mapparts.widget.navi.DistrictNameView;

public final class DistrictNameBinding extends DistrictNameBaseBinding {

    // pending rebind bits
    public long mDirtyFlags;

    public DistrictNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, DistrictNameView districtNameView) {
        super(bindingComponent, root, districtNameView);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock the setters and observable callbacks use to write the flags;
        // any set bit means a rebind is still owed.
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
                // The flags are replaced, not ORed, with 0x80. Every input mask executeBindings
                // tests contains 0x80, so the next pass rereads and reapplies everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered in by updateRegistration: slots 0
        // to 4 are text size, visible flag, icon resource value, highlighted and district name.
        // Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextSize((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsPumping((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLevel((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelHighlightLocation((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDistrict((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextSize(ObservableInt ViewModelTextSize, int fieldId) {
        // fieldId 0 means the whole observable changed; any other property id is ignored and
        // reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPumping(ObservableBoolean ViewModelIsPumping, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevel(ObservableInt ViewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighlightLocation(ObservableBoolean ViewModelHighlightLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistrict(androidx.databinding.ObservableField ViewModelDistrict, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setMaxLines(Integer maxLines) {
        this.mMaxLines = maxLines;
        synchronized (this) {
            // 0x20 feeds only the 0xa0 mask, so changing max lines touches nothing but setMaxLines
            // on the view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(172);
        requestRebind();
    }

    @Override
    public final void setViewModel(DistrictNameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every view-model mask (0xdf, 0xc1, 0xd2, 0xc4, 0xc8). A new view model
            // therefore rereads all its observables and moves each registration to the new
            // instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer maxLines = this.mMaxLines;
        DistrictNameViewModel viewModel = this.mViewModel;
        boolean viewModelDistrictEmpty = false;
        // safeUnbox turns a null Integer into 0, so a null max line count is applied as 0 lines.
        int maxLinesUnbox = (dirtyFlags & 0xa0L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(maxLines) : 0;
        int viewModelTextSize;
        boolean viewModelIsPumping;
        int viewModelLevel;
        boolean viewModelHighlightLocation;

        // 0xdf is every input bit except max lines (0x20). When none of them is set, all
        // view-model values fall back to their defaults and no registration changes.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt textSize;
                if (viewModel != null) {
                    textSize = viewModel.getNameTextSize();
                } else {
                    textSize = null;
                }
                // Registering a null observable clears slot 0, so a removed view model stops
                // delivering text size changes.
                updateRegistration(0, textSize);
                if (textSize != null) {
                    viewModelTextSize = textSize.get();
                } else {
                    viewModelTextSize = 0;
                }
            } else {
                viewModelTextSize = 0;
            }
            // 0xd2 includes the district bit 0x10 because the shown text depends on both the
            // visible flag and the district name, so a change to either one recomputes it.
            if ((dirtyFlags & 0xd2L) != 0) {
                ObservableBoolean isPumping;
                if (viewModel != null) {
                    isPumping = viewModel.getDistrictVisible();
                } else {
                    isPumping = null;
                }
                updateRegistration(1, isPumping);
                if (isPumping != null) {
                    viewModelIsPumping = isPumping.get();
                } else {
                    viewModelIsPumping = false;
                }
                // 0x800 / 0x400 record which text branch is taken
                if((dirtyFlags & 0xd2L) != 0) {
                    if(viewModelIsPumping) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            } else {
                viewModelIsPumping = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableInt level;
                if (viewModel != null) {
                    level = viewModel.getIconResource();
                } else {
                    level = null;
                }
                updateRegistration(2, level);
                if (level != null) {
                    viewModelLevel = level.get();
                } else {
                    viewModelLevel = 0;
                }
            } else {
                viewModelLevel = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean highlightLocation;
                if (viewModel != null) {
                    highlightLocation = viewModel.getHighlighted();
                } else {
                    highlightLocation = null;
                }
                updateRegistration(3, highlightLocation);
                if (highlightLocation != null) {
                    viewModelHighlightLocation = highlightLocation.get();
                } else {
                    viewModelHighlightLocation = false;
                }
            } else {
                viewModelHighlightLocation = false;
            }
        } else {
            viewModelIsPumping = false;
            viewModelLevel = 0;
            viewModelHighlightLocation = false;
            viewModelTextSize = 0;
        }
        String viewModelDistrict;
        // The district observable is read and registered only on the not-visible branch, so while
        // the flag is true slot 4 keeps its previous registration.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.ObservableField district;
            if (viewModel != null) {
                district = viewModel.getDistrictName();
            } else {
                district = null;
            }
            updateRegistration(4, district);
            if (district != null) {
                viewModelDistrict = (String) district.get();
            } else {
                viewModelDistrict = null;
            }
            // TextUtils.isEmpty treats both null and "" as empty, so a missing observable or a
            // missing name takes the empty branch.
            viewModelDistrictEmpty = TextUtils.isEmpty(viewModelDistrict);
            // 0x200 / 0x100 record whether the district is empty
            if((dirtyFlags & 0x400L) != 0) {
                if(viewModelDistrictEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        } else {
            viewModelDistrict = null;
        }

        // The string is formatted only for a non-empty name: for example, the name "A" gives
        // String.format(template, "A"), where the district string resource is the template.
        String viewModelDistrictGetResourcesGetString = (dirtyFlags & 0x100L) != 0 ? String.format(districtNameView.getResources().getString(StringResourceIds.district), viewModelDistrict) : null;
        // An empty name overrides the value with "". Without 0x400 the value is null, because the
        // visible-flag branch then supplies the text instead.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModelDistrictEmpty) {
                viewModelDistrictGetResourcesGetString = "";
            }
        } else {
            viewModelDistrictGetResourcesGetString = null;
        }
        long textDirty = dirtyFlags & 0xd2L;
        // A true visible flag shows the navi_parts_out string; otherwise the text is the formatted
        // name, or "" for an empty name. The value is null when the text is not dirty, since it is
        // not applied then.
        String districtText = textDirty != 0 ? (viewModelIsPumping ? districtNameView.getResources().getString(StringResourceIds.navi_parts_out) : viewModelDistrictGetResourcesGetString) : null;
        if ((dirtyFlags & 0xa0L) != 0) {
            this.districtNameView.setMaxLines(maxLinesUnbox);
        }
        if (textDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.districtNameView, districtText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Receives 0 when there is no view model or no text size observable.
            TextViewBindings.setTextSizeRes(this.districtNameView, viewModelTextSize);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // setLineHeight needs API 28
            if (androidx.databinding.ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // The getIconResource value is applied as line height only on API 28 and later;
                // older devices keep their current line height.
                this.districtNameView.setLineHeight(viewModelLevel);
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Bold follows the highlighted flag and is false when there is no view model or
            // observable.
            TextViewBindings.setBold(this.districtNameView, viewModelHighlightLocation);
        }
    }
}
