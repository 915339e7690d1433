/*
 * Label for one road-width feature, paired with a PlainLabel caption at the same coordinate.
 * refresh, release and draw act on both labels. The caption is drawn right after this label, and
 * only when this label's marker was visible; draw returns this label's own result. Clicks go to
 * clickListener when one is set.
 */
package app.label;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse.NTRoadWidthMultiPointFeature;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.roadwidth.NTRoadWidthData;
import com.sysazo.components.map3.render.manager.roadwidth.NTRoadWidthManager;

import app.icon.PinIcon;
import app.map.view.MapContext2;

import map.render.gl.GraphicContext;

public final class RoadWidthLabel extends LabelOverlay {

    @Override
    public final synchronized void refresh(GraphicContext graphicContext)
    {
        super.refresh(graphicContext);
        this.caption.refresh(graphicContext);
    }

    @Override
    public final Bitmap createBitmap()
    {
        return (PinIcon.createPin(this.context.getResources().getDisplayMetrics().density));
    }

    @Override
    public final void onClick()
    {
        RoadWidthClickListener roadWidthClickListener = this.clickListener;
        if (roadWidthClickListener != null) {
            roadWidthClickListener.onRoadWidthLabelClick(this);
        }
    }

    @Override
    public final void release()
    {
        this.caption.release();
        super.release();
    }

    @Override
    public final boolean draw(GraphicContext graphicContext, MapContext2 mapContext)
    {
        boolean bl = super.draw(graphicContext, mapContext);
        if (bl) {
            // The caption is positioned from this label's marker position before it draws, so the
            // two always appear together.
            NTVector2 vector = new NTVector2(this.marker.position);
            this.caption.marker.position.i(vector);
            this.caption.draw(graphicContext, mapContext);
        }
        return bl;
    }

    public RoadWidthLabel(Context context, NTRoadWidthMultiPointFeature nTRoadWidthMultiPointFeature) {
        super(context);
        this.roadWidthData = new NTRoadWidthData(nTRoadWidthMultiPointFeature.getProperty());

        this.caption = new PlainLabel(this.context);
        // setEnabled(false) passes enabled false and renderable true to the caption's marker.
        this.caption.setEnabled(false);
        this.setLocation(nTRoadWidthMultiPointFeature.getCoordinate());
        this.caption.setLocation(nTRoadWidthMultiPointFeature.getCoordinate());
        // Both labels get INVISIBLE off-floor handling, so LabelLayer drops this one when it is
        // off the current floor.
        this.hide();
        this.caption.hide();
    }

    /**
     * NTRoadWidthManager must implement RoadWidthClickListener for the assignment in onClick to
     * compile.
     */
    public NTRoadWidthManager clickListener;
    public final NTRoadWidthData roadWidthData;
    public final PlainLabel caption;

    public static interface RoadWidthClickListener {
        public void onRoadWidthLabelClick(RoadWidthLabel arg);
    }
}
