/*
 * Binds a guide-point distance text view from a GuidanceBaseViewModel plus a separate visible
 * flag. Eight observable slots, setVisible, setGuidePoint and invalidateAll set bits in a dirty
 * mask. executeBindings takes the mask and clears it, rereads and re-registers only the
 * observables whose masks hit, and sets background, gravity, text color, text size, boldness,
 * visibility and the formatted distance. Visibility is worked out in two stages: the visible flag
 * sets a derived bit, and only when that flag is true is the enabled observable read and
 * registered.
 */
package app.navi.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import app.navi.guidance.GuidanceBaseViewModel;

import com.sysazo.naviparts.view.navi.widget.GuidePointDistanceView;

public final class GuidePointDistanceBinding3 extends GuidePointDistanceBinding2 {

    /**
     * Pending-work bits: 0x1 to 0x80 come from the eight change handlers, 0x100 from setVisible,
     * 0x200 from setGuidePoint, and 0x400 marks a full rebind. 0x800 and 0x1000 are set only on
     * the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        // Pending means any bit is set, read under the same lock the setters and handlers use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is in every mask executeBindings tests, so the next pass runs every block,
            // with bit 0x1000 then depending on the visible flag.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings: slot 0 holds getTextColor() and slot
        // 4 holds getDistance(). A text-color change therefore sets 0x1 and reaches the text-color
        // block, and a distance change sets 0x10 and reaches the distance block.
        switch (localFieldId) {
            case 0:
                return onChangeGuidePointDistance((ObservableInt) object, fieldId);
            case 1:
                return onChangeGuidePointTextSizeLarge((ObservableInt) object, fieldId);
            case 2:
                return onChangeGuidePointBackgroundColor((ObservableInt) object, fieldId);
            case 3:
                return onChangeGuidePointIsEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeGuidePointTextColor((ObservableInt) object, fieldId);
            case 5:
                return onChangeGuidePointIconSize((ObservableInt) object, fieldId);
            case 6:
                return onChangeGuidePointIsVisible((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeGuidePointIsExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGuidePointDistance(ObservableInt distance, int fieldId) {
        // Only fieldId 0, a whole-object change, sets the bit, here and in each handler below, and
        // true requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGuidePointTextSizeLarge(ObservableInt textSizeLarge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGuidePointBackgroundColor(ObservableInt backgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGuidePointIsEnabled(ObservableBoolean isEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGuidePointTextColor(ObservableInt textColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGuidePointIconSize(ObservableInt iconSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGuidePointIsVisible(ObservableBoolean isVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGuidePointIsExpanded(ObservableBoolean isExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVisible(Boolean isVisible) {
        // The value is stored outside the lock, and only the bit is set under it; 0x100 matches
        // just the 0x708 visibility mask.
        this.visible = isVisible;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        requestRebind();
    }

    @Override
    public void setGuidePoint(GuidanceBaseViewModel item) {
        // 0x200 is in every mask except the derived 0x1000, so a new model has all its observables
        // reread and re-registered.
        this.guidePoint = item;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock means a change during the pass sets a bit for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each field is read once into a local, so one pass uses a consistent pair even if a
        // setter runs meanwhile.
        Boolean isVisible = this.visible;
        GuidanceBaseViewModel detailInfo = this.guidePoint;

        // The enabled flag is only observed while the view is marked visible
        boolean isVisibleUnboxed = false;
        if ((dirtyFlags & 0x708L) != 0L) {
            // safeUnbox turns a null flag into false, which makes the pass choose 0x800 and skip
            // the enabled read.
            isVisibleUnboxed = safeUnbox(isVisible);
            if ((dirtyFlags & 0x708L) != 0L) {
                if (isVisibleUnboxed) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        int colorValue = 0;
        int sizeValue = 0;
        int backgroundValue = 0;
        int distanceValue = 0;
        boolean isExpandedValue = false;
        int iconSizeValue = 0;
        boolean isVisibleValue = false;

        // 0x6F7 is every bit except 0x8 and 0x100, which affect only visibility.
        if ((dirtyFlags & 0x6F7L) != 0L) {

            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableInt textColorModel = null;
                if (detailInfo != null) {
                    textColorModel = detailInfo.getTextColor();
                }
                updateRegistration(0, textColorModel);
                int textColor = textColorModel != null ? textColorModel.get() : 0;
                // Resolved with the root view's context. A missing observable or id 0 leaves 0.
                if (textColor != 0) {
                    colorValue = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), textColor);
                }
            }

            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableInt sizeModel = null;
                if (detailInfo != null) {
                    sizeModel = detailInfo.getTextSizeLarge();
                }
                updateRegistration(1, sizeModel);
                // With no model or observable, sizeValue, backgroundValue, iconSizeValue and
                // isVisibleValue stay at 0 or false.
                if (sizeModel != null) {
                    sizeValue = sizeModel.get();
                }
            }

            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableInt bgColorModel = null;
                if (detailInfo != null) {
                    bgColorModel = detailInfo.getBackgroundColor();
                }
                updateRegistration(2, bgColorModel);
                if (bgColorModel != null) {
                    backgroundValue = bgColorModel.get();
                }
            }

            if ((dirtyFlags & 0x690L) != 0L) {
                ObservableInt distanceModel = null;
                ObservableBoolean isExpandedModel = null;
                if (detailInfo != null) {
                    distanceModel = detailInfo.getDistance();
                    isExpandedModel = detailInfo.isExpanded();
                }
                updateRegistration(4, distanceModel);
                updateRegistration(7, isExpandedModel);
                // Distance and expanded state share one block and one setFormattedDistance call,
                // so a change to either reformats the text with both current values.
                distanceValue = distanceModel != null ? distanceModel.get() : 0;
                isExpandedValue = isExpandedModel != null ? isExpandedModel.get() : false;
            }

            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableInt iconSizeModel = null;
                if (detailInfo != null) {
                    iconSizeModel = detailInfo.getIconSize();
                }
                updateRegistration(5, iconSizeModel);
                if (iconSizeModel != null) {
                    iconSizeValue = iconSizeModel.get();
                }
            }

            // Registration 6 holds isVisible(), which sets boldness below, not visibility.
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableBoolean isVisibleModel = null;
                if (detailInfo != null) {
                    isVisibleModel = detailInfo.isVisible();
                }
                updateRegistration(6, isVisibleModel);
                if (isVisibleModel != null) {
                    isVisibleValue = isVisibleModel.get();
                }
            }
        }

        boolean enabledWithBinding = false;
        // Entered only when the visible flag unboxed to true in this pass.
        if ((dirtyFlags & 0x1000L) != 0L) {
            ObservableBoolean isEnabledModel = null;
            if (detailInfo != null) {
                isEnabledModel = detailInfo.isEnabled();
            }
            updateRegistration(3, isEnabledModel);
            enabledWithBinding = (isEnabledModel != null) ? isEnabledModel.get() : false;
        }

        // Worked cases: visible true and isEnabled true gives true. Visible true with isEnabled
        // false or missing gives false. Visible false or null skips the read above and gives
        // false.
        if ((dirtyFlags & 0x708L) == 0L || !isVisibleUnboxed) {
            enabledWithBinding = false;
        }

        if ((dirtyFlags & 0x604L) != 0L) {
            ViewBindings.setBackgroundResourceOrClear(distanceView, backgroundValue);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // The icon-size value is passed to setGravity as it is.
            distanceView.setGravity(iconSizeValue);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            // colorValue stays 0 when the model, the observable or the resource id is missing.
            distanceView.setTextColor(colorValue);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindings.setTextSizeRes(distanceView, sizeValue);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindings.setBold(distanceView, isVisibleValue);
        }
        if ((dirtyFlags & 0x708L) != 0L) {
            // This is the only place where the visible flag and the enabled observable reach the
            // view.
            ViewBindings.setVisibleIfNotNull(distanceView, enabledWithBinding);
        }
        if ((dirtyFlags & 0x690L) != 0L) {
            // The final false is passed on every call.
            TextViewBindings.setFormattedDistance(distanceView, distanceValue, isExpandedValue, false);
        }
    }

    /**
     * Passes the distance view to the superclass constructor; this constructor adds no setup of
     * its own.
     */
    public GuidePointDistanceBinding3(DataBindingComponent bindingComponent, View view, GuidePointDistanceView distanceView) {
        super(bindingComponent, view, distanceView);
    }
}
