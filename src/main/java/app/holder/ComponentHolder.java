/*
 * Holds a single InputHandler in a final field that is set once, at construction.
 */
package app.holder;

import app.render.base.InputHandler;

public final class ComponentHolder  {

    public final InputHandler component;

    public ComponentHolder(InputHandler component) {
        this.component = component;
    }

}
