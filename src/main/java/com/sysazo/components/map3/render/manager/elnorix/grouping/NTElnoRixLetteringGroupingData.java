/*
 * Tracks which lettering items belong to which group, alongside a snapshot of every item the
 * grouping started from. Groups are kept in insertion order in a map from each group to its member
 * set. Groups are registered with addGroup and then grown or shrunk in place. Lookups scan the map
 * values to find an item's group, and getRemainElementSet subtracts all members from the snapshot
 * to give the ungrouped items.
 */
package com.sysazo.components.map3.render.manager.elnorix.grouping;

import app.elnorix.GroupLettering;
import app.elnorix.SpotLetteringItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NTElnoRixLetteringGroupingData {

    /**
     * Insertion-ordered, so getLeaderLabelSet and getOwnGrouped visit groups in the order they
     * were added.
     */
    private final Map<GroupLettering, Set<SpotLetteringItem>> mGroupingElementMap;
    private final List<SpotLetteringItem> mAllGroupingElements;

    public NTElnoRixLetteringGroupingData(Collection<SpotLetteringItem> elementList) {
        mGroupingElementMap = new LinkedHashMap<>();
        mAllGroupingElements = new ArrayList<>(elementList);
    }

    public void addElementToExistGroup(GroupLettering group, SpotLetteringItem element) {
        if (mGroupingElementMap.get(group) == null) {
            return;
        }
        mGroupingElementMap.get(group).add(element);
    }

    public void addGroup(GroupLettering group, Set<SpotLetteringItem> grouped) {
        // Keeps the caller's set itself, not a copy, so later add and remove calls change that
        // same set; adding a group again replaces its members.
        mGroupingElementMap.put(group, grouped);
    }

    public Set<SpotLetteringItem> getGroupedElementSet(GroupLettering groupLabel) {
        return mGroupingElementMap.get(groupLabel);
    }

    public Set<GroupLettering> getLeaderLabelSet() {
        return mGroupingElementMap.keySet();
    }

    /**
     * Returns the first group, in insertion order, whose set contains the element, or null if none
     * does.
     */
    public Map.Entry<GroupLettering, Set<SpotLetteringItem>> getOwnGrouped(SpotLetteringItem element) {
        for (Map.Entry<GroupLettering, Set<SpotLetteringItem>> entry : mGroupingElementMap.entrySet()) {
            Set<SpotLetteringItem> values = entry.getValue();
            if (values.contains(element)) {
                return entry;
            }
        }
        return null;
    }

    public GroupLettering getOwnGroupedLabel(SpotLetteringItem element) {
        // Only valid for grouped elements: getOwnGrouped returns null otherwise.
        return getOwnGrouped(element).getKey();
    }

    public Set<SpotLetteringItem> getRemainElementSet() {
        // Duplicates in the snapshot collapse here; e.g. items A, B, C with one group {B} yield
        // {A, C}.
        Set<SpotLetteringItem> elements = new HashSet<>(mAllGroupingElements);
        for (Set<SpotLetteringItem> spots : mGroupingElementMap.values()) {
            elements.removeAll(spots);
        }
        return elements;
    }

    public boolean isGrouped(SpotLetteringItem element) {
        for (Set<SpotLetteringItem> spots : mGroupingElementMap.values()) {
            if (spots.contains(element)) {
                return true;
            }
        }
        return false;
    }

    public void removeElementFromExistCluster(GroupLettering group, SpotLetteringItem element) {
        if (mGroupingElementMap.get(group) == null) {
            return;
        }
        mGroupingElementMap.get(group).remove(element);
    }

    public void removeGroup(GroupLettering group) {
        group.helper = null;
        mGroupingElementMap.remove(group);
    }
}
