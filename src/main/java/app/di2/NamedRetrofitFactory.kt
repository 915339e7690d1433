package app.di2

import okhttp3.OkHttpClient
import org.kodein.di.TT
import org.kodein.di.bindings.SimpleBindingKodein
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Factory for one base URL. It uses the untagged OkHttpClient and the untagged binding for
 * com.squareup.moshi.Moshi.
 */
class NamedRetrofitFactory : Function2<SimpleBindingKodein<*>, String, Retrofit> {
  public override operator fun invoke(binder: SimpleBindingKodein<*>, baseUrl: String): Retrofit {
    val builder = Retrofit.Builder()
    builder.baseUrl(baseUrl)
    val d_okHttpClient = binder.dkodein.Instance(TT(OkHttpClientType()), null) as OkHttpClient
    builder.client(d_okHttpClient)
    val d_jsonMapper = binder.dkodein.Instance(TT(SerializerType()), null) as com.squareup.moshi.Moshi
    builder.addConverterFactory(MoshiConverterFactory.create(d_jsonMapper))
    // A new call adapter factory is made for each instance, so instances for different URLs never share it.
    // The APIs answer RxJava 2 Single/Completable, so the adapter is RxJava 2's.
    val d_callAdapterFactory = RxJava2CallAdapterFactory.create()
    builder.addCallAdapterFactory(d_callAdapterFactory)
    return builder.build()
  }
}
