package marker;

import android.content.Context;

import com.sysazo.components.map3.render.layer.marker.FloorFilteredMarker;

/**
 * A FloorFilteredMarker with an extra count field; the context goes straight to FloorFilteredMarker.
 */
public final class SimpleMarkerLayer extends FloorFilteredMarker {
  public int count;

  public SimpleMarkerLayer(final Context context) {
    super(context);
  }
}
