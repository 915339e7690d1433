/*
 * Common contract of both engines: queue blocks of PlaybackItem, cancel them by mask or all at
 * once, and report focus through an AudioFocusController; release() does nothing by default.
 */
package media;

import app.carlocation.AudioFocusController;

import android.media.AudioAttributes;

import java.util.ArrayList;

/** Interface for media playback engines. */
public interface PlaybackEngine {
  void enqueue(ArrayList<PlaybackItem> items);

  void stop();

  void removeByMask(int mask);

  void setAudioAttributes(AudioAttributes audioAttributes);

  void setListener(AudioFocusController listener);

  void setLooping(boolean looping);

  void setVolume(float volume);

  default void release() {}
}
