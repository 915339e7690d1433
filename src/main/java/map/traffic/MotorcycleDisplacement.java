package map.traffic;

/**
 * 自動二輪車の排気量種別
 */
public enum MotorcycleDisplacement {
    /** 排気量 50cc 未満 */
    LESS_50CC("49"),
    /** 排気量 125cc 未満 */
    LESS_125CC("124"),
    /** 排気量 250cc 未満 */
    LESS_250CC("249"),
    /** 排気量 400cc 未満 */
    LESS_400CC("399"),
    /** 排気量 400cc 以上 */
    ABOVE_400CC("400");

    /**
     * The cc limit as a string. The "under" classes hold one below the limit, so "49" means under
     * 50cc, and ABOVE_400CC holds "400".
     */
    public final String label;

    MotorcycleDisplacement(String label) {
        this.label = label;
    }
}
