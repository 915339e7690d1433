/*
 * Abstract base that keeps stroke painters keyed by integer, with subclasses supplying
 * createPainter.
 */
package route;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.HashMap;

public abstract class PainterCache {
    public final HashMap<Integer, INTNvGLStrokePainter> painters = new HashMap<Integer, INTNvGLStrokePainter>();

    public abstract INTNvGLStrokePainter createPainter();
}
