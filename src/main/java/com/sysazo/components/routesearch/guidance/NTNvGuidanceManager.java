/*
 * Java front end to a native guidance engine: a static initializer loads seven shared libraries,
 * and every method except the constructor is a JNI native, so all guidance state is held on the
 * native side. The constructor calls one native setter, and class initialization makes sure the
 * libraries are loaded before it runs. Route and guide data enter as numeric handles, and phrase
 * objects come back as Object arrays. Weather and recommended-spot settings move through paired
 * native getters and setters.
 */
package com.sysazo.components.routesearch.guidance;

import com.sysazo.components.routesearch.guidance.recommend.NTRecommendSpotGuidanceInformation;
import com.sysazo.components.routesearch.guidance.recommend.NTRecommendSpotGuidanceRequestParam;
import com.sysazo.components.routesearch.guidance.recommend.NTRecommendSpotGuidanceSearchSetting;
import com.sysazo.components.routesearch.guidance.recommend.NTRecommendSpotGuidanceSpeechSetting;
import com.sysazo.components.routesearch.route.NTRouteCompareResult;

import java.util.ArrayList;

/**
 * 案内エンジンのJavaラッパクラスです.
 */
public class NTNvGuidanceManager {
    static {
        // Runs once, when the class is first initialized and before any native method here can
        // link. A missing library makes loadLibrary throw UnsatisfiedLinkError, and the class then
        // fails to initialize.
        System.loadLibrary("sqlite3");
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("GuidanceEngine");
        System.loadLibrary("NvSearcher");
        System.loadLibrary("NvGuidanceEngine");
        System.loadLibrary("GuidanceManager");
    }

    /**
     * コンストラクタ
     */
    public NTNvGuidanceManager() {
        // Each new manager starts with synthesized voice turned off until a caller passes true to
        // setEnableTTS.
        setEnableTTS(false);
    }

    /**
     * Declared static, unlike ndkGetNaturalGuideText, so it can be called without a manager
     * instance; all its input comes from the handle and type arguments.
     */
    public static native String ndkGetGuideText(long handle, int uDtype);

    public native String ndkGetNaturalGuideText(long hangle, boolean bFarFlg, int nDivLevel, int nGpIndex);

    /**
     * The join flag is an Object array, so the native side can replace its elements and the caller
     * sees the change, which a single boxed argument would not allow.
     */
    public static native String ndkGetNotificationGuideText(long hangle, int nGpIndex, Object n2JoinFlag[]);

    /**
     * The route data and weather forecast handles are int, while the alert forecast and wrapping
     * guide data handles are long, so each handle must be passed with the matching width.
     * resetRouteAndGuideDataPath is the paired call and takes no arguments.
     */
    public native int setRouteAndGuideDataPath(
            int hNTRouteData, int hWeatherForecast, long hAlertForecast,
            long hWrappingGuideData, boolean fixGuide, String password, boolean deviceSpread);

    public native int resetRouteAndGuideDataPath();

    public native void setRouteCheckCycle(int lTime);

    public native boolean setNightViewGuideTimeRange(int tmStart, int tmEnd);

    public native void clearNightViewGuideTimeRange();

    public native int getWeatherUpdateCycle();

    public native void setWeatherUpdateCycle(int sec);

    public native int getWeatherAlertUpdateCycle();

    public native void setWeatherAlertUpdateCycle(int sec);

    /**
     * bFirstMatch is an int rather than a boolean, and the position is given as separate integer
     * longitude and latitude values.
     */
    public native int setRouteMatchPosition(int bFirstMatch, int xlongitude_, int ylatitude_);

    /**
     * 経路チェックを要求できるか確認します
     */
    public native int isRouteCheckRequestable();

    public native int getMaxSpeed();

    /**
     * All four create*GuidePhrase methods return Object arrays. The speech variants take an
     * NTMediaLoader, and only createGuidePhrase also takes a text argument.
     */
    public native Object[] createGuidePhraseAtIndex(NTMediaLoader hSynthLoader);

    public native Object[] createGuidePhrase(NTMediaLoader hSynthLoader, String synthText);

    public native Object[] createArrivalGuidePhrase(NTMediaLoader hSynthLoader);

    public native Object[] createFixedGuidePhrase(int fixedPhrase);

    /**
     * Takes an Object array, the same type that the create*GuidePhrase methods return and that
     * isSpotDescriptionGuideTiming and isNotificationTiming also accept.
     */
    public native int getDistanceForGuidance(Object hGuidanceVoice[]);

    public native void setGoalPassDistance(int nPassDistance);

