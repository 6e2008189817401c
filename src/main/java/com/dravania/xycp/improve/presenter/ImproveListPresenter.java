/*
 * Picks the grade and subject that an improvement list is filtered by, stores them in an event
 * bundle for the view, and fills the request before passing it to requestImproveList. When the
 * caller gives no grade, the user's default grade is looked up in the local LitePal store; if
 * there is none, the first stored grade is used, and the first stored subject of that grade is
 * chosen. A missing grade or an empty subject list ends the call with handleEvent(null) and sends
 * no request. Each call resets the paging counter to the first page.
 */
package com.dravania.xycp.improve.presenter;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.improve.ImproveListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.req.improve.GetImproveListReq;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;

import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

public class ImproveListPresenter extends RxPresenter<ImproveListContract.ImproveListView>
        implements ImproveListContract.ImproveListPresenter {
    private DataRepository repository;

    /**
     * Page counter for this presenter; it goes back to 0 whenever a new filter is applied.
     */
    int pageIndex = 0;

    @Inject
    public ImproveListPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void requestImproveListWithMeta(GetImproveListReq req, GetGradeListResp getGradeListResp, GetSubjectListResp getSubjectListResp) {
        // A call with meta always starts at the first page, so the counter and the request's start
        // offset are both zeroed.
        pageIndex = 0;
        req.setStart(0);
        final EventDataBundle bundle = new EventDataBundle();

        //如果外面没有传入学段和学科
        if (TextUtils.isEmpty(getGradeListResp.getUuid())) {
            //判断当前用户有没有默认年级
            GetGradeListResp gradeListResp;
            // Only a blank grade uuid leads here; the subject the caller passed is then ignored
            // and replaced by the first subject stored for the chosen grade.
            if (TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getGrade())) {
                gradeListResp = DataSupport.findFirst(GetGradeListResp.class);
            } else {
                // If the user's saved grade uuid matches no local row, the code falls back to the
                // first stored grade, the same as having no default.
                List<GetGradeListResp> gradeList = DataSupport.where("uuid=?", UserInfoManager.getInstance().getUserInfo().getGrade()).find(GetGradeListResp.class);
                if (gradeList.size() > 0) {
                    gradeListResp = gradeList.get(0);
                } else {
                    gradeListResp = DataSupport.findFirst(GetGradeListResp.class);
                }
            }
            // findFirst gives null on an empty table; a null grade or a blank uuid makes
            // handleEvent(null) tell the view that no filter could be set, and nothing is
            // requested.
            if (gradeListResp == null || TextUtils.isEmpty(gradeListResp.getUuid())) {
                view.handleEvent(null);
                return;
            }
            // Subjects are matched on the gradeuuid column against the chosen grade; the first row
            // becomes the default course.
            List<GetSubjectListResp> subjectList = DataSupport.where("gradeuuid=?", gradeListResp.getUuid()).find(GetSubjectListResp.class);
            if (subjectList.size() == 0) {
                view.handleEvent(null);
                return;
            }
            GetSubjectListResp subjectListResp = subjectList.get(0);
            bundle.setSubject(subjectListResp);
            bundle.setGrade(gradeListResp);
            req.setGrade(gradeListResp.getUuid());
            req.setCourse(subjectListResp.getUuid());
        } else {
            // The caller's grade and subject are used as given; the subject uuid is not checked
            // for being empty on this path.
            bundle.setSubject(getSubjectListResp);
            bundle.setGrade(getGradeListResp);
            req.setGrade(getGradeListResp.getUuid());
            req.setCourse(getSubjectListResp.getUuid());
        }
        // The view gets the chosen grade and subject before the list request is made.
        view.handleEvent(bundle);
        requestImproveList(req);
    }

    @Override
    public void requestImproveList(GetImproveListReq req) {
    }

    @Override
    public void requestNextImproveList(GetImproveListReq req) {
    }
}
