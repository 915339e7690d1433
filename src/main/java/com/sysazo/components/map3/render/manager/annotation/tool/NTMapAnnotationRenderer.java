/*
 * Turns loaded annotation data into drawable annotation objects, using palettes that a listener
 * supplies. A caller places at most one NTMapAnnotationRendererTask with addRendererTask.
 * createAnnotationTask then walks the task's per-region info and asks the listener for the current
 * and draw palettes. For each region it builds note groups, marks and one-way decorations, and it
 * returns one NTMapAnnotationObjectsData per handled region before clearing the task slot. Text
 * and icon scale ratios and an optional external-character typeface shape the output. This
 * object's monitor guards the task slot and the ratios, and the builder methods also take it for
 * each entry.
 */
package com.sysazo.components.map3.render.manager.annotation.tool;

import android.graphics.Point;
import android.graphics.Typeface;

import app.mapannotation.AnnotationGroup;
import app.mapannotation.DecorationAnnotation;
import app.mapannotation.DecorationAnnotation.DecorationAnnotationBuilder;
import app.mapannotation.ImageAnnotation;
import app.mapannotation.ImageAnnotation.ImageAnnotationBuilder;
import app.mapannotation.MarkAnnotation;
import app.mapannotation.MarkAnnotation.MarkAnnotationBuilder;
import app.mapannotation.NoteAnnotation;
import app.mapannotation.NoteAnnotation.NoteAnnotationBuilder;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationDecoration;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationMark;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationNote;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationNoteGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationRootData;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.render.manager.annotation.type.NTMapAnnotationObjects;
import com.sysazo.components.map3.render.manager.annotation.type.NTMapAnnotationObjectsData;
import com.sysazo.components.map3.render.ndk.NTNvMesh;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteAnnotationPaint;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteIconPaint;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteMarkPaint;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteMatPaint;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.util4.MeshPaletteLevel;

/**
 * アノテーション情報とパレットからアノテーションオブジェクトを生成するクラス.
 */
public class NTMapAnnotationRenderer {

    private static final int MINUS_ICON_POS = -1;
    private static final int INVALID_ICON_POS = 0xFFFF;

    /**
     * Creates the text and mark bitmaps for the builder methods; one instance serves every call.
     */
    private final NTMapAnnotationRasterizer rasterizer = new NTMapAnnotationRasterizer();

    /** リスナ */
    private NTMapAnnotationRendererListener mListener;

    /**
     * The string scale passed to getAnnotationPaint for text notes; changeStringRatio changes it.
     */
    private float mRatio = 1.0f;

    /**
     * The icon scale passed to the mark and icon paint lookups; changeIconRatio changes it.
     */
    private float mIconRatio = 1.0f;

    private Typeface mExternalCharTypeface;

    /**
     * The single pending task; null means the slot is free for addRendererTask.
     */
    private NTMapAnnotationRendererTask mRendererTask = null;

