/*
 * Gives a Texture its own four-corner buffers and draws it through the Overlay contract. Each
 * constructor lets Texture upload the image first and then calls initBuffers, which needs
 * imageWidth, imageHeight, uScale and vScale to be set already. drawAtClient and drawOrtho build a
 * world matrix that places the image on a point and turns it by a direction. They then go through
 * draw, which binds the buffers to the context's mesh and hands off to Texture.drawMesh.
 */
package app.mapicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.nio.FloatBuffer;

import map.traffic.AnchorPosition;
import app.geometry.Matrix4;
import map.render.gl.BufferUtil;
import map.render.gl.Texture.TextureOptions;
import map.render.gl.GraphicContext;
import map.render.gl.Mesh;
import map.render.gl.VertexSource;
import app.map.view.GlTileCamera;

/**
 * A Texture drawn as one quad of its image size. The geometry is filled at construction and
 * again by fillBuffers after a new bitmap.
 */
public final class SpriteTexture extends Texture implements Overlay {

    /**
     * Holds four corners of x, y and z; fillBuffers rewrites them in place.
     */
    public FloatBuffer positionBuffer;
    public FloatBuffer texCoordBuffer;
    /**
     * Sixteen floats, one RGBA value per corner; nothing in this class writes them after creation.
     */
    public FloatBuffer colorBuffer;

    public static final float[] POSITION_SCRATCH = new float[12];
    public static final float[] TEXCOORD_SCRATCH = new float[8];
    public static final float[] COLOR_SCRATCH = new float[16];

    public SpriteTexture(Context context, GraphicContext gc, int resId, TextureCache cache) {
        super(context, gc, resId, cache);
        initBuffers();
    }

    public SpriteTexture(GraphicContext gc, Bitmap bitmap) {
        super(gc, bitmap);
        initBuffers();
    }

    public SpriteTexture(GraphicContext gc, Bitmap bitmap, TextureOptions options) {
        super(gc, bitmap, options);
        initBuffers();
    }

    @Override public final void setOpacity(float opacity) {
        super.setOpacity(opacity);
    }

    @Override public final int getWidth() {
        return super.getWidth();
    }

    @Override public final int getHeight() {
        return super.getHeight();
    }

    /**
     * The ordinal picks a point on the image in pixels. 0 is (0, 0), 1 is (w/2, 0), 2 is (w, 0), 3
     * is (0, h/2), 4 is (w/2, h/2), 5 is (w, h/2), 6 is (0, h) and 7 is (w/2, h). Any other
     * ordinal keeps (w, h). The result is never null.
     */
    @Override public final @Nullable PointF getAnchorOffset(@NonNull AnchorPosition position) {
        float x = super.imageWidth;
        float y = super.imageHeight;

        // several cases intentionally fall through
        switch (position.ordinal()) {
            case 0:
                x = 0f;
                y = 0f;
                break;
            case 1:
                x /= 2f;
            case 2:
                y = 0f;
                break;
            case 3:
                y /= 2f;
            case 6:
                x = 0f;
                break;
            case 4:
                x /= 2f;
            case 5:
                y /= 2f;
                break;
            case 7:
                x /= 2f;
                break;
            default:
                break;
        }

        return new PointF(x, y);
    }

    @Override public final void draw(GraphicContext gc, NTNvProjectionCamera camera, Matrix4 viewMatrix) {
        Mesh quad = gc.getEmptyMesh();
        // The bindings are redone on every draw, so the mesh returned by the context carries this
        // sprite's quad, texture coordinates and colors, whatever it held before.
        quad.getVertexBuffer().bindVec3Buffer(gc, new VertexSource.Vec3Buffer(positionBuffer));
        quad.getVertexBuffer().bindVec2Buffer(gc, new VertexSource.Vec2Buffer(texCoordBuffer));
        quad.getVertexBuffer().bindVec4Buffer(gc, new VertexSource.Vec4Buffer(colorBuffer));

        super.drawMesh(gc, camera, viewMatrix, quad);
    }

    /**
     * @deprecated Use {@link #dispose()}
     */
    @Override
    @Deprecated
    public final void disposeLegacy() {
        super.dispose();
    }

    public final void drawAtClient(@NonNull GraphicContext gc, @NonNull NTNvProjectionCamera camera, float clientX, float clientY, float direction) {
        PointF client = new PointF(clientX, clientY);
        // The point is converted with clientToGround before the perspective projection is
        // selected; the matrix below then works in those ground units.
        client = camera.clientToGround(client);

        camera.setProjectionPerspective();

        Matrix4 matrix = gc.getMatrix();
        // The context's matrix is reset so that no earlier transform carries over. The image is
        // then moved back by half its size, so its center lands on the point and the rotation by
        // direction turns it about that point.
        matrix.reset();

        matrix.translate(client.x, client.y);
        matrix.rotate(direction, 0, -1);
        matrix.translate(-imageWidth / 2f, -imageHeight / 2f);

        draw(gc, camera, matrix);
    }

    public final void drawOrtho(@NonNull GraphicContext gc, @NonNull GlTileCamera camera, float x, float y, float direction) {
        // Uses the same placement as drawAtClient, but with an orthographic projection and x and y
        // taken as given, with no client-to-ground step.
        camera.setProjectionOrtho2D();

        Matrix4 matrix = gc.getMatrix();
        matrix.reset();

        matrix.translate(x, y);
        matrix.rotate(direction, 0, -1);
        matrix.translate(-imageWidth / 2f, -imageHeight / 2f);

        draw(gc, camera, matrix);
    }

    /**
     * Runs once in each constructor, after super has uploaded the image. With a null bitmap the
     * sizes are still 0 and the quad has no area.
     */
    public final void initBuffers() {
        positionBuffer = BufferUtil.makeFloatBuffer(POSITION_SCRATCH);
        texCoordBuffer = BufferUtil.makeFloatBuffer(TEXCOORD_SCRATCH);
        colorBuffer = BufferUtil.makeFloatBuffer(COLOR_SCRATCH);
        fillBuffers();
    }

    public final void fillBuffers() {
        // Corners go (0,0), (0,h), (w,h), (w,0) at z = 0, the same order as setQuadVertices.
        // Example: a 100 x 60 image in a 128 x 64 texture gives s = 0.78025 and t = 0.9365, so
        // only the image part of the texture is sampled.
        float x1 = 0;
        float y1 = 0;
        float x2 = imageWidth;
        float y2 = imageHeight;

        positionBuffer.put(0, x1).put(1, y1).put(2, 0f);
        positionBuffer.put(3, x1).put(4, y2).put(5, 0f);
        positionBuffer.put(6, x2).put(7, y2).put(8, 0f);
        positionBuffer.put(9, x2).put(10, y1).put(11, 0f);

        float s = super.uScale;
        float t = super.vScale;

        texCoordBuffer.put(0, 0f).put(1, 0f);
        texCoordBuffer.put(2, 0f).put(3, t);
        texCoordBuffer.put(4, s).put(5, t);
        texCoordBuffer.put(6, s).put(7, 0f);
    }
}
