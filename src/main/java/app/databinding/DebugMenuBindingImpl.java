/*
 * Binds a debug menu layout to a DebugMenuViewModel. The constructor pulls every view and seven
 * included account-info rows out of the array that mapBindings returns, and builds one
 * ClickListener per clickable control, each with its own id. Observable flags and strings on the
 * view model set single bits in mDirtyFlags through onFieldChange, while invalidateAll and
 * setViewModel set the two high bits that force a wider pass. executeBindings takes and clears
 * those bits under a lock, rereads only the view model values whose bits are set, and pushes them
 * into check boxes, texts and row subtitles before flushing the included rows; clicks come back
 * through onClick, which picks a view model method by the listener's id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListener;
import app.settings.AccountPrefs;
import app.ui.binding.ViewBindings;
import app.util8.PreferencesKt;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.account.AccountInformation;
import com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel;
import com.sysazo.local.bike.presentation.debugmenu.compose.DebugColorCheckView;
import com.sysazo.local.bike.presentation.debugmenu.compose.DebugColorCheckViewKt;

/**
 * The binding is its own ClickListener.ClickHandler, so all 37 listener objects built in the
 * constructor funnel into the single onClick switch below. None of them holds the view model; the
 * view model is looked up only when a click arrives.
 */
public final class DebugMenuBindingImpl extends DebugMenuBinding implements ClickListener.ClickHandler {

    /**
     * 51 is the number of binding slots mapBindings fills (indexes 0 to 50). Every slot read in
     * the private constructor must be below this count, and the included rows and id-mapped views
     * below take the top slots 41 to 50.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        // Seven copies of the same row layout, one per account field. The three arrays passed to
        // setIncludes line up by position, so the first name, the slot 41 and the first layout id
        // together describe accountInfoItem, the second set describes paymentTypeItem, and so on
        // down to gpsSeqItem at slot 47.
        String[] includeLayouts = new String[]{"item_account_info", "item_account_info", "item_account_info", "item_account_info", "item_account_info", "item_account_info", "item_account_info"};
        // The leading 1 is the slot of the parent view that holds the includes, which the
        // constructor reads as the LinearLayout at bindings[1]. The included bindings land in
        // slots 41 to 47, matching the seven AccountInfoItemBinding casts in the constructor.
        INCLUDES.setIncludes(1,
                includeLayouts,
                new int[]{41, 42, 43, 44, 45, 46, 47},
                new int[]{R.layout.item_account_info, R.layout.item_account_info, R.layout.item_account_info, R.layout.item_account_info, R.layout.item_account_info, R.layout.item_account_info, R.layout.item_account_info});
        // Views that have an id but no binding expression are mapped here by id to slots 48 to 50.
        // Slots 49 and 50 go to the superclass constructor as TextViews, and slot 48 is read into
        // a local in the private constructor.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.debug_is_tablet_title, 48);
        VIEW_IDS.put(R.id.debug_is_tablet, 49);
        VIEW_IDS.put(R.id.debug_is_tablet_display_spec, 50);
    }

    /**
     * Each view field is assigned once in the private constructor from a fixed slot of the
     * bindings array. The slot number and the cast there must match the view that mapBindings put
     * in that slot, or the constructor fails with a ClassCastException.
     */
    @NonNull
    public final android.widget.Button relativeSchemeTestButton;
    @NonNull
    public final android.widget.Button spSubscriptionButton;
    /**
     * The seven AccountInfoItemBinding fields are child bindings for the included rows. This
     * binding forwards invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executePendingBindings to each of them, so adding a row means touching all four methods as
     * well as INCLUDES.
     */
    @NonNull
    public final AccountInfoItemBinding accountInfoItem;
    @NonNull
    public final AccountInfoItemBinding paymentTypeItem;
    @NonNull
    public final AccountInfoItemBinding registerDateItem;
    @NonNull
    public final AccountInfoItemBinding uuidItem;
    @NonNull
    public final AccountInfoItemBinding fcmTokenItem;
    @NonNull
    public final AccountInfoItemBinding installationIdItem;
    @NonNull
    public final AccountInfoItemBinding gpsSeqItem;
    @NonNull
    public final android.widget.Button spRestoreButton;
    @NonNull
    public final android.widget.Button detourRerouteButton;
    @NonNull
    public final android.widget.Button rerouteReproducibilityButton;
    @NonNull
    public final android.widget.Button lanraZoButton;
    @NonNull
    public final android.widget.Button mapCustomButton;
    @NonNull
    public final android.widget.Button routeCheckIntervalButton;
    /**
     * Check boxes get their checked state from view model observables in executeBindings, while
     * their clicks go through OnClickListener to onCheck or onClick methods. No checked-change
     * listener is attached, so the only path from a box to the view model is a click.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkDemoBox;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkAutoDemoBox;
    /**
     * Shows the string resource debug_current_url formatted with the view model's current URL
     * definition, rebuilt whenever flag bit 0x2 or either high bit is set.
     */
    @NonNull
    public final android.widget.TextView currentUrlText;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox autoMyRouteOriginBox;
    @NonNull
    public final android.widget.Button demoOrdinaryUpdateSpeedButton;
    @NonNull
    public final android.widget.Button demoExpressUpdateSpeedButton;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox debugPlusMemberBox;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox windDisasterTestDataBox;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox rainModeMainMenuScrimBox;
    @NonNull
    public final android.widget.Button showStrongWindBridgeListButton;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox androidAutoCarSpeedBox;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox leakCanaryStoppedBox;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox leakCanaryDetectOnlyBox;
    @NonNull
    public final android.widget.Button accountInfoButton;
    @NonNull
    public final android.widget.Button emergencyCallDebugButton;
    @NonNull
    public final android.widget.Button deleteAppLogButton;
    @NonNull
    public final android.widget.Button quadeVoSpeedButton;
    @NonNull
    public final android.widget.Button exportRouteGpxButton;
    @NonNull
    public final android.widget.Button startQuadeVoButton;
    @NonNull
    public final android.widget.Button stopQuadeVoButton;
    @NonNull
    public final android.widget.Button versionPopupPreviewButton;
    @NonNull
    public final android.widget.Button productionVersionPopupButton;
    @NonNull
    public final android.widget.Button copyFcmTokenButton;
    @NonNull
    public final android.widget.Button copyInstallationIdButton;
    @NonNull
    public final android.widget.Button emergencyCallButton;
    /**
     * Receives the whole view model through DebugColorCheckViewKt.setViewModel, only when a pass
     * runs with 0x4000 or 0x8000 set.
     */
    @NonNull
    public final DebugColorCheckView colorCheckView;
    @NonNull
    public final android.widget.Button changeUrlButton;
    @NonNull
    public final android.widget.Button accessColorButton;
    @NonNull
    public final android.widget.Button localPushButton;
    @NonNull
    public final android.widget.Button groupDriveInfoDeleteButton;
    @NonNull
    public final android.widget.Button deviceTagTestButton;
    /**
     * Listener fields are built once in the constructor, each with this binding and a distinct id
     * from 1 to 37. That id arrives as sourceId in onClick and is the only thing that picks the
     * view model method, so two listeners given the same number would run the same handler.
     */
    @NonNull
    public final ClickListener relativeSchemeTestListener;
    @NonNull
    public final ClickListener demoExpressUpdateSpeedListener;
    @NonNull
    public final ClickListener exportAppLogListener;
    @NonNull
    public final ClickListener routeCheckIntervalListener;
    @NonNull
    public final ClickListener leakCanaryDetectOnlyListener;
    @NonNull
    public final ClickListener productionVersionPopupListener;
    @NonNull
    public final ClickListener changeUrlListener;
    @NonNull
    public final ClickListener detourRerouteListener;
    @NonNull
    public final ClickListener rainModeMainMenuScrimListener;
    @NonNull
    public final ClickListener exportRouteGpxListener;
    @NonNull
    public final ClickListener spSubscriptionListener;
    @NonNull
    public final ClickListener checkAutoDemoListener;
    @NonNull
    public final ClickListener deleteAppLogListener;
    @NonNull
    public final ClickListener accessColorListener;
    @NonNull
    public final ClickListener checkDemoListener;
    @NonNull
    public final ClickListener showStrongWindBridgeListListener;
    @NonNull
    public final ClickListener copyFcmTokenListener;
    @NonNull
    public final ClickListener rerouteReproducibilityListener;
    @NonNull
    public final ClickListener startQuadeVoListener;
    @NonNull
    public final ClickListener spRestoreListener;
    @NonNull
    public final ClickListener quadeVoSpeedListener;
    @NonNull
    public final ClickListener groupDriveInfoDeleteListener;
    @NonNull
    public final ClickListener autoMyRouteOriginListener;
    @NonNull
    public final ClickListener copyInstallationIdListener;
    @NonNull
    public final ClickListener localPushListener;
    @NonNull
    public final ClickListener lanraZoListener;
    @NonNull
    public final ClickListener androidAutoCarSpeedListener;
    @NonNull
    public final ClickListener stopQuadeVoListener;
    @NonNull
    public final ClickListener accountInfoListener;
    @NonNull
    public final ClickListener debugPlusMemberListener;
    @NonNull
    public final ClickListener demoOrdinaryUpdateSpeedListener;
    @NonNull
    public final ClickListener deviceTagTestListener;
    @NonNull
    public final ClickListener leakCanaryStoppedListener;
    @NonNull
    public final ClickListener emergencyCallListener;
    @NonNull
    public final ClickListener mapCustomListener;
    @NonNull
    public final ClickListener windDisasterTestDataListener;
    @NonNull
    public final ClickListener versionPopupPreviewListener;

