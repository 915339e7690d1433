/*
 * Starter setting grouping three sub-settings: a nearby search, a search along the route and
 * speech settings. Each one is a final object created with its instance.
 */
package settings;

import com.sysazo.components.routesearch.guidance.recommend.NTRecommendSpotGuidanceSearchSetting;
import com.sysazo.components.routesearch.guidance.recommend.NTRecommendSpotGuidanceSpeechSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

public final class RecommendSpotStarterSetting extends AbsLibraStarterSetting {

    public final NTRecommendSpotGuidanceSearchSetting nearbySearch = new NTRecommendSpotGuidanceSearchSetting();
    public final NTRecommendSpotGuidanceSearchSetting alongRouteSearch = new NTRecommendSpotGuidanceSearchSetting();
    public final NTRecommendSpotGuidanceSpeechSetting speechSetting = new NTRecommendSpotGuidanceSpeechSetting();

    // 空のコンストラクタ
    public RecommendSpotStarterSetting() {
        super();
    }

    /**
     * Copies each sub-setting into this instance's own object through copy(), so the copy and the
     * source never share sub-settings. Unlike the other copy constructors here, this one calls
     * super() instead of super(0).
     */
    public RecommendSpotStarterSetting(RecommendSpotStarterSetting that) {
        super();
        this.nearbySearch.copy(that.nearbySearch);
        this.alongRouteSearch.copy(that.alongRouteSearch);
        this.speechSetting.copy(that.speechSetting);
    }

}
