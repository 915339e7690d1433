/*
 * Carries one-time route search options with defaults set in the field initialisers: engine
 * displacement, jam avoidance mode, smart IC, tollgate avoidance, ETC, ferry, unwarranted road
 * restriction level and tandem. copy() builds an independent instance field by field, and equals()
 * compares the same eight fields. Both methods must be updated together whenever a field is added.
 */
package com.sysazo.value.routesearch;

import com.sysazo.components.routesearch.search.NTCarSection;

import java.io.Serializable;

import com.sysazo.local.bike.data.garage.EngineDisplacement;

/**
 * ルート探索の一時オプション設定格納用のクラス.
 */
public class RouteSearchOneTimeSettings implements Serializable {

    /** 排気量. */
    public EngineDisplacement engineDisplacement = EngineDisplacement.STANDARD_UPPER;

    /** 渋滞考慮タイプ. */
    public NTCarSection.JamAvoidance jamAvoidance = NTCarSection.JamAvoidance.NONE;

    /** スマートIC. */
    public boolean smartIc = false;

    /** 料金所回避. */
    public boolean etcOnlyTollgateAvoidance = false;

    /** ETC. */
    public boolean etc = false;

    /** フェリー. */
    public boolean ferry = false;

    /** よみちレベル. */
    public NTCarSection.UnwarrantedRoadRestriction unwarrantedRoadRestriction = NTCarSection.UnwarrantedRoadRestriction.WEAK;

    /** タンデム. */
    public boolean tandem = false;

    /**
     * コピーの作成.
     *
     * @return コピー
     */
    public RouteSearchOneTimeSettings copy() {
        RouteSearchOneTimeSettings copy = new RouteSearchOneTimeSettings();
        // Every field is an enum constant or a boolean, so plain assignment is enough for the copy
        // to stay unaffected by later changes to this object.
        copy.engineDisplacement = this.engineDisplacement;
        copy.jamAvoidance = this.jamAvoidance;
        copy.smartIc = this.smartIc;
        copy.etcOnlyTollgateAvoidance = this.etcOnlyTollgateAvoidance;
        copy.etc = this.etc;
        copy.ferry = this.ferry;
        copy.unwarrantedRoadRestriction = this.unwarrantedRoadRestriction;
        copy.tandem = this.tandem;

        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and objects of other types are unequal; a subclass instance passes the instanceof
        // check and is then compared by these fields alone.
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof RouteSearchOneTimeSettings)) {
            return false;
        }

        RouteSearchOneTimeSettings settings = (RouteSearchOneTimeSettings) obj;

        // Enum fields are compared by reference with !=, which matches value equality because each
        // enum constant exists only once.
        if (this.engineDisplacement != settings.engineDisplacement) {
            return false;
        }

        if (this.jamAvoidance != settings.jamAvoidance) {
            return false;
        }

        if (this.smartIc != settings.smartIc) {
            return false;
        }

        if (this.etcOnlyTollgateAvoidance != settings.etcOnlyTollgateAvoidance) {
            return false;
        }

        if (this.etc != settings.etc) {
            return false;
        }

        if (this.ferry != settings.ferry) {
            return false;
        }

        if (this.unwarrantedRoadRestriction != settings.unwarrantedRoadRestriction) {
            return false;
        }

        if (this.tandem != settings.tandem) {
            return false;
        }

        return true;
    }
}
