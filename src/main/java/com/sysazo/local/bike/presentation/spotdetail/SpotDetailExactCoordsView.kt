/*
 * Builds one inflated row per exact coordinate inside this LinearLayout, and binds each row to its
 * own SpotDetailExactCoordViewModel. Row clicks reach the view's listener, and the caller feeds
 * the resulting selected index back through onChangeSelectedIndex. That method pushes the index to
 * every row model so each one updates its checked state.
 */
package com.sysazo.local.bike.presentation.spotdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.exactcoord.ExactCoord
import app.databinding.ExactCoordBinding as ItemExactCoordsListBinding

class SpotDetailExactCoordsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val exactCoordViewModels = mutableListOf<SpotDetailExactCoordViewModel>()
    private var listener: ExactCoordViewClickListener? = null

    private fun createExactCoordView(): ItemExactCoordsListBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_exact_coords_list,
            null,
            false
        )
    }

    /**
     * Every row receives the same index, and only the row whose own index matches turns checked.
     */
    fun onChangeSelectedIndex(selectedIndex: Int) {
        exactCoordViewModels.forEach {
            it.onChangeSelectedIndex(selectedIndex)
        }
    }

    fun setExactCoordList(
        exactCoords: List<ExactCoord>?
    ) {
        // Null or empty input returns before anything changes, so the current rows and models
        // stay.
        if (exactCoords.isNullOrEmpty()) return
        exactCoordViewModels.clear()
        exactCoords.forEachIndexed { index, _ ->
            val exactCoordBinding = createExactCoordView()
            // The lambda reads the listener field at click time, so a listener set after the list
            // is built still receives clicks.
            val viewModel = SpotDetailExactCoordViewModel(
                ownIndex = index,
                listener = { listener?.onClickItem(it) }
            )

            exactCoordViewModels.add(viewModel)
            exactCoordBinding.setViewModel(viewModel)
            addView(exactCoordBinding.root)
        }
    }

    fun setExactCoordViewClickListener(listener: ExactCoordViewClickListener?) {
        this.listener = listener
    }

    interface ExactCoordViewClickListener {
        fun onClickItem(index: Int)
    }
}
