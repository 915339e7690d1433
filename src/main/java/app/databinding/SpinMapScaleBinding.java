/*
 * Binds a map scale control, a scale view between a zoom-out icon on the left and a zoom-in icon
 * on the right, to a MapZoomViewModel. The model itself is not observed; executeBindings registers
 * its canZoomIn and canZoomOut observables in local slots 0 and 1, whose changes set bits 0x1 and
 * 0x2, while setScaleModel sets 0x4 and invalidateAll 0x8. Icon clicks reach onClick through two
 * ClickListener objects and zoom the camera found through the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;

import com.sysazo.fenvadex.widget.FenvaDexMapScaleView;

import app.callback.ClickListener;
import app.map.MapCameraController;
import app.map.overlay.MapController;
import app.mapui.MapZoomViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SpinMapScaleBinding extends MapScaleControlBinding implements ClickListener.ClickHandler {

    public final ClickListener decreaseClickListener;
    public final ClickListener increaseClickListener;

    public SpinMapScaleBinding(DataBindingComponent bindingComponent, View root) {
        // Maps four slots with no includes and no id-only views: 0 the container, 1 the scale
        // view, 2 and 3 the icons, passed on in the order the superclass constructor takes them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SpinMapScaleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FenvaDexMapScaleView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]
                , (LinearLayout) bindings[0]);
        this.mapScaleView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.scaleContainer.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 must match the case labels in onClick: 1 zooms out and 2 zooms in.
        decreaseClickListener = new ClickListener(this, 1);
        increaseClickListener = new ClickListener(this, 2);
        // Sets bit 0x8 so the first pass binds everything, including the click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is canZoomIn and slot 1 canZoomOut, as registered in executeBindings; only field id
     * 0, a change of the boolean value, marks the matching bit and returns true to schedule a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ObservableBoolean scaleModelCanZoomIn = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            return true;
                    }
                }
                break;
            }
            case 1 : {
                ObservableBoolean scaleModelCanZoomOut = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                            return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * Called by the ClickListener objects with the id each was built with; with a null model or a
     * null camera controller the click does nothing.
     */
    @Override
    public final void onClick(android.view.View view, int clickableId) {
        switch(clickableId) {
            case 1: {
                MapZoomViewModel scaleModel = this.scaleModel;
                if (scaleModel != null) {
                    // The getMapApi() result is cast to the overlay MapController to reach the
                    // camera controller, whose getMapCore returns the separate
                    // app.map.MapController that performs the zoom.
                    MapCameraController cameraController = ((MapController) scaleModel.getMapApi()).getMapView();
                    if (cameraController != null) {
                        app.map.MapController camera = cameraController.getMapCore();
                        // The zoom runs between beginUpdate and endUpdate, the running motion
                        // cancelled first; both zooms take a null anchor.
                        camera.beginUpdate();
                        cameraController.cancelMotion();
                        camera.zoomOut(null);
                        camera.endUpdate();
                    }
                }
                break;
            }
            // Same steps as case 1 for the right icon, zooming in.
            case 2: {
                MapZoomViewModel scaleModel = this.scaleModel;
                if (scaleModel != null) {
                    MapCameraController cameraController = ((MapController) scaleModel.getMapApi()).getMapView();
                    if (cameraController != null) {
                        app.map.MapController camera = cameraController.getMapCore();
                        camera.beginUpdate();
                        cameraController.cancelMotion();
                        camera.zoomIn(null);
                        camera.endUpdate();
                    }
                }
                break;
            }
        }
    }

    /**
     * Only stores the model and sets bit 0x4; the model is not registered as an observable, and
     * its two ObservableBoolean values are registered on the next pass.
     */
    @Override
    public final void setScaleModel(MapZoomViewModel scaleModel) {
        this.scaleModel = scaleModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean scaleModelCanZoomIn = null;
        boolean scaleModelCanZoomInBoolean = false;
        MapZoomViewModel scaleModel = this.scaleModel;
        ObservableBoolean scaleModelCanZoomOut = null;
        boolean scaleModelCanZoomOutBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is bits 0x1, 0x4 and 0x8, so canZoomIn is re-read when it changes, when the
            // model changes or on a full invalidate; updateRegistration runs even with null so the
            // observer leaves the previous value.
            if ((dirtyFlags & 0xdL) != 0) {
                if (scaleModel != null) {
                    scaleModelCanZoomIn = scaleModel.getCanZoomIn();
                }
                updateRegistration(0, scaleModelCanZoomIn);

                if (scaleModelCanZoomIn != null) {
                    scaleModelCanZoomInBoolean = scaleModelCanZoomIn.get();
                }
            }
            // Mask 0xe does the same for canZoomOut with bits 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                if (scaleModel != null) {
                    scaleModelCanZoomOut = scaleModel.getCanZoomOut();
                }
                updateRegistration(1, scaleModelCanZoomOut);

                if (scaleModelCanZoomOut != null) {
                    scaleModelCanZoomOutBoolean = scaleModelCanZoomOut.get();
                }
            }
        }
        // Mask 0xc hands the model to the scale view only on a new model or a full invalidate, not
        // when a zoom flag changes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mapScaleView.setViewModel(scaleModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The left icon zooms out, so its enabled state follows canZoomOut; a null model
            // leaves it disabled.
            this.leftIcon.setEnabled(scaleModelCanZoomOutBoolean);
        }
        // The click listeners never change, so they are set only on the full invalidate at bit
        // 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.leftIcon.setOnClickListener(decreaseClickListener);
            this.rightIcon.setOnClickListener(increaseClickListener);
        }
        // For example a canZoomIn flip gives dirtyFlags 0x1: 0x1 & 0xd is nonzero, so the right
        // icon is updated, while 0x1 & 0xe and 0x1 & 0xc are zero, so the left icon and scale view
        // are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            this.rightIcon.setEnabled(scaleModelCanZoomInBoolean);
        }
    }
    /**
     * Changed only inside synchronized(this); the constructor's invalidateAll replaces the
     * all-ones start value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scaleModel.canZoomIn
        flag 1 (0x2L): scaleModel.canZoomOut
        flag 2 (0x4L): scaleModel
        flag 3 (0x8L): null
    flag mapping end*/
}
