/*
 * Binds one guide entry in a route summary: an icon with a background, a title, and a time text.
 * setNode stores the node and sets bit 0x1, and executeBindings reads the icon, background, date
 * and name from the node and applies them to the three views. With a null node, defaults are
 * applied instead.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

import java.util.Date;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class RouteSummaryGuideItemBinding3 extends RouteGuideItemBinding {

    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-bind bit; the 0x3 mask below includes it, so the first pass
                // binds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setNode(RouteSummaryGuideItemViewModel.Node nodeVar) {
        this.mNode = nodeVar;
        synchronized(this) {
                // 0x1 marks the node as changed.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteSummaryGuideItemViewModel.Node node = mNode;
        // 0x3 = node 0x1 | initial 0x2. It is the only mask, so any pending change rebinds all
        // views.
        long nodeDirtyFlags = dirtyFlags & 0x3L;
        java.lang.Integer nodeIcon = null;
        int nodeBackgroundRes = 0;
        Date nodeDate = null;
        java.lang.String nodeName = null;

        // When the node is null, the icon and name stay null, the date stays null and the
        // background stays 0, and these defaults are still written to the views below.
        if (nodeDirtyFlags != 0 && node != null) {
            nodeIcon = node.getIcon();
            nodeBackgroundRes = node.getBackgroundRes();
            nodeDate = node.getDate();
            nodeName = node.getName();
        }
        if (nodeDirtyFlags != 0) {
            // The title is also the icon's content description, set only when the SDK level is at
            // least DONUT.
            if (androidx.databinding.ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.DONUT) {
                this.iconView.setContentDescription(nodeName);
            }
            ImageViewBindings.setImageResourceOrNull(this.iconView, nodeIcon);
            // The background resource id is handed to the helper as read; a null node gives 0.
            ViewBindings.setBackgroundResourceOrClear(this.iconView, nodeBackgroundRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nodeName);
            // The node's date goes to the third view through the time-text helper.
            TextViewBindings.setTimeText(this.distanceText, nodeDate);
        }
    }

    public RouteSummaryGuideItemBinding3(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        ImageView iconView,
        TextView titleText,
        AppCompatTextView timeText) {
        super(bindingComponent, root
            , iconView
            , titleText
            , timeText
            );
    }
}
