/*
 * Map label for one NTDefinedRegulationData item. When no icon is set it draws the density-scaled
 * pin from PinIcon, and it reports clicks to clickListener. The constructor stores the data, moves
 * the label to the given location and sets its off-floor display type to INVISIBLE, so LabelLayer
 * drops it whenever it is not on the current floor.
 */
package app.label;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData;
import com.sysazo.components.map3.render.manager.definedregulation.helper.NTDefinedRegulationHelper;

import app.icon.PinIcon;

import map.render.gl.GraphicContext;

public final class DefinedRegulationLabel extends LabelOverlay {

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
        DefinedRegulationClickListener definedRegulationClickListener = this.clickListener;
        // Clicks are ignored until a listener is assigned.
        if (definedRegulationClickListener != null) {
            definedRegulationClickListener.onClickRegulationLabel(this);
        }
    }

    public DefinedRegulationLabel(Context context, NTGeoLocation location, NTDefinedRegulationData data)
    {
        super(context);
        this.regulationData = data;
        this.setLocation(location);
        this.hide();
    }

    /**
     * Assigning this field to a DefinedRegulationClickListener local in onClick compiles only
     * because NTDefinedRegulationHelper implements that interface.
     */
    public NTDefinedRegulationHelper clickListener;
    public final NTDefinedRegulationData regulationData;

    public static interface DefinedRegulationClickListener {
        public void onClickRegulationLabel(DefinedRegulationLabel arg);
    }
}
