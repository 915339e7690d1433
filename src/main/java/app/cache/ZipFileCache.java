/*
 * Keeps open ZipFile objects keyed by int and closes them all at once, ignoring any IOException
 * from a close, then empties the map.
 */
package app.cache;

import android.util.SparseArray;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class ZipFileCache {
    public final SparseArray<ZipFile> zipFiles = new SparseArray<>();

    public final void closeAll(){
        final var size = zipFiles.size();
        if(0  == size) return;
        for(int i = 0; i < size; i++){
            try{
                zipFiles.valueAt(i).close();
            }catch(final IOException ignored){
            }
        }
        zipFiles.clear();
    }

}
