/*
 * Shows one class's details to a teacher and routes the actions that can be taken on that class.
 * The launching intent supplies the class uuid, title and a type flag, and initData binds views
 * and builds the reusable audit request. Each onResume asks the presenter for details, and
 * onClassDetailsLoaded then fills the header, student grid and teacher list, shows controls by the
 * role string and requests the audit list. onClassAuditListLoaded sets hasNewMessage and
 * invalidates the menu so onPrepareOptionsMenu picks which menu to inflate. Clicks go through
 * onClick, which checks classInfo and the role before opening other screens or confirming exit or
 * disband, whose callbacks toast and finish.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.ClassroomContract;
import com.dravania.xycp.model.req.teacher.mine.ExitClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.MyClassDetailsInfoReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassAuditListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherDisbandedClassReq;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.teacher.mine.MyClassDetailsInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassAuditListResp;
import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenter;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassEditSubjectActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MySettingManagerActivity;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Description : My class details activity
 */
public class MyClassDetailsInfoActivity extends BaseActivity<ClassroomPresenter> implements View.OnClickListener, ClassroomContract.ClassroomView {


    /**
     * Subject details view
     */
    private TextView changeSubjectDetailsView;
    /**
     * Teacher quantity view
     */
    private TextView teacherNumView;
    /**
     * Student quantity view
     */
    private TextView studentNumView;
    /**
     * Leave button
     */
    private Button exitButton;
    /**
     * Disband button
     */
    private Button disbandButton;
    /**
     * Teacher list view
     */
    private RecyclerView teacherRecycler;
    /**
     * Student list view
     */
    private RecyclerView studentRecycler;
    /**
     * QR code URL
     */
    private String qrCodeUrl;
    /**
     * Class UUID
     */
    private String classUuid;

    /**
     * start activity
     *
     * @param context   parent context
     * @param classUuid Class UUID
     * @param className Classroom name
     */
    public static void launch(Context context, String classUuid, String className, int type) {
        // The extra keys must match the reads in initData: "type" becomes classType, "className"
        // becomes the toolbar title and "classUuid" seeds every request until the loaded details
        // replace it.
        Intent intent = new Intent(context, MyClassDetailsInfoActivity.class);
        intent.putExtra("classUuid", classUuid);
        intent.putExtra("className", className);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Each adapter registers two item types, so its backing list can hold real rows or a single
     * AddressBean placeholder that renders through MyClassDetailsEmptyAdapter.
     */
    public MultiTypeAdapter studentAdapter;
    public MultiTypeAdapter teacherAdapter;

    MenuItem msgMenuItem;
    /**
     * Class audit list request
     */
    TeacherClassAuditListReq auditListReq;

    /**
     * Add a teacher module
     */
    LinearLayout authTeacherLayout;
    /**
     * Add a teacher to change the subject of the course
     */
    LinearLayout authTeacherSubjectLayout;
    /**
     * Modify class information bar
     */
    LinearLayout infoEditLayout;
    /**
     * QR code entry at the top of the interface
     */
    RelativeLayout qrCodeLayout;
    /**
     * Modify the item icon in the class information
     */
    ImageView editIcon;
    /**
     * Classroom transfer module
     */
    RelativeLayout transferLayout;

    /**
     * Class setting module
     */
    RelativeLayout settingLayout;
    /**
     * Change subject module
     */
    RelativeLayout changeSubjectLayout;


    /**
     * Class details content
     */
    MyClassDetailsInfoResp classInfo;

    /**
     * School name
     */
    private TextView schoolNameView;

    /**
     * Classroom name
     */
    private TextView nameView;


    /**
     * Classroom code
     */
    private TextView codeView;


    /**
     * These lists are handed to the adapters once and then cleared and refilled in place on each
     * details load, so notifyDataSetChanged is enough to redraw them.
     */
    public ArrayList<Object> students = new ArrayList<>();
    public ArrayList<Object> teachers = new ArrayList<>();


    private boolean loadPending = false;
    /**
     * Whether there are unread messages
     */
    private boolean hasNewMessage = false;

    //0 identifies your own classroom, 1 identifies another person's classroom, default get my own classroom information
    int classType = 0;

    @Override
    protected void initData() {
        // A missing extra gives 0, so the screen treats the class as the user's own unless type 1
        // is passed.
        classType = getIntent().getIntExtra("type", 0);
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), getIntent().getStringExtra("className"));


