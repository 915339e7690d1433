/*
 * Map render layer that draws 3D cherry blossom trees held in treeGroups. Each draw switches the
 * map camera to a perspective projection, sets the blend factors, draws every tree of every group
 * in map insertion order and then returns the camera to orthographic 2D. The layer never consumes
 * touch events, and attach, destroy and unload do nothing.
 */
package cherryblossom;

import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossom3DTree;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.render.base.InputHandler;

import map.render.gl.BlendFactor;
import map.render.gl.GraphicContext;

public final class CherryBlossomLayer extends InputHandler {

    /**
     * Each value must be an iterable of NTCherryBlossom3DTree; keys are not read here, and the
     * LinkedHashMap keeps groups in insertion order when drawing.
     */
    @NotNull
    public final LinkedHashMap treeGroups = new LinkedHashMap<>();

    public CherryBlossomLayer(@Nullable MapContext2 mapContext) {
        super(mapContext);
    }

    @Override
    public final void onDraw(@Nullable GraphicContext graphicContext, @Nullable MapContext2 mapContext) {
        // These early returns come before any projection change, so a skipped frame leaves the
        // camera untouched.
        if (graphicContext == null) return;
        if (!enabled) return;
        if (treeGroups.isEmpty()) return;

        // Once the checks pass, mapContext must be non-null, because its camera is read directly.
        NTNvProjectionCamera camera = mapContext.camera;
        camera.setProjectionPerspective();
        graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_COLOR);

        for (Object tree : CollectionsKt.flatten((Iterable) treeGroups.values())) {
            ((NTCherryBlossom3DTree) tree).draw(graphicContext, mapContext);
        }

        // Switches the shared camera back to orthographic 2D once all trees are drawn.
        camera.setProjectionOrtho2D();
    }

    @Override
    public final void onAttach(@Nullable GraphicContext graphicContext) {}
    @Override
    public final boolean dispatchEvent(@Nullable TouchEvent touchEvent) { return false; }
    @Override
    public final void onDestroy() { }
    @Override
    public final void onUnload() { }
}
