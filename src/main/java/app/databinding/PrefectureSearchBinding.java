package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.spotsearchcondition.prefecture.PrefectureSearchViewModel;

import j5.f_2;
import j5.s_2;

/**
 * Subclasses supply setViewModel. The list and the included toolbar binding are fixed at
 * construction, and mViewModel stays null until it is set.
 */
public abstract class PrefectureSearchBinding extends s_2 {

    public final ToolbarBinding3 includedBinding;
    public final RecyclerView recyclerView;
    public PrefectureSearchViewModel mViewModel;

    public abstract void setViewModel(PrefectureSearchViewModel viewModel);

    public PrefectureSearchBinding(f_2 _bindingComponent,
                                   View _root, RecyclerView recyclerView,
                                   ToolbarBinding3 includedBinding) {
        super(_root, 1, _bindingComponent);
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
    }
}
