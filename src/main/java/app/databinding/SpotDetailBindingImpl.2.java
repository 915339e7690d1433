/*
 * Binds a spot detail screen's views to a SpotDetailViewModel and rebuilds only what changed. Each
 * observable the view model exposes is registered in a numbered slot. When one fires,
 * onFieldChange sets the matching bit in mDirtyFlags and asks for a rebind. executeBindings then
 * snapshots and clears those bits, reads only the values whose bits are set, and derives extra
 * bits from the results, such as whether an event or a name exists. It writes to the views under
 * the same masks, and included sub-layouts get the view model, the lifecycle owner and
 * invalidation from here. Clicks on the links and the name go back to the view model through
 * numbered callbacks.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import ui.listener.IndexedLongClickListener;
import app.ui.binding.RecyclerViewExtensions;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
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

import java.util.Date;
import java.util.List;

public final class SpotDetailBindingImpl extends SpotDetailBinding
        implements ClickListener.ClickHandler, IndexedLongClickListener.LongClickHandler {

    /**
     * Describes the included layouts: for a parent slot in the binding array, which slots hold the
     * included bindings and which layout resource each one inflates.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to binding-array slots, so mapBindings can
     * still hand them to the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // 23 is the size of the binding array and matches the count the public constructor passes
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Under the root (slot 0), the button list and tourism image layouts become slots 14 and
        // 15.
        sIncludes.setIncludes(
                0,
                new String[]{"spot_detail_main_button_list_layout", "spot_detail_tourism_image_layout"},
                new int[]{14, 15},
                new int[]{R.layout.spot_detail_main_button_list_layout,
                        R.layout.spot_detail_tourism_image_layout});
        // Under slot 12, six included layouts fill slots 16 to 21. The reserve link layout is used
        // four times, once per link, so each copy gets its own binding object and can be
        // configured separately.
        sIncludes.setIncludes(
                12,
                new String[]{"spot_detail_my_spot_memo_layout", "spot_detail_reserve_link_layout", "spot_detail_reserve_link_layout", "spot_detail_reserve_link_layout", "spot_detail_reserve_link_layout", "spot_detail_gas_stand_info_layout"},
                new int[]{16, 17, 18, 19, 20, 21},
                new int[]{R.layout.spot_detail_my_spot_memo_layout,
                        R.layout.spot_detail_reserve_link_layout,
                        R.layout.spot_detail_reserve_link_layout,
                        R.layout.spot_detail_reserve_link_layout,
                        R.layout.spot_detail_reserve_link_layout,
                        R.layout.spot_detail_gas_stand_info_layout});
        sViewsWithIds = new SparseIntArray();
        // The main info tag view is only looked up, at slot 22; nothing in this class binds it.
        sViewsWithIds.put(R.id.spot_detail_main_info_tag, 22);
    }

    /**
     * Each bit marks one input that needs rebinding. Slot n of updateRegistration sets 1 << n, so
     * slots 0 to 13 give 0x1 to 0x2000; 0x4000 marks a new view model and 0x8000 a full rebind.
     * Higher bits are set only on the local copy inside executeBindings. The field starts at -1 so
     * everything counts as dirty until the constructor's invalidateAll replaces it with 0x8000.
     */
    public long mDirtyFlags = -1L;
    /**
     * The included button list binding receives the view model on every view model change and is
     * flushed at the end of every pass.
     */
    public final SpotDetailButtonBinding mboundView142;
    public final LinearLayout mboundView10;
    public final TextView mboundView11;
    public final LinearLayout mboundView12;
    public final SpotDetailLanraZoMemoLayoutBinding mboundView16;
    public final SpotDetailReserveLinkLayoutBinding mboundView17;
    public final SpotDetailReserveLinkLayoutBinding mboundView18;
    public final SpotDetailReserveLinkLayoutBinding mboundView19;
    public final SpotDetailReserveLinkLayoutBinding mboundView20;
    public final SpotDetailGasStandInfoLayoutBinding mboundView21;
    public final HorizontalScrollView mboundView3;
    public final LinearLayout mboundView4;
    public final TextView mboundView5;
    public final FrameLayout mboundView6;
    public final LinearLayout mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    /**
     * Click callbacks carry the source id that onClick switches on. Id 2 goes to the frame in slot
     * 6, and ids 3 to 6 go to the reserve links in slots 17 to 20, in that order.
     */
    public final ClickListener mCallback512;
    public final ClickListener mCallback508;
    public final ClickListener mCallback509;
    public final ClickListener mCallback510;
    public final ClickListener mCallback511;
    /**
     * The only long-click callback, id 1; it is attached to the spot name.
     */
    public final IndexedLongClickListener mCallback507;

    /**
     * mapBindings walks the inflated root once and returns the 23-slot array that the private
     * constructor unpacks into fields.
     */
    public SpotDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * The four views passed to super are the name (slot 1), the category (slot 2), the image list
     * (slot 13) and the tourism include (slot 15); the rest are kept in the mboundView fields.
     */
    private SpotDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[2]
                , (RecyclerView) bindings[13]
                , (TabPagerBinding) bindings[15]
                , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // setContainedBinding makes this binding the container of the included one, so the
        // included binding's rebind requests are routed through this binding.
        this.mboundView142 = (SpotDetailButtonBinding) bindings[14];
        setContainedBinding(this.mboundView142);
        this.mboundView10 = (LinearLayout) bindings[10];
        // Clearing the tag drops the marker that mapBindings used to find the view, which leaves
        // the tag free once the view is mapped.
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (SpotDetailLanraZoMemoLayoutBinding) bindings[16];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (SpotDetailReserveLinkLayoutBinding) bindings[17];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (SpotDetailReserveLinkLayoutBinding) bindings[18];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (SpotDetailReserveLinkLayoutBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.mboundView20 = (SpotDetailReserveLinkLayoutBinding) bindings[20];
        setContainedBinding(this.mboundView20);
        this.mboundView21 = (SpotDetailGasStandInfoLayoutBinding) bindings[21];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (HorizontalScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.spotDetailCategory.setTag(null);
        this.spotDetailImageList.setTag(null);
        setContainedBinding(this.spotDetailTourismImage);
        this.spotDetailName.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        this.mCallback512 = new ClickListener(this, 6);
        // The callbacks are created before invalidateAll so the first full pass can attach them to
        // the views.
        this.mCallback508 = new ClickListener(this, 2);
        this.mCallback509 = new ClickListener(this, 3);
        this.mCallback510 = new ClickListener(this, 4);
        this.mCallback511 = new ClickListener(this, 5);
        this.mCallback507 = new IndexedLongClickListener(this, 1);
        // Schedules the first full bind. Nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        mboundView142.invalidateAll();
        spotDetailTourismImage.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        mboundView20.invalidateAll();
        mboundView21.invalidateAll();
        // requestRebind comes after the flags are set, so the scheduled pass sees them.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView142.hasPendingBindings()) {
            return true;
        }
        if (spotDetailTourismImage.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SpotDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of this binding that its view model property changed.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView142.setLifecycleOwner(lifecycleOwner);
        spotDetailTourismImage.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTourismAdapterItemSize((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelSpot((ObservableField<Spot>) object, fieldId);
            case 2:
                return onChangeViewModelIsReserveHotelLinkVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelTagList((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelImageAdapterItemSize((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelLanraZo((ObservableField<LanraZo>) object, fieldId);
            case 6:
                return onChangeViewModelEventSpot((ObservableField<EventSpot>) object, fieldId);
            case 7:
                // Slot 7 is the tourism include. Its bit 0x80 is left out of the read mask in
                // executeBindings, so a change there alone triggers no view model reads.
                return onChangeSpotDetailTourismImage((TabPagerBinding) object, fieldId);
            case 8:
                return onChangeViewModelIsScrollViewMode((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelHotPepperGourmetCouponLink((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelToolbarVisible((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelArrivalSecondTime((ObservableInt) object, fieldId);
            case 12:
                return onChangeViewModelIsIcDetail((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeViewModelReserveHotPepperBeautyLink((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTourismAdapterItemSize(ObservableInt ViewModelTourismAdapterItemSize, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit, which is how ObservableInt reports a
        // new value. Any other property id is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSpot(ObservableField<Spot> ViewModelSpot, int fieldId) {
        // Bit 0x2 is part of the spot, name and event masks. Replacing the Spot therefore re-reads
        // distance, parking icon, name, category and the event label.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsReserveHotelLinkVisible(ObservableBoolean ViewModelIsReserveHotelLinkVisible, int fieldId) {
        // Bit 0x4 affects only the hotel link's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTagList(ObservableField ViewModelTagList, int fieldId) {
        // Bit 0x8 rebuilds the tag row and the visibility of the tag row and the empty-tag text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageAdapterItemSize(ObservableInt ViewModelImageAdapterItemSize, int fieldId) {
        // Bit 0x10 re-reads the image adapter's item count, which decides whether the image list
        // is shown.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLanraZo(ObservableField<LanraZo> ViewModelLanraZo, int fieldId) {
        // Bit 0x20 feeds the name mask 0xc022, so a LanraZo change rebuilds the displayed name.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEventSpot(ObservableField<EventSpot> ViewModelEventSpot, int fieldId) {
        // Bit 0x40 feeds 0xc042, which decides both whether the event label replaces the category
        // and when the category text is written.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpotDetailTourismImage(TabPagerBinding SpotDetailTourismImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsScrollViewMode(ObservableBoolean ViewModelIsScrollViewMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x100 also joins 0xc500, so a scroll mode change re-reads the show and hide
                // animations before animating the slot 6 frame.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHotPepperGourmetCouponLink(ObservableField<String> ViewModelHotPepperGourmetCouponLink, int fieldId) {
        // Bit 0x200 affects only the coupon link's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToolbarVisible(ObservableBoolean ViewModelToolbarVisible, int fieldId) {
        // Bit 0x400 also joins 0xc500, so a toolbar change re-reads the animations used for the
        // name.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelArrivalSecondTime(ObservableInt ViewModelArrivalSecondTime, int fieldId) {
        // Bit 0x800 rewrites only the duration text in slot 9.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsIcDetail(ObservableBoolean ViewModelIsIcDetail, int fieldId) {
        // Bit 0x1000 toggles three containers at once through mask 0xd000.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReserveHotPepperBeautyLink(ObservableField<String> ViewModelReserveHotPepperBeautyLink, int fieldId) {
        // Bit 0x2000 affects only the beauty link's visibility, through mask 0xe000.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mViewModel is read once per pass. A null model leaves every derived value at its default
        // (null, false or 0) and unregisters the observables.
        SpotDetailViewModel viewModel = mViewModel;
        Integer hotPepperGourmetIconResId;
        Integer hotPepperBeautySalonIconResId;
        // Provider icon ids come from fixed ProviderType entries, so they are fetched only on a
        // full rebind. Otherwise they stay null, and the link setup that uses them is skipped too.
        if ((dirtyFlags & 0x8000L) != 0L) {
            hotPepperGourmetIconResId = ProviderType.HOT_PEPPER_GOURMET.getIconResId();
            hotPepperBeautySalonIconResId = ProviderType.HOT_PEPPER_BEAUTY_SALON.getIconResId();
        } else {
            hotPepperGourmetIconResId = null;
            hotPepperBeautySalonIconResId = null;
        }
        boolean imageListVisible;
        int showAnim;
        boolean couponLinkExists;
        boolean icDetail;
        boolean notIcDetail;
        SpotDetailThumbnailImageAdapter imageAdapter;
        boolean tagListNotEmpty;
        boolean tagListEmpty;
        ObservableField<Spot> viewModelSpot;
        boolean tourismImageVisible;
        boolean scrollViewMode;
        boolean reserveHotelLinkVisible;
        List tagList;
        LanraZo lanraZo;
        Integer distance;
        Date arrivalTime;
        boolean toolbarHidden;
        int hideAnim;
        boolean eventSpotExists;
        int parkingProviderIconResId;
        Spot spot;
        ObservableField<LanraZo> viewModelLanraZo;
        int arrivalSecondTime;
        String lanraZoName;
        boolean lanraZoNameIsNull;
        boolean beautyLinkExists;
        // 0xff7f is every input bit except 0x80, the tourism include. Example: if only the include
        // reports a change, this block is skipped, the defaults below are used, and no view write
        // in this pass matches, so only the included bindings are flushed.
        if ((0xff7fL & dirtyFlags) != 0L) {
            // Arrival time is a plain getter, not an observable, so it refreshes only on a new
            // view model or a full rebind.
            if ((dirtyFlags & 0xc000L) != 0L && viewModel != null) {
                arrivalTime = viewModel.getArrivalTime();
            } else {
                arrivalTime = null;
            }
            // Each block below tests its own bit together with 0xc000. So it runs when that
            // observable fires, when the view model changes or when everything is invalidated.
            if ((dirtyFlags & 0xc002L) != 0L) {
                if (viewModel != null) {
                    viewModelSpot = viewModel.getSpot();
                } else {
                    viewModelSpot = null;
                }
                // Registering in slot 1 routes later changes to onFieldChange case 1. Passing
                // null, as happens with no view model, removes any earlier listener in that slot.
                updateRegistration(1, viewModelSpot);
                if (viewModelSpot != null) {
                    spot = viewModelSpot.get();
                } else {
                    spot = null;
                }
                ReserveParking parking;
                // Walks from the spot to its parking data to the provider; a null at any step
                // gives distance null and icon 0. Example: a spot without parking data still
                // yields its distance, but the parking icon is 0.
                if (spot != null) {
                    distance = spot.getDistance();
                    parking = spot.reserveParkingData();
                } else {
                    distance = null;
                    parking = null;
                }
                ReserveParkingProvider provider;
                if (parking != null) {
                    provider = parking.provider();
                } else {
                    provider = null;
                }
                if (provider != null) {
                    parkingProviderIconResId = provider.getIconResId();
                } else {
                    parkingProviderIconResId = 0;
                }
            } else {
                parkingProviderIconResId = 0;
                viewModelSpot = null;
                spot = null;
                distance = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                ObservableBoolean reserveHotelLinkVisibleField;
                if (viewModel != null) {
                    reserveHotelLinkVisibleField = viewModel.isReserveHotelLinkVisible();
                } else {
                    reserveHotelLinkVisibleField = null;
                }
                updateRegistration(2, reserveHotelLinkVisibleField);
                if (reserveHotelLinkVisibleField != null) {
                    reserveHotelLinkVisible = reserveHotelLinkVisibleField.get();
                } else {
                    reserveHotelLinkVisible = false;
                }
            } else {
                reserveHotelLinkVisible = false;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                ObservableField tagListField;
                if (viewModel != null) {
                    tagListField = viewModel.getTagList();
                } else {
                    tagListField = null;
                }
                updateRegistration(3, tagListField);
                if (tagListField != null) {
                    tagList = (List) tagListField.get();
                } else {
                    tagList = null;
                }
                // Example: an empty list gives tagListEmpty true and tagListNotEmpty false, which
                // hides the tag row and shows the empty-tag text.
                if (tagList != null) {
                    tagListEmpty = tagList.isEmpty();
                } else {
                    tagListEmpty = false;
                }
                tagListNotEmpty = !tagListEmpty;
            } else {
                tagListEmpty = false;
                tagListNotEmpty = false;
                tagList = null;
            }
            if ((dirtyFlags & 0xc001L) != 0L) {
                SpotDetailTourismAdapter tourismAdapter;
                if (viewModel != null) {
                    tourismAdapter = viewModel.getTourismAdapter();
                } else {
                    tourismAdapter = null;
                }
                ObservableInt tourismItemSize;
                if (tourismAdapter != null) {
                    tourismItemSize = tourismAdapter.getItemSize();
                } else {
                    tourismItemSize = null;
                }
                updateRegistration(0, tourismItemSize);
                // A missing item count counts as 0. Example: 0 items hides the tourism include,
                // and 3 items shows it.
                tourismImageVisible = (tourismItemSize != null ? tourismItemSize.get() : 0) > 0;
            } else {
                tourismImageVisible = false;
            }
            if ((dirtyFlags & 0xc022L) != 0L) {
                if (viewModel != null) {
                    viewModelLanraZo = viewModel.getLanraZo();
                } else {
                    viewModelLanraZo = null;
                }
                updateRegistration(5, viewModelLanraZo);
                if (viewModelLanraZo != null) {
                    lanraZo = viewModelLanraZo.get();
                } else {
                    lanraZo = null;
                }
                if (lanraZo != null) {
                    lanraZoName = lanraZo.getName();
                } else {
                    lanraZoName = null;
                }
                // Whether the LanraZo name is missing decides which name source the second phase
                // has to fetch.
                lanraZoNameIsNull = lanraZoName == null;
                // Records that choice as a derived bit. 0x200000 asks the second phase for the
                // spot's own name, and 0x100000 keeps the LanraZo name.
                if ((dirtyFlags & 0x40c022L) != 0L) {
                    if (lanraZoNameIsNull) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                lanraZo = null;
                viewModelLanraZo = null;
                lanraZoName = null;
                lanraZoNameIsNull = false;
            }
            long eventSpotFlags = dirtyFlags & 0xc042L;
            if (eventSpotFlags != 0L) {
                ObservableField<EventSpot> eventSpotField;
                if (viewModel != null) {
                    eventSpotField = viewModel.getEventSpot();
                } else {
                    eventSpotField = null;
                }
                updateRegistration(6, eventSpotField);
                // An event counts as present only when both the field and its value are non-null.
                eventSpotExists = (eventSpotField != null ? eventSpotField.get() : null) != null;
                if (eventSpotFlags != 0L) {
                    // Derived bits: 0x80000 marks an event and 0x40000 marks none. Only 0x40000
                    // lets the second phase compute the category text.
                    dirtyFlags = eventSpotExists ? dirtyFlags | 0x80000L : dirtyFlags | 0x40000L;
                }
            } else {
                eventSpotExists = false;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                if (viewModel != null) {
                    imageAdapter = viewModel.getImageAdapter();
                } else {
                    imageAdapter = null;
                }
                ObservableInt imageItemSize;
                if (imageAdapter != null) {
                    imageItemSize = imageAdapter.getItemSize();
                } else {
                    imageItemSize = null;
                }
                updateRegistration(4, imageItemSize);
                // As with the tourism count, a missing image count is 0 and hides the image list.
                imageListVisible = (imageItemSize != null ? imageItemSize.get() : 0) > 0;
            } else {
                imageListVisible = false;
                imageAdapter = null;
            }
            // Both animations are plain getters, read whenever scroll mode, toolbar visibility or
            // the view model changes, because both animated views use the same pair.
            if ((dirtyFlags & 0xc500L) != 0L && viewModel != null) {
                showAnim = viewModel.getShowAnim();
                hideAnim = viewModel.getHideAnim();
            } else {
                showAnim = 0;
                hideAnim = 0;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                ObservableBoolean scrollViewModeField;
                if (viewModel != null) {
                    scrollViewModeField = viewModel.isScrollViewMode();
                } else {
                    scrollViewModeField = null;
                }
                updateRegistration(8, scrollViewModeField);
                if (scrollViewModeField != null) {
                    scrollViewMode = scrollViewModeField.get();
                } else {
                    scrollViewMode = false;
                }
            } else {
                scrollViewMode = false;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                ObservableField<String> couponLinkField;
                if (viewModel != null) {
                    couponLinkField = viewModel.getHotPepperGourmetCouponLink();
                } else {
                    couponLinkField = null;
                }
                updateRegistration(9, couponLinkField);
                // The coupon link counts as present whenever its string is non-null; an empty
                // string still counts.
                couponLinkExists = (couponLinkField != null ? couponLinkField.get() : null) != null;
            } else {
                couponLinkExists = false;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                ObservableBoolean toolbarVisibleField;
                if (viewModel != null) {
                    toolbarVisibleField = viewModel.getToolbarVisible();
                } else {
                    toolbarVisibleField = null;
                }
                updateRegistration(10, toolbarVisibleField);
                // Inverts the visibility. A missing field reads as not visible, so toolbarHidden
                // becomes true.
                toolbarHidden = !(toolbarVisibleField != null ? toolbarVisibleField.get() : false);
            } else {
                toolbarHidden = false;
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
                // Example: icDetail true shows slots 10 and 7 and hides slot 12. A missing field
                // gives false, which shows only slot 12.
                notIcDetail = !icDetail;
            } else {
                icDetail = false;
                notIcDetail = false;
            }
            if ((dirtyFlags & 0xe000L) != 0L) {
                ObservableField<String> beautyLinkField;
                if (viewModel != null) {
                    beautyLinkField = viewModel.getReserveHotPepperBeautyLink();
                } else {
                    beautyLinkField = null;
                }
                updateRegistration(13, beautyLinkField);
                // Like the coupon link, the beauty link counts as present for any non-null string.
                beautyLinkExists = (beautyLinkField != null ? beautyLinkField.get() : null) != null;
            } else {
                beautyLinkExists = false;
            }
        } else {
            // Reached when only the tourism include changed. Every value takes its default, and
            // none of the later write blocks fires.
            distance = null;
            imageAdapter = null;
            beautyLinkExists = false;
            scrollViewMode = false;
            arrivalSecondTime = 0;
            toolbarHidden = false;
            lanraZo = null;
            tourismImageVisible = false;
            viewModelLanraZo = null;
            arrivalTime = null;
            tagList = null;
            viewModelSpot = null;
            spot = null;
            tagListEmpty = false;
            parkingProviderIconResId = 0;
            tagListNotEmpty = false;
            lanraZoName = null;
            lanraZoNameIsNull = false;
            eventSpotExists = false;
            imageListVisible = false;
            showAnim = 0;
            reserveHotelLinkVisible = false;
            couponLinkExists = false;
            hideAnim = 0;
            icDetail = false;
            notIcDetail = false;
        }
        String spotName;
        boolean categoryEmpty;
        String categoryText;
        // The second phase runs only when the first phase derived a need for the spot's name
        // (0x200000), its category (0x40000) or the LanraZo name (0x100000).
        if ((dirtyFlags & 0x340000L) != 0L) {
            if ((dirtyFlags & 0x240000L) != 0L) {
                if (viewModel != null) {
                    // Re-fetches the spot and re-registers slot 1, because the first phase can
                    // skip its spot block. Example: a LanraZo change alone (0x20) skips that
                    // block, yet a missing LanraZo name still needs the spot's name.
                    viewModelSpot = viewModel.getSpot();
                }
                updateRegistration(1, viewModelSpot);
                if (viewModelSpot != null) {
                    spot = viewModelSpot.get();
                }
                if ((dirtyFlags & 0x200000L) != 0L && spot != null) {
                    spotName = spot.getName();
                } else {
                    spotName = null;
                }
                long categoryFlags = dirtyFlags & 0x40000L;
                if (categoryFlags != 0L) {
                    if (spot != null) {
                        categoryText = spot.categoryName();
                    } else {
                        categoryText = null;
                    }
                    // TextUtils.isEmpty treats null and "" alike, so a spot without a category
                    // name falls back to the placeholder text below.
                    categoryEmpty = TextUtils.isEmpty(categoryText);
                    if (categoryFlags != 0L) {
                        // 0x20000 marks an empty category and 0x10000 a present one; the local
                        // categoryEmpty is what the code below uses.
                        dirtyFlags |= categoryEmpty ? 0x20000L : 0x10000L;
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
            // When this bit is set, the LanraZo name was already read in the first phase; this
            // repeats the read and the slot 5 registration.
            if ((dirtyFlags & 0x100000L) != 0L) {
                if (viewModel != null) {
                    viewModelLanraZo = viewModel.getLanraZo();
                }
                updateRegistration(5, viewModelLanraZo);
                if (viewModelLanraZo != null) {
                    lanraZo = viewModelLanraZo.get();
                }
                if (lanraZo != null) {
                    lanraZoName = lanraZo.getName();
                }
            }
        } else {
            spotName = null;
            categoryText = null;
            categoryEmpty = false;
        }
        // the my-spot name wins over the spot name when present
        long nameFlags = dirtyFlags & 0xc022L;
        boolean spotNameIsNull;
        if (nameFlags != 0L) {
            if (!lanraZoNameIsNull) {
                spotName = lanraZoName;
            }
            // Example: a LanraZo name "A" shows "A". With no LanraZo name and a spot name "B", "B"
            // is shown. With neither, spotName is null and the no-name placeholder is used below.
            spotNameIsNull = spotName == null;
            if (nameFlags != 0L) {
                // 0x800000 and 0x400000 record whether the name is null; the local spotNameIsNull
                // is what picks the placeholder.
                dirtyFlags |= spotNameIsNull ? 0x800000L : 0x400000L;
            }
        } else {
            spotName = null;
            spotNameIsNull = false;
        }
        // The category text is kept only when no event exists (0x40000). Otherwise it is cleared
        // so the event label can take its place.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (categoryEmpty) {
                categoryText = spotDetailCategory.getResources().getString(R.string.spot_detail_no_category);
            }
        } else {
            categoryText = null;
        }
        boolean spotNameChanged = (dirtyFlags & 0xc022L) != 0L;
        if (spotNameChanged) {
            if (spotNameIsNull) {
                spotName = spotDetailName.getResources().getString(R.string.spot_detail_no_name_spot);
            }
        } else {
            spotName = null;
        }
        // Example: with an event, 0x40000 is unset, so the category is cleared above and replaced
        // here by the event label. Without an event, the category name or its placeholder stays.
        long eventSpotChanged = dirtyFlags & 0xc042L;
        if (eventSpotChanged != 0L) {
            if (eventSpotExists) {
                categoryText = spotDetailCategory.getResources().getString(R.string.map_icon_event);
            }
        } else {
            categoryText = null;
        }
        // These writes depend only on the view model itself. The three includes that take it, the
        // arrival time and the image adapter are refreshed only on a new view model or a full
        // rebind.
        if ((dirtyFlags & 0xc000L) != 0L) {
            this.mboundView142.setViewModel(viewModel);
            this.mboundView16.setViewModel(viewModel);
            this.mboundView21.setViewModel(viewModel);
            TextViewBindings.setTimeText(this.mboundView8, arrivalTime);
            this.spotDetailImageList.setAdapter(imageAdapter);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            ViewBindings.setVisible(this.mboundView10, icDetail);
            ViewBindings.setVisible(this.mboundView12, notIcDetail);
            ViewBindings.setVisible(this.mboundView7, icDetail);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            // Distance is written with no suffix; a missing spot gives a null distance.
            TextViewBindings.setDistanceWithSuffix(this.mboundView11, distance, null);
            this.mboundView17.setIconResId(parkingProviderIconResId);
        }
        // One-time setup on a full rebind: click callbacks, link texts and provider icons for the
        // reserve links, list setup for the image list, and the long-click on the name. Keeping it
        // behind 0x8000 stops these from being reattached on every change.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.mboundView17.setOnClick(mCallback509);
            // The parking link is forced hidden, and no other line of this class sets its
            // visibility. Its icon still follows the spot's parking provider.
            this.mboundView17.setIsVisible(Boolean.FALSE);
            this.mboundView17.setLinkText(getRoot().getResources().getString(R.string.spot_detail_reserve_parking_link_text));
            this.mboundView18.setOnClick(mCallback510);
            this.mboundView18.setLinkText(getRoot().getResources().getString(R.string.spot_detail_reserve_hotel_link_text));
            this.mboundView19.setOnClick(mCallback511);
            this.mboundView19.setIconResId(hotPepperBeautySalonIconResId);
            this.mboundView19.setLinkText(getRoot().getResources()
                    .getString(R.string.spot_detail_reserve_hot_pepper_beauty_link_text));
            this.mboundView20.setOnClick(mCallback512);
            this.mboundView20.setIconResId(hotPepperGourmetIconResId);
            this.mboundView20.setLinkText(getRoot().getResources().getString(R.string.spot_detail_coupon_link_text));
            this.mboundView6.setOnClickListener(mCallback508);
            RecyclerViewExtensions.setUpList(this.spotDetailImageList);
            RecyclerViewExtensions.setUpListDecoration(this.spotDetailImageList);
            View nameView = this.spotDetailName;
            // Long-click is enabled explicitly, together with attaching callback 1.
            nameView.setOnLongClickListener(mCallback507);
            nameView.setLongClickable(true);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            // Each link's visibility follows its own observable: the hotel link follows a boolean,
            // while the beauty and coupon links follow whether their strings exist.
            this.mboundView18.setIsVisible(reserveHotelLinkVisible);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            this.mboundView19.setIsVisible(beautyLinkExists);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            this.mboundView20.setIsVisible(couponLinkExists);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            ViewBindings.setVisible(this.mboundView3, tagListNotEmpty);
            LinearLayout tagLayout = this.mboundView4;
            // Rebuilds the tag row from the list, using the small text size dimension.
            SpotDetailFragmentKt.setSpotDetailTagList(tagLayout, tagList,
                    tagLayout.getResources().getDimension(R.dimen.text_size_small));
            ViewBindings.setVisible(this.mboundView5, tagListEmpty);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            // The slot 6 frame, which also carries the click for callback 2, is animated with
            // scroll mode.
            ViewBindings.setVisibilityAnimated(this.mboundView6, showAnim, hideAnim, scrollViewMode);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            TextView secondTimeView = this.mboundView9;
            // The arrival seconds are formatted as a duration wrapped in the open and close
            // parenthesis strings.
            TextViewBindings.setDuration(secondTimeView, arrivalSecondTime,
                    secondTimeView.getResources().getString(R.string.open_parenthesis),
                    this.mboundView9.getResources().getString(R.string.close_parenthesis));
        }
        if (eventSpotChanged != 0L) {
            // The category is written under the event mask 0xc042, which covers spot and event
            // changes, the two inputs its text depends on.
            TextViewBindingAdapter.setText(this.spotDetailCategory, categoryText);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            ViewBindings.setVisible(this.spotDetailImageList, imageListVisible);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            // Visibility is applied to the include's root view, because the include is a binding
            // rather than a view.
            ViewBindings.setVisible(this.spotDetailTourismImage.getRoot(), tourismImageVisible);
        }
        if (spotNameChanged) {
            TextViewBindingAdapter.setText(this.spotDetailName, spotName);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            // The name is animated with the inverse of toolbar visibility, using the animations
            // read in the first phase.
            ViewBindings.setVisibilityAnimated(this.spotDetailName, showAnim, hideAnim, toolbarHidden);
        }
        // Included bindings are flushed at the end of every pass, even when this binding wrote
        // nothing, so values such as the view model just passed take effect at once.
        this.mboundView142.executePendingBindings();
        this.spotDetailTourismImage.executePendingBindings();
        this.mboundView16.executePendingBindings();
        this.mboundView17.executePendingBindings();
        this.mboundView18.executePendingBindings();
        this.mboundView19.executePendingBindings();
        this.mboundView20.executePendingBindings();
        this.mboundView21.executePendingBindings();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // The view model is read at click time, so with none set a click does nothing. Id 1 has no
        // case here because it belongs to the long-click callback.
        SpotDetailViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.onClickMoveOriginalSpot();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onClickReserveParking();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onClickReserveHotel();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onClickReserveHotPepperBeauty();
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.onClickHotPepperGourmetCoupon();
                }
                break;
            }
        }
    }

    @Override
    public final boolean onItemLongClick(int sourceId) {
        SpotDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
            return viewModel.onLongClickCopySpotNameText();
        }
        return false;
    }
}
