// Stand-in for Groupie (com.xwray.groupie): the RecyclerView holder of one row.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row's view and its bound item, and routes the row's clicks and long clicks to the
 * listeners passed to bind, but only for a clickable item and only while the holder has an adapter
 * position; unbind detaches them.
 */
public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;
    @Nullable
    private OnItemClickListener onItemClickListener;
    @Nullable
    private OnItemLongClickListener onItemLongClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(@NonNull View v) {
            if (onItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(getItem(), v);
            }
        }
    };

    private final View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(@NonNull View v) {
            if (onItemLongClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                return onItemLongClickListener.onItemLongClick(getItem(), v);
            }
            return false;
        }
    };

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    /** Attaches the item and, where the item allows it, the click listeners to the row view. */
    public void bind(@NonNull Item item, @Nullable OnItemClickListener onItemClickListener,
                     @Nullable OnItemLongClickListener onItemLongClickListener) {
        this.item = item;
        if (onItemClickListener != null && item.isClickable()) {
            itemView.setOnClickListener(onClickListener);
            this.onItemClickListener = onItemClickListener;
        }
        if (onItemLongClickListener != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(onLongClickListener);
            this.onItemLongClickListener = onItemLongClickListener;
        }
    }

    public void unbind() {
        if (onItemClickListener != null && item != null && item.isClickable()) {
            itemView.setOnClickListener(null);
        }
        if (onItemLongClickListener != null && item != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(null);
        }
        item = null;
        onItemClickListener = null;
        onItemLongClickListener = null;
    }

    public Item getItem() {
        return item;
    }

    @NonNull
    public View getRoot() {
        return itemView;
    }
}
