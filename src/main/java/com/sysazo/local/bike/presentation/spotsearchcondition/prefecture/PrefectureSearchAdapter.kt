/*
 * Shows a list of area search conditions in a RecyclerView, choosing one of five row layouts by
 * the condition's subtype and sending row taps back through a callback. setAreaListItem fills the
 * single backing list. getItemViewType maps each entry to a view type constant, and
 * onCreateViewHolder inflates the data binding that matches that constant. onBindViewHolder then
 * pushes the entry's selection state into the binding, sets a click listener and tags the root
 * view with a divider type. Section rows get no click listener, so taps on them are never
 * reported.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.prefecture

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.areasearch.AreaSearchCondition
import com.sysazo.local.bike.data.areasearch.AreaSelectSection
import com.sysazo.local.bike.data.areasearch.CurrentSearchCondition
import com.sysazo.local.bike.data.areasearch.NationalSearchCondition
import com.sysazo.local.bike.data.areasearch.PrefectureSearchCondition
import com.sysazo.local.bike.data.areasearch.SelectedPositionSearchCondition

import app.databinding.BooleanFieldBinding
import app.databinding.CounterBinding
import app.databinding.ToggleBindingBase
import app.databinding.PrefectureBinding
import app.databinding.ToggleTextBindingBase

import recyclerview.DividerType

class PrefectureSearchAdapter(
    private val callback: PrefectureSearchAdapterCallBack
) : RecyclerView.Adapter<PrefectureSearchAdapter.AbstractAreaListViewHolder>() {

    /**
     * Common base so the adapter's single type parameter can hold all five holders;
     * onBindViewHolder tells them apart with is checks.
     */
    abstract class AbstractAreaListViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)

    class PrefectureListViewHolder(
        val binding: PrefectureBinding
    ) : AbstractAreaListViewHolder(binding.root) {
        companion object {
            /**
             * The VIEW_TYPE values 0 to 4 must stay distinct across the five holders, because
             * getItemViewType returns them and onCreateViewHolder matches on them.
             */
            const val VIEW_TYPE = 0
        }
    }

    class CurrentAroundListViewHolder(
        val binding: ToggleTextBindingBase
    ) : AbstractAreaListViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 1
        }
    }

    class SelectedPositionAroundListViewHolder(
        val binding: ToggleBindingBase
    ) : AbstractAreaListViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 2
        }
    }

    class NationalListViewHolder(
        val binding: BooleanFieldBinding
    ) : AbstractAreaListViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 3
        }
    }

    class AreaSelectSectionViewHolder(
        val binding: CounterBinding
    ) : AbstractAreaListViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 4
        }
    }

    /**
     * Receives the tapped entry itself, subtype included, so the receiver can tell which kind of
     * condition was picked.
     */
    interface PrefectureSearchAdapterCallBack {
        fun onClickList(
            condition: AreaSearchCondition
        )
    }

    /**
     * Only setAreaListItem changes this list, and its order is the row order on screen.
     */
    private val prefectureList = mutableListOf<AreaSearchCondition>()

    override fun onBindViewHolder(holder: AbstractAreaListViewHolder, position: Int) {
        // Returns without binding when the position is outside the list, so the holder keeps
        // whatever it showed before.
        val prefectureListModel = prefectureList.getOrNull(position) ?: return

        when (holder) {
            is CurrentAroundListViewHolder -> {
                holder.binding.apply {
                    // Unlike the other bound rows, this one has no executePendingBindings call, so
                    // the flag is applied on the binding's next scheduled pass rather than at
                    // once.
                    setFlag(prefectureListModel.isSelected)
                    root.apply {
                        setOnClickListener {
                            // The listener captures the entry bound at this moment; rebinding a
                            // recycled holder replaces the listener with one for the new entry.
                            callback.onClickList(prefectureListModel)
                        }
                        // The current, selected-position and prefecture rows are tagged
                        // PADDING_LINE, while the national and section rows are tagged NONE.
                        setTag(R.id.divider_type, DividerType.PADDING_LINE)
                    }
                }
            }
            is SelectedPositionAroundListViewHolder -> {
                holder.binding.apply {
                    enabled = prefectureListModel.isSelected
                    root.apply {
                        setOnClickListener {
                            callback.onClickList(prefectureListModel)
                        }
                        setTag(R.id.divider_type, DividerType.PADDING_LINE)
                    }
                    // Forces the pending values to apply now, so a recycled row does not briefly
                    // show the previous entry's state.
                    executePendingBindings()
                }
            }
            is PrefectureListViewHolder -> {
                // This holder is also created for unknown view types, so the cast can fail; in
                // that case the row is left unbound and gets no listener.
                val prefectureSearchCondition =
                    prefectureListModel as? PrefectureSearchCondition ?: return

                holder.binding.apply {
                    setPrefecture(prefectureSearchCondition.prefecture)

                    root.apply {
                        // The prefecture row passes its selection state to the binding as a
                        // visibility flag rather than as a toggle.
                        setVisible(prefectureSearchCondition.isSelected)
                        setOnClickListener {
                            callback.onClickList(prefectureSearchCondition)
                        }
                        setTag(R.id.divider_type, DividerType.PADDING_LINE)
                    }
                    executePendingBindings()
                }
            }

            is NationalListViewHolder -> {
                holder.binding.apply {
                    setEnabled(prefectureListModel.isSelected)
                    root.apply {
                        setOnClickListener {
                            callback.onClickList(prefectureListModel)
                        }
                        setTag(R.id.divider_type, DividerType.NONE)
                    }
                    executePendingBindings()
                }
            }

            is AreaSelectSectionViewHolder -> {
                // Section rows only receive a divider tag; no data or listener is bound, so they
                // stay static and cannot be tapped.
                holder.binding.apply {
                    root.apply {
                        setTag(R.id.divider_type, DividerType.NONE)
                    }
                    executePendingBindings()
                }
            }
        }
    }

    /**
     * Each branch inflates with attachToRoot false, because RecyclerView attaches the returned
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAreaListViewHolder {
        return when (viewType) {
            PrefectureListViewHolder.VIEW_TYPE ->
                PrefectureListViewHolder(
                    PrefectureBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            CurrentAroundListViewHolder.VIEW_TYPE ->
                CurrentAroundListViewHolder(
                    ToggleTextBindingBase.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            SelectedPositionAroundListViewHolder.VIEW_TYPE ->
                SelectedPositionAroundListViewHolder(
                    ToggleBindingBase.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            NationalListViewHolder.VIEW_TYPE ->
                NationalListViewHolder(
                    BooleanFieldBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            AreaSelectSectionViewHolder.VIEW_TYPE ->
                AreaSelectSectionViewHolder(
                    CounterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            // Unknown view types fall back to the prefecture row
            else ->
                PrefectureListViewHolder(
                    PrefectureBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }
    }

    override fun getItemCount(): Int {
        return prefectureList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Indexes the list directly, unlike onBindViewHolder, so a position outside the list
        // throws. The when has no else branch, so each subtype of AreaSearchCondition needs a case
        // here. For example, a list of a CurrentSearchCondition and then a
        // PrefectureSearchCondition gives view types 1 and 0.
        return when (prefectureList[position]) {
            is CurrentSearchCondition -> CurrentAroundListViewHolder.VIEW_TYPE
            is SelectedPositionSearchCondition -> SelectedPositionAroundListViewHolder.VIEW_TYPE
            is PrefectureSearchCondition -> PrefectureListViewHolder.VIEW_TYPE
            is NationalSearchCondition -> NationalListViewHolder.VIEW_TYPE
            is AreaSelectSection -> AreaSelectSectionViewHolder.VIEW_TYPE
        }
    }

    /**
     * Replaces the whole contents with the given list, keeping its order.
     */
    fun setAreaListItem(list: List<AreaSearchCondition>) {
        prefectureList.apply {
            clear()
            addAll(list)
        }
        // Reports the new entries as inserted at index 0, so three entries notify positions 0 to
        // 2; the entries cleared above are not reported as removed.
        notifyItemRangeInserted(0, prefectureList.size)
    }
}
