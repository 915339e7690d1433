/*
 * Binds a spot detail screen to its view model. Six observable values from the model each get a
 * registration slot and a dirty bit; setViewModel sets bit 0x40 and invalidateAll sets 0x80.
 * executeBindings reads the bits and re-reads only the values whose masks match. In a local copy
 * it derives extra bits that choose between the lanraZo phone and address and the spot's own ones,
 * then writes the results into its views and six included bindings. The includes are invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this binding, and
 * clicks from six listeners come back through onClick to the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.ui.binding.ViewBindings;
import app.callback.ClickListener;

import com.sysazo.local.bike.data.EparkReserveData;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.SpotDetail;
import com.sysazo.local.bike.data.TextItem;
import com.sysazo.local.bike.data.mileage.SpotMileage;
import com.sysazo.local.bike.data.my.LanraZo;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragmentKt;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import java.util.List;

public final class SpotDetailBinding10 extends SpotDetailBinding9
    implements ClickListener.ClickHandler {

    /**
     * Fifteen slots in total: the six includes below fill indices 9 to 14, and the rest are plain
     * views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);

    static {
        // Registers the six included layouts inside the view at index 1, assigning indices 9 to 14
        // in order; the same icon-with-end-icon layout is used twice, becoming mboundView91 and
        // mboundView101.
        String[] includedLayouts = {"spot_detail_start_icon_with_end_icon_layout", "spot_detail_start_icon_with_end_icon_layout",
                "spot_detail_epark_layout", "spot_detail_tenant_list_layout", "spot_detail_sapa_facilities_layout",
                "spot_detail_event_layout"};
        sIncludes.setIncludes(1, includedLayouts,
            new int[] {9, 10, 11, 12, 13, 14}, new int[] {com.sysazo.local.bike.R.layout.spot_detail_start_icon_with_end_icon_layout,
                com.sysazo.local.bike.R.layout.spot_detail_start_icon_with_end_icon_layout,
                com.sysazo.local.bike.R.layout.spot_detail_epark_layout,
                com.sysazo.local.bike.R.layout.spot_detail_tenant_list_layout,
                com.sysazo.local.bike.R.layout.spot_detail_sapa_facilities_layout,
                com.sysazo.local.bike.R.layout.spot_detail_event_layout});
    }

    // Pending binding bits; each bit marks one observed value as changed
    public long mDirtyFlags = -1L;
    // included layouts
    public final IconButtonSubBinding mboundView91;
    public final IconButtonSubBinding mboundView101;
    public final EparkReserveBinding mboundView111;
    public final OnClickBooleanBinding mboundView12;
    public final SpotDetailBinding15 mboundView13;
    public final SpotDetailBaseBinding mboundView14;
    // views
    public final ConstraintLayout mboundView2;
    /**
     * Address icon; it is visible only while the resolved address is non-empty and isIcDetail is
     * false.
     */
    public final ImageView mboundView4;
    /**
     * Visibility follows showPhone; the phone text itself is mboundView6.
     */
    public final LinearLayout eventContainer;
    /**
     * Phone text; its click is callback 2, which onClick forwards to onClickPhone.
     */
    public final TextView mboundView6;
    // listeners
    public final ClickListener mCallback2;
    public final ClickListener mCallback4;
    public final ClickListener mCallback3;
    public final ClickListener mCallback5;
    public final ClickListener mCallback1;
    public final ClickListener mCallback6;

    /**
     * Finds all 15 view and include slots under root in one walk and hands the array to the
     * private constructor.
     */
    public SpotDetailBinding10(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, null));
    }

    /**
     * Indices 3, 7 and 8 go to the superclass as titleView and the two containers; 0 and 1 only
     * have their tags cleared.
     */
    private SpotDetailBinding10(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView91 = (IconButtonSubBinding) bindings[9];
        // Each include that exists is registered as a child of this binding.
        if (this.mboundView91 != null) {
            setContainedBinding(this.mboundView91);
        }
        this.mboundView101 = (IconButtonSubBinding) bindings[10];
        if (this.mboundView101 != null) {
            setContainedBinding(this.mboundView101);
        }
        this.mboundView111 = (EparkReserveBinding) bindings[11];
        if (this.mboundView111 != null) {
            setContainedBinding(this.mboundView111);
        }
        this.mboundView12 = (OnClickBooleanBinding) bindings[12];
        if (this.mboundView12 != null) {
            setContainedBinding(this.mboundView12);
        }
        this.mboundView13 = (SpotDetailBinding15) bindings[13];
        if (this.mboundView13 != null) {
            setContainedBinding(this.mboundView13);
        }
        this.mboundView14 = (SpotDetailBaseBinding) bindings[14];
        if (this.mboundView14 != null) {
            setContainedBinding(this.mboundView14);
        }
        this.mboundView2 = (ConstraintLayout) bindings[2];
        // Tags used to locate views during mapping are cleared once the views are held in fields.
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.eventContainer = (LinearLayout) bindings[5];
        this.eventContainer.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleView.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 4);
        mCallback3 = new ClickListener(this, 3);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 6);
        // Overwrites the -1 start value with 0x80, so the first pass performs a full rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x80 is in every value mask used below, so finer
                // pending bits add nothing.
                mDirtyFlags = 0x80L;
        }
        // Includes keep their own dirty bits and must be invalidated one by one.
        mboundView91.invalidateAll();
        mboundView101.invalidateAll();
        mboundView111.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; otherwise any include with pending work makes this
            // binding pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SpotDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is part of every value mask, so the next pass re-reads and re-registers all
            // observables of the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so their own observations follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: slots 0 to 5 set bits 0x1 to 0x20
        // in that order, and any other slot returns false without scheduling a rebind. Slots 2 and
        // 5 both hold the isIcDetail observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpot((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelLanraZo((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelIsIcDetail((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPlusCodeText((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelCoordText((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelIsIcDetailForAddress((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpot(androidx.databinding.ObservableField viewModelSpot, int fieldId) {
        // Only fieldId 0 is counted; it sets the bit under the lock and returns true, while other
        // field ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLanraZo(androidx.databinding.ObservableField viewModelLanraZo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsIcDetail(ObservableBoolean viewModelIsIcDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPlusCodeText(androidx.databinding.ObservableField viewModelPlusCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCoordText(androidx.databinding.ObservableField viewModelCoordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x20, which belongs to the address mask 0xe3 and not to the enable mask 0xc4, so a
     * change seen through slot 5 refreshes the address icon.
     */
    private boolean onChangeViewModelIsIcDetailForAddress(ObservableBoolean viewModelIsIcDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Works in four stages on a snapshot of the bits. It re-reads the observables whose masks
     * match and registers each in its slot, ORs derived bits from 0x100 upward into the local copy
     * to pick fallbacks, writes the results to views and includes, and finally runs the includes'
     * own passes. Derived bits never reach mDirtyFlags, so they only steer this pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; a change arriving during the pass sets a bit again
        // and causes another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SpotDetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField viewModelSpot;
        Spot spot;
        EparkReserveData eparkReserveData;
        boolean hasDetailInfo;
        String lanraZoTel;
        int hasLanraZoTel;
        int noLanraZoTel;
        String address;
        int noLanraZoAddress;
        boolean notIcDetail;
        String plusCode;
        boolean hasPlusCode;
        String coord;
        boolean hasCoord;
        List<TextItem> detailInfoList;
        SpotDetail priorDetail;
        List<SpotMileage> spotMileage;
        // 0xff covers the six value bits, setViewModel and a full rebind; without any of them, the
        // defaults in the else branch are used.
        if ((0xffL & dirtyFlags) != 0L) {
            // Spot values are refreshed on a spot change, a new view model or a full rebind (0x1 |
            // 0x40 | 0x80).
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (viewModel != null) {
                    viewModelSpot = viewModel.getSpot();
                } else {
                    viewModelSpot = null;
                }
                // Registration happens even when the field is null, replacing whatever slot 0
                // watched before.
                updateRegistration(0, viewModelSpot);
                if (viewModelSpot != null) {
                    spot = (Spot) viewModelSpot.get();
                } else {
                    spot = null;
                }
                if (spot != null) {
                    eparkReserveData = spot.eparkReserveData();
                    spotMileage = spot.getSpotMileage();
                    detailInfoList = spot.detailInfoList();
                    priorDetail = spot.priorDetail();
                } else {
                    eparkReserveData = null;
                    spotMileage = null;
                    detailInfoList = null;
                    priorDetail = null;
                }
                // A null list counts as size 0, so secondContainer is hidden when the spot has no
                // detail items.
                hasDetailInfo = (detailInfoList != null ? detailInfoList.size() : 0) > 0;
            } else {
                hasDetailInfo = false;
                viewModelSpot = null;
                spot = null;
                eparkReserveData = null;
                spotMileage = null;
                detailInfoList = null;
                priorDetail = null;
            }
            // Mask 0xe3 adds the slot 5 bit 0x20 to the spot, lanraZo, model and full bits, so an
            // isIcDetail change through slot 5 also recomputes the address.
            if ((dirtyFlags & 0xe3L) != 0L) {
                androidx.databinding.ObservableField viewModelLanraZo;
                if (viewModel != null) {
                    viewModelLanraZo = viewModel.getLanraZo();
                } else {
                    viewModelLanraZo = null;
                }
                updateRegistration(1, viewModelLanraZo);
                LanraZo lanraZo;
                if (viewModelLanraZo != null) {
                    lanraZo = (LanraZo) viewModelLanraZo.get();
                } else {
                    lanraZo = null;
                }
                // Phone choice is recomputed only when 0xc3 matches; a change seen only through
                // slot 5 skips it.
                long lanraZoTelFlags = dirtyFlags & 0xc3L;
                if (lanraZoTelFlags != 0L) {
                    if (lanraZo != null) {
                        lanraZoTel = lanraZo.getTel();
                    } else {
                        lanraZoTel = null;
                    }
                    if (lanraZoTel != null) {
                        hasLanraZoTel = 1;
                    } else {
                        hasLanraZoTel = 0;
                    }
                    if (lanraZoTel == null) {
                        noLanraZoTel = 1;
                    } else {
                        noLanraZoTel = 0;
                    }
                    // Both derived pairs encode the same test: 0x100 and 0x2000 mean the lanraZo
                    // number is missing, and 0x200 and 0x1000 mean it is present.
                    if (lanraZoTelFlags != 0L) {
                        if (hasLanraZoTel != 0) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                    if ((dirtyFlags & 0xc3L) != 0L) {
                        dirtyFlags |= noLanraZoTel != 0 ? 8192L : 4096L;
                    }
                } else {
                    hasLanraZoTel = 0;
                    noLanraZoTel = 0;
                    lanraZoTel = null;
                }
                if (lanraZo != null) {
                    address = lanraZo.getAddress();
                } else {
                    address = null;
                }
                // A missing lanraZo address sets 0x8000, which makes the spot's address name be
                // fetched below as the fallback.
                if (address == null) {
                    noLanraZoAddress = 1;
                } else {
                    noLanraZoAddress = 0;
                }
                if ((dirtyFlags & 0xe3L) != 0L) {
                    if (noLanraZoAddress != 0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                noLanraZoAddress = 0;
                hasLanraZoTel = 0;
                noLanraZoTel = 0;
                address = null;
                lanraZoTel = null;
            }
            // Enable state uses slot 2 and bit 0x4; 0xc4 adds the model and full bits.
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableBoolean viewModelIsIcDetail;
                if (viewModel != null) {
                    viewModelIsIcDetail = viewModel.isIcDetail();
                } else {
                    viewModelIsIcDetail = null;
                }
                updateRegistration(2, viewModelIsIcDetail);
                // A missing observable counts as false, so mboundView2 stays enabled; it is
                // disabled only when isIcDetail is true.
                notIcDetail = !(viewModelIsIcDetail != null ? viewModelIsIcDetail.get() : false);
            } else {
                notIcDetail = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                androidx.databinding.ObservableField viewModelPlusCodeText;
                if (viewModel != null) {
                    viewModelPlusCodeText = viewModel.getPlusCodeText();
                } else {
                    viewModelPlusCodeText = null;
                }
                updateRegistration(3, viewModelPlusCodeText);
                if (viewModelPlusCodeText != null) {
                    plusCode = (String) viewModelPlusCodeText.get();
                } else {
                    plusCode = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so either one hides the plus-code
                // row.
                hasPlusCode = !TextUtils.isEmpty(plusCode);
            } else {
                hasPlusCode = false;
                plusCode = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                androidx.databinding.ObservableField viewModelCoordText;
                if (viewModel != null) {
                    viewModelCoordText = viewModel.getCoordText();
                } else {
                    viewModelCoordText = null;
                }
                updateRegistration(4, viewModelCoordText);
                if (viewModelCoordText != null) {
                    coord = (String) viewModelCoordText.get();
                } else {
                    coord = null;
                }
                hasCoord = !TextUtils.isEmpty(coord);
            } else {
                hasCoord = false;
                coord = null;
            }
        } else {
            // No value bit is set, so every value falls back to false, 0 or null; the apply blocks
            // below are guarded by the same masks and skip those views.
            notIcDetail = false;
            noLanraZoAddress = 0;
            hasPlusCode = false;
            hasCoord = false;
            hasDetailInfo = false;
            hasLanraZoTel = 0;
            noLanraZoTel = 0;
            viewModelSpot = null;
            spot = null;
            eparkReserveData = null;
            address = null;
            plusCode = null;
            coord = null;
            spotMileage = null;
            lanraZoTel = null;
            detailInfoList = null;
            priorDetail = null;
        }
        String displayPhone;
        boolean showPhone;
        String addressName;
        // Runs only when a fallback is needed: 0x100 or 0x2000 (no lanraZo number) or 0x8000 (no
        // lanraZo address). The spot is fetched again because this branch can run when mask 0xc1
        // did not, for example on a slot 5 change with no lanraZo address.
        if ((dirtyFlags & 0xa100L) != 0L) {
            if (viewModel != null) {
                viewModelSpot = viewModel.getSpot();
            }
            updateRegistration(0, viewModelSpot);
            if (viewModelSpot != null) {
                spot = (Spot) viewModelSpot.get();
            }
            if ((dirtyFlags & 0x2100L) != 0L) {
                if (spot != null) {
                    displayPhone = spot.getDisplayPhone();
                } else {
                    displayPhone = null;
                }
                // Only the no-number case 0x100 can show the spot's display phone, and only when
                // that phone is non-null.
                showPhone = (dirtyFlags & 0x100L) != 0L && displayPhone != null;
            } else {
                showPhone = false;
                displayPhone = null;
            }
            if ((dirtyFlags & 0x8000L) != 0L && spot != null) {
                addressName = spot.getAddressName();
            } else {
                addressName = null;
            }
        } else {
            showPhone = false;
            displayPhone = null;
            addressName = null;
        }
        // Phone: the my-spot number if set, else the spot's display number
        String phone;
        if ((dirtyFlags & 0xc3L) != 0L) {
            if (hasLanraZoTel != 0) {
                showPhone = true;
            }
            // Example: with no lanraZo number and a non-null display phone, 0x100 and 0x2000 are
            // set, showPhone is true and phone is the display phone; with a lanraZo number,
            // showPhone is forced true and that number is used.
            phone = noLanraZoTel != 0 ? displayPhone : lanraZoTel;
        } else {
            showPhone = false;
            phone = null;
        }
        // Address: the my-spot address if set, else the spot's address name
        long addressFlags = dirtyFlags & 0xe3L;
        boolean hasAddress;
        // If lanraZo has no address, address becomes the spot's address name fetched under 0x8000;
        // hasAddress then reflects whichever string won.
        if (addressFlags != 0L) {
            if (noLanraZoAddress != 0) {
                address = addressName;
            }
            boolean addressEmpty = TextUtils.isEmpty(address);
            hasAddress = !addressEmpty;
            if (addressFlags != 0L) {
                if (!addressEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            hasAddress = false;
            address = null;
        }
        boolean showAddressIcon;
        // 0x800 (non-empty address) re-reads isIcDetail into slot 5; with an empty address this
        // slot is not refreshed and the icon stays hidden.
        if ((dirtyFlags & 0x800L) != 0L) {
            ObservableBoolean viewModelIsIcDetail;
            if (viewModel != null) {
                viewModelIsIcDetail = viewModel.isIcDetail();
            } else {
                viewModelIsIcDetail = null;
            }
            updateRegistration(5, viewModelIsIcDetail);
            showAddressIcon = !(viewModelIsIcDetail != null ? viewModelIsIcDetail.get() : false);
        } else {
            showAddressIcon = false;
        }
        long addressDirtyFlags = dirtyFlags & 0xe3L;
        // The icon is hidden whenever the address mask missed or no address text exists,
        // regardless of isIcDetail.
        if (addressDirtyFlags == 0L || !hasAddress) {
            showAddressIcon = false;
        }
        // Coordinate row: shown only for non-empty text, with the text as its label.
        if ((dirtyFlags & 0xd0L) != 0L) {
            ViewBindings.setVisible(mboundView91.getRoot(), hasCoord);
            mboundView91.setLabel(coord);
        }
        // On a full rebind only, the icons, click listeners and the fixed FALSE flag are applied;
        // partial passes leave them alone. firstContainer receives the same FALSE visibility here,
        // while its mileage list is set under mask 0xc1.
        if ((0x80L & dirtyFlags) != 0L) {
            mboundView91.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.sysazo.local.bike.R.drawable.vector_location));
            mboundView91.setDisabledIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.sysazo.local.bike.R.drawable.vector_copy));
            mboundView91.setClickListener(mCallback3);
            mboundView101.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.sysazo.local.bike.R.drawable.vector_plus_code));
            mboundView101.setDisabledIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.sysazo.local.bike.R.drawable.vector_copy));
            mboundView101.setClickListener(mCallback4);
            mboundView111.setClickListener(mCallback5);
            mboundView12.setClickListener(mCallback6);
            OnClickBooleanBinding onClickBinding = mboundView12;
            Boolean enableFlag = Boolean.FALSE;
            onClickBinding.setEnabledFlag(enableFlag);
            mboundView2.setOnClickListener(mCallback1);
            mboundView6.setOnClickListener(mCallback2);
            ViewBindings.setVisible(firstContainer, enableFlag);
        }
        // Plus-code row follows the same rule as the coordinate row.
        if ((dirtyFlags & 0xc8L) != 0L) {
            ViewBindings.setVisible(mboundView101.getRoot(), hasPlusCode);
            mboundView101.setLabel(plusCode);
        }
        // Reservation data, the prior detail, the mileage list and the detail text items all come
        // from the spot read under 0xc1.
        if ((dirtyFlags & 0xc1L) != 0L) {
            mboundView111.setReserveData(eparkReserveData);
            mboundView13.setSpotDetail(priorDetail);
            SpotDetailFragmentKt.setSpotDetailMileageList(firstContainer, spotMileage);
            ViewBindings.setVisible(secondContainer, hasDetailInfo);
            SpotDetailFragmentKt.setSpotDetailTextItemList(secondContainer, detailInfoList);
        }
        // The last include takes the view model itself, so it is updated only when the model is
        // set or on a full rebind.
        if ((0xc0L & dirtyFlags) != 0L) {
            mboundView14.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // mboundView2 is enabled only while isIcDetail is false.
            ViewBindings.setViewEnabled(mboundView2, notIcDetail);
        }
        if (addressDirtyFlags != 0L) {
            ViewBindings.setVisible(mboundView4, showAddressIcon);
        }
        // Phone visibility, phone text and the address text in titleView are applied together
        // under 0xc3, so an isIcDetail change through slot 5 alone updates only the address icon.
        if ((dirtyFlags & 0xc3L) != 0L) {
            ViewBindings.setVisible(eventContainer, showPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, phone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, address);
        }
        // Includes run after values were pushed into them above, so they show the new values in
        // this same pass.
        executeBindingsOn(mboundView91);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView111);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }

    @Override
    public final void onClick(View callbackArg, int sourceId) {
        SpotDetailViewModel viewModel = this.viewModel;
        boolean viewModelNull;

        switch(sourceId) {
            case 2: {
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    viewModel.onClickPhone();
                }
                break;
            }
            case 4: {
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    viewModel.onClickPlusCode();
                }
                break;
            }
            case 3: {
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    viewModel.onClickCoordInfo();
                }
                break;
            }
            case 5: {
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    viewModel.onClickReserveEpark();
                }
                break;
            }
            case 1: {
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    viewModel.onClickAddressSearch();
                }
                break;
            }
            case 6: {
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    viewModel.onClickShowTenantList();
                }
                break;
            }
            default:
                break;
        }
    }
}
