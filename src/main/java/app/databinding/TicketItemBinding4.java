/*
 * Fills a ticket row from a TicketItem. The ticket name, the provider icon, and the first
 * TicketDetail's price difference, fixed price, sales price and summary go to six views. setItem
 * sets bit 0x1 and invalidateAll sets 0x2, and executeBindings recomputes everything when either
 * bit is set. Details past index 0 are not read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.spotdetail.TicketProviderType;
import com.sysazo.local.bike.data.ticket.TicketDetail;
import com.sysazo.local.bike.data.ticket.TicketItem;

import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TicketItemBinding4 extends TicketItemBinding3  {

	/**
	 * Starts at zero because this constructor does not call invalidateAll; nothing binds until
	 * setItem or invalidateAll runs.
	 */
	public long dirtyFlags;

	public TicketItemBinding4(DataBindingComponent bindingComponent, View root, TextView nameView, TextView priceView, TextView dateView, TextView statusView, ImageView iconView, TextView descriptionView) {
		super(bindingComponent, root, nameView, priceView, dateView, statusView, iconView, descriptionView);
	}


	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
				this.dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		default:
			return false;
		}
	}


	@Override
	public final void setItem(TicketItem item) {
		this.item = item;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(283);
		requestRebind();
	}


	@Override
	public final void executeBindings() {

		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// Read once after the bits are cleared; a setItem during this pass sets bit 0x1 again and
		// causes another pass.
		TicketItem item = this.item;


		int itemProviderIconResId = 0;
		java.lang.Integer itemDetailsPickPriceDiff = null;
		TicketProviderType itemProvider = null;
		java.lang.String itemDetailsTicketSummary = null;
		java.lang.Integer itemDetailsGetSalesPrice = null;
		java.lang.String javaLangStringFormatNameViewGetResourcesTicketDateText = null;
		java.lang.String itemDetailsTicketSummaryItemDetailsTicketSummaryNameViewResourcesStringSpotDetailTicketPriceDiff = null;
		java.lang.String itemTicketName = null;
		List<TicketDetail> itemDetails = null;
		java.lang.String dateViewResourcesStringSpotDetailTicketFixedPrice = null;
		java.lang.String javaLangStringFormatNameViewGetResourcesTicketDateTextItemDetailsTicketSummaryNameViewResourcesStringSpotDetailTicketPriceDiff = null;
		boolean nameViewItemDetailsTicketSummaryNonNull = false;
		TicketDetail itemDetailsGetFromNullSize0 = null;
		boolean itemDetailsTicketSummaryItemDetailsTicketSummaryNameViewResourcesStringSpotDetailTicketPriceDiffNonNull = false;
		java.lang.Integer itemDetailsGetFromNullSize0FixedPrice = null;

		// Example: for an item whose first detail has priceDiff 100 and a non-null summary,
		// nameView gets the price-difference string formatted with 100 and a true visibility flag,
		// and descriptionView shows the summary.
		if ((dirtyFlags & 3) != 0) {



			if (item != null) {

				itemTicketName = item.getTicketName();
				itemDetails = item.getDetails();
				itemProvider = item.getProvider();
			}

			if (itemDetails != null) {
				// getFromList returns null for an empty list, so an item with no details leaves
				// every detail value null.
				itemDetailsGetFromNullSize0 = (TicketDetail) ViewDataBinding.getFromList(itemDetails, 0);
			}



			if (itemProvider != null) {
				itemProviderIconResId = itemProvider.getIconResId();
			}

			// Example: with details [], the first detail is null, so priceDiff, summary,
			// salesPrice and fixedPrice all stay null.
			if (itemDetailsGetFromNullSize0 != null) {

				itemDetailsPickPriceDiff = itemDetailsGetFromNullSize0.priceDiff();
				itemDetailsTicketSummary = itemDetailsGetFromNullSize0.getTicketSummary();
				itemDetailsGetSalesPrice = itemDetailsGetFromNullSize0.getSalesPrice();
				itemDetailsGetFromNullSize0FixedPrice = itemDetailsGetFromNullSize0.getFixedPrice();
			}

			if ((dirtyFlags & 3) != 0) {
				itemDetailsTicketSummaryItemDetailsTicketSummaryNameViewResourcesStringSpotDetailTicketPriceDiff = this.nameView.getResources().getString(R.string.spot_detail_ticket_price_diff);
			}

			if ((dirtyFlags & 3) != 0) {
				// Formatting runs even when priceDiff is null; in that case nameView's visibility
				// flag below is false.
				javaLangStringFormatNameViewGetResourcesTicketDateText = java.lang.String.format(itemDetailsTicketSummaryItemDetailsTicketSummaryNameViewResourcesStringSpotDetailTicketPriceDiff, itemDetailsPickPriceDiff);
			}

			// This flag drives the visibility of both nameView and dateView.
			if (itemDetailsPickPriceDiff != null) {
				itemDetailsTicketSummaryItemDetailsTicketSummaryNameViewResourcesStringSpotDetailTicketPriceDiffNonNull = true;
			}
			if (itemDetailsTicketSummary != null) {
				nameViewItemDetailsTicketSummaryNonNull = true;
			}

			// Looked up on every pass that has bit 0x1 or 0x2 set, like the price-difference
			// template.
			dateViewResourcesStringSpotDetailTicketFixedPrice = this.dateView.getResources().getString(R.string.spot_detail_ticket_fixed_price);

			if ((dirtyFlags & 3) != 0) {
				javaLangStringFormatNameViewGetResourcesTicketDateTextItemDetailsTicketSummaryNameViewResourcesStringSpotDetailTicketPriceDiff = java.lang.String.format(dateViewResourcesStringSpotDetailTicketFixedPrice, itemDetailsGetFromNullSize0FixedPrice);
			}
		}

		if ((dirtyFlags & 3) != 0) {
			// The price-difference text goes to nameView, the ticket name to priceView and the
			// fixed-price text to dateView.
			TextViewBindingAdapter.setText(this.nameView, javaLangStringFormatNameViewGetResourcesTicketDateText);
			ViewBindings.setVisibleIfNotNull(this.nameView, itemDetailsTicketSummaryItemDetailsTicketSummaryNameViewResourcesStringSpotDetailTicketPriceDiffNonNull);
			TextViewBindingAdapter.setText(this.priceView, itemTicketName);
			TextViewBindingAdapter.setText(this.dateView, javaLangStringFormatNameViewGetResourcesTicketDateTextItemDetailsTicketSummaryNameViewResourcesStringSpotDetailTicketPriceDiff);
			ViewBindings.setVisibleIfNotNull(this.dateView, itemDetailsTicketSummaryItemDetailsTicketSummaryNameViewResourcesStringSpotDetailTicketPriceDiffNonNull);
			// safeUnbox turns a null sales price into 0 before setYenAmount.
			TextViewBindings.setYenAmount(this.statusView, ViewDataBinding.safeUnbox(itemDetailsGetSalesPrice));
			// A null provider leaves the resource id at 0.
			ImageViewBindings.setImageResourceOrNull(this.iconView, itemProviderIconResId);
			TextViewBindingAdapter.setText(this.descriptionView, itemDetailsTicketSummary);
			// The summary's visibility depends only on whether the summary is non-null.
			ViewBindings.setVisibleIfNotNull(this.descriptionView, nameViewItemDetailsTicketSummaryNonNull);
		}
	}
}
