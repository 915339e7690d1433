package app.di

import android.content.Context
import app.di2.AppDependencies
import com.sysazo.local.bike.Hilt_BikeApplication

object ApplicationContextProvider {
    // The null checks report the parameter name and message supplied by the caller.
    @JvmStatic
    fun provideApplicationContext(
        dependencies: AppDependencies,
        application: Hilt_BikeApplication?,
        parameterName: String,
        nullMessage: String
    ): Context {
        // The parameter is nullable, so it is checked here with the same wording as Kotlin's own
        // non-null parameter check.
        if (application == null) {
            throw NullPointerException("Parameter specified as non-null is null: parameter $parameterName")
        }
        // applicationContext comes from Android as a platform type, so a null is turned into an
        // exception here.
        return application.applicationContext ?: throw NullPointerException(nullMessage)
    }
}
