/*
 * Shows a paged list of classes fetched with the user's token, and lets the user join a class or
 * start creating one. initData wires the views and builds the shared listRequest (15 rows, start
 * 0). For user type 3 it selects a tab, and the tab index becomes the request's search type; for
 * user type 1 it loads once with search type 0 and hides the tabs and the create button. The
 * presenter answers through the JoinClassView callbacks: onClassInfoPageLoaded replaces classList,
 * the list bound to the adapter, while onClassInfoLoaded appends to it. Joining runs from the
 * create button to a class-count check, a choice dialog, a search by typed or scanned code,
 * onClassFoundByCode opening a follow-up screen, and onActivityResult sending the join request;
 * join outcomes and onResume reload the list.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.qrcode.QrScanningActivity;
import com.dravania.xycp.contract.JoinClassContract;
import com.dravania.xycp.diff.TeacherMyClassListDiff;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherViewClassInfoReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.JoinClassCountResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherViewClassInfoResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.dravania.xycp.presenter.teacher.mine.ClassManagePresenter;
import com.dravania.xycp.ui.common.StudentShowAddClassInfoActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassAddWayActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListSelectSubjectActivity;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;
import com.dravania.xycp.widget.DialogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @desc: 教师-我的-我的班级-班级信息
 */
public class MyClassInfoActivity extends BaseActivity<ClassManagePresenter> implements View.OnClickListener,JoinClassContract.JoinClassView {

