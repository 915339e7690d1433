/*
 * Loads tile bitmaps as a Runnable that owns a WorkerThread. Batches of TileTask lists wait in
 * tileTasks. Each run takes the first batch, decodes every tile that is not yet loaded and is
 * still needed, and stores the bitmap on its task. Tiles come from the per-scale zip archive, or
 * from a plain file or asset when no archive is open. If the map stops mid-run or an exception
 * occurs, the loader releases queued batches and quits its thread; when stopped it also recycles
 * the map's tiles. After a full batch it redraws unless a zoom or scroll animation runs. parameter
 * must be set, as setParameter does, before run loads anything.
 */
package app.map.tile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.sysazo.local.bike.data.tileimage.param.TileImageMapParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.cache.WorkerThread;
import app.cache.ZipFileCache;

public final class TileLoader implements Runnable {

  public final MapFunction map;
  /**
   * Wrapped by Collections.synchronizedList, so each single call is synchronized; the get and then
   * remove in run are two separate calls.
   */
  public final List<ArrayList<MapFunction.TileTask>> tileTasks;
  public final WorkerThread loaderThread;
  public final ZipFileCache zipCache;
  public TileImageMapParameter parameter;

    public TileLoader(MapFunction map) {
        this.tileTasks = Collections.synchronizedList(new ArrayList<>());
        this.zipCache = new ZipFileCache();
        this.map = map;
        this.loaderThread = new WorkerThread(TileLoader.class.getName());
    }

