/*
 * Abstract binding around one RecyclerView that reserves two observable local fields and has a
 * static factory that inflates the free_word_result_intersection_fragment layout.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.fenmetia.result.page.intersection.FenmeTiaResultIntersectionViewModel;

/**
 * Binding with a single RecyclerView and a FenmeTiaResultIntersectionViewModel, which subclasses
 * apply in setViewModel.
 */
public abstract class FenmeTiaIntersectionBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final RecyclerView recyclerView;

    public FenmeTiaResultIntersectionViewModel viewModel;

    public FenmeTiaIntersectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView) {
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(FenmeTiaResultIntersectionViewModel viewModel);

    /**
     * Goes through inflateInternal with a null binding component, so the binding for that layout
     * is built without a custom DataBindingComponent; attachToRoot decides whether the inflated
     * view is added to root.
     */
    public static FenmeTiaIntersectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sysazo.local.bike.R.layout.free_word_result_intersection_fragment, root, attachToRoot, null);
    }
}
