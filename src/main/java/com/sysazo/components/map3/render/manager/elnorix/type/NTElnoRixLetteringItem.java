/*
 * Holds the lettering items built for one batch and frees their rendering resources on request.
 * dispose walks each item's per-position candidates, releasing billboard textures and disposing
 * every lettering before emptying its list. setLabelList must be called first, since dispose
 * iterates the list without a null check.
 */
package com.sysazo.components.map3.render.manager.elnorix.type;

import app.elnorix.LabelCandidate;
import app.elnorix.LetteringBase;
import app.elnorix.SpotLetteringItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import map.render.gl.GraphicContext;

import billboard.BillboardLayer;

import map.traffic.LabelPosition;

public class NTElnoRixLetteringItem {

    private List<SpotLetteringItem> mLabelList;

    public void dispose(GraphicContext gc) {
        for (SpotLetteringItem label : mLabelList) {
            Iterator<Map.Entry<LabelPosition, LabelCandidate>> labelEntryIt = label.states.entrySet().iterator();
            while (labelEntryIt.hasNext()) {
                LabelCandidate candidate = labelEntryIt.next().getValue();
                // Candidates and annotation may each be null, so both are checked separately.
                ArrayList<LetteringBase> letteringList = candidate.candidates;
                BillboardLayer annotation = candidate.annotation;
                if (annotation != null) {
                    annotation.disposeTextures();
                }
                // ラベルリストを破棄する.
                if (letteringList != null) {
                    for (LetteringBase lettering : letteringList) {
                        lettering.dispose(gc);
                    }
                    // Clearing makes a repeated dispose skip the letterings already released.
                    letteringList.clear();
                }
            }
        }
    }

    public List<SpotLetteringItem> getLabelList() {
        return mLabelList;
    }

    public void setLabelList(List<SpotLetteringItem> labelItemList) {
        mLabelList = labelItemList;
    }
}
