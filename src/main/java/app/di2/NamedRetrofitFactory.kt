package app.di2

import okhttp3.OkHttpClient

/**
 * Factory for one base URL. It uses the untagged OkHttpClient and the NetworkConfigKey binding for
 * lv.z_2.
 */
class NamedRetrofitFactory : Function2<iz.y_2, String, mz.a0_2> {
  public override operator fun invoke(binder: iz.y_2, baseUrl: String): mz.a0_2 {
    val builder = mz.a0_2.b_2()
    builder.b(baseUrl)
    val d_okHttpClient = binder.b().a(fz.j0_2.b(OkHttpClientKey().superType), null) as OkHttpClient
    builder.d(d_okHttpClient)
    val d_jsonMapper = binder.b().a(fz.j0_2.b(NetworkConfigKey().superType), null) as lv.z_2
    builder.a(oz.a_2.c(d_jsonMapper))
    // A new nz.f_2 is made for each instance, so instances for different URLs never share it.
    val d_loggingInterceptor = nz.f_2()
    builder.e.add(d_loggingInterceptor)
    return builder.c()
  }
}
