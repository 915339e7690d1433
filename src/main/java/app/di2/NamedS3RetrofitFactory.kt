package app.di2

import okhttp3.OkHttpClient

/**
 * Mirrors NamedRetrofitFactory, except the OkHttpClient comes from the "S3" tag through different
 * key classes.
 */
class NamedS3RetrofitFactory : Function2<iz.y_2, String, mz.a0_2> {
  public override operator fun invoke(binder: iz.y_2, baseUrl: String): mz.a0_2 {
    val builder = mz.a0_2.b_2()
    builder.b(baseUrl)
    // Uses the OkHttpClient bound under the "S3" tag
    val d_okHttpClient = binder.b().a(fz.j0_2.b(OkHttpClientSecondaryKey().superType), "S3") as OkHttpClient
    builder.d(d_okHttpClient)
    val d_jsonMapper = binder.b().a(fz.j0_2.b(JsonMapperSecondaryKey().superType), null) as lv.z_2
    builder.a(oz.a_2.c(d_jsonMapper))
    // Client, converter and logger are all set before builder.c() runs.
    val d_loggingInterceptor = nz.f_2()
    builder.e.add(d_loggingInterceptor)
    return builder.c()
  }
}
