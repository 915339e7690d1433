/*
 * Plays queued PlaybackItem blocks one segment at a time on a single MediaPlayer, with a
 * PlaybackThread choosing and starting segments while the engine's own monitor guards the shared
 * state. enqueue starts or wakes that thread. The thread runs updateQueue, using the same priority
 * rules as the ExoPlayer engine, then startTrack, then waits. onCompletion marks the next segment
 * as due and wakes the thread; stop and onError cancel everything and end the thread.
 */
package media;

import app.carlocation.AudioFocusController;
import app.carlocation.LibraServiceBase;
import app.guidance2.SearchCancelEvent;
import app.guidance2.RouteSearchEvent;
import app.guidance2.SegmentEvent;
import app.util2.PlaybackUtil;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.LinkedList;

public final class MediaPlayerEngine
    implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        PlaybackEngine {

  public final Context context;

  /**
   * Set at construction from PlaybackUtil.isLoopEnabled or by setLooping; startTrack applies an
   * item's repeatCount only while it is true.
   */
  public boolean looping = false;

  public float volume = 1.0f;

  public AudioAttributes audioAttributes = null;

  public final MediaPlayer player;
  public final LinkedList queue = new LinkedList();
  public PlaybackItem current;
  /**
   * index is the segment now playing, -1 before the first; trackCount is the segment count of
   * current. index >= trackCount means the block is used up.
   */
  public int index = -1, trackCount = 0;
  public PlaybackThread playerThread = null;
  public int queuedCount = 0;
  /**
   * The thread calls startTrack only while this is true.
   */
  public boolean advancePending = false;

  public AudioFocusController listener = null;

  public MediaPlayerEngine(Context context) {
    this.context = context;
    player = new MediaPlayer();

    player.setVolume(volume, volume);
    player.setOnCompletionListener(this);
    player.setOnErrorListener(this);

    if (PlaybackUtil.isLoopEnabled(context)) {
      looping = true;
    }
  }

  @Override
  public final void setAudioAttributes(AudioAttributes audioAttributes) {
    this.audioAttributes = audioAttributes;
  }

  /**
   * On first use the playback thread is started; after that notifyAll wakes it, and it notices the
   * change in queue size.
   */
  @Override
  public final void enqueue(ArrayList<PlaybackItem> speechItems) {
    if (speechItems.size() == 0) {
      return;
    }

    synchronized (this) {
      queue.addAll(speechItems);

      if (null == playerThread) {
        (playerThread = new PlaybackThread()).start();
      } else {
        notifyAll();
      }
    }
  }

  /**
   * Every cancelled item is reported through onRouteStarted. stopped is set and the thread woken
   * before the reference is dropped, so the old thread leaves its loop; a later enqueue starts a
   * new thread.
   */
  @Override
  public final void stop() {
    synchronized (this) {
      stopPlayer();

      if (null != current) {
        if (null != current.focusController) {
          current.focusController.onRouteStarted(current);
        }
      }

      for (PlaybackItem item : (LinkedList<PlaybackItem>) queue) {
        if (null != item) {
          if (null != item.focusController) {
            item.focusController.onRouteStarted(item);
          }
        }
      }

      queue.clear();
      queuedCount = 0;
      advancePending = false;
      releaseCurrent();

      if (null != playerThread) {
        playerThread.stopped = true;

        notifyAll();

        playerThread = null;
      }
    }
  }

  @Override
  public final void removeByMask(int mask) {
    synchronized (this) {
      for (int i = 0; i < queue.size(); i++) {
        PlaybackItem item = (PlaybackItem) queue.get(i);
        if ((item.mediaType.mask & mask) != 0) {
          queue.remove(i--);
          if (null != item.focusController) {
            item.focusController.onRouteStarted(item);
          }
        }
      }
      // The thread is woken only when the current block was cancelled, so that it can select the
      // next one.
      if (null != current && (0 != (mask & current.mediaType.mask))) {
        stopPlayer();
        if (null != current.focusController) {
          current.focusController.onRouteStarted(current);
        }
        advancePending = false;
        releaseCurrent();
        if (null != playerThread) {
          notifyAll();
        }
      }
    }
  }

  @Override
  public final void setListener(AudioFocusController listener) {
    this.listener = listener;
  }

  /**
   * stop() re-enters the monitor already held; the MediaPlayer is then released.
   */
  @Override
  public final void release() {
    synchronized (this) {
      stop();
      player.release();
    }
  }

  @Override
  public final void setLooping(boolean looping) {
    this.looping = looping;
  }

  @Override
  public final void setVolume(float volume) {
    this.volume = volume;
    player.setVolume(volume, volume);
  }

  // Caller must hold the engine's monitor.
  public final void releaseCurrent() {
    if (null != current) {
      current.release();
      current = null;
    }
    index = -1;
    trackCount = 0;
  }

  // Moves past the next segment when its check returns the marker code. Caller must hold the
  // engine's monitor.
  public final void skipUnsupported() {
    // Looks only one segment ahead: with index 2 of 5 and getKey(3) equal to the code, index
    // becomes 3, so the next startTrack plays segment 4.
    if (index < trackCount - 1) {
      if (-2097150720 == current.getKey(index + 1)) {
        ++index;
      }
    }
  }

  // Caller must hold the engine's monitor.
  public final void stopPlayer() {
    // Acts only while playing; any other state is cleared by the reset in startTrack.
    if (null == player || !player.isPlaying()) {
      return;
    }
    player.stop();
    player.reset();
  }

  /**
   * After the last segment, RouteSearchEvent is dispatched and the block released, both only when
   * it has a focusController. Either way, the woken thread runs startTrack, which pushes index to
   * at least trackCount, and then updateQueue moves to the next block or abandons focus.
   */
  @Override
  public final void onCompletion(MediaPlayer mp) {
    synchronized (this) {
      advancePending = true;

      if (index >= (trackCount - 1)) {
        if (null != current) {
          if (null != current.focusController) {
            if (null != current.focusController.ttsSettings) {
              LibraServiceBase.dispatch(
                  current.focusController.ttsSettings.dispatcher, new RouteSearchEvent(current));
            }

            releaseCurrent();
          }
        }
      }

      if (null != playerThread) {
        notifyAll();
      }
    }
  }

  /**
   * Any error cancels the block and the queue; returning true marks the error handled, so
   * onCompletion is not called.
   */
  @Override
  public final boolean onError(MediaPlayer mp, int what, int extra) {
    stop();
    return true;
  }

  /**
   * Holds the engine monitor for its whole run and lets go only inside wait(), which is when other
   * synchronized methods can run. It waits after a segment starts or when none is due; a failed
   * startTrack leaves advancePending set, so it loops at once.
   */
  public final class PlaybackThread extends Thread implements Runnable {
    public boolean stopped = false;

    @Override
    public final void run() {
      synchronized (MediaPlayerEngine.this) {
        while (!stopped) {
          if (queue.size() != queuedCount || index >= trackCount) {
            updateQueue(MediaPlayerEngine.this);
          }

          if (!advancePending || startTrack(MediaPlayerEngine.this)) {
            if (!stopped) {
              try {
                MediaPlayerEngine.this.wait();
              } catch (Exception e) {
                playerThread = null;
              }
            }
          }
        }
      }
    }
  }

  /**
   * A new block stops the old sound and sets advancePending; a used-up block with nothing queued
   * is released and focus is abandoned.
   */
  public static void updateQueue(MediaPlayerEngine engine) {
    final LinkedList queue = engine.queue;
    PlaybackItem item;

    int i;
    boolean newItem = false;

    if (queue.size() > 0) {
      if (null == engine.current) {
        engine.current = (PlaybackItem) queue.remove(0);
        newItem = true;

        if (null != engine.listener) {
          engine.listener.requestFocus();
        }
      } else if (engine.index >= engine.trackCount) {
        engine.releaseCurrent();
        engine.current = (PlaybackItem) queue.remove(0);
        newItem = true;
      }
    }

    for (i = 0; i < queue.size(); ++i) {
      item = (PlaybackItem) queue.get(i);

      TransitionType transType = TransitionType.resolve(engine.current.priority, item.priority);

      if (TransitionType.TALK == transType
          && engine.current.priority == item.priority
          && item.deferred) {
        transType = TransitionType.WAIT;
      }

      if (TransitionType.TALK == transType) {
        if (engine.current != null) {
          if (null != engine.current.focusController) {
            engine.current.focusController.onRouteEnded(engine.current);
          }
        }
        engine.releaseCurrent();
        engine.current = item;

        newItem = true;
        for (int j = 0; j <= i; ++j) {
          item = (PlaybackItem) queue.remove(0);
          if (item != null && item != engine.current) {
            if (null != item.focusController) {
              item.focusController.onRouteEnded(item);
            }
          }
        }

        i = -1;
        continue;
      }
      if (TransitionType.SKIP == transType) {
        item = (PlaybackItem) queue.remove(i);
        if (null != item) {
          if (null != item.focusController) {
            item.focusController.onRouteEnded(item);
          }
        }
        --i;
        continue;
      }
    }

    if (newItem) {
      engine.advancePending = true;
      engine.index = -1;
      engine.trackCount = engine.current.getSourceCount();
      engine.stopPlayer();
    } else if (engine.index >= engine.trackCount) {
      engine.releaseCurrent();
      engine.stopPlayer();
      if (null != engine.listener) {
        engine.listener.abandonFocus();
      }
    }

    engine.queuedCount = queue.size();
  }

  // Starts the next segment on the player thread. Caller must hold the engine's monitor.
  public static boolean startTrack(MediaPlayerEngine player) {
    player.advancePending = false;

    if (-1 == player.index) {
      if (null != player.current) {
        if (null != player.current.focusController) {
          if (null != player.current.focusController.ttsSettings) {
            LibraServiceBase.dispatch(
                player.current.focusController.ttsSettings.dispatcher, new SearchCancelEvent(player.current));
          }
        }
      }
    }

    ++player.index;

    boolean prepared = false;
    if (player.index < player.trackCount) {
      final PlaybackItem item = player.current;
      if (null != item) {

        PlaybackItem.SourceInfo sourceInfo = item.openSource(player.index);

        if (null != sourceInfo) {
          if (null != item.focusController) {
            if (null != item.focusController.ttsSettings) {
              LibraServiceBase.dispatch(
                  item.focusController.ttsSettings.dispatcher, new SegmentEvent(sourceInfo));
            }
          }
        }

        final MediaPlayer mediaPlayer = player.player;

        // Resetting returns the player to idle, which setDataSource requires.
        mediaPlayer.reset();

        if (null == sourceInfo) {
          player.skipUnsupported();
        } else {
          try {
            mediaPlayer.setDataSource(sourceInfo.fd, sourceInfo.offset, sourceInfo.length);

            mediaPlayer.setLooping(false);
            if (null != player.audioAttributes) {
              mediaPlayer.setAudioAttributes(player.audioAttributes);
            }

            // prepare() is synchronous and runs while the engine monitor is held.
            mediaPlayer.prepare();
            mediaPlayer.start();

            prepared = true;
          } catch (Exception e) {
            player.skipUnsupported();
          }
        }

        if (!prepared) {
          player.advancePending = true;
        } else {
          // The repeat mode is applied once per block, when segment 0 starts, and only when
          // repeatCount is not 1.
          if (player.looping && (0 == player.index)) {
            if (1 != item.repeatCount) {
              PlaybackUtil.applyRepeatMode(player.context, item.repeatCount);
            }
          }
        }
      }
    }

    return prepared;
  }
}
