/*
 * Shows a group's members in a RecyclerView, one row per GroupMemberInfo. A caller hands in the
 * whole list through addAllMemberList, which replaces the stored list and redraws every row. Each
 * row is filled in by its view holder. The row at position 0 is treated as the current user, and a
 * tap on any row passes that row's member to the optional callback.
 */
package com.sysazo.local.bike.presentation.groupdrive.detail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.data.groupdrive.GroupDriveRouteStatus
import com.sysazo.local.bike.data.groupdrive.GroupMemberInfo
import androidx.databinding.DataBindingUtil
import app.databinding.GroupDriveMemberBinding
import com.sysazo.local.bike.R

class GroupDriveDetailMemberAdapter(
    val callback: GroupDriveDetailMemberListCallback?
) : RecyclerView.Adapter<GroupDriveDetailMemberAdapter.GroupDriveDetailMemberViewHolder>() {

    interface GroupDriveDetailMemberListCallback {
        fun onClickMember(memberInfo: GroupMemberInfo)
    }

    /**
     * The adapter's own list of rows. Only addAllMemberList changes it, so the order the caller
     * supplies decides which member sits at position 0.
     */
    private val memberList: MutableList<GroupMemberInfo> = mutableListOf()

    override fun onBindViewHolder(holder: GroupDriveDetailMemberViewHolder, position: Int) {
        // getOrNull leaves the row unbound instead of throwing when the position is outside the
        // list.
        memberList.getOrNull(position)?.let { memberInfo ->
            holder.onBind(memberInfo, isMyUser = position == 0)
            // Holders are reused, so the listener is set again on each bind and captures this
            // bind's member; a recycled row never reports the member it showed before.
            holder.binding.root.setOnClickListener {
                callback?.onClickMember(memberInfo)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupDriveDetailMemberViewHolder {
        val binding = DataBindingUtil.inflate<GroupDriveMemberBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_group_drive_detail_member,
            parent,
            false
        )
        return GroupDriveDetailMemberViewHolder(binding)
    }

    /**
     * Clearing first makes a second call replace the rows rather than append to them; an empty
     * list leaves the adapter with no rows.
     */
    fun addAllMemberList(itemList: List<GroupMemberInfo>) {
        memberList.clear()
        memberList.addAll(itemList)
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return memberList.size
    }

    class GroupDriveDetailMemberViewHolder(val binding: GroupDriveMemberBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: GroupMemberInfo, isMyUser: Boolean) {
            binding.apply {
                setLabelText(item.memberName)
                setNameText(item.arrivalTime)
                item.routeStatus?.let {
                    // The binding shows countValue as a string resource and colours its texts with
                    // colorValue, so the status label goes to countValue and the colour to colorValue.
                    setCountValue(GroupDriveRouteStatus.convertValueToStringRes(it))
                } ?: setCountValue(0)
                // Color.parseColor throws IllegalArgumentException when iconColor is not a colour
                // string it accepts, such as "#RRGGBB".
                setColorValue(Color.parseColor(item.iconColor))
                setEnabledFlag(item.isLeader)
                setVisibleFlag(isMyUser)
                // Applies the variables now, so the row is drawn with this member before
                // RecyclerView measures it rather than on a later frame.
                executePendingBindings()
            }
        }
    }
}
