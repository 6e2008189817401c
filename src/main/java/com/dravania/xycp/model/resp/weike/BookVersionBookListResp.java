package com.dravania.xycp.model.resp.weike;

/**
 * 教材目录结构 (xt/findBookVersionBookList). No caller reads a member of this reply.
 */
public class BookVersionBookListResp {
}
