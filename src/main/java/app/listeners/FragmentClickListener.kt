/*
 * Forwards a click to the map fragment's refresh callback, but only once the fragment reports it
 * is ready.
 */
package app.listeners

import android.view.View
import com.sysazo.fenvadex.map.FenvaDexMapFragment

class FragmentClickListener(private val fragment: FenvaDexMapFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (this.fragment.isReady()) {
            this.fragment.binding!!.fifthHandler?.callback?.onRefresh()
        }
    }
}
