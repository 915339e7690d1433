/*
 * Turns guidance phrase records into playable text-to-speech guide items, and hands their cached
 * audio to the player through a temporary file. createTtsGuides filters the records according to
 * the bits of the shared NTPlayMediaGuide.filterFlags, then builds one guide per remaining record.
 * resolveSpotPhrases separately rewrites placeholder phrases into spot names and descriptions
 * taken from the route section. Each guide uses its online parameters only when every one of them
 * is cached, and otherwise falls back to the offline ones. openSource writes the chosen
 * parameter's audio to a single app-private file, and release/deleteTmpFile close that file and
 * remove it.
 */
package com.sysazo.components.navi.navigation;

import android.content.Context;
import android.text.TextUtils;


import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTTtsPhraseData;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.route.NTRouteSpotLocation;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.texttospeech.NTTtsParameter;
import com.sysazo.components.texttospeech.TtsManager;

import playback.PlaybackFilter;
import app.util2.NtLog;
import media.PlaybackItem;
import phrase.DestinationPhrase;
import text.StringConcat;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Playback item whose sources are the TTS parameters built in the constructor; mediaType,
 * priority, vibrationType and parameters are inherited from NTPlayMediaGuide.
 */
public final class NTPlayMediaGuideTts extends NTPlayMediaGuide {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns null, never an empty list, when the input is null or empty, when every record is
     * filtered out, or when no guide ends up with parameters; note that the filtering mutates the
     * caller's PhraseData objects in place through the static setters.
     */
    public static ArrayList<NTPlayMediaGuideTts> createTtsGuides(Context context, PhraseData[] phraseData) {
        if (phraseData == null || phraseData.length == 0) {
            return null;
        }

        PhraseData[] processed = phraseData;
        if (processed.length != 0) {
            ArrayList<PhraseData> result = new ArrayList<>();
            // Bit 1 drops records carrying the first EXCLUDED key, bit 2 strips the end keys and
            // phrases from records whose keys contain every GUIDANCE_END key, and bit 4 strips the
            // suspend key and phrase from records whose keys equal GUIDANCE_SUSPEND exactly; for
            // example, a flag of 3 enables only the first two checks.
            int flag = NTPlayMediaGuide.filterFlags;
            outer:
            for (PhraseData data : processed) {
                // Phrase data carrying the excluded key is dropped
                if ((flag & 1) != 0) {
                    // Only the first EXCLUDED key is compared, and a match skips the whole record
                    // through the labelled continue.
                    int excludedKey = PlaybackFilter.EXCLUDED.keys[0];
                    for (int key : PhraseData.getKeys(data)) {
                        if (key == excludedKey) {
                            continue outer;
                        }
                    }
                }

                // True when the keys contain every guidance end key
                boolean guidanceEnd = false;
                if ((flag & 2) != 0) {
                    int[] keys = PhraseData.getKeys(data);
                    int[] endKeys = PlaybackFilter.GUIDANCE_END.keys;
                    // If either array is empty, guidanceEnd stays false; with keys {5,7,9}, end
                    // keys {7,9} give true, while end keys {7,8} give false as soon as 8 is not
                    // found.
                    if (keys.length != 0 && endKeys.length != 0) {
                        guidanceEnd = true;
                        for (int endKey : endKeys) {
                            boolean found = false;
                            for (int key : keys) {
                                if (key == endKey) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                guidanceEnd = false;
                                break;
                            }
                        }
                    }
                }

                if (guidanceEnd) {
                    // These setters change the same object that sits in the caller's array, so the
                    // stripped keys and phrases are also visible there afterwards.
                    PhraseData.setKeys(data,
                            NTPlayMediaGuide.removeKeys(PhraseData.getKeys(data), -2113927936, -2113927935));
                    PhraseData.setOfflinePhraseData(data,
                            removePhrases(PhraseData.getOfflineTtsPhraseData(data),
                                    "\u97f3\u58f0\u6848\u5185\u3092\u7d42\u4e86\u3057\u307e\u3059\u3002",
                                    "\u304a\u75b2\u308c\u69d8\u3067\u3057\u305f\u3002"));
                    PhraseData.setOnlinePhraseData(data,
                            removePhrases(PhraseData.getOnlineTtsPhraseData(data),
                                    "\u97f3\u58f0\u6848\u5185\u3092\u7d42\u4e86\u3057\u307e\u3059\u3002",
                                    "\u304a\u75b2\u308c\u69d8\u3067\u3057\u305f\u3002"));
                    result.add(data);
                } else if (((flag & 4) == 0)
                        || !Arrays.equals(PhraseData.getKeys(data), PlaybackFilter.GUIDANCE_SUSPEND.keys)) {
                    result.add(data);
                } else {
                    PhraseData.setKeys(data,
                            NTPlayMediaGuide.removeKeys(PhraseData.getKeys(data), -2113927168));
                    PhraseData.setOfflinePhraseData(data,
                            removePhrases(PhraseData.getOfflineTtsPhraseData(data),
                                    "\u97f3\u58f0\u6848\u5185\u3092\u4e2d\u65ad\u3057\u307e\u3059\u3002"));
                    PhraseData.setOnlinePhraseData(data,
                            removePhrases(PhraseData.getOnlineTtsPhraseData(data),
                                    "\u97f3\u58f0\u6848\u5185\u3092\u4e2d\u65ad\u3057\u307e\u3059\u3002"));
                    result.add(data);
                }
            }
            // An empty result becomes null, so the check below returns null instead of building
            // guides.
            if (result.isEmpty()) {
                processed = null;
            } else {
                processed = result.toArray(new PhraseData[result.size()]);
            }
        }

        if (processed == null || processed.length == 0) {
            return null;
        }

        ArrayList<NTPlayMediaGuideTts> guides = new ArrayList<>();
        // Null elements are skipped here.
        for (PhraseData data : processed) {
            if (data == null) {
                continue;
            }
            NTPlayMediaGuideTts guide = new NTPlayMediaGuideTts(context, data);
            // A guide ends up with no parameters when its online phrases are not all cached and it
            // has no offline phrases; such guides are dropped.
            if (guide.parameters.size() > 0) {
                guides.add(guide);
            }
        }

        if (guides.isEmpty()) {
            return null;
        } else {
            return guides;
        }
    }

