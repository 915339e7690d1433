package app.di2

import com.sysazo.local.bike.infra.net.GroupDriveRequestHeader

/**
 * グループドライブのリクエストヘッダーを取得するための型情報を保持する。
 */
class GroupDriveRequestHeaderTypeToken : fz.f0_2<GroupDriveRequestHeader>()
