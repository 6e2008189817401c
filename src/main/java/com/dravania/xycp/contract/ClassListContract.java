/*
 * Declares the view and presenter for a paged class list, a filtered lookup of class teaching
 * info, and joining a classroom. List requests use GetClassListReq for both first and further
 * pages, and each kind of page has its own view callback. The view also declares onHttpError,
 * which takes an ApiException.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.model.req.teacher.mine.GetClassListReq;
import com.dravania.xycp.model.req.teacher.mine.GetClassTeachInfoReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.resp.teacher.mine.GetClassListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;

import java.util.List;

public interface ClassListContract {
    interface ClassListView extends BaseView {
        void onClassListLoaded(List<GetClassListResp> list);

        void onClassTeachInfoFiltered(List<GetClassTeachInfoResp> list, String showTeacher, String className, String lessonName);

        void onClassListMoreLoaded(List<GetClassListResp> list);

        void onHttpError(ApiException error);
    }

    interface ClassListPresenter extends BasePresenter<ClassListView> {
        void loadClassList(GetClassListReq param);

        void loadClassListMore(GetClassListReq param);

        /**
         * The three strings sit beside the request, and onClassTeachInfoFiltered takes strings
         * with the same names in a different order: showTeacher is last here but first there, so
         * map the arguments by name, not by position.
         */
        void loadClassTeachInfoByFilter(GetClassTeachInfoReq param, String className, String lessonName, String showTeacher);

        void joinClassroom(JoinClassroomReq param);
    }
}
