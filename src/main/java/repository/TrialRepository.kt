package repository

import android.content.Context
import com.sysazo.local.bike.infra.AutoTrialRepository
import com.sysazo.value.datrial.DATrialCheckValue
import com.sysazo.value.datrial.DATrialResultValue
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The car app's trial check: asks the app's AutoTrialRepository (bound in the application's
 * Kodein) and hands the answers back as the car screens' values. Failures from the API reach the
 * caller unchanged.
 */
class TrialRepository(context: Context) {

    private val repository: AutoTrialRepository =
        (context.applicationContext as KodeinAware).kodein.direct.instance()

    /** The trial status; a missing message becomes an empty one. */
    suspend fun checkTrial(): DATrialCheckValue? =
        repository.checkTrial().let { DATrialCheckValue(it.status, it.message.orEmpty()) }

    /** Registers the trial use and returns its status. */
    suspend fun useTrial(): DATrialResultValue? =
        DATrialResultValue(repository.useTrial().status)
}
