/*
 * Holds the voice-guidance, volume and vibration preferences as one mutable value. Every Boolean
 * flag defaults to true except isGuidanceMute, isOncomingAttentionEnabled and isVibrationEnabled,
 * and both Float volumes default to 1.0f.
 */
package app.alarm

/**
 * All properties are var, so callers change a setting in place. As a data class, its equality and
 * copy cover every property.
 */
data class AppSpecificGuidanceSetting(
    var isGuidanceMute: Boolean = false,//音声案内ミュート
    var isMergingPointGuidanceEnabled: Boolean = true,// 合流地点案内
    var isSpeedCameraAlertEnabled: Boolean = true,// オービス通知
    var isPoliceTrapGuidanceEnabled: Boolean = true,// 覆面案内
    var isTrafficGuidanceEnabled: Boolean = true,// 渋滞案内
    var isAccidentGuidanceEnabled: Boolean = true,// 事故案内
    var isStopGuidanceEnabled: Boolean = true,// 一時停止案内
    var isCurveGuidanceEnabled: Boolean = true,// カーブ案内
    var isLandmarkGuidanceEnabled: Boolean = true,// ランドマーク案内
    var isConstructionGuidanceEnabled: Boolean = true,// 工事案内
    var isRailwayCrossingEnabled: Boolean = true,// 踏切案内
    var isScenicGuidanceEnabled: Boolean = true,// 景観・絶景案内
    var isWeatherGuidanceEnabled: Boolean = true,//　天気予報局地大雨予報
    var isMusicVolumeMute :Boolean = true,//音楽音量ミュート
    var guidanceVolume: Float = 1.0f,//ナビ音量
    var guidanceVolumeAmplification: Float = 1.0f,//発声音量
    var isOncomingAttentionEnabled: Boolean = false,//対向車注意喚起
    var isLaneGuidanceEnabled:Boolean = true,//車線案内
    var isTrafficLightEnabled:Boolean = true,//信号案内
    var isCrosswalkEnabled: Boolean = true,//横断歩道案内
    var isVibrationEnabled:Boolean = false,//バイブレーション
)
