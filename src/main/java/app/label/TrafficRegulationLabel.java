/*
 * Label for one NTTrafficRegulationData item. It takes its location and priority from the data,
 * draws the density-scaled pin when no icon is set, and forwards clicks to clickListener when one
 * is set.
 */
package app.label;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;
import com.sysazo.components.map3.render.manager.trafficinfo.helper.NTTrafficRegulationHelper;

import app.icon.PinIcon;

import map.render.gl.GraphicContext;

public final class TrafficRegulationLabel extends LabelOverlay
{

    @Override
    public final synchronized void refresh(GraphicContext graphicContext)
    {
        super.refresh(graphicContext);
    }

    @Override
    public final Bitmap createBitmap()
    {
        return (PinIcon.createPin(this.context.getResources().getDisplayMetrics().density));
    }

    @Override
    public final void onClick()
    {
        TrafficRegulationClickListener trafficRegulationClickListener = this.clickListener;
        if (trafficRegulationClickListener != null) {
            trafficRegulationClickListener.onClickRegulationLabel(this);
        }
    }

    public TrafficRegulationLabel(Context context, NTTrafficRegulationData nTTrafficRegulationData)
    {
        super(context);
        this.regulationData = nTTrafficRegulationData;
        NTGeoLocation ntGeoLocation = nTTrafficRegulationData.getLocation();
        this.setLocation(ntGeoLocation);
        // The data's priority becomes the LabelLayer sort key, so higher-priority regulations draw
        // over lower ones and get touches first.
        this.priority = nTTrafficRegulationData.getPriority();
        // No refresh happens here yet, since host stays null until the label is added to a layer.
        this.notifyChanged();
        this.hide();
    }

    /**
     * NTTrafficRegulationHelper must implement TrafficRegulationClickListener for onClick to
     * compile.
     */
    public NTTrafficRegulationHelper clickListener;
    public final NTTrafficRegulationData regulationData;

    public static interface TrafficRegulationClickListener {
        public void onClickRegulationLabel(TrafficRegulationLabel arg);
    }
}
