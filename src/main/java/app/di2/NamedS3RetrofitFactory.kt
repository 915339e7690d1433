/*
 * Builds a new Retrofit for the base URL it receives. It uses the OkHttpClient tagged S3, a Moshi
 * converter from the untagged Moshi binding and an RxJava 2 call adapter.
 */
package app.di2

import okhttp3.OkHttpClient
import org.kodein.di.TT
import org.kodein.di.bindings.SimpleBindingKodein
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class NamedS3RetrofitFactory : Function2<SimpleBindingKodein<*>, String, Retrofit> {
  public override operator fun invoke(binder: SimpleBindingKodein<*>, baseUrl: String): Retrofit {
    val builder = Retrofit.Builder()
    // Retrofit rejects a base URL whose path does not end in a slash, so such an argument throws
    // here before any lookup.
    builder.baseUrl(baseUrl)
    // Uses the OkHttpClient bound under the "S3" tag
    val d_okHttpClient = binder.dkodein.Instance(TT(OkHttpClientTypeSecondary()), "S3") as OkHttpClient
    builder.client(d_okHttpClient)
    val d_jsonMapper = binder.dkodein.Instance(TT(SerializerTypeSecondary()), null) as com.squareup.moshi.Moshi
    builder.addConverterFactory(MoshiConverterFactory.create(d_jsonMapper))
    // Client, converter and call adapter are all set before build() runs.
    val d_callAdapterFactory = RxJava2CallAdapterFactory.create()
    builder.addCallAdapterFactory(d_callAdapterFactory)
    return builder.build()
  }
}
