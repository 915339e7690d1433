/*
 * Abstract binding whose only view reference is a RecyclerView taken by the constructor; it
 * reserves no observable field slots and declares no variables.
 */
package app.navi.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
