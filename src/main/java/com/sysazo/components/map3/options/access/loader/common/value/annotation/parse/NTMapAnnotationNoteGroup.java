package com.sysazo.components.map3.options.access.loader.common.value.annotation.parse;

import java.util.List;

/**
 * Notes shown together (a text and its icon, for example), under one grouping id.
 */
public class NTMapAnnotationNoteGroup {

    private final int mGroupingId;
    private final List<NTMapAnnotationNote> mGroupList;

    public NTMapAnnotationNoteGroup(int groupingId, List<NTMapAnnotationNote> groupList) {
        mGroupingId = groupingId;
        mGroupList = groupList;
    }

    public int getGroupingId() {
        return mGroupingId;
    }

    public List<NTMapAnnotationNote> getGroupList() {
        return mGroupList;
    }
}
