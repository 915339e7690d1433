package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import j5.f_2;
import j5.s_2;

/**
 * Wraps a single RecyclerView, with no bindable variables and zero local fields.
 */
public abstract class RecyclerViewBinding extends s_2 {
  public final RecyclerView recyclerView;

  public RecyclerViewBinding(f_2 _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_root, 0, _bindingComponent);
    this.recyclerView = recyclerView;
  }
}
