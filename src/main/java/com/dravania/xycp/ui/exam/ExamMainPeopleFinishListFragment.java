package com.dravania.xycp.ui.exam;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.exam.PeoplesExamListContract;
import com.dravania.xycp.model.req.exam.GetPeoplesExamListReq;
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;
import com.dravania.xycp.presenter.exam.PeopleExamListPresenter;
import com.dravania.xycp.ui.teacher.user.MyClassInfoActivity;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 考试列表
 */
public class ExamMainPeopleFinishListFragment extends BaseFragment<PeopleExamListPresenter> implements PeoplesExamListContract.PeoplesExamListView {

    public com.scwang.smartrefresh.layout.a.h refreshLayout;
    public RecyclerView recyclerView;

    /**
     * One request object is shared by refresh, load-more, retry and reloadExams, so each sends the
     * paging and filter values it holds at that moment.
     */
    private GetPeoplesExamListReq request = new GetPeoplesExamListReq();
    public MultiTypeAdapter adapter;
    public ArrayList<GetPeoplesExamListResp> examList = new ArrayList<>();

    StatusLayoutManager statusLayout;

    public static ExamMainPeopleFinishListFragment newInstance(String subjectId, String gradeId) {
        Bundle args = new Bundle();
        args.putString("gradeId", gradeId);
        args.putString("subjectId", subjectId);
        ExamMainPeopleFinishListFragment fragment = new ExamMainPeopleFinishListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam_main_people_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViews2() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Page size 15 must stay in step with the 15 in showPeoplesExamListPage and in
        // reloadExams.
        request.setLimit(15);
        //初始化刷新控件
        refreshLayout = (com.scwang.smartrefresh.layout.a.h) rootView.findViewById(R.id.main_refreshLayout);
        refreshLayout.b(new com.scwang.smartrefresh.layout.d.d_2() {
            @Override
            public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                presenter.requestPeoplesExamList(request);
            }
        });
        refreshLayout.b(new com.scwang.smartrefresh.layout.d.b_2() {
            @Override
            public void a(com.scwang.smartrefresh.layout.a.h refreshLayout) {
                // This class only ever sets start to 0 on the shared request before sending it.
                presenter.requestPeoplesExamListMore(request);
            }
        });

        //初始化recyclerView
        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        recyclerView.setBackgroundColor(Color.parseColor("#f2f2f2"));

        adapter = new MultiTypeAdapter();
        ExamListPeopleItemBinder.PeopleClickListener peopleClickListener = new ExamListPeopleItemBinder.PeopleClickListener() {
            @Override
            public void onExamClick(String examId, int type) {
            }
        };
        adapter.a(GetPeoplesExamListResp.class, new ExamListPeopleItemBinder(peopleClickListener));

        final SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity(), 1);
        decoration.a(R.drawable.tweet_recycleview_separate_line);

        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(adapter);

        // examList is handed to the adapter here; the callbacks clear and refill this same
        // instance and then notify, never replace it.
        adapter.a(examList);

        statusLayout = new StatusLayoutManager.Builder(recyclerView)
                .c("\u6682\u65e0\u7fa4\u4f53\u6d4b\u6570\u636e")
                .a(false)
                .a(R.layout.view_loading).d("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e").e("\u91cd\u8bd5")
                .b(true)
                .a(new OnStatusChildClickListener() {
                    @Override
                    public void a(View view) {

                    }

                    @Override
                    public void b(View view) {
                        // Retry resends the shared request as it stands, with any filters set
                        // since.
                        presenter.requestPeoplesExamList(request);
                        statusLayout.c();
                    }

                    @Override
                    public void c(View view) {

                    }
                }).a();
        statusLayout.c();
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setStart(0);
        // Filters are set only when a non-empty subjectId was passed; a fragment made with
        // newInstance("", "") leaves subject and grade on the request untouched.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("subjectId"))) {
            request.setSubject(getArguments().getString("subjectId"));
            request.setGrade(getArguments().getString("gradeId"));
        }

        presenter.requestPeoplesExamList(request);
    }

    @Override
    public void showPeoplesExamListPage(List<GetPeoplesExamListResp> list, int code) {
        // The adapter is created in initData along with statusLayout and refreshLayout, so results
        // arriving before that are ignored.
        if (adapter != null) {
            // Code 401 is checked before list, so it empties the list and shows the dialog
            // whatever list holds. Only this branch passes false to refreshLayout.H.
            if (code == 401) {
                examList.clear();
                adapter.notifyDataSetChanged();
                statusLayout.a();
                refreshLayout.t(false);
                refreshLayout.I(false);
                refreshLayout.H(false);
                //发现由于该用户不是班主任 或者尚未是任何班级成员时
                new MaterialDialog.Builder(getActivity())
                        .a((CharSequence) "\u63d0\u793a").b("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u52a0\u5165\u4efb\u4f55\u73ed\u7ea7\uff0c\u6240\u4ee5\u770b\u4e0d\u5230\u7fa4\u4f53\u8bca\u65ad\u5594~ \n\u5feb\u5230\u3010\u6211\u7684-\u6211\u7684\u73ed\u7ea7\u3011\u4e2d\u53bb\u5b8c\u5584\u73ed\u7ea7\u4fe1\u606f\u5427")
                        .c("\u53bb\u8bbe\u7f6e").e("\u8df3\u8fc7").e(false).a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void a(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        MyClassInfoActivity.start(getActivity());
                    }
                }).i();
            } else if (list == null) {
                examList.clear();
                adapter.notifyDataSetChanged();
                statusLayout.g();
                refreshLayout.t(false);
                refreshLayout.I(false);
                refreshLayout.H(true);

            } else if (list.size() == 0) {
                examList.clear();
                adapter.notifyDataSetChanged();
                statusLayout.e();
                refreshLayout.t(false);
                refreshLayout.I(false);
                refreshLayout.H(true);
            } else if (list.size() < 15) {
                refreshLayout.I(false);
                refreshLayout.H(true);
                statusLayout.a();
                examList.clear();
                examList.addAll(list);
                adapter.notifyDataSetChanged();
                refreshLayout.l(1000);
            } else {
                refreshLayout.I(true);
                refreshLayout.H(true);
                statusLayout.a();
                examList.clear();
                examList.addAll(list);
                adapter.notifyDataSetChanged();
                refreshLayout.l(1000);
            }

        }
    }

    /**
     * 点击刷新
     *
     * @param subjectId
     * @param gradeId
     */
    public void reloadExams(String subjectId, String gradeId) {
        // Resets to the first page with the new filters. Empty ids are sent as given, unlike
        // initData, which skips an empty subjectId.
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setLimit(15);
        request.setSubject(subjectId);
        request.setGrade(gradeId);
        request.setStart(0);
        //判空
        if (presenter != null) {
            presenter.requestPeoplesExamList(request);
        } else {
            ToastHelper.showShortToast("\u7a7a");
        }

    }

    /**
     * Appends a further page; a null or empty page keeps the shown list and only reports that
     * there is no more data.
     */
    @Override
    public void showPeoplesExamList(List<GetPeoplesExamListResp> list) {
        if (null != list && list.size() > 0) {
            examList.addAll(list);//把添加的内容加入
            adapter.notifyDataSetChanged();
            refreshLayout.k(1000);

        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.s(false);
        }
    }
}
