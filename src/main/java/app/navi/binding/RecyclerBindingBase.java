/*
 * Abstract binding base for a layout with one RecyclerView, holding a RainfallViewModel in
 * listItems with an abstract setter; passing 0 to ViewDataBinding allocates no observable
 * registration slots.
 */
package app.navi.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.rainfall.RainfallViewModel;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {

    public RainfallViewModel listItems;

    public final RecyclerView recyclerView;

    public RecyclerBindingBase(androidx.databinding.DataBindingComponent bindingComponent,
                               View view,
                               RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setListItems(RainfallViewModel listItems);
}
