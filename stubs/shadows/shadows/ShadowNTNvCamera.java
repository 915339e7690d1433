package shadows;

import com.sysazo.components.map3.render.ndk.NTNvCamera;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the map renderer's native camera (the engine's library is not rebuilt): a Robolectric shadow of
 * {@link NTNvCamera}'s native methods, registered by the {@code shadows=} key of src/test/resources/robolectric.properties
 * for the start and the tests. Each camera handle keeps what is set on it (client and tile size, location, direction,
 * tilt, centre offset, zoom and mesh scale) and the getters answer from that state. Projections are plain: a flat,
 * north-up map without tilt, where a world unit (a millisecond of latitude or longitude) is
 * {@code tileSize * 2^tileZoomLevel / (360 * 3600 * 1000)} pixels, the camera's location sits at the client centre moved
 * by the centre offset (percent of half the client size), client y grows southwards, and the ground plane is the client
 * plane measured from that centre. No mesh is named and there is no sky.
 */
@Implements(value = NTNvCamera.class, isInAndroidSdk = false)
public class ShadowNTNvCamera {

    private static final double TURN = 360.0 * 3600.0 * 1000.0;

    private static final Map<Long, State> STATES = new HashMap<>();

    private static long nextHandle = 1;

    private static final class State {
        int width;
        int height;
        int tileSize = 256;
        int latitude;
        int longitude;
        float direction;
        float tilt;
        float offsetX;
        float offsetY;
        float tileZoomLevel;
        int meshScale;
        int meshZoom;

        void copy(State s) {
            width = s.width;
            height = s.height;
            tileSize = s.tileSize;
            latitude = s.latitude;
            longitude = s.longitude;
            direction = s.direction;
            tilt = s.tilt;
            offsetX = s.offsetX;
            offsetY = s.offsetY;
            tileZoomLevel = s.tileZoomLevel;
            meshScale = s.meshScale;
            meshZoom = s.meshZoom;
        }

        double pixelsPerUnit() {
            return tileSize * Math.pow(2.0, tileZoomLevel) / TURN;
        }

        float centerX() {
            return width / 2.0f + width / 2.0f * offsetX / 100.0f;
        }

        float centerY() {
            return height / 2.0f + height / 2.0f * offsetY / 100.0f;
        }

        float[] worldToClient(int lat, int lon) {
            double ppu = pixelsPerUnit();
            return new float[] {
                (float) (centerX() + (lon - (double) longitude) * ppu),
                (float) (centerY() - (lat - (double) latitude) * ppu)
            };
        }

        int[] clientToWorld(float x, float y) {
            double ppu = pixelsPerUnit();
            return new int[] {
                (int) Math.round(latitude - (y - centerY()) / ppu),
                (int) Math.round(longitude + (x - centerX()) / ppu)
            };
        }
    }

    private static synchronized State state(long camera) {
        return STATES.computeIfAbsent(camera, k -> new State());
    }

    @Implementation
    protected static synchronized long ndkCreate() {
        long handle = nextHandle++;
        STATES.put(handle, new State());
        return handle;
    }

    @Implementation
    protected static synchronized void ndkDestroy(long camera) {
        STATES.remove(camera);
    }

    @Implementation
    protected static void ndkSet(long camera, long source) {
        state(camera).copy(state(source));
    }

    @Implementation
    protected static void ndkSetClientSize(long camera, int width, int height) {
        State s = state(camera);
        s.width = width;
        s.height = height;
    }

    @Implementation
    protected static int ndkGetClientWidth(long camera) {
        return state(camera).width;
    }

    @Implementation
    protected static int ndkGetClientHeight(long camera) {
        return state(camera).height;
    }

    @Implementation
    protected static void ndkSetTileSize(long camera, int tileSize) {
        state(camera).tileSize = tileSize;
    }

    @Implementation
    protected static int ndkGetTileSize(long camera) {
        return state(camera).tileSize;
    }

    @Implementation
    protected static void ndkSetLocation(long camera, int latitude, int longitude) {
        State s = state(camera);
        s.latitude = latitude;
        s.longitude = longitude;
    }

    @Implementation
    protected static int[] ndkGetLocation(long camera) {
        State s = state(camera);
        return new int[] {s.latitude, s.longitude};
    }

    @Implementation
    protected static void ndkSetDirection(long camera, float direction) {
        state(camera).direction = direction;
    }

    @Implementation
    protected static float ndkGetDirection(long camera) {
        return state(camera).direction;
    }

    @Implementation
    protected static void ndkSetTilt(long camera, float tilt) {
        state(camera).tilt = tilt;
    }

    @Implementation
    protected static float ndkGetTilt(long camera) {
        return state(camera).tilt;
    }

