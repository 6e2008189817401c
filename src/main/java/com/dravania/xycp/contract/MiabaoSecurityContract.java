/*
 * Declares the View and Presenter contract for Miabao security. Two load calls take no request,
 * and the view receives their results as lists of SystemQuestionListResp and
 * GetSecurityQuestionListResp. addMiabaoSecurity takes an AddMiabaoSecurityReq, and its callback
 * carries no data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.AddMiabaoSecurityReq;
import com.dravania.xycp.model.resp.teacher.mine.GetSecurityQuestionListResp;
import com.dravania.xycp.model.resp.teacher.mine.SystemQuestionListResp;

import java.util.List;

/**
 * 密保安全码 合约类接口
 *
 */
public interface MiabaoSecurityContract {
    interface MiabaoSecurityView extends BaseView {

        void showSystemQuestionList(List<SystemQuestionListResp> systemQuestionListResp);

        void showSecurityQuestionList(List<GetSecurityQuestionListResp> securityQuestionListResp);

        void onAddMiabaoSecuritySuccess();
    }

    interface MiabaoSecurityPresenter extends BasePresenter<MiabaoSecurityView> {

        void addMiabaoSecurity(AddMiabaoSecurityReq req);

        void loadSystemQuestionList();

        void loadSecurityQuestionList();
    }
}
