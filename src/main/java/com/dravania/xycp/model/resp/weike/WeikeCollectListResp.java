/*
 * One collected lesson: its uuid, name, picture, visit count, score and type. It matches
 * SearchWeikeResp without the chapter and book names, and all its fields are getter-only strings.
 */
package com.dravania.xycp.model.resp.weike;

/**
 * 微课收藏: one collected weike.
 */
public class WeikeCollectListResp {

    private String uuid;
    private String name;
    private String pic;
    private String visit;
    private String score;
    /** 精品, 课时, 知识点 or 解题. */
    private String type;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getVisit() {
        return visit;
    }

    public String getScore() {
        return score;
    }

    public String getType() {
        return type;
    }
}
