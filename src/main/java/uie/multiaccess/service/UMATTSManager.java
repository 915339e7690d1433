/*
 * Keeps a TextToSpeech engine only while enabled: enabling creates it once, disabling or shutdown
 * releases it, and speak does nothing while no engine exists.
 */
package uie.multiaccess.service;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class UMATTSManager implements TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    private Context context;
    
    public UMATTSManager(Context context) {
        this.context = context;
    }

    public boolean getEnabled() {
        return (tts != null);
    }
    
    public void setEnabled(boolean enable) {
        if (enable) {
            // Enabling again keeps the existing engine instead of creating a second one.
            if (tts == null) {
                tts = new TextToSpeech(context, this);
                tts.setPitch(1.2f); // speak slightly higher
                tts.setSpeechRate(1.f); 
            }
        }
        else {
            if (tts != null) {
                tts.shutdown();
            }
            // Cleared so getEnabled reports false and speak becomes a no-op.
            tts = null;
        }
    }
    
    /** Returns the TextToSpeech class instance being used. */
    public TextToSpeech getSynthesizer() {
        return tts;
    }
    
    public void speak(String text) {
        if (getEnabled()) {
            // QUEUE_FLUSH discards any speech still queued, so each call interrupts the previous
            // utterance.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
    
    public void shutdown() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }
    
    /** No-op implementation for the interface */
    @Override
    public void onInit(int status) {
    }
}
