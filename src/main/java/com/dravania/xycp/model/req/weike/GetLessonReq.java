package com.dravania.xycp.model.req.weike;

/**
 * Request for the lessons of a section. No caller builds one, so it has no fields.
 */
public class GetLessonReq {
}
