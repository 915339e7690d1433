// Stand-in for Groupie (com.xwray.groupie): a plain run of child groups.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps an ordered list of child groups and reports inserted or removed item ranges by flat item
 * position; unlike Groupie's Section, this stub has no header, footer or placeholder.
 */
public class Section extends NestedGroup {
    private final List<Group> children = new ArrayList<>();

    public Section() {
    }

    public Section(@NonNull Collection<? extends Group> children) {
        addAll(children);
    }

    @Override
    public int getGroupCount() {
        return children.size();
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return children.get(position);
    }

    @Override
    public int getPosition(@NonNull Group group) {
        return children.indexOf(group);
    }

    @Override
    public void add(@NonNull Group group) {
        super.add(group);
        int itemCountBefore = getItemCount();
        children.add(group);
        notifyItemRangeInserted(itemCountBefore, group.getItemCount());
    }

    /** The app's obfuscated name of add(Group). */
    public void f(@NonNull Group group) {
        add(group);
    }

    @Override
    public void add(int position, @NonNull Group group) {
        super.add(position, group);
        children.add(position, group);
        notifyItemRangeInserted(getItemCountBeforeGroup(position), group.getItemCount());
    }

    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) {
            return;
        }
        super.addAll(groups);
        int itemCountBefore = getItemCount();
        children.addAll(groups);
        notifyItemRangeInserted(itemCountBefore, getItemCount(groups));
    }

    @Override
    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) {
            return;
        }
        super.remove(group);
        int position = getItemCountBeforeGroup(index);
        children.remove(index);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    public void clear() {
        if (children.isEmpty()) {
            return;
        }
        int count = getItemCount();
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        notifyItemRangeRemoved(0, count);
    }

    /** Replaces the children with the given groups. */
    public void update(@NonNull Collection<? extends Group> groups) {
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        children.addAll(groups);
        // Unlike Groupie's Section, which diffs the old and new children and reports each insert,
        // remove, move and change, this stub reports one change for the whole group.
        notifyChanged();
    }
}
