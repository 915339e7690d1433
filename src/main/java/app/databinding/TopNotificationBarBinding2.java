/*
 * Binds a top notification bar's icon, title, message and action views to a
 * TopNotificationBarViewModel. The view model's four observables, a visibility boolean and the
 * title, action-text and subtitle fields, each own one dirty bit. setViewModel and invalidateAll
 * set bits that cover all of them. executeBindings re-reads and re-registers only the observables
 * whose bits are set, pushes them to their views, and animates the root in or out on visibility.
 * Clicks on the icon and action views come back through onClick by id and go to the view model;
 * they are dropped while it is null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.topnotificationbar.TopNotificationBarViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.callback.ClickListener;

public final class TopNotificationBarBinding2 extends TopNotificationBarBinding implements ClickListener.ClickHandler {

    /**
     * Bits: 1 visibility, 2 title, 4 action text, 8 subtitle, 16 view model, 32 full invalidation.
     * Each view's mask combines its own bit with 16 and 32; for example, 50 = 32|16|2 for the
     * title.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;
    public final ClickListener closeListener;
    public final ClickListener actionListener;

    public TopNotificationBarBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private TopNotificationBarBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass receives the four child views from indexes 1 to 4; index 0 is the root
        // layout whose visibility is animated.
        super(view, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], component);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionView.setTag(null);
        this.iconView.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(view);
        // Id 1 is close and id 2 is action, matching the cases in onClick.
        this.closeListener = new ClickListener(this, 1);
        this.actionListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override  // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override  // ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 map to bits 1, 2, 4 and 8. Only fieldId 0, a change of the whole
        // observable, marks the bit and triggers a rebind; other field ids return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId == 3) {
                        object = (ObservableField) object;
                        switch (fieldId) {
                            case 0: {
                                synchronized (this) {
                                    this.mDirtyFlags |= 8L;
                                }
                                return true;
                            }
                            default: {
                                return false;
                            }
                        }
                    }

                    return false;
                }

                object = (ObservableField) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                        }
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }

            object = (ObservableField) object;
            switch (fieldId) {
                case 0: {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
        }

        object = (ObservableBoolean) object;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override  // ClickListener.ClickHandler
    public final void onClick(View view, int callbackId) {
        TopNotificationBarViewModel viewModel;
        // Clicks forward to the view model held at the time of the click. A null model or an
        // unknown id is ignored.
        if (callbackId != 1) {
            if (callbackId == 2) {
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickAction();
                }
            }
            return;
        }

        viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onClickClose();
        }
    }

    @Override  // TopNotificationBarBinding
    public final void setViewModel(TopNotificationBarViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 16 is part of every mask in executeBindings, so a new view model makes all four
        // observables be re-read from it.
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(0x13D);
        this.requestRebind();
    }

    @Override  // ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TopNotificationBarViewModel viewModel = this.mViewModel;
        boolean visible = false;
        String subTitle = null;
        String title;
        String actionButtonText;
        // Example: a title change sets only bit 2. 2 & 50 is nonzero, so only the title field is
        // re-read and set; 49, 52 and 56 miss, and the other views keep their state.
        if ((dirtyFlags & 63L) != 0) {
            if ((dirtyFlags & 49L) != 0) {
                // A null view model passes null to updateRegistration, which drops any earlier
                // observer, and leaves visible false.
                ObservableBoolean visibleField = viewModel == null ? null : viewModel.isVisible();
                this.updateRegistration(0, visibleField);
                if (visibleField != null) {
                    visible = visibleField.get();
                }
            }

            if ((dirtyFlags & 50L) != 0) {
                ObservableField titleField = viewModel == null ? null : viewModel.getTitle();
                this.updateRegistration(1, titleField);
                title = titleField == null ? null : ((String) titleField.get());
            }
            else {
                title = null;
            }

            if ((dirtyFlags & 52L) != 0) {
                ObservableField actionButtonTextField = viewModel == null ? null : viewModel.getActionButtonText();
                this.updateRegistration(2, actionButtonTextField);
                actionButtonText = actionButtonTextField == null ? null : ((String) actionButtonTextField.get());
            }
            else {
                actionButtonText = null;
            }

            if ((dirtyFlags & 56L) != 0) {
                ObservableField subTitleField = viewModel == null ? null : viewModel.getSubTitle();
                this.updateRegistration(3, subTitleField);
                if (subTitleField != null) {
                    subTitle = ((String) subTitleField.get());
                }
            }
        }
        else {
            subTitle = null;
            title = null;
            actionButtonText = null;
        }

        if ((dirtyFlags & 49L) != 0) {
            // visible stays false when the view model or its field is null, and that false value
            // is what is passed here.
            ViewBindings.setVisibilityAnimated(this.mboundView0, R.anim.show_from_top_medium, R.anim.hide_to_top_medium, visible);
        }

        if ((dirtyFlags & 32L) != 0) {
            // Listeners attach only on full invalidation, because they are final and never change.
            this.actionView.setOnClickListener(this.actionListener);
            this.iconView.setOnClickListener(this.closeListener);
        }

        if ((dirtyFlags & 52L) != 0) {
            TextViewBindingAdapter.setText(this.actionView, actionButtonText);
        }

        if ((dirtyFlags & 56L) != 0) {
            // The subtitle goes to messageView, while the title goes to titleView below.
            TextViewBindingAdapter.setText(this.messageView, subTitle);
        }

        if ((dirtyFlags & 50L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
