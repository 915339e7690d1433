/*
 * Contract for splitting input text in a given language into candidate segments.
 */
package uie.multiaccess.widget.internal.touchkeyboard;

public interface ITranslationService {

	public TranslationSegment[] translate(String strInput, Language inputLanguage, Integer iMaxSegments);

}
