/*
 * Kodein binding body that builds a new OkHttpClient on each call, with a GroupDriveInterceptor
 * constructed from the GroupDriveRequestHeader bound under a tag.
 */
package app.di2

import com.sysazo.local.bike.infra.net.GroupDriveRequestHeader
import com.sysazo.local.bike.infra.net.client.GroupDriveInterceptor
import org.kodein.di.TypeReference
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class GroupDriveHttpClientProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val scope: DKodein = arg as NoArgSimpleBindingKodein<*>
        val builder = OkHttpClient.Builder()
        val direct: DKodein = scope.dkodein
        val headerType: TypeReference<GroupDriveRequestHeader> = GroupDriveRequestHeaderType()
        // The tag must equal the header binding's tag exactly. An untagged GroupDriveRequestHeader
        // binding would not satisfy this lookup.
        val header = direct.Instance(TT(headerType), "group_drive") as GroupDriveRequestHeader
        val interceptedBuilder = builder.addInterceptor(GroupDriveInterceptor(header))
        val unit = TimeUnit.MINUTES
        // Connect and read timeouts are each one minute. The write and call timeouts are left at
        // OkHttp's defaults.
        return interceptedBuilder.connectTimeout(1L, unit).readTimeout(1L, unit).build()
    }
}
