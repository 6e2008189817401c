/*
 * Holds the teacher's school and region, and three option lists for the class form, with a setter
 * for every field. Each getter returns the stored list and each setter stores the list it is
 * given, so copying a reply into a fresh instance shares the lists rather than duplicating them: a
 * change to one of them shows in both objects.
 */
package com.dravania.xycp.model.resp.teacher.mine;

import java.util.List;

/**
 * The reply of createClassInit: the teacher's school and region, and the options offered
 * when creating or editing a class (class status, auto-audit, subject type).
 *
 * Pages also create it empty and copy a reply into it with the setters.
 */
public class CreateClassInitResp {

    private String provinceName;
    private String cityName;
    private String districtName;
    private String schoolName;
    private String schoolUuid;
    /**
     * statusList and autoAuditList both use OptionData, so each entry is only a name and a uuid;
     * which list an entry came from is the only thing that says what the option means.
     */
    private List<OptionData> statusList;
    private List<OptionData> autoAuditList;
    /**
     * SubjectData has the same two fields as OptionData but is a separate type, so this list
     * cannot be swapped with the other two.
     */
    private List<SubjectData> subjectType;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolUuid() {
        return schoolUuid;
    }

    public void setSchoolUuid(String schoolUuid) {
        this.schoolUuid = schoolUuid;
    }

    public List<OptionData> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<OptionData> statusList) {
        this.statusList = statusList;
    }

    public List<OptionData> getAutoAuditList() {
        return autoAuditList;
    }

    public void setAutoAuditList(List<OptionData> autoAuditList) {
        this.autoAuditList = autoAuditList;
    }

    public List<SubjectData> getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(List<SubjectData> subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * One status or auto-audit option: its label and the uuid sent back.
     */
    public static class OptionData {

        private String name;
        /**
         * No setters: option entries stay as created, even though the lists holding them can be
         * replaced.
         */
        private String uuid;

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }
    }

    /**
     * One subject type (文理类型) option: its label and uuid.
     */
    public static class SubjectData {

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