    /**
     * Keeps only the items whose phrase is not exactly equal to one of the given strings; when
     * either array is empty, the source array itself is returned rather than a copy, and source
     * must be non-null.
     */
    public static NTTtsPhraseData[] removePhrases(NTTtsPhraseData[] source, String... phrases) {
        NTTtsPhraseData[] processed = source;
        if (source.length != 0 && phrases.length != 0) {
            ArrayList<NTTtsPhraseData> filtered = new ArrayList<>();
            List<String> phraseList = Arrays.asList(phrases);
            for (NTTtsPhraseData item : processed) {
                if (!phraseList.contains(item.getPhrase())) {
                    filtered.add(item);
                }
            }
            processed = filtered.toArray(new NTTtsPhraseData[filtered.size()]);
        }
        return processed;
    }

    /**
     * Integer.MIN_VALUE marks an unset field: an unset type becomes 0, and unset volume, speed,
     * pitch or depth are left at whatever the NTTtsParameter constructor set; getAdvertiser() must
     * be non-null for the isEmpty check.
     */
    public static NTTtsParameter toTtsParameter(NTTtsPhraseData phraseData) {
        int type = phraseData.getType();
        if (type == Integer.MIN_VALUE) {
            type = 0;
        }
        NTTtsParameter parameter = new NTTtsParameter(type, phraseData.getPhrase(), phraseData.getLocation());
        if (phraseData.getVolume() != Integer.MIN_VALUE) {
            parameter.setVolume(phraseData.getVolume());
        }
        if (phraseData.getSpeed() != Integer.MIN_VALUE) {
            parameter.setSpeed(phraseData.getSpeed());
        }
        if (phraseData.getPitch() != Integer.MIN_VALUE) {
            parameter.setPitch(phraseData.getPitch());
        }
        if (phraseData.getDepth() != Integer.MIN_VALUE) {
            parameter.setDepth(phraseData.getDepth());
        }
        if (phraseData.isCacheInvalidation()) {
            parameter.setCacheInvalidation(true);
        }
        if (!phraseData.getAdvertiser().isEmpty()) {
            parameter.setAdvertiser(phraseData.getAdvertiser());
        }
        return parameter;
    }

