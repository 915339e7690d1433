/*
 * Lets one delegate object stand in for four unrelated callback types. A dialog selection goes to
 * the map menu's orientation handler, and an activity result goes to the notification permission
 * handler of the application settings fragment. A mapping step of an Rx chain goes to the spot
 * repository's gas station mapper, and a map position change goes to the map controller. Each
 * method casts the delegate to a different type, so an instance works only for the callback whose
 * type matches the object it was built with; any other call throws ClassCastException.
 */
package app.map.overlay;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import app.map.MapCameraController;
import app.map.listener.MapEventListener;
import app.util4.MapPosition;
import coroutine.CoroutineLauncher;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import result.ResultCallback;

public final class DialogCallbackAdapter2 implements MapCameraController.MapPositionListener, Function, MaterialDialog.ListCallbackSingleChoice, ResultCallback {
    public final Object delegate;

    public DialogCallbackAdapter2(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final boolean onSelection(MaterialDialog materialDialog, View view, int index, CharSequence charSequence) {
        // Here the delegate must be a Function1, which the map menu handler receives along with
        // the dialog's arguments.
        return com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment.onOrientationSelected((Function1) this.delegate, materialDialog, view, index, charSequence);
    }

    @Override
    public final void onResult(Object obj) {
        com.sysazo.local.bike.presentation.setting.application.SettingApplicationFragment fragment = (com.sysazo.local.bike.presentation.setting.application.SettingApplicationFragment) this.delegate;
        // The raw result must be an ActivityResult, or this cast throws.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        com.sysazo.local.bike.presentation.setting.application.SettingApplicationFragment.onPostNotificationsResult(fragment, result);
    }

    @Override
    public Object apply(Object obj) {
        // Both the delegate and the mapped value go unchanged to the repository, and its return
        // value becomes the chain's next value.
        return com.sysazo.local.bike.infra.SpotRepository.mapGasStationList((com.sysazo.local.bike.infra.PeltaRiaFunction) this.delegate, obj);
    }

    @Override
    public final void onChangeMapPosition(MapPosition mapPosition) {
        MapController mapWrapper = (MapController) this.delegate;
        // The position is emitted inside a coroutine in the lifecycle owner's scope, so the
        // emission belongs to that lifecycle. The overlay listener below is called once launch
        // returns.
        CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mapWrapper.mapContext.lifecycleOwner), null, new MapPositionEmitter(mapWrapper, mapPosition, null), 3);

        MapEventListener mapEventListener = mapWrapper.overlay;
        if (mapEventListener != null) {
            mapEventListener.onChangeMapPosition(mapPosition);
        }
    }
}
