/*
 * Abstract binding for a MaterialToolbar bound to a title string and a ToolbarViewModel, with an
 * abstract setter for each.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding5 extends androidx.databinding.ViewDataBinding {
   public ToolbarBinding5(androidx.databinding.DataBindingComponent _bindingComponent, View _root, MaterialToolbar toolbar) {
      // Reserves 4 local observable slots for the concrete subclass.
      super(_bindingComponent, _root, 4);
      this.toolbar = toolbar;
   }

   public String title;
   public com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel viewModel;
   public final MaterialToolbar toolbar;
   public abstract void setTitle(String title);

   public abstract void setViewModel(com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel viewModel);
}
