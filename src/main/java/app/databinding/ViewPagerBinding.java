package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Minimal binding that only exposes the pager, which is fixed at construction.
 */
public abstract class ViewPagerBinding extends androidx.databinding.ViewDataBinding {
   public ViewPagerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ViewPager2 pager) {
      super(_bindingComponent, _root, 0);
      this.pager = pager;
   }

   public static final int DEFAULT_FLAGS = 0;
   public final ViewPager2 pager;
}
