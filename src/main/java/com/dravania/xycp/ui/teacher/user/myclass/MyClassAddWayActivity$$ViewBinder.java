/*
 * Binds this screen's views into the annotated fields of MyClassAddWayActivity: bind looks up each
 * view by its resource id in source and casts it to the field's type, and unbind clears the same
 * five fields.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import android.view.View;

import butterknife.ButterKnife;

import com.dravania.xycp.R;

public class MyClassAddWayActivity$$ViewBinder<T extends MyClassAddWayActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field if the id is missing from the
     * layout. The fields are set directly, which is why they cannot be private in the activity.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_creat_new_class_address, "field 'btnCreatNewClassAddress'");
        target.btnCreatNewClassAddress = finder.castView(view, R.id.btn_creat_new_class_address, "field 'btnCreatNewClassAddress'");
        view = finder.findRequiredView(source, R.id.image_1, "field 'image1'");
        target.image1 = finder.castView(view, R.id.image_1, "field 'image1'");
        view = finder.findRequiredView(source, R.id.image_2, "field 'image2'");
        target.image2 = finder.castView(view, R.id.image_2, "field 'image2'");
        view = finder.findRequiredView(source, R.id.user_teacher_class_info_xueduan_grade, "field 'userTeacherClassInfoXueduanGrade'");
        target.userTeacherClassInfoXueduanGrade = finder.castView(view, R.id.user_teacher_class_info_xueduan_grade, "field 'userTeacherClassInfoXueduanGrade'");
        view = finder.findRequiredView(source, R.id.image_3, "field 'image3'");
        target.image3 = finder.castView(view, R.id.image_3, "field 'image3'");
    }

    /**
     * Clearing the fields drops the activity's references to its views once unbound.
     */
    @Override public void unbind(T target) {
        target.btnCreatNewClassAddress = null;
        target.image1 = null;
        target.image2 = null;
        target.userTeacherClassInfoXueduanGrade = null;
        target.image3 = null;
    }
}
