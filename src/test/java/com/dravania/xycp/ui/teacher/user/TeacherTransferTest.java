package com.dravania.xycp.ui.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.StandIn;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** J16: a teacher changes school. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTransferTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    @Test
    public void aTeacherPicksANewSchoolPeriodAndSubject() throws Exception {
        StandIn.saveLogin("teacher2", "123456");
        TeacherTransferActivity screen = (TeacherTransferActivity) StandIn.open(
                new Intent(MyAppApplication.getInstance(), TeacherTransferActivity.class).putExtra("type", 1));
        choose(screen, R.id.user_teacher_class_info_provice, "上海市");
        choose(screen, R.id.user_teacher_class_info_city, "上海市");
        choose(screen, R.id.user_teacher_class_info_area, "黄浦区");
        choose(screen, R.id.user_teacher_class_info_school, "黄浦中学");
        choose(screen, R.id.user_teacher_class_info_xueduan, "初中");
        choose(screen, R.id.user_teacher_class_info_grade, "物理");
        screen.findViewById(R.id.user_teacher_class_info_grade_btn).performClick();

        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(TeacherMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonObject teacher = server.store().find("users", "userUuid", "u-t2");
        assertEquals("sch3", teacher.get("schoolUuid").getAsString());
        assertEquals("05", teacher.get("subjectCode").getAsString());
        assertEquals("黄浦中学", UserInfoManager.getInstance().getUserInfo().getSchoolName());
    }

    /** Presses a button and picks the named entry in the list dialog it opens. */
    private static void choose(TeacherTransferActivity screen, int button, String name) throws Exception {
        int before = ShadowDialog.getShownDialogs().size();
        screen.findViewById(button).performClick();
        StandIn.waitUntil(() -> ShadowDialog.getShownDialogs().size() > before && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.getRecyclerView();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            android.view.View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(com.afollestad.materialdialogs.R.id.md_title)).getText().toString().equals(name)) {
                row.performClick();
                break;
            }
        }
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(name, ((TextView) screen.findViewById(button)).getText().toString());
    }
}
