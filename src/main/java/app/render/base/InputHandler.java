/*
 * Base class for map layers that draw and take input. Subclasses supply onDraw, dispatchEvent and,
 * optionally, dispatchTouch. The final draw, onTouchEvent and onEvent wrappers check the enabled
 * flag first, and draw also checks suppressDraw. A disabled handler neither draws nor consumes
 * events, and its false result lets the caller offer the event elsewhere.
 */
package app.render.base;

import android.view.MotionEvent;

import app.bike.map.TouchEvent;

import app.map.view.MapContext2;

import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

public abstract class InputHandler implements InputListener {
    public final RenderEnvironment parent;
    public final String tag;
    /**
     * Changing this through setEnabled also requests a redraw; assigning the field directly does
     * not.
     */
    public boolean enabled;
    public boolean suppressDraw;

    public InputHandler(RenderEnvironment env) {
        enabled = true;
        suppressDraw = false;
        // Runtime simple class name, which draw passes to the graphic context as the debug label.
        tag = getClass().getSimpleName();
        parent = env;
    }

    public abstract void onDraw(GraphicContext ctx, MapContext2 mvr);

    public boolean dispatchTouch(MotionEvent ev) {
        return false;
    }

    public abstract boolean dispatchEvent(TouchEvent ev);

    public void setEnabled(boolean enabled) {
        // An unchanged value returns early, so repeated calls do not request redundant renders.
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        requestRefresh();
    }

    @Override
    public void onDestroy() {
        onUnload();
    }

    @Override
    public final void draw(GraphicContext ctx, MapContext2 mvr) {
        if (suppressDraw || !enabled) {
            return;
        }
        // The label is set before onDraw, so GL calls made inside onDraw are reported under this
        // handler.
        ctx.setDebugLabel(tag);
        onDraw(ctx, mvr);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (enabled)
            return dispatchTouch(ev);
        return false;
    }

    @Override
    public final boolean onEvent(TouchEvent ev) {
        if (enabled)
            return dispatchEvent(ev);
        return false;
    }

    public final void requestRefresh() {
        // A null environment, as InputListenerGroup passes, makes this a no-op. A non-null one
        // must also be a MapContext2, or the cast throws ClassCastException.
        RenderEnvironment parent = this.parent;
        if (parent != null) {
            ((MapContext2) parent).requestRender();
        }
    }

}
