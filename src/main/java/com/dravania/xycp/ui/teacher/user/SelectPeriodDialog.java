/*
 * Popup for picking one period from a list shown as a three-column grid of GradeSubjectViewBinder
 * chips. The constructor flags the entry whose uuid equals currentPeriodUuid. A chip tap moves the
 * single selected flag and updates selectedPeriod. Confirm hands selectedPeriod to the inherited
 * callback and dismisses, while cancel only dismisses.
 */
package com.dravania.xycp.ui.teacher.user;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BasePopupWindow;
import com.dravania.xycp.model.resp.teacher.mine.GetSchoolPeriodAndGradeResp;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.widget.RecyclerSpaceItemDecoration;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectPeriodDialog extends BasePopupWindow {


    RecyclerView recyclerView;
    /**
     * Starts as an empty response object; if no entry matches currentPeriodUuid and nothing is
     * tapped, confirm delivers this empty object.
     */
    GetSchoolPeriodAndGradeResp selectedPeriod = new GetSchoolPeriodAndGradeResp();

    protected SelectPeriodDialog(Activity activity) {
        super(activity);
    }

    public SelectPeriodDialog(Activity activity, List<GetSchoolPeriodAndGradeResp> gradeSubjects, String currentPeriodUuid) {
        super(activity);
        // contentView is inherited and read right after super(activity), so the base constructor
        // must already have set it.
        recyclerView = (RecyclerView) contentView.findViewById(R.id.pop_regist_grade_recycle);

        for (int i = 0; i < gradeSubjects.size(); i++) {
            GetSchoolPeriodAndGradeResp gradeSubject = gradeSubjects.get(i);
            // Every entry needs a non-null uuid, since equals is called on it. The flags are
            // written onto the caller's own list objects, so they also change outside this dialog.
            // Example: uuids A, B, C with current B give flags 0, 1, 0 and selectedPeriod B.
            if (gradeSubject.getUuid().equals(currentPeriodUuid)) {
                gradeSubject.setSelected(1);
                selectedPeriod = gradeSubject;
            } else {
                gradeSubject.setSelected(0);
            }
        }

        final MultiTypeAdapter adapter = new MultiTypeAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);

        recyclerView.setLayoutManager(layoutManager);
        // The decoration gets the same column count as the layout manager, 3, with 10dp spacing.
        recyclerView.addItemDecoration(new RecyclerSpaceItemDecoration(DensityUtils.dp2px(10.0F), 3));

        adapter.register(GetSchoolPeriodAndGradeResp.class, new GradeSubjectViewBinder(new GradeSubjectViewBinder.OnGradeSubjectClickListener() {
            @Override
            public void onGradeSubjectClick(GetSchoolPeriodAndGradeResp subject) {

                // Re-marks the whole list so that one uuid stays selected: tapping C after the
                // example above gives 0, 0, 1, and notifyDataSetChanged then rebinds every chip in
                // its new style.
                for (int i = 0; i < gradeSubjects.size(); i++) {
                    GetSchoolPeriodAndGradeResp item = gradeSubjects.get(i);

                    if (item.getUuid().equals(subject.getUuid())) {
                        item.setSelected(1);
                    } else {
                        item.setSelected(0);
                    }
                }
                selectedPeriod = subject;
                adapter.notifyDataSetChanged();

            }
        }));
        adapter.setItems(gradeSubjects);

        recyclerView.setAdapter(adapter);
        TextView sureTV = (TextView) contentView.findViewById(R.id.tv_affirm_book);
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback is not assigned in this class, so the opener must set it before the
                // user confirms.
                callback.onResult(selectedPeriod);
                dismiss();
            }
        });
        TextView cancelTV = (TextView) contentView.findViewById(R.id.tv_cancel_book);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_select_period;
    }

    @Override
    public void onClick(View view) {
    }


}
