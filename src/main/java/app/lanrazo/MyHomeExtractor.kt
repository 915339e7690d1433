/*
 * Returns a result's home area; a null home throws NavigationError(HomeAreaNotFoundReason), and a
 * null result throws NullPointerException.
 */
package app.lanrazo

import app.lanrazo.NavigationError.Reason
import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.infra.net.response.history.MyDataResult

class MyHomeExtractor : Function1<MyDataResult?, MyArea?> {
    override fun invoke(p1: MyDataResult?): MyArea? {
        return p1!!.myHome ?: throw NavigationError(Reason.HomeAreaNotFoundReason)
    }
}
