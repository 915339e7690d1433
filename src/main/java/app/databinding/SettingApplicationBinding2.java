/*
 * Binds the application-settings screen to SettingApplicationViewModel. Four SettingToggleRowView
 * rows (back light, eco mode, news notification, save-data mode) take their checked state from
 * LiveData booleans and call back into the model when toggled. A screen-orientation row shows a
 * string resource taken from the current ScreenOrientation, and an included toolbar binding
 * completes the screen. LiveData callbacks in onFieldChange, setViewModel and invalidateAll set
 * bits in dirtyFlags, and executeBindings consumes them under the lock, re-reading each LiveData
 * and updating only the affected views. The toolbar binding is invalidated, given the lifecycle
 * owner and the view model, and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sysazo.local.bike.data.setting.ScreenOrientation;
import com.sysazo.local.bike.presentation.setting.application.SettingApplicationViewModel;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;

import app.callback.ClickListener;
import kotlin.jvm.functions.Function0;

public final class SettingApplicationBinding2 extends SettingApplicationBinding implements ClickListener.ClickHandler {
    /**
     * Tells mapBindings that slot 8 of 11 holds the binding of the toolbar layout included under
     * root slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * The orientation title and subtitle views have no binding expressions; they are located
     * through this map into slots 9 and 10.
     */
    public static final SparseIntArray indexMap;
    /**
     * The four listener fields cache Function0 adapters that are created once and reused.
     * executeBindings re-points their value at the current view model on each rebind that involves
     * the view model.
     */
    public EcoModeListener ecoModeListener;
    // bit 0: isEcoMode, bit 1: toolbar, bit 2: isBackLight, bit 3: screenOrientation,
    // bit 4: isNewsNotification, bit 5: isSaveDataMode, bit 6: viewModel, bit 7: static bindings
    public long dirtyFlags = -1;
    public BackLightListener backLightListener;
    public NewsNotificationListener newsNotificationListener;
    public SaveDataModeListener saveDataModeListener;
    public final ClickListener screenOrientationClickListener;
    public final ConstraintLayout screenOrientationRow;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{8}, new int[]{com.sysazo.local.bike.R.layout.toolbar});
        indexMap = new SparseIntArray();
        indexMap.put(com.sysazo.local.bike.R.id.screen_orientation_title, 9);
        indexMap.put(com.sysazo.local.bike.R.id.screen_orientation_sub_title, 10);
    }

    public SettingApplicationBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, INCLUDES, indexMap));
    }

    private SettingApplicationBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (SettingToggleRowView) objArr[3], (SettingToggleRowView) objArr[4], (SettingToggleRowView) objArr[2], (SettingToggleRowView) objArr[5], (TextView) objArr[7], (ToolbarBinding) objArr[8]);
        TextView screenOrientationSubTitle = (TextView) objArr[10];
        TextView screenOrientationTitle = (TextView) objArr[9];
        this.backLightRow.setTag(null);
        this.ecoModeRow.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        ((LinearLayout) objArr[1]).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[6];
        this.screenOrientationRow = constraintLayout;
        constraintLayout.setTag(null);
        this.newsNotificationRow.setTag(null);
        this.saveDataModeRow.setTag(null);
        this.screenOrientationValue.setTag(null);
        // Registers the toolbar binding as a child of this one, so the child is attached to this
        // binding's root binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(view);
        // The only click source in this layout, which is why onClick never checks sourceId.
        this.screenOrientationClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the included toolbar count as pending for this binding too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every view-model mask in executeBindings contains 128 and 64 (193, 192, 196, 200,
            // 208, 224), so the static bit alone makes each section run.
            this.dirtyFlags = 128;
        }
        // The included toolbar is invalidated too, so that it redraws along with this binding.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 eco, 2 back light, 3 orientation,
        // 4 news, 5 save data). Only field id 0 marks the binding dirty.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            // Example: a change in the save-data LiveData arrives on slot 5 and
                            // sets bit 32, which masks 224 (checked state) and 253 pick up.
                            if (localFieldId == 5 && fieldId == 0) {
                                synchronized (this) {
                                    this.dirtyFlags |= 32;
                                }
                                return true;
                            }
                        } else if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                            }
                            return true;
                        }
                    } else if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        return true;
                    }
                } else if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData bindings update only while they have a lifecycle owner, so the owner is passed
        // on to the toolbar binding as well.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View view, int sourceId) {
        SettingApplicationViewModel settingApplicationViewModel = this.viewModel;
        // Taps on the orientation row do nothing while no view model is set.
        if (settingApplicationViewModel != null) {
            settingApplicationViewModel.onClickScreenOrientation();
        }
    }

    @Override
    public final void setViewModel(SettingApplicationViewModel settingApplicationViewModel) {
        this.viewModel = settingApplicationViewModel;
        synchronized (this) {
            // Bit 64 is part of every view-model mask, so a new model re-registers all five
            // LiveData sources and rebuilds the toggle callbacks.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingApplicationViewModel settingApplicationViewModel = this.viewModel;
        boolean ecoMode = false;
        boolean backLight = false;
        boolean newsNotification = false;
        boolean saveDataMode = false;
        int orientationResId = 0;
        BackLightListener backLightListener = null;
        EcoModeListener ecoModeListener = null;
        NewsNotificationListener newsNotificationListener = null;
        SaveDataModeListener saveDataModeListener = null;
        // 253 is every bit except 2, so only a change that can affect a view-model-derived value
        // enters this section.
        if ((253 & dirty) != 0) {
            if ((dirty & 193) != 0) {
                LiveData<Boolean> ecoModeLiveData;
                if (settingApplicationViewModel != null) {
                    ecoModeLiveData = settingApplicationViewModel.isEcoMode();
                } else {
                    ecoModeLiveData = null;
                }
                updateLiveDataRegistration(0, ecoModeLiveData);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // LiveData shows the row unchecked.
                ecoMode = ViewDataBinding.safeUnbox(ecoModeLiveData != null ? ecoModeLiveData.getValue() : null);
            }
            // The listeners are only filled in when a model exists. If setViewModel(null) sets bit
            // 64, they stay null, so each row's toggle callback and the toolbar's model are
            // cleared below.
            if ((dirty & 192) != 0 && settingApplicationViewModel != null) {
                saveDataModeListener = this.saveDataModeListener;
                if (saveDataModeListener == null) {
                    saveDataModeListener = new SaveDataModeListener();
                    this.saveDataModeListener = saveDataModeListener;
                }
                // The cached listener object is reused, and only the model it calls into is
                // replaced.
                saveDataModeListener.value = settingApplicationViewModel;
                newsNotificationListener = this.newsNotificationListener;
                if (newsNotificationListener == null) {
                    newsNotificationListener = new NewsNotificationListener();
                    this.newsNotificationListener = newsNotificationListener;
                }
                newsNotificationListener.value = settingApplicationViewModel;
                ecoModeListener = this.ecoModeListener;
                if (ecoModeListener == null) {
                    ecoModeListener = new EcoModeListener();
                    this.ecoModeListener = ecoModeListener;
                }
                ecoModeListener.value = settingApplicationViewModel;
                backLightListener = this.backLightListener;
                if (backLightListener == null) {
                    backLightListener = new BackLightListener();
                    this.backLightListener = backLightListener;
                }
                backLightListener.value = settingApplicationViewModel;
            }
            if ((dirty & 196) != 0) {
                LiveData<Boolean> backLightLiveData;
                if (settingApplicationViewModel != null) {
                    backLightLiveData = settingApplicationViewModel.isBackLight();
                } else {
                    backLightLiveData = null;
                }
                updateLiveDataRegistration(2, backLightLiveData);
                backLight = ViewDataBinding.safeUnbox(backLightLiveData != null ? backLightLiveData.getValue() : null);
            }
            if ((dirty & 200) != 0) {
                LiveData<ScreenOrientation> screenOrientationLiveData;
                if (settingApplicationViewModel != null) {
                    screenOrientationLiveData = settingApplicationViewModel.getScreenOrientation();
                } else {
                    screenOrientationLiveData = null;
                }
                updateLiveDataRegistration(3, screenOrientationLiveData);
                ScreenOrientation orientation = screenOrientationLiveData != null ? screenOrientationLiveData.getValue() : null;
                // No model, no value, or a null orientation all give 0, which the text update
                // below treats as empty text.
                orientationResId = orientation != null ? orientation.getDisplayResId() : 0;
            }
            if ((dirty & 208) != 0) {
                LiveData<Boolean> newsNotificationLiveData;
                if (settingApplicationViewModel != null) {
                    newsNotificationLiveData = settingApplicationViewModel.isNewsNotification();
                } else {
                    newsNotificationLiveData = null;
                }
                updateLiveDataRegistration(4, newsNotificationLiveData);
                newsNotification = ViewDataBinding.safeUnbox(newsNotificationLiveData != null ? newsNotificationLiveData.getValue() : null);
            }
            if ((dirty & 224) != 0) {
                LiveData<Boolean> saveDataModeLiveData;
                if (settingApplicationViewModel != null) {
                    saveDataModeLiveData = settingApplicationViewModel.isSaveDataMode();
                } else {
                    saveDataModeLiveData = null;
                }
                updateLiveDataRegistration(5, saveDataModeLiveData);
                saveDataMode = ViewDataBinding.safeUnbox(saveDataModeLiveData != null ? saveDataModeLiveData.getValue() : null);
            }
        }
        // Static bindings, run only after invalidateAll: row titles and descriptions, the
        // orientation row's click listener and the toolbar title.
        if ((128 & dirty) != 0) {
            SettingToggleBinder.bindTitle(this.backLightRow, com.sysazo.local.bike.R.string.setting_application_back_light_title, this.backLightRow);
            SettingToggleRowBinder.bindDescription(this.backLightRow, com.sysazo.local.bike.R.string.setting_application_back_light_sub_title, this.backLightRow);
            SettingToggleBinder.bindTitle(this.ecoModeRow, com.sysazo.local.bike.R.string.setting_application_eco_mode_title, this.ecoModeRow);
            SettingToggleRowBinder.bindDescription(this.ecoModeRow, com.sysazo.local.bike.R.string.setting_application_eco_mode_sub_title, this.ecoModeRow);
            this.screenOrientationRow.setOnClickListener(this.screenOrientationClickListener);
            SettingToggleBinder.bindTitle(this.newsNotificationRow, com.sysazo.local.bike.R.string.setting_application_notification_title, this.newsNotificationRow);
            SettingToggleRowBinder.bindDescription(this.newsNotificationRow, com.sysazo.local.bike.R.string.setting_application_notification_sub_title, this.newsNotificationRow);
            SettingToggleBinder.bindTitle(this.saveDataModeRow, com.sysazo.local.bike.R.string.setting_map_save_data_mode_title, this.saveDataModeRow);
            SettingToggleRowBinder.bindDescription(this.saveDataModeRow, com.sysazo.local.bike.R.string.setting_map_save_data_mode_sub_title, this.saveDataModeRow);
            ToolbarBindingAdapter.setTextFromResource(getRoot(), com.sysazo.local.bike.R.string.setting_application, this.toolbarBinding);
        }
        if ((196 & dirty) != 0) {
            SettingToggleRowKt.setIsChecked(this.backLightRow, backLight);
        }
        if ((dirty & 192) != 0) {
            SettingToggleRowKt.setOnToggle(this.backLightRow, backLightListener);
            SettingToggleRowKt.setOnToggle(this.ecoModeRow, ecoModeListener);
            SettingToggleRowKt.setOnToggle(this.newsNotificationRow, newsNotificationListener);
            SettingToggleRowKt.setOnToggle(this.saveDataModeRow, saveDataModeListener);
            this.toolbarBinding.setViewModel(settingApplicationViewModel);
        }
        if ((193 & dirty) != 0) {
            SettingToggleRowKt.setIsChecked(this.ecoModeRow, ecoMode);
        }
        if ((208 & dirty) != 0) {
            SettingToggleRowKt.setIsChecked(this.newsNotificationRow, newsNotification);
        }
        if ((224 & dirty) != 0) {
            SettingToggleRowKt.setIsChecked(this.saveDataModeRow, saveDataMode);
        }
        if ((200 & dirty) != 0) {
            // setText with resource id 0 would fail the resource lookup, so 0 clears the text
            // instead.
            if (orientationResId != 0) {
                this.screenOrientationValue.setText(orientationResId);
            } else {
                this.screenOrientationValue.setText(null);
            }
        }
        // Runs the toolbar's own pending bindings after this pass, so the view model set on it
        // above takes effect in the same frame.
        executeBindingsOn(this.toolbarBinding);
    }

    /**
     * Adapts a row toggle to the view model's onClickBackLight. value must be set before invoke,
     * which executeBindings does only while a model exists; invoke returns null as its result.
     */
    public static final class BackLightListener implements Function0 {
        public SettingApplicationViewModel value;

        @Override
        public Object invoke() {
            this.value.onClickBackLight();
            return null;
        }
    }

    /**
     * Same adapter shape, forwarding eco-mode toggles to onClickEcoMode.
     */
    public static final class EcoModeListener implements Function0 {
        public SettingApplicationViewModel value;

        @Override
        public Object invoke() {
            this.value.onClickEcoMode();
            return null;
        }
    }

    /**
     * Same adapter shape, forwarding news-notification toggles to onClickNewsNotification.
     */
    public static final class NewsNotificationListener implements Function0 {
        public SettingApplicationViewModel value;

        @Override
        public Object invoke() {
            this.value.onClickNewsNotification();
            return null;
        }
    }

    /**
     * Same adapter shape, forwarding save-data-mode toggles to onClickSaveDataMode.
     */
    public static final class SaveDataModeListener implements Function0 {
        public SettingApplicationViewModel value;

        @Override
        public Object invoke() {
            this.value.onClickSaveDataMode();
            return null;
        }
    }
}