    public static NTTtsPhraseData replaceDestinationPhrase(NTTtsPhraseData phraseData) {
        // When destinationPhraseType is 1, the phrase is returned untouched; for other types, only
        // the exact fixed destination phrase is replaced, by a new NTTtsPhraseData built from the
        // text of DestinationPhrase.toPhrase alone.
        if (NTPlayMediaGuide.destinationPhraseType == 1) {
            return phraseData;
        }
        if (!TextUtils.equals("\u76ee\u7684\u5730\u4ed8\u8fd1\u3067\u3059\u3002", phraseData.getPhrase())) {
            return phraseData;
        }
        return new NTTtsPhraseData(DestinationPhrase.toPhrase(NTPlayMediaGuide.destinationPhraseType));
    }

    /**
     * Builds the spot name followed by the fixed suffix; with a null spot or an empty name, the
     * input phrase is returned unchanged, so the placeholder text survives.
     */
    public static NTTtsPhraseData toSpotPhrase(NTTtsPhraseData phraseData, NTRouteSpot spot, NTDatum datum) {
        NTGeoLocation location = null;
        String spotName;
        if (spot == null) {
            spotName = null;
        } else {
            spotName = spot.getGuidanceSpotName();
        }
        if (TextUtils.isEmpty(spotName)) {
            return phraseData;
        }
        String phrase = StringConcat.concat(spotName, "\u4ed8\u8fd1\u3067\u3059\u3002");
        // A phrase equal to one of the destination phrases is read without a location
        int[] phraseTypes = new int[]{1, 2, 3, 4, 5, 6};
        // 0 means no match, because the candidate types start at 1; a matched phrase is built with
        // latitude and longitude 0.
        int matchedType = 0;
        for (int type : phraseTypes) {
            if (TextUtils.equals(phrase, DestinationPhrase.toPhrase(type))) {
                matchedType = type;
                break;
            }
        }
        int latitude = 0;
        int longitude = 0;
        // Only an unmatched phrase gets the spot's location in milliseconds, and only if the
        // location exists and reports a value; otherwise both coordinates stay 0.
        if (matchedType == 0) {
            if (spot.getSpotLocation() != null) {
                location = spot.getSpotLocation().getLocation();
            }
            if (location != null && location.existValue()) {
                latitude = location.getLatitudeMillSec();
                longitude = location.getLongitudeMillSec();
            }
        }
        return new NTTtsPhraseData(phrase, latitude, longitude, datum);
    }

