/*
 * Centralizes runtime permission requests and location readiness checks for the activities that
 * extend it. A GoogleApiClient with the location services API is built in onCreate and connected
 * only between onStart and onStop, and ensureLocationReady needs that client to run its settings
 * check. The public check methods return true when access is already in place; otherwise they
 * start a request and return false, so callers must try again after the user answers. Requests
 * either go straight to the system prompt or pass through a rationale dialog first, and answers
 * come back through onRequestPermissionsResult and onActivityResult, routed by the request codes.
 */
package com.sysazo.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import compat.AndroidVersion
import location.Manager
import permission.PermissionHelper

/**
 * Activityクラスの共通処理をまとめたクラスです。
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * The request codes must stay distinct, because both result callbacks route purely by them:
     * 200 arrives in onActivityResult, while 201, 600 and 700 arrive in
     * onRequestPermissionsResult.
     */
    companion object {
        private const val REQUEST_CODE_ENABLE_LOCATION = 200
        private const val REQUEST_CODE_PERMISSION = 201
        private const val REQUEST_CODE_STORAGE_PERMISSION = 600
        private const val REQUEST_CODE_BT_PERMISSION = 700
    }

    /**
     * This stays null until onCreate builds it; while it is null, ensureLocationReady returns
     * false without asking for anything.
     */
    private var googleApiClient: GoogleApiClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ?. call skips this when the theme supplies no action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        googleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build()
    }

    public override fun onStart() {
        super.onStart()
        // Connecting is asynchronous, so a settings check made right after onStart may run before
        // the client is connected; onStop disconnects it again.
        googleApiClient?.connect()
    }

    public override fun onStop() {
        super.onStop()
        googleApiClient?.disconnect()
    }

    /**
     * Bluetooth接続権限・周辺機器のスキャン権限チェックします。
     * @return Bluetooth接続権限・周辺機器のスキャン権限の許可状態
     * TRUE : 権限がある場合
     * FALSE: 権限がない場合
     */
    fun checkBluetoothPermissions(): Boolean {
        val hasPermission = PermissionHelper.hasPermissions(this, "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN")
        // A false result has already started a request, so the caller should wait for the
        // permission callback rather than check again straight away.
        if (!hasPermission) {
            requestBluetoothPermissions()
            return false
        }
        return true
    }

    /**
     * Bluetooth接続権限・周辺機器のスキャン権限をリクエストします。
     */
    private fun requestBluetoothPermissions() {
        // When PermissionHelper reports a permanent denial, an explanation dialog comes first and
        // its OK button repeats the same request; otherwise the system prompt starts directly with
        // REQUEST_CODE_BT_PERMISSION.
        if (PermissionHelper.isPermanentlyDenied(this, "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN")) {
            showBluetoothRationaleDialog()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"), REQUEST_CODE_BT_PERMISSION)
        }
    }

    /**
     * 位置情報取得権限をリクエストします。
     */
    private fun requestLocationPermissions() {
        // Uses the same branching as the Bluetooth request, with the fine and coarse location pair
        // and REQUEST_CODE_PERMISSION.
        if (PermissionHelper.isPermanentlyDenied(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            showLocationRationaleDialog()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), REQUEST_CODE_PERMISSION)
        }
    }

    /**
     * ストレージ権限チェックします。
     * @return ストレージ権限の許可状態
     * TRUE : 権限がある場合
     * FALSE: 権限がない場合
     */
    fun checkStoragePermission(): Boolean {
        val hasPermission = PermissionHelper.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")
        if (!hasPermission) {
            requestStoragePermission()
            return false
        }
        return true
    }

    /**
     * ストレージ権限をリクエストします。
     */
    private fun requestStoragePermission() {
        // Uses the same branching with the single storage permission, and the result returns under
        // REQUEST_CODE_STORAGE_PERMISSION.
        if (PermissionHelper.isPermanentlyDenied(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            showStorageRationaleDialog()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.READ_EXTERNAL_STORAGE"), REQUEST_CODE_STORAGE_PERMISSION)
        }
    }

    /** 周辺機器のスキャン権限のご要望ダイアログを表示します。 */
    private fun showBluetoothRationaleDialog() {
        // Cancel only shows a short toast and requests nothing, so checkBluetoothPermissions keeps
        // returning false until it is called again.
        AlertDialog.Builder(this)
                .setMessage(R.string.permission_bluetooth_message)
                .setPositiveButton(R.string.button_key_ok) { _, _ ->
                    ActivityCompat.requestPermissions(this, arrayOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"), REQUEST_CODE_BT_PERMISSION)
                }
                .setNegativeButton(R.string.button_key_cancel) { _, _ ->
                    Toast.makeText(this, R.string.permission_bluetooth_denied, Toast.LENGTH_SHORT).show()
                }
                .show()
    }

    /** 位置情報取得権限のご要望ダイアログを表示します。 */
    private fun showLocationRationaleDialog() {
        // The message resource is chosen by AndroidVersion.isAtLeastS, and the _s text is used
        // wherever that returns true.
        val message = if (AndroidVersion.isAtLeastS()) R.string.permission_location_message_s else R.string.permission_location_message
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.permission_location_button_ok) { _, _ ->
                    ActivityCompat.requestPermissions(this, arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), REQUEST_CODE_PERMISSION)
                }
                .setNegativeButton(R.string.button_key_cancel) { _, _ ->
                    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show()
                }
                .show()
    }

    /** ストレージ権限のご要望ダイアログを表示します。 */
    private fun showStorageRationaleDialog() {
        AlertDialog.Builder(this)
                .setMessage(R.string.permission_storage_details_message)
                .setPositiveButton(R.string.button_key_ok) { _, _ ->
                    ActivityCompat.requestPermissions(this, arrayOf("android.permission.READ_EXTERNAL_STORAGE"), REQUEST_CODE_STORAGE_PERMISSION)
                }
                .setNegativeButton(R.string.button_key_cancel) { _, _ ->
                    Toast.makeText(this, R.string.permission_storage_denied, Toast.LENGTH_SHORT).show()
                }
                .show()
    }

    /** 権限許可を促す設定画面を表示します。 */
    private fun showBluetoothSettingsDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.permission_bluetooth_denied)
                .setMessage(R.string.permission_bluetooth_settings_message)
                .setPositiveButton(R.string.title_settings) { _, _ ->
                    val intent = Intent()
                    // Opens this app's details page in system settings, where permissions can be
                    // granted by hand; the package: URI built from packageName selects the app.
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
                .setNegativeButton(R.string.button_key_close) { _, _ ->
                    Toast.makeText(this, R.string.permission_bluetooth_denied, Toast.LENGTH_SHORT).show()
                }
                .show()
    }

    /** 権限許可を促す設定画面を表示します。 */
    private fun showStorageSettingsDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.permission_storage_denied)
                .setMessage(R.string.permission_storage_settings_message)
                .setPositiveButton(R.string.title_settings) { _, _ ->
                    val intent = Intent()
                    // Uses the same app-details settings link as the Bluetooth dialog.
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
                .setNegativeButton(R.string.button_key_close) { _, _ ->
                    Toast.makeText(this, R.string.permission_storage_denied, Toast.LENGTH_SHORT).show()
                }
                .show()
    }

    /** 位置情報取得権限の許可を促す設定画面を表示します。 */
    private fun showLocationSettingsDialog() {
        // Uses the same AndroidVersion.isAtLeastS switch as the rationale dialog, this time
        // choosing between two settings messages.
        val message = if (AndroidVersion.isAtLeastS()) R.string.permission_location_settings_s else R.string.permission_location_settings
        AlertDialog.Builder(this)
                .setTitle(R.string.permission_location_settings_title)
                .setMessage(message)
                .setPositiveButton(R.string.title_settings) { _, _ ->
                    val intent = Intent()
                    // Uses the same app-details settings link as the other settings dialogs.
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
                .setNegativeButton(R.string.button_key_close) { _, _ ->
                    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show()
                }
                .show()
    }

    /**
     * Each request code is handled on its own. A denial ends in an early return, so super is not
     * reached. A grant shows a long toast and falls through to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            // The grantResults entries follow the order of the permission array passed to
            // requestPermissions, so the whole array is passed on to allGranted.
            REQUEST_CODE_BT_PERMISSION -> if (!PermissionHelper.allGranted(*grantResults)) {
                if (PermissionHelper.isPermanentlyDenied(this, "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN")) {
                    Toast.makeText(this, R.string.permission_bluetooth_denied, Toast.LENGTH_SHORT).show()
                } else {
                    showBluetoothSettingsDialog()
                }
                return
            } else {
                Toast.makeText(this, R.string.permission_bluetooth_granted, Toast.LENGTH_LONG).show()
            }
            REQUEST_CODE_STORAGE_PERMISSION -> if (!PermissionHelper.allGranted(*grantResults)) {
                if (PermissionHelper.isPermanentlyDenied(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(this, R.string.permission_storage_denied, Toast.LENGTH_SHORT).show()
                } else {
                    showStorageSettingsDialog()
                }
                return
            } else {
                Toast.makeText(this, R.string.permission_storage_granted, Toast.LENGTH_LONG).show()
            }
            REQUEST_CODE_PERMISSION -> if (!PermissionHelper.allGranted(*grantResults)) {
                if (PermissionHelper.isPermanentlyDenied(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show()
                } else {
                    showLocationSettingsDialog()
                }
                return
            } else {
                Toast.makeText(this, R.string.permission_granted, Toast.LENGTH_LONG).show()
                Manager.get(this)?.onPermissionDenied()
            }
        }
        // This is reached for granted results and for every request code not listed above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** 端末の位置情報設定が有効かチェックします。 */
    private val isLocationEnabled: Boolean
        get() {
            // The default of 0 equals LOCATION_MODE_OFF, so if the setting cannot be found,
            // location counts as disabled.
            var locationMode = 0
            try {
                locationMode = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
            // Every mode other than off counts as enabled. For example,
            // LOCATION_MODE_BATTERY_SAVING still returns true here, even though the later
            // high-accuracy check would want more.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        }

    /**
     * 位置情報が取得できているかチェックします。
     * @return 位置情報取得権限の許可状態
     * TRUE : 権限がある場合
     * FALSE: 権限がない場合
     */
    fun ensureLocationReady(): Boolean {
        // Without a client there is nothing to run the settings check with, so the method reports
        // not ready and requests nothing.
        val client = googleApiClient ?: return false
        // Permission is checked first; while it is missing, the device location setting is not
        // examined at all.
        if (!PermissionHelper.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            requestLocationPermissions()
            return false
        }
        if (!isLocationEnabled) {
            // The high-accuracy request is what the settings check measures the device against.
            val request = LocationRequest.create().apply {
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
            val settingsRequest = LocationSettingsRequest.Builder()
                    .addLocationRequest(request)
                    .apply {
                        setAlwaysShow(true)
                    }
                    .build()
            // The check completes asynchronously: the method returns false at once, and the
            // outcome arrives later in onResult and, after a resolution dialog, in
            // onActivityResult.
            val result = LocationServices.SettingsApi.checkLocationSettings(client, settingsRequest)
            result.setResultCallback(object : ResultCallback<LocationSettingsResult> {
                override fun onResult(result: LocationSettingsResult) {
                    val status = result.status
                    // Only RESOLUTION_REQUIRED leads to a dialog; every other status code ends
                    // here without any message to the user.
                    if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            // Shows the system dialog for turning location on, and its answer
                            // returns to onActivityResult under REQUEST_CODE_ENABLE_LOCATION.
                            status.startResolutionForResult(this@BaseActivity, REQUEST_CODE_ENABLE_LOCATION)
                        } catch (e: IntentSender.SendIntentException) {
                            Toast.makeText(this@BaseActivity, e.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // RESULT_OK and RESULT_CANCELED each get a toast; any other result code passes
            // silently.
            REQUEST_CODE_ENABLE_LOCATION -> when (resultCode) {
                Activity.RESULT_OK -> Toast.makeText(this, R.string.permission_granted, Toast.LENGTH_LONG).show()
                Activity.RESULT_CANCELED -> Toast.makeText(this, R.string.permission_location_settings_canceled, Toast.LENGTH_LONG).show()
            }
        }
    }
}