    @Implementation
    protected static void ndkSetOffsetCenter(long camera, float x, float y) {
        State s = state(camera);
        s.offsetX = x;
        s.offsetY = y;
    }

    @Implementation
    protected static void ndkSetScaleInfoByTileZoomLevel(long camera, float tileZoomLevel, int meshScale) {
        State s = state(camera);
        s.tileZoomLevel = tileZoomLevel;
        s.meshScale = meshScale;
    }

    @Implementation
    protected static void ndkSetScaleZoom(long camera, int meshScale, int meshZoom) {
        State s = state(camera);
        s.meshScale = meshScale;
        s.meshZoom = meshZoom;
    }

    /** The camera looks at the centre of tile (x, y) of the Web Mercator grid at the given zoom. */
    @Implementation
    protected static void ndkSetConditionByTile(long camera, int x, int y, int zoom, int meshLevel, int datum) {
        State s = state(camera);
        double tiles = Math.pow(2.0, zoom);
        double lon = (x + 0.5) / tiles * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * (y + 0.5) / tiles))));
        s.latitude = (int) Math.round(lat * 3600.0 * 1000.0);
        s.longitude = (int) Math.round(lon * 3600.0 * 1000.0);
        s.tileZoomLevel = zoom;
        s.meshScale = meshLevel;
    }

    @Implementation
    protected static float ndkGetTileZoomLevel(long camera) {
        return state(camera).tileZoomLevel;
    }

    @Implementation
    protected static int ndkGetMeshScale(long camera) {
        return state(camera).meshScale;
    }

    @Implementation
    protected static int ndkGetMeshZoom(long camera) {
        return state(camera).meshZoom;
    }

    @Implementation
    protected static String[] ndkCalcMeshArray(long camera) {
        return new String[0];
    }

    @Implementation
    protected static String[] ndkCalcDrawRectMeshArray(long camera) {
        return new String[0];
    }

    /** minimum latitude, minimum longitude, maximum latitude, maximum longitude of the client area. */
    @Implementation
    protected static int[] ndkGetBoundingRect(long camera) {
        State s = state(camera);
        int[] topLeft = s.clientToWorld(0, 0);
        int[] bottomRight = s.clientToWorld(s.width, s.height);
        return new int[] {bottomRight[0], topLeft[1], topLeft[0], bottomRight[1]};
    }

    @Implementation
    protected static boolean ndkIsLocationInView(long camera, int latitude, int longitude) {
        State s = state(camera);
        float[] p = s.worldToClient(latitude, longitude);
        return p[0] >= 0 && p[0] <= s.width && p[1] >= 0 && p[1] <= s.height;
    }

    @Implementation
    protected static void ndkSetProjectionPerspective(long camera) {
    }

    @Implementation
    protected static void ndkSetProjectionOrtho2D(long camera) {
    }

    /** The ground plane is the client plane, so the model-view is the identity. */
    @Implementation
    protected static float[] ndkGetModelViewMatrix(long camera) {
        return new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    /** An orthographic projection of the client area (column-major, y downwards) onto -1..1. */
    @Implementation
    protected static float[] ndkGetProjectionMatrix(long camera) {
        State s = state(camera);
        float w = Math.max(s.width, 1);
        float h = Math.max(s.height, 1);
        return new float[] {2 / w, 0, 0, 0, 0, -2 / h, 0, 0, 0, 0, -1, 0, -1, 1, 0, 1};
    }

    @Implementation
    protected static float[] ndkGetDrawArea(long camera) {
        State s = state(camera);
        return new float[] {0, 0, s.width, s.height};
    }

    @Implementation
    protected static float[] ndkGetSkyRect(long camera) {
        return new float[] {0, 0, 0, 0};
    }

    @Implementation
    protected static float[] ndkGetWorldToPixelScale(long camera) {
        float ppu = (float) state(camera).pixelsPerUnit();
        return new float[] {ppu, ppu};
    }

    @Implementation
    protected static float[] ndkWorldToClient(long camera, int latitude, int longitude) {
        return state(camera).worldToClient(latitude, longitude);
    }

    @Implementation
    protected static int[] ndkClientToWorld(long camera, float x, float y) {
        return state(camera).clientToWorld(x, y);
    }

    @Implementation
    protected static float[] ndkWorldToGround(long camera, int latitude, int longitude) {
        State s = state(camera);
        float[] p = s.worldToClient(latitude, longitude);
        return new float[] {p[0] - s.centerX(), p[1] - s.centerY()};
    }

    @Implementation
    protected static float[] ndkClientToGround(long camera, float x, float y) {
        State s = state(camera);
        return new float[] {x - s.centerX(), y - s.centerY()};
    }

    @Implementation
    protected static float[] ndkGroundToClient(long camera, float x, float y) {
        State s = state(camera);
        return new float[] {x + s.centerX(), y + s.centerY()};
    }
}
