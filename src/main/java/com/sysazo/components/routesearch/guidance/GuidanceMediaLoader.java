package com.sysazo.components.routesearch.guidance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import app.util2.NtLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Keeps voice clips as files in app storage, tracked by id in mVoiceMap. The lock is static, so
 * every instance shares it.
 */
public final class GuidanceMediaLoader extends NTMediaLoader {
    public static final Object lock = new Object();
    public NTNvGuidanceIllustLoader illustLoader;
    public NTNvNameVoiceLoader nameVoiceLoader;

    public GuidanceMediaLoader(Context appContext) {
        super(appContext);
    }

    @Override // com.sysazo.components.routesearch.guidance.NTMediaLoader
    public void onDestroy() {
        clearMediaData();
        NTNvGuidanceIllustLoader guidanceIllustLoader = this.illustLoader;
        if (guidanceIllustLoader != null) {
            guidanceIllustLoader.destroy(guidanceIllustLoader.nativeHandle);
            guidanceIllustLoader.nativeHandle = 0L;
            this.illustLoader = null;
        }
        NTNvNameVoiceLoader voiceLoader = this.nameVoiceLoader;
        if (voiceLoader != null) {
            voiceLoader.destroy(voiceLoader.nativeHandle);
            voiceLoader.nativeHandle = 0L;
            this.nameVoiceLoader = null;
        }
        super.onDestroy();
    }

    @Override // com.sysazo.components.routesearch.guidance.NTMediaLoader
    public Bitmap getImageData(int id) {
        byte[] imageData;
        byte[] arrowData;
        NTNvGuidanceIllustLoader imageLoader = this.illustLoader;
        Bitmap imageBitmap = null;
        if (imageLoader != null && (imageData = imageLoader.loadImage(imageLoader.nativeHandle, id)) != null) {
            imageBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        }
        NTNvGuidanceIllustLoader arrowLoader = this.illustLoader;
        Bitmap arrowBitmap = null;
        if (arrowLoader != null && (arrowData = arrowLoader.loadArrow(arrowLoader.nativeHandle, id)) != null) {
            arrowBitmap = BitmapFactory.decodeByteArray(arrowData, 0, arrowData.length);
        }
        if (imageBitmap != null && arrowBitmap != null) {
            Bitmap resultBitmap = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(imageBitmap, 0.0f, 0.0f, null);
            canvas.drawBitmap(arrowBitmap, 0.0f, 0.0f, null);
            return resultBitmap;
        }
        return null;
    }

    @Override // com.sysazo.components.routesearch.guidance.NTMediaLoader
    public boolean preloadMediaData(NTNvGuidanceResult result, NTMediaLoader.PreloadOptions options, int startIndex) {
        synchronized (lock) {
            if (this.nameVoiceLoader != null && this.mVoiceMap != null) {
                int startIndex2 = startIndex > 0 ? startIndex - 1 : startIndex;
                int[] voiceIds = new int[0];
                // If acquire fails, voiceIds stays empty and the next step removes every cached
                // voice. release is called only after a successful acquire.
                if (result.acquire()) {
                    voiceIds = result.ndkNvGuidanceResultGetVoiceIDs(result.nativePointer, startIndex2, 10);
                    result.release();
                }
                removeUnusedVoiceData(voiceIds);
                for (int id : voiceIds) {
                    if (!this.mVoiceMap.containsKey(Integer.valueOf(id))) {
                        downloadVoiceData(id);
                    }
                }
                return true;
            }
            return false;
        }
    }

    @Override // com.sysazo.components.routesearch.guidance.NTMediaLoader
    public File getVoiceFile(int id) {
        HashMap<Integer, NTMediaLoader.VoiceFile> voiceMap = this.mVoiceMap;
        if (voiceMap != null && voiceMap.containsKey(Integer.valueOf(id))) {
            String fileName = createVoiceFileName(id);
            return this.mAppContext.getFileStreamPath(fileName);
        }
        return null;
    }

    @Override // com.sysazo.components.routesearch.guidance.NTMediaLoader
    public void clearMediaData() {
        synchronized (lock) {
            HashMap<Integer, NTMediaLoader.VoiceFile> voiceMap = this.mVoiceMap;
            if (voiceMap != null && !voiceMap.isEmpty()) {
                for (NTMediaLoader.VoiceFile voiceFile : this.mVoiceMap.values()) {
                    this.mAppContext.deleteFile(voiceFile.fileName);
                }
                this.mVoiceMap.clear();
            }
            HashMap<String, Integer> voiceNameMap = this.mVoiceNameMap;
            if (voiceNameMap != null) {
                voiceNameMap.clear();
            }
        }
    }

    /**
     * Called with the lock held. Every cached id absent from neededIds is deleted, so an empty
     * array removes everything. Ids are collected first, so the map is not changed while its keys
     * are being iterated.
     */
    public final void removeUnusedVoiceData(int[] neededIds) {
        if (!this.mVoiceMap.isEmpty()) {
            ArrayList<Integer> removeIds = new ArrayList<>();
            Iterator<Integer> it = this.mVoiceMap.keySet().iterator();
            while (it.hasNext()) {
                Integer id = it.next();
                boolean isMatched = false;
                int length = neededIds.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    int neededId = neededIds[i];
                    if (neededId != id.intValue()) {
                        i++;
                    } else {
                        isMatched = true;
                        break;
                    }
                }
                if (!isMatched) {
                    removeIds.add(id);
                }
            }
            deleteVoiceData(removeIds);
        }
    }

    /**
     * nameVoiceLoader must be non-null here. A null native result caches nothing. The map entry is
     * added only after the write succeeds, so a failed write leaves no entry. Mode 0 is
     * MODE_PRIVATE, which overwrites an existing file.
     */
    public final void downloadVoiceData(int id) {
        NTNvNameVoiceLoader voiceLoader = this.nameVoiceLoader;
        byte[] data = voiceLoader.load(voiceLoader.nativeHandle, id);
        if (data == null) {
            return;
        }
        String fileName = createVoiceFileName(id);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = this.mAppContext.openFileOutput(fileName, Context.MODE_PRIVATE);
            fileOutputStream.write(data);
            this.mVoiceMap.put(Integer.valueOf(id), new NTMediaLoader.VoiceFile(fileName));
        } catch (FileNotFoundException e) {
            NtLog.logWarningException("d", e);
        } catch (IOException e) {
            NtLog.logWarningException("d", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    NtLog.logWarningException("d", e);
                }
            }
        }
    }
}
