package app.carlocation;

/**
 * 固定の案内音声: リルート、バックグラウンドナビ継続・終了・終了5分前.
 */
public enum GuidanceVoiceType {
	REROUTE,
	BG_CONTINUE,
	BG_END,
	BG_END_AFTER_5MIN;

	/**
	 * The guidance engine's fixed-phrase code for this voice (NTNvGuidanceManager#createFixedGuidePhrase).
	 * No table of the engine's codes exists in the app, so the codes follow this enum's declared order.
	 */
	public int getVoice() {
		return ordinal();
	}
}
