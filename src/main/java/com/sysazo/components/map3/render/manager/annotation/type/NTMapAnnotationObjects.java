/*
 * Holds three lists of map annotations: mark annotations, annotation groups and decoration
 * annotations. Each setter stores the caller's list reference directly, and each getter returns
 * null until its setter has been called.
 */
package com.sysazo.components.map3.render.manager.annotation.type;

import app.mapannotation.MarkAnnotation;
import app.mapannotation.AnnotationGroup;
import app.mapannotation.DecorationAnnotation;

import java.util.List;

/**
 * アノテーションオブジェのリスト
 */
public class NTMapAnnotationObjects {

    List<MarkAnnotation> mMarkList;
    /**
     * The note list holds AnnotationGroup objects rather than single annotations.
     */
    List<AnnotationGroup> mNoteList;
    List<DecorationAnnotation> mOneWayList;

    public List<MarkAnnotation> getMarkList() {
        return mMarkList;
    }

    public List<AnnotationGroup> getNoteList() {
        return mNoteList;
    }

    public List<DecorationAnnotation> getOneWayList() {
        return mOneWayList;
    }

    public void setMarkList(List<MarkAnnotation> markList) {
        mMarkList = markList;
    }

    public void setNoteList(List<AnnotationGroup> noteList) {
        mNoteList = noteList;
    }

    public void setOneWayList(List<DecorationAnnotation> oneWayList) {
        mOneWayList = oneWayList;
    }
}
