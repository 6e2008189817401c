/*
 * View/presenter pair for book and book-version lists. The view receives plain lists: two of
 * WeikeScreenCommResp and one of BookVersionBookListResp.
 */
package com.dravania.xycp.weike.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.weike.GetBookReq;
import com.dravania.xycp.model.req.weike.GetBookVersionReq;
import com.dravania.xycp.model.resp.weike.BookVersionBookListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;

import java.util.List;

public interface WeikeBookContract {
    interface View2 extends BaseView {
        void showBookList(List<WeikeScreenCommResp> resp);
        void showVersionList(List<WeikeScreenCommResp> resp);
        void showBookVersionBookList(List<BookVersionBookListResp> resp);
    }

    /**
     * Typed to View2, so attachView accepts only this contract's view. loadBookVersions and
     * loadBookVersionBooks share the GetBookVersionReq request type.
     */
    interface Presenter extends BasePresenter<View2> {
        //课本列表
        void loadBooks(GetBookReq req);
        //课本版本列表
        void loadBookVersions(GetBookVersionReq req);
        //根据版本查询对应的课本列表
        void loadBookVersionBooks(GetBookVersionReq req);
    }
}
