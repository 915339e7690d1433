/*
 * Supplies the three parts a category spot list needs: a searcher bound to one coordinate and
 * category, a row builder that shows distance, and the default list icon creator.
 */
package app.category

import app.auto.spots.DefaultListIconCreator
import app.auto.spots.ItemCreator
import app.auto.spots.ListIconCreator
import app.auto.spots.SpotScreenFactory
import app.auto.spots.SpotSearcher
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase

/**
 * カテゴリ名による検索結果からItemListを構築するためのProvider．
 */
class CategorySearchProvider(
    coord: Coord,
    spotUseCase: SpotUseCase,
    memberUseCase: MemberUseCase,
    categoryCode: CategoryTopType,
) : SpotScreenFactory {

    /**
     * Built once per provider, so coord and category stay fixed for its lifetime; listing another
     * category or centre needs a new provider.
     */
    override val searcher: SpotSearcher = CategorySpotSearcher(coord, spotUseCase, memberUseCase, categoryCode)
    override val itemCreator: ItemCreator = DistanceRowBuilder()
    override val listIconCreator: ListIconCreator = DefaultListIconCreator()
}
