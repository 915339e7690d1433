/*
 * Shows route candidates as data-bound rows and keeps the selected one focused.
 * FenvaDexRouteViewModel fills candidates and selectedCandidate and then calls
 * notifyDataSetChanged. Each row's click and focus listeners select its candidate through the view
 * model, and that writes selectedCandidate back into this adapter.
 */
package app.fenvadex.route

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import app.databinding.RouteInfoBinding

/**
 * FenvaDex ルート候補一覧 Adapter
 */
class FenvaDexRouteAdapter(val viewModel: FenvaDexRouteViewModel?) : RecyclerView.Adapter<FenvaDexRouteAdapter.FenvaDexRouteViewHolder>() {

    /**
     * ルート候補一覧
     */
    val candidates = arrayListOf<FenvaDexRouteCandidate>()

    /**
     * 選択中の候補
     */
    var selectedCandidate: FenvaDexRouteCandidate? = null

    override fun getItemCount(): Int = candidates.size

    override fun onBindViewHolder(holder: FenvaDexRouteViewHolder, position: Int) {
        val candidate = candidates[position]
        // The candidate itself is the row binding's viewModel, so the layout reads its
        // preformatted strings directly.
        holder.binding.viewModel = candidate

        // Holders are recycled, so both listeners are replaced on every bind to point at the
        // candidate now in that row.
        holder.binding.root.let { root ->
            // フォーカスのリスナー設定
            root.onFocusChangeListener = CandidateFocusListener(adapter = this, candidate)

            // 項目選択のリスナー設定
            root.setOnClickListener(CandidateClickListener(adapter = this, candidate))

            // The data class compares all fields, so an equal copy also counts as selected. post
            // runs requestFocus after this bind returns, once the row can take focus.
            if (candidate == selectedCandidate) {
                // 選択中のものにフォーカスを当てる
                root.post { holder.itemView.requestFocus() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenvaDexRouteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<RouteInfoBinding>(inflater, R.layout.item_fenvadex_route, parent, false)
        return FenvaDexRouteViewHolder(binding)
    }

    class FenvaDexRouteViewHolder(val binding: RouteInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
