/*
 * Abstract binding for an image dialog that pairs a ViewPager2 with a page count text, both fixed
 * at construction, and keeps an adapter variable in mAdapter whose setter a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.sysazo.local.bike.presentation.spotdetail.image.SpotDetailImageDialogAdapter;

public abstract class SpotDetailImageBinding extends androidx.databinding.ViewDataBinding {
  public final static int _localFieldCount = 0;

  public SpotDetailImageDialogAdapter mAdapter;

  @NonNull
  public final android.widget.TextView pageCount;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  public SpotDetailImageBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull TextView pageCount, @NonNull ViewPager2 pager) {
    // A local field count of 1 gives a subclass one observer slot, id 0.
    super(_bindingComponent, _root, 1);
    this.pageCount = pageCount;
    this.pager = pager;
  }

  public abstract void setAdapter(@Nullable com.sysazo.local.bike.presentation.spotdetail.image.SpotDetailImageDialogAdapter adapter);
}
