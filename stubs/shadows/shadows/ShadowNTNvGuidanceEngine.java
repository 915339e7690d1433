package shadows;

import com.sysazo.components.routesearch.guidance.NTNvGuidanceEngine;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native guidance engine over the offline data (the engine's library is not rebuilt): a Robolectric
 * shadow of {@link NTNvGuidanceEngine#ndkNvGuidanceEngineExecute}, registered by the {@code shadows=} key of
 * src/test/resources/robolectric.properties. For a route the car searcher's stand-in computed
 * ({@link ShadowNTNvCarSearcher}) it parses that route's guidance packet as the guidance result's stand-in does
 * ({@link ShadowNTNvGuidanceResult}) and answers its handle; for any other record, 0 (no guidance).
 */
@Implements(value = NTNvGuidanceEngine.class, isInAndroidSdk = false)
public class ShadowNTNvGuidanceEngine {

    @Implementation
    protected long ndkNvGuidanceEngineExecute(long nativeHandle, long scope, boolean order) {
        ShadowNTNvCarSearcher.Route route = ShadowNTNvCarSearcher.SEARCHED.get(scope);
        if (route == null) {
            return 0L;
        }
        byte[] guide = route.guide.getBytes(StandardCharsets.UTF_8);
        return ShadowNTNvGuidanceResult.ndkNvGuidanceResultParseProtobuf(guide, guide.length, 0L);
    }
}
