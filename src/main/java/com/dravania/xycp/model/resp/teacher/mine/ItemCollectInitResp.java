/*
 * Read-only holder of four option lists for filtering collected items, each list built from its
 * own small nested class with a name and a uuid. The four nested classes have identical shapes but
 * are separate types, so a list of one can't be passed where another is expected. No field starts
 * as an empty list, so any list the reply leaves out stays null.
 */
package com.dravania.xycp.model.resp.teacher.mine;

import java.util.List;

/**
 * The filter options of the item-collection page: periods, difficulties, item kinds and
 * sources, each a label with its uuid.
 */
public class ItemCollectInitResp {

    /**
     * Null until filled, so callers must check before iterating it, as with the other three lists.
     */
    private List<PeriodData> periods;
    private List<DifficultyData> difficultyList;
    private List<KindListData> itemKindList;
    private List<SourceListData> sourceList;

    public List<PeriodData> getPeriods() {
        return periods;
    }

    public List<DifficultyData> getDifficultyList() {
        return difficultyList;
    }

    public List<KindListData> getItemKindList() {
        return itemKindList;
    }

    public List<SourceListData> getSourceList() {
        return sourceList;
    }

    /**
     * One period (学段) option.
     */
    public static class PeriodData {

        private String name;
        private String uuid;

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }
    }

    /**
     * One difficulty option.
     */
    public static class DifficultyData {

        private String name;
        private String uuid;

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }
    }

    /**
     * One item kind (题类) option.
     */
    public static class KindListData {

        private String name;
        private String uuid;

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }
    }

    /**
     * One source category option.
     */
    public static class SourceListData {

        private String name;
        private String uuid;

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
