/*
 * Stand-in for SectionedRecyclerViewAdapter's StatelessSection (io.github.luizgrp
 * .sectionedrecyclerviewadapter), which no reachable registry serves: a section that always shows
 * its items. Written for this project; not the library's code.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * A section without loading/failed/empty states.
 */
public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters sectionParameters) {
        super(sectionParameters);
    }
}