    /**
     * Builds new PhraseData objects, leaving the inputs untouched, that keep the priority,
     * vibration pattern, phrase types and keys. Destination and via placeholders in the online
     * phrases become spot phrases, and a description placeholder becomes the description of the
     * most recently chosen spot. Offline phrases only go through replaceDestinationPhrase.
     */
    public static PhraseData[] resolveSpotPhrases(PhraseData[] phraseData, NTRouteSection section,
            NTDatum datum, NTGuidanceRouteMatchResult matchResult) {
        if (phraseData != null && phraseData.length != 0) {
            ArrayList<PhraseData> result = new ArrayList<>(phraseData.length);
            int viaIndex;
            // viaIndex is declared outside the record loop, so successive via placeholders advance
            // through the via spots across all records. Example: sub-route index 1 with spots
            // a(voice), b(no voice), c(voice); the first via placeholder picks c at index 2 and
            // sets viaIndex to 3, and the next one finds nothing, gets a null spot and keeps its
            // placeholder text.
            if (matchResult == null) {
                viaIndex = -1;
            } else {
                viaIndex = matchResult.getSubRouteIndex();
            }
            for (PhraseData data : phraseData) {
                ArrayList<NTTtsPhraseData> onlineList = new ArrayList<>();
                NTTtsPhraseData[] onlineData = PhraseData.getOnlineTtsPhraseData(data);
                // spot is reset for every record, so a description placeholder that comes before
                // any destination or via placeholder in the same record yields nothing.
                NTRouteSpot spot = null;
                for (NTTtsPhraseData item : onlineData) {
                    String phrase = item.getPhrase();
                    if (TextUtils.equals("\u76ee\u7684\u5730\u4ed8\u8fd1\u3067\u3059\u3002", phrase)) {
                        if (section == null) {
                            spot = null;
                        } else {
                            spot = section.getDestinationSpot();
                        }
                        onlineList.add(replaceDestinationPhrase(toSpotPhrase(item, spot, datum)));
                    } else if (TextUtils.equals("\u7d4c\u7531\u5730\u4ed8\u8fd1\u3067\u3059\u3002", phrase)) {
                        // Next via spot with voice guidance, starting at the current via index
                        int foundIndex = -1;
                        if (viaIndex >= 0) {
                            List<NTRouteSpot> viaSpots;
                            if (section == null) {
                                viaSpots = null;
                            } else {
                                viaSpots = section.getViaSpotList();
                            }
                            if (viaSpots != null) {
                                int size = viaSpots.size();
                                for (int index = viaIndex; index < size; index++) {
                                    if (viaSpots.get(index).hasVoiceGuide()) {
                                        foundIndex = index;
                                        break;
                                    }
                                }
                            }
                        }
                        // When no spot is found, viaIndex is left where it was; a null matchResult
                        // gives -1, so no via spot is ever chosen.
                        if (foundIndex >= 0) {
                            viaIndex = foundIndex + 1;
                        }
                        if (section != null && foundIndex != -1) {
                            spot = (NTRouteSpot) section.getViaSpotList().get(foundIndex);
                        } else {
                            spot = null;
                        }
                        onlineList.add(replaceDestinationPhrase(toSpotPhrase(item, spot, datum)));
                    } else if (TextUtils.equals("%spot_description_phrase%", phrase)) {
                        String description;
                        if (spot == null) {
                            description = null;
                        } else {
                            description = spot.getGuidanceDescription();
                        }
                        NTTtsPhraseData descriptionData;
                        if (TextUtils.isEmpty(description)) {
                            descriptionData = null;
                        } else {
                            NTRouteSpotLocation spotLocation = spot.getSpotLocation();
                            int latitude;
                            if (spotLocation == null) {
                                latitude = 0;
                            } else {
                                latitude = spotLocation.getLatitudeMillSec();
                            }
                            int longitude;
                            if (spotLocation == null) {
                                longitude = 0;
                            } else {
                                longitude = spotLocation.getLongitudeMillSec();
                            }
                            // Appends the fixed terminator only when the description does not
                            // already end with it, so the terminator is never doubled.
                            if (description.endsWith("\u3002")) {
                                descriptionData = new NTTtsPhraseData(description, latitude, longitude, datum);
                            } else {
                                descriptionData = new NTTtsPhraseData(description.concat("\u3002"), latitude,
                                        longitude, datum);
                            }
                        }
                        if (descriptionData != null) {
                            onlineList.add(descriptionData);
                        }
                    } else {
                        onlineList.add(item);
                    }
                }
                // The offline array keeps its length and order; only destination phrases in it are
                // replaced.
                NTTtsPhraseData[] offlineData = new NTTtsPhraseData[PhraseData.getOfflineTtsPhraseData(data).length];
                for (int index = 0; index < PhraseData.getOfflineTtsPhraseData(data).length; index++) {
                    offlineData[index] = replaceDestinationPhrase(PhraseData.getOfflineTtsPhraseData(data)[index]);
                }
                result.add(new PhraseData(PhraseData.getPriority(data), PhraseData.getVibPattern(data),
                        PhraseData.getPhraseTypes(data), PhraseData.getKeys(data),
                        onlineList.toArray(new NTTtsPhraseData[onlineList.size()]), offlineData));
            }
            return result.toArray(new PhraseData[result.size()]);
        }
        return phraseData;
    }

    /**
     * Used to open, locate and delete the temporary audio file.
     */
    public final Context context;
    /**
     * Stream over the temporary file whose descriptor openSource handed out; it is kept open so
     * that descriptor stays valid, until deleteTmpFile or a later openSource closes it.
     */
    public FileInputStream tmpStream;

