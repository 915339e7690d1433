/*
 * Binds one goal row of a route summary from a RouteSummaryGuideItemViewModel.Goal. The name
 * becomes the label and the date becomes the detail time text. Whether the goal is a train decides
 * both the icon and the action button's visibility. setGoal marks bit 1, invalidateAll sets bit 2,
 * and executeBindings writes all four views whenever either bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

import java.util.Date;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class RouteSummaryGuideItemBinding6 extends RouteSummaryGuideItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so nothing is written until
     * setGoal or invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contents_area, 5);
    }

    public RouteSummaryGuideItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView labelText, ImageView iconView, MaterialButton actionButton, AppCompatTextView detailText) {
        super(bindingComponent, root, labelText, iconView, actionButton, detailText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setGoal(RouteSummaryGuideItemViewModel.Goal Goal) {
        this.goal = Goal;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        boolean isTrain;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RouteSummaryGuideItemViewModel.Goal goal = this.goal;
        Date date = null;
        String titleText = null;
        boolean isTrain2 = false;
        Drawable drawable = null;
        // A null goal leaves the name and date null and treats the row as not a train. The label
        // is then cleared, the goal icon is shown and the action button follows the false case.
        if ((dirtyFlags2 & 3) != 0) {
            if (goal != null) {
                date = goal.getDate();
                isTrain = goal.isTrain();
                titleText = goal.getName();
            } else {
                isTrain = false;
            }
            if ((dirtyFlags2 & 3) != 0) {
                // Bits 8 and 4 record the train or non-train choice on the local copy only;
                // nothing below reads them.
                dirtyFlags2 = isTrain ? dirtyFlags2 | 8 : dirtyFlags2 | 4;
            }
            isTrain2 = isTrain;
            // The icon is resolved again on each pass: a train goal gets route_station and any
            // other goal gets vector_route_goal_medium.
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), isTrain2 ? R.drawable.route_station : R.drawable.vector_route_goal_medium);
        }
        if ((dirtyFlags2 & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, titleText);
            this.iconView.setImageDrawable(drawable);
            ViewBindings.setVisibleIfNotNull(this.actionButton, isTrain2);
            TextViewBindings.setTimeText(this.detailText, date);
        }
    }
}
