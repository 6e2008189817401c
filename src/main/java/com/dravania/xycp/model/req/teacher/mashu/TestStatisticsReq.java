/*
 * Adds the exam uuid to the token, along with four optional narrowing fields that each stay null
 * until set. Any mix of classUuid, name and the score range may be filled.
 */
package com.dravania.xycp.model.req.teacher.mashu;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Asks for an exam's statistics, optionally narrowed by class, name and score range (all text).
 */
public class TestStatisticsReq extends BaseReq {

    private String uuid;
    private String classUuid;
    private String name;
    /**
     * Both ends of the score range are Strings, so they are not parsed or ordered here; an end
     * below the start passes through unchanged.
     */
    private String startingPoint;
    private String endPoint;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartingPoint() {
        return startingPoint;
    }

    public void setStartingPoint(String startingPoint) {
        this.startingPoint = startingPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }
}
