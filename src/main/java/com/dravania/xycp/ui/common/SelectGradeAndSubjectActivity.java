/*
 * Builds two wrapping chip lists, grades above and subjects below. Each adapter holds the grades
 * or subjects list itself, so refilling a list and notifying is enough to redraw it. Grades are
 * read from LitePal once, while subjects are re-queried each time a grade is picked. selectGrade
 * and selectSubject keep the items' selected flags and the selectedGrade and selectedSubject
 * fields in step. The confirm button returns a result only when both fields are set.
 */
package com.dravania.xycp.ui.common;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.utils.ToastHelper;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Picks one grade and one of its subjects from the lists cached locally at start-up (see
 * UserInfoPresenter.requestLocalUserInfo). Started for a result with the current choice under
 * "grade" (GetGradeListResp) and "subject" (GetSubjectListResp); confirming returns result code 666
 * with the choice under "backgrade" and "backsubject".
 */
public class SelectGradeAndSubjectActivity extends SimpleActivity implements View.OnClickListener {

    /**
     * Holds only GetGradeListResp rows read from the database; the loops cast each element back to
     * that type.
     */
    private final List<Object> grades = new ArrayList<>();
    private final List<Object> subjects = new ArrayList<>();
    private MultiTypeAdapter gradeAdapter;
    private MultiTypeAdapter subjectAdapter;
    /**
     * Both fields are null while nothing is marked, which is what makes confirm refuse to return.
     */
    private GetGradeListResp selectedGrade;
    private GetSubjectListResp selectedSubject;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_grade_and_subject;
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "选择年级学科");
        // The previous choice may be absent; a null here simply means nothing is marked at first.
        GetGradeListResp lastGrade = getIntent().getParcelableExtra("grade");
        GetSubjectListResp lastSubject = getIntent().getParcelableExtra("subject");

        gradeAdapter = new MultiTypeAdapter();
        gradeAdapter.register(GetGradeListResp.class, new GradeSubjectAdapter(new GradeSubjectAdapter.OnGradeClickListener() {
            @Override
            public void onGradeClick(GetGradeListResp resp) {
                // Picking a grade passes a null subject, so the subject list reloads for the new
                // grade with nothing marked.
                selectGrade(resp.getUuid(), null);
            }
        }));
        gradeAdapter.setItems(grades);
        RecyclerView gradeRecycler = (RecyclerView) findViewById(R.id.select_grade_recycle);
        gradeRecycler.setLayoutManager(flexLayout());
        gradeRecycler.setAdapter(gradeAdapter);

        subjectAdapter = new MultiTypeAdapter();
        subjectAdapter.register(GetSubjectListResp.class, new SubjectViewBinder(new SubjectViewBinder.OnSubjectClickListener() {
            @Override
            public void onSubjectClick(GetSubjectListResp item) {
                // A subject click changes only the subject marks; the list stays as loaded for the
                // current grade.
                selectSubject(item.getUuid());
            }
        }));
        subjectAdapter.setItems(subjects);
        RecyclerView subjectRecycler = (RecyclerView) findViewById(R.id.select_subject_recycle);
        subjectRecycler.setLayoutManager(flexLayout());
        subjectRecycler.setAdapter(subjectAdapter);

        findViewById(R.id.select_grade_subject_confirm).setOnClickListener(this);

        // Rows go into the list the adapter already holds, and the selectGrade call below notifies
        // it, so no separate refresh is needed. A where() with no conditions reads every stored
        // grade row.
        grades.addAll(DataSupport.where().find(GetGradeListResp.class));
        // Restores the previous choice. With grade g2 and subject s5 passed in, g2 is marked, g2's
        // subjects are loaded, and s5 is marked if it is among them. If s5 belongs to another
        // grade, no subject is marked and confirm asks again.
        selectGrade(lastGrade == null ? null : lastGrade.getUuid(),
                lastSubject == null ? null : lastSubject.getUuid());
    }

    /**
     * Each list gets its own manager, because a RecyclerView layout manager cannot be attached to
     * two lists at once. WRAP lets the chips flow onto new lines.
     */
    private FlexboxLayoutManager flexLayout() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);
        return manager;
    }

    /**
     * Marks the grade with this uuid (none if no grade has it) and lists its subjects, marking the
     * subject with subjectUuid.
     */
    private void selectGrade(String gradeUuid, String subjectUuid) {
        selectedGrade = null;
        for (Object o : grades) {
            GetGradeListResp grade = (GetGradeListResp) o;
            // Every grade is rewritten, so the old mark is cleared in the same pass, and a null
            // uuid on either side matches nothing. If two rows share a uuid, both are marked and
            // the later one becomes selectedGrade.
            grade.setSelected(grade.getUuid() != null && grade.getUuid().equals(gradeUuid) ? 1 : 0);
            if (grade.getSelected() == 1) {
                selectedGrade = grade;
            }
        }
        gradeAdapter.notifyDataSetChanged();
        // Cleared even when no grade matches, so the subjects of an earlier grade never stay on
        // screen.
        subjects.clear();
        if (selectedGrade != null) {
            // Subjects are linked to their grade through the gradeuuid column.
            subjects.addAll(DataSupport.where("gradeuuid=?", selectedGrade.getUuid()).find(GetSubjectListResp.class));
        }
        // Runs after the reload, so the subject mark is matched only against the new grade's
        // subjects.
        selectSubject(subjectUuid);
    }

    private void selectSubject(String subjectUuid) {
        selectedSubject = null;
        for (Object o : subjects) {
            GetSubjectListResp subject = (GetSubjectListResp) o;
            subject.setSelected(subject.getUuid() != null && subject.getUuid().equals(subjectUuid) ? 1 : 0);
            if (subject.getSelected() == 1) {
                selectedSubject = subject;
            }
        }
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_grade_subject_confirm) {
            // Both must be chosen; the toast and early return keep the screen open.
            if (selectedGrade == null || selectedSubject == null) {
                ToastHelper.showShortToast("请选择年级和学科");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("backgrade", selectedGrade);
            intent.putExtra("backsubject", selectedSubject);
            // The caller must check for result code 666. The returned objects are the database
            // rows with their selected flag set to 1.
            setResult(666, intent);
            finish();
        }
    }
}
