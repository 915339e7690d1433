/*
 * Simplest concrete label: it draws the density-scaled PinIcon pin when no icon is set and does
 * nothing on click; RoadWidthLabel uses one as its caption.
 */
package app.label;

import android.content.Context;
import android.graphics.Bitmap;

import app.icon.PinIcon;

public class PlainLabel extends LabelOverlay
{
    @Override
    public final Bitmap createBitmap()
    {
        return PinIcon.createPin(this.context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onClick()
    {
    }

    public PlainLabel(Context context)
    {
        super(context);
    }
}
