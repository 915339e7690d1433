/*
 * Mutable holder pairing a segment of input text with its conversion candidates, as returned in
 * arrays by ITranslationService.translate; the getter hands back the stored candidates array
 * itself.
 */
package uie.multiaccess.widget.internal.touchkeyboard;

public class TranslationSegment {

	private String text;
	private String[] candidates;

	public TranslationSegment(String text, String[] candidates) {
		this.text = text;
		this.candidates = candidates;
	}

	public String[] getCandidates() {
		return candidates;
	}

	public String getSegmentText() {
		return text;
	}

	public void setCandidates(String[] candidates) {
		this.candidates = candidates;
	}

	public void setSegmentText(String segmenttext) {
		this.text = segmenttext;
	}

}
