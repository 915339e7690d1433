/*
 * Turns phrase descriptions into playable voice-guidance items. createGuides filters the phrase
 * array according to the static filterFlags bits, possibly rewriting each phrase's key list in
 * place, then builds one NTPlayMediaGuide per phrase that still has keys, mapping its priority and
 * vibration pattern and collecting its voice keys. During playback, openSource and getKey look up
 * those keys by index, and openSource asks the stored NTMediaLoader for the matching asset data.
 * The static keyVariant and filterFlags settings are read on every createGuides call, so changing
 * them affects only guides built afterwards.
 */
package com.sysazo.components.navi.navigation;

import android.content.res.AssetFileDescriptor;

import com.sysazo.components.routesearch.guidance.NTMediaLoader;
import media.PlaybackItem;
import playback.PlaybackFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NTPlayMediaGuide extends PlaybackItem {
    /**
     * Values 2 to 6 substitute one specific voice key in createGuides; any value other than 1 to 6
     * makes createGuides throw when that key appears.
     */
    public static int keyVariant = 1;
    // Bit flags: 1 = drop phrases containing the ignored key,
    // 2 = strip keys from phrases containing all required keys,
    // 4 = strip a key from phrases matching the replace keys exactly
    public static int filterFlags = 0;
    /**
     * Destination phrase variant for TTS guides; 1 keeps the phrase as it is.
     */
    public static int destinationPhraseType = 1;
    /**
     * Set by createGuides only after the keys are collected, and used by openSource to fetch the
     * audio for each key.
     */
    public NTMediaLoader mediaLoader;

    /**
     * getKeys returns the stored array itself rather than a copy, and createGuides replaces it
     * through setKeys, so the filtering is visible on the caller's objects.
     */
    public static class PhraseData {
        private int[] keys;
        private int priority;
        private int[] phraseTypes;
        private int vibPattern;

        public PhraseData(int priority, int vibPattern, int[] phraseTypes, int[] keys) {
            this.priority = priority;
            this.vibPattern = vibPattern;
            this.phraseTypes = phraseTypes;
            this.keys = keys;
        }

        public int getPriority() {
            return this.priority;
        }

        public int getVibPattern() {
            return this.vibPattern;
        }

        public int[] getKeys() {
            return this.keys;
        }

        public int[] getPhraseTypes() {
            return this.phraseTypes;
        }

        public static int[] keysOf(PhraseData ph) {
            return ph.keys;
        }

        public static void setKeys(PhraseData ph, int[] keys) {
            ph.keys = keys;
        }
    }

    /**
     * Maps 0 to FORCE, 1 to FORCE_LOW, 2 to NORMAL and 3 to WAIT; any other value, including
     * negatives, maps to SKIP_LOW.
     */
    public static Priority toMediaPriority(int priority) {
        if (priority == 0) {
            return Priority.MEDIA_PRIORITY_FORCE;
        }
        if (priority == 1) {
            return Priority.MEDIA_PRIORITY_FORCE_LOW;
        }
        if (priority == 2) {
            return Priority.MEDIA_PRIORITY_NORMAL;
        }
        if (priority != 3) {
            return Priority.MEDIA_PRIORITY_SKIP_LOW;
        }
        return Priority.MEDIA_PRIORITY_WAIT;
    }

    /**
     * Returns the same array when either argument is empty; otherwise returns a new array. Each
     * entry of removeKeys removes only the first matching occurrence, so removing 5 from {5, 7, 5}
     * gives {7, 5}, and keys that are absent are ignored.
     */
    public static int[] removeKeys(int[] keys, int... removeKeys) {
        if (keys.length == 0 || removeKeys.length == 0) {
            return keys;
        }
        List<Integer> newKeys = new ArrayList<>();
        for (int k : keys) {
            newKeys.add(Integer.valueOf(k));
        }
        for (int r : removeKeys) {
            newKeys.remove(Integer.valueOf(r));
        }
        Object[] newKeysObjArray = newKeys.toArray();
        int[] newKeysIntArray = new int[newKeysObjArray.length];
        for (int i = 0; i < newKeysObjArray.length; i++) {
            newKeysIntArray[i] = ((Integer) newKeysObjArray[i]).intValue();
        }
        return newKeysIntArray;
    }

    public static ArrayList<PlaybackItem> createGuides(NTMediaLoader mediaLoader, PhraseData[] phraseDataList) {
        PhraseData[] filteredList;
        if (phraseDataList != null && phraseDataList.length > 0) {
            PhraseData first = phraseDataList[0];
            // Only the first phrase is checked; a null array, an empty array, a null first phrase,
            // or a first phrase with null or empty keys all make the method return null.
            boolean available = (first == null ? null : PhraseData.keysOf(first)) != null ? PhraseData.keysOf(first).length > 0 : false;
            if (available) {
                List<PhraseData> filterResults = new ArrayList<>();
                // The flags are read once, so all phrases in one call are filtered with the same
                // settings.
                int flags = filterFlags;
                phraseLoop:
                for (PhraseData ph : phraseDataList) {
                    if ((flags & 1) != 0) {
                        int[] phraseKeys = PhraseData.keysOf(ph);
                        // Bit 1 drops any phrase that contains the first key of the EXCLUDED
                        // filter anywhere in its list.
                        int ignoreKey = PlaybackFilter.EXCLUDED.keys[0];
                        for (int pk : phraseKeys) {
                            if (pk == ignoreKey) {
                                continue phraseLoop;
                            }
                        }
                    }
                    if ((flags & 2) != 0) {
                        int[] phraseKeys2 = PhraseData.keysOf(ph);
                        int[] filterKeys2 = PlaybackFilter.GUIDANCE_END.keys;
                        // Bit 2 matches when every GUIDANCE_END key appears somewhere in the
                        // phrase, in any order; a matching phrase has two fixed keys removed and
                        // is kept without the bit 4 check.
                        if (phraseKeys2.length != 0 && filterKeys2.length != 0) {
                            boolean containsAll = true;
                            for (int fk2 : filterKeys2) {
                                boolean found = false;
                                for (int pk2 : phraseKeys2) {
                                    if (fk2 == pk2) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    containsAll = false;
                                    break;
                                }
                            }
                            if (containsAll) {
                                PhraseData.setKeys(ph, removeKeys(PhraseData.keysOf(ph), -2113927936, -2113927935));
                                filterResults.add(ph);
                                continue;
                            }
                        }
                    }
                    // Bit 4 matches only when the phrase keys equal the GUIDANCE_SUSPEND keys
                    // element by element in the same order; any other phrase is kept unchanged.
                    if ((flags & 4) == 0 || !Arrays.equals(PhraseData.keysOf(ph), PlaybackFilter.GUIDANCE_SUSPEND.keys)) {
                        filterResults.add(ph);
                    } else {
                        PhraseData.setKeys(ph, removeKeys(PhraseData.keysOf(ph), -2113927168));
                        filterResults.add(ph);
                    }
                }
                // If every phrase was dropped, the method returns null rather than an empty list.
                if (filterResults.isEmpty()) {
                    filteredList = null;
                } else {
                    PhraseData[] dataList = new PhraseData[filterResults.size()];
                    filteredList = (PhraseData[]) filterResults.toArray(dataList);
                }
                if (filteredList != null && filteredList.length != 0) {
                    ArrayList<PlaybackItem> items = new ArrayList<>();
                    for (PhraseData phrase : filteredList) {
                        NTPlayMediaGuide guide = null;
                        // A phrase whose key list was emptied by the removals produces no guide,
                        // so the result can be shorter than the filtered array.
                        if (phrase.getKeys() != null && phrase.getKeys().length != 0) {
                            guide = new NTPlayMediaGuide();
                            guide.mediaLoader = null;
                            int[] keys = phrase.getKeys();
                            if (keys != null && keys.length != 0) {
                                guide.priority = toMediaPriority(phrase.getPriority());
                                int vibPattern = phrase.getVibPattern();
                                // Vibration patterns 0, 1, 2 and 3 become types 2, 3, 4 and 5; any
                                // other pattern becomes type 1.
                                guide.vibrationType = vibPattern != 0 ? vibPattern != 1 ? vibPattern != 2 ? vibPattern != 3 ? 1 : 5 : 4 : 3 : 2;
                                for (int key : keys) {
                                    // Keys equal to -1 are skipped, which matches the -1 that
                                    // getKey returns past the end.
                                    if (key != -1) {
                                        int variant = keyVariant;
                                        // Only this one key is ever substituted, and only when
                                        // keyVariant is not 1; for example, keyVariant 3 turns it
                                        // into -2113928416.
                                        if (variant != 1 && key == -2113928448) {
                                            switch (variant) {
                                                case 1:
                                                    key = -2113928448;
                                                    break;
                                                case 2:
                                                    key = -2113928432;
                                                    break;
                                                case 3:
                                                    key = -2113928416;
                                                    break;
                                                case 4:
                                                    key = -2113928400;
                                                    break;
                                                case 5:
                                                    key = -2113928384;
                                                    break;
                                                case 6:
                                                    key = -2113928704;
                                                    break;
                                                default:
                                                    throw new NullPointerException();
                                            }
                                        }
                                        // Keys are appended in phrase order and duplicates are
                                        // kept, so the playback index follows the phrase layout.
                                        guide.voiceKeys.add(Integer.valueOf(key));
                                    }
                                }
                                guide.mediaLoader = mediaLoader;
                                guide.mediaType = PlaybackItem.PlaybackHandle.MEDIA_TYPE_GUIDANCE;
                            }
                        }
                        if (guide != null) {
                            items.add(guide);
                        }
                    }
                    return items;
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public PlaybackItem.SourceInfo openSource(int index) {
        // An index past the last voice key, or a key for which the loader returns no data, yields
        // null.
        if (index < this.voiceKeys.size()) {
            int key = this.voiceKeys.get(index).intValue();
            AssetFileDescriptor afd = this.mediaLoader.getVoiceData(key);
            if (afd != null) {
                // The source covers only the asset's slice of the file, from its start offset
                // through its declared length.
                return new PlaybackItem.SourceInfo(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            }
            return null;
        }
        return null;
    }

    @Override
    public int getKey(int index) {
        // Returns -1 for an index past the end of the key list.
        return index < this.voiceKeys.size() ? this.voiceKeys.get(index).intValue() : -1;
    }

    @Override
    public void release() {
    }
}
