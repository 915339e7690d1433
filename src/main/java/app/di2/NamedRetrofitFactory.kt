package app.di2

import okhttp3.OkHttpClient
import org.kodein.di.TT

/**
 * Factory for one base URL. It uses the untagged OkHttpClient and the NetworkConfigKey binding for
 * com.squareup.moshi.Moshi.
 */
class NamedRetrofitFactory : Function2<org.kodein.di.bindings.SimpleBindingKodein, String, retrofit2.Retrofit> {
  public override operator fun invoke(binder: org.kodein.di.bindings.SimpleBindingKodein, baseUrl: String): retrofit2.Retrofit {
    val builder = retrofit2.Retrofit.b_2()
    builder.b(baseUrl)
    val d_okHttpClient = binder.dkodein.Instance(TT(OkHttpClientKey()), null) as OkHttpClient
    builder.d(d_okHttpClient)
    val d_jsonMapper = binder.dkodein.Instance(TT(NetworkConfigKey()), null) as com.squareup.moshi.Moshi
    builder.a(retrofit2.converter.moshi.MoshiConverterFactory.c(d_jsonMapper))
    // A new okhttp3.logging.HttpLoggingInterceptor is made for each instance, so instances for different URLs never share it.
    val d_loggingInterceptor = okhttp3.logging.HttpLoggingInterceptor()
    builder.e.add(d_loggingInterceptor)
    return builder.c()
  }
}
