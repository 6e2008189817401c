/*
 * Declares the view and presenter for managing a class's members, with parallel operations for
 * teachers and students. For each group the presenter has a first load, a further load that uses
 * the same request type, and a removal that carries a list position. The view receives plain
 * lists, lists tagged with a page number and a name, and removal confirmations by position.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.MyClassStudentListReq;
import com.dravania.xycp.model.req.teacher.mine.MyClassTeacherListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherRemoveStudentsReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherRemoveTeachersReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassStudentListResp;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;

import java.util.List;

public interface ClassMemberContract {

    interface ClassMemberView extends BaseView {
        void onTeacherListLoaded(List<MyClassTeacherListResp> list);

        /**
         * Takes a page number and a name string beside the list; onStudentListPageLoaded has the
         * same shape for students.
         */
        void onTeacherListPageLoaded(List<MyClassTeacherListResp> list, int page, String name);

        void onTeacherRemoved(int position);

        void onStudentListLoaded(List<MyClassStudentListResp> list);

        void onStudentListPageLoaded(List<MyClassStudentListResp> list, int page, String name);

        void onStudentRemoved(int position);
    }

    interface ClassMemberPresenter extends BasePresenter<ClassMemberView> {
        void loadTeacherList(MyClassTeacherListReq param);

        void loadTeacherListMore(MyClassTeacherListReq param);

        /**
         * position is not part of TeacherRemoveTeachersReq; it is a separate int that
         * onTeacherRemoved also takes, so a row index can go with the removal through to the view.
         */
        void removeTeachers(TeacherRemoveTeachersReq param, int position);

        void loadStudentList(MyClassStudentListReq param);

        void loadStudentListMore(MyClassStudentListReq param);

        void removeStudents(TeacherRemoveStudentsReq param, int position);
    }
}
