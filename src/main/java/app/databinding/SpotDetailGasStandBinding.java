/*
 * Binds a gas-station fuel-price card to a SpotDetailViewModel. It follows the view model's
 * observable spot to the spot's prior detail and its FuelPrice, then pushes the six prices and six
 * update times into eleven included child bindings. Three fuel headers and two member/non-member
 * labels get fixed resource colors and strings. setViewModel, invalidateAll and the onChange
 * handlers record changes as bits in mDirtyFlags, and executeBindings consumes them in one pass.
 * Each child is registered as contained, shares the lifecycle owner, is invalidated with this
 * binding and is executed at the end of every pass.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.FuelPrice;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.SpotDetail;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import java.util.Date;

public final class SpotDetailGasStandBinding extends app.databinding.SpotDetailBinding8 {

    /**
     * Declares that the view at bindings index 1 holds eleven included layouts, placed at indexes
     * 2 to 12; the three arrays are parallel, so the name, index and layout id at one position
     * describe one include, and 13 is the total size of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        String[] layouts = new String[]{"item_spot_detail_gas_stand_header", "item_spot_detail_gas_stand_header", "item_spot_detail_gas_stand_header", "item_spot_detail_gas_stand_vertical_text", "item_spot_detail_gas_stand_vertical_text", "item_spot_detail_gas_stand_price", "item_spot_detail_gas_stand_price", "item_spot_detail_gas_stand_price", "item_spot_detail_gas_stand_price", "item_spot_detail_gas_stand_price", "item_spot_detail_gas_stand_price"};
        int[] indexes = new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        int[] layoutIds = new int[]{R.layout.item_spot_detail_gas_stand_header, R.layout.item_spot_detail_gas_stand_header, R.layout.item_spot_detail_gas_stand_header, R.layout.item_spot_detail_gas_stand_vertical_text, R.layout.item_spot_detail_gas_stand_vertical_text, R.layout.item_spot_detail_gas_stand_price, R.layout.item_spot_detail_gas_stand_price, R.layout.item_spot_detail_gas_stand_price, R.layout.item_spot_detail_gas_stand_price, R.layout.item_spot_detail_gas_stand_price, R.layout.item_spot_detail_gas_stand_price};
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
    }

    public final LinearLayout mboundView0;
    /**
     * Bit set of pending changes, guarded by synchronized(this): 1 priceView, 2 ratingView, 4
     * infoView, 8 the spot field, 16 subtitleView, 32 websiteView, 64 phoneView, 128 sectionB, 256
     * sectionA, 512 hoursView, 1024 titleView, 2048 addressView, 4096 the view model, 8192 full
     * invalidation.
     */
    public long mDirtyFlags;

    public SpotDetailGasStandBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills 13 slots: index 0 is the root
        // LinearLayout, index 1 the ConstraintLayout, and 2 to 12 the included child bindings
        // described by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    private SpotDetailGasStandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ColorTextBinding)bindings[4], (ColorTextBinding)bindings[3], (TextBinding3)bindings[6], (TextBinding3)bindings[5], (ColorTextBinding)bindings[2], (DateItemBinding)bindings[12], (DateItemBinding)bindings[9], (DateItemBinding)bindings[11], (DateItemBinding)bindings[8], (DateItemBinding)bindings[10], (DateItemBinding)bindings[7]);
        // Starts fully dirty; invalidateAll below then narrows this to the single bit 8192, which
        // still triggers every block of executeBindings.
        this.mDirtyFlags = -1L;
        // Each include is attached as a contained binding so it rebinds along with this one; the
        // null checks skip a slot that mapBindings left empty instead of failing.
        if (this.titleView != null) {
            setContainedBinding(this.titleView);
        }

        if (this.subtitleView != null) {
            setContainedBinding(this.subtitleView);
        }

        if (this.sectionA != null) {
            setContainedBinding(this.sectionA);
        }

        if (this.sectionB != null) {
            setContainedBinding(this.sectionB);
        }

        if (this.infoView != null) {
            setContainedBinding(this.infoView);
        }

        if (this.priceView != null) {
            setContainedBinding(this.priceView);
        }

        if (this.ratingView != null) {
            setContainedBinding(this.ratingView);
        }

        if (this.addressView != null) {
            setContainedBinding(this.addressView);
        }

        if (this.phoneView != null) {
            setContainedBinding(this.phoneView);
        }

        if (this.hoursView != null) {
            setContainedBinding(this.hoursView);
        }

        if (this.websiteView != null) {
            setContainedBinding(this.websiteView);
        }

        this.mboundView0 = (LinearLayout)bindings[0];
        // Clearing the tags drops the markers mapBindings used to locate these views, leaving only
        // the root tag that setRootTag sets.
        this.mboundView0.setTag((Object)null);
        ((ConstraintLayout)bindings[1]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the lock, and the children are asked afterwards, so a dirty
        // child alone also makes this report a pending rebind.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.infoView.hasPendingBindings() || this.subtitleView.hasPendingBindings() || this.titleView.hasPendingBindings() || this.sectionB.hasPendingBindings() || this.sectionA.hasPendingBindings() || this.websiteView.hasPendingBindings() || this.phoneView.hasPendingBindings() || this.ratingView.hasPendingBindings() || this.hoursView.hasPendingBindings() || this.addressView.hasPendingBindings() || this.priceView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 8192 alone rather than ORing; because the spot mask
            // 12296 (8192 + 4096 + 8) includes 8192, this one bit re-runs both the header block
            // and the price block.
            this.mDirtyFlags = 8192L;
        }

        // Children are invalidated too, so a full refresh of the card also redraws every included
        // row.
        this.infoView.invalidateAll();
        this.subtitleView.invalidateAll();
        this.titleView.invalidateAll();
        this.sectionB.invalidateAll();
        this.sectionA.invalidateAll();
        this.websiteView.invalidateAll();
        this.phoneView.invalidateAll();
        this.ratingView.invalidateAll();
        this.hoursView.invalidateAll();
        this.addressView.invalidateAll();
        this.priceView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: slot 3 is the spot ObservableField registered in
        // executeBindings, and the others hold child bindings. Each handler reacts only to fieldId
        // 0 and returns true after setting its bit, which makes the framework schedule a rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangePriceView((DateItemBinding)object, fieldId);
            case 1:
                return this.onChangeRatingView((DateItemBinding)object, fieldId);
            case 2:
                return this.onChangeInfoView((ColorTextBinding)object, fieldId);
            case 3:
                return this.onChangeViewModelSpot((ObservableField)object, fieldId);
            case 4:
                return this.onChangeSubtitleView((TextBinding3)object, fieldId);
            case 5:
                return this.onChangeWebsiteView((DateItemBinding)object, fieldId);
            case 6:
                return this.onChangePhoneView((DateItemBinding)object, fieldId);
            case 7:
                return this.onChangeSectionB((ColorTextBinding)object, fieldId);
            case 8:
                return this.onChangeSectionA((ColorTextBinding)object, fieldId);
            case 9:
                return this.onChangeHoursView((DateItemBinding)object, fieldId);
            case 10:
                return this.onChangeTitleView((TextBinding3)object, fieldId);
            case 11:
                return this.onChangeAddressView((DateItemBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Child bits such as 2048 are not tested inside executeBindings; setting one only causes a
     * pass to run, and the child itself is refreshed through executeBindingsOn at the end.
     */
    private boolean onChangeAddressView(DateItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeHoursView(DateItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeRatingView(DateItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 8 is part of the 12296 mask, so a new Spot placed in the observed field re-reads every
     * fuel price and date.
     */
    private boolean onChangeViewModelSpot(ObservableField spot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePriceView(DateItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangePhoneView(DateItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSectionA(ColorTextBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSectionB(ColorTextBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeInfoView(ColorTextBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeWebsiteView(DateItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeTitleView(TextBinding3 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSubtitleView(TextBinding3 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner goes to every included binding, so LiveData observed inside the rows
        // follows the host lifecycle as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.infoView.setLifecycleOwner(lifecycleOwner);
        this.subtitleView.setLifecycleOwner(lifecycleOwner);
        this.titleView.setLifecycleOwner(lifecycleOwner);
        this.sectionB.setLifecycleOwner(lifecycleOwner);
        this.sectionA.setLifecycleOwner(lifecycleOwner);
        this.websiteView.setLifecycleOwner(lifecycleOwner);
        this.phoneView.setLifecycleOwner(lifecycleOwner);
        this.ratingView.setLifecycleOwner(lifecycleOwner);
        this.hoursView.setLifecycleOwner(lifecycleOwner);
        this.addressView.setLifecycleOwner(lifecycleOwner);
        this.priceView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(SpotDetailViewModel viewModel) {
        // The field is assigned before bit 4096 is set, so the rebind that follows reads the new
        // view model.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock; a change arriving during this pass sets fresh
            // bits and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SpotDetailViewModel viewModel = this.viewModel;
        // Bits of the view model and its spot field
        boolean spotChanged = (12296L & dirtyFlags) != 0L;

        // These defaults stand when the spot block is skipped or any link in the chain is null:
        // zero prices, null dates and hasFuelPrice false.
        boolean hasFuelPrice = false;
        int memberRegularPrice = 0;
        int dieselPrice = 0;
        int highOctanePrice = 0;
        int memberDieselPrice = 0;
        int memberHighOctanePrice = 0;
        int regularPrice = 0;
        Date highOctaneMemberUpdateTime = null;
        Date regularUpdateTime = null;
        Date dieselUpdateTime = null;
        Date regularMemberUpdateTime = null;
        Date highOctaneUpdateTime = null;
        Date dieselMemberUpdateTime = null;

        if (spotChanged) {
            ObservableField<Spot> viewModelSpot = null;
            if (viewModel != null) {
                viewModelSpot = viewModel.getSpot();
            }
            // Re-registers slot 3 on the current spot field every pass, so swapping the view model
            // moves the listener to the new field; with a null view model, null is passed and
            // listening stops.
            this.updateRegistration(3, viewModelSpot);

            Spot spot = null;
            if (viewModelSpot != null) {
                spot = viewModelSpot.get();
            }

            // Example: a view model whose spot field holds null leaves detail and fuelPrice null,
            // so every row binds price 0 and date null, and the root gets false.
            SpotDetail detail = null;
            if (spot != null) {
                detail = spot.priorDetail();
            }

            FuelPrice fuelPrice = null;
            if (detail != null) {
                fuelPrice = detail.getFuelPrice();
            }

            Integer memberRegular = null;
            Integer diesel = null;
            Integer highOctance = null;
            Integer memberDiesel = null;
            Integer memberHighOctane = null;
            Integer regular = null;
            if (fuelPrice != null) {
                memberRegular = fuelPrice.getMemberRegular();
                diesel = fuelPrice.getDiesel();
                highOctaneMemberUpdateTime = fuelPrice.updateTimeHighOctaneMember();
                regularUpdateTime = fuelPrice.updateTimeRegular();
                dieselUpdateTime = fuelPrice.updateTimeDiesel();
                highOctance = fuelPrice.getHighOctance();
                regularMemberUpdateTime = fuelPrice.updateTimeRegularMember();
                memberDiesel = fuelPrice.getMemberDiesel();
                memberHighOctane = fuelPrice.getMemberHighOctane();
                regular = fuelPrice.getRegular();
                highOctaneUpdateTime = fuelPrice.updateTimeHighOctane();
                dieselMemberUpdateTime = fuelPrice.updateTimeDieselMember();
            }

            // hasFuelPrice reflects only whether a FuelPrice object exists, not whether any price
            // inside it is set.
            hasFuelPrice = fuelPrice != null;
            // safeUnbox maps a null Integer to 0, so a FuelPrice missing one grade still binds
            // that row with 0 instead of throwing.
            memberRegularPrice = safeUnbox(memberRegular);
            dieselPrice = safeUnbox(diesel);
            highOctanePrice = safeUnbox(highOctance);
            memberDieselPrice = safeUnbox(memberDiesel);
            memberHighOctanePrice = safeUnbox(memberHighOctane);
            regularPrice = safeUnbox(regular);
        }

        // Static header colors and labels, bound on full invalidation only
        if ((8192L & dirtyFlags) != 0L) {
            // Colors are resolved against the root's resources on each full invalidation, and each
            // header gets a new ColorDrawable.
            ColorDrawable dieselColor = new ColorDrawable(getColorFromResource(this.getRoot(), R.color.spot_detail_gas_stand_type_color_diesel));
            ColorDrawable highOctaneColor = new ColorDrawable(getColorFromResource(this.getRoot(), R.color.spot_detail_gas_stand_type_color_high_octane));
            ColorDrawable regularColor = new ColorDrawable(getColorFromResource(this.getRoot(), R.color.spot_detail_gas_stand_type_color_regular));
            // By the code, titleView is the diesel header, subtitleView the high-octane header and
            // infoView the regular header; sectionA carries the member label and sectionB the
            // non-member label.
            this.titleView.setBackground(dieselColor);
            this.titleView.setTitle(this.getRoot().getResources().getString(R.string.spot_detail_gas_stand_fuel_price_diesel));
            this.subtitleView.setBackground(highOctaneColor);
            this.subtitleView.setTitle(this.getRoot().getResources().getString(R.string.spot_detail_gas_stand_fuel_price_high_octane));
            this.sectionA.setText(this.getRoot().getResources().getString(R.string.spot_detail_gas_stand_fuel_price_member));
            this.sectionB.setText(this.getRoot().getResources().getString(R.string.spot_detail_gas_stand_fuel_price_non_member));
            this.infoView.setBackground(regularColor);
            this.infoView.setTitle(this.getRoot().getResources().getString(R.string.spot_detail_gas_stand_fuel_price_regular));
        }

        if (spotChanged) {
            // Each row gets a grade's price through setPosition and that grade's update time
            // through setDate: priceView member diesel, ratingView diesel, addressView member high
            // octane, phoneView high octane, hoursView member regular, websiteView regular.
            this.priceView.setPosition(memberDieselPrice);
            this.priceView.setDate(dieselMemberUpdateTime);
            this.ratingView.setPosition(dieselPrice);
            this.ratingView.setDate(dieselUpdateTime);
            this.addressView.setPosition(memberHighOctanePrice);
            this.addressView.setDate(highOctaneMemberUpdateTime);
            this.phoneView.setPosition(highOctanePrice);
            this.phoneView.setDate(highOctaneUpdateTime);
            this.hoursView.setPosition(memberRegularPrice);
            this.hoursView.setDate(regularMemberUpdateTime);
            this.websiteView.setPosition(regularPrice);
            this.websiteView.setDate(regularUpdateTime);
            // The card's root receives hasFuelPrice, so its state depends only on whether a
            // FuelPrice was found.
            ViewBindings.setVisibleIfNotNull(this.mboundView0, Boolean.valueOf(hasFuelPrice));
        }

        // Children run on every pass, not only when their bits are set, so the values pushed by
        // the setters above are applied before this method returns.
        executeBindingsOn(this.infoView);
        executeBindingsOn(this.subtitleView);
        executeBindingsOn(this.titleView);
        executeBindingsOn(this.sectionB);
        executeBindingsOn(this.sectionA);
        executeBindingsOn(this.websiteView);
        executeBindingsOn(this.phoneView);
        executeBindingsOn(this.ratingView);
        executeBindingsOn(this.hoursView);
        executeBindingsOn(this.addressView);
        executeBindingsOn(this.priceView);
    }
}
