/*
 * Names the header that carries the group drive API key.
 */
package com.sysazo.local.bike.data.net

/**
 * グループドライブAPIで使用するヘッダをまとめたクラス
 */
class GroupDriveHeader private constructor() {

    companion object {
        // Group-Drive API Key
        const val API_KEY = "x-api-key"
    }
}
