/*
 * Adapts MyHomeExtractor to RxJava's Function for operators such as map; exceptions from the
 * extractor propagate to the caller unchanged.
 */
package app.lanrazo

import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.infra.net.response.history.MyDataResult

import io.reactivex.functions.Function

class MyHomeMapper(private val extractor: MyHomeExtractor) : Function<MyDataResult?, MyArea?> {
    @Throws(Throwable::class)
    override fun apply(t: MyDataResult?): MyArea? {
        return extractor.invoke(t)
    }
}
