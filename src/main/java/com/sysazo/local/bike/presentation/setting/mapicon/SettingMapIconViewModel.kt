/*
 * Holds the checkbox state of the map icon settings screen as observables for data binding and
 * writes each toggle through to MapSettingUseCase. The init block loads per-entry, per-group and
 * special flags from the use case. Each click handler then updates the stored setting and its
 * observable together and calls checkAllIcons so the all-icons flag follows. Member-only entries
 * show unchecked for non-members, and toggling them opens the member page instead.
 */
package com.sysazo.local.bike.presentation.setting.mapicon

import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import com.sysazo.local.bike.data.setting.ElnoRixGroup
import com.sysazo.local.bike.data.setting.ElnoRixSize
import com.sysazo.local.bike.data.setting.ElnoRixTop
import com.sysazo.local.bike.data.setting.ElnoRixTourism
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase

class SettingMapIconViewModel(
    navigator: SettingMapIconNavigator?,
    private val mapSettingUseCase: MapSettingUseCase,
    private val memberUseCase: MemberUseCase,
) : ToolbarViewModel(navigator) {

    private var navigator: SettingMapIconNavigator? = navigator

    val isMyArea = ObservableBoolean()

    val isLanraZo = ObservableBoolean()

    val isTourism = ObservableBoolean()

    val isAllIcons = ObservableBoolean()

    /**
     * Checked state per ElnoRixTop entry; member-only entries are held false for non-members
     * whatever the stored value.
     */
    val checkedMap = ObservableArrayMap<ElnoRixTop, Boolean>()

    /**
     * A group shows as checked only when the group and at least one of its details are enabled, as
     * decided by isGroupChecked.
     */
    val checkedGroupdMap = ObservableArrayMap<ElnoRixGroup, Boolean>()

    init {
        ElnoRixTop.entries.forEach {
            checkedMap[it] = if (it.onlyMember && !memberUseCase.isMember)
                false
            else
                mapSettingUseCase.isElnoRixEnabled(it)
        }

        ElnoRixGroup.entries.forEach {
            checkedGroupdMap[it] = isGroupChecked(it)
        }

        // These three flags must be set before checkAllIcons below, which reads them; isTourism is
        // true only when both tourism settings are on.
        isLanraZo.set(mapSettingUseCase.isLanraZoEnable)
        isMyArea.set(mapSettingUseCase.isMyAreaEnable)
        isTourism.set(mapSettingUseCase.isElnoRixEnabled(ElnoRixTourism.TOURISM) && mapSettingUseCase.isElnoRixEnabled(ElnoRixTourism.TOURISM_TOPRANKING))

        checkAllIcons()
    }

    private fun isGroupChecked(group: ElnoRixGroup): Boolean {
        return mapSettingUseCase.isElnoRixGroupEnabled(group) && group.details.any(mapSettingUseCase::isElnoRixEnabled)
    }

    /**
     * Reads the stored ElnoRixTop settings rather than checkedMap. For a member with every other
     * flag on but isMyArea false the result is false; for a non-member the same state gives true,
     * because the LanraZo and MyArea flags count only for members.
     */
    fun checkAllIcons() {
        isAllIcons.set(
            ElnoRixTop.entries.all { mapSettingUseCase.isElnoRixEnabled(it) } &&
                    ElnoRixGroup.entries.all { isGroupChecked(it) } &&
                    isTourism.get() && (!memberUseCase.isMember || (isLanraZo.get() && isMyArea.get()))
        )
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    fun onClickCheckedAllIconsTextView() {
        // The flag is flipped first and every step below reuses the new value, so turning it on
        // sets all entries, groups and tourism on, and turning it off sets them off.
        isAllIcons.set(!isAllIcons.get())

        checkedMap.keys.forEach {
            if (it.onlyMember && !memberUseCase.isMember) {
                checkedMap[it] = false
            } else {
                checkedMap[it] = isAllIcons.get()
            }
        }

        checkedGroupdMap.keys.forEach {
            checkedGroupdMap[it] = isAllIcons.get()
        }

        // Stored settings for every top entry, member-only ones included, take the new value; only
        // checkedMap keeps member-only entries off for non-members.
        ElnoRixTop.entries.forEach { mapSettingUseCase.setElnoRixEnabled(it, isAllIcons.get()) }
        // isGroupChecked also needs an enabled detail, so enabling goes through
        // enableElnoRixGroupWithAllDetailsIfNoneEnabled rather than the plain group flag.
        ElnoRixGroup.entries.forEach {
            if (isAllIcons.get())
                mapSettingUseCase.enableElnoRixGroupWithAllDetailsIfNoneEnabled(it)
            else
                mapSettingUseCase.setElnoRixGroupEnabled(it, false)
        }
        isTourism.set(isAllIcons.get())
        mapSettingUseCase.setElnoRixEnabled(ElnoRixTourism.TOURISM, isAllIcons.get())
        mapSettingUseCase.setElnoRixEnabled(ElnoRixTourism.TOURISM_TOPRANKING, isAllIcons.get())

        // The MyArea and LanraZo switches change only for members, the same case in which
        // checkAllIcons counts them.
        if (memberUseCase.isMember) {
            isMyArea.set(isAllIcons.get())
            mapSettingUseCase.setMyAreaEnable(isAllIcons.get())
            isLanraZo.set(isAllIcons.get())
            mapSettingUseCase.setLanraZoEnable(isAllIcons.get())
        }
    }

    fun onClickCheckedEventTextView() {
        // Unlike onClickCheckedTextView there is no member check here; the elvis return skips the
        // click if the map holds no EVENT entry.
        val isChecked = checkedMap[ElnoRixTop.EVENT] ?: return

        mapSettingUseCase.setElnoRixEnabled(ElnoRixTop.EVENT, !isChecked)
        checkedMap[ElnoRixTop.EVENT] = !isChecked
        checkAllIcons()
    }

    fun onClickCheckedMyHomeTextView() {
        // Non-members are sent to the member page with MYHOME instead of toggling the setting.
        if (!memberUseCase.isMember) {
            navigator?.showMemberPage(MemberPageInductionType.MYHOME)
            return
        }

        isMyArea.set(!isMyArea.get())
        mapSettingUseCase.setMyAreaEnable(isMyArea.get())
        checkAllIcons()
    }

    fun onClickCheckedLanraZoTextView() {
        if (!memberUseCase.isMember) {
            navigator?.showMemberPage(MemberPageInductionType.LANRAZO)
            return
        }

        isLanraZo.set(!isLanraZo.get())
        mapSettingUseCase.setLanraZoEnable(isLanraZo.get())
        checkAllIcons()
    }

    fun onClickCheckedTextView(top: ElnoRixTop) {
        // Non-members cannot toggle member-only entries; the navigator opens the member page with
        // NONE instead.
        if (top.onlyMember && !memberUseCase.isMember) {
            navigator?.showMemberPage(MemberPageInductionType.NONE)
            return
        }

        val isChecked = checkedMap[top] ?: return

        mapSettingUseCase.setElnoRixEnabled(top, !isChecked)
        checkedMap[top] = !isChecked
        checkAllIcons()
    }

    fun onClickCheckedTourismTextView() {
        val enable = !isTourism.get()
        // Both tourism settings are always written together, keeping isTourism equal to the pair
        // as computed in init.
        mapSettingUseCase.setElnoRixEnabled(ElnoRixTourism.TOURISM, enable)
        mapSettingUseCase.setElnoRixEnabled(ElnoRixTourism.TOURISM_TOPRANKING, enable)
        isTourism.set(enable)
        checkAllIcons()
    }

    fun onClickGroupEnable(group: ElnoRixGroup) {
        val enable = checkedGroupdMap[group] ?: return

        if (enable)
            mapSettingUseCase.setElnoRixGroupEnabled(group, false)
        else
            mapSettingUseCase.enableElnoRixGroupWithAllDetailsIfNoneEnabled(group)

        checkedGroupdMap[group] = !enable
        checkAllIcons()
    }

    fun onClickLanraZo() {
        navigator?.showMyFolder()
    }

    fun onClickSpotGroup(group: ElnoRixGroup) {
        navigator?.showSpotGroup(group)
    }

    /**
     * Rebuilds every group entry from the use case; the fragment calls this on resume, so the map
     * matches whatever the use case holds at that moment.
     */
    fun refreshGroupChecked() {
        for (group in ElnoRixGroup.entries) {
            checkedGroupdMap.put(group, isGroupChecked(group))
        }
        checkAllIcons()
    }

    fun setElnoRixSize(size: ElnoRixSize) {
        mapSettingUseCase.setElnoRixSize(size)
    }
}
