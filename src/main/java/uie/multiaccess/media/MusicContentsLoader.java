/*
 * Wraps media-store queries for albums and tracks, returning raw cursors that the caller must
 * close, and loads one album's artwork as a bitmap stretched to a requested size. The constructor
 * also picks a playlist URI and ID column by checking Build.MODEL against a fixed list.
 */
package uie.multiaccess.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import uie.multiaccess.util.UMALog;

/**
 * Queries albums, tracks and album artwork from the external media store.
 */
public class MusicContentsLoader {
    private ContentResolver resolver;
    private String idColumn;
    private Uri playlistUri;

    /**
     * Build.MODEL values that select variant 1 in the constructor; matching is exact and
     * case-sensitive.
     */
    private final String knownModels[] = {"SC-02B", "SC-02C", "SC-03D", "SC-04D", "ISW11SC"};

    public MusicContentsLoader(ContentResolver cr) {
        resolver = cr;

        // Variant 0 keeps the standard playlist table; variant 1 uses a different URI and ID
        // column.
        switch (getModelVariant()) {
            case 0:
                playlistUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
                idColumn = MediaStore.Audio.Playlists._ID;
                break;
            case 1:
                playlistUri = Uri.parse("content://media/external/audio/music_playlists/");
                idColumn = "_data_hashcode";
                break;
        }
    }

    private int getModelVariant() {
        return (!Arrays.asList(knownModels).contains(Build.MODEL) ? 0 : 1);
    }

    public Cursor fetchAlbumCursor() {
        return resolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null,
                "ALBUM ASC");
    }

    /**
     * The argument is bound as the value compared against ALBUM_ID, so it must hold the album's ID
     * as text.
     */
    public Cursor fetchSongsInAlbumCursor(String albumName) {
        return resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Audio.AudioColumns.ALBUM_ID + "=?",
                new String[] {albumName}, null);
    }

    public Cursor fetchTrackCursor() {
        return resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                "ALBUM ASC");

    }

    public Bitmap getArtwork(long albumId, int width, int height) {
        // Zero and negative IDs are rejected with null before any query is made.
        if (albumId <= 0) {
            return null;
        }

        Cursor c = null;
        try {
            // Looks up the single album row; its album_art column is then opened directly as a
            // file path.
            c = resolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Audio.Albums._ID + "=" + albumId, null, null);
            if ((c == null) || (!c.moveToFirst())) {
                return null;
            }

            String path = c.getString(c.getColumnIndex("album_art"));
            if (path == null) {
                return null;
            }

            FileInputStream fin = new FileInputStream(path);

            Bitmap b = BitmapFactory.decodeStream(fin);
            fin.close();
            if (b == null) {
                return null;
            }

            Matrix m = new Matrix();
            // Scales each axis on its own to reach exactly width by height, ignoring aspect ratio:
            // 300x300 art requested at 100x50 gets factors 0.333 and 0.1667.
            m.postScale((float) width / (float) b.getWidth(), (float) height / (float) b.getHeight());
            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);

            return b;
        }
        catch (IllegalArgumentException e) {
            // Failures while reading the cursor or the file are logged and end in null, after the
            // finally block closes the cursor.
            UMALog.w(e.getMessage());
        }
        catch (IllegalStateException e) {
            UMALog.w(e.getMessage());
        }
        catch (IOException e) {
            UMALog.w(e.getMessage());
        }
        finally {
            if (c != null) {
                c.close();
            }
        }

        return null;
    }
}
