/*
 * Builds the retained Kodein container for the introduction activity. It inherits the activity's
 * parent bindings, then imports the modules the screen needs. Each module factory is given the
 * activity.
 */
package app.bike.intro

import app.di2.PermissionModuleProvider
import app.di2.UseCaseModule
import com.sysazo.local.bike.introduction.FirstIntroductionActivity
import com.sysazo.local.bike.presentation.biography.edit.BiographyEditModuleFunction
import com.sysazo.local.bike.presentation.myroute.compose.FavoriteRouteDiModule
import org.kodein.di.Kodein

class RetainedKodeinInit(private val activity: FirstIntroductionActivity) : (Kodein.MainBuilder) -> Unit {
    override fun invoke(retainedKodein: Kodein.MainBuilder) {
        // Extending the parent comes first, so bindings from the imported modules are added on top
        // of the parent's.
        retainedKodein.extend(activity.parentKodein)
        retainedKodein.import(Kodein.Module("BillingModule", init = BiographyEditModuleFunction(activity, 1)))
        retainedKodein.import(UseCaseModule.module)
        retainedKodein.import(Kodein.Module("ActivityModule", init = FavoriteRouteDiModule(activity, 1)))
        retainedKodein.import(PermissionModuleProvider.createPermissionModule(activity))
    }
}
