/*
 * Builds a new Retrofit instance for the base URL passed as the binding argument. It uses an
 * OkHttpClient and a Moshi converter from the container and adds an RxJava2 call adapter, so calls
 * can return RxJava2 types.
 */
package app.di2

import okhttp3.OkHttpClient
import org.kodein.di.TT
import org.kodein.di.bindings.SimpleBindingKodein
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class GroupDriveApiFactory : (SimpleBindingKodein<*>, String) -> retrofit2.Retrofit {
    override fun invoke(bind: SimpleBindingKodein<*>, baseUrl: String): retrofit2.Retrofit {
        return retrofit2.Retrofit.Builder().apply {
            baseUrl(baseUrl)
            // The client is looked up with the "group_drive" tag, so it is a separately tagged
            // OkHttpClient binding, not an untagged one.
            client(bind.dkodein.Instance(TT(OkHttpClientTypeToken3()), "group_drive") as OkHttpClient)
            addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(bind.dkodein.Instance(TT(JsonTypeTokenAlt()), null) as com.squareup.moshi.Moshi))
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build()
    }
}