    /**
     * Bits 0x1 to 0x2000 (bits 0 to 13) each mark one observable as changed, 0x4000 marks a new
     * view model and 0x8000 a full invalidation. The field starts at -1 with every bit set, but
     * the constructor's invalidateAll overwrites it with 0x8000 before any pass runs. Reads and
     * writes are guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps the root's tagged views into a 51-slot array and hands it to the private constructor.
     * The root must be inflated from the layout that INCLUDES and VIEW_IDS describe, or the slot
     * casts in the private constructor do not match.
     */
    public DebugMenuBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, INCLUDES, VIEW_IDS));
    }

    /**
     * The order matters: every field is assigned and every child binding registered before
     * setRootTag and invalidateAll, so the first rebind that invalidateAll schedules finds all
     * views, rows and listeners in place.
     */
    private DebugMenuBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots 49 and 50, the two TextViews mapped through VIEW_IDS, are handed to the superclass
        // constructor.
        super(bindingComponent, root,
                (TextView) bindings[49],
                (TextView) bindings[50]);
        TextView debugIsTabletTitle = (TextView) bindings[48];

        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.relativeSchemeTestButton = (android.widget.Button) bindings[10];
        this.relativeSchemeTestButton.setTag(null);
        this.spSubscriptionButton = (android.widget.Button) bindings[11];
        this.spSubscriptionButton.setTag(null);
        // setContainedBinding makes the included row a child of this binding, so the row is tied
        // to this binding rather than bound on its own.
        this.accountInfoItem = (app.databinding.AccountInfoItemBinding) bindings[41];
        setContainedBinding(this.accountInfoItem);
        this.paymentTypeItem = (app.databinding.AccountInfoItemBinding) bindings[42];
        setContainedBinding(this.paymentTypeItem);
        this.registerDateItem = (app.databinding.AccountInfoItemBinding) bindings[43];
        setContainedBinding(this.registerDateItem);
        this.uuidItem = (app.databinding.AccountInfoItemBinding) bindings[44];
        setContainedBinding(this.uuidItem);
        this.fcmTokenItem = (app.databinding.AccountInfoItemBinding) bindings[45];
        setContainedBinding(this.fcmTokenItem);
        this.installationIdItem = (app.databinding.AccountInfoItemBinding) bindings[46];
        setContainedBinding(this.installationIdItem);
        this.gpsSeqItem = (app.databinding.AccountInfoItemBinding) bindings[47];
        setContainedBinding(this.gpsSeqItem);
        this.spRestoreButton = (android.widget.Button) bindings[12];
        this.spRestoreButton.setTag(null);
        this.detourRerouteButton = (android.widget.Button) bindings[13];
        this.detourRerouteButton.setTag(null);
        this.rerouteReproducibilityButton = (android.widget.Button) bindings[14];
        this.rerouteReproducibilityButton.setTag(null);
        this.lanraZoButton = (android.widget.Button) bindings[15];
        this.lanraZoButton.setTag(null);
        this.mapCustomButton = (android.widget.Button) bindings[16];
        this.mapCustomButton.setTag(null);
        this.routeCheckIntervalButton = (android.widget.Button) bindings[17];
        this.routeCheckIntervalButton.setTag(null);
        this.checkDemoBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[18];
        this.checkDemoBox.setTag(null);
        this.checkAutoDemoBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[19];
        this.checkAutoDemoBox.setTag(null);
        this.currentUrlText = (android.widget.TextView) bindings[2];
        this.currentUrlText.setTag(null);
        this.autoMyRouteOriginBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[20];
        this.autoMyRouteOriginBox.setTag(null);
        this.demoOrdinaryUpdateSpeedButton = (android.widget.Button) bindings[21];
        this.demoOrdinaryUpdateSpeedButton.setTag(null);
        this.demoExpressUpdateSpeedButton = (android.widget.Button) bindings[22];
        this.demoExpressUpdateSpeedButton.setTag(null);
        this.debugPlusMemberBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[23];
        this.debugPlusMemberBox.setTag(null);
        this.windDisasterTestDataBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[24];
        this.windDisasterTestDataBox.setTag(null);
        this.rainModeMainMenuScrimBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[25];
        this.rainModeMainMenuScrimBox.setTag(null);
        this.showStrongWindBridgeListButton = (android.widget.Button) bindings[26];
        this.showStrongWindBridgeListButton.setTag(null);
        this.androidAutoCarSpeedBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[27];
        this.androidAutoCarSpeedBox.setTag(null);
        this.leakCanaryStoppedBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[28];
        this.leakCanaryStoppedBox.setTag(null);
        this.leakCanaryDetectOnlyBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[29];
        this.leakCanaryDetectOnlyBox.setTag(null);
        this.accountInfoButton = (android.widget.Button) bindings[3];
        this.accountInfoButton.setTag(null);
        this.emergencyCallDebugButton = (android.widget.Button) bindings[30];
        this.emergencyCallDebugButton.setTag(null);
        this.deleteAppLogButton = (android.widget.Button) bindings[31];
        this.deleteAppLogButton.setTag(null);
        this.quadeVoSpeedButton = (android.widget.Button) bindings[32];
        this.quadeVoSpeedButton.setTag(null);
        this.exportRouteGpxButton = (android.widget.Button) bindings[33];
        this.exportRouteGpxButton.setTag(null);
        this.startQuadeVoButton = (android.widget.Button) bindings[34];
        this.startQuadeVoButton.setTag(null);
        this.stopQuadeVoButton = (android.widget.Button) bindings[35];
        this.stopQuadeVoButton.setTag(null);
        this.versionPopupPreviewButton = (android.widget.Button) bindings[36];
        this.versionPopupPreviewButton.setTag(null);
        this.productionVersionPopupButton = (android.widget.Button) bindings[37];
        this.productionVersionPopupButton.setTag(null);
        this.copyFcmTokenButton = (android.widget.Button) bindings[38];
        this.copyFcmTokenButton.setTag(null);
        this.copyInstallationIdButton = (android.widget.Button) bindings[39];
        this.copyInstallationIdButton.setTag(null);
        this.emergencyCallButton = (android.widget.Button) bindings[4];
        this.emergencyCallButton.setTag(null);
        this.colorCheckView = (DebugColorCheckView) bindings[40];
        this.colorCheckView.setTag(null);
        this.changeUrlButton = (android.widget.Button) bindings[5];
        this.changeUrlButton.setTag(null);
        this.accessColorButton = (android.widget.Button) bindings[6];
        this.accessColorButton.setTag(null);
        this.localPushButton = (android.widget.Button) bindings[7];
        this.localPushButton.setTag(null);
        this.groupDriveInfoDeleteButton = (android.widget.Button) bindings[8];
        this.groupDriveInfoDeleteButton.setTag(null);
        this.deviceTagTestButton = (android.widget.Button) bindings[9];
        this.deviceTagTestButton.setTag(null);
        // setRootTag ties the root view to this binding so it can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        this.relativeSchemeTestListener = new ClickListener(this, 8);
        this.demoExpressUpdateSpeedListener = new ClickListener(this, 20);
        this.exportAppLogListener = new ClickListener(this, 28);
        this.routeCheckIntervalListener = new ClickListener(this, 15);
        this.leakCanaryDetectOnlyListener = new ClickListener(this, 27);
        this.productionVersionPopupListener = new ClickListener(this, 35);
        this.changeUrlListener = new ClickListener(this, 3);
        this.detourRerouteListener = new ClickListener(this, 11);
        this.rainModeMainMenuScrimListener = new ClickListener(this, 23);
        this.exportRouteGpxListener = new ClickListener(this, 31);
        this.spSubscriptionListener = new ClickListener(this, 9);
        this.checkAutoDemoListener = new ClickListener(this, 17);
        this.deleteAppLogListener = new ClickListener(this, 29);
        this.accessColorListener = new ClickListener(this, 4);
        this.checkDemoListener = new ClickListener(this, 16);
        this.showStrongWindBridgeListListener = new ClickListener(this, 24);
        this.copyFcmTokenListener = new ClickListener(this, 36);
        this.rerouteReproducibilityListener = new ClickListener(this, 12);
        this.startQuadeVoListener = new ClickListener(this, 32);
        this.spRestoreListener = new ClickListener(this, 10);
        this.quadeVoSpeedListener = new ClickListener(this, 30);
        this.groupDriveInfoDeleteListener = new ClickListener(this, 6);
        this.autoMyRouteOriginListener = new ClickListener(this, 18);
        this.copyInstallationIdListener = new ClickListener(this, 37);
        this.localPushListener = new ClickListener(this, 5);
        this.lanraZoListener = new ClickListener(this, 13);
        this.androidAutoCarSpeedListener = new ClickListener(this, 25);
        this.stopQuadeVoListener = new ClickListener(this, 33);
        this.accountInfoListener = new ClickListener(this, 1);
        this.debugPlusMemberListener = new ClickListener(this, 21);
        this.demoOrdinaryUpdateSpeedListener = new ClickListener(this, 19);
        this.deviceTagTestListener = new ClickListener(this, 7);
        this.leakCanaryStoppedListener = new ClickListener(this, 26);
        this.emergencyCallListener = new ClickListener(this, 2);
        this.mapCustomListener = new ClickListener(this, 14);
        this.windDisasterTestDataListener = new ClickListener(this, 22);
        this.versionPopupPreviewListener = new ClickListener(this, 34);
        // Schedules the first bind with only bit 0x8000 set. That is enough to run every block in
        // executeBindings, because each mask there includes 0x8000.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: the flags become exactly 0x8000, dropping any pending single-field
     * bits, since a full pass rereads every value anyway. The seven rows are invalidated as well,
     * and requestRebind then schedules executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        accountInfoItem.invalidateAll();
        paymentTypeItem.invalidateAll();
        registerDateItem.invalidateAll();
        uuidItem.invalidateAll();
        fcmTokenItem.invalidateAll();
        installationIdItem.invalidateAll();
        gpsSeqItem.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own flags are nonzero or any included row reports
     * pending work. The lock covers only the read of mDirtyFlags, and the row checks run in field
     * order and stop at the first true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (accountInfoItem.hasPendingBindings()) {
            return true;
        }
        if (paymentTypeItem.hasPendingBindings()) {
            return true;
        }
        if (registerDateItem.hasPendingBindings()) {
            return true;
        }
        if (uuidItem.hasPendingBindings()) {
            return true;
        }
        if (fcmTokenItem.hasPendingBindings()) {
            return true;
        }
        if (installationIdItem.hasPendingBindings()) {
            return true;
        }
        if (gpsSeqItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // a fieldId of 0 means that the whole observable changed
    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, 0 to 13, and
        // each handler ORs in the bit 1 << localFieldId. For example, the wind-disaster flag is
        // registered as 9, and its handler sets 0x200 (1 << 9). An index outside 0 to 13 falls
        // through to false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsDebugPlusMember((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelCuurentAppUrlDefinition((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelUuId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelIsRainModeMainMenuScrim((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsLeakCanaryStopped((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelIsDemo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelFcmToken((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelGpsSeq((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelInstallationId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelIsWindDisasterTestData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelIsAutoMyRouteOrigin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelIsAutoDemo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelIsLeakCanaryDetectOnly((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13:
                return onChangeViewModelIsShowUseAndroidAutoCarSpeed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change (fieldId 0) sets bit 0x1 and returns true. Any other fieldId
     * returns false, so the caller does not schedule a rebind for it. Each handler below follows
     * the same rule with its own bit.
     */
    private boolean onChangeViewModelIsDebugPlusMember(androidx.databinding.ObservableBoolean ViewModelIsDebugPlusMember, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which makes executeBindings reread the URL observable and reformat the text in
     * currentUrlText.
     */
    private boolean onChangeViewModelCuurentAppUrlDefinition(androidx.databinding.ObservableField<String> ViewModelCuurentAppUrlDefinition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which makes executeBindings reread uuId and rewrite uuidItem's subtitle.
     */
    private boolean onChangeViewModelUuId(androidx.databinding.ObservableField<java.lang.String> ViewModelUuId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which makes executeBindings reread the rain mode scrim flag and rewrite
     * rainModeMainMenuScrimBox.
     */
    private boolean onChangeViewModelIsRainModeMainMenuScrim(androidx.databinding.ObservableBoolean ViewModelIsRainModeMainMenuScrim, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which makes executeBindings reread the LeakCanary stopped flag and rewrite
     * leakCanaryStoppedBox's checked state.
     */
    private boolean onChangeViewModelIsLeakCanaryStopped(androidx.databinding.ObservableBoolean ViewModelIsLeakCanaryStopped, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20, which makes executeBindings reread isDemo and rewrite checkDemoBox.
     */
    private boolean onChangeViewModelIsDemo(androidx.databinding.ObservableBoolean ViewModelIsDemo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40, which makes executeBindings reread the FCM token and rewrite fcmTokenItem's
     * subtitle.
     */
    private boolean onChangeViewModelFcmToken(androidx.databinding.ObservableField<java.lang.String> ViewModelFcmToken, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x80, which makes executeBindings reread gpsSeq and rewrite gpsSeqItem's subtitle.
     */
    private boolean onChangeViewModelGpsSeq(androidx.databinding.ObservableField<java.lang.String> ViewModelGpsSeq, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x100, which makes executeBindings reread installationId and rewrite
     * installationIdItem's subtitle.
     */
    private boolean onChangeViewModelInstallationId(androidx.databinding.ObservableField<java.lang.String> ViewModelInstallationId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x200, which makes executeBindings reread the wind-disaster test flag and rewrite
     * windDisasterTestDataBox.
     */
    private boolean onChangeViewModelIsWindDisasterTestData(androidx.databinding.ObservableBoolean ViewModelIsWindDisasterTestData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x400, which makes executeBindings reread isAutoMyRouteOrigin and rewrite
     * autoMyRouteOriginBox.
     */
    private boolean onChangeViewModelIsAutoMyRouteOrigin(androidx.databinding.ObservableBoolean ViewModelIsAutoMyRouteOrigin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x800, which makes executeBindings reread isAutoDemo and rewrite checkAutoDemoBox.
     */
    private boolean onChangeViewModelIsAutoDemo(androidx.databinding.ObservableBoolean ViewModelIsAutoDemo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1000, which falls inside the mask 0xd000 that executeBindings uses for
     * leakCanaryDetectOnlyBox.
     */
    private boolean onChangeViewModelIsLeakCanaryDetectOnly(androidx.databinding.ObservableBoolean ViewModelIsLeakCanaryDetectOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2000, which falls inside the mask 0xe000 that executeBindings uses for
     * androidAutoCarSpeedBox.
     */
    private boolean onChangeViewModelIsShowUseAndroidAutoCarSpeed(androidx.databinding.ObservableBoolean ViewModelIsShowUseAndroidAutoCarSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The superclass takes the owner first, then the same owner is passed to all seven rows, so
     * the rows observe with the same lifecycle as this binding. Passing null clears it for all
     * eight bindings.
     */
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountInfoItem.setLifecycleOwner(lifecycleOwner);
        paymentTypeItem.setLifecycleOwner(lifecycleOwner);
        registerDateItem.setLifecycleOwner(lifecycleOwner);
        uuidItem.setLifecycleOwner(lifecycleOwner);
        fcmTokenItem.setLifecycleOwner(lifecycleOwner);
        installationIdItem.setLifecycleOwner(lifecycleOwner);
        gpsSeqItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags inside the lock, so a change that arrives while this pass
        // runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value in this pass comes from this one reference, even if setViewModel swaps
        // mViewModel partway through.
        com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
        // These defaults are what the views get when the view model or an observable is null:
        // texts and subtitles become null, and check boxes become unchecked.
        java.lang.String accountInfoItemSubtitle = null;
        java.lang.String paymentTypeItemGetPaymentName = null;
        java.lang.String registerDateItemSubtitle = null;
        java.lang.String uuIdGet = null;
        java.lang.String viewModelFcmTokenGet = null;
        java.lang.String viewModelGpsSeqGet = null;
        java.lang.String viewModelInstallationIdGet = null;
        java.lang.String cuurentAppUrlDefinitionGet = null;
        java.lang.String currentUrlTextGetResourcesGetString = null;
        boolean viewModelIsDebugPlusMemberGet = false;
        boolean viewModelIsDemoGet = false;
        boolean viewModelIsAutoDemoGet = false;
        boolean viewModelIsAutoMyRouteOriginGet = false;
        boolean viewModelIsWindDisasterTestDataGet = false;
        boolean viewModelIsRainModeMainMenuScrimGet = false;
        boolean viewModelIsShowUseAndroidAutoCarSpeedGet = false;
        boolean viewModelIsLeakCanaryStoppedGet = false;
        boolean viewModelIsLeakCanaryDetectOnlyGet = false;
        boolean viewModelIsLeakCanaryAvailable = false;
        AccountPrefs viewModelAppInfoPref = null;
        AccountInformation viewModelAppInfoPrefAccountInformation = null;
        androidx.databinding.ObservableBoolean viewModelIsDebugPlusMember = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCuurentAppUrlDefinition = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUuId = null;
        androidx.databinding.ObservableBoolean viewModelIsRainModeMainMenuScrim = null;
        androidx.databinding.ObservableBoolean viewModelIsLeakCanaryStopped = null;
        androidx.databinding.ObservableBoolean viewModelIsDemo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFcmToken = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGpsSeq = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInstallationId = null;
        androidx.databinding.ObservableBoolean viewModelIsWindDisasterTestData = null;
        androidx.databinding.ObservableBoolean viewModelIsAutoMyRouteOrigin = null;
        androidx.databinding.ObservableBoolean viewModelIsAutoDemo = null;
        androidx.databinding.ObservableBoolean viewModelIsLeakCanaryDetectOnly = null;
        androidx.databinding.ObservableBoolean viewModelIsShowUseAndroidAutoCarSpeed = null;

        // 0xffff covers all sixteen flag bits, so the whole read phase is skipped only when no bit
        // at all is set.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each mask is the field's own bit plus 0xc000. For example, 0xc001 = 0x8000 | 0x4000
            // | 0x1, so the debug-plus flag is reread on a full pass, after a new view model, or
            // after its own change, and skipped when only another field changed.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDebugPlusMember
                        viewModelIsDebugPlusMember = viewModel.isDebugPlusMember();
                    }
                    // Registering under index 0 routes later changes of this observable to
                    // onFieldChange case 0. When the view model is null, a null is passed here,
                    // which drops any watch on the previous observable.
                    updateRegistration(0, viewModelIsDebugPlusMember);


                    if (viewModelIsDebugPlusMember != null) {
                        // read viewModel.isDebugPlusMember.get()
                        viewModelIsDebugPlusMemberGet = viewModelIsDebugPlusMember.get();
                    }
            }
            // The label is formatted from R.string.debug_current_url even when the observable or
            // its value is null, so the text is rebuilt every time bit 0x2 or either high bit is
            // set.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cuurentAppUrlDefinition
                        viewModelCuurentAppUrlDefinition = viewModel.getCuurentAppUrlDefinition();
                    }
                    updateRegistration(1, viewModelCuurentAppUrlDefinition);


                    if (viewModelCuurentAppUrlDefinition != null) {
                        // read viewModel.cuurentAppUrlDefinition.get()
                        cuurentAppUrlDefinitionGet = viewModelCuurentAppUrlDefinition.get();
                    }


                    // read @string/debug_current_url
                    currentUrlTextGetResourcesGetString = currentUrlText.getResources().getString(R.string.debug_current_url, cuurentAppUrlDefinitionGet);
            }
            // Registered under index 2; its changes set 0x4 and only uuidItem's subtitle is
            // refreshed for them.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uuId
                        viewModelUuId = viewModel.getUuId();
                    }
                    updateRegistration(2, viewModelUuId);


                    if (viewModelUuId != null) {
                        // read viewModel.uuId.get()
                        uuIdGet = viewModelUuId.get();
                    }
            }
            // Mask 0xc000 has no single-field bit. appInfoPref, the LeakCanary availability and
            // the account information are read through plain getters with no registration, so they
            // refresh only on a full pass or a new view model, not when the data behind them
            // changes.
            if ((dirtyFlags & 0xc000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appInfoPref
                        viewModelAppInfoPref = viewModel.getAppInfoPref();
                        // read viewModel.isLeakCanaryAvailable()
                        viewModelIsLeakCanaryAvailable = viewModel.isLeakCanaryAvailable();
                    }


                    // The register date is read through PreferencesKt.getPrefString with the
                    // context of appInfoPref, the stored keys shown, and an empty string as the
                    // fallback, so a missing value shows as an empty subtitle rather than null.
                    // The account information comes from the same AccountPrefs.
                    if (viewModelAppInfoPref != null) {
                        // read the stored register date
                        registerDateItemSubtitle = PreferencesKt.getPrefString(viewModelAppInfoPref.getContext(), "app_info_v7", "PREF_KEY_REGISTER_DATE", "");
                        // read viewModel.appInfoPref.accountInformation
                        viewModelAppInfoPrefAccountInformation = viewModelAppInfoPref.getAccountInformation();
                    }


                    // When accountInformation is null, both strings stay null, and the first two
                    // rows get null subtitles in the write phase.
                    if (viewModelAppInfoPrefAccountInformation != null) {
                        // read viewModel.appInfoPref.accountInformation.subtitle
                        accountInfoItemSubtitle = viewModelAppInfoPrefAccountInformation.getSubtitle();
                        // read viewModel.appInfoPref.accountInformation.paymentName
                        paymentTypeItemGetPaymentName = viewModelAppInfoPrefAccountInformation.getPaymentName();
                    }
            }
            // Registered under index 3; its changes set 0x8 through
            // onChangeViewModelIsRainModeMainMenuScrim.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRainModeMainMenuScrim
                        viewModelIsRainModeMainMenuScrim = viewModel.isRainModeMainMenuScrim();
                    }
                    updateRegistration(3, viewModelIsRainModeMainMenuScrim);


                    if (viewModelIsRainModeMainMenuScrim != null) {
                        // read viewModel.isRainModeMainMenuScrim.get()
                        viewModelIsRainModeMainMenuScrimGet = viewModelIsRainModeMainMenuScrim.get();
                    }
            }
            // Registered under index 4; its changes set 0x10 through
            // onChangeViewModelIsLeakCanaryStopped.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLeakCanaryStopped
                        viewModelIsLeakCanaryStopped = viewModel.isLeakCanaryStopped();
                    }
                    updateRegistration(4, viewModelIsLeakCanaryStopped);


                    if (viewModelIsLeakCanaryStopped != null) {
                        // read viewModel.isLeakCanaryStopped.get()
                        viewModelIsLeakCanaryStoppedGet = viewModelIsLeakCanaryStopped.get();
                    }
            }
            // Registered under index 5; its changes set 0x20 and only checkDemoBox is rewritten
            // for them.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDemo
                        viewModelIsDemo = viewModel.isDemo();
                    }
                    updateRegistration(5, viewModelIsDemo);


                    if (viewModelIsDemo != null) {
                        // read viewModel.isDemo.get()
                        viewModelIsDemoGet = viewModelIsDemo.get();
                    }
            }
            // Registered under index 6; its changes set 0x40 and only fcmTokenItem's subtitle is
            // rewritten for them.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fcmToken
                        viewModelFcmToken = viewModel.getFcmToken();
                    }
                    updateRegistration(6, viewModelFcmToken);


                    if (viewModelFcmToken != null) {
                        // read viewModel.fcmToken.get()
                        viewModelFcmTokenGet = viewModelFcmToken.get();
                    }
            }
            // Registered under index 7; its changes set 0x80 and only gpsSeqItem's subtitle is
            // rewritten for them.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gpsSeq
                        viewModelGpsSeq = viewModel.getGpsSeq();
                    }
                    updateRegistration(7, viewModelGpsSeq);


                    if (viewModelGpsSeq != null) {
                        // read viewModel.gpsSeq.get()
                        viewModelGpsSeqGet = viewModelGpsSeq.get();
                    }
            }
            // Registered under index 8; its changes set 0x100 and only installationIdItem's
            // subtitle is rewritten for them.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.installationId
                        viewModelInstallationId = viewModel.getInstallationId();
                    }
                    updateRegistration(8, viewModelInstallationId);


                    if (viewModelInstallationId != null) {
                        // read viewModel.installationId.get()
                        viewModelInstallationIdGet = viewModelInstallationId.get();
                    }
            }
            // Registered under index 9; its changes set 0x200 and only windDisasterTestDataBox is
            // rewritten for them.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWindDisasterTestData
                        viewModelIsWindDisasterTestData = viewModel.isWindDisasterTestData();
                    }
                    updateRegistration(9, viewModelIsWindDisasterTestData);


                    if (viewModelIsWindDisasterTestData != null) {
                        // read viewModel.isWindDisasterTestData.get()
                        viewModelIsWindDisasterTestDataGet = viewModelIsWindDisasterTestData.get();
                    }
            }
            // Registered under index 10; its changes set 0x400 and only autoMyRouteOriginBox is
            // rewritten for them.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAutoMyRouteOrigin
                        viewModelIsAutoMyRouteOrigin = viewModel.isAutoMyRouteOrigin();
                    }
                    updateRegistration(10, viewModelIsAutoMyRouteOrigin);


                    if (viewModelIsAutoMyRouteOrigin != null) {
                        // read viewModel.isAutoMyRouteOrigin.get()
                        viewModelIsAutoMyRouteOriginGet = viewModelIsAutoMyRouteOrigin.get();
                    }
            }
            // Registered under index 11; its changes set 0x800 and only checkAutoDemoBox is
            // rewritten for them.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAutoDemo
                        viewModelIsAutoDemo = viewModel.isAutoDemo();
                    }
                    updateRegistration(11, viewModelIsAutoDemo);


                    if (viewModelIsAutoDemo != null) {
                        // read viewModel.isAutoDemo.get()
                        viewModelIsAutoDemoGet = viewModelIsAutoDemo.get();
                    }
            }
            // 0xd000 = 0x8000 | 0x4000 | 0x1000, where 0x1000 is the bit set by case 12 in
            // onFieldChange, the index used in the registration below.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLeakCanaryDetectOnly
                        viewModelIsLeakCanaryDetectOnly = viewModel.isLeakCanaryDetectOnly();
                    }
                    updateRegistration(12, viewModelIsLeakCanaryDetectOnly);


                    if (viewModelIsLeakCanaryDetectOnly != null) {
                        // read viewModel.isLeakCanaryDetectOnly.get()
                        viewModelIsLeakCanaryDetectOnlyGet = viewModelIsLeakCanaryDetectOnly.get();
                    }
            }
            // 0xe000 = 0x8000 | 0x4000 | 0x2000, where 0x2000 is the bit set by case 13 in
            // onFieldChange, the index used in the registration below.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowUseAndroidAutoCarSpeed
                        viewModelIsShowUseAndroidAutoCarSpeed = viewModel.isShowUseAndroidAutoCarSpeed();
                    }
                    updateRegistration(13, viewModelIsShowUseAndroidAutoCarSpeed);


                    if (viewModelIsShowUseAndroidAutoCarSpeed != null) {
                        // read viewModel.isShowUseAndroidAutoCarSpeed.get()
                        viewModelIsShowUseAndroidAutoCarSpeedGet = viewModelIsShowUseAndroidAutoCarSpeed.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {
            // Listeners and row titles are set only on a full pass (0x8000), not on a view model
            // change alone. Each listener reaches mViewModel only when clicked, so a new view
            // model needs no new listeners.
            this.relativeSchemeTestButton.setOnClickListener(this.relativeSchemeTestListener);
            this.spSubscriptionButton.setOnClickListener(this.spSubscriptionListener);
            // The row titles are fixed strings written once per full pass; only the subtitles
            // below carry view model data.
            this.accountInfoItem.setTitle("アカウント");
            this.paymentTypeItem.setTitle("課金タイプ");
            this.registerDateItem.setTitle("会員登録日");
            this.uuidItem.setTitle("UUID");
            this.fcmTokenItem.setTitle("FCMトークン");
            this.installationIdItem.setTitle("インストールID");
            this.gpsSeqItem.setTitle("gps_seq");
            this.spRestoreButton.setOnClickListener(this.spRestoreListener);
            this.detourRerouteButton.setOnClickListener(this.detourRerouteListener);
            this.rerouteReproducibilityButton.setOnClickListener(this.rerouteReproducibilityListener);
            this.lanraZoButton.setOnClickListener(this.lanraZoListener);
            this.mapCustomButton.setOnClickListener(this.mapCustomListener);
            this.routeCheckIntervalButton.setOnClickListener(this.routeCheckIntervalListener);
            this.checkDemoBox.setOnClickListener(this.checkDemoListener);
            this.checkAutoDemoBox.setOnClickListener(this.checkAutoDemoListener);
            this.autoMyRouteOriginBox.setOnClickListener(this.autoMyRouteOriginListener);
            this.demoOrdinaryUpdateSpeedButton.setOnClickListener(this.demoOrdinaryUpdateSpeedListener);
            this.demoExpressUpdateSpeedButton.setOnClickListener(this.demoExpressUpdateSpeedListener);
            this.debugPlusMemberBox.setOnClickListener(this.debugPlusMemberListener);
            this.windDisasterTestDataBox.setOnClickListener(this.windDisasterTestDataListener);
            this.rainModeMainMenuScrimBox.setOnClickListener(this.rainModeMainMenuScrimListener);
            this.showStrongWindBridgeListButton.setOnClickListener(this.showStrongWindBridgeListListener);
            this.androidAutoCarSpeedBox.setOnClickListener(this.androidAutoCarSpeedListener);
            this.leakCanaryStoppedBox.setOnClickListener(this.leakCanaryStoppedListener);
            this.leakCanaryDetectOnlyBox.setOnClickListener(this.leakCanaryDetectOnlyListener);
            this.accountInfoButton.setOnClickListener(this.accountInfoListener);
            this.emergencyCallDebugButton.setOnClickListener(this.exportAppLogListener);
            this.deleteAppLogButton.setOnClickListener(this.deleteAppLogListener);
            this.quadeVoSpeedButton.setOnClickListener(this.quadeVoSpeedListener);
            this.exportRouteGpxButton.setOnClickListener(this.exportRouteGpxListener);
            this.startQuadeVoButton.setOnClickListener(this.startQuadeVoListener);
            this.stopQuadeVoButton.setOnClickListener(this.stopQuadeVoListener);
            this.versionPopupPreviewButton.setOnClickListener(this.versionPopupPreviewListener);
            this.productionVersionPopupButton.setOnClickListener(this.productionVersionPopupListener);
            this.copyFcmTokenButton.setOnClickListener(this.copyFcmTokenListener);
            this.copyInstallationIdButton.setOnClickListener(this.copyInstallationIdListener);
            this.emergencyCallButton.setOnClickListener(this.emergencyCallListener);
            this.changeUrlButton.setOnClickListener(this.changeUrlListener);
            this.accessColorButton.setOnClickListener(this.accessColorListener);
            this.localPushButton.setOnClickListener(this.localPushListener);
            this.groupDriveInfoDeleteButton.setOnClickListener(this.groupDriveInfoDeleteListener);
            this.deviceTagTestButton.setOnClickListener(this.deviceTagTestListener);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // These values have no observable behind them, so they are written only when 0x8000 or
            // 0x4000 is set, with null subtitles when appInfoPref or its account information is
            // missing.
            this.accountInfoItem.setSubtitle(accountInfoItemSubtitle);
            this.paymentTypeItem.setSubtitle(paymentTypeItemGetPaymentName);
            this.registerDateItem.setSubtitle(registerDateItemSubtitle);
            // Both LeakCanary boxes share one visibility flag, which defaults to false when the
            // view model is null.
            ViewBindings.setVisible(this.leakCanaryStoppedBox, viewModelIsLeakCanaryAvailable);
            ViewBindings.setVisible(this.leakCanaryDetectOnlyBox, viewModelIsLeakCanaryAvailable);
            // The color check view gets the same reference that this pass read, which may be null.
            DebugColorCheckViewKt.setViewModel(this.colorCheckView, viewModel);
        }
        // Each write below is guarded by the same mask as the read that produced its value, so a
        // view is touched only when its value was actually reread in this pass.
        if ((dirtyFlags & 0xc004L) != 0) {
            this.uuidItem.setSubtitle(uuIdGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.fcmTokenItem.setSubtitle(viewModelFcmTokenGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.installationIdItem.setSubtitle(viewModelInstallationIdGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.gpsSeqItem.setSubtitle(viewModelGpsSeqGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // The box shows whatever isDemo holds; a null view model or observable leaves it
            // unchecked through the false default.
            CompoundButtonBindingAdapter.setChecked(this.checkDemoBox, viewModelIsDemoGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkAutoDemoBox, viewModelIsAutoDemoGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // The text is set through TextViewBindingAdapter.setText with the string formatted in
            // the read phase.
            TextViewBindingAdapter.setText(this.currentUrlText, currentUrlTextGetResourcesGetString);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.autoMyRouteOriginBox, viewModelIsAutoMyRouteOriginGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.debugPlusMemberBox, viewModelIsDebugPlusMemberGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.windDisasterTestDataBox, viewModelIsWindDisasterTestDataGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rainModeMainMenuScrimBox, viewModelIsRainModeMainMenuScrimGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // Uses 0xe000 to match the read block for isShowUseAndroidAutoCarSpeed.
            CompoundButtonBindingAdapter.setChecked(this.androidAutoCarSpeedBox, viewModelIsShowUseAndroidAutoCarSpeedGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.leakCanaryStoppedBox, viewModelIsLeakCanaryStoppedGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // Uses 0xd000 to match the read block for isLeakCanaryDetectOnly.
            CompoundButtonBindingAdapter.setChecked(this.leakCanaryDetectOnlyBox, viewModelIsLeakCanaryDetectOnlyGet);
        }
        // The rows are flushed last, so the titles and subtitles set above are applied within this
        // same pass rather than waiting for the rows' own scheduled rebind.
        accountInfoItem.executePendingBindings();
        paymentTypeItem.executePendingBindings();
        registerDateItem.executePendingBindings();
        uuidItem.executePendingBindings();
        fcmTokenItem.executePendingBindings();
        installationIdItem.executePendingBindings();
        gpsSeqItem.executePendingBindings();
    }
    // callbacks
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // sourceId is the number each ClickListener got in the constructor (1 to 37, all
        // different). There is no default branch, so an id that is not listed here does nothing
        // when clicked.
        switch (sourceId) {
            // Id 1 comes from accountInfoListener, which the first full pass attaches to
            // accountInfoButton. In every case, a null view model turns the click into a no-op.
            case 1: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickAccountInfo();
                }
                break;
            }
            // Id 8 comes from relativeSchemeTestListener on relativeSchemeTestButton.
            case 8: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickRelativeSchemeTest();
                }
                break;
            }
            // Id 7 comes from deviceTagTestListener on deviceTagTestButton.
            case 7: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickDeviceTagTest();
                }
                break;
            }
            // Id 19 comes from demoOrdinaryUpdateSpeedListener on demoOrdinaryUpdateSpeedButton.
            case 19: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickDemoOrdinaryUpdateSpeed();
                }
                break;
            }
            // Id 21 comes from debugPlusMemberListener on debugPlusMemberBox. The box's shown
            // state is rewritten from isDebugPlusMember only when bit 0x1 or a high bit is set, so
            // this call is the only route from the box to the view model.
            case 21: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onCheckDebugPlusMember();
                }
                break;
            }
            // Id 12 comes from rerouteReproducibilityListener on rerouteReproducibilityButton.
            case 12: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickRerouteReproducibility();
                }
                break;
            }
            // Id 13 comes from lanraZoListener on lanraZoButton.
            case 13: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickLanraZo();
                }
                break;
            }
            // Id 20 comes from demoExpressUpdateSpeedListener on demoExpressUpdateSpeedButton.
            case 20: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickDemoExpressUpdateSpeed();
                }
                break;
            }
            // Id 15 comes from routeCheckIntervalListener on routeCheckIntervalButton.
            case 15: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickRouteCheckInterval();
                }
                break;
            }
            // Id 3 comes from changeUrlListener on changeUrlButton. The URL label refreshes only
            // when the URL observable reports a change and sets bit 0x2.
            case 3: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickChangeUrl();
                }
                break;
            }
            // Id 18 comes from autoMyRouteOriginListener on autoMyRouteOriginBox; the box is
            // rewritten from isAutoMyRouteOrigin when bit 0x400 is set.
            case 18: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onCheckAutoMyRouteOrigin();
                }
                break;
            }
            // Id 24 comes from showStrongWindBridgeListListener on showStrongWindBridgeListButton.
            case 24: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickShowStrongWindBridgeList();
                }
                break;
            }
            // Id 10 comes from spRestoreListener on spRestoreButton.
            case 10: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickSpUserMigrationForRestore();
                }
                break;
            }
            // Id 11 comes from detourRerouteListener on detourRerouteButton.
            case 11: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickDetourRouteRealTimeRerouteButton();
                }
                break;
            }
            // Id 36 comes from copyFcmTokenListener on copyFcmTokenButton.
            case 36: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickCopyFcmToken();
                }
                break;
            }
            // Id 6 comes from groupDriveInfoDeleteListener on groupDriveInfoDeleteButton.
            case 6: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickGroupDriveInfoDelete();
                }
                break;
            }
            // Id 31 comes from exportRouteGpxListener on exportRouteGpxButton.
            case 31: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickExportRouteGpx();
                }
                break;
            }
            case 28: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickExportAppLog();
                }
                break;
            }
            // Id 35 comes from productionVersionPopupListener on productionVersionPopupButton.
            case 35: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickProductionVersionPopup();
                }
                break;
            }
            // Id 29 comes from deleteAppLogListener on deleteAppLogButton.
            case 29: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickDeleteAppLog();
                }
                break;
            }
            // Id 37 comes from copyInstallationIdListener on copyInstallationIdButton.
            case 37: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickCopyInstallationId();
                }
                break;
            }
            // Id 30 comes from quadeVoSpeedListener on quadeVoSpeedButton.
            case 30: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickQuadeVoSpeed();
                }
                break;
            }
            // Id 27 comes from leakCanaryDetectOnlyListener on leakCanaryDetectOnlyBox, which is
            // visible only when isLeakCanaryAvailable was true at the last 0xc000 pass.
            case 27: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickLeakCanaryDetectOnly();
                }
                break;
            }
            // Id 9 comes from spSubscriptionListener on spSubscriptionButton.
            case 9: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickSpUserMigrationForSubscription();
                }
                break;
            }
            // Id 17 comes from checkAutoDemoListener on checkAutoDemoBox; the box is rewritten
            // from isAutoDemo when bit 0x800 is set.
            case 17: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onCheckAutoDemo();
                }
                break;
            }
            // Id 25 comes from androidAutoCarSpeedListener on androidAutoCarSpeedBox; the box is
            // rewritten from isShowUseAndroidAutoCarSpeed under mask 0xe000.
            case 25: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickIsShowUseAndroidAutoCarSpeed();
                }
                break;
            }
            // Id 32 comes from startQuadeVoListener on startQuadeVoButton.
            case 32: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickStartQuadeVo();
                }
                break;
            }
            // Id 33 comes from stopQuadeVoListener on stopQuadeVoButton.
            case 33: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickStopQuadeVo();
                }
                break;
            }
            // Id 16 comes from checkDemoListener on checkDemoBox; the box is rewritten from isDemo
            // when bit 0x20 is set.
            case 16: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onCheckDemo();
                }
                break;
            }
            // Id 22 comes from windDisasterTestDataListener on windDisasterTestDataBox; the box is
            // rewritten from isWindDisasterTestData when bit 0x200 is set.
            case 22: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onCheckWindDisasterTestData();
                }
                break;
            }
            // Id 34 comes from versionPopupPreviewListener on versionPopupPreviewButton.
            case 34: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickVersionPopupPreview();
                }
                break;
            }
            // Id 23 comes from rainModeMainMenuScrimListener on rainModeMainMenuScrimBox; the box
            // is rewritten from isRainModeMainMenuScrim when bit 0x8 is set.
            case 23: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onCheckRainModeMainMenuScrim();
                }
                break;
            }
            // Id 14 comes from mapCustomListener on mapCustomButton.
            case 14: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickMapCustom();
                }
                break;
            }
            // Id 4 comes from accessColorListener on accessColorButton.
            case 4: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickAccessColor();
                }
                break;
            }
            // Id 5 comes from localPushListener on localPushButton.
            case 5: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickLocalPush();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickEmergencyCallDebug();
                }
                break;
            }
            // Id 26 comes from leakCanaryStoppedListener on leakCanaryStoppedBox, which shares its
            // visibility with leakCanaryDetectOnlyBox.
            case 26: {
                // localize variables for thread safety
                com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel viewModel = mViewModel;
                 // viewModel != null
                if (viewModel != null) {
                    viewModel.onClickLeakCanaryStopped();
                }
                break;
            }
}
    }

    /**
     * Accepts null, which on the next pass unregisters every observable and resets all boxes and
     * texts to their defaults.
     */
    @Override
    public final void setViewModel(@Nullable com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel ViewModel) {
        // The reference is stored before the flag is raised, so the pass that the flag triggers
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4000 is in every read and write mask, so the next pass rereads all values and
            // reregisters all observables. Listeners and titles are not redone, since they need
            // 0x8000.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies property callbacks registered on this binding that the view model changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(317);
        super.requestRebind();
    }

}