        authTeacherLayout = (LinearLayout) findViewById(R.id.myclass_details_auth_teaher);
        authTeacherSubjectLayout = (LinearLayout) findViewById(R.id.myclass_details_auth_teaher_subject);
        infoEditLayout = (LinearLayout) findViewById(R.id.myclass_details_info_edit_ll);

        editIcon = (ImageView) findViewById(R.id.myclass_details_info_edit);

        transferLayout = (RelativeLayout) findViewById(R.id.myclass_details_info_transfer);
        settingLayout = (RelativeLayout) findViewById(R.id.myclass_details_info_setting);
        changeSubjectLayout = (RelativeLayout) findViewById(R.id.myclass_details_info_change_subject);
        //User type 1: hide add teacher, teacher change subject section
        if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
            // This hiding only lasts until details arrive: for an own class, onClassDetailsLoaded
            // makes these views visible again when the class role is "1" or "3", whatever the user
            // type.
            authTeacherLayout.setVisibility(View.GONE);
            authTeacherSubjectLayout.setVisibility(View.GONE);
            editIcon.setVisibility(View.GONE);
        }


        // The info edit bar gets no listener here; it is wired only in onClassDetailsLoaded for
        // roles "1" and "3", so tapping it earlier does nothing.
        transferLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        changeSubjectLayout.setOnClickListener(this);

        schoolNameView = (TextView) findViewById(R.id.myclass_details_info_schoolname);
        nameView = (TextView) findViewById(R.id.myclass_details_info_name);
        codeView = (TextView) findViewById(R.id.myclass_details_info_num);
        studentNumView = (TextView) findViewById(R.id.myclass_details_info_student_num);
        changeSubjectDetailsView = (TextView) findViewById(R.id.myclass_details_info_change_subject_details);
        teacherNumView = (TextView) findViewById(R.id.myclass_details_info_teacher_num);
        teacherRecycler = (RecyclerView) findViewById(R.id.myclass_details_info_teacher_recycleview);
        studentRecycler = (RecyclerView) findViewById(R.id.myclass_details_info_student_all_recycleview);

        // Tapping the code copies it to the clipboard in onClick.
        codeView.setOnClickListener(this);


        exitButton = (Button) findViewById(R.id.myclass_details_info_exit_btn);
        exitButton.setOnClickListener(this);
        disbandButton = (Button) findViewById(R.id.myclass_details_info_jiesan_btn);
        disbandButton.setOnClickListener(this);


        qrCodeLayout = (RelativeLayout) findViewById(R.id.myclass_details_info_qrcode_iv);
        qrCodeLayout.setOnClickListener(this);

        findViewById(R.id.myclass_details_info_teacher_all).setOnClickListener(this);
        findViewById(R.id.myclass_details_info_student_all).setOnClickListener(this);


        teacherAdapter = new MultiTypeAdapter();
        teacherAdapter.register(MyClassDetailsInfoResp.MyClassDetailsTeacherData.class, new MyClassDetailsTeacherAdapter());
        teacherAdapter.register(AddressBean.class, new MyClassDetailsEmptyAdapter());
        new SpacesItemDecoration(this, 1).setDrawable(R.drawable.tweet_recycleview_separate_line);
        LinearLayoutManager layoutManage = new LinearLayoutManager(this);
        layoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        teacherRecycler.setLayoutManager(layoutManage);
        ((SimpleItemAnimator) teacherRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        teacherRecycler.getItemAnimator().setChangeDuration(0);
        teacherRecycler.setAdapter(teacherAdapter);
        // The teacher list gets its layout manager and items once here, whereas the student list
        // is set up again on every details load.
        teacherAdapter.setItems(teachers);
        // Nested scrolling is off, so the list does not run its own nested scroll inside the page.
        teacherRecycler.setNestedScrollingEnabled(false);


        //Student list

        studentAdapter = new MultiTypeAdapter();
        // The student adapter is not attached yet; onClassDetailsLoaded attaches it with a fresh
        // grid layout manager each time.
        studentAdapter.register(MyClassDetailsInfoResp.MyClassDetailsStudentData.class, new MyClassDetailsStudentAdapter());
        studentAdapter.register(AddressBean.class, new MyClassDetailsEmptyAdapter());

        // The dialog is shown before the first details request, which is made in onResume.
        showLoadingDialog("数据加载中");

        // This uuid is later overwritten by info.getUuid() once details load.
        classUuid = getIntent().getStringExtra("classUuid");


        //Class audit list request

        auditListReq = new TeacherClassAuditListReq();
        // The token is read once here, so this request is reused with the same token on every
        // resume, while the details request reads the token fresh each time.
        auditListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        auditListReq.setClassUuid(classUuid);
        // The audit request asks for up to 15 entries; onClassAuditListLoaded only checks whether
        // any came back.
        auditListReq.setLimit(15);


        // For another person's class, the transfer, setting and change-subject rows stay visible,
        // and onClick's role and user-type checks decide what they do.
        if (classType == 1) {
            editIcon.setVisibility(View.GONE);
            exitButton.setVisibility(View.GONE);
            authTeacherLayout.setVisibility(View.GONE);
            authTeacherSubjectLayout.setVisibility(View.GONE);
            disbandButton.setVisibility(View.GONE);
            qrCodeLayout.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onResume() {
        // onResume runs after initData on first launch and again on return from every screen
        // opened here, so class details are fetched again each time.
        super.onResume();
        //Load the audit list only for role 1 or 2 in your own classroom
        if (classType == 0 && classInfo != null && (classInfo.getRole().equals("1") || classInfo.getRole().equals("2"))) {
            presenter.loadClassAuditList(auditListReq);
        }

        /**
         * Obtain classroom information
         */
        MyClassDetailsInfoReq req = new MyClassDetailsInfoReq();
        req.setClassUuid(classUuid);
        req.setToken(UserInfoManager.getInstance().getToken());
        // The details request asks for up to 8 entries.
        req.setLimit(8);

        presenter.loadClassDetails(req);
    }

    @Override
    public void onClassDetailsLoaded(MyClassDetailsInfoResp info) {
        // classInfo is stored before anything else, since onClick, the menu and the audit callback
        // all read its role.
        classInfo = info;
        schoolNameView.setText(info.getSchoolName());
        // Grade and name are joined with a bar, e.g. grade "G3" and name "A" show as "G3|A".
        nameView.setText(info.getGrade() + "|" + info.getName());
        codeView.setText(info.getCode());

        //Join the subject names and shorten the text
        changeSubjectDetailsView.setText(SchoolUtils.truncate(SchoolUtils.joinNames(info.getSubjects()), 5));

        //设置老师和学生数量
        if (!TextUtils.isEmpty(info.getTeacherNum())) {
            teacherNumView.setText(String.format("教师 (%s人)", info.getTeacherNum()));
        }
        if (!TextUtils.isEmpty(info.getStudentNum())) {
            studentNumView.setText(String.format("学生 (%s人)", info.getStudentNum()));
        }
        /**
         * Student information
         */

        //Set layout mode
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        // The code expects getStudents() to be a non-null list; an empty list swaps in the invite
        // placeholder instead.
        if (info.getStudents().size() > 0) {
            students.clear();
            students.addAll(info.getStudents());
            studentAdapter.notifyDataSetChanged();
        } else {
            layoutManager.setSpanCount(1);
            students.clear();
            // The placeholder is an AddressBean only because that type is registered to the
            // empty-row binder; only its name is set.
            AddressBean bean = new AddressBean();
            bean.setName("快邀请您的学生加入班级吧~");
            students.add(bean);
            studentAdapter.notifyDataSetChanged();
        }
        studentRecycler.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) studentRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        studentRecycler.getItemAnimator().setChangeDuration(0);
        // Adapter, layout manager and items are attached again on every load, always with the same
        // students list object.
        studentRecycler.setAdapter(studentAdapter);
        studentAdapter.setItems(students);
        studentRecycler.setNestedScrollingEnabled(false);


        //教师信息

        if (info.getTeachers().size() > 0) {
            teachers.clear();
            teachers.addAll(info.getTeachers());
            teacherAdapter.notifyDataSetChanged();

        } else {
            teachers.clear();
            AddressBean bean = new AddressBean();
            bean.setName("您可以邀请其他教师加入班级管理学生哦~");
            teachers.add(bean);
            teacherAdapter.notifyDataSetChanged();
        }


        // Roles are only applied for an own class. Role "2" and any other value change nothing
        // here, so those views keep their initData state.
        if (classType == 0) {
            //Determine identity
            if (info.getRole().equals("1")) {//Creators can edit

                // Roles "1" and "3" both get the edit listener, but onClick opens the edit screen
                // only for role "1".
                infoEditLayout.setOnClickListener(this);
                editIcon.setVisibility(View.VISIBLE);
                authTeacherSubjectLayout.setVisibility(View.VISIBLE);
                authTeacherLayout.setVisibility(View.VISIBLE);
                disbandButton.setVisibility(View.VISIBLE);
            } else if (info.getRole().equals("3")) {
                infoEditLayout.setOnClickListener(this);
                editIcon.setVisibility(View.VISIBLE);
                authTeacherSubjectLayout.setVisibility(View.VISIBLE);
                authTeacherLayout.setVisibility(View.GONE);
                disbandButton.setVisibility(View.GONE);
            }
        }


        qrCodeUrl = info.getUrl();
        // Exit, disband and the screens opened from onClick use this server-supplied uuid from now
        // on.
        classUuid = info.getUuid();

        //Load the class audit list
        presenter.loadClassAuditList(auditListReq);
    }

    @Override
    public void onClassExited() {
        // Reached after presenter.exitClassroom succeeds; the screen closes.
        showToast("退出班级成功");
        finish();
    }

    @Override
    public void onClassDisbanded() {
        // Reached after presenter.disbandClass succeeds; the screen closes.
        showToast("解散班级成功");
        finish();
    }

    /**
     * Receive click event
     *
     * @param v click event view parameters
     */
    @Override
    public void onClick(View v) {
        // Each branch checks classInfo or the role first, because a tap can come before details
        // have loaded.
        switch (v.getId()) {
            //My class change subject
            case R.id.myclass_details_info_change_subject:
                // Only user type 3 can open subject editing; for any other type the tap does
                // nothing.
                if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                    MyClassEditSubjectActivity.start(this, classUuid);
                }

                break;
            //My class information editing
            case R.id.myclass_details_info_edit_ll:
                if (classInfo != null && classInfo.getRole().equals("1")) {
                    NewModifyClassActivity.start(this, classUuid);
                }
                break;
            //Class exit
            case R.id.myclass_details_info_exit_btn:

                //Check the role first

                if (classInfo != null) {
                    // Role "1" cannot leave and is told to transfer the class first; any other
                    // role gets a confirm dialog.
                    if (classInfo.getRole().equals("1")) {
                        ToastHelper.showShortToast("创建人不能退出班级，如果要退出请先将本班创建人转让给其他教师");
                    } else {
                        new MaterialDialog.Builder(activity)
                                .title("提示")
                                .content("你确定要退出班级吗？")
                                .positiveText("确认")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                        // The request runs only on the positive button; cancelling
                                        // sends nothing. Success comes back through onClassExited.
                                        showLoadingDialog("退出中");
                                        ExitClassroomReq req = new ExitClassroomReq();
                                        req.setClassUuid(classUuid);
                                        req.setToken(UserInfoManager.getInstance().getToken());
                                        presenter.exitClassroom(req);

                                    }
                                }).show();
                    }
                } else {
                    ToastHelper.showShortToast("数据异常");
                }
                break;
            //Class disbanded
            case R.id.myclass_details_info_jiesan_btn:
                /**
                 * 解散班级
                 */
                if (classInfo != null) {
                    // Only the null check guards this; role limits come from the button being
                    // visible only for role "1" in an own class.
                    new MaterialDialog.Builder(activity)
                            .title("提示")
                            .content("你确认要解散此班级吗？")
                            .positiveText("确认")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    showLoadingDialog("解散中");

                                    TeacherDisbandedClassReq req = new TeacherDisbandedClassReq();
                                    req.setClassUuid(classUuid);
                                    req.setToken(UserInfoManager.getInstance().getToken());
                                    presenter.disbandClass(req);
                                }
                            }).show();
                } else {
                    ToastHelper.showShortToast("数据异常");
                }
                break;
            //Class number
            case R.id.myclass_details_info_num:
                // The text comes from info.getCode(), so nothing is copied before details load or
                // when the code is empty.
                if (!TextUtils.isEmpty(codeView.getText().toString())) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData cd = ClipData.newPlainText("bjm", codeView.getText().toString());
                    cm.setPrimaryClip(cd);
                    ToastHelper.showShortToast("班级码已复制到剪贴板");
                }

                break;
            //Two dimensional code
            case R.id.myclass_details_info_qrcode_iv:
                // Both a QR url and loaded details are needed, because the QR screen also shows
                // the school and class names.
                if (!TextUtils.isEmpty(qrCodeUrl) && classInfo != null) {
                    MyClassQrCodeActivity.start(this, qrCodeUrl, classInfo.getSchoolName(), classInfo.getName());
                } else {
                    ToastHelper.showShortToast("此班级暂无二维码");
                }
                break;
            //Setting
            case R.id.myclass_details_info_setting:
                if (classInfo != null && classInfo.getRole() != null) {
                    try {
                        // Role and teacher count are parsed as ints. A non-numeric or null value
                        // throws, and the catch shows the same creator-only toast. Example: role
                        // "1" with teacherNum "1" means only the creator has joined, so the "no
                        // other teachers" toast appears instead of the manager screen.
                        if (Integer.parseInt(classInfo.getRole()) == 1) {


                            if (Integer.parseInt(classInfo.getTeacherNum()) > 1) {
                                MySettingManagerActivity.start(this, classUuid);

                            } else {
                                ToastHelper.showShortToast("暂无其他教师加入，无法设置管理员");
                            }
                        } else {
                            ToastHelper.showShortToast("只有班级创建人才能设置管理员");
                        }
                    } catch (Exception e) {
                        ToastHelper.showShortToast("只有班级创建人才能设置管理员");
                    }
                } else {
                    ToastHelper.showShortToast("数据异常");
                }
                break;
            //Student full view
            case R.id.myclass_details_info_student_all:
                // Mode 1 opens the full student list for roles "1" and "2"; before details load or
                // for other roles it opens with mode 0.
                if (classInfo != null && (classInfo.getRole().equals("1") || classInfo.getRole().equals("2"))) {
                    MyClassStudentMemberListActivity.start(this, classUuid, 1);
                } else {
                    MyClassStudentMemberListActivity.start(this, classUuid, 0);
                }
                break;
            //Teacher full view
            case R.id.myclass_details_info_teacher_all:
                //Determine identity
                if (classInfo != null && classInfo.getRole().equals("1")) {//Creators can edit
                    MyClassTeacherMemberListActivity.start(this, classUuid, 1);
                } else {
                    MyClassTeacherMemberListActivity.start(this, classUuid, 0);
                }
                break;

            case R.id.myclass_details_info_transfer:

                if (classInfo != null && classInfo.getRole() != null) {
                    try {
                        // Transfer uses the same rules as setting: a numeric role of 1 and more
                        // than one teacher; parse failures fall to the creator-only toast.
                        if (Integer.parseInt(classInfo.getRole()) == 1) {
                            if (Integer.parseInt(classInfo.getTeacherNum()) > 1) {

                                TeacherTransferListActivity.start(this, classUuid);

                            } else {
                                ToastHelper.showShortToast("暂无其他教师加入，无法转让班级");
                            }
                        } else {
                            ToastHelper.showShortToast("只有班级创建人才能转让班级");
                        }
                    } catch (Exception e) {
                        ToastHelper.showShortToast("只有班级创建人才能转让班级");
                    }
                } else {
                    ToastHelper.showShortToast("数据异常");
                }
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //回来做判断 1.有没有消息 2.判断是否自己的班级
        if (classType == 0 && classInfo != null && (classInfo.getRole().equals("1") || classInfo.getRole().equals("2"))) {
            if (hasNewMessage) {
                getMenuInflater().inflate(R.menu.menu_myclass_details_msg_tip, menu);
                hasNewMessage = false;
            } else {
                getMenuInflater().inflate(R.menu.menu_myclass_details_info_setting, menu);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Class audit list loaded
     *
     * @param list List content
     */
    @Override
    public void onClassAuditListLoaded(List<TeacherClassAuditListResp> list) {
        //Show the message tip menu when there are pending audits
        if (classInfo != null && (classInfo.getRole().equals("1") || classInfo.getRole().equals("2")) && list.size() > 0) {
            // The flag is true only for role "1" or "2" with at least one audit entry; the list is
            // expected to be non-null.
            hasNewMessage = true;
        } else {
            hasNewMessage = false;
        }
        // Invalidating makes the framework call onPrepareOptionsMenu again, which reads the flag
        // just set.
        supportInvalidateOptionsMenu();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_myclss_details_info_msg:
            // Both menu resources offer a message item, under different ids, and each opens the
            // message screen for this class.
            case R.id.action_myclss_details_info_msg2:
                MyClassMsgActivity.start(this, classUuid);
                break;

        }
        // Every selected item is reported as handled, including ids not matched above.
        return true;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id looked up in initData.
        return R.layout.activity_myclass_details_info;
    }


}
