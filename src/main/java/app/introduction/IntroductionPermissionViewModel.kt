/*
 * Holds the introduction permission page state: the title and sub-text string resources and an
 * old-OS flag, all fixed once from the SDK level, a step counter that starts at 1, and a flow that
 * signals permission requests.
 */
package app.introduction

import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.bike.intro.IntroductionViewModel
import com.sysazo.local.bike.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class IntroductionPermissionViewModel(activityViewModel: IntroductionViewModel) : ViewModel() {

    /**
     * Replay of 1 lets a collector that subscribes late still get the last request, and the buffer
     * lets up to five more emits go through without suspending.
     */
    internal val _requestPermission = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 5
    )

    val requestPermissionFlow: SharedFlow<Unit> = _requestPermission.asSharedFlow()

    val subText = ObservableInt().apply {
        set(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) R.string.introduction_permission_page_sub_text_old_os else R.string.introduction_permission_page_sub_text
        )
    }
    val title = ObservableInt().apply {
        set(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) R.string.introduction_permission_page_title_old_os else R.string.introduction_permission_page_title
        )
    }

    val isOldOs = ObservableBoolean(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)

    val currentStep = ObservableInt(1)
}
