/*
 * Lets a teacher narrow the choice through three dependent pickers (subject, textbook version,
 * textbook), lists the test papers of the chosen textbook, and returns the tapped paper's uuid to
 * the caller. Each picker click asks BookListPresenterImpl for options, and the presenter answers
 * through the BookListView callbacks, which open single-choice dialogs. The fields courseUuid,
 * bookVersionUuid and bookUuid are the shared state: each level's request needs the levels above
 * it, and picking a different upper level clears every level below it through resetSelection.
 * Picking a new textbook, or opening with a bookUuid in the intent, loads that textbook's papers
 * into the list.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.statistics.contract.BookListContract;
import com.dravania.xycp.model.req.teacher.mashu.FindBookListReq;
import com.dravania.xycp.model.req.teacher.mashu.FindBookVersionListReq;
import com.dravania.xycp.model.req.teacher.mashu.FindTestPaperListReq;
import com.dravania.xycp.model.resp.teacher.mashu.FindBookListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindBookVersionListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindCourseListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindTestPaperListResp;
import com.dravania.xycp.teacher.exam.BookListPresenterImpl;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.MultiTypeAdapter;

public class TeacherExamStatisticsSelectSubjectActivity extends BaseActivity<BookListPresenterImpl> implements
        BookListContract.BookListView {

    /**
     * Bound once in initData to testPaperList; the list is refilled in place, so this adapter
     * always reads the same instance.
     */
    public MultiTypeAdapter adapter;

    public RecyclerView recyclerView;

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;

    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;

    /**
     * The three header labels show the current picks and are also the click targets that open the
     * subject, version and textbook pickers.
     */
    private TextView subjectNameView;

    private TextView versionNameView;

    private TextView typeNameView;

    /**
     * Selected course; while it is null or empty, the version picker refuses to send a request.
     */
    private String courseUuid;

    /**
     * Selected textbook version; while it is empty, the textbook picker only shows a toast.
     */
    private String bookVersionUuid;

    /**
     * Textbook whose papers are listed; showBookList reloads papers only when a pick differs from
     * this value.
     */
    private String bookUuid;

    /**
     * Kept because showTestPaperList copies it onto every paper as its subject name.
     */
    private String courseName;

    private String bookVersionName;

    private String bookName;

    /**
     * List shared with the adapter; showTestPaperList clears and refills this exact instance.
     */
    public ArrayList<FindTestPaperListResp> testPaperList = new ArrayList<>();

    /**
     * The extra keys written here must match the ones initData reads, including the spellings
     * "bookVersionname" and "bookeVersionUuid".
     */
    public static void start(Context context,String courseName,String courseUuid,String bookVersionname,String bookeVersionUuid,String bookName,String bookUuid) {
        Intent starter = new Intent(context, TeacherExamStatisticsSelectSubjectActivity.class);
        starter.putExtra("courseName", courseName);
        starter.putExtra("courseUuid", courseUuid);
        starter.putExtra("bookVersionname", bookVersionname);
        starter.putExtra("bookeVersionUuid", bookeVersionUuid);
        starter.putExtra("bookName",bookName);
        starter.putExtra("bookUuid",bookUuid);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_exam_statistic_select_subject;
    }

    @Override
    protected void initViews() {
        // Injection has to happen here, because initData and the click handlers use presenter.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "单元选择");

        this.subjectNameView = (TextView) findViewById(R.id.activity_teacher_exam_statistic_select_subject_name);
        this.versionNameView = (TextView) findViewById(R.id.activity_teacher_exam_statistic_select_subject_version);
        this.typeNameView = (TextView) findViewById(R.id.activity_teacher_exam_statistic_select_subject_type);
        // Only the three uuids and courseName are stored from the intent; the version and textbook
        // names only go into the labels.
        Intent intent = getIntent();
        this.courseUuid = intent.getStringExtra("courseUuid");
        this.bookVersionUuid = intent.getStringExtra("bookeVersionUuid");
        this.bookUuid = intent.getStringExtra("bookUuid");
        this.courseName = intent.getStringExtra("courseName");

        this.subjectNameView.setText(intent.getStringExtra("courseName"));
        this.versionNameView.setText(intent.getStringExtra("bookVersionname"));
        this.typeNameView.setText(intent.getStringExtra("bookName"));

        // 科目
        RxView.clicks(this.subjectNameView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // throttleFirst passes only the first click in each 500 ms window, so a
                        // double tap sends one course-list request; the subject list needs no
                        // earlier pick.
                        showLoadingDialogWithCancel("加载数据中", false);
                        presenter.loadCourseList();
                    }
                });

        // 版本
        RxView.clicks(this.versionNameView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Version lists are scoped by course, so with no course picked the user
                        // gets a toast and no request is sent.
                        if (TextUtils.isEmpty(courseUuid)) {
                            ToastHelper.showShortToast("请先选择科目");
                        } else {
                            showLoadingDialogWithCancel("加载数据中", false);
                            FindBookVersionListReq findCourseRequest = new FindBookVersionListReq();
                            findCourseRequest.setToken(UserInfoManager.getInstance().getToken());
                            findCourseRequest.setCourse(courseUuid);
                            presenter.loadBookVersionList(findCourseRequest);
                        }
                    }
                });

        // 教材
        RxView.clicks(this.typeNameView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A textbook request carries both the version and the course uuid; an
                        // empty version stops it here.
                        if (TextUtils.isEmpty(bookVersionUuid)) {
                            ToastHelper.showShortToast("请先选择教材");
                        } else {
                            showLoadingDialogWithCancel("加载数据中", false);
                            FindBookListReq findBookListReq = new FindBookListReq();
                            findBookListReq.setBookVersion(bookVersionUuid);
                            findBookListReq.setCourse(courseUuid);
                            findBookListReq.setToken(UserInfoManager.getInstance().getToken());
                            presenter.loadBookList(findBookListReq);
                        }
                    }
                });

        // 列表列表
        this.recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        // Rows of FindTestPaperListResp are drawn by TestPaperListBinder; tapping a row hands its
        // uuid to returnSelectedUuid, which ends the screen.
        this.adapter = new MultiTypeAdapter();
        // 注册适配器
        this.adapter.register(FindTestPaperListResp.class, new TestPaperListBinder(
                new TestPaperListBinder.SubjectClickListener() {
                    @Override
                    public void onSubjectSelected(String uuid) {
                        returnSelectedUuid(uuid);
                    }
                }));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and have zero duration, so a full notifyDataSetChanged redraws
        // the rows with no change animation.
        this.recyclerView.getItemAnimator().setChangeDuration(0);
        this.recyclerView.setAdapter(this.adapter);
        // The adapter gets the field list itself, so a later clear and addAll on testPaperList
        // followed by notifyDataSetChanged is enough to update the view.
        this.adapter.setItems(testPaperList);
        this.recyclerView.setNestedScrollingEnabled(false);

        // 刷新布局
        this.refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);
        // Load-more and auto load-more are off; loadTestPapers fetches the paper list for a
        // textbook in a single call.
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableAutoLoadMore(false);
        //注册statusLayout控制器
        this.statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(this.recyclerView)
                .setDefaultEmptyText("暂无数据")//空数据样式
                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)//自定义的loading时的样式
                .setDefaultErrorText("数据加载失败，请检查网络设置")//错误时的样式
                .setDefaultErrorClickViewText("重试")//错误时，点击重新加载按钮的样式
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onCustomerChildClick(View v) {

                    }

                    @Override
                    public void onErrorChildClick(View v) {
                        // The retry button on the error view shows the loading layout and requests
                        // papers again for the current bookUuid.
                        statusLayoutManager.showLoadingLayout();
                        loadTestPapers();
                    }

                    @Override
                    public void onEmptyChildClick(View v) {

                    }
                })
                .build();

        // Papers load on open only when the caller passed a textbook uuid; otherwise the list
        // waits until a textbook is picked.
        if (!TextUtils.isEmpty(bookUuid)) {
            showLoadingDialog("加载数据中");
            loadTestPapers();
        }
    }

    /** Asks for the papers of the book in bookUuid. */
    private void loadTestPapers() {
        // The token is read from UserInfoManager at each call, and the answer comes back in
        // showTestPaperList.
        FindTestPaperListReq findTestPaperListReq = new FindTestPaperListReq();
        findTestPaperListReq.setBook(bookUuid);
        findTestPaperListReq.setToken(UserInfoManager.getInstance().getToken());
        presenter.loadTestPaperList(findTestPaperListReq);
    }

    /**
     * The caller gets result code 1055 with the paper uuid under the extra "uuid", and this screen
     * closes right away.
     */
    public void returnSelectedUuid(String uuid) {
        Intent intent = new Intent();
        intent.putExtra("uuid", uuid);
        setResult(1055, intent);
        finish();
    }

    @Override
    public void showCourseList(List<FindCourseListResp> courseList) {
        // contents and value are filled in the same order, so the dialog's index which picks the
        // matching uuid. position stays -1, meaning no item is preselected, unless courseUuid is
        // in the list. For example, with courses [A:u1, B:u2] and courseUuid "u2", the dialog
        // opens with index 1 checked.
        List<CharSequence> contents = new ArrayList<>();
        final List<String> value = new ArrayList<>();
        int position = -1;
        for (int i = 0; i < courseList.size(); i++) {
            FindCourseListResp courseInfo = courseList.get(i);
            contents.add(courseInfo.getName());
            value.add(courseInfo.getValue());
            if (!TextUtils.isEmpty(this.courseUuid) && this.courseUuid.equals(courseInfo.getValue())) {
                position = i;
            }
        }
        if (contents.size() > 0) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title((CharSequence) "科目选择")
                    .items(contents)
                    .itemsCallbackSingleChoice(position, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // If the chosen name differs from the label, resetSelection(1)
                                // clears subject, version and textbook, and then the new subject
                                // is written back. Choosing the same name keeps the lower levels.
                                if (!text.equals(subjectNameView.getText())) {
                                    resetSelection(1);
                                }
                                subjectNameView.setText(text);
                                courseUuid = value.get(which);
                                courseName = text.toString();
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            // An empty list gives a toast instead of an empty dialog.
            ToastHelper.showShortToast("暂无科目信息");
        }
    }

    @Override
    public void showBookVersionList(List<FindBookVersionListResp> bookVersionList) {
        List<CharSequence> contents = new ArrayList<>();
        final List<String> value = new ArrayList<>();
        // Same pattern as the subject dialog: parallel name and uuid lists, and the current
        // bookVersionUuid is preselected if the list contains it.
        int position = -1;
        for (int i = 0; i < bookVersionList.size(); i++) {
            FindBookVersionListResp courseInfo = bookVersionList.get(i);
            contents.add(courseInfo.getName());
            value.add(courseInfo.getValue());
            if (!TextUtils.isEmpty(this.bookVersionUuid) && this.bookVersionUuid.equals(courseInfo.getValue())) {
                position = i;
            }
        }
        if (contents.size() > 0) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title((CharSequence) "教材版本选择")
                    .items(contents)
                    .itemsCallbackSingleChoice(position, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // A different version triggers resetSelection(2), which clears
                                // version and textbook but keeps the subject.
                                if (!text.equals(versionNameView.getText())) {
                                    resetSelection(2);
                                }
                                versionNameView.setText(text);
                                bookVersionUuid = value.get(which);
                                bookVersionName = text.toString();
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无该科目下的教材版本信息");
        }
    }

    @Override
    public void showBookList(List<FindBookListResp> bookList) {
        List<CharSequence> contents = new ArrayList<>();
        final List<String> value = new ArrayList<>();
        // Preselects the current bookUuid when the list contains it, which also holds for a uuid
        // passed in through the intent.
        int position = -1;
        for (int i = 0; i < bookList.size(); i++) {
            FindBookListResp bookInfo = bookList.get(i);
            contents.add(bookInfo.getName());
            value.add(bookInfo.getValue());
            if (!TextUtils.isEmpty(this.bookUuid) && this.bookUuid.equals(bookInfo.getValue())) {
                position = i;
            }
        }
        if (contents.size() > 0) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title((CharSequence) "教材选择")
                    .items(contents)
                    .itemsCallbackSingleChoice(position, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // The label changes on every pick, but papers reload only when the
                                // uuid differs from bookUuid, so choosing the same textbook again
                                // sends no request.
                                typeNameView.setText(text);

                                if (!value.get(which).equals(bookUuid)) {
                                    bookUuid = value.get(which);
                                    bookName = text.toString();

                                    showLoadingDialogWithCancel("加载数据中", false);
                                    loadTestPapers();
                                }
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无该教材版本下的教材信息");
        }
    }

    @Override
    public void showTestPaperList(List<FindTestPaperListResp> testPaperList) {
        // A null list counts as a failed load and shows the error layout with retry; an empty list
        // shows the empty layout.
        if (testPaperList != null) {
            if (testPaperList.size() == 0) {
                statusLayoutManager.showEmptyLayout();
            } else {
                statusLayoutManager.showSuccessLayout();
            }
            // Clears and refills the adapter's own list, stamping each item with courseName as its
            // subject name before it is shown.
            this.testPaperList.clear();
            List<FindTestPaperListResp> temp = new ArrayList<>();
            for (FindTestPaperListResp item : testPaperList) {
                item.setSubjectName(this.courseName);
                temp.add(item);
            }
            this.testPaperList.addAll(temp);
            this.adapter.notifyDataSetChanged();
        } else {
            statusLayoutManager.showErrorLayout();
        }
        // Stops any running refresh indicator after a 1000 ms delay.
        refreshLayout.finishRefresh(1000);
    }

    // 重置选择
    public void resetSelection(int level) {
        // There is no break until case 3, so each level clears itself and every level below it: 1
        // resets subject, version and textbook; 2 resets version and textbook; 3 resets only the
        // textbook. Any other value changes nothing.
        switch (level) {
            case 1:
                subjectNameView.setText("请选择");
                courseUuid = "";
                courseName = "";

            case 2:
                versionNameView.setText("请选择");
                bookVersionUuid = "";
                bookVersionName= "";

            case 3:
                typeNameView.setText("请选择");
                bookUuid = "";
                bookName = "";

                break;
        }
    }

}
