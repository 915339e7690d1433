package marker;

import android.content.Context;

import com.sysazo.components.map3.render.layer.marker.p_2;

/**
 * A p_2 with an extra count field; the context goes straight to p_2.
 */
public final class SimpleMarkerLayer extends p_2 {
  public int count;

  public SimpleMarkerLayer(final Context context) {
    super(context);
  }
}
