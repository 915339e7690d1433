/*
 * Binds three text views of a route item to the nextArrivalTimeText, nextDistanceText and
 * totalTimeText observables of a RouteSpotViewModel2. setViewModel, or a change in any observed
 * field, sets a dirty bit and requests a rebind. executeBindings takes the bits under the lock,
 * re-reads and re-registers only the fields those bits cover, then sets only the matching text
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.galnolor.RouteSpotViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RouteSummaryTextBinding extends SearchItemBinding {

    /**
     * Defaults to 0, and the constructor does not invalidate, so nothing is pending until
     * setViewModel, invalidateAll or an observed field sets a bit.
     */
    public long mDirtyFlags;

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
            // 0x10 falls inside all three masks 0x19, 0x1a and 0x1c, so every text is read and set
            // again.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is arrival time, 1 is distance
        // and 2 is total time. Other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchItemViewModelNextArrivalTimeText((ObservableField) object, fieldId);
            case 1 :
                return onChangeSearchItemViewModelNextDistanceText((ObservableField) object, fieldId);
            case 2 :
                return onChangeSearchItemViewModelTotalTimeText((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchItemViewModelNextArrivalTimeText(ObservableField searchItemViewModelNextArrivalTimeText, int fieldId) {
        // An ObservableField reports a new value with field id 0, the whole-object change. Any
        // other id leaves the bits alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchItemViewModelNextDistanceText(ObservableField searchItemViewModelNextDistanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchItemViewModelTotalTimeText(ObservableField searchItemViewModelTotalTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RouteSpotViewModel2 viewModel) {
        this.searchItemViewModel = viewModel;
        synchronized (this) {
            // 0x8 falls inside all three masks, so a new view model rebinds every text and
            // re-registers all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String searchItemViewModelNextArrivalTimeTextGet = null;
        String searchItemViewModelNextDistanceTextGet = null;
        String searchItemViewModelTotalTimeText2Get = null;
        ObservableField searchItemViewModelNextDistanceText = null;
        ObservableField searchItemViewModelNextArrivalTimeText = null;
        ObservableField searchItemViewModelTotalTimeText = null;

        synchronized (this) {
            // Because the bits are taken and zeroed under the lock, a change that arrives during
            // the bind sets a fresh bit and brings another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteSpotViewModel2 searchItemViewModel = this.searchItemViewModel;
        // 0x1f is the union of all five bits. For example, a nextDistanceText change gives 0x2,
        // which passes only the 0x1a test, so only the distance is re-read and only secondTextView
        // is updated.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {

                        // With no view model, null is passed to both a0 and TextViewBindingAdapter.c.
                        if (searchItemViewModel != null) {
                            searchItemViewModelNextArrivalTimeText = searchItemViewModel.nextArrivalTimeText;
                        }
                        // Registering slot 0 moves the observer to the current field; a null field
                        // drops the earlier registration for that slot.
                        updateRegistration(0, searchItemViewModelNextArrivalTimeText);


                        if (searchItemViewModelNextArrivalTimeText != null) {
                            searchItemViewModelNextArrivalTimeTextGet = (String) searchItemViewModelNextArrivalTimeText.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (searchItemViewModel != null) {
                            searchItemViewModelNextDistanceText = searchItemViewModel.nextDistanceText;
                        }
                        // Works the same way for the distance field in slot 1.
                        updateRegistration(1, searchItemViewModelNextDistanceText);


                        if (searchItemViewModelNextDistanceText != null) {
                            searchItemViewModelNextDistanceTextGet = (String) searchItemViewModelNextDistanceText.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (searchItemViewModel != null) {
                            searchItemViewModelTotalTimeText = searchItemViewModel.totalTimeText;
                        }
                        updateRegistration(2, searchItemViewModelTotalTimeText);


                        if (searchItemViewModelTotalTimeText != null) {
                            searchItemViewModelTotalTimeText2Get = (String) searchItemViewModelTotalTimeText.get();
                        }
                }
        }
        // Each text view is set only when its own bit, 0x8 or 0x10 is dirty, which mirrors the
        // read masks above.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.firstTextView, searchItemViewModelNextArrivalTimeTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.secondTextView, searchItemViewModelNextDistanceTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.thirdTextView, searchItemViewModelTotalTimeText2Get);
        }
    }
    /* flag mapping
        flag 0 (0x1L): searchItemViewModel.nextArrivalTimeText
        flag 1 (0x2L): searchItemViewModel.nextDistanceText
        flag 2 (0x4L): searchItemViewModel.totalTimeText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
public RouteSummaryTextBinding(DataBindingComponent bindingComponent, View root, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        // Passes the three text views to the superclass, whose fields executeBindings writes.
        super(bindingComponent, root, firstTextView,secondTextView,thirdTextView);
    }
}
