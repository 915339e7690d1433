/*
 * Map layer that draws the typhoon overlays held in its list, keeping only those whose period
 * equals displayFilter (three days at start) and that have a renderer. It draws in two passes:
 * every typhoon shape first, then each icon, center label and forecast time label, so labels sit
 * above all shapes. Touch events are never consumed, and attach, destroy and unload do nothing.
 */
package app.map.overlay3;

import java.util.ArrayList;
import java.util.List;

import app.map.landmark.LandmarkListFactory;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;

import app.bike.map.TouchEvent;

import app.render.base.InputHandler;

import map.render.gl.GraphicContext;
import map.traffic.RouteSearch;

public final class TyphoonLayer extends InputHandler {

    public final List<TyphoonOverlay> typhoons;
    public RouteSearch displayFilter;

    public TyphoonLayer(MapContext2 mapContext) {
        super(mapContext);
        this.typhoons = LandmarkListFactory.newSynchronizedList();
        displayFilter = RouteSearch.THREE_DAYS;
    }

    @Override
    public void onAttach(GraphicContext graphicContext) {
    }

    @Override
    public void onDraw(GraphicContext graphicContext, MapContext2 mapContext) {
        // The camera comes from the parent context, not from the mapContext argument.
        GlTileCamera graphicContextCamera = ((MapContext2) parent).tileCamera;
        // Both passes run under the list's lock, so the same typhoons are seen in each pass.
        synchronized (typhoons) {
            // 台風の描画の後にアイコンとラベルを重ねて描画する
            for (TyphoonOverlay typhoon : typhoons) {
                // Every typhoon in the list needs a non-null period, since equals is called on it.
                if (!typhoon.period.equals(this.displayFilter)) {
                    continue;
                }
                if (typhoon.typhoonRenderer == null) {
                    continue;
                }
                typhoon.typhoonRenderer.render(graphicContext, graphicContextCamera);
            }
            for (TyphoonOverlay typhoon : typhoons) {
                // Same filter as the first pass, so labels are drawn only for typhoons whose
                // shapes were drawn.
                if (typhoon.period.equals(this.displayFilter) && typhoon.typhoonRenderer != null) {
                    if (typhoon.typhoonIcon != null) {
                        typhoon.typhoonIcon.draw(graphicContext, graphicContextCamera);
                    }
                    if (typhoon.centerLabel != null) {
                        typhoon.centerLabel.draw(graphicContext, graphicContextCamera);
                    }
                    // forecastLabels is a raw list; the cast expects it to hold only TextOverlay
                    // entries.
                    for (TextOverlay forecastLabel : (ArrayList<TextOverlay>) typhoon.forecastLabels) {
                        forecastLabel.draw(graphicContext, graphicContextCamera);
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchEvent(TouchEvent touchEvent) {
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onUnload() {
    }
}
