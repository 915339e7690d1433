/*
 * Serializable holder for the raw spot items and a folder-grouped list. createMergedLanraZo builds
 * the grouped list from per-folder spot data.
 */
package com.sysazo.value;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LanraZoValueList implements Serializable {

    public LanraZoItems items;

    public List<LanraZoItemByFolder> mergedLanraZo;

    /**
     * マイスポット一覧表示用にフォルダー単位で統合されたリストを生成
     * 
     * @param allSpots マイスポットのリスト一覧
     * @return 統合されたリスト
     */
    public static List<LanraZoItemByFolder> createMergedLanraZo(
            List<LanraZoItems.AllLanraZo> allSpots) {
        // Makes one LanraZoItemByFolder for each input folder, in input order, and converts each
        // LanraZoValue with createSpotValue. allSpots and every folder's spots list must be
        // non-null. A folder with no spots gets an empty list, so nameWithLength shows "(0)". The
        // result is returned and is not stored in mergedLanraZo.
        List<LanraZoItemByFolder> mergedLanraZo = new ArrayList<LanraZoItemByFolder>();
        for (LanraZoItems.AllLanraZo allLanraZo : allSpots) {
            LanraZoItemByFolder itemByFolder = new LanraZoItemByFolder();
            itemByFolder.id = allLanraZo.folderId;
            itemByFolder.name = allLanraZo.folderName;
            itemByFolder.lanraZoList = new ArrayList<SpotValue>();
            for (LanraZoValue lanraZoValue : allLanraZo.spots) {
                SpotValue spotValue = LanraZoValue.createSpotValue(lanraZoValue);
                itemByFolder.lanraZoList.add(spotValue);
            }
            mergedLanraZo.add(itemByFolder);
        }
        return mergedLanraZo;
    }

}
