/*
 * Stand-in for SectionedRecyclerViewAdapter's SectionParameters (io.github.luizgrp
 * .sectionedrecyclerviewadapter), which no reachable registry serves: the layouts a section
 * inflates. Written for this project; not the library's code.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * Item layout and optional header layout of a section.
 */
public final class SectionParameters {

    final int itemResourceId;
    final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    /**
     * Builds SectionParameters from an item layout.
     */
    public static class Builder {

        private final int itemResourceId;
        private Integer headerResourceId;

        public Builder(int itemResourceId) {
            this.itemResourceId = itemResourceId;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        /**
         * This stub's builder takes only item and header layouts; the library's builder also
         * accepts footer and state layouts.
         */
        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