    /**
     * Vibration patterns 0 to 3 map to types 2 to 5, and any other value maps to 1. The online
     * list is all-or-nothing: with three online phrases where the second is not cached, the list
     * is cleared and the offline phrases are used, with their WGS locations cleared.
     */
    public NTPlayMediaGuideTts(Context context, PhraseData phraseData) {
        this.context = context;
        mediaType = PlaybackItem.PlaybackHandle.MEDIA_TYPE_GUIDANCE;
        mediaLoader = null;
        priority = NTPlayMediaGuide.toMediaPriority(phraseData.getPriority());
        switch (phraseData.getVibPattern()) {
            case 0:
                vibrationType = 2;
                break;
            case 1:
                vibrationType = 3;
                break;
            case 2:
                vibrationType = 4;
                break;
            case 3:
                vibrationType = 5;
                break;
            default:
                vibrationType = 1;
                break;
        }

        List<NTTtsParameter> params = Collections.emptyList();
        NTTtsPhraseData[] ttsPhraseData = PhraseData.getOnlineTtsPhraseData(phraseData);
        if (ttsPhraseData != null && ttsPhraseData.length != 0) {
            List<NTTtsParameter> cacheParams = new ArrayList<>();
            TtsManager manager = TtsManager.instance;
            for (NTTtsPhraseData item : ttsPhraseData) {
                NTTtsParameter parameter = toTtsParameter(item);
                if (manager.isCached(parameter, false)) {
                    cacheParams.add(parameter);
                } else {
                    cacheParams.clear();
                    break;
                }
            }
            params = cacheParams;
        }
        // Offline parameters are added only when parameters is still empty after this line.
        parameters.addAll(params);

        if (parameters.isEmpty()) {
            ttsPhraseData = PhraseData.getOfflineTtsPhraseData(phraseData);
            params = Collections.emptyList();
            if (ttsPhraseData != null && ttsPhraseData.length != 0) {
                List<NTTtsParameter> offlineParams = new ArrayList<>();
                for (NTTtsPhraseData item : ttsPhraseData) {
                    NTTtsParameter parameter = toTtsParameter(item);
                    parameter.setLocationWGS(null);
                    offlineParams.add(parameter);
                }
                params = offlineParams;
            }
            parameters.addAll(params);
        }
    }

    @Override
    public final void release() {
        deleteTmpFile();
    }

    @Override
    public final PlaybackItem.SourceInfo openSource(int sourceIndex) {
        ArrayList parameterList = parameters;
        if (parameterList.size() > sourceIndex) {
            NTTtsParameter parameter = (NTTtsParameter) parameterList.get(sourceIndex);
            TtsManager manager = TtsManager.instance;
            parameter.setSpeaker(0);
            byte[] soundData = manager.loadCachedAudio(parameter);
            if (soundData != null) {
                deleteTmpFile();
                try {
                    // Context.MODE_PRIVATE replaces any existing content.
                    FileOutputStream output = context.openFileOutput("ttssound.ogg", Context.MODE_PRIVATE);
                    try {
                        output.write(soundData);
                    } finally {
                        output.close();
                    }
                } catch (IOException e) {
                    NtLog.logWarningException("NTPlayMediaGuideTts", e);
                    return null;
                }
                FileInputStream inputStream;
                try {
                    File soundFile = context.getFileStreamPath("ttssound.ogg");
                    if (soundFile != null && soundFile.exists()) {
                        inputStream = new FileInputStream(soundFile);
                    } else {
                        inputStream = null;
                    }
                } catch (IOException e) {
                    NtLog.logWarningException("NTPlayMediaGuideTts", e);
                    inputStream = null;
                }
                tmpStream = inputStream;
                if (inputStream != null) {
                    PlaybackItem.SourceInfo sourceInfo;
                    try {
                        FileDescriptor fd = inputStream.getFD();
                        if (fd != null && fd.valid()) {
                            // Offset 0 and length available() describe the whole freshly written
                            // file.
                            sourceInfo = new PlaybackItem.SourceInfo(fd, 0L, inputStream.available());
                        } else {
                            sourceInfo = null;
                        }
                    } catch (IOException e) {
                        NtLog.logWarningException("NTPlayMediaGuideTts", e);
                        sourceInfo = null;
                    }
                    // Closes the stream when no SourceInfo will refer to its descriptor, so it is
                    // not left open unused.
                    if (sourceInfo == null) {
                        try {
                            tmpStream.close();
                        } catch (IOException ignored) {
                            // Ignore
                        }
                        tmpStream = null;
                    }
                    return sourceInfo;
                }
            }
        }
        return null;
    }

