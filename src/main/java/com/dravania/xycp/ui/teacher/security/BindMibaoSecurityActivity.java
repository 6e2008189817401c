/*
 * Lets the user set three security questions, each with an answer. initData asks the presenter for
 * two lists: the user's current questions, which showSecurityQuestionList copies into three slots,
 * and all system questions, which showSystemQuestionList keeps in questionList. Tapping a question
 * row opens a single-choice dialog. It lists only system questions that no slot holds, and the
 * pick updates that slot's selectedQuestion object and row label. The save button requires a uuid
 * in all three slots and an answer of 2 to 20 characters each. It then sends the three
 * question-answer pairs as one JSON string, and success broadcasts a SecurityChangedEvent and
 * closes the screen.
 */
package com.dravania.xycp.ui.teacher.security;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.MiabaoSecurityContract;
import com.dravania.xycp.event.SecurityChangedEvent;
import com.dravania.xycp.model.req.teacher.mine.AddMiabaoSecurityBean;
import com.dravania.xycp.model.req.teacher.mine.AddMiabaoSecurityReq;
import com.dravania.xycp.model.resp.teacher.mine.GetSecurityQuestionListResp;
import com.dravania.xycp.model.resp.teacher.mine.SystemQuestionListResp;
import com.dravania.xycp.presenter.teacher.mine.SecurityQuestionPresenter;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class BindMibaoSecurityActivity extends BaseActivity<SecurityQuestionPresenter> implements View.OnClickListener, MiabaoSecurityContract.MiabaoSecurityView {
    //1、成员变量初始化
    //选中的选项对象
    SystemQuestionListResp selectedQuestion1, selectedQuestion2, selectedQuestion3;
    //密保问题1TextView对象对象
    private TextView questionView1;
    //密保问题2TextView对象对象
    private TextView questionView2;
    //密保问题3TextView对象对象
    private TextView questionView3;
    //密保答案1,2,3对象
    private EditText answerEdit1, answerEdit2, answerEdit3;
    //定义系统接口返回的列表资源对象
    List<SystemQuestionListResp> questionList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindMibaoSecurityActivity.class));
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        //处理toolBar显示逻辑
        setupToolbarNavCallback((Toolbar) findViewById(R.id.tool_bar), "设置密保问题");
        //获取答案布局控件对象
        answerEdit1 = (EditText) findViewById(R.id.user_security_question_answer1);
        answerEdit2 = (EditText) findViewById(R.id.user_security_question_answer2);
        answerEdit3 = (EditText) findViewById(R.id.user_security_question_answer3);

        //获取问题布局控件对象
        questionView1 = (TextView) findViewById(R.id.user_security_question1);
        questionView2 = (TextView) findViewById(R.id.user_security_question2);
        questionView3 = (TextView) findViewById(R.id.user_security_question3);

        //设置点击问题的事件监听器
        questionView1.setOnClickListener(this);
        questionView2.setOnClickListener(this);
        questionView3.setOnClickListener(this);
        //保存密保问题按钮控件
        findViewById(R.id.bind_mail_btn).setOnClickListener(this);

        // The slots must exist before the two loads below, because both list callbacks and
        // isQuestionAvailable read them without null checks.
        selectedQuestion1 = new SystemQuestionListResp();
        selectedQuestion2 = new SystemQuestionListResp();
        selectedQuestion3 = new SystemQuestionListResp();

        //2、加载我的密保问题
        this.presenter.loadSecurityQuestionList();
        //3、加载全部的密码问题
        this.presenter.loadSystemQuestionList();
    }

    @Override
    protected void onNavigationBack() {
        closeActivity();
    }

    /**
     * 监听按键信息
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the keyboard is hidden before finishing, the same as the toolbar
        // navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回键关闭处理
     */
    public void closeActivity() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }


    /**
     * 4、接口2返回数据渲染目标定位使用数据
     */
    @Override
    public void showSecurityQuestionList(List<GetSecurityQuestionListResp> securityQuestionList) {
        //渲染我的密保问题到答题区
        //只使用前三个问题
        for (int i = 0; i < securityQuestionList.size(); i++) {
            // Only indices 0, 1 and 2 are used. A list of five questions fills the three slots and
            // ignores the rest, and a list of one fills slot 1 and leaves slots 2 and 3 as they
            // were. Each used entry copies its uuid and name into the slot and shows the name on
            // the matching row.
            if (i == 0) {
                selectedQuestion1.setUuid(securityQuestionList.get(i).getUuid());
                questionView1.setText(securityQuestionList.get(i).getName());
                selectedQuestion1.setName(securityQuestionList.get(i).getName());
            }
            if (i == 1) {
                selectedQuestion2.setUuid(securityQuestionList.get(i).getUuid());
                questionView2.setText(securityQuestionList.get(i).getName());
                selectedQuestion2.setName(securityQuestionList.get(i).getName());
            }
            if (i == 2) {
                selectedQuestion3.setUuid(securityQuestionList.get(i).getUuid());
                questionView3.setText(securityQuestionList.get(i).getName());
                selectedQuestion3.setName(securityQuestionList.get(i).getName());
            }
        }
    }

    /**
     * 5、接口1返回数据渲染目标定位使用数据
     */
    @Override
    public void showSystemQuestionList(List<SystemQuestionListResp> systemQuestionList) {
        // Replaces rather than appends, so a repeated response does not put duplicate entries into
        // the dialogs.
        questionList.clear();
        questionList.addAll(systemQuestionList);
    }


    /**
     * 6、处理添加密保逻辑成功后页面显示问题
     */
    @Override
    public void onAddMiabaoSecuritySuccess() {
        //使用RxBus发送事件
        SecurityChangedEvent event = new SecurityChangedEvent();
        // Notifies any RxBus subscribers before the success tip is shown and the screen finishes.
        RxBus.getInstance().post(event);
        showTipDialogThenFinish("设置密保问题成功");
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {
        //选中选择框序号
        int index = -1;

        switch (v.getId()) {
            // Saving requires a uuid in all three slots. Only then are the answers checked, from 1
            // to 3, stopping at the first problem with a single toast. Each length is counted in
            // characters: "a" (1) and a 21-character answer are rejected, while "ab" and a
            // 20-character answer pass. An empty answer gets its own message, because the empty
            // check comes before the length check.
            case R.id.bind_mail_btn:
                //判断三个选项是否选中
                if (!TextUtils.isEmpty(selectedQuestion1.getUuid()) && !TextUtils.isEmpty(selectedQuestion2.getUuid()) && !TextUtils.isEmpty(selectedQuestion3.getUuid())) {
                    //校验密保答案
                    if (TextUtils.isEmpty(answerEdit1.getText().toString())) {
                        ToastHelper.showShortToast("答案1内容不能为空");
                    } else if (answerEdit1.getText().toString().length() > 20 || answerEdit1.getText().toString().length() < 2) {
                        ToastHelper.showShortToast("答案1内容长度应为2~20位");
                    } else if (TextUtils.isEmpty(answerEdit2.getText().toString())) {
                        ToastHelper.showShortToast("答案2内容不能为空");
                    } else if (answerEdit2.getText().toString().length() > 20 || answerEdit2.getText().toString().length() < 2) {
                        ToastHelper.showShortToast("答案2内容长度应为2~20位");
                    } else if (TextUtils.isEmpty(answerEdit3.getText().toString())) {
                        ToastHelper.showShortToast("答案3内容不能为空");
                    } else if (answerEdit3.getText().toString().length() > 20 || answerEdit3.getText().toString().length() < 2) {
                        ToastHelper.showShortToast("答案3内容长度应为2~20位");
                    } else {
                        //填写完成，显示密保设置中
                        showLoadingDialog("设置中");
                        //构建一个请求对象
                        AddMiabaoSecurityReq req = new AddMiabaoSecurityReq();
                        //获取token
                        req.setToken(UserInfoManager.getInstance().getToken());
                        //构建json数组
                        Gson gson = new Gson();
                        // The slots go into the list in the fixed order 1, 2, 3. Each entry
                        // carries the slot's name and uuid plus the typed answer, and Gson turns
                        // the whole list into one JSON array string for setValues.
                        List<AddMiabaoSecurityBean> mibaoQAList = new ArrayList<>();
                        AddMiabaoSecurityBean bean1 = new AddMiabaoSecurityBean();
                        bean1.setName(selectedQuestion1.getName());
                        bean1.setUuid(selectedQuestion1.getUuid());
                        bean1.setAnswer(answerEdit1.getText().toString());
                        mibaoQAList.add(bean1);

                        AddMiabaoSecurityBean bean2 = new AddMiabaoSecurityBean();
                        bean2.setName(selectedQuestion2.getName());
                        bean2.setUuid(selectedQuestion2.getUuid());
                        bean2.setAnswer(answerEdit2.getText().toString());
                        mibaoQAList.add(bean2);

                        AddMiabaoSecurityBean bean3 = new AddMiabaoSecurityBean();
                        bean3.setName(selectedQuestion3.getName());
                        bean3.setUuid(selectedQuestion3.getUuid());
                        bean3.setAnswer(answerEdit3.getText().toString());
                        mibaoQAList.add(bean3);
                        //将集合转换为json字符串数组
                        String jsonData = gson.toJson(mibaoQAList);
                        req.setValues(jsonData);
                        this.presenter.addMiabaoSecurity(req);
                    }
                } else {
                    ToastHelper.showShortToast("三个密保问题都必须设置！");
                }
                break;

            case R.id.user_security_question1:
                //选中的选项序号
                index = -1;
                // With no system questions loaded yet, the tap does nothing.
                if (questionList.size() > 0) {
                    //临时数组，准备存储可以备渲染的问题数据
                    final List<String> form = new ArrayList<>();
                    final List<String> uuids = new ArrayList<>();
                    //遍历list系统问题列表，取出可以备选择的选项
                    for (int i = 0; i < questionList.size(); i++) {
                        // Each system question goes through isQuestionAvailable, so any question
                        // held by a slot, including this one, is left out. form and uuids grow
                        // together, so a dialog position maps back to its uuid. Example: with
                        // system questions A, B, C and D and slots holding A and C, the dialog
                        // lists B and D, and position 1 maps to D's uuid.
                        SystemQuestionListResp item = questionList.get(i);
                        //判断是否可以添加到备选列表中
                        if (isQuestionAvailable(item)) {
                            form.add(item.getName());
                            uuids.add(item.getUuid());
                            //判断那个选项是选中的UUid
                            if ((!TextUtils.isEmpty(this.selectedQuestion1.getUuid())) && this.selectedQuestion1.getUuid().equals(item.getUuid())) {
                                index = i;
                            }
                        }
                    }

                    // itemsCallbackSingleChoice takes the preselected position, and -1 means no
                    // item starts selected.
                    new MaterialDialog.Builder(this).title((CharSequence) "密保问题列表").items(form).itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // If the picked uuid differs from the slot's current one, answer 1 is
                            // cleared, because it was typed for the previous question. The slot
                            // then takes the new uuid and name, and the row shows the new text.
                            // Returning true accepts the selection.
                            if (!TextUtils.isEmpty(text)) {
                                if (!uuids.get(position).equals(selectedQuestion1.getUuid())) {
                                    answerEdit1.setText("");
                                }
                                selectedQuestion1.setUuid(uuids.get(position));
                                questionView1.setText(text);
                                selectedQuestion1.setName(text.toString());
                            }
                            return true;
                        }
                    }).positiveText("确定").negativeText("取消").show();

                }
                break;

            // Same flow as the first row, but for slot 2 and answer 2. A change to any one of the
            // three cases needs the same change in the other two.
            case R.id.user_security_question2:
                //选中的选项序号
                index = -1;
                if (questionList.size() > 0) {
                    //临时数组，准备存储可以备渲染的问题数据
                    final List<String> form = new ArrayList<>();
                    final List<String> uuids = new ArrayList<>();
                    //遍历list系统问题列表，取出可以备选择的选项
                    for (int i = 0; i < questionList.size(); i++) {
                        SystemQuestionListResp item = questionList.get(i);
                        //判断是否可以添加到备选列表中
                        if (isQuestionAvailable(item)) {
                            form.add(item.getName());
                            uuids.add(item.getUuid());
                            //判断那个选项是选中的UUid
                            if ((!TextUtils.isEmpty(this.selectedQuestion2.getUuid())) && this.selectedQuestion2.getUuid().equals(item.getUuid())) {
                                index = i;
                            }
                        }
                    }

                    new MaterialDialog.Builder(this).title((CharSequence) "密保问题列表").items(form).itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // Clears answer 2 only when the chosen uuid is not the one slot 2
                                // already holds.
                                if (!uuids.get(position).equals(selectedQuestion2.getUuid())) {
                                    answerEdit2.setText("");
                                }
                                selectedQuestion2.setUuid(uuids.get(position));
                                questionView2.setText(text);
                                selectedQuestion2.setName(text.toString());
                            }
                            return true;
                        }
                    }).positiveText("确定").negativeText("取消").show();

                }
                break;

            // Same flow again, this time for slot 3 and answer 3.
            case R.id.user_security_question3:
                //选中的选项序号
                index = -1;
                if (questionList.size() > 0) {
                    //临时数组，准备存储可以备渲染的问题数据
                    final List<String> form = new ArrayList<>();
                    final List<String> uuids = new ArrayList<>();
                    //遍历list系统问题列表，取出可以备选择的选项
                    for (int i = 0; i < questionList.size(); i++) {

                        SystemQuestionListResp item = questionList.get(i);
                        //判断是否可以添加到备选列表中
                        if (isQuestionAvailable(item)) {
                            form.add(item.getName());
                            uuids.add(item.getUuid());
                            //判断那个选项是选中的UUid
                            if ((!TextUtils.isEmpty(this.selectedQuestion3.getUuid())) && this.selectedQuestion3.getUuid().equals(item.getUuid())) {
                                index = i;
                            }
                        }
                    }


                    new MaterialDialog.Builder(this).title((CharSequence) "密保问题列表").items(form).itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                // Clears answer 3 only when the chosen uuid is not the one slot 3
                                // already holds.
                                if (!uuids.get(position).equals(selectedQuestion3.getUuid())) {
                                    answerEdit3.setText("");
                                }
                                selectedQuestion3.setUuid(uuids.get(position));
                                questionView3.setText(text);
                                selectedQuestion3.setName(text.toString());
                            }
                            return true;
                        }
                    }).positiveText("确定").negativeText("取消").show();

                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断当前选择的密保是否可用
     */
    public boolean isQuestionAvailable(SystemQuestionListResp questionListResp) {
        //系统接口返回的密保是否等于我当前已经选中的密保，如果相等返回false，否则返回true
        if (questionListResp.getUuid().equals(selectedQuestion1.getUuid()) || questionListResp.getName().equals(selectedQuestion1.getName())) {
            // A match on either uuid or name hides the item. So once one question is chosen,
            // another system entry with the same name but a different uuid is hidden too. The same
            // test is repeated below for slots 2 and 3.
            return false;
        }

        if (questionListResp.getUuid().equals(selectedQuestion2.getUuid()) || questionListResp.getName().equals(selectedQuestion2.getName())) {
            return false;
        }
        if (questionListResp.getUuid().equals(selectedQuestion3.getUuid()) || questionListResp.getName().equals(selectedQuestion3.getName())) {
            return false;
        }

        // Reached only when the item matches none of the three slots, by uuid or by name.
        return true;
    }

    @Override
    protected void initViews() {
        // Injects the presenter that initData uses right away for both question loads.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_mibao;
    }
}
