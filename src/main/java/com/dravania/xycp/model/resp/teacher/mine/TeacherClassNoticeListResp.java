/*
 * Read-only notice row holding title, content, avatar and created time as text, with status as a
 * primitive int.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One class notice. status: 1 agreed, 2 refused, 3 timed out, 4 agreed automatically.
 */
public class TeacherClassNoticeListResp {

    private String title;
    private String content;
    private String avatar;
    private String createdTime;
    /**
     * An unset status reads 0, which matches none of the values 1 to 4.
     */
    private int status;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getStatus() {
        return status;
    }
}
