/*
 * Label whose clicks go straight to manager; createBitmap returns null, and draw calls it only
 * when neither an icon resource nor an icon bitmap is set.
 */
package app.label;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysazo.components.map3.render.manager.turnrestriction.NTTurnRestrictionManager;

public final class TurnRestrictionLabel extends LabelOverlay {

    @Override
    public final Bitmap createBitmap()
    {
        return null;
    }

    @Override
    public final void onClick()
    {
        // There is no null check, so manager has to be assigned before a click arrives.
        this.manager.onTurnRestrictionLabelClick(this);
    }

    public TurnRestrictionLabel(Context context)
    {
        super(context);
    }

    public NTTurnRestrictionManager manager;


    public static interface TurnRestrictionClickListener {
        public void onTurnRestrictionLabelClick(TurnRestrictionLabel arg);
    }
}
