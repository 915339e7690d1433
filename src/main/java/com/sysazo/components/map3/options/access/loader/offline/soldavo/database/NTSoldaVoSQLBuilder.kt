/*
 * Assembles the single SQL string that reads regulation rows for one mesh from a fixed column
 * list, the view name, a WHERE clause built from the vehicle parameters, and a fixed sort. Vehicle
 * limits are written into the text as literals, and the mesh is left as the only ? placeholder, so
 * the caller binds exactly one argument when running the query.
 */
package com.sysazo.components.map3.options.access.loader.offline.soldavo.database

import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestParam
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoVehicleParam

/**
 * 規制データを取得するためSQL.
 *
 */
internal object NTSoldaVoSQLBuilder {

    /** 規制情報の取得カラム. */
    private const val SELECT_BLOCK = "SELECT" +
            " mesh," +
            " id," +
            " regtype," +
            " regname," +
            " cartype," +
            " height," +
            " width," +
            " weight," +
            " length," +
            " max_load," +
            " startday," +
            " endday," +
            " daysofweek," +
            " starttime," +
            " endtime," +
            " prev_starttime," +
            " next_endtime," +
            " lines," +
            " icons "


    /** SQLのベース文. */
    private const val FROM_BLOCK = "FROM " +
            "v_road_regulation_mars "

    /** メッシュコードの条件 */
    private const val COND_MESHCODE = "mesh = ?"

    /** 車種ID条件のベース文. */
    private const val PREFIX_COND_CARTYPE_ID = "cartype = "

    /** 車高条件のベース文. */
    private const val PREFIX_COND_HEIGHT = "height <= "

    /** 車幅条件のベース文. */
    private const val PREFIX_COND_WIDTH = "width <= "

    /** 車重条件のベース文. */
    private const val PREFIX_COND_WEIGHT = "weight <= "

    /** 車長条件 ベース文(前部). */
    private const val COND_LENGTH_PREFIX = "(length <= "

    /** 車長条件 ベース文(後部). */
    private const val COND_LENGTH_SUFFIX = " OR length IS NULL)"

    /** 最大積載量条件 ベース文(前部). */
    private const val COND_MAX_LOAD_PREFIX = "(max_load <= "

    /** 最大積載量条件 ベース文(後部). */
    private const val COND_MAX_LOAD_SUFFIX = " OR max_load IS NULL)"

    /** 危険物条件用ベース文. */
    private const val COND_HAZARDOUS_MATERIALS = "regtype = 6"

    /** 車種情報の条件部分の文を作成. */
    private fun buildCarTypeCondition(param: NTSoldaVoVehicleParam): String {
        // The result has the form (cartype = 3 AND (length <= 12.0 OR length IS NULL) AND
        // (max_load <= 4.5 OR max_load IS NULL)) for length 1200 and maxLoad 4500. A row whose
        // length or max_load is NULL still matches.
        val conditions = mutableListOf<String>()
        conditions.add(PREFIX_COND_CARTYPE_ID + param.carType)
        conditions.add(COND_LENGTH_PREFIX + param.length / 100.0 + COND_LENGTH_SUFFIX)
        conditions.add(COND_MAX_LOAD_PREFIX + param.maxLoad / 1000.0 + COND_MAX_LOAD_SUFFIX)
        return "(" + conditions.joinToString(" AND ") + ")"
    }

    /** メインの条件部分を作成. */
    private fun buildSubConditions(param: NTSoldaVoVehicleParam): List<String> {
        // Each entry becomes one OR alternative in buildWhereBlock, so a row is kept if any single
        // condition holds. Height and width are divided by 100 and weight by 1000, so a height of
        // 380 gives height <= 3.8.
        val conditions = mutableListOf<String>()
        conditions += PREFIX_COND_HEIGHT + param.height / 100f
        conditions += PREFIX_COND_WIDTH + param.width / 100f
        conditions += PREFIX_COND_WEIGHT + param.weight / 1000f
        conditions += buildCarTypeCondition(param)
        if (param.hasDangerousGoods) conditions += COND_HAZARDOUS_MATERIALS
        return conditions
    }

    /** 条件部分作成. */
    private fun buildWhereBlock(subConditions: List<String>): String {
        // With no sub-conditions the clause is only the mesh test. Otherwise the OR group is
        // wrapped in parentheses so that mesh = ? applies to every alternative and not only to the
        // first.
        val builder = StringBuilder("WHERE ")
        builder.append(COND_MESHCODE)
        if (subConditions.isEmpty()) return builder.toString()
        builder.append(" AND (")
                .append(subConditions.joinToString(" OR "))
                .append(")")
        return builder.toString()
    }

    /** ソート句 */
    private const val ORDER_BY_BLOCK = "ORDER BY mesh, id, next_endtime "

    /**
     * 規制情報取得用のSQLを作成する.
     */
    fun buildRegulationQuery(param: NTSoldaVoMainRequestParam): String {
        // Rows come back sorted by mesh, then id, then next_endtime, with columns in the positions
        // the COLUMN_INDEX_* constants expect.
        return SELECT_BLOCK +
                FROM_BLOCK + buildWhereBlock(buildSubConditions(param.key.vehicleParam)) +
                ORDER_BY_BLOCK + ";"
    }

}
