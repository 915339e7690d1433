/*
 * Groups typhoon overlays and releases their rendering resources. Overlays are appended one at a
 * time or as a list. unload calls onUnload on every icon, center label and forecast label anchor
 * but keeps the overlays. dispose destroys each renderer, frees anchor textures when given a
 * graphics context, and empties the list.
 */
package com.sysazo.components.map3.render.manager.typhoon.tool;

import app.map.overlay3.TextOverlay;
import app.map.overlay3.TyphoonOverlay;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import map.render.gl.GraphicContext;

public class NTTyphoonItem {

    /**
     * getTyphoonList returns this same list, so edits made through it affect what dispose and
     * unload walk over.
     */
    private List<TyphoonOverlay> mTyphoonList = new LinkedList<>();

    public NTTyphoonItem() {
    }

    public void addTyphoon(final TyphoonOverlay typhoon) {
        mTyphoonList.add(typhoon);
    }

    public void addTyphoonList(final List<TyphoonOverlay> typhoonList) {
        mTyphoonList.addAll(typhoonList);
    }

    /**
     * A null gl still destroys each renderer and clears the list, but it skips all texture
     * disposal. A null icon or center label is skipped.
     */
    public void dispose(final GraphicContext gl) {
        for (final TyphoonOverlay overlay : mTyphoonList) {
            overlay.typhoonRenderer.destroy();
            if (gl == null) {
                continue;
            }
            if (overlay.typhoonIcon != null) {
                overlay.typhoonIcon.anchor.disposeTextures();
            }
            if (overlay.centerLabel != null) {
                overlay.centerLabel.anchor.disposeTextures();
            }
            for (final TextOverlay label : (ArrayList<TextOverlay>) overlay.forecastLabels) {
                label.anchor.disposeTextures();
            }
        }
        mTyphoonList.clear();
    }

    public List<TyphoonOverlay> getTyphoonList() {
        return mTyphoonList;
    }

    /**
     * Leaves the list and the renderers in place.
     */
    public void unload() {
        for (final TyphoonOverlay overlay : mTyphoonList) {
            if (overlay.typhoonIcon != null) {
                overlay.typhoonIcon.anchor.onUnload();
            }
            if (overlay.centerLabel != null) {
                overlay.centerLabel.anchor.onUnload();
            }
            for (final TextOverlay label : (ArrayList<TextOverlay>) overlay.forecastLabels) {
                label.anchor.onUnload();
            }
        }
    }
}
