package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of widget_bottom_sheet_handle: the grip at the top of a bottom sheet, which hands
 * its taps to the click listener the including binding sets.
 */
public abstract class WidgetBottomSheetHandleBinding extends ViewDataBinding {

    public View.OnClickListener clickListener;

    public WidgetBottomSheetHandleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
