/*
 * Popup for picking one year string from a two-column grid. The constructor wraps each given year
 * in a new SelectYearBean and flags the one equal to currentYear. Tapping a row moves the flag and
 * records selectedYear. Confirm passes selectedYear to the inherited callback and dismisses, while
 * cancel only dismisses.
 */
package com.dravania.xycp.ui.teacher.user;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BasePopupWindow;
import com.dravania.xycp.model.resp.teacher.mine.SelectYearBean;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.widget.RecyclerSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelectYearDialog extends BasePopupWindow {


    RecyclerView recyclerView;
    List<SelectYearBean> years = new ArrayList<>();
    /**
     * Stays null when currentYear matches no entry and no row is tapped; confirm then delivers
     * null.
     */
    String selectedYear;

    protected SelectYearDialog(Activity activity) {
        super(activity);
    }

    public SelectYearDialog(Activity activity, List<String> listYear, String currentYear) {
        super(activity);

        for (int i = 0; i < listYear.size(); i++) {
            SelectYearBean syb = new SelectYearBean();
            // currentYear must be non-null, because equals is called on it. The caller's strings
            // are copied into fresh beans, so the caller's list is left unchanged. With the list
            // ["A", "B"] and current "B", the beans get flags 0, 1 and selectedYear is "B".
            if (currentYear.equals(listYear.get(i))) {
                syb.setNum(listYear.get(i));
                syb.setSelected(1);
                selectedYear = listYear.get(i);
            } else {
                syb.setNum(listYear.get(i));
                syb.setSelected(0);
            }
            years.add(syb);
        }


        recyclerView = (RecyclerView) contentView.findViewById(R.id.pop_regist_grade_recycle);
        final MultiTypeAdapter adapter = new MultiTypeAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);

        recyclerView.setLayoutManager(layoutManager);
        // The spacing decoration uses the same two columns as the layout manager, with 10dp gaps.
        recyclerView.addItemDecoration(new RecyclerSpaceItemDecoration(DensityUtils.dp2px(10.0F), 2));

        adapter.register(SelectYearBean.class, new SelectYearViewBinder(new SelectYearViewBinder.OnSelectYearClickListener() {
            @Override
            public void onSelectYearClick(SelectYearBean year) {
                // Rows are matched by their num text, so duplicate year strings are all flagged
                // together. After the loop, notifyDataSetChanged rebinds every row so the status
                // images follow.
                for (int i = 0; i < years.size(); i++) {
                    SelectYearBean yearI = years.get(i);
                    if (yearI.getNum().equals(year.getNum())) {
                        yearI.setSelected(1);
                    } else {
                        yearI.setSelected(0);
                    }
                }
                selectedYear = year.getNum();
                adapter.notifyDataSetChanged();
            }
        }));
        adapter.setItems(years);

        recyclerView.setAdapter(adapter);
        TextView sureTV = (TextView) contentView.findViewById(R.id.tv_affirm_book);
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback is inherited and not assigned here, so the opener has to set it before
                // confirm is pressed.
                callback.onResult(selectedYear);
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
        return R.layout.select_year_dialog;
    }

    @Override
    public void onClick(View view) {
    }


}
