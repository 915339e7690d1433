/*
 * Holds one LineGeometry in a public, non-final field named current.
 */
package app.perspective;

import org.jetbrains.annotations.NotNull;

import map.render.gl.LineGeometry;

public final class SharedState {

    @NotNull
    public LineGeometry current;

    public SharedState() {
    }
}
