/*
 * Binds a top review bar to a TopReviewBarViewModel: an animated visibility toggle, three texts
 * taken from ObservableInt values and three click targets. Observable callbacks and setViewModel
 * set bits in mDirtyFlags and request a rebind. executeBindings snapshots those bits, rereads and
 * re-registers only the observables whose bits are set, and writes the affected views. Click
 * listeners forward to onClick with a source id, which calls the view model current at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.ui.binding.ViewBindings;
import app.callback.ClickListener;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.topreview.TopReviewBarViewModel;

public final class TopReviewBarBinding2 extends TopReviewBarBinding implements
        ClickListener.ClickHandler {

    /**
     * These three views are mapped here; the icon and count views are held by the superclass.
     */
    public final ConstraintLayout rootLayout;
    public final TextView negativeText;
    public final TextView positiveText;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    // 0x1 isVisible, 0x2 positiveText, 0x4 messageText, 0x8 negativeText, 0x10 viewModel, 0x20 all
    public long mDirtyFlags = -1;

    public TopReviewBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No include list and no id map: all five slots come from tagged views in the layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private TopReviewBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the binding component last; slot 2 is the icon
        // image and slot 1 the count text.
        super(root
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , bindingComponent
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.negativeText = (TextView) bindings[3];
        this.negativeText.setTag(null);
        this.positiveText = (TextView) bindings[4];
        this.positiveText.setTag(null);
        this.iconView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Source ids match onClick: 1 on the icon closes, 2 is negative, 3 is positive.
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // 0x20 alone suffices because every mask tested in executeBindings contains it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0–3 are those passed to updateRegistration in executeBindings; returning true
        // makes the library request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelPositiveText((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelMessageText((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelNegativeText((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsVisible(ObservableBoolean ViewModelIsVisible, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageText(ObservableInt ViewModelMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNegativeText(ObservableInt ViewModelNegativeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPositiveText(ObservableInt ViewModelPositiveText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View v, int sourceId) {
        // Read at click time, so a view model set after binding still handles clicks; with no view
        // model the click is dropped.
        TopReviewBarViewModel viewModel = this.viewModel;
        switch (sourceId) {
            case 1: {

                if (viewModel != null) {
                    viewModel.onClickClose();
                }
                break;
            }
            case 2: {

                if (viewModel != null) {
                    viewModel.onClickNegative();
                }
                break;
            }
            case 3: {

                if (viewModel != null) {
                    viewModel.onClickPositive();
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(TopReviewBarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in each of the four observable masks, so a new view model rereads and
            // re-registers all four.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change during binding sets fresh bits
            // and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMessageTextGet = 0;
        int viewModelNegativeTextGet = 0;
        int viewModelPositiveTextGet = 0;
        ObservableBoolean viewModelIsVisible = null;
        boolean viewModelIsVisibleGet = false;
        TopReviewBarViewModel viewModel = this.viewModel;
        ObservableInt viewModelMessageText = null;
        ObservableInt viewModelNegativeText = null;
        ObservableInt viewModelPositiveText = null;

        // 0x3f covers all six bits. Example: positiveText changes, onFieldChange slot 1 sets 0x2,
        // so only the 0x32 block runs below (0x2 & 0x31, 0x34 or 0x38 is 0) and only
        // positiveText.setText is called.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisible
                        viewModelIsVisible = viewModel.isVisible();
                    }
                    // Re-registering slot 0 ties the listener to the current isVisible observable,
                    // so a replaced view model moves the listener to its field.
                    updateRegistration(0, viewModelIsVisible);


                    // Without a view model or observable the flag stays false and is passed on as
                    // false.
                    if (viewModelIsVisible != null) {
                        // read viewModel.isVisible value
                        viewModelIsVisibleGet = viewModelIsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positiveText
                        viewModelPositiveText = viewModel.getPositiveText();
                    }
                    updateRegistration(1, viewModelPositiveText);


                    // Without a view model or observable the value stays 0 and is still passed to
                    // setText below.
                    if (viewModelPositiveText != null) {
                        // read viewModel.positiveText value
                        viewModelPositiveTextGet = viewModelPositiveText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageText
                        viewModelMessageText = viewModel.getMessageText();
                    }
                    updateRegistration(2, viewModelMessageText);


                    if (viewModelMessageText != null) {
                        // read viewModel.messageText value
                        viewModelMessageTextGet = viewModelMessageText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.negativeText
                        viewModelNegativeText = viewModel.getNegativeText();
                    }
                    updateRegistration(3, viewModelNegativeText);


                    if (viewModelNegativeText != null) {
                        // read viewModel.negativeText value
                        viewModelNegativeTextGet = viewModelNegativeText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Passes the flag together with the show and hide animation resources for the root
            // layout.
            ViewBindings.setVisibilityAnimated(this.rootLayout, R.anim.show_from_top_medium, R.anim.hide_to_top_medium, viewModelIsVisibleGet);
        }
        // Listeners are attached only on a full refresh (0x20). They look up this.viewModel on each
        // click, so a new view model needs no rebinding here.
        if ((dirtyFlags & 0x20L) != 0) {

            this.negativeText.setOnClickListener(mCallback2);
            this.positiveText.setOnClickListener(mCallback3);
            this.iconView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The ints go to TextView.setText(int), which treats them as string resource ids
            // rather than numbers to display.
            this.negativeText.setText(viewModelNegativeTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.positiveText.setText(viewModelPositiveTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The message text is written into countView.
            this.countView.setText(viewModelMessageTextGet);
        }
    }
}
