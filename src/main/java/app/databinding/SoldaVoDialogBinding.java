/*
 * Declares the abstract binding for a dialog that holds one RecyclerView and a nullable
 * SoldaVoDialogViewModel, which subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.soldavo.SoldaVoDialogViewModel;

public abstract class SoldaVoDialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    @NonNull
    public final RecyclerView recyclerView;

    public SoldaVoDialogBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView) {
        // One observable slot is reserved for the subclass's registration.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable SoldaVoDialogViewModel viewModel);

    public SoldaVoDialogViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public SoldaVoDialogViewModel mViewModel;

}
