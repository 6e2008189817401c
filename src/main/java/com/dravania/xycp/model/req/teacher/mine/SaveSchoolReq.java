/*
 * Holds a school name and a region as province, city and district codes on top of BaseReq.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request to save a school added by a teacher: its name and area.
 */
public class SaveSchoolReq extends BaseReq {

    private String name;
    /**
     * The region codes are the same kind of plain strings as in GetClassListReq. Nothing here
     * checks that they nest or that the name is unique.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }
}
