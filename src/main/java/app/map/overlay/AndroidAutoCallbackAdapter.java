/*
 * Hands two unrelated callbacks to one shared delegate. A single-choice dialog selection goes to a
 * static handler on the Android Auto settings fragment, and a tracking mode change goes to the map
 * controller's overlay listener. Each method casts the delegate to its own type, so an instance
 * serves only the callback that matches the object it was built with.
 */
package app.map.overlay;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import app.map.MapCameraController;
import app.map.listener.MapEventListener;
import map.traffic.TrackingMode;

public final class AndroidAutoCallbackAdapter implements MapCameraController.TrackingModeListener, MaterialDialog.ListCallbackSingleChoice {
    public final Object delegate;

    public AndroidAutoCallbackAdapter(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final boolean onSelection(MaterialDialog materialDialog, View view, int index, CharSequence charSequence) {
        return com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoFragment.onMapDirectionSelected((com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoFragment) delegate, materialDialog, view, index, charSequence);
    }

    @Override
    public final void onChangeTrackingMode(TrackingMode trackingMode) {
        MapController mapWrapper = (MapController) this.delegate;

        MapEventListener mapEventListener = mapWrapper.overlay;
        // While no overlay listener is set, the tracking mode change is dropped.
        if (mapEventListener != null) {
            mapEventListener.onChangeTrackingMode(trackingMode);
        }
    }
}
