/*
 * Draws a GuidePointBaseViewModel's guide point on the direction image through the dirty-flag
 * cycle. setGuidePoint and setVisible each set a bit and request a rebind. A new value in the
 * model's guide-point field sets bit 1 through slot 0. Any set bit makes executeBindings re-read
 * the point and call bindGuideImage with both the point and the visible flag.
 */
package app.navi.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.naviparts.view.navi.widget.GuidePointDirectionImageView;

import app.navi.guidance.GuideImageBindings;
import app.navi.guidance.GuidePointBaseViewModel;
import app.guidepoint.GuidePoint;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public final class GuidePointDirectionBindingImpl extends GuidePointDirectionBinding {
    /**
     * Bits: 1 guide-point field, 4 visible, 8 guidePoint, 16 everything. They are read and cleared
     * under this instance's lock.
     */
    public long mDirtyFlags;

    public GuidePointDirectionBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, @Nullable GuidePointDirectionImageView directionView) {
        super(_bindingComponent, _root, directionView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 lies inside mask 29, so a full rebind re-registers the field and redraws.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setGuidePoint(@Nullable GuidePointBaseViewModel guidePoint) {
        this.guidePoint = guidePoint;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGuidePoint((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeGuidePoint(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        GuidePoint point = null;
        ObservableField guidePointGuidePoint = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean visible = this.visible;
        GuidePointBaseViewModel guidePoint = this.guidePoint;
        // 29 is 16 + 8 + 4 + 1. A visible change alone still re-reads the point, because
        // bindGuideImage takes both values together.
        if ((dirtyFlags & 29L) != 0L) {
            if (guidePoint != null) {
                guidePointGuidePoint = guidePoint.getGuidePoint();
            }

            // A null view model or a null field registers null, so slot 0 stops following the old
            // field and point stays null.
            this.updateRegistration(0, guidePointGuidePoint);
            if (guidePointGuidePoint != null) {
                point = (GuidePoint) guidePointGuidePoint.get();
            }
        }

        if ((dirtyFlags & 29L) != 0L) {
            // visible goes through as the nullable Boolean; it is not unboxed here.
            GuideImageBindings.bindGuideImage(directionView, point, visible);
        }

    }
}
