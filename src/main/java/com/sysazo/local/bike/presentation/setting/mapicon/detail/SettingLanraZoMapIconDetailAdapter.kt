/*
 * Backs a settings list of toggle rows that decide which folders are enabled for a map-icon
 * setting, with an "all" row first, then normal folders and, for eligible users, EX folders. It
 * reads the enabled folder-id lists once from MapSettingUseCase into two mutable lists, edits them
 * on each tap and writes both back through setLanraZoFolderListEnable. After each write it
 * rebuilds the row list from the use case and notifies the changed rows. setMyFolderList must be
 * called to supply the folders; until then the list holds no rows.
 */
package com.sysazo.local.bike.presentation.setting.mapicon.detail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ItemSettingLanraZoDetailTextCheckBoxBinding
import recyclerview.DividerType

/**
 * isPlusMember is fixed per adapter instance and, with MyDataUseCase.isEnableExMyData, decides
 * whether the EX section is built at all.
 */
class SettingLanraZoMapIconDetailAdapter(
    private val mapSettingUseCase: MapSettingUseCase,
    private val myDataUseCase: MyDataUseCase,
    private val isPlusMember: Boolean
) : RecyclerView.Adapter<SettingLanraZoMapIconDetailAdapter.SettingElnoRixViewHolder>() {

    /**
     * These are copied once at construction, then mutated on each tap and written back whole
     * through setLanraZoFolderListEnable.
     */
    private val prefMyFolderIdList: MutableList<String> =
        mapSettingUseCase.lanraZoFolderListEnable.toMutableList()
    private val prefExMyFolderIdList: MutableList<String> =
        mapSettingUseCase.exLanraZoFolderListEnable.toMutableList()

    /**
     * Row order after a reload is All at index 0, the normal unclassified row, normal folders,
     * then the EX unclassified row and EX folders if the EX section applies; the click handlers
     * rely on index 0 being All.
     */
    private val myFolderItemList: MutableList<DetailItem> = mutableListOf()

    /**
     * These stay null until setMyFolderList runs; a null list adds no folder rows, and the
     * all-select tap then adds no ids for that side.
     */
    private var normalMyFolderList: List<MyFolder>? = null
    private var exMyFolderList: List<MyFolder>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SettingElnoRixViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemSettingLanraZoDetailTextCheckBoxBinding>(
            inflater, R.layout.item_setting_my_spot_detail_text_check_box, parent, false
        )

        return SettingElnoRixViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SettingElnoRixViewHolder, position: Int) {
        // Each row's checked state is recomputed here from the pref id lists on every bind, so the
        // flag stored in the item is refreshed rather than trusted.
        when (val item = myFolderItemList[position]) {
            is DetailItem.All -> {
                // フォルダと未分類がすべてチェック済みのときのみ全選択をチェック状態にする
                item.isChecked = myFolderItemList
                    .filterIsInstance<DetailItem.Folder>()
                    .all { folder -> folder.isChecked } &&
                    myFolderItemList
                        .filterIsInstance<DetailItem.LanraZoUnclassified>()
                        .all { lanraZo -> lanraZo.isChecked }
                // Because All is a Kotlin object, its isChecked is one shared value, so the toggle
                // direction comes from the state computed in the bind just above.
                val clickListener = View.OnClickListener {
                    val afterChecked = !item.isChecked
                    // Both lists are emptied first, so unchecking leaves them empty and checking
                    // rebuilds them from scratch without duplicates from earlier taps.
                    prefMyFolderIdList.clear()
                    prefExMyFolderIdList.clear()
                    if (afterChecked) {
                        // A folder with a null folderId contributes an empty string here, matching
                        // the `?: ""` comparison used when folder rows are bound.
                        prefMyFolderIdList.addAll(normalMyFolderList?.map { it.folderId ?: "" }.orEmpty())
                        prefExMyFolderIdList.addAll(exMyFolderList?.map { it.folderId ?: "" }.orEmpty())
                    }
                    // Every row's flag is flipped at once; the reload right after then replaces
                    // these items with new ones read back from the use case.
                    myFolderItemList.forEach { it.isChecked = afterChecked }
                    mapSettingUseCase.setLanraZoFolderListEnable(
                        myFolderIdList = prefMyFolderIdList,
                        exMyFolderIdList = prefExMyFolderIdList
                    )
                    reloadDetailItemList()
                    // All rows are refreshed because a single tap on All changes every checkbox.
                    notifyItemRangeChanged(0, myFolderItemList.size)
                }
                holder.bind(item, clickListener)
            }
            is DetailItem.Folder -> {
                // EX and normal folders keep separate id lists, so the same folderId can be
                // enabled in one section and not the other.
                item.isChecked = if (item.detail.isEx) {
                    prefExMyFolderIdList.any { it == (item.detail.folderId ?: "") }
                } else {
                    prefMyFolderIdList.any { it == (item.detail.folderId ?: "") }
                }

                val clickListener = View.OnClickListener {
                    item.isChecked = !item.isChecked
                    // position is the index captured at bind time; reloadDetailItemList rebuilds
                    // the rows in the same order from the same folder lists, so it still names
                    // this row when notified.
                    changePrefState(
                        prefList = if (item.detail.isEx) {
                            prefExMyFolderIdList
                        } else {
                            prefMyFolderIdList
                        },
                        folderId = item.detail.folderId ?: "",
                        isCheck = item.isChecked,
                        position = position
                    )
                    mapSettingUseCase.setLanraZoFolderListEnable(
                        myFolderIdList = prefMyFolderIdList,
                        exMyFolderIdList = prefExMyFolderIdList
                    )
                    reloadDetailItemList()
                    notifyItemChanged(position)
                    notifyItemChanged(0) // 先頭のトグル切り替えのため
                }
                holder.bind(item, clickListener)
            }
            is DetailItem.LanraZoUnclassified -> {
                // The EX unclassified id comes from the use case; "ex0" is used only when that
                // folder has a null folderId, and the same value is used both for the checked test
                // and for the tap.
                val exNoSpotFolderId = myDataUseCase.createExUndefinedFolder().folderId ?: "ex0"
                item.isChecked = when (item.myFolderType) {
                    // The normal unclassified row is tracked by the literal id "0", the same id
                    // reloadDetailItemList filters out of the normal folder rows.
                    MyFolderType.NORMAL -> prefMyFolderIdList.contains("0")
                    MyFolderType.EX -> prefExMyFolderIdList.contains(exNoSpotFolderId)
                }
                val clickListener = View.OnClickListener {
                    item.isChecked = !item.isChecked
                    changePrefState(
                        prefList = when (item.myFolderType) {
                            MyFolderType.NORMAL -> {
                                prefMyFolderIdList
                            }
                            MyFolderType.EX -> {
                                prefExMyFolderIdList
                            }
                        },
                        folderId = when (item.myFolderType) {
                            MyFolderType.NORMAL -> "0"
                            MyFolderType.EX -> exNoSpotFolderId
                        },
                        isCheck = item.isChecked,
                        position = position
                    )
                    mapSettingUseCase.setLanraZoFolderListEnable(
                        myFolderIdList = prefMyFolderIdList,
                        exMyFolderIdList = prefExMyFolderIdList
                    )
                    reloadDetailItemList()
                    notifyItemChanged(position)
                    notifyItemChanged(0) // 先頭のトグル切り替えのため
                }
                holder.bind(item, clickListener)
            }
        }
    }

    /**
     * Adding appends and then deduplicates in first-seen order, e.g. ["a","b"] plus "a" becomes
     * ["a","b","a"] and then ["a","b"]; removing uses MutableList.remove, which drops only the
     * first match.
     */
    private fun changePrefState(
        prefList: MutableList<String>,
        folderId: String,
        isCheck: Boolean,
        position: Int
    ) {
        if (isCheck) {
            prefList.add(folderId)
            val distinctList = prefList.distinct()
            prefList.clear()
            prefList.addAll(distinctList)
        } else {
            prefList.remove(folderId)
        }
        // These notifications fire before the caller saves and reloads, and the caller then
        // notifies the same two rows again.
        notifyItemChanged(position)
        notifyItemChanged(0)
    }

    /**
     * Checked flags are rebuilt from the use case's stored lists, not from the in-memory pref
     * lists, so they reflect whatever setLanraZoFolderListEnable saved.
     */
    private fun reloadDetailItemList() {
        myFolderItemList.clear()
        val lanraZoFolderListEnable = mapSettingUseCase.lanraZoFolderListEnable
        val exLanraZoFolderListEnable = mapSettingUseCase.exLanraZoFolderListEnable

        myFolderItemList.add(DetailItem.All)
        myFolderItemList.add(
            DetailItem.LanraZoUnclassified(
            myFolderType = MyFolderType.NORMAL,
            isChecked = lanraZoFolderListEnable.contains("0")
        ))
        // The unclassified row was already added above, so a folder with id "0" in the data would
        // otherwise appear twice.
        normalMyFolderList
            ?.filter { it.folderId != "0" } // 未分類があれば除く
            ?.forEach { f ->
                myFolderItemList.add(
                    DetailItem.Folder(
                        detail = f,
                        isChecked = lanraZoFolderListEnable.indexOf(f.folderId) != -1
                    )
                )
            }
        // When either condition is false, no EX rows are shown, though prefExMyFolderIdList is
        // still written back on every tap.
        if (isPlusMember && myDataUseCase.isEnableExMyData) {
            // The EX unclassified id is fetched again on each reload, and a matching folder is
            // filtered out of the EX rows like "0" on the normal side.
            val exUndefinedFolderId = myDataUseCase.createExUndefinedFolder().folderId
            myFolderItemList.add(
                DetailItem.LanraZoUnclassified(
                    myFolderType = MyFolderType.EX,
                    isChecked = exLanraZoFolderListEnable.contains(exUndefinedFolderId)
                )
            )

            exMyFolderList
                ?.filter { it.folderId != exUndefinedFolderId } // 未分類があれば除く
                ?.forEach { f ->
                    myFolderItemList.add(
                        DetailItem.Folder(
                            detail = f,
                            isChecked = exLanraZoFolderListEnable.indexOf(f.folderId) != -1
                        )
                    )
                }
        }
    }

    override fun getItemCount(): Int {
        return myFolderItemList.size
    }

    /**
     * Entry point for data: stores both folder lists, rebuilds the rows and redraws everything,
     * since the row count can change.
     */
    fun setMyFolderList(list: List<MyFolder>?, exList: List<MyFolder>?) {
        this.normalMyFolderList = list
        this.exMyFolderList = exList
        reloadDetailItemList()
        notifyDataSetChanged()
    }

    /**
     * Each row type supplies its label, icon and a mutable checked flag that onBindViewHolder
     * overwrites before binding.
     */
    sealed class DetailItem {
        /**
         * A single shared instance with no icon; its label is the all-select string.
         */
        object All : DetailItem() {
            override var isChecked: Boolean = false
            override fun getName(context: Context) =
                context.getString(R.string.setting_map_icon_all_select)

            override fun getDrawable(context: Context): Drawable? {
                return null
            }
        }

        abstract var isChecked: Boolean
        abstract fun getName(context: Context): String
        abstract fun getDrawable(context: Context): Drawable?

        class Folder(
            val detail: MyFolder,
            override var isChecked: Boolean
        ) : DetailItem() {
            override fun getName(context: Context): String {
                return detail.folderName.orEmpty()
            }

            // The icon is looked up from the folder's dispIcon name, falling back to a transparent
            // drawable when getDrawable returns null.
            override fun getDrawable(context: Context): Drawable {
                return ContextCompat.getDrawable(
                    context,
                    MyFolderColor
                        .findByDispIconName(detail.dispIcon.orEmpty()).folderIconResId
                ) ?: ColorDrawable(Color.TRANSPARENT)
            }
        }

        class LanraZoUnclassified(
            val myFolderType: MyFolderType,
            override var isChecked: Boolean
        ) : DetailItem() {

            /**
             * The label depends only on the section, so the normal and EX unclassified rows differ
             * in text but share the same icon.
             */
            override fun getName(context: Context): String = context.getString(
                when (myFolderType) {
                    MyFolderType.NORMAL -> R.string.setting_map_icon_my_spot_unclassified
                    MyFolderType.EX -> R.string.setting_map_icon_ex_my_spot_unclassified
                }
            )

            override fun getDrawable(context: Context): Drawable {
                return context.getDrawable(R.drawable.ic_my_spot_orange) ?: ColorDrawable(
                    Color.TRANSPARENT
                )
            }

        }
    }

    class SettingElnoRixViewHolder(
        val itemBinding: ItemSettingLanraZoDetailTextCheckBoxBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Sets text, checkbox, icon and listener through the binding, and tags the root with a
         * divider type that is full-width for the All row and padded for the others.
         */
        fun bind(item: DetailItem, clickListener: View.OnClickListener) {
            itemBinding.apply {
                val context = itemView.context
                setText(item.getName(context))
                setChecked(item.isChecked)
                setIcon(item.getDrawable(context))
                setClickListener(clickListener)
                if (item is DetailItem.All) {
                    root.setTag(R.id.divider_type, DividerType.ALL_LINE)
                } else {
                    root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                }
            }
            // Applies the bindings right away so a recycled row shows its new values in this
            // layout pass.
            itemBinding.executePendingBindings()
        }
    }
}
