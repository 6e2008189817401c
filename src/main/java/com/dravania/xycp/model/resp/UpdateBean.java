/*
 * Read-only reply shape: neither class has setters, so values arrive only through field
 * reflection, which is how Gson fills private fields. The outer object holds just the nested
 * DataBean, and callers read the offered version through getData() and then the DataBean getters.
 */
package com.dravania.xycp.model.resp;

/**
 * Reply of the update check, parsed with Gson: {"data": {...}}. A null data means no update.
 */
public class UpdateBean {

    /**
     * Gson leaves it null when the reply has no data key or data is JSON null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The offered version.
     */
    public static class DataBean {

        private String updateMsg;
        private String downLoadUrl;
        /**
         * The version code, copied into UpdateInfo.versionCode.
         */
        private int version;
        private String versionName;
        /**
         * Returned as received; nothing here compares it with any file.
         */
        private String md5;
        /**
         * The package size in bytes.
         */
        private long size;
        /**
         * The callers switch on it: 0 means no update, 1 to 3 an update of some kind; other values
         * leave UpdateInfo's defaults.
         */
        private int updateType;

        public String getUpdateMsg() {
            return updateMsg;
        }

        public String getDownLoadUrl() {
            return downLoadUrl;
        }

        public int getVersion() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getMd5() {
            return md5;
        }

        public long getSize() {
            return size;
        }

        public int getUpdateType() {
            return updateType;
        }
    }
}
