package app.di2

import okhttp3.OkHttpClient
import org.kodein.di.TT

/**
 * Mirrors NamedRetrofitFactory, except the OkHttpClient comes from the "S3" tag through different
 * key classes.
 */
class NamedS3RetrofitFactory : Function2<org.kodein.di.bindings.SimpleBindingKodein, String, retrofit2.Retrofit> {
  public override operator fun invoke(binder: org.kodein.di.bindings.SimpleBindingKodein, baseUrl: String): retrofit2.Retrofit {
    val builder = retrofit2.Retrofit.b_2()
    builder.b(baseUrl)
    // Uses the OkHttpClient bound under the "S3" tag
    val d_okHttpClient = binder.dkodein.Instance(TT(OkHttpClientSecondaryKey()), "S3") as OkHttpClient
    builder.d(d_okHttpClient)
    val d_jsonMapper = binder.dkodein.Instance(TT(JsonMapperSecondaryKey()), null) as com.squareup.moshi.Moshi
    builder.a(retrofit2.converter.moshi.MoshiConverterFactory.c(d_jsonMapper))
    // Client, converter and logger are all set before builder.c() runs.
    val d_loggingInterceptor = okhttp3.logging.HttpLoggingInterceptor()
    builder.e.add(d_loggingInterceptor)
    return builder.c()
  }
}
