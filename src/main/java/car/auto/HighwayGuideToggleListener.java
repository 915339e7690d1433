package car.auto;

import androidx.car.app.model.Toggle;

import app.analytics.AnalyticsLogger;

import com.sysazo.local.bike.infra.AndroidAutoSettingRepository;

public final class HighwayGuideToggleListener implements Toggle.OnCheckedChangeListener {

    public final AutoSettingsScreen owner;

    public HighwayGuideToggleListener(AutoSettingsScreen autoSettingsScreen) {
        this.owner = autoSettingsScreen;
    }

    @Override
    public final void onCheckedChange(boolean isChecked) {
        owner.getAndroidAutoSettingRepository().setShowHighwayGuideList(isChecked);
        // The setting is saved before logging. The logged label ends in ON or OFF to match the new
        // state isChecked.
        AnalyticsLogger.INSTANCE.logSelectContent("AndroidAuto",
                isChecked ? "\u8a2d\u5b9a_\u30cf\u30a4\u30a6\u30a7\u30a4\u30ea\u30b9\u30c8\u8868\u793aON"
                : "\u8a2d\u5b9a_\u30cf\u30a4\u30a6\u30a7\u30a4\u30ea\u30b9\u30c8\u8868\u793aOFF");
    }
}
