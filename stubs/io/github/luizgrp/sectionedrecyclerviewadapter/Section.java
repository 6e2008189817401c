/*
 * Stand-in for SectionedRecyclerViewAdapter's Section (io.github.luizgrp
 * .sectionedrecyclerviewadapter), which no reachable registry serves: one group of rows, an
 * optional header plus items. Written for this project; not the library's code.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A section: its layouts, its item count, and how its header and items are bound.
 */
public abstract class Section {

    final int itemResourceId;
    final Integer headerResourceId;

    public Section(SectionParameters sectionParameters) {
        this.itemResourceId = sectionParameters.itemResourceId;
        this.headerResourceId = sectionParameters.headerResourceId;
    }

    final boolean hasHeader() {
        return headerResourceId != null;
    }

    /** Rows shown by this section, header included. */
    final int getSectionItemsTotal() {
        // This total counts only the header and the items, because this stub has no footer and no
        // loading, failed or empty states, which the library's Section also counts.
        return (hasHeader() ? 1 : 0) + getContentItemsTotal();
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position counts the section's items from 0, header excluded. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("getHeaderViewHolder not implemented");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
