/*
 * Holds three values for a collect request on top of BaseReq: two int codes and a paper uuid. Each
 * setter stores its value as given, and each getter returns it unchanged.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Collects or uncollects a paper.
 */
public class CollectQuestionReq extends BaseReq {

    /**
     * type and operationType read 0 until set, so an unset code cannot be told apart from 0.
     */
    private int type;
    private int operationType;
    private String paperUuid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getPaperUuid() {
        return paperUuid;
    }

    public void setPaperUuid(String paperUuid) {
        this.paperUuid = paperUuid;
    }
}
