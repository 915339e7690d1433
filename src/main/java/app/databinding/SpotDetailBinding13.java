/*
 * Binds a spot detail layout to a SpotDetailViewModel through the Android data binding library.
 * The constructor takes the views and included child bindings out of the mapped binding array,
 * creates the click listeners and marks everything dirty. Each observed value from the view model
 * sets one bit in mDirtyFlags through onFieldChange, and setViewModel sets a bit of its own.
 * executeBindings takes and clears those bits under the lock and reads only the values they cover.
 * It then derives extra bits in a second pass to choose the name and category text, writes the
 * affected views and finally runs the child bindings. Clicks go back to view model methods, chosen
 * by listener id.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import ui.listener.IndexedLongClickListener;
import app.ui.binding.RecyclerViewExtensions;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.event.EventSpot;
import com.sysazo.local.bike.data.my.LanraZo;
import com.sysazo.local.bike.data.reserveparking.ReserveParking;
import com.sysazo.local.bike.data.reserveparking.ReserveParkingProvider;
import com.sysazo.local.bike.data.spotdetail.ProviderType;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragmentKt;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailThumbnailImageAdapter;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailTourismAdapter;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.Date;
import java.util.List;

/**
 * Implements both listener callbacks itself, so every ClickListener and the
 * IndexedLongClickListener built in the constructor call back into onClick and onItemLongClick
 * with their fixed id.
 */
public final class SpotDetailBinding13 extends SpotDetailBinding12 implements ClickListener.ClickHandler, IndexedLongClickListener.LongClickHandler {

    /**
     * Holds 23 binding slots, the same count passed to mapBindings. Slots 14 to 21 are filled by
     * included layouts rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    public static final SparseIntArray sViewsWithIds;
    static {
        // These two layouts are included directly in the root view (slot 0) and land in slots 14
        // and 15. They become mainButtonLayout and the tab pager binding handed to the parent
        // constructor.
        String[] mainLayouts = new String[]{"spot_detail_main_button_list_layout", "spot_detail_tourism_image_layout"};
        sIncludes.setIncludes(0, mainLayouts,
                new int[]{14, 15}, new int[]{com.sysazo.local.bike.R.layout.spot_detail_main_button_list_layout,
                com.sysazo.local.bike.R.layout.spot_detail_tourism_image_layout});
        String[] subLayouts = new String[]{"spot_detail_my_spot_memo_layout", "spot_detail_reserve_link_layout",
                "spot_detail_reserve_link_layout", "spot_detail_reserve_link_layout", "spot_detail_reserve_link_layout",
                "spot_detail_gas_stand_info_layout"};
        // These six includes sit inside the view in slot 12, nonIcDetailLayout, so hiding that
        // layout also hides them. The reserve link layout is included four times, and each copy
        // gets its own slot from 17 to 20.
        sIncludes.setIncludes(12, subLayouts,
                new int[]{16, 17, 18, 19, 20, 21}, new int[]{com.sysazo.local.bike.R.layout.spot_detail_my_spot_memo_layout,
                com.sysazo.local.bike.R.layout.spot_detail_reserve_link_layout,
                com.sysazo.local.bike.R.layout.spot_detail_reserve_link_layout,
                com.sysazo.local.bike.R.layout.spot_detail_reserve_link_layout,
                com.sysazo.local.bike.R.layout.spot_detail_reserve_link_layout,
                com.sysazo.local.bike.R.layout.spot_detail_gas_stand_info_layout});
        // Only one view is found by id rather than by binding tag, and it is mapped into slot 22,
        // the last slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysazo.local.bike.R.id.spot_detail_main_info_tag, 22);
    }

    // one bit per observed value that still has to be bound
    public long mDirtyFlags = -1L;

    // views
    public final SpotDetailButtonBinding mainButtonLayout;
    public final TextView nameView;
    public final LinearLayout icDetailDistanceLayout;
    public final TextView distanceView;
    public final LinearLayout nonIcDetailLayout;
    public final SpotDetailBinding14 lanraZoMemoLayout;
    /**
     * The four link bindings share one type. Which one is the parking, hotel, beauty or coupon
     * link depends only on its slot, 17 to 20, in the include order above.
     */
    public final CommonActionBindingBase reserveParkingLink;
    public final CommonActionBindingBase reserveHotelLink;
    public final CommonActionBindingBase reserveBeautyLink;
    public final CommonActionBindingBase couponLink;
    public final SpotDetailBinding8 gasStandInfoLayout;
    public final TextView categoryView;
    public final HorizontalScrollView tagScrollView;
    public final LinearLayout tagListLayout;
    public final TextView emptyTagView;
    public final FrameLayout moveOriginalSpotLayout;
    public final LinearLayout icDetailLayout;
    public final TextView arrivalTimeView;
    public final TextView arrivalSecondView;
    // listeners
    public final ClickListener reserveHotelClickListener;
    public final ClickListener reserveBeautyClickListener;
    public final IndexedLongClickListener nameLongClickListener;
    public final ClickListener couponClickListener;
    public final ClickListener moveOriginalClickListener;
    public final ClickListener reserveParkingClickListener;

