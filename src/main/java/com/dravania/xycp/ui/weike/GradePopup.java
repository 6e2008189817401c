/*
 * Shows a grid of filter options and lets the user pick one, starting from the option whose value
 * equals the one passed in. The adapter's selected position and the selectedGrade field are set
 * together, both on preselect and on every tap. Confirm sends the chosen option to the base class
 * callback and closes the popup, but does nothing while no option is chosen; cancel only closes
 * it.
 */
package com.dravania.xycp.ui.weike;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BasePopupWindow;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.ui.weike.adapter.ScreenAdapter;

import java.util.List;

public class GradePopup extends BasePopupWindow {
    GridView gridView;
    /**
     * Name of the last tapped option; only the tap handler sets it.
     */
    String keyword = "";
    List<WeikeScreenCommResp> gradeList;
    /**
     * Null until a preset value matches or the user taps an option.
     */
    WeikeScreenCommResp selectedGrade;

    public GradePopup(Activity context, final List<WeikeScreenCommResp> gradeList, String selectedValue) {
        super(context);
        this.gradeList = gradeList;
        gridView = (GridView) contentView.findViewById(R.id.gv_pop_grade);
        final ScreenAdapter adapter = new ScreenAdapter(context, this.gradeList);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A null or empty list preselects nothing. If several entries share the value, the last
        // one wins: values a, b, b with "b" select position 2. Each entry needs a non-null value,
        // since getValue is dereferenced.
        if (gradeList != null && gradeList.size() != 0){
            for (int i = 0; i < gradeList.size();i++){
                if (gradeList.get(i).getValue().equals(selectedValue)){
                    //当前的列表中拥有这个值默认值
                    selectedGrade = gradeList.get(i);
                    adapter.setSelectedPosition(i);
                }
            }
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                keyword = gradeList.get(position).getName();
                selectedGrade = gradeList.get(position);
                adapter.setSelectedPosition(position);
            }
        });
        TextView tv_affirm = (TextView) contentView.findViewById(R.id.tv_affirm_grade);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no match and no tap, confirm leaves the popup open and sends nothing.
                if (selectedGrade == null){
                    return;
                }else{
                    callback.onResult(selectedGrade);
                    dismiss();
                }
            }
        });
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel_grade);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_grade;
    }
}
