/*
 * Input layer tied to the map's guide state. Its draw pass looks up the route marker set's marker,
 * returns when there is none and otherwise queries its visibility. It never reports a touch as
 * handled. Constructing it builds a TrigTable, which runs that class's static setup on first use.
 */
package app.marker;

import android.content.Context;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.marker.e_2;

import java.nio.ByteBuffer;

import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.render.base.InputHandler;
import app.route.model.GuideState;
import app.util4.CameraState;
import app.util4.FloatColor;

import map.render.gl.GraphicContext;

public final class MarkerLayer extends InputHandler {
	
    public MarkerLayer(Context context, MapContext2 mapContext) {
        super(mapContext);
        this.defaultLocation = new NTGeoLocation(CameraState.DEFAULT_LOCATION);
        // Shares the guide state object from the map context.
        this.state = mapContext.guideState;
        // The first TrigTable created in the process triggers the TrigTable static initializer.
        TrigTable table = new TrigTable();
        new NTGeoLocation(TrigTable.INVALID_LOCATION);
        float[] rgba = {1.0f, 0.0f, 0.0f, 1.0f};
        new FloatColor(rgba[0], rgba[1], rgba[2], rgba[3]);
        ByteBuffer.allocateDirect(520);
        float density = context.getResources().getDisplayMetrics().density;
        this.trigTable = table;
    }

    @Override
    public final void onAttach(GraphicContext context) {
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        return false;
    }

	public final NTGeoLocation defaultLocation;
    public final GuideState state;
    public final TrigTable trigTable;


    @Override
    public final void onDraw(GraphicContext context, MapContext2 mapContext) {
        e_2 marker = this.state.route.markerSet.marker;
        if(marker == null) {
            return;
        }
        
        marker.isVisible();
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onUnload() {
        this.trigTable.getClass();
    }
}
