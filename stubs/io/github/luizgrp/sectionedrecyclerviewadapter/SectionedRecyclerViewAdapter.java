/*
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter),
 * which no reachable registry serves: a RecyclerView adapter that shows a list of sections, each
 * an optional header followed by its items. Written for this project; not the library's code.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over sections. Each added section gets its own pair of view types (header, item), so
 * recycled holders never cross sections.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Value of getSectionItemViewType for a header row. */
    private static final int VIEW_TYPE_HEADER = 0;
    /** Value of getSectionItemViewType for an item row. */
    private static final int VIEW_TYPE_ITEM = 2;

    private final List<Section> sections = new ArrayList<>();
    private final List<Integer> baseTypes = new ArrayList<>();
    private final SparseArray<Section> sectionsByBaseType = new SparseArray<>();
    private int nextBaseType;

    /** Adds a section after the existing ones; returns a tag naming it. */
    public String addSection(Section section) {
        int baseType = nextBaseType;
        nextBaseType += 2;
        sections.add(section);
        baseTypes.add(baseType);
        sectionsByBaseType.put(baseType, section);
        // This stub's tag is the section's base view type as text, where the library's tag is a
        // random UUID string.
        return String.valueOf(baseType);
    }

    public void removeAllSections() {
        sections.clear();
        baseTypes.clear();
        sectionsByBaseType.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                boolean header = section.hasHeader() && position == start;
                return baseTypes.get(i) + (header ? 0 : 1);
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** Whether the row at position is a header (0) or an item (2). */
    public int getSectionItemViewType(int position) {
        // Even types give 0 and odd types give 2 because each section here has only two types,
        // where the library reserves six per section and can also return footer, loading, failed
        // and empty types.
        return getItemViewType(position) % 2 == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sectionsByBaseType.get(viewType - viewType % 2);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType % 2 == 0) {
            View view = inflater.inflate(section.headerResourceId, parent, false);
            return section.getHeaderViewHolder(view);
        }
        View view = inflater.inflate(section.itemResourceId, parent, false);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                if (section.hasHeader()) {
                    if (position == start) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    start++;
                }
                section.onBindItemViewHolder(holder, position - start);
                return;
            }
            start = end;
        }
    }
}
