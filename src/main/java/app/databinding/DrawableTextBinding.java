/*
 * Concrete binding that shows a text and a drawable in the text and icon views of its
 * ImageTextBinding base. setText sets bit 0x1 and setBackground bit 0x2, each requesting a rebind.
 * executeBindings then pushes only the changed value, while 0x4 from invalidateAll refreshes both.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableTextBinding extends ImageTextBinding {
  /**
   * Has no initializer, and this constructor does not call invalidateAll, so bits come only from
   * the setters or a later invalidateAll.
   */
  public long mDirtyFlags;
  public DrawableTextBinding(@NonNull View root, ImageView iconView, TextView textView,
      androidx.databinding.DataBindingComponent bindingComponent) {
    super(root, iconView, textView, bindingComponent);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public void setText(@Nullable String text) {
      this.text = text;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(312);
      requestRebind();
    }
    @Override
    public void setBackground(@Nullable Drawable background) {
      this.background = background;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(105);
      requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.text;
    Drawable background = this.background;

    // 0x5 means a text change or a full refresh.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The background drawable becomes the image content of iconView, not the view's background;
      // 0x6 means a background change or a full refresh.
      this.iconView.setImageDrawable(background);
    }
  }
}
