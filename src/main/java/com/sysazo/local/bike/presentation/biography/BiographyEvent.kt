package com.sysazo.local.bike.presentation.biography

/**
 * Biography画面のイベント
 */
sealed class BiographyEvent {
    // 画面を閉じる
    object Close : BiographyEvent()

    // カスタマイズを登録する
    object RegisterCustomize : BiographyEvent()

    // 整備記録を登録する
    object RegisterMaintenance : BiographyEvent()

    // マイページトップを表示
    object ShowMyPageTop : BiographyEvent()

    // 会員登録への誘導を表示
    object ShowMemberInduction : BiographyEvent()

    // 会員ページを表示
    object ShowMemberPage : BiographyEvent()

    // フィルターダイアログを表示
    object ShowBikeFilterDialog : BiographyEvent()
}
