/*
 * Gathers the parsed note groups, marks and decorations of one mesh into one value whose three
 * lists are never null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotation.parse;

import java.util.Collections;
import java.util.List;

/**
 * The note data of one mesh: its note groups, marks and decorations.
 */
public class NTMapAnnotationRootData {

    private final List<NTMapAnnotationNoteGroup> mNoteList;
    private final List<NTMapAnnotationMark> mMarkList;
    private final List<NTMapAnnotationDecoration> mDecorationList;

    public NTMapAnnotationRootData(List<NTMapAnnotationNoteGroup> noteList, List<NTMapAnnotationMark> markList,
                                   List<NTMapAnnotationDecoration> decorationList) {
        // A null list becomes a shared immutable empty list, which rejects adds. A non-null list
        // is kept by reference, not copied, so later changes the caller makes to it show through
        // the getters.
        mNoteList = noteList != null ? noteList : Collections.<NTMapAnnotationNoteGroup>emptyList();
        mMarkList = markList != null ? markList : Collections.<NTMapAnnotationMark>emptyList();
        mDecorationList = decorationList != null ? decorationList : Collections.<NTMapAnnotationDecoration>emptyList();
    }

    public List<NTMapAnnotationNoteGroup> getNoteList() {
        return mNoteList;
    }

    public List<NTMapAnnotationMark> getMarkList() {
        return mMarkList;
    }

    public List<NTMapAnnotationDecoration> getDecorationList() {
        return mDecorationList;
    }
}