    /**
     * mapBindings walks the root view and fills an array of 23 entries using sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array by index.
     */
    public SpotDetailBinding13(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private SpotDetailBinding13(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 goes to the parent as a RecyclerView and slot 15 as the tab pager binding. The
        // spotList and includedBinding fields used further down come from the parent and are not
        // assigned in this class.
        super(bindingComponent, root, null, (RecyclerView) bindings[13], (TabPagerBindingBase) bindings[15], null);
        LinearLayout mainInfoTag = (LinearLayout) bindings[22];
        ((LinearLayout) bindings[0]).setTag(null);
        // An included binding is registered with setContainedBinding only when its slot is
        // non-null, which makes this binding its container. Plain views instead have the tag used
        // for mapping cleared with setTag(null).
        this.mainButtonLayout = (SpotDetailButtonBinding) bindings[14];
        if (mainButtonLayout != null) {
            setContainedBinding(this.mainButtonLayout);
        }
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.icDetailDistanceLayout = (LinearLayout) bindings[10];
        this.icDetailDistanceLayout.setTag(null);
        this.distanceView = (TextView) bindings[11];
        this.distanceView.setTag(null);
        this.nonIcDetailLayout = (LinearLayout) bindings[12];
        this.nonIcDetailLayout.setTag(null);
        this.lanraZoMemoLayout = (SpotDetailBinding14) bindings[16];
        if (lanraZoMemoLayout != null) {
            setContainedBinding(this.lanraZoMemoLayout);
        }
        this.reserveParkingLink = (CommonActionBindingBase) bindings[17];
        if (reserveParkingLink != null) {
            setContainedBinding(this.reserveParkingLink);
        }
        this.reserveHotelLink = (CommonActionBindingBase) bindings[18];
        if (reserveHotelLink != null) {
            setContainedBinding(this.reserveHotelLink);
        }
        this.reserveBeautyLink = (CommonActionBindingBase) bindings[19];
        if (reserveBeautyLink != null) {
            setContainedBinding(this.reserveBeautyLink);
        }
        this.couponLink = (CommonActionBindingBase) bindings[20];
        if (couponLink != null) {
            setContainedBinding(this.couponLink);
        }
        this.gasStandInfoLayout = (SpotDetailBinding8) bindings[21];
        if (gasStandInfoLayout != null) {
            setContainedBinding(this.gasStandInfoLayout);
        }
        this.categoryView = (TextView) bindings[2];
        this.categoryView.setTag(null);
        this.tagScrollView = (HorizontalScrollView) bindings[3];
        this.tagScrollView.setTag(null);
        this.tagListLayout = (LinearLayout) bindings[4];
        this.tagListLayout.setTag(null);
        this.emptyTagView = (TextView) bindings[5];
        this.emptyTagView.setTag(null);
        this.moveOriginalSpotLayout = (FrameLayout) bindings[6];
        this.moveOriginalSpotLayout.setTag(null);
        this.icDetailLayout = (LinearLayout) bindings[7];
        this.icDetailLayout.setTag(null);
        this.arrivalTimeView = (TextView) bindings[8];
        this.arrivalTimeView.setTag(null);
        this.arrivalSecondView = (TextView) bindings[9];
        this.arrivalSecondView.setTag(null);
        this.spotList.setTag(null);
        ViewDataBinding tourismBinding = includedBinding;
        if (tourismBinding != null) {
            setContainedBinding(tourismBinding);
        }
        setRootTag(root);
        // listeners
        this.reserveHotelClickListener = new ClickListener(this, 4);
        this.reserveBeautyClickListener = new ClickListener(this, 5);
        this.nameLongClickListener = new IndexedLongClickListener(this, 1);
        this.couponClickListener = new ClickListener(this, 6);
        this.moveOriginalClickListener = new ClickListener(this, 2);
        this.reserveParkingClickListener = new ClickListener(this, 3);
        // Replaces the -1 start value of the flags with the full-rebind bit 0x8000, marks every
        // child invalid and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any child binding has pending
     * work. The own flags are read under the lock because onFieldChange and setViewModel write
     * them under the same lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mainButtonLayout.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (lanraZoMemoLayout.hasPendingBindings()) {
            return true;
        }
        if (reserveParkingLink.hasPendingBindings()) {
            return true;
        }
        if (reserveHotelLink.hasPendingBindings()) {
            return true;
        }
        if (reserveBeautyLink.hasPendingBindings()) {
            return true;
        }
        if (couponLink.hasPendingBindings()) {
            return true;
        }
        if (gasStandInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forces a full rebind. Bit 0x8000 is part of every first-pass mask and every view-write mask
     * in executeBindings, so the next pass recomputes each value and also repeats the fixed wiring
     * of listeners, texts and item decorations.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR, so earlier pending bits are dropped;
            // 0x8000 already covers everything they would have refreshed.
            mDirtyFlags = 0x8000L;
        }
        mainButtonLayout.invalidateAll();
        includedBinding.invalidateAll();
        lanraZoMemoLayout.invalidateAll();
        reserveParkingLink.invalidateAll();
        reserveHotelLink.invalidateAll();
        reserveBeautyLink.invalidateAll();
        couponLink.invalidateAll();
        gasStandInfoLayout.invalidateAll();
        requestRebind();
    }

    /**
     * The framework passes the slot number that updateRegistration used for the observable. Slot n
     * sets bit 1 << n, from 0x1 for slot 0 to 0x2000 for slot 13. Returning true asks for a
     * rebind, and an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTourismAdapterItemSize((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSpot((ObservableField) object, fieldId);
            case 2 :
                return onChangeTagList((ObservableField) object, fieldId);
            case 3 :
                return onChangeImageAdapterItemSize((ObservableInt) object, fieldId);
            case 4 :
                return onChangeLanraZo((ObservableField) object, fieldId);
            case 5 :
                return onChangeEventSpot((ObservableField) object, fieldId);
            // Slot 6 is the tab pager child binding itself. Its bit 0x40 is the only low bit
            // missing from the 0xffbf first-pass mask, so when it is the only dirty bit,
            // executeBindings reads no values at all.
            case 6 :
                return onChangeIncludedBinding((TabPagerBindingBase) object, fieldId);
            case 7 :
                return onChangeIsScrollViewMode((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeHotPepperGourmetCouponLink((ObservableField) object, fieldId);
            case 9 :
                return onChangeToolbarVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeIsReserveHotelLinkVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeArrivalSecondTime((ObservableInt) object, fieldId);
            case 12 :
                return onChangeIsIcDetail((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeReserveHotPepperBeautyLink((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the lifecycle owner on to each child binding, so the includes observe with the same
     * owner as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainButtonLayout.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        lanraZoMemoLayout.setLifecycleOwner(lifecycleOwner);
        reserveParkingLink.setLifecycleOwner(lifecycleOwner);
        reserveHotelLink.setLifecycleOwner(lifecycleOwner);
        reserveBeautyLink.setLifecycleOwner(lifecycleOwner);
        couponLink.setLifecycleOwner(lifecycleOwner);
        gasStandInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each of these handlers reacts only to fieldId 0, the whole-value change an Observable
     * reports when its value is set, and ORs in its bit under the lock. Any other field id is
     * ignored and returns false.
     */
    private boolean onChangeTourismAdapterItemSize(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpot(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagList(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageAdapterItemSize(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanraZo(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventSpot(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBinding(TabPagerBindingBase object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsScrollViewMode(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotPepperGourmetCouponLink(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsReserveHotelLinkVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArrivalSecondTime(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsIcDetail(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReserveHotPepperBeautyLink(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * id comes from the ClickListener that fired, and every action is dropped while no view model
     * is set. For example, tapping the hotel link fires the listener built with id 4, which
     * reaches onClickReserveHotel.
     */
    @Override
    public final void onClick(View view, int id) {
        SpotDetailViewModel viewModel = this.viewModel;
        switch (id) {
            case 2:
                if (viewModel != null) {
                    viewModel.onClickMoveOriginalSpot();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.onClickReserveParking();
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.onClickReserveHotel();
                }
                break;
            case 5:
                if (viewModel != null) {
                    viewModel.onClickReserveHotPepperBeauty();
                }
                break;
            case 6:
                if (viewModel != null) {
                    viewModel.onClickHotPepperGourmetCoupon();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The view model is stored before bit 0x4000 is set, so the next executeBindings reads from
     * the new one. Because 0x4000 is in every first-pass mask, swapping the view model refreshes
     * every bound value and re-registers every observable.
     */
    @Override
    public final void setViewModel(SpotDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of this binding that the property with this id changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(317);
        requestRebind();
    }

    /**
     * The id is not consulted because only one long click listener exists. The view model's
     * boolean result decides whether the long click counts as handled; without a view model it is
     * not handled.
     */
    @Override
    public final boolean onItemLongClick(int id) {
        SpotDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel.onLongClickCopySpotNameText();
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared, then the first pass reads the observed value behind
     * each dirty bit. The second pass uses derived bits 0x10000 to 0x800000 to choose between spot
     * name, my-spot name, category and event label. Only views whose masks match are written, and
     * the children run last.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them in one locked step means a change reported while the
        // bindings run sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SpotDetailViewModel viewModel = this.viewModel;
        Integer gourmetIconResId;
        Integer beautyIconResId;
        // The two HOT PEPPER icon ids are constants, so they are read only on a full rebind
        // (0x8000) and used only by the 0x8000 wiring block below.
        if ((dirtyFlags & 0x8000L) != 0L) {
            gourmetIconResId = ProviderType.HOT_PEPPER_GOURMET.getIconResId();
            beautyIconResId = ProviderType.HOT_PEPPER_BEAUTY_SALON.getIconResId();
        } else {
            gourmetIconResId = null;
            beautyIconResId = null;
        }
        boolean imageListVisible;
        int showAnim;
        boolean couponLinkVisible;
        boolean reserveHotelLinkVisible;
        boolean icDetail;
        boolean notIcDetail;
        List tagList;
        boolean tourismVisible;
        boolean nameVisible;
        int lanraZoNameMissing;
        int hideAnim;
        boolean beautyLinkVisible;
        Integer distance;
        Date arrivalTime;
        int arrivalSecondTime;
        int hasEventSpot;
        SpotDetailThumbnailImageAdapter imageAdapter;
        int parkingIconResId;
        Spot spotValue;
        ObservableField lanraZoField;
        boolean scrollViewMode;
        ObservableField spotField;
        boolean tagListEmpty;
        boolean tagListVisible;
        String lanraZoName;
        LanraZo lanraZoValue;
        // 0xffbf covers every low bit except 0x40, the tab pager child's bit. Inside it, each
        // block tests 0xc000 (view model or full rebind) plus its own bit, for example 0xc004 for
        // the tag list. When a block's mask misses, defaults are assigned, but the matching view
        // write below uses the same mask and is skipped too.
        if ((dirtyFlags & 0xffbfL) != 0L) {
            if ((dirtyFlags & 0xc000L) != 0L && viewModel != null) {
                arrivalTime = viewModel.getArrivalTime();
            } else {
                arrivalTime = null;
            }
            // The spot, bit 0x2, feeds the distance and the parking provider icon. A null spot
            // gives a null distance, and a null at any step of spot → reserve parking data →
            // provider gives icon id 0.
            if ((dirtyFlags & 0xc002L) != 0L) {
                if (viewModel != null) {
                    spotField = viewModel.getSpot();
                } else {
                    spotField = null;
                }
                // updateRegistration subscribes slot 1 to the field just read, so later changes to
                // it arrive in onFieldChange as slot 1. Passing null drops the old subscription.
                updateRegistration(1, spotField);
                if (spotField != null) {
                    spotValue = (Spot) spotField.get();
                } else {
                    spotValue = null;
                }
                ReserveParking reserveParking;
                if (spotValue != null) {
                    distance = spotValue.getDistance();
                    reserveParking = spotValue.reserveParkingData();
                } else {
                    distance = null;
                    reserveParking = null;
                }
                ReserveParkingProvider provider;
                if (reserveParking != null) {
                    provider = reserveParking.provider();
                } else {
                    provider = null;
                }
                if (provider != null) {
                    parkingIconResId = provider.getIconResId();
                } else {
                    parkingIconResId = 0;
                }
            } else {
                parkingIconResId = 0;
                spotField = null;
                spotValue = null;
                distance = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                ObservableField tagListField;
                if (viewModel != null) {
                    tagListField = viewModel.getTagList();
                } else {
                    tagListField = null;
                }
                updateRegistration(2, tagListField);
                if (tagListField != null) {
                    tagList = (List) tagListField.get();
                } else {
                    tagList = null;
                }
                // A null list counts as not empty: tagListEmpty is false and tagListVisible true,
                // so the scroll view shows and the empty label hides. An empty list gives the
                // reverse, and a list of two tags shows the scroll view.
                if (tagList != null) {
                    tagListEmpty = tagList.isEmpty();
                } else {
                    tagListEmpty = false;
                }
                tagListVisible = !tagListEmpty;
            } else {
                tagListEmpty = false;
                tagListVisible = false;
                tagList = null;
            }
            // The tourism section is visible only when the adapter's observed item size is above
            // zero, and a missing adapter or size counts as 0. For example, size 3 shows it and
            // size 0 hides it. The size observable, not the adapter, is what slot 0 registers.
            if ((dirtyFlags & 0xc001L) != 0L) {
                SpotDetailTourismAdapter tourismAdapter;
                if (viewModel != null) {
                    tourismAdapter = viewModel.getTourismAdapter();
                } else {
                    tourismAdapter = null;
                }
                ObservableInt itemSize;
                if (tourismAdapter != null) {
                    itemSize = tourismAdapter.getItemSize();
                } else {
                    itemSize = null;
                }
                updateRegistration(0, itemSize);
                tourismVisible = (itemSize != null ? itemSize.get() : 0) > 0;
            } else {
                tourismVisible = false;
            }
            // The my-spot block also runs on a spot change (0x2 is in 0xc012), because the name
            // shown depends on both values.
            if ((dirtyFlags & 0xc012L) != 0L) {
                if (viewModel != null) {
                    lanraZoField = viewModel.getLanraZo();
                } else {
                    lanraZoField = null;
                }
                updateRegistration(4, lanraZoField);
                if (lanraZoField != null) {
                    lanraZoValue = (LanraZo) lanraZoField.get();
                } else {
                    lanraZoValue = null;
                }
                if (lanraZoValue != null) {
                    lanraZoName = lanraZoValue.getName();
                } else {
                    lanraZoName = null;
                }
                if (lanraZoName == null) {
                    lanraZoNameMissing = 1;
                } else {
                    lanraZoNameMissing = 0;
                }
                // The my-spot name decides which name the second pass must fetch. With no name,
                // bit 0x80000 asks for the spot's own name; with a name, bit 0x40000 asks for the
                // my-spot name again. These bits live only in the local copy of the flags and are
                // never written back to mDirtyFlags.
                if ((dirtyFlags & 0x40c012L) != 0L) {
                    if (lanraZoNameMissing != 0) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                lanraZoValue = null;
                lanraZoField = null;
                lanraZoName = null;
                lanraZoNameMissing = 0;
            }
            // This block runs on view model, full rebind, spot (0x2) or event spot (0x20) changes.
            // Whether an event spot exists picks bit 0x20000 (event label) or 0x10000 (category
            // from the spot) for the category text.
            long eventSpotDirty = dirtyFlags & 0xc022L;
            if (eventSpotDirty != 0L) {
                ObservableField eventSpotField;
                if (viewModel != null) {
                    eventSpotField = viewModel.getEventSpot();
                } else {
                    eventSpotField = null;
                }
                updateRegistration(5, eventSpotField);
                if ((eventSpotField != null ? (EventSpot) eventSpotField.get() : null) != null) {
                    hasEventSpot = 1;
                } else {
                    hasEventSpot = 0;
                }
                if (eventSpotDirty != 0L) {
                    if (hasEventSpot != 0) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                hasEventSpot = 0;
            }
            // The image adapter is kept for spotList.setAdapter. Its item size, registered in slot
            // 3, decides spotList visibility the same way the tourism size does.
            if ((dirtyFlags & 0xc008L) != 0L) {
                if (viewModel != null) {
                    imageAdapter = viewModel.getImageAdapter();
                } else {
                    imageAdapter = null;
                }
                ObservableInt itemSize;
                if (imageAdapter != null) {
                    itemSize = imageAdapter.getItemSize();
                } else {
                    itemSize = null;
                }
                updateRegistration(3, itemSize);
                imageListVisible = (itemSize != null ? itemSize.get() : 0) > 0;
            } else {
                imageListVisible = false;
                imageAdapter = null;
            }
            // The show and hide animation values are read when either animated view needs
            // rebinding: the name (0x200) or the move-original-spot layout (0x80). They are plain
            // getters and are not observed.
            if ((dirtyFlags & 0xc280L) != 0L && viewModel != null) {
                showAnim = viewModel.getShowAnim();
                hideAnim = viewModel.getHideAnim();
            } else {
                showAnim = 0;
                hideAnim = 0;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                ObservableBoolean scrollViewModeField;
                if (viewModel != null) {
                    scrollViewModeField = viewModel.isScrollViewMode();
                } else {
                    scrollViewModeField = null;
                }
                updateRegistration(7, scrollViewModeField);
                if (scrollViewModeField != null) {
                    scrollViewMode = scrollViewModeField.get();
                } else {
                    scrollViewMode = false;
                }
            } else {
                scrollViewMode = false;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                ObservableField hotPepperGourmetCouponLink;
                if (viewModel != null) {
                    hotPepperGourmetCouponLink = viewModel.getHotPepperGourmetCouponLink();
                } else {
                    hotPepperGourmetCouponLink = null;
                }
                updateRegistration(8, hotPepperGourmetCouponLink);
                // The coupon link is enabled exactly when the observed link string is non-null.
                couponLinkVisible = (hotPepperGourmetCouponLink != null ? (String) hotPepperGourmetCouponLink.get() : null) != null;
            } else {
                couponLinkVisible = false;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                ObservableBoolean toolbarVisible;
                if (viewModel != null) {
                    toolbarVisible = viewModel.getToolbarVisible();
                } else {
                    toolbarVisible = null;
                }
                updateRegistration(9, toolbarVisible);
                // The name is shown when the toolbar is not, and a missing toolbar observable
                // counts as false, so the name shows. For example, toolbarVisible true hides the
                // name using hideAnim.
                nameVisible = !(toolbarVisible != null ? toolbarVisible.get() : false);
            } else {
                nameVisible = false;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                ObservableBoolean reserveHotelLinkVisibleField;
                if (viewModel != null) {
                    reserveHotelLinkVisibleField = viewModel.isReserveHotelLinkVisible();
                } else {
                    reserveHotelLinkVisibleField = null;
                }
                updateRegistration(10, reserveHotelLinkVisibleField);
                if (reserveHotelLinkVisibleField != null) {
                    reserveHotelLinkVisible = reserveHotelLinkVisibleField.get();
                } else {
                    reserveHotelLinkVisible = false;
                }
            } else {
                reserveHotelLinkVisible = false;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                ObservableInt arrivalSecondTimeField;
                if (viewModel != null) {
                    arrivalSecondTimeField = viewModel.getArrivalSecondTime();
                } else {
                    arrivalSecondTimeField = null;
                }
                updateRegistration(11, arrivalSecondTimeField);
                if (arrivalSecondTimeField != null) {
                    arrivalSecondTime = arrivalSecondTimeField.get();
                } else {
                    arrivalSecondTime = 0;
                }
            } else {
                arrivalSecondTime = 0;
            }
            // Bit 0x1000 drives three views. The distance layout and the IC detail layout get
            // icDetail, and the non-IC layout gets its negation.
            if ((dirtyFlags & 0xd000L) != 0L) {
                ObservableBoolean icDetailField;
                if (viewModel != null) {
                    icDetailField = viewModel.isIcDetail();
                } else {
                    icDetailField = null;
                }
                updateRegistration(12, icDetailField);
                if (icDetailField != null) {
                    icDetail = icDetailField.get();
                } else {
                    icDetail = false;
                }
                notIcDetail = !icDetail;
            } else {
                icDetail = false;
                notIcDetail = false;
            }
            if ((dirtyFlags & 0xe000L) != 0L) {
                ObservableField reserveHotPepperBeautyLink;
                if (viewModel != null) {
                    reserveHotPepperBeautyLink = viewModel.getReserveHotPepperBeautyLink();
                } else {
                    reserveHotPepperBeautyLink = null;
                }
                updateRegistration(13, reserveHotPepperBeautyLink);
                beautyLinkVisible = (reserveHotPepperBeautyLink != null ? (String) reserveHotPepperBeautyLink.get() : null) != null;
            } else {
                beautyLinkVisible = false;
            }
        } else {
            // No first-pass bit is set, which happens when only the tab pager's bit 0x40 is dirty.
            // Every value falls back to its default, and since all writes below are masked, only
            // the children get run.
            distance = null;
            tagList = null;
            nameVisible = false;
            imageAdapter = null;
            scrollViewMode = false;
            arrivalSecondTime = 0;
            lanraZoValue = null;
            hasEventSpot = 0;
            lanraZoField = null;
            arrivalTime = null;
            tourismVisible = false;
            spotField = null;
            spotValue = null;
            tagListEmpty = false;
            parkingIconResId = 0;
            tagListVisible = false;
            lanraZoName = null;
            lanraZoNameMissing = 0;
            imageListVisible = false;
            showAnim = 0;
            beautyLinkVisible = false;
            couponLinkVisible = false;
            hideAnim = 0;
            reserveHotelLinkVisible = false;
            icDetail = false;
            notIcDetail = false;
        }
        String spotName;
        boolean categoryEmpty;
        String categoryText;
        // The second pass runs only if the first pass set 0x80000, 0x40000 or 0x10000. It re-reads
        // the spot and my-spot fields because their first-pass blocks may have been skipped. For
        // example, if only 0x10 was dirty and the my-spot name is now null, the spot block never
        // ran, so the spot is fetched here for its name.
        if ((dirtyFlags & 0xd0000L) != 0L) {
            if ((dirtyFlags & 0x90000L) != 0L) {
                if (viewModel != null) {
                    spotField = viewModel.getSpot();
                }
                updateRegistration(1, spotField);
                if (spotField != null) {
                    spotValue = (Spot) spotField.get();
                }
                // The spot's own name is needed only when no my-spot name exists (0x80000).
                if ((dirtyFlags & 0x80000L) != 0L && spotValue != null) {
                    spotName = spotValue.getName();
                } else {
                    spotName = null;
                }
                // The category from the spot is needed only when there is no event spot (0x10000).
                // A null or empty category sets 0x200000, otherwise 0x100000, and the empty case
                // is replaced by the no-category string further down.
                long categoryDirty = dirtyFlags & 0x10000L;
                if (categoryDirty != 0L) {
                    if (spotValue != null) {
                        categoryText = spotValue.categoryName();
                    } else {
                        categoryText = null;
                    }
                    categoryEmpty = TextUtils.isEmpty(categoryText);
                    if (categoryDirty != 0L) {
                        dirtyFlags |= categoryEmpty ? 0x200000L : 0x100000L;
                    }
                } else {
                    categoryText = null;
                    categoryEmpty = false;
                }
            } else {
                spotName = null;
                categoryText = null;
                categoryEmpty = false;
            }
            // With a my-spot name present (0x40000), the my-spot value is fetched again and slot 4
            // re-registered, so the name chosen below is current.
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (viewModel != null) {
                    lanraZoField = viewModel.getLanraZo();
                }
                updateRegistration(4, lanraZoField);
                if (lanraZoField != null) {
                    lanraZoValue = (LanraZo) lanraZoField.get();
                }
                if (lanraZoValue != null) {
                    lanraZoName = lanraZoValue.getName();
                }
            }
        } else {
            spotName = null;
            categoryText = null;
            categoryEmpty = false;
        }
        // the my-spot name wins over the spot name when it is set
        long nameDirty = dirtyFlags & 0xc012L;
        // The name counts as missing when neither a my-spot name nor the spot's own name is
        // available. For example, a null my-spot name plus a null spot name gives the no-name
        // placeholder set further down.
        int spotNameMissing;
        if (nameDirty != 0L) {
            // lanraZoNameMissing == 0 means a my-spot name exists. That name then replaces the spot
            // name read in the second pass.
            if (lanraZoNameMissing == 0) {
                spotName = lanraZoName;
            }
            if (spotName == null) {
                spotNameMissing = 1;
            } else {
                spotNameMissing = 0;
            }
            if (nameDirty != 0L) {
                dirtyFlags |= spotNameMissing != 0 ? 0x800000L : 0x400000L;
            }
        } else {
            spotName = null;
            spotNameMissing = 0;
        }
        // The no-category placeholder applies only when the category was read from the spot
        // (0x10000) and came back null or empty. If 0x10000 is clear, categoryText is reset to
        // null and the event branch below may still fill it.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (categoryEmpty) {
                categoryText = categoryView.getResources().getString(com.sysazo.local.bike.R.string.spot_detail_no_category);
            }
        } else {
            categoryText = null;
        }
        if (nameDirty != 0L) {
            if (spotNameMissing != 0) {
                spotName = nameView.getResources().getString(com.sysazo.local.bike.R.string.spot_detail_no_name_spot);
            }
        } else {
            spotName = null;
        }
        // an event spot shows the event label instead of its category
        long categoryBindDirty = dirtyFlags & 0xc022L;
        // This mask matches the event spot block's, so whenever it is set, exactly one of 0x20000
        // or 0x10000 was chosen above. With an event spot, the text becomes the event label;
        // otherwise it stays the category or no-category text from above.
        if (categoryBindDirty != 0L) {
            if (hasEventSpot != 0) {
                categoryText = categoryView.getResources().getString(com.sysazo.local.bike.R.string.map_icon_event);
            }
        } else {
            categoryText = null;
        }
        // These writes run only on setViewModel or a full rebind. The children receive the view
        // model and the image adapter is attached. The arrival time is a plain getter and is not
        // observed, so it updates only here.
        if ((dirtyFlags & 0xc000L) != 0L) {
            mainButtonLayout.setViewModel(viewModel);
            lanraZoMemoLayout.setModel(viewModel);
            gasStandInfoLayout.setViewModel(viewModel);
            TextViewBindings.setArriveAtTime(arrivalTimeView, arrivalTime);
            spotList.setAdapter(imageAdapter);
        }
        if (nameDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameView, spotName);
        }
        // Name visibility is animated with the view model's show and hide values computed above.
        if ((dirtyFlags & 0xc200L) != 0L) {
            ViewBindings.setVisibilityAnimated(nameView, showAnim, hideAnim, nameVisible);
        }
        // Fixed wiring, repeated on every full rebind. It sets the long click on the name, the
        // click listeners and texts on the four links, the two HOT PEPPER icon ids passed through
        // setCount, and two decorations on spotList. The parking link is set disabled here.
        if ((dirtyFlags & 0x8000L) != 0L) {
            nameView.setOnLongClickListener(nameLongClickListener);
            nameView.setLongClickable(true);
            reserveParkingLink.setClickListener(reserveParkingClickListener);
            reserveParkingLink.setEnabled(Boolean.FALSE);
            reserveParkingLink.setText(getRoot().getResources().getString(com.sysazo.local.bike.R.string.spot_detail_reserve_parking_link_text));
            reserveHotelLink.setClickListener(reserveHotelClickListener);
            reserveHotelLink.setText(getRoot().getResources().getString(com.sysazo.local.bike.R.string.spot_detail_reserve_hotel_link_text));
            reserveBeautyLink.setClickListener(reserveBeautyClickListener);
            reserveBeautyLink.setCount(beautyIconResId);
            reserveBeautyLink.setText(getRoot().getResources()
                    .getString(com.sysazo.local.bike.R.string.spot_detail_reserve_hot_pepper_beauty_link_text));
            couponLink.setClickListener(couponClickListener);
            couponLink.setCount(gourmetIconResId);
            couponLink.setText(getRoot().getResources().getString(com.sysazo.local.bike.R.string.spot_detail_coupon_link_text));
            moveOriginalSpotLayout.setOnClickListener(moveOriginalClickListener);
            RecyclerViewExtensions.addLinearItemDecoration(spotList);
            RecyclerViewExtensions.addLinearSpacingDecoration(spotList);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            ViewBindings.setVisible(icDetailDistanceLayout, icDetail);
            ViewBindings.setVisible(nonIcDetailLayout, notIcDetail);
            ViewBindings.setVisible(icDetailLayout, icDetail);
        }
        // The distance and the parking icon follow the spot (0x2). The distance goes in as read,
        // possibly null, with a null suffix, and a missing provider gives icon id 0.
        if ((dirtyFlags & 0xc002L) != 0L) {
            TextViewBindings.setDistanceWithSuffix(distanceView, distance, null);
            reserveParkingLink.setCount(parkingIconResId);
        }
        // The hotel, beauty and coupon links are each enabled from their own observable. The
        // beauty and coupon flags are true when the link string is non-null.
        if ((dirtyFlags & 0xc400L) != 0L) {
            reserveHotelLink.setEnabled(reserveHotelLinkVisible);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            reserveBeautyLink.setEnabled(beautyLinkVisible);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            couponLink.setEnabled(couponLinkVisible);
        }
        if (categoryBindDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(categoryView, categoryText);
        }
        // The tag row and the empty label take opposite visibilities from the same list.
        // setSpotDetailTagList rebuilds the tag views with the small text size read as a pixel
        // dimension.
        if ((dirtyFlags & 0xc004L) != 0L) {
            ViewBindings.setVisible(tagScrollView, tagListVisible);
            SpotDetailFragmentKt.setSpotDetailTagList(this.tagListLayout, tagList,
                    this.tagListLayout.getResources().getDimension(com.sysazo.local.bike.R.dimen.text_size_small));
            ViewBindings.setVisible(emptyTagView, tagListEmpty);
        }
        // The move-original-spot layout follows scroll view mode and is animated the same way as
        // the name.
        if ((dirtyFlags & 0xc080L) != 0L) {
            ViewBindings.setVisibilityAnimated(moveOriginalSpotLayout, showAnim, hideAnim, scrollViewMode);
        }
        // The arrival second time is formatted between the open and close parenthesis strings.
        if ((dirtyFlags & 0xc800L) != 0L) {
            TextViewBindings.setDuration(arrivalSecondView, arrivalSecondTime,
                    arrivalSecondView.getResources().getString(com.sysazo.local.bike.R.string.open_parenthesis),
                    arrivalSecondView.getResources().getString(com.sysazo.local.bike.R.string.close_parenthesis));
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            ViewBindings.setVisible(spotList, imageListVisible);
        }
        // The tab pager child's root view is hidden when the tourism adapter has no items. Its own
        // content is bound by its executeBindings below.
        if ((dirtyFlags & 0xc001L) != 0L) {
            ViewBindings.setVisible(includedBinding.getRoot(), tourismVisible);
        }

        // Children run last, so the view models and other values pushed into them above take
        // effect in this same pass.
        executeBindingsOn(mainButtonLayout);
        executeBindingsOn(includedBinding);
        executeBindingsOn(lanraZoMemoLayout);
        executeBindingsOn(reserveParkingLink);
        executeBindingsOn(reserveHotelLink);
        executeBindingsOn(reserveBeautyLink);
        executeBindingsOn(couponLink);
        executeBindingsOn(gasStandInfoLayout);
    }
}
