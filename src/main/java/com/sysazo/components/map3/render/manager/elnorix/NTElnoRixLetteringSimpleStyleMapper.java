/*
 * Chooses a label style from the tags carried by the spot data. Each tag maps to a nested mapper,
 * and an optional default mapper supplies a base style. getStyle takes the first entry, in the
 * map's iteration order, whose tag the data carries, and lays its style over the default with
 * overwrite. MapType sets that order: HASH_MAP has no defined order, while LINKED_HASH_MAP keeps
 * insertion order, so where tags overlap the first one put wins.
 */
package com.sysazo.components.map3.render.manager.elnorix;

import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * タグとスタイル表示の構造情報による単純なスタイル表示設定です.
 */
public class NTElnoRixLetteringSimpleStyleMapper implements INTElnoRixLetteringStyleMapper {
    /**
     * Mapの構造の指定.
     */
    public enum MapType {
        HASH_MAP,
        LINKED_HASH_MAP;

        /**
         * Returns a raw Map built by the constant's newInstance.
         */
        public static Map createMap(MapType type) {
            return type.newInstance();
        }

        @SuppressWarnings("unchecked")
        private Map<String, INTElnoRixLetteringStyleMapper> newInstance() {
            Map map = null;
            switch (this) {
                case LINKED_HASH_MAP:
                    map = new LinkedHashMap<>();
                    break;
                case HASH_MAP:
                    map = new HashMap<>();
                    break;
            }
            if (map == null) {
                map = new HashMap<>();
            }
            return map;
        }
    }

    private final Map<String, INTElnoRixLetteringStyleMapper> mStyleMap;
    private INTElnoRixLetteringStyleMapper mDefaultMapper;

    public NTElnoRixLetteringSimpleStyleMapper() {
        this(MapType.HASH_MAP);
    }

    /**
     * コンストラクタ
     *
     * @param mapType Map構造指定
     */
    public NTElnoRixLetteringSimpleStyleMapper(MapType mapType) {
        mStyleMap = MapType.createMap(mapType);
    }

    /**
     * 指定したタグが付与されている場合のスタイル情報を追加します.
     *
     * @param tag   タグ
     * @param style スタイル情報
     */
    public void putMapping(final String tag,final NTElnoRixLetteringStyleInfo style) {
        // Wraps the fixed style in a mapper that ignores the data. Putting the same tag again
        // replaces the earlier mapping.
        mStyleMap.put(tag, new INTElnoRixLetteringStyleMapper() {
            @Override
            public NTElnoRixLetteringStyleInfo getStyle(NTElnoRixData elnoRixData) {
                return style;
            }
        });
    }

    /**
     * 指定したタグが付与されている場合のスタイル情報を提供するProviderを追加します.
     *
     * @param tag    タグ
     * @param mapper スタイル情報Provider
     */
    public void putMapping(String tag, INTElnoRixLetteringStyleMapper mapper) {
        mStyleMap.put(tag, mapper);
    }

    /**
     * 他のスタイル情報のデフォルトスタイル情報を設定します.
     *
     * @param style デフォルトスタイル情報
     */
    public void setDefaultMapping(final NTElnoRixLetteringStyleInfo style) {
        // Like the tag mappings, this wraps a fixed style. A later call replaces the default.
        mDefaultMapper = new INTElnoRixLetteringStyleMapper() {
            @Override
            public NTElnoRixLetteringStyleInfo getStyle(NTElnoRixData elnoRixData) {
                return style;
            }
        };
    }

    /**
     * 他のスタイル情報のデフォルトスタイル情報を提供するProviderを設定します.
     *
     * @param mapper デフォルトスタイル情報Provider
     */
    public void setDefaultMapping(INTElnoRixLetteringStyleMapper mapper) {
        mDefaultMapper = mapper;
    }

    @Override
    public NTElnoRixLetteringStyleInfo getStyle(NTElnoRixData elnoRixData) {
        // getTags must not return null here, since contains is called on it for each entry.
        List<String> tags = elnoRixData.getTags();
        NTElnoRixLetteringStyleInfo defaultInfo = null;
        NTElnoRixLetteringStyleInfo styleInfo = null;
        if (mDefaultMapper != null) {
            defaultInfo = mDefaultMapper.getStyle(elnoRixData);
        }
        // Only the first matching entry is used. Example with a linked map: after putting "a" and
        // then "b", data tagged [b, a] gets the style for "a".
        for (Map.Entry<String, INTElnoRixLetteringStyleMapper> entry : mStyleMap.entrySet()) {
            if (tags.contains(entry.getKey())) {
                styleInfo = entry.getValue().getStyle(elnoRixData);
                break;
            }
        }
        // With no match the default is returned, which may be null. With no default the tag style
        // is returned. With both, the tag style is laid over the default.
        if (styleInfo == null) {
            return defaultInfo;
        }
        if (defaultInfo == null) {
            return styleInfo;
        }
        return defaultInfo.overwrite(styleInfo);
    }

    /**
     * スタイル指定に利用されているタグ一覧を返します.
     *
     * @return スタイル指定に利用されているタグ一覧
     */
    public Set<String> getTagSet() {
        Set<String> tagSet = new HashSet<>();
        for (Map.Entry<String, INTElnoRixLetteringStyleMapper> entry : mStyleMap.entrySet()) {
            // Nested simple mappers are followed so their tags are included too. Mappers created
            // from a fixed style are not of this class, so only their own key is added.
            if (entry.getValue() instanceof NTElnoRixLetteringSimpleStyleMapper) {
                tagSet.addAll(((NTElnoRixLetteringSimpleStyleMapper) entry.getValue()).getTagSet());
            }
            tagSet.add(entry.getKey());
        }
        return tagSet;
    }

}
