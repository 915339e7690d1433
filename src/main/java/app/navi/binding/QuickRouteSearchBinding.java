/*
 * Binds a route-search row layout and drives an included button layout as a child binding. Seven
 * plain values (title, subtitle, detail and footer strings, an icon and a color resource id, and a
 * nullable count) are pushed into text and image views. Each setter stores its value, ORs its own
 * dirty bit and requests a rebind. executeBindings applies only the views whose bits are set and
 * then runs the child's pending bindings. Invalidation, pending checks and the lifecycle owner are
 * all forwarded to the child, so the two bindings stay in step.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import app.resource2.ViewIds;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class QuickRouteSearchBinding extends BaseTextBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final FrameLayout rootLayout;

  static {
    // Reserves ten binding slots; the view in slot 1 includes quick_route_search_btn, and that
    // layout's binding is placed in slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, new String[] {"quick_route_search_btn"}, new int[] {8}, new int[] {R.layout.quick_route_search_btn});
    sViewsWithIds = new SparseIntArray();
    // Slot 9 is filled by layout id rather than by binding tag.
    sViewsWithIds.put(ViewIds.gas_stand_price_unit, 9);
  }

  public QuickRouteSearchBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills the ten-slot array using sIncludes and
    // sViewsWithIds, and the private constructor then unpacks it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private QuickRouteSearchBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (TextView) bindings[6]
      , (TextView) bindings[7]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (ImageView) bindings[2]
      , (ClickableImageBindingBase) bindings[8]
      );
    // the price unit view is mapped by id but not bound
    TextView priceUnitText = (TextView) bindings[9];
    // Clears the binding tags that mapBindings read, now that each view has its slot.
    this.primaryView.setTag(null);
    this.secondaryView.setTag(null);
    this.tertiaryView.setTag(null);
    this.quaternaryView.setTag(null);
    this.quinaryView.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.iconView.setTag(null);
    ViewDataBinding includedBinding = this.childHolder;
    if (includedBinding != null) {
      // Links the included binding to this one, so a rebind the child requests is routed through
      // this binding.
      setContainedBinding(includedBinding);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x100 is in every mask of executeBindings, so every view is set on the next pass.
        mDirtyFlags = 0x100L;
    }
    // The child keeps its own flags apart from mDirtyFlags, so it is invalidated separately.
    childHolder.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child also counts, because executeBindings ends by running the child's
    // bindings.
    if (childHolder.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setCountValue(Integer countValue) {
    this.mCountValue = countValue;
    synchronized(this) {
        // Each setter pairs a field with its own bit: countValue 0x2, subtitle 0x4, icon 0x8,
        // title 0x10, color 0x20, footer 0x40, detail 0x80.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }
  @Override
  public final void setDetailText(String detailText) {
    this.mDetailText = detailText;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(222);
    requestRebind();
  }
  @Override
  public final void setColorResId(int ColorResId) {
    this.mColorResId = ColorResId;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(52);
    requestRebind();
  }
  @Override
  public final void setFooterText(String footerText) {
    this.mFooterText = footerText;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(309);
    requestRebind();
  }
  @Override
  public final void setIconResId(int IconResId) {
    this.mIconResId = IconResId;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(223);
    requestRebind();
  }
  @Override
  public final void setSubtitleText(String subtitleText) {
    this.mSubtitleText = subtitleText;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(258);
    requestRebind();
  }
  @Override
  public final void setTitleText(String titleText) {
    this.mTitleText = titleText;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeChildHolder((ClickableImageBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChildHolder(ClickableImageBindingBase ChildHolder, int fieldId) {
    // Only a whole-object change of the child binding sets bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Forwarded so the child observes with the same lifecycle owner.
    childHolder.setLifecycleOwner(owner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals, so a setter that runs during the pass only flags another
    // rebind for its new value.
    Integer countValue = mCountValue;
    boolean hasCountValue = false;
    String titleText = mTitleText;
    int iconResId = mIconResId;
    String footerText = mFooterText;
    int colorResId = mColorResId;
    String detailText = mDetailText;
    String subtitleText = mSubtitleText;

    // 0x102 means the countValue bit or invalidate-all.
    if ((dirtyFlags & 0x102L) != 0) {
      hasCountValue = countValue != null;
    }
    if ((dirtyFlags & 0x110L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryView, titleText);
    }
    // 0x120 means colorResId or invalidate-all.
    if ((dirtyFlags & 0x120L) != 0) {
      TextViewBindings.setFormattedDistance(this.secondaryView, colorResId, false, false);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryView, subtitleText);
    }
    // quaternaryView gets two separate updates: its text from detailText under mask 0x180 and its
    // start drawable from iconResId under mask 0x108.
    if ((dirtyFlags & 0x180L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quaternaryView, detailText);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      TextViewBindings.setStartDrawable(this.quaternaryView, iconResId);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quinaryView, footerText);
    }
    // For example, setCountValue(null) sets 0x2; 0x2 & 0x102 is non-zero, hasCountValue is false,
    // and setVisible receives false. Any non-null Integer passes true.
    if ((dirtyFlags & 0x102L) != 0) {
      ImageViewBindings.setImageResourceOrNull(this.iconView, countValue);
      ViewBindings.setVisible(this.iconView, hasCountValue);
    }
    // Runs the child's pending bindings after all parent views are set in this pass.
    executeBindingsOn(this.childHolder);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): childHolder
      flag 1 (0x2L): countValue
      flag 2 (0x4L): subtitleText
      flag 3 (0x8L): iconResId
      flag 4 (0x10L): titleText
      flag 5 (0x20L): colorResId
      flag 6 (0x40L): footerText
      flag 7 (0x80L): detailText
      flag 8 (0x100L): invalidate all
    flag mapping end*/
}
