/*
 * Both branches read their input from the constructor's target and the invoke argument, cast to
 * whatever the chosen kind expects. Kind 0 returns a newly built RequestHeader. Every other kind
 * returns Unit after saving a flag on the RootViewModel and then either resuming or showing a
 * dialog. Because the function type is (Any?) -> Any?, callers must know the kind to cast the
 * result.
 */
package app.di2

import android.content.Context
import app.offline2.LocalStorage
import androidx.lifecycle.viewModelScope
import app.root.callbacks.DorveRenDiscarder
import com.sysazo.auto.BikeCarAppService
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.infra.net.RequestHeader
import com.sysazo.local.bike.infra.net.RequestHeaderInitializeData
import com.sysazo.local.bike.infra.net.RequestHeaderManager
import kotlinx.coroutines.launch
import org.kodein.di.TT

/**
 * Shared function class: kind 0 builds the request header from a Context,
 * any other kind handles the travel log resume confirmation of a RootViewModel.
 */
class RequestHeaderFactory(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(data__bind: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 requires a Context target and an org.kodein.di.bindings.NoArgSimpleBindingKodein argument, otherwise these casts
                // throw.
                val data = target as Context
                val bind = data__bind as org.kodein.di.bindings.NoArgSimpleBindingKodein<*>
                // Whether BikeCarAppService is running is checked once, when the header is built,
                // and is passed on as isAuto.
                val isAuto = BikeCarAppService.isRunning(data)
                // The LocalStorage bound under AppInfoType supplies offlineVersion, which becomes
                // driveCarVersion.
                val appInfo = bind.dkodein.Instance(TT(AppInfoType()), null) as LocalStorage
                // The manager comes from the RequestHeaderManagerType binding, so its construction
                // runs in RequestHeaderManagerFactory.
                return RequestHeader(
                    manager = bind.dkodein.Instance(TT(RequestHeaderManagerType()), null) as RequestHeaderManager,
                    data = RequestHeaderInitializeData(
                        driveCarAppHeaderName = "4.6.0",
                        driveCarVersion = appInfo.offlineVersion,
                        isAuto = isAuto,
                    )
                )
            }
            else -> {
                // Any kind other than 0 expects a RootViewModel target and a Boolean argument;
                // other types make these casts throw.
                val data = target as RootViewModel
                // The flag is saved before the limit check, so it is stored whichever branch
                // follows.
                data.dorveRenUseCase.saveResumeConfirmDisabled(disabled = data__bind as Boolean)
                // When isLimitReached is true, the user picks in a dialog. OK launches the discard
                // in viewModelScope, and Cancel resumes.
                if (data.dorveRenUseCase.isLimitReached) {
                    // rootView is nullable. If it is null, no dialog appears and neither discard
                    // nor resume runs.
                    data.rootView?.showSimpleDialog(
                        onOKTapped = {
                            data.viewModelScope.launch { DorveRenDiscarder(data).discard() }
                        },
                        onCancelTapped = {
                            data.onDorveRenResume()
                        },
                    )
                } else {
                    // Below the limit, resume happens at once without asking.
                    data.onDorveRenResume()
                }
                // Unit is returned so that this branch also yields an Any? value.
                return Unit
            }
        }
    }
}
