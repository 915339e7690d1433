/*
 * Binds a SettingDataViewModel to an offline data settings screen: a size row, a status text, an
 * update icon, a cancel row, and a progress bar with a label. executeBindings registers the view
 * model's downloadSize, downloadStatus and downloadInfo observables under local ids 0, 1 and 2.
 * Their changes come back through onFieldChange as dirty bits 0x1, 0x2 and 0x4, while 0x8 marks a
 * new view model and 0x10 a full pass. Clicks on three views arrive as ClickListener callbacks
 * with source ids 1 to 3, which onClick routes to view model actions. Bits 0x20 and 0x40 are set
 * inside a pass to record whether the status is DOWNLOADING.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickListener
import app.download.DownloadDataInfo
import app.download.OfflineDownloadState
import app.resources.StringResources
import offlinedata.OfflineDataFiles
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.setting.data.SettingDataViewModel
import com.sysazo.local.bike.presentation.setting.data.setDownloadSizeText
import app.ui.binding.setVisibleIfNotNull

/**
 * The base class receives the progress bar at index 7 and its label at index 6; this class also
 * handles its own clicks as a ClickHandler.
 */
class SettingDataBinding private constructor (bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ProgressBindingBase(bindingComponent, root, bindings[7] as android.widget.ProgressBar, bindings[6] as android.widget.TextView
), ClickListener.ClickHandler {
    // views
    val mboundView0: LinearLayout
    val mboundView1: LinearLayout
    val mboundView2: TextView
    val mboundView3: TextView
    val mboundView4: ImageView
    val mboundView5: ConstraintLayout
    // click callbacks
    val mCallback35: ClickListener
    /**
     * mCallback33, mCallback34 and mCallback35 carry source ids 1, 2 and 3 for onClick; they are
     * attached to views only on a full pass.
     */
    val mCallback33: ClickListener
    val mCallback34: ClickListener

    // state
    var mDirtyFlags = (-1).toLong()

    /**
     * Nine slots are mapped; sViewsWithIds places the cancel view at index 8, which no field in
     * this class keeps.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every top-level mask, and it is the only bit that attaches the click
            // listeners.
            mDirtyFlags = 16
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the id that executeBindings passed to updateRegistration for each
        // observable; unknown ids return false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelDownloadSize(`object`, fieldId)
            }
            1 -> {
                return onChangeViewModelDownloadStatus(`object`, fieldId)
            }
            2 -> {
                return onChangeViewModelDownloadInfo(`object`, fieldId)
            }
        }
        return false
    }
    /**
     * This handler and the two below it mark their bit only for fieldId 0; any other id returns
     * false and causes no rebind.
     */
    private fun onChangeViewModelDownloadSize(ViewModelObject: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1.toLong()
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelDownloadStatus(ViewModelObject: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2.toLong()
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelDownloadInfo(ViewModelObject: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4.toLong()
                }
                return true
            }
        }
        return false
    }
    override fun onClick(callbackArg_0: View, sourceId: Int) {
        // Reading the field once keeps the null check and the call on the same view model; a click
        // with no view model does nothing.
        val viewModel = mSettingDataViewModel
        when (sourceId) {
            // Source 1 comes from mboundView0, 2 from mboundView4 and 3 from mboundView5, matching
            // the listeners attached in executeBindings.
            1 -> {
                if (viewModel != null) {
                    viewModel.onClickOfflineData()
                }
            }
            2 -> {
                if (viewModel != null) {
                    viewModel.onClickDeleteOfflineData()
                }
            }
            3 -> {
                if (viewModel != null) {
                    viewModel.onClickDownloadCancel()
                }
            }
        }
    }

    override fun setViewModel(variable: SettingDataViewModel?) {
        mSettingDataViewModel = variable
        synchronized(this) {
            // 0x8 is in each of 0x19, 0x1a and 0x1c, so a new view model re-reads and re-registers
            // all three observables.
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var downloadInfoProgressText: String? = null
        var downloadInfoProgress: Int = 0
        var viewModelDownloadInfoEtaUnknown: Boolean = false
        var viewModelDownloadInfoStatusR: Int = 0
        var viewModelDownloadStatusViewModelDownloadStatusUpdat: Boolean = false
        var viewModelDownloadStatusNotDownloading: Boolean = false
        var viewModelDownloadInfoIsDownloading: Boolean = false
        var viewModelDownloadSizeNotZero: Boolean = false
        var longSize: Long = 0
        // localize variables for thread safety
        val viewModel = mSettingDataViewModel
        // 0x1f covers every input bit; each inner mask pairs one observable bit with 0x8 and 0x10.
        if ((dirtyFlags and 0x1f).toLong() != 0L) {
            if ((dirtyFlags and 0x19).toLong() != 0L) {
                // viewModel.downloadSize
                val viewModelDownloadSize = viewModel?.downloadSize
                // Registering under local id 0 sends later changes of this observable back through
                // onFieldChange to onChangeViewModelDownloadSize.
                updateRegistration(0, viewModelDownloadSize)

                if (viewModelDownloadSize != null) {
                    // read viewModel.downloadSize.get()
                    longSize = viewModelDownloadSize.get()
                }
                // A missing view model or observable leaves longSize at 0, which hides mboundView1
                // and passes 0 to setDownloadSizeText.
                viewModelDownloadSizeNotZero = longSize != 0L
            }
            if ((dirtyFlags and 0x1a).toLong() != 0L) {
                // viewModel.downloadStatus
                val viewModelDownloadStatus = viewModel?.downloadStatus
                updateRegistration(1, viewModelDownloadStatus)
                // viewModel.downloadStatus.get()
                val downloadStatus = viewModelDownloadStatus?.get()
                // A null status leaves the text id at 0 and the update icon hidden, but it still
                // counts as not downloading.
                if (downloadStatus != null) {
                    viewModelDownloadInfoStatusR = downloadStatus.textResId
                    viewModelDownloadStatusViewModelDownloadStatusUpdat = (downloadStatus == OfflineDownloadState.LATEST
                            || downloadStatus == OfflineDownloadState.UPDATE)
                }
                viewModelDownloadStatusNotDownloading = downloadStatus != OfflineDownloadState.DOWNLOADING
                viewModelDownloadInfoIsDownloading = downloadStatus == OfflineDownloadState.DOWNLOADING
                // 0x40 records a status other than DOWNLOADING so that isPlusMember is read later
                // in this pass; 0x20 records DOWNLOADING.
                if (viewModelDownloadStatusNotDownloading) {
                    dirtyFlags = dirtyFlags or 0x40
                } else {
                    dirtyFlags = dirtyFlags or 0x20
                }
            }
            if ((dirtyFlags and 0x1c).toLong() != 0L) {
                // viewModel.downloadInfo
                val viewModelDownloadInfo = viewModel?.downloadInfo
                updateRegistration(2, viewModelDownloadInfo)
                // viewModel.downloadInfo.get()
                val viewModelDownloadInfoProgressModelObse: DownloadDataInfo? = viewModelDownloadInfo?.get()
                var viewModelDownloadInfoEtaInMilliSeconds: Long = 0
                if (viewModelDownloadInfoProgressModelObse != null) {
                    // read viewModel.downloadInfo.get().progress
                    downloadInfoProgress = viewModelDownloadInfoProgressModelObse.progress
                    // read viewModel.downloadInfo.get().etaInMilliSeconds
                    viewModelDownloadInfoEtaInMilliSeconds = viewModelDownloadInfoProgressModelObse.etaInMilliSeconds
                    val context = root.context
                    // Label precedence: failed, completed, waiting for Wi-Fi, then by eta. A
                    // negative eta shows the preload or wait text, and an eta of 0 or more is
                    // formatted by OfflineDataFiles.formatEta.
                    if (viewModelDownloadInfoProgressModelObse.isFailed) {
                        downloadInfoProgressText = context.getString(StringResources.settings_offline_map_download_state_progress_failed)
                    } else if (viewModelDownloadInfoProgressModelObse.isCompleted) {
                        downloadInfoProgressText = context.getString(StringResources.settings_offline_map_download_state_progress_completed)
                    } else if (viewModelDownloadInfoProgressModelObse.isWifiWaiting) {
                        downloadInfoProgressText = context.getString(StringResources.settings_offline_map_download_state_progress_wait_wifi)
                    } else {
                        val eta = viewModelDownloadInfoProgressModelObse.etaInMilliSeconds
                        // a negative remaining time means no estimate is available yet
                        if (eta < 0L) {
                            if (viewModelDownloadInfoProgressModelObse.isPreloading) {
                                downloadInfoProgressText = context.getString(StringResources.settings_offline_map_download_state_preload)
                            } else {
                                downloadInfoProgressText = context.getString(StringResources.settings_offline_map_download_state_progress_wait)
                            }
                        } else {
                            downloadInfoProgressText = OfflineDataFiles.formatEta(context, eta)
                        }
                    }
                }
                // With no info object, eta stays 0, so the bar is determinate with progress 0 and
                // the label is cleared. An eta of -1 makes the bar indeterminate.
                viewModelDownloadInfoEtaUnknown = viewModelDownloadInfoEtaInMilliSeconds < 0L
            }
        }
        // isPlusMember is read only when 0x40 was set in this pass, that is, when the status is
        // not DOWNLOADING.
        val viewModelIsPlus = if ((dirtyFlags and 0x40) != 0L && viewModel != null) viewModel.isPlusMember else false
        // Example: status UPDATE with a plus member shows the status text and the update icon and
        // hides the cancel row. A non-member with the same status gets the icon but no visible
        // status text.
        val viewModelIsPlusNotDownloading = if ((dirtyFlags and 0x1a) != 0L && viewModelDownloadStatusNotDownloading) viewModelIsPlus else false
        if ((dirtyFlags and 0x10).toLong() != 0L) {

            // The listener objects never change, so they are attached only on a full pass.
            this.mboundView0.setOnClickListener(mCallback33)
            this.mboundView4.setOnClickListener(mCallback34)
            this.mboundView5.setOnClickListener(mCallback35)
        }
        if ((dirtyFlags and 0x19).toLong() != 0L) {

            setVisibleIfNotNull(this.mboundView1, viewModelDownloadSizeNotZero)
            setDownloadSizeText(this.mboundView2, longSize)
        }
        if ((dirtyFlags and 0x1a).toLong() != 0L) {

            // A text id of 0 clears the text instead of resolving a resource.
            if (viewModelDownloadInfoStatusR != 0) this.mboundView3.setText(viewModelDownloadInfoStatusR) else this.mboundView3.text = null
            setVisibleIfNotNull(this.mboundView3, viewModelIsPlusNotDownloading)
            setVisibleIfNotNull(this.mboundView4, viewModelDownloadStatusViewModelDownloadStatusUpdat)
            setVisibleIfNotNull(this.mboundView5, viewModelDownloadInfoIsDownloading)
        }
        if ((dirtyFlags and 0x1c).toLong() != 0L) {

            // The bar is indeterminate while no estimate exists; setProgress still receives the
            // reported progress value.
            this.progressBar.setIndeterminate(viewModelDownloadInfoEtaUnknown)
            this.progressBar.setProgress(downloadInfoProgress)
            TextViewBindingAdapter.setText(this.progressLabel, downloadInfoProgressText)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            // Index 8 has an id but no binding expression, so the mapping step finds it by id.
            sViewsWithIds.put(R.id.setting_offline_data_downloading_cancel, 8)
        }
    }
    init {
        this.mboundView0 = bindings[0] as android.widget.LinearLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as android.widget.LinearLayout
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as android.widget.TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as android.widget.TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as android.widget.ImageView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView5.setTag(null)
        this.progressBar.setTag(null)
        this.progressLabel.setTag(null)
        setRootTag(root)
        // The listeners are created before invalidateAll schedules the first pass, so that pass
        // attaches non-null callbacks.
        this.mCallback33 = ClickListener(this, 1)
        this.mCallback34 = ClickListener(this, 2)
        this.mCallback35 = ClickListener(this, 3)
        invalidateAll()
    }
}
