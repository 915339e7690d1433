/*
 * Composite handler that holds child listeners in one list. It draws them in list order and offers
 * touch and events in reverse order. The last child added, drawn on top, therefore sees input
 * first, and the first child to return true stops dispatch. Attach, unload and destroy go to every
 * child. Draw, dispatch and list changes share the instance lock. Attach, unload and destroy
 * iterate without the lock.
 */
package app.render.base;

import android.view.MotionEvent;

import java.util.LinkedList;
import java.util.ListIterator;

import app.bike.map.TouchEvent;

import app.map.view.MapContext2;

import map.render.gl.GraphicContext;

public final class InputListenerGroup extends InputHandler {

    /**
     * Index 0 is drawn first and asked last for input; the last element is drawn last and asked
     * first.
     */
    public final LinkedList<InputListener> listeners = new LinkedList<InputListener>();

    public InputListenerGroup() {
        // No environment, so requestRefresh on the group itself does nothing.
        super(null);
    }

    @Override
    public final void onAttach(GraphicContext ctx) {
        for (InputListener e : listeners) {
            e.onAttach(ctx);
        }
    }

    @Override
    public final synchronized void onDraw(GraphicContext ctx, MapContext2 mvr) {
        for (InputListener e : listeners) {
            e.draw(ctx, mvr);
        }
    }

    @Override
    public final synchronized boolean dispatchTouch(MotionEvent ev) {
        // The iterator starts past the last element, so previous() walks from the newest child to
        // the oldest.
        ListIterator<InputListener> iterator = listeners.listIterator(listeners.size());
        while (iterator.hasPrevious()) {
            InputListener e = iterator.previous();
            if (e.onTouchEvent(ev)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final synchronized boolean dispatchEvent(TouchEvent ev) {
        ListIterator<InputListener> iterator = listeners.listIterator(listeners.size());
        while (iterator.hasPrevious()) {
            InputListener e = iterator.previous();
            if (e.onEvent(ev)) {
                return true;
            }
        }
        return false;
    }

    public final synchronized void addListener(InputListener e) {
        // Null is ignored but duplicates are kept. A listener added twice is drawn twice and can
        // receive one event twice.
        if (e != null) {
            listeners.add(e);
        }
    }

    public final synchronized void removeListener(InputListener e) {
        // Removes only the first matching occurrence; an absent listener leaves the list
        // unchanged.
        listeners.remove(e);
    }

    @Override
    public final void onDestroy() {
        for (InputListener e : listeners) {
            e.onDestroy();
        }
    }

    @Override
    public final void onUnload() {
        for (InputListener e : listeners) {
            e.onUnload();
        }
    }
}