    /**
     * Decodes as RGB_565 with inPurgeable and closes the stream in finally, even when decoding
     * throws; a null stream reaches BitmapFactory, which returns null for it.
     */
    public static Bitmap decodeStream(final InputStream inputStream) throws IOException {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            return BitmapFactory.decodeStream(inputStream, null, options);
        }
        finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * b picks the source: true opens string as an asset path, false as a file path, where a null
     * parent makes File use string as given. Any failure yields null, because the wrapping
     * RuntimeException is caught by the outer handler.
     */
    public static Bitmap loadBitmap(final Context context, String string, final boolean b) {
        try {
            InputStream stream;
            if (b) {
                try {
                    stream = context.getAssets().open(string);
                } catch (IOException ex) {
                    throw new RuntimeException(ex);
                }
            } else {
                try {
                    stream = new FileInputStream(new File((String) null, string));
                } catch (FileNotFoundException ex) {
                    throw new RuntimeException(ex);
                }
            }
            return decodeStream(stream);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The entry name is getTileImageName with %scale% set to the negated scale and %row% and %col%
     * set to the indices. Scale 2, row 5, col 7 and the pattern "%scale%/%row%_%col%.png" give
     * "-2/5_7.png".
     */
    public static Bitmap loadTile(final Context context, final ZipFileCache zipFileCache, final TileImageMapParameter tileImageMapParameter, final int scale, final int row, final int col) {
        Bitmap bitmap = null;
        if (tileImageMapParameter == null) {
            return null;
        }
      tileImageMapParameter.getGrayScaleCacheDirName();
        final String tileImageParentDirPath = tileImageMapParameter.getTileImageParentDirPath();
        final String tileImageName = tileImageMapParameter.getTileImageName();
        final int scaleKey = scale * -1;
        final String replaceAll = tileImageName.replaceAll("%scale%", String.valueOf(scaleKey)).replaceAll("%row%", String.valueOf(row)).replaceAll("%col%", String.valueOf(col));
        // When any archive is open, the tile is read only from the archive for this scale key. A
        // missing archive or entry gives a null stream and so a null bitmap.
        if (zipFileCache.zipFiles.size() > 0) {
            try {
                InputStream inputStream;
                try {
                    ZipFile zipFile = zipFileCache.zipFiles.get(scaleKey);
                    if (zipFile != null) {
                        ZipEntry entry = zipFile.getEntry(replaceAll);
                        if (entry != null) {
                            inputStream = zipFile.getInputStream(entry);
                        } else {
                            inputStream = null;
                        }
                    } else {
                        inputStream = null;
                    }
                } catch (IOException ex) {
                    inputStream = null;
                }
                bitmap = decodeStream(inputStream);
            } catch (Exception ex) {
            }
        } else {
            // With no archives open, the name is joined to the parent directory and loaded from
            // assets or disk according to isAssets.
            bitmap = loadBitmap(context, UrlUtils.joinPath(tileImageParentDirPath, replaceAll), tileImageMapParameter.isAssets());
        }
        // A tile that could not be loaded falls back to the empty-tile image, if one is named.
        if (bitmap == null) {
            final String emptyTileImageName = tileImageMapParameter.getEmptyTileImageName();
            if (!TextUtils.isEmpty((CharSequence) emptyTileImageName)) {
                bitmap = loadBitmap(context, UrlUtils.joinPath(tileImageParentDirPath, emptyTileImageName), tileImageMapParameter.isAssets());
            }
        }
        return bitmap;
    }

    /**
     * Recycles every queued batch, empties the queue, then quits the worker thread. The thread and
     * handler fields are cleared first, so a second call finds null and stops there.
     */
    public final void release() {
        List<ArrayList<MapFunction.TileTask>> tileTasks = this.tileTasks;
        int size = tileTasks.size();
     if (size > 0) {
            int i = 0;
            while (i < size) {
             ArrayList<MapFunction.TileTask> tasks = tileTasks.get(i);
             MapFunction.recycleTiles(tasks);
                ++i;
            }
            tileTasks.clear();
        }
       WorkerThread loader = this.loaderThread;
        HandlerThread workerThread = loader.thread;
        if (workerThread != null) {
           loader.thread = null;
           loader.handler = null;
            workerThread.quit();
        }
    }

    // Loads the next queued batch of tiles and redraws once it is done.
    @Override
    public final void run() {
        final List<ArrayList<MapFunction.TileTask>> tileTasks = this.tileTasks;
        final MapFunction map = this.map;
        boolean loaded = false;
        try {
            // A stopped map frees everything, including the tiles the map currently holds.
            boolean stopped = map.isStopped();
            final List<MapFunction.TileTask> tiles = map.tiles;
            if (stopped) {
                this.release();
                MapFunction.recycleTiles(tiles);
                return;
            }
            final TileImageMapParameter parameter = this.parameter;
            // Nothing is loaded until setParameter has given the loader a parameter.
            if (parameter == null) {
                return;
            }
            // Takes and removes the first batch; on an empty queue get(0) throws, and the catch
            // below turns that into a release.
            final ArrayList<MapFunction.TileTask> tasks = tileTasks.get(0);
            tileTasks.remove(tasks);
            if (tasks == null) {
                return;
            }
            final ArrayList<Bitmap> bitmaps = new ArrayList<>();
            final int size = tasks.size();
            for (int i = 0; i < size && !map.isStopped(); i++) {
                final MapFunction.TileTask task = tasks.get(i);
                // Tasks already loaded, or no longer needed according to isTileNeeded, are
                // skipped. A task is marked loaded even when its bitmap is null, so it is not
                // tried again.
                if (!task.loaded && map.isTileNeeded(task)) {
                    final Bitmap loadTile = loadTile(map.view.getContext(), this.zipCache, parameter, task.scale, task.row, task.col);
                    task.loaded = true;
                    task.bitmap = loadTile;
                    if (loadTile != null) {
                        bitmaps.add(loadTile);
                    }
                }
                if (map.isStopped()) {
                    break;
                }
            }
            // If the map stopped during the batch, the bitmaps decoded in this run are recycled
            // along with the queue and the map's tiles.
            if (map.isStopped()) {
                for (Bitmap bitmap : bitmaps) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                bitmaps.clear();
                this.release();
                MapFunction.recycleTiles(tiles);
                return;
            }
            loaded = true;
            // Clearing the local list drops only these references; the bitmaps stay on their
            // tasks.
            bitmaps.clear();
        } catch (Exception ex) {
            this.release();
        }
        // Redraws only after a complete batch and only when neither the zoom nor the scroll
        // animator is running.
        if (loaded && !map.zoomAnimator.isRunning() && !map.scrollAnimator.isRunning()) {
            map.redraw(true);
        }
    }
}
