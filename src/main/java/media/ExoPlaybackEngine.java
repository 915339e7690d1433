/*
 * Plays queued PlaybackItem blocks through an ExoPlayer that is built on first use, keeping every
 * player call on one HandlerThread. Public calls change the queue and flags under lock, then post
 * a DeferredTask to that thread. loadCurrent(), which runs there, calls selectNext() to pick or
 * replace the current block, fetches all of the block's segments into a TrackCache outside the
 * lock, and hands the player one progressive source per segment. The generation counter lets a
 * fetch that finished after its block was replaced discard its result. release() refuses new work,
 * then releases the player and quits the thread from that thread.
 */
package media;

import app.surface.DeferredTask;
import app.util2.PlaybackUtil;

import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;

import app.carlocation.AudioFocusController;
import app.carlocation.LibraServiceBase;
import app.guidance2.SearchCancelEvent;
import app.guidance2.RouteSearchEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * Playback engine that plays queued {@link PlaybackItem} blocks through an {@link ExoPlayer}.
 *
 * <p>Callers may use it from any thread. Queue state is guarded by {@link #lock}; the player is
 * driven from a dedicated {@link HandlerThread}.
 */
public final class ExoPlaybackEngine implements PlaybackEngine {

  public static final int DEFAULT_INDEX = 0;

  public final Context context;

  /**
   * Kept so that applyPlayerSettings can apply it whenever a block starts; setVolume also pushes
   * it to an existing player.
   */
  public float volume = 1f;

  /**
   * When null, applyPlayerSettings leaves the player's attributes alone; otherwise usage, content
   * type and flags are copied into media3 attributes.
   */
  public AudioAttributes audioAttributes = null;

  /**
   * Guards the queue, current, the counters, the flags, the cache reference and the handler
   * fields.
   */
  public final Object lock = new Object();

  /**
   * Created by ensureHandler and nulled by release, always under lock.
   */
  public HandlerThread handlerThread = null;
  public Handler handler = null;

  /**
   * Created by ensurePlayer and read or changed only in code that runs on the handler thread.
   */
  public ExoPlayer exoPlayer = null;

  /**
   * Once true it is never cleared; enqueue, stop, removeByMask, setVolume and loadCurrent then
   * return early.
   */
  public boolean released = false;

  public final LinkedList queue = new LinkedList();
  public PlaybackItem current = null;
  public TrackCache preparedTracks = null;
  /**
   * loadedCount starts at -1, and targetCount is the current block's source count; loadedCount >=
   * targetCount marks the block as finished. queuedCount is the queue size at the last selectNext,
   * so a difference shows that items were added or removed since then.
   */
  public int loadedCount = -1, targetCount = 0, queuedCount = 0;

  /**
   * Set by selectNext when a block becomes current, and consumed once by loadCurrent, so each
   * block is prepared only once.
   */
  public boolean preparing = false;
  /**
   * Forces the next loadCurrent to run selectNext even if the queue size and counters are
   * unchanged.
   */
  public boolean updatePending = false;
  // Set when a block starts from idle; selectNext() releases focus once the engine is idle again
  // while it is set.
  public boolean hadCurrent = false;

  // Bumped whenever `current` changes. loadCurrent() compares it with preparedGeneration to drop
  // work for a block that is no longer current.
  public int generation = 0;
  /**
   * Generation captured when the current TrackCache was built; a mismatch later means the fetched
   * block is stale.
   */
  public int preparedGeneration = -1;

  /**
   * Gets requestFocus when a block starts from idle and abandonFocus when selectNext finds the
   * engine idle again.
   */
  public AudioFocusController listener = null;

  public ExoPlaybackEngine(Context context) {
    this.context = context;
    PlaybackUtil.isLoopEnabled(context);
    Handler h;
    // The handler thread is started here, so it already exists when the first enqueue arrives;
    // posting happens after the lock is dropped.
    synchronized (lock) {
      h = ensureHandler();
    }
    h.post(new VorbisPreloadTask(this));
  }

  @Override
  public final void setAudioAttributes(AudioAttributes audioAttributes) {
    synchronized (lock) {
      this.audioAttributes = audioAttributes;
    }
  }

  /**
   * An empty list returns at once, before any posting; otherwise the items are appended in their
   * given order.
   */
  @Override
  public final void enqueue(ArrayList<PlaybackItem> blocks) {
    if (blocks.isEmpty()) {
      return;
    }
    Handler h;
    synchronized (lock) {
      if (released) {
        return;
      }
      queue.addAll(blocks);
      h = ensureHandler();
    }
    h.post(new DeferredTask(this, 1));
  }

  /**
   * Cancels the current block and the whole queue through clearQueue; a wake-up is posted only
   * while a handler exists.
   */
  @Override
  public final void stop() {
    Handler h;
    synchronized (lock) {
      if (released) {
        return;
      }
      clearQueue();
      h = handler;
    }
    if (h == null) {
      return;
    }
    h.post(new DeferredTask(this, 1));
  }

  /**
   * An item matches when its mediaType mask shares any bit with mask: mask 0b0101 removes an item
   * with 0b0100 but keeps one with 0b0010. Each removed item, and the current block if it matches,
   * is reported through onRouteStarted. updatePending is set even if nothing matched.
   */
  @Override
  public final void removeByMask(int mask) {
    Handler h;
    synchronized (lock) {
      if (released) {
        return;
      }
      for (int i = 0; i < queue.size(); i++) {
        PlaybackItem item = (PlaybackItem) queue.get(i);
        if ((item.mediaType.mask & mask) != 0) {
          // The decrement keeps the loop on the element that shifts into slot i after the removal.
          queue.remove(i--);
          if (null != item.focusController) {
            item.focusController.onRouteStarted(item);
          }
        }
      }
      if (null != current && (0 != (mask & current.mediaType.mask))) {
        if (null != current.focusController) {
          current.focusController.onRouteStarted(current);
        }
        // Drop the pending prepare and the current item, then stop the player.
        preparing = false;
        // As in clearQueue, clearing hadCurrent keeps the later drain to idle from abandoning
        // focus.
        hadCurrent = false;
        resetCurrent();
        stopPlayer();
      }
      updatePending = true;
      h = handler;
    }
    if (h == null) {
      return;
    }
    h.post(new DeferredTask(this, 1));
  }

  @Override
  public final void setListener(AudioFocusController listener) {
    synchronized (lock) {
      this.listener = listener;
    }
  }

  @Override
  public final void setLooping(boolean looping) {
    synchronized (lock) {
      // Looping is not supported by this engine.
    }
  }

  /**
   * The value is stored before the released check, and the player is updated on the handler
   * thread. If no player exists yet, applyPlayerSettings picks up the stored value when the next
   * block starts.
   */
  @Override
  public final void setVolume(float volume) {
    Handler h;
    synchronized (lock) {
      this.volume = volume;
      if (released) {
        return;
      }
      h = handler;
    }
    if (h == null) {
      return;
    }
    h.post(
        new Runnable() {
          @Override
          public final void run() {
            ExoPlayer player = exoPlayer;
            if (null != player) {
              player.setVolume(volume);
            }
          }
        });
  }

  /**
   * Takes a snapshot of volume and attributes under lock, then configures the player outside it.
   * The false argument tells media3 not to manage audio focus itself, which leaves focus to the
   * listener.
   */
  public final void applyPlayerSettings(ExoPlayer player) {
    float localVolume;
    AudioAttributes localAttr;
    synchronized (lock) {
      localVolume = this.volume;
      localAttr = this.audioAttributes;
    }
    player.setVolume(localVolume);
    if (null == localAttr) {
      return;
    }
    player.setAudioAttributes(
        (new androidx.media3.common.AudioAttributes.Builder())
            .setUsage(localAttr.getUsage())
            .setContentType(localAttr.getContentType())
            .setFlags(localAttr.getFlags())
            .build(),
        false);
  }

  // Cancels the current item and everything queued. Caller must hold lock.
  public final void clearQueue() {
    final LinkedList queue = this.queue;
    PlaybackItem current = this.current;
    if (null != current) {
      if (null != current.focusController) {
        current.focusController.onRouteStarted(current);
      }
    }
    // The current block is reported first, then each queued item, all through onRouteStarted,
    // before the queue is emptied.
    for (PlaybackItem item : (LinkedList<PlaybackItem>) queue) {
      if (null != item && null != item.focusController) {
        item.focusController.onRouteStarted(item);
      }
    }
    queue.clear();
    queuedCount = 0;
    preparing = false;
    // Clearing hadCurrent keeps the following drain to idle from abandoning focus.
    hadCurrent = false;
    resetCurrent();
    stopPlayer();
  }

  // Drops the prepared block's segment cache and releases its item.
  public final void releasePrepared() {
    // Callers hold lock. Locking the cache waits out a segment fetch that is under way in
    // loadCurrent, and the released flag makes a second call do nothing.
    TrackCache tracks = preparedTracks;
    if (null != tracks) {
      synchronized (tracks) {
        if (!tracks.released) {
          tracks.released = true;
          Arrays.fill(tracks.segments, null);
          tracks.item.release();
        }
      }
      preparedTracks = null;
    }
  }

  // Increments generation to displace any in-flight prepare requests for the old item.
  // Caller must hold lock.
  public final void resetCurrent() {
    // generation is bumped only when a block was actually current.
    releasePrepared();
    if (null != current) {
      current.release();
      current = null;
      ++generation;
    }
    // With -1 and 0, loadedCount >= targetCount is false, so an idle engine is reselected only
    // through updatePending or a change in queue size.
    loadedCount = -1;
    targetCount = 0;
  }

  /**
   * Callers hold lock. Every public caller checks released first, so a new thread is never started
   * after release has nulled these fields.
   */
  public final Handler ensureHandler() {
    if (null == handler) {
      handlerThread = new HandlerThread("NTExoPlayer");
      handlerThread.start();
      handler = new Handler(handlerThread.getLooper());
    }
    return handler;
  }

  /**
   * Called from loadCurrent on the handler thread. The buffer uses 16384-byte allocation units and
   * a 524288-byte target. The minimum and maximum buffer are both 50000 ms, and playback may start
   * or resume after 100 ms is buffered.
   */
  public final ExoPlayer ensurePlayer() {
    if (exoPlayer == null) {
      DefaultLoadControl loadControl =
          new DefaultLoadControl.Builder()
              .setAllocator(new DefaultAllocator(true, 16384))
              .setTargetBufferBytes(524288)
              .setBufferDurationsMs(50000, 50000, 100, 100)
              .build();
      exoPlayer = new ExoPlayer.Builder(context).setLoadControl(loadControl).build();
      exoPlayer.addListener(new PlayerListener());
    }
    return exoPlayer;
  }

  // Drives the pending prepare; runs on the player HandlerThread. Owns all ExoPlayer mutation.
  public final void loadCurrent() {
    PlaybackItem item;
    TrackCache tracks;
    synchronized (lock) {
      if (released) {
        return;
      }
      // Reselection happens when it was requested, when the queue changed size since the last
      // selection, or when the current block has finished loading.
      if (updatePending || queue.size() != queuedCount || loadedCount >= targetCount) {
        updatePending = false;
        selectNext();
      }
      if (false == preparing) {
        return;
      }
      preparing = false;

      item = current;
      if (null == item) {
        return;
      }

      // A fresh TrackCache replaces any earlier one, and preparedGeneration ties it to this block.
      releasePrepared();
      preparedTracks = new TrackCache(item);
      preparedGeneration = generation;

      if (null != item.focusController && null != item.focusController.ttsSettings) {
        LibraServiceBase.dispatch(
            item.focusController.ttsSettings.dispatcher, new SearchCancelEvent(item));
      }
      tracks = preparedTracks;
    }

    // Fetch every segment of the block; a missing one drops the whole block.
    synchronized (tracks) {
      for (int i = 0; i < tracks.segments.length; i++) {
        PlaybackItem.Segment segment = null;
        // The fetch holds only the cache's monitor, so queue calls are not blocked meanwhile.
        // Segments fetched earlier are reused. If releasePrepared marks the cache released partway
        // through, segment stays null and the block counts as unplayable.
        if (!tracks.released) {
          if (null == tracks.segments[i]) {
            tracks.segments[i] = tracks.item.prepareSource(i);
          }
          segment = tracks.segments[i];
        }
        if (null == segment) {
          item = null;
          break;
        }
      }
    }
    if (null == item) {
      Handler h;
      synchronized (lock) {
        // A generation mismatch means the block was replaced during the fetch; the replacement has
        // its own prepare pending, so this result is dropped.
        if (released || preparedGeneration != generation) {
          return;
        }
        // The block cannot be played: cancel it and move on to the next one.
        item = current;
        if (null == item) {
          return;
        }
        if (null != item.focusController) {
          item.focusController.onRouteStarted(item);
        }
        resetCurrent();
        stopPlayer();
        updatePending = true;
        h = handler;
      }
      if (null != h) {
        h.post(new DeferredTask(this, 1));
      }
      return;
    }

    ArrayList mediaSources = buildMediaSources(item);
    if (!mediaSources.isEmpty()) {
      ExoPlayer player = ensurePlayer();

      applyPlayerSettings(player);

      // true resets the position, so playback starts at the first segment.
      player.setMediaSources(mediaSources, true);

      player.prepare();
      player.setPlayWhenReady(true);

      return;
    }
    // A block without segments completes at once.

    Handler h;
    synchronized (lock) {
      if (released || preparedGeneration != generation) {
        return;
      }

      // Sources are empty only when the source count is 0. Then loadedCount becomes 0, and
      // selectNext already set targetCount to 0, so the check passes and the block finishes at
      // once.
      loadedCount = item.getSourceCount();

      if (loadedCount >= targetCount) {

        item = current;

        if (item != null) {
          if (null != item.focusController && null != item.focusController.ttsSettings) {
            LibraServiceBase.dispatch(
                item.focusController.ttsSettings.dispatcher, new RouteSearchEvent(item));
          }
        }

        // Leaves loadedCount -1 and targetCount 0; the posted task with updatePending moves on to
        // the next queued block.
        resetCurrent();
      }

      updatePending = true;
      h = handler;
    }
    if (null != h) {
      h.post(new DeferredTask(this, 1));
    }
  }

  // Selects the next block to play and drops queued items it supersedes. Caller must hold `lock`.
  public final void selectNext() {
    // Only the queue head can become current: it takes over from idle, or replaces a block that
    // has finished loading.
    final LinkedList queue = this.queue;
    boolean newItem = false;
    int i;

    if (queue.size() > 0) {
      if (null == current) {
        current = (PlaybackItem) queue.remove(0);
        ++generation;
        // Only this path from idle sets hadCurrent, which later lets the idle branch below abandon
        // focus.
        hadCurrent = true;
        if (null != listener) {
          listener.requestFocus();
        }
        newItem = true;
      } else if (loadedCount >= targetCount) {
        resetCurrent();
        current = (PlaybackItem) queue.remove(0);
        ++generation;
        newItem = true;
      }
    }

    // Each queued item is compared with current by its priority. A TALK result is downgraded to
    // WAIT when the priorities are equal and the item is deferred, so a deferred item waits behind
    // a block of the same priority.
    for (i = 0; i < queue.size(); ++i) {
      PlaybackItem nextItem = (PlaybackItem) queue.get(i);
      TransitionType transType = TransitionType.resolve(current.priority, nextItem.priority);

      if (TransitionType.TALK == transType
          && current.priority == nextItem.priority
          && nextItem.deferred) {
        transType = TransitionType.WAIT;
      }

      // TALK interrupts: current and every item ahead of the winner get onRouteEnded, and the
      // winner becomes current. For queue [A, B, C] with TALK at B (i = 1), A and B are removed, B
      // becomes current and only A is notified. Setting i to -1 restarts the scan from index 0.
      if (TransitionType.TALK == transType) {
        if (current != null) {
          if (null != current.focusController) {
            current.focusController.onRouteEnded(current);
          }
        }
        resetCurrent();
        current = nextItem;
        ++generation;
        newItem = true;

        for (int j = 0; j <= i; ++j) {
          nextItem = (PlaybackItem) queue.remove(0);
          if (nextItem != null && nextItem != current) {
            if (null != nextItem.focusController) {
              nextItem.focusController.onRouteEnded(nextItem);
            }
          }
        }

        i = -1;
        continue;
      }
      // SKIP drops and notifies the item, and the decrement rescans the slot. Any other result
      // leaves the item queued.
      if (TransitionType.SKIP == transType) {
        nextItem = (PlaybackItem) queue.remove(i);
        if (null != nextItem) {
          if (null != nextItem.focusController) {
            nextItem.focusController.onRouteEnded(nextItem);
          }
        }
        --i;
        continue;
      }
    }

    if (newItem) {
      // loadedCount -1 stays below targetCount, so the new block does not count as finished until
      // loadCurrent says so.
      preparing = true;
      loadedCount = -1;
      targetCount = current.getSourceCount();
    } else if (current == null && hadCurrent) {
      // Back to idle after playing: stop the player and release focus.
      hadCurrent = false;
      resetCurrent();
      stopPlayer();
      if (null != listener) {
        listener.abandonFocus();
      }
    }

    // Storing the size lets loadCurrent detect later enqueues or removals.
    queuedCount = queue.size();
  }

  public static ArrayList buildMediaSources(PlaybackItem item) {
    final int segmentCount = item.getSourceCount();

    ArrayList mediaSources = new ArrayList();

    ProgressiveMediaSource.Factory mediaSourceFactory =
        new ProgressiveMediaSource.Factory(
                new NtDataSource.NtDataSourceFactory(), new DefaultExtractorsFactory())
            .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(1));

    for (int i = 0; i < segmentCount; ++i) {
      final MediaItem.Builder builder = new MediaItem.Builder();

      Uri uri =
          new Uri.Builder()
              .scheme(NtDataSource.SCHEME)
              .authority(NtDataSource.AUTHORITY)
              .appendPath(Integer.toString(i))
              .build();

      builder.setUri(uri);
      builder.setMediaId(Integer.toString(i));

      mediaSources.add(mediaSourceFactory.createMediaSource(builder.build()));
    }
    return mediaSources;
  }

  /**
   * Callers hold lock. The stop runs on the handler thread after any tasks already posted; once
   * release has nulled handler, this does nothing.
   */
  public final void stopPlayer() {
    if (null == handler) {
      return;
    }
    handler.post(
        new Runnable() {
          @Override
          public final void run() {
            if (exoPlayer != null) {
              exoPlayer.stop();
              exoPlayer.clearMediaItems();
            }
          }
        });
  }

  /**
   * clearQueue posts a stop first, and the teardown is posted after it, so the player stops, is
   * released, and then quitSafely ends the thread after messages already due.
   */
  @Override
  public final void release() {
    HandlerThread thread;
    Handler h;
    synchronized (lock) {
      if (released) {
        return;
      }
      clearQueue();
      released = true; // new work is refused from here on
      h = handler;
      thread = handlerThread;
      handler = null;
      handlerThread = null;
    }

    // Without a thread only the segment cache needs releasing.
    if (null == h || null == thread) {
      synchronized (lock) {
        releasePrepared();
      }
      return;
    }

    // Tear the player down on its own thread, then stop that thread.
    h.post(
        new Runnable() {
          @Override
          public final void run() {
            if (null != exoPlayer) {
              exoPlayer.release();
              exoPlayer = null;
            }
            synchronized (lock) {
              releasePrepared();
            }
            thread.quitSafely();
          }
        });
  }

  // Per-block cache of fetched segments.
  public static final class TrackCache {
    public final PlaybackItem item;
    public final PlaybackItem.Segment[] segments;

    /**
     * Set once by releasePrepared under this cache's monitor; the fetch loop checks it before each
     * segment.
     */
    public boolean released = false;

    /**
     * Each segment slot starts null until loadCurrent fetches it.
     */
    public TrackCache(PlaybackItem item) {
      this.item = item;
      this.segments = new PlaybackItem.Segment[item.getSourceCount()];
      boolean[] fetched = new boolean[item.getSourceCount()];
    }
  }

  /**
   * Registers no callbacks; every Player.Listener method keeps its default.
   */
  public final class PlayerListener implements Player.Listener {}

  /**
   * Reports length 0 on open and returns -1 from read; super(true) marks it as a network source.
   * The factory creates a new instance for each load.
   */
  public static final class NtDataSource extends BaseDataSource {

    NtDataSource() {
      super(true);
    }

    @Override
    public final void close() throws IOException {}

    @Override
    public long open(DataSpec dataSpec) throws IOException {
      return 0;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
      return -1;
    }

    @Override
    public Uri getUri() {
      return null;
    }

    public static final class NtDataSourceFactory implements DataSource.Factory {
      @Override
      public DataSource createDataSource() {
        return new NtDataSource();
      }
    }

    public static final String SCHEME = "nt-exoplayer";
    private static final String AUTHORITY = "word";
  }
}
