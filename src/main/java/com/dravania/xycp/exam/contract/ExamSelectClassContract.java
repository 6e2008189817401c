/*
 * Declares a presenter whose only method, requestClassList, takes no arguments. Its view receives
 * a TeacherLauncherExamSelectClassEvent rather than a response object.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.event.TeacherLauncherExamSelectClassEvent;

public interface ExamSelectClassContract {
    interface ExamSelectClassPresenter extends BasePresenter<ExamSelectClassView>{
        void requestClassList();
    }

    interface ExamSelectClassView extends BaseView{
        void handleSelectClassEvent(TeacherLauncherExamSelectClassEvent eventDataBundle);
    }
}
