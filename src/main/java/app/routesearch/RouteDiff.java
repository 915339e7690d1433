/*
 * An immutable summary of how a compared route differs. It holds where the route branches off,
 * plus the distance, time and charge differences, all read from a library compare result.
 */
package app.routesearch;

import com.sysazo.components.routesearch.route.NTRouteCompareResult;

/**
 * Library内部の経路探索の結果から呼び出し側と共有可能な差分情報に変換したもの
 */
public final class RouteDiff {

    /**
     * 分岐スポット情報
     */
    public final RouteBranch branch;
    /**
     * 距離
     */
    public final int distance;
    /**
     * 時間
     */
    public final int time;
    /**
     * 金額
     */
    public final int charge;

    public RouteDiff(final RouteBranch branch, final int distance, final int time, final int charge) {
        this.branch = branch;
        this.distance = distance;
        this.time = time;
        this.charge = charge;
    }

    /**
     * 経路の差分結果を導出する
     */
    public static RouteDiff fromCompareResult(final RouteSearchSession session, final NTRouteCompareResult compare) {
        // Field a of the change branch becomes subRouteIndex, and field b becomes linkIndex.
        final RouteBranch branch = new RouteBranch(compare.getRouteChangeBranch().a, compare.getRouteChangeBranch().b);
        return new RouteDiff(branch, compare.getDiffDistance(), compare.getDiffTime(), compare.getDiffCharge());
    }

    @Override
    public final String toString() {
        // Example: branch (2, 5), distance 120, time 30 and charge 0 print as
        // LibraRouteDiff[routeBranch : RouteBranch:[subRouteIndex : 2, linkIndex : 5], distance :
        // 120, time : 30, charge : 0].
        final StringBuilder sb = new StringBuilder("LibraRouteDiff[routeBranch : ").append(branch).append(", distance : ")
                .append(distance).append(", time : ").append(time).append(", charge : ");
        return sb.append(charge).append("]").toString();
    }

    /**
     * 経路の分岐情報
     */
    public static final class RouteBranch {

        /**
         * 分岐サブルートインデックス
         */
        public final int subRouteIndex;
        /**
         * 分岐リンクインデックス
         */
        public final int linkIndex;

        /**
         * A plain value holder with no range checks, so negative indexes are kept as given.
         */
        public RouteBranch(final int subRouteIndex, final int linkIndex) {
            this.subRouteIndex = subRouteIndex;
            this.linkIndex = linkIndex;
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder("RouteBranch:[subRouteIndex : ").append(subRouteIndex).append(", linkIndex : ");
            return sb.append(linkIndex).append("]").toString();
        }
    }
}
