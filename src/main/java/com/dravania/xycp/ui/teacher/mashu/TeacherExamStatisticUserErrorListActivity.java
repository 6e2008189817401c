/*
 * Loads and shows the students who answered one item wrongly. start passes the item uuid as an
 * extra. initData builds a list bound to rows, shows a loading dialog, and asks the injected
 * presenter for the list with the current token. showErrorUserList then flattens the groups into
 * rows, each title followed by its content entries, and redraws.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.model.req.teacher.mashu.FindErrorUserListReq;
import com.dravania.xycp.model.resp.teacher.mashu.FindErrorUserContentBeanRespResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindErrorUserListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindErrorUserTitleBeanResp;
import com.dravania.xycp.statistics.contract.ErrorUserListContract;
import com.dravania.xycp.teacher.exam.FindErrorUserPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The students who got one item wrong, grouped by the answer they gave: a title row per answer
 * ("[B] 4人") followed by its content rows.
 */
public class TeacherExamStatisticUserErrorListActivity extends BaseActivity<FindErrorUserPresenterImpl> implements ErrorUserListContract.ErrorUserListView {

    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Title and content rows in display order; the adapter holds this same list.
     */
    public ArrayList<Object> rows = new ArrayList<>();

    /**
     * The item uuid travels under the key itemUuid; if the screen is opened any other way, the
     * request is sent with a null uuid.
     */
    public static void start(Context context, String itemUuid) {
        Intent starter = new Intent(context, TeacherExamStatisticUserErrorListActivity.class);
        starter.putExtra("itemUuid", itemUuid);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_exam_statistic_user_error_list;
    }

    @Override
    protected void initViews() {
        // Injection fills presenter, which initData uses at its end.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "错题学生");
        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        // Both row types must be registered, because rows mixes title objects and content objects.
        adapter.register(FindErrorUserTitleBeanResp.class, new ErrorUserTitleBinder());
        adapter.register(FindErrorUserContentBeanRespResp.class, new ErrorUserContentBinder());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItems(rows);

        showLoadingDialog("加载中");
        FindErrorUserListReq req = new FindErrorUserListReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setItemUuid(getIntent().getStringExtra("itemUuid"));
        presenter.loadErrorUserList(req);
    }

    @Override
    public void showErrorUserList(List<FindErrorUserListResp> errorUserListRespList) {
        // Clearing first makes a repeated callback replace the list instead of appending to it.
        rows.clear();
        if (errorUserListRespList != null) {
            // For example, group B with four students and group C with two give eight rows: title
            // B, four entries, title C, two entries.
            for (FindErrorUserListResp group : errorUserListRespList) {
                rows.add(group.getTitle());
                // A group with no content list still shows its title row.
                if (group.getContent() != null) {
                    rows.addAll(group.getContent());
                }
            }
        }
        // A full notify is used because the rows were rebuilt from scratch.
        adapter.notifyDataSetChanged();
    }
}
