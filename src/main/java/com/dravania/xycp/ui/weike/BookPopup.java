/*
 * Shows a popup listing grade entries, mixed with address-title rows, in a wrapping flexbox grid,
 * and lets the user pick one grade. The constructor marks the preset grade by uuid and stores the
 * preset uuid and name in one result object. A tap on a grade rewrites the selected flag on every
 * grade entry and overwrites that same result object. Confirm passes the result to the base class
 * callback and closes the popup, and cancel only closes it. The flags are set on the caller's own
 * grade objects, so the caller's list shows the choice as well.
 */
package com.dravania.xycp.ui.weike;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BasePopupWindow;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.ui.weike.adapter.AddressTitleItemBinder;
import com.dravania.xycp.ui.weike.adapter.GradeSubjectItemBinder;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class BookPopup extends BasePopupWindow {
    RecyclerView recyclerView;
    /**
     * The list the caller passed in, whose grade objects carry the selected flags.
     */
    public List<Object> items;
    /**
     * Result sent to the callback on confirm; the constructor and the tap handler write a uuid
     * into its value and a name into its name on this single object.
     */
    WeikeScreenCommResp selectedItem = new WeikeScreenCommResp();

    /**
     * This overload only builds the base popup; it keeps no list and wires no grid or buttons.
     */
    public BookPopup(Activity context, List<Object> list) {
        super(context);

    }

    /**
     * selectedUuid marks the grade that starts selected, and selectedName is kept with it, so
     * confirming without a tap returns that preset pair. Example: uuid "g2" among grades g1, g2,
     * g3 gives flags 0, 1, 0.
     */
    public BookPopup(final Activity context, final List<Object> list, String selectedUuid, String selectedName) {
        super(context);
        items = list;
        recyclerView = (RecyclerView) contentView.findViewById(R.id.pop_regist_grade_recycle);

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                //是具体的年级数据
                GetGradeGroupByPeriodListResp.GradeDataList item = (GetGradeGroupByPeriodListResp.GradeDataList) list.get(i);
                // getUuid is dereferenced, so every grade entry needs a non-null uuid; a null
                // selectedUuid simply matches nothing and leaves all flags at 0.
                if (item.getUuid().equals(selectedUuid)) {
                    //传来的值有默认年级
                    item.setSelected(1);
                } else {
                    item.setSelected(0);
                }
            }
            // Runs once per list entry, always with the same two values, so the preset is stored
            // even if no grade has that uuid, and an empty list leaves the result empty.
            selectedItem.setValue(selectedUuid);
            selectedItem.setName(selectedName);
        }

        final MultiTypeAdapter adapter = new MultiTypeAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        //设置换行方式
        flexboxLayoutManager.setFlexWrap(1);
        //设置项目对其方式
        flexboxLayoutManager.setAlignItems(4);

        //设置主轴排列方式
        flexboxLayoutManager.setJustifyContent(3);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        // Grade rows use this binder, whose listener fires on a tap; the AddressBean rows
        // registered below never carry a flag.
        adapter.register(GetGradeGroupByPeriodListResp.GradeDataList.class, new GradeSubjectItemBinder(new GradeSubjectItemBinder.GradeSelectListener() {
            @Override
            public void onGradeSelected(GetGradeGroupByPeriodListResp.GradeDataList item) {

                // The tapped grade is matched by uuid, so every entry sharing its uuid ends at 1
                // and all other grade entries at 0.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        //是具体的年级数据
                        GetGradeGroupByPeriodListResp.GradeDataList gradeData = (GetGradeGroupByPeriodListResp.GradeDataList) list.get(i);
                        if (gradeData.getUuid().equals(item.getUuid())) {
                            gradeData.setSelected(1);
                        } else {
                            gradeData.setSelected(0);
                        }
                    }

                    // The result takes the tapped grade's uuid and name; every pass writes the
                    // same two values.
                    selectedItem.setValue(item.getUuid());
                    selectedItem.setName(item.getName());
                    // A full rebind, so every visible row redraws with its new flag.
                    adapter.notifyDataSetChanged();
                }
            }
        }));
        adapter.register(AddressBean.class, new AddressTitleItemBinder());
        adapter.setItems(list);
        recyclerView.setAdapter(adapter);
        TextView tv_affirm = (TextView) contentView.findViewById(R.id.tv_affirm_book);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedItem == null){
                    return;
                }else{
                    // The result object itself is handed over, not a snapshot of its value and
                    // name.
                    callback.onResult(selectedItem);
                    dismiss();
                }
            }
        });
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel_book);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Clicks are handled by the listeners set in the constructor, so this override stays empty.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public int getLayoutId() {
        // The views looked up by id in the constructor are expected in this layout.
        return R.layout.pop_books;
    }
}
