package app.di2

import okhttp3.OkHttpClient
import org.kodein.di.TT

class GroupDriveApiFactory : (org.kodein.di.bindings.SimpleBindingKodein, String) -> retrofit2.Retrofit {
    override fun invoke(bind: org.kodein.di.bindings.SimpleBindingKodein, baseUrl: String): retrofit2.Retrofit {
        return retrofit2.Retrofit.b_2().apply {
            b(baseUrl)
            // The OkHttpClient lookup passes "group_drive" as its argument, while the serializer
            // lookup below passes null.
            d(bind.dkodein.Instance(TT(GroupDriveOkHttpClientType()), "group_drive") as OkHttpClient)
            a(retrofit2.converter.moshi.MoshiConverterFactory.c(bind.dkodein.Instance(TT(GroupDriveSerializerType()), null) as com.squareup.moshi.Moshi))
            e.add(okhttp3.logging.HttpLoggingInterceptor())
        }.c()
    }
}
