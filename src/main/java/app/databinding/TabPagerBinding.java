/*
 * Abstract binding that holds a TabLayout and a ViewPager2 for a subclass and observes no fields.
 * setSelected is abstract, so how the selected value is stored and bound is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {
    public TabPagerBinding(DataBindingComponent component, View view, TabLayout tabLayout, ViewPager2 viewPager) {
        super(component, view, 0);

        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public Boolean selected;
    public abstract void setSelected(Boolean selected);
}
