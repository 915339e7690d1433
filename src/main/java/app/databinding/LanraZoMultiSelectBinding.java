/*
 * Abstract binding for a multi-select screen. It keeps an overlay view, confirm and cancel
 * buttons, a selection list and a nested toolbar binding, all assigned once in the constructor.
 * setViewModel is left to a subclass, and getViewModel returns mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.presentation.lanrazo.multiselect.LanraZoMultiSelectViewModel;

public abstract class LanraZoMultiSelectBinding extends androidx.databinding.ViewDataBinding {
    public final View overlayView;
    public final TextButtonMainHighFilledView confirmButton;
    public final RecyclerView selectionList;
    public final TextButtonMainHighFilledView cancelButton;
    public final ToolbarBinding toolbarBinding;

    /**
     * No code here writes this field, so it stays null until a subclass does.
     */
    public LanraZoMultiSelectViewModel mViewModel;

    public LanraZoMultiSelectBinding(androidx.databinding.DataBindingComponent obj, View view, View view2, TextButtonMainHighFilledView textButtonMainHighFilledView, RecyclerView recyclerView, TextButtonMainHighFilledView textButtonMainHighFilledView2, ToolbarBinding toolbarBinding3) {
        // The constructor arguments map to fields in order: the first button is confirm and the
        // second is cancel. The base binding is told to track 4 local fields.
        super(obj, view, 4);
        this.overlayView = view2;
        this.confirmButton = textButtonMainHighFilledView;
        this.selectionList = recyclerView;
        this.cancelButton = textButtonMainHighFilledView2;
        this.toolbarBinding = toolbarBinding3;
    }

    public abstract void setViewModel(LanraZoMultiSelectViewModel lanraZoMultiSelectViewModel);

    public LanraZoMultiSelectViewModel getViewModel() {
        return mViewModel;
    }
}