    /**
     * The list given to the adapter in initData. Every callback changes it in place and then
     * either notifies the adapter or dispatches a DiffUtil result, so the rows shown and this list
     * stay in step.
     */
    public ArrayList<TeacherViewClassInfoResp> classList = new ArrayList<>();
    public RefreshLayout refreshLayout;
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * 状态布局管理器
     */
    public StatusLayoutManager statusLayoutManager;
    /**
     * emptyLayout becomes visible only for an empty first page when schoolType is 0, and is hidden
     * again whenever a non-empty page arrives; allLayout and allLine are shown or hidden by user
     * type in initData.
     */
    LinearLayout emptyLayout, allLayout;
    ImageView allLine;
    private TextView allTab, allTabLine, mineTab, mineTabLine,mineOtherTab,mineOtherTabLine;
    /**
     * Shared by pull-to-refresh, load-more, tab switches, the error retry and every reload after a
     * join attempt. It is built near the end of initData, after statusLayoutManager, because
     * selectTab uses both.
     */
    private TeacherViewClassInfoReq listRequest;
    private TextView createClassButton;
    /**
     * Starts the screen with no extras; everything it needs is read from UserInfoManager.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyClassInfoActivity.class));
    }

    /**
     * Page-load callback. It branches on four cases: null, an empty page, a short page and a full
     * page. The page size is 15, set by listRequest.setLimit. A page of 8 rows means no further
     * rows, while 15 rows means another page may follow. The short-page and full-page branches
     * differ only in the flag passed to setEnableLoadMore.
     */
    @Override
    public void onClassInfoPageLoaded(List<TeacherViewClassInfoResp> list, int type, String classCode, int schoolType){
        // With a null list, rows already on screen are kept. showErrorLayout() replaces the list
        // only when nothing is shown.
        if(list==null){
            if(classList.size()>0){
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                // finishRefresh(1000) ends the refresh as a success after a 1000 ms delay, while
                // finishRefresh(false) in the other branch ends it as a failure.
                refreshLayout.finishRefresh(1000);
            }else {
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            }
        }else{
            if(list.size()==0){
                // An empty page while rows are on screen keeps those rows and leaves load-more on.
                // An empty page with no rows switches to the empty view.
                if(classList.size()>0){
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    refreshLayout.finishRefresh(1000);
                }else {
                    // With schoolType 0, the screen's own emptyLayout is shown as well as the
                    // status manager's empty view.
                    if(schoolType==0){
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    statusLayoutManager.showEmptyLayout();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                }
            }else if(list.size()<15){
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                // The diff is computed against the old classList before it is cleared, and
                // dispatched only after the new rows are copied in, so the adapter sees the new
                // item count when the notifications arrive. Example: old rows A,B,C and new rows
                // A,B,C,D,E give two insert notifications.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TeacherMyClassListDiff(classList,list), true);
                classList.clear();
                classList.addAll(list);
                result.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
                // A page replaces the whole list, so the view jumps back to the first row.
                recyclerView.scrollToPosition(0);
            }else {
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TeacherMyClassListDiff(classList,list), true);
                classList.clear();
                classList.addAll(list);
                result.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onClassInfoLoaded(List<TeacherViewClassInfoResp> list) {
        // Appends the next page at the end and rebinds all rows instead of diffing. A null or
        // empty result shows the no-more-data toast and ends load-more as failed, leaving
        // load-more enabled.
        if(list!=null&&list.size()>0){
            classList.addAll(list);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        }else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }
  @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
      // The branch is chosen by resultCode alone. requestCode matters only in the final branch,
      // where the scanner library parses it.
      if(resultCode == 1000){
          presenter.loadJoinClassInfo(listRequest);
          super.onActivityResult(requestCode, resultCode, data);
      }else if(resultCode == 1021){
          // Result codes 1021 and 1022 both build a JoinClassroomReq from the returned extras,
          // with type defaulting to 2 when absent. 1021 also sends the "resultdata" extra as the
          // subject code and calls retryJoinClassroom; 1022 calls joinClassroom without a subject
          // code.
          showLoadingDialog("加入中");
          JoinClassroomReq req=new JoinClassroomReq();
          req.setClassCode(data.getStringExtra("code"));
          req.setType(data.getIntExtra("type", 2));
          req.setSubjectCode(data.getStringExtra("resultdata"));
          req.setToken(UserInfoManager.getInstance().getToken());
          presenter.retryJoinClassroom(req);
      }else if(resultCode == 1022){
          showLoadingDialog("加入中");
          JoinClassroomReq req=new JoinClassroomReq();
          req.setType(data.getIntExtra("type", 2));
          req.setClassCode(data.getStringExtra("code"));
          req.setToken(UserInfoManager.getInstance().getToken());
          presenter.joinClassroom(req);
      }else {
          // parseActivityResult returns null for a request code that is not the scanner's, which
          // leaves codeData empty unless resultCode is 1598.
          IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
          String codeData="";
          // For result code 1598 the code is taken from the "qrcodedata" extra instead of the scan
          // result.
          if(resultCode==1598){
              codeData= data.getStringExtra("qrcodedata");
          }else {
              if(scanResult!=null&&scanResult.getContents()!=null){
                  codeData=scanResult.getContents();
              }
          }
          if(!TextUtils.isEmpty(codeData)){
              // The class code is all text after the last "b=". For example, "x?a=1&b=8842" gives
              // "8842". Text without "b=" is rejected with a toast.
              if(codeData.lastIndexOf("b=")!=-1){
                  String code=codeData.substring(codeData.lastIndexOf("b=")+2);
                  showLoading();
                  SearchClassInfoByCodeReq mreQ=new SearchClassInfoByCodeReq();
                  mreQ.setToken(UserInfoManager.getInstance().getToken());
                  mreQ.setClassCode(code);
                  // Scanned codes pass type 3 and typed codes pass 2. The type is carried into
                  // onClassFoundByCode and then into the "type" extra that onActivityResult reads
                  // back.
                  presenter.searchClassByCode(mreQ,code,3);
              }else {
                  ToastHelper.showShortToast("无法识别您的二维码哦~");
              }
          }else {
              // The base class handles the result only when no code could be read.
              super.onActivityResult(requestCode, resultCode, data);
          }
      }
    }

    /**
     * 根据班级code获取学校班级信息
     */
    @Override
    public void onClassFoundByCode(SearchClassInfoByCodeResp resp,String code,int type) {
        // User types 1 and 3 open different follow-up screens, with request codes 1059 and 1058.
        // Any other type opens nothing.
        if(1== UserInfoManager.getInstance().getUserInfo().getType()){
            Intent intent = new Intent(MyClassInfoActivity.this, StudentShowAddClassInfoActivity.class);
            intent.putExtra("className",resp.getName());
            intent.putExtra("schoolName",resp.getSchoolName());
            intent.putExtra("uuid",resp.getUuid());
            intent.putExtra("code",code);
            intent.putExtra("type",type);
            startActivityForResult(intent,1059);
        }else if(3== UserInfoManager.getInstance().getUserInfo().getType()){
            // Each subject is copied into a GetClassTeachInfoResp with only name and uuid set, so
            // the list can travel as the parcelable "data" extra.
            List<GetClassTeachInfoResp> subList = new ArrayList<>();
            GetClassTeachInfoResp teachInfo;
            for(int i = 0;i < resp.getSubjectList().size();i++){
                SearchClassInfoByCodeResp.GradeClassSubjectInfo sub=resp.getSubjectList().get(i);
                teachInfo = new GetClassTeachInfoResp();
                teachInfo.setName(sub.getName());
                teachInfo.setUuid(sub.getUuid());
                subList.add(teachInfo);
            }
            Intent intent = new Intent(MyClassInfoActivity.this, MyClassSearchResultListSelectSubjectActivity.class);
            intent.putParcelableArrayListExtra("data", new ArrayList<>(subList));
            intent.putExtra("schoolName",resp.getSchoolName());
            intent.putExtra("className",resp.getName());
            intent.putExtra("uuid",resp.getUuid());
            intent.putExtra("code",code);
            intent.putExtra("type",type);
            startActivityForResult(intent,1058);
        }
    }

    @Override
    protected void onResume() {
        // Each time the screen returns to the front, including after any screen started from here
        // closes, the list is emptied and fetched again. Because classList is cleared first, the
        // next page callback diffs against an empty list and inserts every row.
        super.onResume();
        classList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadJoinClassInfo(listRequest);
    }

    @Override
    public void onClassInfoEmpty() {
        // Same reset and reload as onResume.
        classList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadJoinClassInfo(listRequest);
    }

    @Override
    public void onJoinClassSuccess() {

    }

    @Override
    public void onJoinFailed(String message) {
        // The message "1318" gets a fixed long toast instead of being echoed. The list is reloaded
        // in both cases.
        if(message.equals("1318")){
            ToastHelper.showLongToast("您是本班级的第一位老师，星火助手已经将您设置为创建人，您可以对本班级的其他老师和学生进行管理");
        }else {
            ToastHelper.showShortToast(message);
        }
        presenter.loadJoinClassInfo(listRequest);
    }

    @Override
    public void onMessage(String message) {
        // The text is shown in a tip dialog, then the list is reloaded.
        showTipDialog(message);
        presenter.loadJoinClassInfo(listRequest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    protected void initData() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "我的班级");

        emptyLayout = findViewById(R.id.my_class_empty_ll);
        allTab = findViewById(R.id.teacher_myclass_list_all);
        allTabLine = findViewById(R.id.teacher_myclass_list__line);
        mineTab = findViewById(R.id.teacher_myclass_list_mine);
        mineTabLine = findViewById(R.id.teacher_myclass_list_mine_line);
        mineOtherTab = findViewById(R.id.teacher_myclass_list_mine_other_tv);
        mineOtherTabLine = findViewById(R.id.teacher_myclass_list_mine_other_line);
        createClassButton = findViewById(R.id.teacher_create_class);
        createClassButton.setText("创建\n班级".replace("\\n","\n"));
        createClassButton.setOnClickListener(this);
        allLayout = findViewById(R.id.teacher_myclass_list_all_ll);
        allLine = findViewById(R.id.teacher_myclass_list_all_line);
        allTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        mineOtherTab.setOnClickListener(this);
        refreshLayout = findViewById(R.id.main_refreshLayout);
        // Pull-to-refresh calls loadJoinClassInfo, while the load-more listener calls loadClassInfoPage;
        // both send the same listRequest.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadJoinClassInfo(listRequest);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.loadClassInfoPage(listRequest);
            }
        });

