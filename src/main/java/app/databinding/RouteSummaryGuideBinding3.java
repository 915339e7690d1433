/*
 * Binds the start entry of a route summary guide: the start's name goes into titleText and its
 * date, formatted by TextViewBindings.setTimeText, into guideText. setStart sets dirty bit 1 and
 * invalidateAll bit 2; executeBindings reads and clears them and applies both views only when mask
 * 3 finds a bit set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

import java.util.Date;

import app.ui.binding.TextViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RouteSummaryGuideBinding3 extends RouteSummaryGuideBinding2 {
   /**
    * Maps the icon view's id to slot 3 of a bindings array.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.icon, 3);
   }

   public RouteSummaryGuideBinding3(DataBindingComponent bindingComponent, View root, TextView nameText, AppCompatTextView timeText) {
      super(bindingComponent, root, nameText, timeText);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setStart(RouteSummaryGuideItemViewModel.Start start) {
      this.start = start;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(317);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      RouteSummaryGuideItemViewModel.Start start = this.start;
      long startDirty = dirtyFlags & 3L;
      Date date;
      String name;
      // A null start, or a pass with no dirty bit, leaves name and date null; after setStart(null)
      // the flags are 1, so both views still receive null.
      if(startDirty != 0L && start != null) {
         date = start.getDate();
         name = start.getName();
      } else {
         date = null;
         name = null;
      }

      if(startDirty != 0L) {
         TextViewBindingAdapter.setText(this.titleText, name);
         TextViewBindings.setTimeText(this.guideText, date);
      }
   }
}
