/*
 * Abstract base binding for a layout with a RecyclerView, an included ToolbarBinding and a
 * PrefectureSearchViewModel. The concrete subclass implements setViewModel. This class keeps the
 * list and toolbar bindings and the mViewModel field that getViewModel returns, and passes 1 as
 * its count of observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.spotsearchcondition.prefecture.PrefectureSearchViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PrefectureSearchBinding extends ViewDataBinding {

    public final ToolbarBinding includedBinding;
    public final RecyclerView recyclerView;
    public PrefectureSearchViewModel mViewModel;

    public abstract void setViewModel(PrefectureSearchViewModel viewModel);

    public PrefectureSearchViewModel getViewModel() {
        return mViewModel;
    }

    public PrefectureSearchBinding(DataBindingComponent _bindingComponent,
                                   View _root, RecyclerView recyclerView,
                                   ToolbarBinding includedBinding) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
    }
}
