/*
 * Read-only holder of two option lists, each built from its own nested name-and-uuid class. Its
 * PeriodData is a separate type from ItemCollectInitResp.PeriodData despite having the same shape,
 * so a list of one can't be assigned to the other. Unset lists stay null.
 */
package com.dravania.xycp.model.resp.teacher.mine;

import java.util.List;

/**
 * The filter options of the paper-collection page: periods and paper-building (组卷)
 * types, each a label with its uuid.
 */
public class PaperCollectInitResp {

    private List<PeriodData> periods;
    private List<ZujuanTypeData> zujuanType;

    public List<PeriodData> getPeriods() {
        return periods;
    }

    public List<ZujuanTypeData> getZujuanType() {
        return zujuanType;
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
     * One paper-building (组卷) type option.
     */
    public static class ZujuanTypeData {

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
