/*
 * Concrete binding that fills one ticket row from a nullable TicketItem. setTicketItem stores the
 * item and sets dirty bit 1, and invalidateAll sets bit 2; either triggers executeBindings, which
 * snapshots and clears the flags under the lock. It then reads the ticket name, the provider icon,
 * and the first TicketDetail's price difference, summary, sales price and fixed price. It writes
 * these into six views, with the visibility of three views tied to whether the price difference
 * and the summary exist.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.spotdetail.TicketProviderType;
import com.sysazo.local.bike.data.ticket.TicketDetail;
import com.sysazo.local.bike.data.ticket.TicketItem;

import java.util.List;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TicketItemBinding2 extends TicketItemBinding {

    /**
     * Bit 1 means the ticket item changed and bit 2 means everything is invalid;
     * hasPendingBindings reports any non-zero value.
     */
    public long mDirtyFlags;

    public TicketItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, TextView titleView, TextView priceView, TextView dateView, TextView routeView, ImageView logoView, TextView statusView) {
        super(bindingComponent, root, titleView, priceView, dateView, routeView, logoView, statusView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTicketItem(@Nullable TicketItem ticketItem) {
        this.ticketItem = ticketItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final TicketItem ticketItem = this.ticketItem;
        boolean priceIfNotNull = false;
        Integer priceDiff = null;
        int iconResId;
        int defaultIntOnNull;
        String typeSummary;
        String fixedPriceText;
        String summaryName;
        String priceDiffText;
        boolean typeIfNotNull;
        if ((dirtyFlags & 3) != 0L) {
            List<TicketDetail> details;
            TicketProviderType provider;
            if (ticketItem != null) {
                summaryName = ticketItem.getTicketName();
                details = ticketItem.getDetails();
                provider = ticketItem.getProvider();
            } else {
                summaryName = null;
                provider = null;
                details = null;
            }
            final TicketDetail ticketItemDetail;
            if (details != null) {
                // getFromList returns null when the list has no element at index 0, so an empty
                // details list behaves like a missing one, and only the first detail is ever read.
                ticketItemDetail = (TicketDetail) ViewDataBinding.getFromList(details, 0);
            } else {
                ticketItemDetail = null;
            }
            iconResId = provider != null ? provider.getIconResId() : 0;
            Integer salesPrice;
            Integer fixedPrice;
            if (ticketItemDetail != null) {
                priceDiff = ticketItemDetail.priceDiff();
                typeSummary = ticketItemDetail.getTicketSummary();
                salesPrice = ticketItemDetail.getSalesPrice();
                fixedPrice = ticketItemDetail.getFixedPrice();
            } else {
                // priceDiff is not reassigned on this path and stays null, so priceIfNotNull below
                // is false.
                fixedPrice = null;
                typeSummary = null;
                salesPrice = null;
            }
            priceIfNotNull = priceDiff != null;
            // The format string comes from resources and is formatted even when priceDiff is null;
            // visibility is decided separately through priceIfNotNull.
            priceDiffText = String.format(this.titleView.getResources().getString(R.string.spot_detail_ticket_price_diff), priceDiff);
            typeIfNotNull = typeSummary != null;
            // safeUnbox turns a null sales price into 0, so a ticket without a detail passes 0 to
            // setYenAmount.
            defaultIntOnNull = ViewDataBinding.safeUnbox(salesPrice);
            fixedPriceText = String.format(this.dateView.getResources().getString(R.string.spot_detail_ticket_fixed_price), fixedPrice);
        } else {
            iconResId = 0;
            defaultIntOnNull = 0;
            priceDiffText = null;
            summaryName = null;
            fixedPriceText = null;
            typeSummary = null;
            typeIfNotNull = false;
        }
        if ((dirtyFlags & 3) != 0L) {
            // titleView receives the price-difference text and priceView the ticket name.
            // dateView, routeView, logoView and statusView then get the fixed price text, the yen
            // amount, the icon and the summary.
            TextViewBindingAdapter.setText(this.titleView, priceDiffText);
            ViewBindings.setVisibleIfNotNull(this.titleView, Boolean.valueOf(priceIfNotNull));
            TextViewBindingAdapter.setText(this.priceView, summaryName);
            TextViewBindingAdapter.setText(this.dateView, fixedPriceText);
            // dateView's visibility is tied to priceIfNotNull, the same price-difference flag used
            // for titleView.
            ViewBindings.setVisibleIfNotNull(this.dateView, Boolean.valueOf(priceIfNotNull));
            TextViewBindings.setYenAmount(this.routeView, defaultIntOnNull);
            ImageViewBindings.setImageResourceOrNull(this.logoView, iconResId);
            TextViewBindingAdapter.setText(this.statusView, typeSummary);
            ViewBindings.setVisibleIfNotNull(this.statusView, Boolean.valueOf(typeIfNotNull));
        }
    }
}
