package app.carlocation;

/**
 * 固定の案内音声: リルート、バックグラウンドナビ継続・終了・終了5分前.
 */
public enum GuidanceVoiceType {
	REROUTE,
	BG_CONTINUE,
	BG_END,
	BG_END_AFTER_5MIN
}
