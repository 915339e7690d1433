package com.sysazo.components.map3.render.layer.marker;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.objes.NTNvFbxes;

import app.map.view.RenderEnvironment;
import map.render.gl.GraphicContext;
import util.ModelMarkerBase;

/**
 * A marker with callouts that draws either its icon texture or a 3D model: one model for the
 * enabled state and one (gray) for the disabled state, as the icons have.
 */
public abstract class CalloutMarkerBase extends Marker {

    /**
     * What the marker draws: its icon textures or its models.
     */
    public enum RenderType {
        TEXTURE,
        MODELS
    }

    private RenderType renderType = RenderType.TEXTURE;

    private ModelMarkerBase normalModel;

    private ModelMarkerBase disabledModel;

    public CalloutMarkerBase(Context context) {
        super(context);
    }

    /**
     * Sets the models for the enabled and the disabled state; the models they replace are freed.
     * (null, null) leaves the marker with no models.
     */
    public final synchronized void setModels(ModelMarkerBase normal, ModelMarkerBase disabled) {
        if (normalModel != null && normalModel != normal) {
            normalModel.release();
        }
        if (disabledModel != null && disabledModel != disabled) {
            disabledModel.release();
        }
        normalModel = normal;
        disabledModel = disabled;
        update();
    }

    /**
     * Chooses whether the marker draws its icon textures or its models.
     */
    public final synchronized void setRenderType(RenderType type) {
        renderType = type;
        update();
    }

    @Override
    public void render(GraphicContext graphicContext, RenderEnvironment renderEnvironment) {
        if (renderType == RenderType.TEXTURE) {
            super.render(graphicContext, renderEnvironment);
            return;
        }
        synchronized (this) {
            ModelMarkerBase model = isEnabled() ? normalModel : disabledModel;
            // A model whose file is not ready yet draws nothing this frame.
            if (model == null || !model.prepare()) {
                return;
            }
            NTNvFbxes fbxes = model.fbxes;
            NTNvProjectionCamera camera = renderEnvironment.getCamera();
            fbxes.setLocation(getMarkerLocation());
            fbxes.setAngle(getBaseDirection() + getMarkerRotation());
            fbxes.setWorldScale(calcWorldScale(camera.getTileZoomLevel()));
            // Like the icons, the model is drawn in perspective only while projection is on.
            if (isProjectionEnabled()) {
                camera.setProjectionPerspective();
            }
            fbxes.render(graphicContext, camera);
            if (isProjectionEnabled()) {
                camera.setProjectionOrtho2D();
            }
        }
    }
}
