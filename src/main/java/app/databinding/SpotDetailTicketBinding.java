/*
 * Concrete binding for the ticket section of a spot detail screen: a container with a ticket
 * RecyclerView and a show-all text. It observes the adapter's base item size and item size and the
 * view model's icDetail flag in slots 0 to 2, setting bits 0x1, 0x2 and 0x4 when they change.
 * setViewModel sets 0x8 and invalidateAll 0x10. executeBindings rereads only what those bits
 * touch. It shows the container when there are items and icDetail is off, shows the show-all text
 * when the base size exceeds the item size, and routes that text's click to the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.BR;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailTicketAdapter;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;

public final class SpotDetailTicketBinding extends SpotDetailBinding5 implements ClickListener.ClickHandler {
  /**
   * Starts at -1 so the binding reports pending work at once; read and written only under this
   * object's monitor.
   */
  public long mDirtyFlags = -1;
  
  public final LinearLayout mboundView0;
  
  public final TextView mboundView2;
  
  /**
   * Created once in the constructor with this binding as handler and id 1; its clicks arrive in
   * onClick.
   */
  public final ClickListener mCallback33;

  public SpotDetailTicketBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private SpotDetailTicketBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 1 of the mapped views is handed to the base constructor; recyclerView below refers to
    // the base's field.
    super(bindingComponent, root, (RecyclerView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback33 = new ClickListener(this, 1);
    // The callback is created before invalidateAll, so the full refresh bit 0x10 can attach it in
    // the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies inside every mask that executeBindings tests, so all views are rebound.
        mDirtyFlags = 0x10L;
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
    public void setViewModel(@Nullable SpotDetailViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(317);
      requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTicketAdapterBaseItemSize((ObservableInt) object, fieldId);
      case 1 :
        return onChangeTicketAdapterItemSize((ObservableInt) object, fieldId);
      case 2 :
        return onChangeTicketAdapterIcDetail((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0: only BR._all, the id sent when an ObservableInt is set, marks the base item size
   * dirty.
   */
  private boolean onChangeTicketAdapterBaseItemSize(ObservableInt ticketAdapterBaseItemSize, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTicketAdapterItemSize(ObservableInt ticketAdapterItemSize, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 is registered only while there are items, so icDetail changes arrive only then.
   */
  private boolean onChangeTicketAdapterIcDetail(ObservableBoolean ticketAdapterIcDetail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SpotDetailViewModel viewModel = this.viewModel;
    SpotDetailTicketAdapter ticketAdapter;
    String showAllText;
    boolean hasHiddenTickets;
    boolean hasItems;

    // 0x1f is any of the five input bits. The adapter is fetched for all of them, since each later
    // value hangs off it or the view model.
    if ((dirtyFlags & 0x1fL) != 0) {
      if (viewModel != null) {
        ticketAdapter = viewModel.getTicketAdapter();
      } else {
        ticketAdapter = null;
      }
      // 0x1b means base size, item size, view model or full refresh: the inputs of the show-all
      // text and its visibility.
      long baseItemSizeFlags = dirtyFlags & 0x1bL;
      int baseItemSizeValue;
      if (baseItemSizeFlags != 0) {
        ObservableInt ticketAdapterBaseItemSize;
        if (ticketAdapter != null) {
          ticketAdapterBaseItemSize = ticketAdapter.getBaseItemSize();
        } else {
          ticketAdapterBaseItemSize = null;
        }
        updateRegistration(0, ticketAdapterBaseItemSize);
        if (ticketAdapterBaseItemSize != null) {
          baseItemSizeValue = ticketAdapterBaseItemSize.get();
        } else {
          baseItemSizeValue = 0;
        }
        // 0x19 leaves out item size, which does not affect the text. Example: a base size of 5 is
        // formatted into the string resource with 5 as its argument.
        showAllText = (dirtyFlags & 0x19L) != 0
                ? String.format(mboundView2.getResources().getString(R.string.spot_detail_ticket_show_all_text),
                Integer.valueOf(baseItemSizeValue)) : null;
      } else {
        showAllText = null;
        baseItemSizeValue = 0;
      }
      ObservableInt ticketAdapterItemSize;
      if (ticketAdapter != null) {
        ticketAdapterItemSize = ticketAdapter.getItemSize();
      } else {
        ticketAdapterItemSize = null;
      }
      // Slot 1 is moved to the current adapter's item size field; a null adapter drops it and the
      // size reads as 0.
      updateRegistration(1, ticketAdapterItemSize);
      int itemSizeValue;
      if (ticketAdapterItemSize != null) {
        itemSizeValue = ticketAdapterItemSize.get();
      } else {
        itemSizeValue = 0;
      }
      // Example: a base size of 5 and an item size of 3 give true, so the show-all text is
      // visible; 3 and 3 give false.
      hasHiddenTickets = baseItemSizeFlags != 0 && baseItemSizeValue > itemSizeValue;
      // 0x1e means item size, icDetail, view model or full refresh, the inputs of the container
      // visibility. The internal bit 0x40 records items present and 0x20 none.
      if ((dirtyFlags & 0x1eL) != 0) {
        hasItems = itemSizeValue > 0;
        // the IC detail flag is only observed while there are items
        if (hasItems) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      } else {
        hasItems = false;
      }
    } else {
      showAllText = null;
      ticketAdapter = null;
      hasHiddenTickets = false;
      hasItems = false;
    }
    boolean ticketListVisible;
    if ((dirtyFlags & 0x40L) != 0) {
      ObservableBoolean icDetail = viewModel != null ? viewModel.isIcDetail() : null;
      updateRegistration(2, icDetail);
      // Example: with items present, icDetail false makes the list visible and true hides it; a
      // null field counts as false.
      ticketListVisible = !(icDetail != null ? icDetail.get() : false);
    } else {
      ticketListVisible = false;
    }
    long ticketListFlags = dirtyFlags & 0x1eL;
    // Without items or without a relevant bit the container is always hidden, whatever icDetail
    // holds.
    if (ticketListFlags == 0 || !hasItems) {
      ticketListVisible = false;
    }

    if (ticketListFlags != 0) {
      ViewBindings.setVisibleIfNotNull(this.mboundView0, ticketListVisible);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Only on a full refresh: the callback object never changes, so attaching it once is enough.
      this.mboundView2.setOnClickListener(mCallback33);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, showAllText);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
      ViewBindings.setVisibleIfNotNull(this.mboundView2, hasHiddenTickets);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // 0x18 means a view model change or a full refresh; a null view model clears the adapter.
      this.recyclerView.setAdapter(ticketAdapter);
    }
  }
  /**
   * The position argument is ignored, and a click with no view model does nothing.
   */
  @Override
  public final void onClick(View view, int position) {
    final SpotDetailViewModel viewModel = this.viewModel;
    if ((viewModel) != null) {
        viewModel.onClickShowAllTicket();
    }
  }
}
