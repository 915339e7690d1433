/*
 * Shows an introduction screen edge to edge. It leaves either by launching RootActivity or by the
 * user confirming an exit dialog. onCreate applies night mode before super, builds the view model
 * with AppPrefs from Kodein, binds it, and collects its finishIntroduction and backPressed flows
 * with launchInRepeatOnLifecycle. The system back button and the view model's back event both open
 * the same confirmation dialog. A BikeAppReceiver is registered in onCreate and unregistered in
 * onDestroy, and it closes the activity when an Android Auto startup broadcast arrives.
 */
package com.sysazo.local.bike.introduction

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.auto.BikeAppReceiver
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootActivity

import databinding.ActivityIntroductionBinding

import app.bike.intro.IntroductionViewModel

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.flow.onEach

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.android.x.retainedKodein
import org.kodein.di.generic.instance

import app.settings.AppPrefs

import app.util8.setNightMode

import app.util8.applyMarginInsets
import app.util8.configureDialogTheme
import app.util8.launchInRepeatOnLifecycle
import app.util8.showSafely

class FirstIntroductionActivity : AppCompatActivity(R.layout.activity_introduction), KodeinAware {

    /**
     * Binds to the first child of the content view, which the layout given to the constructor
     * inflates. NONE skips locking because the binding is first read from onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIntroductionBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private val _parentKodein by closestKodein()

    /**
     * retainedKodein keeps this container across configuration changes and extends the nearest
     * parent container, so bindings such as AppPrefs resolve here.
     */
    override val kodein: Kodein by retainedKodein {
        extend(_parentKodein)
    }

    private lateinit var viewModel: IntroductionViewModel

    private lateinit var carAppReceiver: BikeAppReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the night mode is already set when the activity's views
        // are created.
        setNightMode()
        super.onCreate(savedInstanceState)

        // EdgeToEdge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        window.statusBarColor = statusBarColor

        initViewModel()
        binding.viewModel = viewModel

        binding.introduction.applyMarginInsets(7, applyTop = false)
        viewModel.finishIntroduction.onEach {
            finishIntroductionActivity()
        }.launchInRepeatOnLifecycle(this)

        viewModel.backPressed.onEach {
            confirmFinish()
        }.launchInRepeatOnLifecycle(this)

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmFinish()
            }
        })

        // Only ACTION_ANDROID_AUTO_STARTUP is handled; any other event is ignored.
        carAppReceiver = BikeAppReceiver.register(this, object : BikeAppReceiver.Callback {
            override fun onBroadCastEvent(event: String) {
                when (event) {
                    BikeAppReceiver.ACTION_ANDROID_AUTO_STARTUP -> finish()
                }
            }
        })

        binding.introductionNavHostFragment.applyMarginInsets(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in onCreate.
        carAppReceiver.unregister()
    }

    private fun initViewModel() {
        // The delegate resolves AppPrefs from this activity's Kodein container when create reads
        // it.
        val appSettingPref: AppPrefs by instance()
        // The factory ignores modelClass and always builds an IntroductionViewModel.
        // ViewModelProvider reuses a model already stored for this activity, so create runs only
        // when none exists.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return IntroductionViewModel(appSettingPref) as T
            }
        })[IntroductionViewModel::class.java]
    }

    internal fun confirmFinish() {
        MaterialDialog.Builder(this).apply {
            configureDialogTheme()
            title(R.string.finish_app)
            content(R.string.finish_app_message)
            // Only the positive button finishes the activity; the negative button just closes the
            // dialog.
            onPositive { _, _ -> finish() }
            positiveText(R.string.ok)
            negativeText(R.string.cancel)
        }.build().showSafely()
    }

    internal fun finishIntroductionActivity() {
        val intent = Intent(this, RootActivity::class.java)
        // Assigning flags replaces any earlier flags with NO_ANIMATION. finish then removes this
        // screen so back does not return to it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        startActivity(intent)
        finish()
    }

    companion object {
    }
}
