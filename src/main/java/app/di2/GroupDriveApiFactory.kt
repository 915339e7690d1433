package app.di2

import okhttp3.OkHttpClient

class GroupDriveApiFactory : (iz.y_2, String) -> mz.a0_2 {
    override fun invoke(bind: iz.y_2, baseUrl: String): mz.a0_2 {
        return mz.a0_2.b_2().apply {
            b(baseUrl)
            // The OkHttpClient lookup passes "group_drive" as its argument, while the serializer
            // lookup below passes null.
            d(bind.b().a(fz.j0_2.b(GroupDriveOkHttpClientType().superType), "group_drive") as OkHttpClient)
            a(oz.a_2.c(bind.b().a(fz.j0_2.b(GroupDriveSerializerType().superType), null) as lv.z_2))
            e.add(nz.f_2())
        }.c()
    }
}
