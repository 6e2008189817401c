package com.dravania.xycp.model.resp.teacher.mashu;

/**
 * An entry of the students who got one item wrong (mbook/findErrorUserList). No caller reads a
 * field of it yet.
 */
public class FindErrorUserListResp {
}
