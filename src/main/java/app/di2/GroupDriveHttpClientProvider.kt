package app.di2

import com.sysazo.local.bike.infra.net.GroupDriveRequestHeader
import com.sysazo.local.bike.infra.net.client.GroupDriveInterceptor
import app.di.bindings.f0_2
import app.di.bindings.g_2
import app.di.bindings.j0_2
import di.binding.p_2
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class GroupDriveHttpClientProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val scope: g_2 = arg as p_2<*>
        val builder = OkHttpClient.Builder()
        val direct: g_2 = scope.b()
        val headerType: f0_2<GroupDriveRequestHeader> = GroupDriveRequestHeaderType()
        val typeProperties = j0_2.a_5
        // The "group_drive" tag must match the tag the header is bound under, or this lookup finds
        // a different binding.
        val header = direct.a(j0_2.b(headerType.superType), "group_drive") as GroupDriveRequestHeader
        val interceptedBuilder = builder.addInterceptor(GroupDriveInterceptor(header))
        val unit = TimeUnit.MINUTES
        // Connect and read timeouts are one minute each. The write and call timeouts keep OkHttp's
        // defaults.
        return interceptedBuilder.connectTimeout(1L, unit).readTimeout(1L, unit).build()
    }
}
