/*
 * Binds a RouteSummaryGuideItemViewModel.Link to two text views. Its distance goes to titleView
 * through TextViewBindings.setDistanceWithSuffix, and its name goes to urlView. When the link has
 * no name, the text is looked up from its name resource instead, and two extra bits, added only to
 * the local copy of the flags, record which branch applies. setLink stores the link, sets bit 0x1
 * and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

import app.ui.binding.TextViewBindings;

public final class RouteGuideLinkBinding extends RouteSummaryGuideItemBinding2 {

    /**
     * Slots 3 and 4 belong to views that have ids but no binding expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.link, 4);
    }

    public RouteGuideLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleViewParam
, TextView urlViewParam
) {
        super(bindingComponent, root, titleViewParam
, urlViewParam
);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLink(RouteSummaryGuideItemViewModel.Link linkViewModel) {
        this.linkViewModel = linkViewModel;
        synchronized(this) {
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
        RouteSummaryGuideItemViewModel.Link linkViewModel = this.linkViewModel;
        long linkFlags = dirtyFlags & 0x3L;
        boolean linkViewModelNameAsBoolean = false;
        int linkViewModelDistance;
        String linkViewModelName;

        // When the link is null, distance 0 and a null name are used, so the null-name branch
        // below applies as well.
        if (linkFlags != 0) {
            if (linkViewModel != null) {
                linkViewModelDistance = linkViewModel.getDistance();
                linkViewModelName = linkViewModel.getName();
            } else {
                linkViewModelDistance = 0;
                linkViewModelName = null;
            }
            linkViewModelNameAsBoolean = (linkViewModelName) != (null);
            if (linkFlags != 0) {
                // 0x8: the name is shown, 0x4: the name resource is resolved instead
                if (linkViewModelNameAsBoolean) {
                        // These bits exist only in the local dirtyFlags, never in mDirtyFlags, and
                        // they make the resource lookup run only when it is needed. For example,
                        // the name "Exit" sets 0x8 and skips getString, while a null name sets 0x4
                        // and takes the string from getNameRes.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            linkViewModelDistance = 0;
            linkViewModelName = null;
        }
        String linkViewModelNameResString;
        if ((dirtyFlags & 0x4L) != 0) {
            // safeUnbox maps a null resource id, or a null link, to 0 before getString is called.
            int linkViewModelNameRes = androidx.databinding.ViewDataBinding.safeUnbox(linkViewModel != null ? linkViewModel.getNameRes() : null);
            linkViewModelNameResString = getRoot().getContext().getString(linkViewModelNameRes);
        } else {
            linkViewModelNameResString = null;
        }
        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0) {
            // The resolved resource string replaces a null name, so urlView shows either the
            // link's name or the resource text.
            if (!linkViewModelNameAsBoolean) {
                linkViewModelName = linkViewModelNameResString;
            }
        } else {
            linkViewModelName = null;
        }
        if (bindFlags != 0) {
            TextViewBindings.setDistanceWithSuffix(this.titleView, linkViewModelDistance, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlView, linkViewModelName);
        }
    }
    // 0x1: linkViewModel, 0x2: everything
    public long mDirtyFlags;
}
