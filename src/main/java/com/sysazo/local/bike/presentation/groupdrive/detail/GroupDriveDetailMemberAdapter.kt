package com.sysazo.local.bike.presentation.groupdrive.detail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.data.groupdrive.GroupDriveRouteStatus
import com.sysazo.local.bike.data.groupdrive.GroupMemberInfo
import databinding.GroupDriveMemberBinding

/**
 * Lists group members for the detail screen. The entry at index 0 is always drawn as the current
 * user.
 */
class GroupDriveDetailMemberAdapter(
    val callback: GroupDriveDetailMemberListCallback?
) : RecyclerView.Adapter<GroupDriveDetailMemberAdapter.GroupDriveDetailMemberViewHolder>() {

    interface GroupDriveDetailMemberListCallback {
        fun onClickMember(memberInfo: GroupMemberInfo)
    }

    private val memberList: MutableList<GroupMemberInfo> = mutableListOf()

    override fun onBindViewHolder(holder: GroupDriveDetailMemberViewHolder, position: Int) {
        // getOrNull keeps an out-of-range position from throwing, and nothing is bound then.
        memberList.getOrNull(position)?.let { memberInfo ->
            holder.onBind(memberInfo, isMyUser = position == 0)
            // This is set again on every bind, so a recycled row reports its current member rather
            // than an earlier one.
            holder.binding.root.setOnClickListener {
                callback?.onClickMember(memberInfo)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupDriveDetailMemberViewHolder {
        val binding = GroupDriveMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GroupDriveDetailMemberViewHolder(binding)
    }

    /**
     * Replaces the whole list and redraws every row. An empty list clears the screen.
     */
    fun addAllMemberList(itemList: List<GroupMemberInfo>) {
        memberList.clear()
        memberList.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return memberList.size
    }

    class GroupDriveDetailMemberViewHolder(val binding: GroupDriveMemberBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: GroupMemberInfo, isMyUser: Boolean) {
            binding.apply {
                labelText = item.memberName
                nameText = item.arrivalTime
                item.routeStatus?.let {
                    colorValue = GroupDriveRouteStatus.convertValueToStringRes(it)
                }
                // iconColor must be a string Color.parseColor accepts, such as "#RRGGBB". Any
                // other value throws IllegalArgumentException.
                countValue = Color.parseColor(item.iconColor)
                enabledFlag = item.isLeader
                visibleFlag = isMyUser
                // Applies the bindings now, so a recycled row shows the new values before it is
                // measured.
                executePendingBindings()
            }
        }
    }
}
