package app.carlocation;

/**
 * 案内音声の言語: 日本語 (JA_JP)、英語 (EN_US).
 */
public enum LanguageCode {
	JA_JP,
	EN_US
}
