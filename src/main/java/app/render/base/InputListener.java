/*
 * Contract for a drawable input target: attach, unload and destroy lifecycle calls, a draw call,
 * and two touch paths whose boolean result tells whether the event was consumed.
 */
package app.render.base;

import android.view.MotionEvent;

import app.bike.map.TouchEvent;

import app.map.view.MapContext2;

import map.render.gl.GraphicContext;

public interface InputListener {

    void onDestroy();

    void draw(GraphicContext ctx, MapContext2 mvr);

    boolean onTouchEvent(MotionEvent ev);

    boolean onEvent(TouchEvent ev);

    void onAttach(GraphicContext ctx);

    void onUnload();

}