        // The adapter has a single row type, TeacherViewClassInfoResp, bound by
        // MyClassInfoAdapter, with a one-unit separator decoration between rows.
        recyclerView = findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        adapter.register(TeacherViewClassInfoResp.class, new MyClassInfoAdapter());
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(MyClassInfoActivity.this, 1);
        spacesItemDecoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(spacesItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        // Later steps change classList in place and then notify the adapter, rather than calling
        // setItems again.
        adapter.setItems(classList);
        // Wraps recyclerView and switches it between the loading, empty, error and content views.
        // The empty view has no clickable child; the error view shows a retry button.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无班级信息")
                .setDefaultEmptyClickViewVisible(false)
                //加载中布局
                .setLoadingLayout(R.layout.view_loading)
                //加载失败，显示重试布局
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        /*请求数据*/
                        listRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        // Retry first refreshes the token and resets start to 0. The loading view
                        // stays until a page callback replaces it.
                        listRequest.setStart(0);
                        presenter.loadJoinClassInfo(listRequest);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();
        // The request is built after the status manager because both are used by selectTab(0) just
        // below.
        listRequest = new TeacherViewClassInfoReq();
        listRequest.setLimit(15);
        listRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        listRequest.setStart(0);
        // User type 1 loads immediately and hides the tab row and the create button. Type 3 loads
        // through selectTab(0). Any other type sends no request from initData.
        if(1== UserInfoManager.getInstance().getUserInfo().getType()){
            listRequest.setSearchType(0);
            statusLayoutManager.showLoadingLayout();
            presenter.loadJoinClassInfo(listRequest);
            allLayout.setVisibility(View.GONE);
            allLine.setVisibility(View.GONE);
            createClassButton.setVisibility(View.GONE);
        }else if(3==UserInfoManager.getInstance().getUserInfo().getType()){
            selectTab(0);
            allLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The index drives both the highlight and the request's search type. onClick passes 0, 1 or 2
     * for the three tab views; any other value only clears the highlights and is still sent. The
     * list is emptied before loading, so rows from the previous tab are neither shown nor diffed
     * against.
     */
    public void selectTab(int index) {
        resetTabStyles();
        switch (index) {
            case 0:
                allTab.setTextColor(getResources().getColor(R.color.text_color6600));
                allTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_select));
                break;
            case 1:
                mineTab.setTextColor(getResources().getColor(R.color.text_color6600));
                mineTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_select));
                break;
            case 2:
                mineOtherTab.setTextColor(getResources().getColor(R.color.text_color6600));
                mineOtherTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_select));
                break;
            default:
                break;
        }
        classList.clear();
        adapter.notifyDataSetChanged();
        listRequest.setSearchType(index);
        statusLayoutManager.showLoadingLayout();
        presenter.loadJoinClassInfo(listRequest);
    }

    @Override
    public void onJoinClassCountLoaded(JoinClassCountResp joinClassCountResp) {
        // When total is at or above limit, only a notice is shown. For example, total 10 with
        // limit 10 blocks joining, while total 9 opens the choice dialog.
        if(joinClassCountResp.getTotal()>=joinClassCountResp.getLimit()){
            DialogUtils.showNoticeDialog(MyClassInfoActivity.this, "提示", "您加入的班级数量已达上限~", "如需加入其他班级，请退出部分班级");
        }else {
            // The dialog's three join options each dismiss it before acting.
            MaterialDialog tipDialog = new MaterialDialog.Builder(this)
                    //自定义布局
                    //参数2是 是否 wrapInScrollView
                    .customView(R.layout.view_teacher_main_myclass_add, true)
                    .show();
            View dialogView = tipDialog.getCustomView();
            //搜索班级
            dialogView.findViewById(R.id.action_myclss_add_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    // The code field accepts digits only.
                    MaterialDialog dialog = new MaterialDialog.Builder(MyClassInfoActivity.this)
                            .title("查找班级")
                            .inputType(InputType.TYPE_CLASS_NUMBER)
                            .input("请输入教师或同学给你的班级码", "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    // The input callback checks for empty input again, although
                                    // the positive button is already disabled for empty text.
                                    if (!TextUtils.isEmpty(input)) {
                                        showLoading();
                                        SearchClassInfoByCodeReq mreQ=new SearchClassInfoByCodeReq();
                                        mreQ.setToken(UserInfoManager.getInstance().getToken());
                                        mreQ.setClassCode(input.toString());
                                        presenter.searchClassByCode(mreQ,input.toString(),2);
                                    }
                                }
                            })
                            .positiveText("下一步")
                            .cancelable(true)
                            .canceledOnTouchOutside(true).show();
                    // The positive button starts disabled. The watcher toggles it on every change,
                    // so clearing the field disables it again.
                    MDButton mdButton = dialog.getActionButton(DialogAction.POSITIVE);
                    mdButton.setEnabled(false);
                    dialog.getInputEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (TextUtils.isEmpty(s)) {
                                mdButton.setEnabled(false);
                            } else {
                                mdButton.setEnabled(true);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
            });
            //扫描二维码
            dialogView.findViewById(R.id.action_myclss_add_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    // The scanner runs in QrScanningActivity, and its result comes back through
                    // the final branch of onActivityResult.
                    IntentIntegrator scanIntegrator = new IntentIntegrator(MyClassInfoActivity.this);
                    scanIntegrator.setCaptureActivity(QrScanningActivity.class);
                    scanIntegrator.setOrientationLocked(false);
                    scanIntegrator.setBeepEnabled(true);
                    scanIntegrator.setBarcodeImageEnabled(false);
                    scanIntegrator.setPrompt("扫描教师或同学分享给你的班级二维码，即可加入班级");
                    scanIntegrator.initiateScan();
                }
            });
            // When MyClassAddWayActivity closes, onResume reloads the list.
            dialogView.findViewById(R.id.action_myclss_add_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    MyClassAddWayActivity.start(MyClassInfoActivity.this);
                }
            });
            // setFlags replaces all paint flags with the underline flag, so anti-aliasing has to
            // be set again on the next line.
            TextView tv = (TextView) dialogView.findViewById(R.id.action_myclss_add_4);
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv.getPaint().setAntiAlias(true);
            // Clicks on the dialog body outside the option views close the dialog.
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
            TextView dialogTipTv = (TextView) dialogView.findViewById(R.id.action_myclss_add_5);
            dialogTipTv.setGravity(Gravity.CENTER);
            dialogTipTv.setText("请选择加入班级的方法");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_myclass_add, menu);
        return true;
    }

    /**
     * Every menu item, whatever its id, requests class-creation data; the answer arrives in
     * onJoinInitLoaded.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        presenter.loadClassInitData();
        return true;
    }

    @Override
    public void onClick(View v) {
        // The three tab views map to indices 0, 1 and 2. The create button shows a loading dialog
        // and requests the joined-class count, which continues in onJoinClassCountLoaded.
        switch (v.getId()) {
            case R.id.teacher_myclass_list_all:
                selectTab(0);
                break;
            case R.id.teacher_myclass_list_mine:
                selectTab(1);
                break;
            case R.id.teacher_myclass_list_mine_other_tv:
                selectTab(2);
                break;
            case R.id.teacher_create_class:
                showLoadingDialog("操作中");
                presenter.loadJoinClassCount();
                break;
            default:
                break;
        }
    }

    @Override
    public void onJoinInitLoaded(CreateClassInitResp createClassInitResp){
        // Non-null init data opens CreatNewClassActivity. A null result hides the loading view and
        // offers a dialog whose positive button opens TeacherTransferActivity with argument 1.
        if(createClassInitResp!=null){
            CreatNewClassActivity.start(MyClassInfoActivity.this);
        }else {
            hideLoading();
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("只有加入学校后才能创建班级哦")
                    .positiveText("去加入")
                    .negativeText("取消")
                    .cancelable(true)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            TeacherTransferActivity.start(MyClassInfoActivity.this,1);
                        }
                    })
                    .show();
        }
    }

    /**
     * Sets grey text and the white underline drawable on all three tabs; selectTab then highlights
     * one of them.
     */
    public void resetTabStyles() {
        allTab.setTextColor(Color.parseColor("#3d4145"));
        mineTab.setTextColor(Color.parseColor("#3d4145"));
        mineOtherTab.setTextColor(Color.parseColor("#3d4145"));
        allTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_white));
        mineTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_white));
        mineOtherTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_white));
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }
}