    /**
     * Returns true when the position is unusable and the entry should be skipped, that is when
     * either coordinate equals INVALID_ICON_POS or is at most MINUS_ICON_POS. For example, (0, 0)
     * and (12, 40) pass, while (-1, 5) and (7, INVALID_ICON_POS) are rejected.
     */
    private boolean checkIconPos(Point pos) {
        if (pos.x == INVALID_ICON_POS || pos.y == INVALID_ICON_POS || pos.x <= MINUS_ICON_POS || pos.y <= MINUS_ICON_POS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds one MarkAnnotation for each mark whose draw-palette paint is valid and whose icon
     * position passes checkIconPos; the size comes from the current palette's mark image. Null or
     * empty input gives a new empty list.
     */
    private List<MarkAnnotation> createMarkAnnotationObjectList(List<NTMapAnnotationMark> markList, NTMapRegion region, INTNvPalette primPalette, INTNvPalette subPalette) {
        if (markList == null || markList.isEmpty()) {
            return new ArrayList<>();
        }

        LinkedList<MarkAnnotation> annotationList = new LinkedList<>();
        for (NTMapAnnotationMark mark : markList) {
            synchronized (this) {
                // If either palette is null, the method returns a new empty list and discards the
                // marks already built in this call.
                if (primPalette == null || subPalette == null) {
                    return new ArrayList<>();
                }
                NTNvPaletteMarkPaint paint = subPalette.getMarkPaint(mark.getNtjCode(), mIconRatio);
                if (!paint.isValid()) {
                    continue;
                }
                if (checkIconPos(paint.getIconPos())) {
                    continue;
                }
                MarkAnnotationBuilder annotationBuilder = new MarkAnnotationBuilder();
                // ビットマップ
                annotationBuilder.bitmap = rasterizer.createMarkTextBitmap(paint, mark.getAppearance());
                // offset
                paint.getOffset();
                // 座標位置
                annotationBuilder.position = paint.getIconPos();
                // 幅
                annotationBuilder.width = primPalette.getMarkImage().getOneWidth();
                // 高さ
                annotationBuilder.height = primPalette.getMarkImage().getOneHeight();
                // 拡縮
                annotationBuilder.rotation = paint.getScale();
                // 比率
                annotationBuilder.alpha = paint.getRatio();
                // リージョン
                annotationBuilder.region = region;
                // マークデータ
                annotationBuilder.mark = mark;

                // アノテーションアイテムの設定
                MarkAnnotation annotation = new MarkAnnotation(annotationBuilder);
                // 登録済みのものは追加しない
                if (annotationList.contains(annotation)) {
                    // An annotation counts as registered when MarkAnnotation.equals matches one
                    // already kept; the check scans the whole linked list each time.
                    continue;
                }
                annotationList.add(annotation);
            }
        }
        return annotationList;
    }

    /**
     * Builds one AnnotationGroup per input note group, in input order. Within a group, text notes
     * become ImageAnnotation entries in items and icon notes become NoteAnnotation entries in
     * pendingItems. Notes of any other type are ignored. A group whose note list is null or empty
     * is still added, with items and pendingItems left unassigned. meshScale only decides whether
     * the external typeface is used.
     */
    private List<AnnotationGroup> createNoteAnnotationObjectList(int meshScale, List<NTMapAnnotationNoteGroup> noteGroupList, final NTMapRegion region, INTNvPalette primPalette, INTNvPalette subPalette) {
        if (noteGroupList == null || noteGroupList.isEmpty()) {
            return new ArrayList<>();
        }

        LinkedList<AnnotationGroup> annotationList = new LinkedList<>();
        for (NTMapAnnotationNoteGroup annotationNoteGroup : noteGroupList) {
            AnnotationGroup annotationGroup = new AnnotationGroup();
            annotationNoteGroup.getGroupingId();
            List<NTMapAnnotationNote> noteList = annotationNoteGroup.getGroupList();
            if (noteList != null && !noteList.isEmpty()) {
                LinkedList tmpImageAnnotationItemList = new LinkedList<>();
                LinkedList pendingAnnotationItemList = new LinkedList<>();
                for (NTMapAnnotationNote annotation : noteList) {
                    if (annotation.getType().equals("text")) {
                        final long codeType = annotation.getNtjCode();
                        synchronized (this) {
                            // Null palettes end the whole method with a new empty list, which
                            // drops the groups already built.
                            if (primPalette == null || subPalette == null) {
                                return new ArrayList<>();
                            }
                            NTNvPaletteAnnotationPaint paint = subPalette.getAnnotationPaint(codeType, mRatio, getExternalCharTypeface(meshScale));
                            if (!paint.isValid()) {
                                continue;
                            }
                            NTNvPaletteMatPaint matPaint = subPalette.getMatPaint(annotation.getNtjCode());
                            ImageAnnotationBuilder builder = new ImageAnnotationBuilder();
                            builder.bitmap = rasterizer.createTextBitmap(paint, matPaint, annotation.getAppearance(), annotation.isHorizon());
                            builder.position = paint.getOffset();
                            builder.anchor = paint.getOrigin();
                            builder.visible = paint.isBullet();
                            builder.enabled = paint.isForce();
                            builder.note = annotation;
                            tmpImageAnnotationItemList.add(new ImageAnnotation(builder));
                        }
                    } else if (annotation.getType().equals("icon")) {
                        synchronized (this) {
                            if (subPalette == null) {
                                return new ArrayList<>();
                            }
                            final NTNvPaletteIconPaint paint = subPalette.getIconPaint(annotation.getNtjCode(), mIconRatio);
                            if (!paint.isValid()) {
                                continue;
                            }
                            if (checkIconPos(paint.getIconPos())) {
                                continue;
                            }
                            // An icon is kept only when its paint is valid, its position is
                            // accepted by checkIconPos and its scale is above zero.
                            if (paint.getScale() <= 0.0f) {
                                continue;
                            }
                            String labelAppearance = null;
                            // An icon with a node ID takes its label from the first text note in
                            // the same group that has that node ID; otherwise its text stays null.
                            if (annotation.getNodeId() != null) {
                                labelAppearance = findAppearanceByNodeId(noteList, annotation.getNodeId());
                            }
                            NoteAnnotationBuilder builder = new NoteAnnotationBuilder();
                            builder.position = paint.getOffset();
                            builder.origin = paint.getIconPos();
                            builder.width = primPalette.getSymbolImage().getOneWidth();
                            builder.height = primPalette.getSymbolImage().getOneHeight();
                            builder.rotation = paint.getScale();
                            builder.region = region;
                            builder.note = annotation;
                            builder.text = labelAppearance;
                            pendingAnnotationItemList.add(new NoteAnnotation(builder));
                        }
                    }
                }
                // The lists are assigned only after every note is processed, so items keeps the
                // text notes in input order and pendingItems keeps the icons in input order.
                annotationGroup.items = tmpImageAnnotationItemList;
                annotationGroup.pendingItems = pendingAnnotationItemList;
            }
            annotationList.add(annotationGroup);
        }
        return annotationList;
    }

    /**
     * Builds one DecorationAnnotation for each decoration whose icon paint is valid and whose
     * position passes checkIconPos, in input order; unlike marks, duplicates are not filtered.
     * Null or empty input, or a null palette, gives a new empty list.
     */
    private List<DecorationAnnotation> createOneWayAnnotationObjectList(List<NTMapAnnotationDecoration> decorationList, NTMapRegion region, INTNvPalette primPalette, INTNvPalette subPalette) {
        if (decorationList == null || decorationList.isEmpty()) {
            return new ArrayList<>();
        }

        LinkedList<DecorationAnnotation> annotationList = new LinkedList<>();
        for (NTMapAnnotationDecoration decoration : decorationList) {
            synchronized (this) {
                if (primPalette == null || subPalette == null) {
                    return new ArrayList<>();
                }
                NTNvPaletteIconPaint paint = subPalette.getIconPaint(decoration.getNtjCode(), mIconRatio);
                if (!paint.isValid()) {
                    continue;
                }
                if (checkIconPos(paint.getIconPos())) {
                    continue;
                }
                DecorationAnnotationBuilder annotationBuilder = new DecorationAnnotationBuilder();
                // offset
                paint.getOffset();
                // 座標位置
                annotationBuilder.position = paint.getIconPos();
                // 幅
                annotationBuilder.width = primPalette.getSymbolImage().getOneWidth();
                // 高さ
                primPalette.getSymbolImage().getOneHeight();
                // 拡縮
                annotationBuilder.height = paint.getScale();
                // リージョン
                annotationBuilder.region = region;
                // デコレーション
                annotationBuilder.decoration = decoration;

                // アノテーションアイテムの設定
                annotationList.add(new DecorationAnnotation(annotationBuilder));
            }
        }
        return annotationList;
    }

    /**
     * Searches the list in order for the first note of type text whose node ID equals nodeId. It
     * returns null when the list is null or empty, when nodeId is null, or when nothing matches.
     */
    private String findAppearanceByNodeId(List<NTMapAnnotationNote> annotationList, String nodeId) {
        if (annotationList == null || annotationList.isEmpty() || nodeId == null) {
            return null;
        }
        for (NTMapAnnotationNote annotation : annotationList) {
            if (annotation.getType().equals("text")) {
                if (nodeId.equals(annotation.getNodeId())) {
                    return annotation.getAppearance();
                }
            }
        }
        return null;
    }

    private Typeface getExternalCharTypeface(int meshScale) {
        // 外字フォントはメッシュスケール 4 のときのみ使用する
        if (mExternalCharTypeface != null && meshScale == 4) {
            return mExternalCharTypeface;
        } else {
            return null;
        }
    }

    /**
     * Accepts a task only when the slot is empty and reports whether it did. A second call made
     * before the first task is consumed or cleared returns false and leaves the first task in
     * place.
     */
    public synchronized boolean addRendererTask(NTMapAnnotationRendererTask rendererTask) {
        if (mRendererTask != null) {
            return false;
        }
        mRendererTask = rendererTask;
        return true;
    }

    /**
     * アイコンのスケール(単独)を変更します。
     *
     * @param iconScale スケール
     */
    public synchronized void changeIconRatio(final float iconScale) {
        mIconRatio = iconScale;
    }

    /**
     * 文字列のスケール(単独)を変更します。
     *
     * @param stringScale スケール
     */
    public synchronized void changeStringRatio(final float stringScale) {
        mRatio = stringScale;
    }

    public synchronized void clearRendererTask() {
        mRendererTask = null;
    }

    /**
     * Consumes the pending task. It returns null when no task is set; otherwise it returns a list
     * with one entry per handled region and frees the slot on return.
     */
    public synchronized List<NTMapAnnotationObjectsData> createAnnotationTask(long processId) {
        if (mRendererTask == null) {
            return null;
        }
        final String meshComp = mRendererTask.getMeshPaletteLevel().getMesh();
        final List<NTMapAnnotationObjectsData> dataList = new ArrayList<>();
        for (Map.Entry<NTMapRegion, NTMapAnnotationMainInfo> entry : mRendererTask.getMainInfoGroup().getAnnotationMainInfoMap()
                .entrySet()) {
            NTMapRegion region = entry.getKey();
            // Regions are processed in the iteration order of the info map. A non-empty region
            // needs both palettes from the listener, and if either is null the region is skipped
            // and gets no entry in the result.
            if (!region.isEmpty()) {
                INTNvPalette primPalette = mListener.getCurrentPalette(region);
                INTNvPalette subPalette = mListener.getDrawPalette(region);
                if (primPalette == null || subPalette == null) {
                    continue;
                }
                // The draw palette's layer is set to the task's mesh scale and zoom before any
                // paint is looked up from it.
                subPalette.updateLayer(mRendererTask.getMeshScale(), mRendererTask.getMeshZoom());
                NTMapAnnotationRootData annotationRootData = entry.getValue().getAnnotationRoot();
                // The note builder receives the scale derived from the mesh string of the task's
                // palette level, which decides whether the external typeface is used; the mark and
                // decoration builders do not take it.
                final NTMapAnnotationObjects item = new NTMapAnnotationObjects();
                // アノテーションラベルの設定
                List<AnnotationGroup> annotationNoteObjectList = createNoteAnnotationObjectList(NTNvMesh.getScale(meshComp), annotationRootData.getNoteList(), region, primPalette, subPalette);
                item.setNoteList(annotationNoteObjectList);
                // アノテーションマークの設定
                List<MarkAnnotation> annotationMarkObjectList = createMarkAnnotationObjectList(annotationRootData.getMarkList(), region, primPalette, subPalette);
                item.setMarkList(annotationMarkObjectList);
                // アノテーションデコレーションアイコンの設定
                List<DecorationAnnotation> annotationOneWayObjectList = createOneWayAnnotationObjectList(annotationRootData.getDecorationList(), region, primPalette, subPalette);
                item.setOneWayList(annotationOneWayObjectList);
                NTMapAnnotationObjectsData itemData = new NTMapAnnotationObjectsData(processId, item, mRendererTask.getMeshPaletteLevel(), region);
                dataList.add(itemData);
            } else {
                // An empty region gives an entry with three empty lists and then stops the loop,
                // so regions after it in iteration order produce no entry.
                final NTMapAnnotationObjects item = new NTMapAnnotationObjects();
                item.setNoteList(new ArrayList<AnnotationGroup>());
                item.setMarkList(new ArrayList<MarkAnnotation>());
                item.setOneWayList(new ArrayList<DecorationAnnotation>());
                NTMapAnnotationObjectsData itemData = new NTMapAnnotationObjectsData(processId, item, mRendererTask.getMeshPaletteLevel(), region);
                dataList.add(itemData);
                break;
            }
        }
        // Clearing the slot lets addRendererTask accept the next task.
        mRendererTask = null;
        return dataList;
    }

    public synchronized void destroy() {
        mRendererTask = null;
    }

    public synchronized boolean hasRendererTask() {
        return mRendererTask != null;
    }

    /**
     * True only while a task is pending whose palette level is equal to the given one by equals.
     */
    public synchronized boolean isWaitingRendererTask(MeshPaletteLevel meshPaletteLevel) {
        return mRendererTask != null && mRendererTask.getMeshPaletteLevel().equals(meshPaletteLevel);
    }

    /**
     * The typeface is used only for text notes built at mesh scale 4.
     */
    public void setExternalCharTypeface(Typeface externalCharTypeface) {
        mExternalCharTypeface = externalCharTypeface;
    }

    /**
     * createAnnotationTask calls this listener for both palettes of every non-empty region, so it
     * must be set before a task with such regions is processed.
     */
    public void setListener(NTMapAnnotationRendererListener listener) {
        mListener = listener;
    }

    /**
     * {@link NTMapAnnotationRenderer} のリスナ.
     */
    public interface NTMapAnnotationRendererListener {

        /**
         * 現在使用されているパレットを取得する.
         *
         * @return パレット
         */
        INTNvPalette getCurrentPalette(NTMapRegion region);

        /**
         * 描画用のパレットを取得する.
         *
         * @return パレット
         */
        INTNvPalette getDrawPalette(NTMapRegion region);
    }
}
