package com.sysazo.local.bike.presentation.map.mapmenu;

import androidx.activity.result.ActivityResultCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.setting.application.SettingApplicationFragment;

import kotlin.jvm.functions.Function0;

/**
 * target must be a SettingApplicationFragment for onActivityResult and a Function0 for c. Each instance can serve
 * only one of them without a ClassCastException.
 */
public final class MapMenuCallbackAdapter implements MaterialDialog.SingleButtonCallback, ActivityResultCallback {
    public final Object target;

    public MapMenuCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The result is cast to Boolean, so any other type throws.
        SettingApplicationFragment.onPermissionResult((SettingApplicationFragment) this.target, (Boolean) obj);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        MapMenuFragment.onDialogButtonClick((Function0) this.target, dialog, which);
    }
}