    /**
     * 経路が変化したかどうかチェックします
     */
    public native NTRouteCompareResult checkRouteChange(
            long hNewRoute, long hOldRoute, long hNewGuideData, long hOldGuideData, String uiTime);

    /**
     * 案内DLの有効化
     */
    public native void setGuideDLVoiceEnable(boolean bEnable);

    /**
     * 案内DLの設定
     */
    public native boolean getGuideDLVoiceEnable();

    /**
     * スポット読み上げの案内を行うか？
     */
    public native boolean isSpotDescriptionGuideTiming(Object hGuidanceVoice[]);

    /**
     * 通知のタイミングか？
     */
    public native boolean isNotificationTiming(Object hGuidanceVoice[]);

    /**
     * 案内言語
     */
    public native int getGuideLanguage();

    /**
     * 案内言語
     */
    public native void setGuideLanguage(int guideLanguage);

    /**
     * The guide data buffer is passed as a raw address held in a long, not as a Java array, so the
     * memory behind it must stay valid for the whole call.
     */
    public native boolean updateGuideData(
            int lGuideDataUpdateCycle, long guideDataBufAddress, String szEngineVersion);

    public native void setEnableTTS(boolean bEnableSynthesizedVoice);

    public native boolean isEnableTTS();

    public native void setFollowRoadNavigation(boolean bEnable);

    public native boolean isFollowRoadNavigation();

    public native int setCurrentPosition(String szTiTsTime, String szMatchStatus, NTGuidanceRouteMatchResult mapMatchResult);

    public native NTWeatherSuddenRainInfo getUpdatedSuddenRainWeatherGuidanceInfo();

    public native NTWeatherForecastInfo getUpdatedDestinationWeatherGuidanceInfo();

    public native NTWeatherAlertInfo getUpdatedWeatherAlertGuidanceInfo();

    public native void setWeatherGuidanceUpdateEnabled(boolean value);

    public native int getWeatherGuidanceType();

    public native void setWeatherGuidanceType(int value);

    public native void updateWeatherGuidanceInfo(NTRouteWeatherInformation value);

    public native NTWeatherRequestParam getWeatherGuidanceRequestParam(boolean HasArrived, boolean nearGuideStart);

    public native boolean isWeatherGuidanceRequestCycle();

    public native NTRecommendSpotGuidanceRequestParam getRecommendSpotGuidanceRequestParam();

    public native boolean isRecommendSpotGuidanceEnabled();

    public native void setRecommendSpotGuidanceEnabled(boolean enabled);

    public native void setRecommendSpotGuidanceInformation(NTRecommendSpotGuidanceInformation information, int type);

    public native int getRecommendSpotGuidanceTypeValue();

    public native void setRecommendSpotGuidanceTypeValue(int type);

    public native NTRecommendSpotGuidanceSpeechSetting getRecommendSpotGuidanceSpeechSetting();

    public native void setRecommendSpotGuidanceSpeechSetting(NTRecommendSpotGuidanceSpeechSetting value);

    /**
     * This method and referenceGuidanceVoice both return NTTtsPhraseData lists chosen by an index
     * and a type; referenceGuidanceVoice adds a boolean flag.
     */
    public native ArrayList<NTTtsPhraseData> getRecommendSpotGuidanceTtsPhraseDataList(int index, int type);

    public native ArrayList<NTTtsPhraseData> referenceGuidanceVoice(int index, int type, boolean any);

    public native boolean getVelocityTuningGuidanceEnable();

    public native void setVelocityTuningGuidanceEnable(boolean enable);

    public native int getStaticVoiceStartId();

    public native int getNamedVoiceStartId();

    /**
     * isDepatureGuidance and getDepatureLandmarkInfo take the same offset and guide index pair.
     * The first answers with a boolean and the second returns an int array.
     */
    public native boolean isDepatureGuidance(int offset, int GuideIndex);

    public native int[] getDepatureLandmarkInfo(int offset, int GuideIndex);

    public native int getTargetScenicID();

    public native void setGuidePhraseEnable(int type, boolean bEnable);

    public native boolean isGuidePhraseEnable(int type);

    /**
     * Destination and route searches each keep their own NTRecommendSpotGuidanceSearchSetting, set
     * and read through separate getter and setter pairs.
     */
    public native void setDestinationRecommendSpotGuidanceSearchSetting(NTRecommendSpotGuidanceSearchSetting value);

    public native NTRecommendSpotGuidanceSearchSetting getDestinationRecommendSpotGuidanceSearchSetting();

    public native void setRouteRecommendSpotGuidanceSearchSetting(NTRecommendSpotGuidanceSearchSetting value);

    public native NTRecommendSpotGuidanceSearchSetting getRouteRecommendSpotGuidanceSearchSetting();

}
