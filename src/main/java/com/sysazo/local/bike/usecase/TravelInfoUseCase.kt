package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.travel.rally.SyncCheckInRallyListData
import com.sysazo.local.bike.infra.TravelInfoRepository
import com.sysazo.local.bike.infra.database.checkinrally.data.CheckedInSpotEntity
import com.sysazo.local.bike.infra.net.response.travel.rally.CheckInListSavedResponse
import ix.f_2
import yw.b_2
import yw.u_2

/**
 * Writes return b_2 and reads return u_2; every call gets the same wx.a_2.c then zw.a_2.a()
 * wrapping.
 */
class TravelInfoUseCase(
    private val repository: TravelInfoRepository
) {
    fun insert(checkedInSpotList: CheckedInSpotEntity): b_2 {
        return f_2(repository.insert(checkedInSpotList).g(wx.a_2.c), zw.a_2.a())
    }

    /**
     * Takes rally spot IDs rather than entities; an empty list is passed on unchanged.
     */
    fun delete(rallySpotIds: List<String>): b_2 {
        return f_2(repository.delete(rallySpotIds).g(wx.a_2.c), zw.a_2.a())
    }

    fun select(): u_2<List<CheckedInSpotEntity>> {
        return repository.select().h(wx.a_2.c).observeOn(zw.a_2.a())
    }

    fun selectFromRallyId(rallyId: String): u_2<List<CheckedInSpotEntity>> {
        return repository.selectFromRallyId(rallyId).h(wx.a_2.c).observeOn(zw.a_2.a())
    }

    fun saveCheckInRallySpotList(dataList: List<SyncCheckInRallyListData>): u_2<CheckInListSavedResponse> {
        return repository.saveCheckInRallySpotList(dataList).h(wx.a_2.c).observeOn(zw.a_2.a())
    }
}