    @Override
    public final int getDuration(int position) {
        return -1;
    }

    @Override
    public final PlaybackItem.Segment prepareSource(int sourceIndex) {
        PlaybackItem.Segment segment = null;
        if (sourceIndex >= 0) {
            ArrayList parameterList = parameters;
            if (parameterList.size() > sourceIndex) {
                NTTtsParameter parameter = (NTTtsParameter) parameterList.get(sourceIndex);
                TtsManager manager = TtsManager.instance;
                parameter.setSpeaker(0);
                byte[] soundData = manager.loadCachedAudio(parameter);
                if (soundData != null) {
                    segment = new PlaybackItem.Segment();
                }
            }
        }
        return segment;
    }

    /**
     * Closes the stream before deleting the file; when no file exists, nothing is deleted, and a
     * failed delete is only logged.
     */
    public final void deleteTmpFile() {
        if (tmpStream != null) {
            try {
                tmpStream.close();
            } catch (Exception ignored) {
                // Ignore
            }
            tmpStream = null;
        }
        File soundFile = context.getFileStreamPath("ttssound.ogg");
        if (soundFile != null
                && soundFile.exists()
                && !soundFile.delete()) {
            NtLog.logWarning("NTPlayMediaGuideTts", "deleteTmpMediaFile: failed");
        }

    }

    /**
     * Holds one phrase record; the static accessors and the instance getters read the same fields,
     * and the arrays are stored by reference.
     */
    public static class PhraseData {
        private int vibPattern;
        private int priority;
        private int[] phraseTypes;
        private int[] keys;
        private NTTtsPhraseData[] offlineTtsPhraseData;
        private NTTtsPhraseData[] onlineTtsPhraseData;

        /**
         * Argument order is priority, vibration pattern, types, keys, online phrases, then offline
         * phrases; resolveSpotPhrases relies on this order.
         */
        public PhraseData(int priority, int vibPattern, int[] phraseTypes, int[] keys, NTTtsPhraseData[] onlineTtsPhraseData, NTTtsPhraseData[] offlineTtsPhraseData) {
            this.priority = priority;
            this.vibPattern = vibPattern;
            this.phraseTypes = phraseTypes;
            this.keys = keys;
            this.onlineTtsPhraseData = onlineTtsPhraseData;
            this.offlineTtsPhraseData = offlineTtsPhraseData;
        }

        public static int[] getKeys(PhraseData phraseData) {
            return phraseData.keys;
        }

        public static NTTtsPhraseData[] getOfflineTtsPhraseData(PhraseData phraseData) {
            return phraseData.offlineTtsPhraseData;
        }

        public static NTTtsPhraseData[] getOnlineTtsPhraseData(PhraseData phraseData) {
            return phraseData.onlineTtsPhraseData;
        }

        public static int[] getPhraseTypes(PhraseData phraseData) {
            return phraseData.phraseTypes;
        }

        public static int getPriority(PhraseData phraseData) {
            return phraseData.priority;
        }

        public static int getVibPattern(PhraseData phraseData) {
            return phraseData.vibPattern;
        }

        public static void setKeys(PhraseData phraseData, int[] keys) {
            phraseData.keys = keys;
        }

        public static void setOfflinePhraseData(PhraseData phraseData, NTTtsPhraseData[] offlineTtsPhraseData) {
            phraseData.offlineTtsPhraseData = offlineTtsPhraseData;
        }

        public static void setOnlinePhraseData(PhraseData phraseData, NTTtsPhraseData[] onlineTtsPhraseData) {
            phraseData.onlineTtsPhraseData = onlineTtsPhraseData;
        }

        public int[] getKeys() {
            return keys;
        }

        public NTTtsPhraseData[] getOfflineTtsPhraseData() {
            return offlineTtsPhraseData;
        }

        public NTTtsPhraseData[] getOnlineTtsPhraseData() {
            return onlineTtsPhraseData;
        }

        public int[] getPhraseTypes() {
            return phraseTypes;
        }

        public int getPriority() {
            return priority;
        }

        public int getVibPattern() {
            return vibPattern;
        }

    }

}
