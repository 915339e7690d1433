package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Minimal binding that only exposes the pager, which is fixed at construction.
 */
public abstract class ViewPagerBinding extends j5.s_2 {
   public ViewPagerBinding(j5.f_2 _bindingComponent, View _root, ViewPager2 pager) {
      super(_root, 0, _bindingComponent);
      this.pager = pager;
   }

   public static final int DEFAULT_FLAGS = 0;
   public final ViewPager2 pager;
}
