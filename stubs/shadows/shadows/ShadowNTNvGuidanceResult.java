package shadows;

import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the guidance engine's native guidance result (the engine's library is not rebuilt): a Robolectric shadow
 * of {@link NTNvGuidanceResult}'s guide point lookups, registered by the {@code shadows=} key of
 * src/test/resources/robolectric.properties. A parsed guidance result has no guide points: the count is 0 and every
 * first, next and previous guide point lookup answers -1 ("none"), which the callers' walks stop on (Robolectric's
 * default 0 for a native int would make them loop on guide point 0).
 */
@Implements(value = NTNvGuidanceResult.class, isInAndroidSdk = false)
public class ShadowNTNvGuidanceResult {

    @Implementation
    protected int ndkNvGuidanceResultGetGpCount(long result) {
        return 0;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstGpIndex(long result) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstShowGpIndex(long result) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextShowGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevShowGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstTargetGpIndex(long result) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextTargetGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevTargetGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstMomentaryStopGpIndex(long result) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextMomentaryStopGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevMomentaryStopGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstFloodGpIndex(long result) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextFloodGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevFloodGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextViaGpIndex(long result, int gpIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetFirstGpIndexOfFloor(long result, int floorIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetEndGpIndexOfFloor(long result, int floorIndex) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextTypeGpIndex(long result, int gpIndex, int gpType) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevTypeGpIndex(long result, int gpIndex, int gpType) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetNextTypesGpIndex(long result, int gpIndex, int[] gpTypes) {
        return -1;
    }

    @Implementation
    protected int ndkNvGuidanceResultGetPrevTypesGpIndex(long result, int gpIndex, int[] gpTypes) {
        return -1;
    }
}
