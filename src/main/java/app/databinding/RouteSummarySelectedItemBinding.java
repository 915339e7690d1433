/*
 * Binds a row of two construction texts to a RouteSummarySelectedItemViewModel. Each text view
 * shows one observable string, gets a flag for whether that string is non-empty, and reports a
 * click with its position (0 or 1) to the view model. Slot 0 holds the second text (bit 0x1) and
 * slot 1 the first (bit 0x2), setViewModel sets 0x4 and invalidateAll sets 0x8. mDirtyFlags is
 * written under the instance lock and snapshot-cleared at the start of executeBindings.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RouteSummarySelectedItemBinding extends RouteSummarySelectedBinding implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public RouteSummarySelectedItemBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Three tagged views: slot 0 is the root LinearLayout, and slots 1 and 2 are the two text
        // views. No view is mapped by id alone.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
        );
    }

    private RouteSummarySelectedItemBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Two local observable slots, matching the two updateRegistration calls in
        // executeBindings.
        super(root, 2, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // Callback 1 goes to mboundView1 and reports construction index 0, and callback 2 goes to
        // mboundView2 and reports index 1.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 requests a full rebind, including the click listeners
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // fieldId 0 is BR._all. Slot 0 marks the second text dirty and slot 1 the first, and
        // returning true requests a rebind.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onClick(final View view, final int _sourceId) {
        switch (_sourceId) {
            case 1: {
                // The view model is read at click time, so with none bound the click is ignored.
                final RouteSummarySelectedItemViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickConstruction(0);
                    break;
                }
                break;
            }
            case 2: {
                final RouteSummarySelectedItemViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.onClickConstruction(1);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(final RouteSummarySelectedItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both text masks (0xD and 0xE), so a new view model re-reads and
            // re-registers both texts.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RouteSummarySelectedItemViewModel viewModel = this.mViewModel;
        boolean showText1 = false;
        String text1 = null;
        String text2;
        boolean showText2;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // 0xD is second text plus view model plus full rebind, and 0xE is first text plus view
            // model plus full rebind.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                ObservableField constructionText2 = null;
                if (viewModel != null) {
                    constructionText2 = viewModel.getConstructionText2();
                }
                this.updateRegistration(0, constructionText2);
                if (constructionText2 != null) {
                    text2 = (String) constructionText2.get();
                } else {
                    text2 = null;
                }
                // TextUtils.isEmpty treats null and an empty string alike, so either one yields
                // false.
                showText2 = !TextUtils.isEmpty(text2);
            } else {
                showText2 = false;
                text2 = null;
            }
            // If this group is skipped, showText1 and text1 keep their initial false and null. The
            // setter below uses the same mask, so it is skipped too.
            if ((dirtyFlags & 0xEL) != 0x0L) {
                ObservableField constructionText1 = null;
                if (viewModel != null) {
                    constructionText1 = viewModel.getConstructionText1();
                }
                this.updateRegistration(1, constructionText1);
                if (constructionText1 != null) {
                    text1 = (String) constructionText1.get();
                }
                showText1 = !TextUtils.isEmpty(text1);
            }
        } else {
            showText2 = false;
            text2 = null;
        }
        // The listeners read mViewModel on click, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView2.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, text1);
            ViewBindings.setVisibleIfNotNull(this.mboundView1, showText1);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, text2);
            ViewBindings.setVisibleIfNotNull(this.mboundView2, showText2);
        }
    }
}
