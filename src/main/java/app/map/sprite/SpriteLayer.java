/*
 * Renders decoration sprites grouped by map region, drawing each region's sprites with that
 * region's ConcatTexture2D atlas. Sprites live in pendingByRegion, which removeItems edits under
 * its lock. onDraw copies the map under the same lock and drops sprites outside a widened camera
 * view. It then fills per-sprite arrays in parallel with SpriteArrayFiller tasks on a fixed pool
 * sized to the processor count. NTNvGLSpriteBatchBuilder turns those arrays into a triangle mesh,
 * which is drawn with the atlas. onDestroy shuts the pool down, and from then on onDraw builds no
 * meshes.
 */
package app.map.sprite;

import android.content.Context;

import app.bike.map.TouchEvent;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.mapicon.ConcatTexture2D;
import app.render.base.InputHandler;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLSpriteBatchBuilder;

import map.render.gl.BufferUtil;
import map.render.gl.GlMesh;
import map.render.gl.GraphicContext;
import map.render.gl.PrimitiveMode;
import map.render.gl.VertexBufferSet;
import map.render.gl.VertexSource;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class SpriteLayer extends InputHandler {
    public final Context context;
    /**
     * A separate camera, copied from the map camera on each draw and resized for culling, so the
     * map camera's own client size stays unchanged.
     */
    public final NTNvGLCamera camera;

    /**
     * Serves as both the pool size and the number of slices each region's sprites are split into.
     */
    public final int threadCount;
    public final ExecutorService executor;

    /**
     * Guarded by its own monitor: both removeItems and the snapshot in onDraw lock it.
     */
    public final HashMap<NTMapRegion, List<PositionedSprite>> pendingByRegion;
    /**
     * A region without an atlas here is skipped in onDraw, even when it has sprites.
     */
    public final HashMap<NTMapRegion, ConcatTexture2D> regionSprites = new HashMap<>();

    public SpriteLayer(Context context, MapContext2 mapContext) {
        super(mapContext);
        this.context = context;
        this.camera = new NTNvGLCamera();
        this.threadCount = Runtime.getRuntime().availableProcessors();
        this.executor = Executors.newFixedThreadPool(threadCount);
        this.pendingByRegion = new HashMap<>();
    }

    @Override
    public final void onAttach(GraphicContext context) {
    }

    @Override
    public final void onDraw(GraphicContext context, MapContext2 mapContext) {
        if (regionSprites == null) return;
        HashMap<NTMapRegion, List<PositionedSprite>> snapshot = new HashMap<>();

        // The lists are copied under the lock, so the culling and the worker threads read copies
        // without holding it.
        synchronized (pendingByRegion) {
            for (HashMap.Entry<NTMapRegion, List<PositionedSprite>> entry : pendingByRegion.entrySet()) {
                snapshot.put(entry.getKey(), new LinkedList<>(entry.getValue()));
            }
        }

        GlTileCamera mapCamera = ((MapContext2) this.parent).tileCamera;
        for (HashMap.Entry<NTMapRegion, List<PositionedSprite>> batch : snapshot.entrySet()) {

            ConcatTexture2D texture = this.regionSprites.get(batch.getKey());
            if (texture == null) continue;

            camera.set(mapCamera);

            // The client size grows by the atlas size before culling: a 1080x1920 client with a
            // 256x128 atlas is tested as 1336x2048.
            float atlasWidth = texture.getWidth() + camera.getClientWidth();
            float atlasHeight = texture.getHeight() + camera.getClientHeight();

            camera.setClientSize(atlasWidth, atlasHeight);
            Iterator<PositionedSprite> iterator = batch.getValue().iterator();
            while (iterator.hasNext()) {
                PositionedSprite element = iterator.next();
                // Removal touches only the snapshot copy, never pendingByRegion.
                if (!camera.isLocationInView(element.geoLocation)) {
                    iterator.remove();
                }
            }

            List<PositionedSprite> layerItems = batch.getValue();
            ExecutorService executor = this.executor;
            int count = this.threadCount;

            if (layerItems.isEmpty()) {
                continue;
            }

            // After onDestroy the pool is shut down, so no arrays or meshes are built.
            if (!executor.isShutdown()) {
                int numItems = layerItems.size();
                // The fillers write screen positions into xList and yList, location values into
                // csx and csy, angles into csa and scales into csz.
                int[] csx = new int[numItems];
                int[] csy = new int[numItems];
                int[] xList = new int[numItems];
                int[] yList = new int[numItems];
                float[] csa = new float[numItems];
                float[] csz = new float[numItems];

                float mapRotation = mapCamera.getDirection();
                // The +1 lets count slices cover every item. 10 items on 4 threads give chunks of
                // 3: [0,3), [3,6), [6,9), [9,10). With 2 items, chunks are 1: [0,1), [1,2), then
                // [2,2) and [3,2), whose loops never run.
                int chunkSize = numItems / count + 1;
                // One count per task, empty slices included, so await returns only after every
                // task has run.
                CountDownLatch latch = new CountDownLatch(count);
                Executor executor1 = this.executor;
                // An interrupted await, or a task rejected by a pool shut down after the
                // isShutdown check, drops only this region's draw, and the loop moves on to the
                // next region.
                try {
                    // スレッドごとに担当範囲の配列を埋める
                    for (int index = 0; index < count; index++) {
                        int startIndex = index * chunkSize;
                        int endIndex = startIndex + chunkSize;
                        if (endIndex > numItems) {
                            endIndex = numItems;
                        }

                        executor1.execute(new SpriteArrayFiller(
                                this, startIndex, endIndex, layerItems,
                                mapRotation, xList, yList, csx, csy,
                                csa, csz, texture, latch));
                    }

                    // Blocks the drawing thread until all slices are filled.
                    latch.await();

                    NTNvGLSpriteBatchBuilder builder = new NTNvGLSpriteBatchBuilder(numItems, true,
                            texture.getScaleX(), texture.getScaleY(), texture.getWidth(), texture.getHeight());

                    builder.setTexArray(xList, yList)
                            .setLocationArray(csx, csy)
                            .setAngleArray(csa)
                            .setScaleArray(csz);

                    // スプライトの頂点・UV配列を生成
                    float[] V = new float[numItems * 18];
                    float[] U = new float[numItems * 12];

                    // build returns how many sprites it wrote, and the renderable is sized at six
                    // vertices for each.
                    int spriteCount = builder.build(mapCamera, V, U);

                    // The builder is released right after build; its output stays in V and U.
                    builder.destroy();

                    mapCamera.setProjectionPerspective();

                    FloatBuffer V1 = BufferUtil.makeFloatBuffer(V);
                    FloatBuffer U1 = BufferUtil.makeFloatBuffer(U);

                    VertexSource.Vec3Buffer vertexBuffer = new VertexSource.Vec3Buffer(V1);
                    VertexSource.Vec2Buffer uvBuffer = new VertexSource.Vec2Buffer(U1);
                    VertexBufferSet vertexBufferSet = context.createRenderable(spriteCount * 6, vertexBuffer, uvBuffer);
                    GlMesh mesh = context.createGeometryInstance(PrimitiveMode.TRIANGLES, vertexBufferSet);

                    if (texture.texture != null) {
                        texture.texture.drawMesh(context, mapCamera, null, mesh);
                    }
                    context.setMesh(mesh);
                } catch (InterruptedException | RejectedExecutionException ignored) {
                }
            }
        }
    }

    @Override
    public final boolean dispatchEvent(TouchEvent event) {
        return false;
    }

    /**
     * Removes each sprite from its region's list in pendingByRegion, matched by identity because
     * PositionedSprite defines no equals. Regions not present are skipped, and the refresh is
     * requested after the lock is released.
     */
    public final void removeItems(LinkedList<PositionedSprite> items) {
        synchronized (pendingByRegion) {
            for (PositionedSprite item : items) {
                NTMapRegion region = item.item.region;
                if (pendingByRegion.containsKey(region)) {
                    pendingByRegion.get(region).remove(item);
                }
            }
        }
        requestRefresh();
    }

    @Override
    public final void onDestroy() {
        // Refuses further filler tasks; a later onDraw sees isShutdown and skips building.
        this.executor.shutdown();
    }

    @Override
    public final void onUnload() {
    }
}
