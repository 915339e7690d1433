package app.di2

import android.content.Context
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import com.sysazo.local.bike.usecase.FeatureCourseUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import dagger.hilt.EntryPoints
import device.DeviceController
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton

/**
 * The application container's use cases ("ApplicationModule"): those read where only the
 * application's container is in reach, as the launcher reads the member state, and those the
 * use cases of both containers take.
 */
class BikeUseCaseModule(val context: Context) : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        // The member use case, built by the use-case module's MemberUseCaseProvider (the module the
        // activities' containers import on top names it there too; it stands here once).
        builder.Bind(TT(object : TypeReference<MemberUseCase>() {}), null, null).with(Provider(builder.contextType, TT(object : TypeReference<MemberUseCase>() {}), { MemberUseCaseProvider()(this) as MemberUseCase }))
        // The route settings, which the car's settings (settings.AppSettings, AutoSettingsProvider) read
        // from this container; the activities' containers get it by extending this one.
        builder.Bind(TT(object : TypeReference<RouteSettingUseCase>() {}), null, null).with(Provider(builder.contextType, TT(object : TypeReference<RouteSettingUseCase>() {}), { RouteSettingUseCaseProvider()(this) as RouteSettingUseCase }))
        // The analytics user properties are the application component's (Hilt) singleton; the
        // use cases looked up here (settings, garage, my data) take the same instance.
        builder.Bind(TT(AnalyticsUserPropertyUseCaseType()), null, null).with(Provider(builder.contextType, TT(AnalyticsUserPropertyUseCaseTypeRef()), { EntryPoints.get(this@BikeUseCaseModule.context, AnalyticsUserPropertyProvider::class.java).analyticsUserPropertyUseCase }))
        // The feature course detail (FeatureCourseDetailViewModel), built by its provider as the
        // use-case module of the other version names it.
        builder.Bind(TT(object : TypeReference<FeatureCourseUseCase>() {}), null, null).with(Provider(builder.contextType, TT(object : TypeReference<FeatureCourseUseCase>() {}), { FeatureCourseUseCaseProvider()(this) }))
        // The phone's state the application settings act on (ApplicationSettingUseCase).
        builder.Bind(TT(DeviceControllerType()), null, null).with(Singleton(builder.scope, builder.contextType, TT(DeviceControllerType()), null, true, { DeviceController(this@BikeUseCaseModule.context) }))
    }

    class DeviceControllerType : TypeReference<DeviceController>()
}
