package app.download

import com.sysazo.local.bike.R

/**
 * The offline data download state shown to the user, with the label the data setting row shows
 * for it ([textResId]).
 */
enum class OfflineDownloadState(val textResId: Int) {
    NOT_DOWNLOADED(R.string.settings_offline_map_download_state_not_downloaded),
    DOWNLOADING(R.string.settings_offline_map_download_state_downloading),
    UNKNOWN_META(R.string.settings_offline_map_download_state_unknown_meta),
    LATEST(R.string.settings_offline_map_download_state_latest),
    DOWNLOADED(R.string.settings_offline_map_download_state_downloaded),
    UPDATE(R.string.settings_offline_map_download_state_update),
}
