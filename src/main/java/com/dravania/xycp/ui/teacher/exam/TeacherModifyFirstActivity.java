/*
 * Lets a teacher edit the first step of an existing exam: school period, grade, subject, test
 * category, online/offline type and level, each kept as a uuid in a field while a button shows its
 * name. initData binds the views and asks the presenter for the parameter sets, and
 * showExamParameters then labels the fixed buttons, picks defaults and overwrites them from exam
 * details saved as JSON under the "testdata" preference key. Grade and category are picked in
 * dialogs built by the list callbacks, after throttled button clicks start presenter loads.
 * Choosing a different period or grade clears the choices that depend on it. The next button
 * checks that all six fields are set, writes them to the "examfile" preferences and opens
 * TeacherLaunchSecondActivity with a flag that tells whether the grade changed.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.TeacherExamContract;
import com.dravania.xycp.model.req.teacher.exam.GetGradeBySubjectAndPeriodReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamDetailsInfoResp;
import com.dravania.xycp.model.resp.teacher.exam.GetGradeBySubjectAndPeriodResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;
import com.dravania.xycp.presenter.exam2.ExamPresenter;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own click listener for the period, type, level and next buttons, and as the exam
 * view whose show methods receive the presenter's data.
 */
public class TeacherModifyFirstActivity extends BaseActivity<ExamPresenter> implements
		View.OnClickListener, TeacherExamContract.ExamView {
	Toolbar toolbar;
	/**
	 * Stays null until showExamParameters runs, so onClick checks it before indexing into periods,
	 * test types or levels.
	 */
	TeacherExamParameterInitResp parameterInit;
	private TextView primaryPeriodBtn;
	private TextView juniorPeriodBtn;
	private TextView seniorPeriodBtn;
	private TextView onlineTypeBtn;
	private TextView offlineTypeBtn;
	private TextView level1Btn;
	private TextView level2Btn;
	private Button gradeBtn;
	private Button subjectBtn;
	private Button examTypeBtn;
	/**
	 * These six fields hold uuids, not display names; an empty or null value means "not chosen",
	 * which is what the next button tests with TextUtils.isEmpty.
	 */
	private String period;
	private String subject;
	private String grade;
	private String category;
	private String levelGrade;
	private String testType;

	public static void start(Context context) {
		Intent intent = new Intent(context, TeacherModifyFirstActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void showExamParameters(TeacherExamParameterInitResp parameterInit) {
		this.parameterInit = parameterInit;
		// Period buttons are filled only when exactly three periods arrive, with list index 0, 1
		// and 2 mapped to the primary, junior and senior buttons; they are then disabled, so the
		// period comes from the saved exam details rather than a click.
		if (parameterInit.getPeriods().size() == 3) {
			primaryPeriodBtn.setText(parameterInit.getPeriods().get(0).getName());
			juniorPeriodBtn.setText(parameterInit.getPeriods().get(1).getName());
			seniorPeriodBtn.setText(parameterInit.getPeriods().get(2).getName());
			primaryPeriodBtn.setEnabled(false);
			juniorPeriodBtn.setEnabled(false);
			seniorPeriodBtn.setEnabled(false);
		}
		if (parameterInit.getTestTypes().size() == 2) {
			onlineTypeBtn.setText(parameterInit.getTestTypes().get(0).getName());
			offlineTypeBtn.setText(parameterInit.getTestTypes().get(1).getName());
		}
		if (parameterInit.getLevels().size() == 2) {
			level1Btn.setText(parameterInit.getLevels().get(0).getName());
			level2Btn.setText(parameterInit.getLevels().get(1).getName());
		}
		// Defaults to the first test type and first level, so both fields have a value even when
		// no saved exam details exist.
		if (this.parameterInit != null && this.parameterInit.getTestTypes().size() == 2) {
			resetTypeButtons();
			selectButton(onlineTypeBtn);
			testType = this.parameterInit.getTestTypes().get(0).getUuid();
		}
		if (this.parameterInit != null && this.parameterInit.getLevels().size() == 2) {
			resetLevelButtons();
			selectButton(level1Btn);
			levelGrade = this.parameterInit.getLevels().get(0).getUuid();
		}
		// Saved details override the defaults above; an empty string means nothing was saved and
		// the parameter defaults stay.
		String data = PreferencesHelper.getInstance(this, "testfile").getString("testdata", "");
		if (!TextUtils.isEmpty(data)) {
			Gson gson = new Gson();
			ExamDetailsInfoResp resp = gson.fromJson(data, ExamDetailsInfoResp.class);
			if (resp != null) {
				subjectBtn.setText(resp.getSubjectName());
				subject = resp.getSubject();
				gradeBtn.setText(resp.getGradeName());
				grade = resp.getGrade();
				// Only the highlight is chosen by comparing the period name to fixed strings;
				// period takes the saved uuid even when no name matches and no button is
				// highlighted.
				if (resp.getPeriodName().equals("小学")) {
					resetPeriodButtons();
					selectButton(primaryPeriodBtn);
				} else if (resp.getPeriodName().equals("初中")) {
					resetPeriodButtons();
					selectButton(juniorPeriodBtn);
				} else if (resp.getPeriodName().equals("高中")) {
					resetPeriodButtons();
					selectButton(seniorPeriodBtn);
				}
				period = resp.getPeriod();
				// As with the period, the saved level uuid replaces the default chosen above
				// whether or not one of the two level names matches.
				if (resp.getLevelGradeName().equals("等级性测试")) {
					resetLevelButtons();
					selectButton(level1Btn);
				} else if (resp.getLevelGradeName().equals("合格性测试")) {
					resetLevelButtons();
					selectButton(level2Btn);
				}
				levelGrade = resp.getLevelGrade();
				category = resp.getCategory();
				examTypeBtn.setText(resp.getCategoryName());
				if (resp.getTypeName().equals("线上群体测")) {
					resetTypeButtons();
					selectButton(onlineTypeBtn);
				} else if (resp.getTypeName().equals("线下群体测")) {
					resetTypeButtons();
					selectButton(offlineTypeBtn);
				}
				testType = resp.getType();
			}
		}
	}

	@Override
	public void showGradeBySubjectAndPeriod(List<GetGradeBySubjectAndPeriodResp> respList) {
		List<String> names = new ArrayList<>();
		List<String> ids = new ArrayList<>();
		// Stays at -1 when no item's uuid equals the current grade; for example, a grade equal to
		// the uuid of item 2 preselects index 2, and -1 opens the dialog with nothing checked.
		int index = -1;
		for (int i = 0; i < respList.size(); i++) {
			GetGradeBySubjectAndPeriodResp resp = respList.get(i);
			names.add(resp.getName());
			ids.add(resp.getUuid());
			if (!TextUtils.isEmpty(grade)) {
				if (grade.equals(resp.getUuid())) {
					index = i;
				}
			}
		}
		if (names.size() > 0) {
			// names and ids are filled in the same order, so the dialog's position "which" maps
			// directly to the uuid in ids.
			new MaterialDialog.Builder(this).title("年级选择").items(names)
					.itemsCallbackSingleChoice(index, new
							MaterialDialog.ListCallbackSingleChoice() {
								@Override
								public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
									if (!TextUtils.isEmpty(text)) {
										// Picking a grade other than the one on the button clears
										// the grade and the test category, since categories are
										// loaded per grade.
										if (!text.equals(gradeBtn.getText())) {
											gradeBtn.setText("请选择");
											grade = "";
											examTypeBtn.setText("请选择");
											category = "";
										}
										gradeBtn.setText(text);
										// A classroom list is requested for every accepted pick,
										// even when the same grade is chosen again, and
										// showClassroomList only reports an empty result.
										grade = ids.get(which);
										TeachClassroomListReq req = new TeachClassroomListReq();
										req.setToken(UserInfoManager.getInstance().getToken());
										req.setGrade(grade);
										presenter.loadClassroomList(req);
									}
									// Returning true lets the dialog accept the checked item.
									return true;
								}
							}).positiveText("确定").negativeText("取消").show();
		} else {
			ToastHelper.showShortToast("暂无该学段下的年级信息");
		}
	}

	@Override
	public void showClassroomList(List<TeacherGetClassRoomListResp> resps) {
		// Only a warning toast is shown; the grade stays selected even when it has no classrooms.
		if (resps == null || resps.size() == 0) {
			ToastHelper.showShortToast("你所选的年级下没有班级哦~");
		}
	}

	@Override
	public void showSubjectOptions(final List<GetSubjectListResp> respList) {
		// Stays true unless some returned subject's uuid equals the current subject; in that case
		// the subject is cleared so a stale choice cannot reach the next step.
		boolean findFlag = true;
		for (GetSubjectListResp resp : respList) {
			if (resp.getUuid().equals(subject)) {
				findFlag = false;
				break;
			}
		}
		if (findFlag) {
			subjectBtn.setText("请选择");
			subject = "";
		}
	}

	@Override
	public void showSubjectList(List<GetSubjectListResp> respList) {
		List<String> names = new ArrayList<>();
		List<String> ids = new ArrayList<>();
		// Same preselection scheme as the grade dialog: -1 unless the current subject's uuid is in
		// the list.
		int index = -1;
		for (int i = 0; i < respList.size(); i++) {
			GetSubjectListResp resp = respList.get(i);
			names.add(resp.getName());
			ids.add(resp.getUuid());
			if (!TextUtils.isEmpty(subject)) {
				if (subject.equals(resp.getUuid())) {
					index = i;
				}
			}
		}
		if (names.size() > 0) {
			new MaterialDialog.Builder(this).title("科目选择").items(names)
					.itemsCallbackSingleChoice(index, new
							MaterialDialog.ListCallbackSingleChoice() {
								@Override
								public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
									if (!TextUtils.isEmpty(text)) {
										subjectBtn.setText(text);
										// Unlike the grade dialog, changing the subject clears
										// nothing else.
										subject = ids.get(which);
									}
									return true;
								}
							}).positiveText("确定").negativeText("取消").show();
		} else {
			ToastHelper.showShortToast("暂无该年级下的科目信息");
		}
	}

	@Override
	public void showExamTypeList(List<TeacherGetExamTypeListResp> respList) {
		List<String> names = new ArrayList<>();
		List<String> ids = new ArrayList<>();
		// Preselects the current category when its uuid is among the returned types, otherwise
		// nothing.
		int index = -1;
		for (int i = 0; i < respList.size(); i++) {
			TeacherGetExamTypeListResp resp = respList.get(i);
			names.add(resp.getName());
			ids.add(resp.getUuid());
			if (!TextUtils.isEmpty(category)) {
				if (category.equals(resp.getUuid())) {
					index = i;
				}
			}
		}
		if (names.size() > 0) {
			new MaterialDialog.Builder(this).title("测试类型选择").items(names)
					.itemsCallbackSingleChoice(index, new
							MaterialDialog.ListCallbackSingleChoice() {
								@Override
								public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
									if (!TextUtils.isEmpty(text)) {
										examTypeBtn.setText(text);
										category = ids.get(which);
									}
									return true;
								}
							}).positiveText("确定").negativeText("取消").show();
		} else {
			ToastHelper.showShortToast("暂无该年级下的测试类型信息");
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_teachet_launch_exam_first;
	}

	@Override
	protected void initViews() {
		// Injection runs here, so the presenter is expected to be set before initData uses it.
		buildActivityComponent().inject(this);
	}

	@Override
	protected void initData() {
		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		setupToolbarCloseOnBack(toolbar, "发起测试");
		primaryPeriodBtn = (TextView) findViewById(R.id.teacher_exam_launcher_xueduan_btn_xiaoxue);
		juniorPeriodBtn = (TextView) findViewById(R.id.teacher_exam_launcher_xueduan_btn_chuzhong);
		seniorPeriodBtn = (TextView) findViewById(R.id.teacher_exam_launcher_xueduan_btn_gaozhong);
		onlineTypeBtn = (TextView) findViewById(R.id.teacher_exam_launcher_examtype_btn_xianshang);
		offlineTypeBtn = (TextView) findViewById(R.id.teacher_exam_launcher_examtype_btn_xianxia);
		level1Btn = (TextView) findViewById(R.id.teacher_exam_launcher_level1);
		level2Btn = (TextView) findViewById(R.id.teacher_exam_launcher_level2);

		primaryPeriodBtn.setOnClickListener(this);
		juniorPeriodBtn.setOnClickListener(this);
		seniorPeriodBtn.setOnClickListener(this);
		onlineTypeBtn.setOnClickListener(this);
		offlineTypeBtn.setOnClickListener(this);
		level1Btn.setOnClickListener(this);
		level2Btn.setOnClickListener(this);

		gradeBtn = (Button) findViewById(R.id.teacher_exam_launcher_xueduan_grade);
		// throttleFirst lets the first click through and drops further clicks for 500 ms, which
		// keeps a quick double tap from starting two grade requests.
		com.jakewharton.rxbinding2.view.RxView.clicks(gradeBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
			@Override
			public void accept(Object click) throws Exception {
				// A period is required first because the grade request is keyed by period; subject
				// is sent as is and may be empty.
				if (TextUtils.isEmpty(period)) {
					ToastHelper.showShortToast("请先选择学段信息");
				} else {
					TeacherModifyFirstActivity.this.showLoadingDialogWithCancel("数据加载中", false);
					GetGradeBySubjectAndPeriodReq req = new GetGradeBySubjectAndPeriodReq();
					req.setPeriod(period);
					req.setSubject(subject);
					req.setToken(UserInfoManager.getInstance().getToken());
					presenter.loadGradeBySubjectAndPeriod(req);
				}
			}
		});
		subjectBtn = (Button) findViewById(R.id.teacher_exam_launcher_xueduan_subject);
		// The subject button never takes clicks here, so the subject only comes from the saved
		// exam details.
		subjectBtn.setEnabled(false);

		examTypeBtn = (Button) findViewById(R.id.teacher_exam_launcher_exam_type);
		com.jakewharton.rxbinding2.view.RxView.clicks(examTypeBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
			@Override
			public void accept(Object click) throws Exception {
				// Categories are loaded per grade, so a grade must be chosen before this request.
				if (TextUtils.isEmpty(grade)) {
					ToastHelper.showShortToast("请先选择年级信息");
				} else {
					TeacherModifyFirstActivity.this.showLoadingDialogWithCancel("数据加载中", false);
					TeacherGetExamTypeListReq req = new TeacherGetExamTypeListReq();
					req.setGradeCode(grade);
					req.setToken(UserInfoManager.getInstance().getToken());
					presenter.loadExamTypeList(req);
				}
			}
		});
		findViewById(R.id.teacher_exam_launcher_next_btn1).setOnClickListener(this);

		// Starts the parameter load whose result goes to showExamParameters; every button above
		// must already be bound because that callback writes to them.
		presenter.initExamParameters();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.teacher_exam_launcher_xueduan_btn_xiaoxue:
				// Each period case needs all three periods present, then clears grade, subject and
				// category only when the clicked period's uuid differs from the current one;
				// clicking the already selected period keeps them.
				if (parameterInit != null && parameterInit.getPeriods() != null && parameterInit.getPeriods().size() == 3) {
					resetPeriodButtons();
					selectButton(primaryPeriodBtn);
					if (!parameterInit.getPeriods().get(0).getUuid().equals(period)) {
						gradeBtn.setText("请选择");
						grade = "";
						subjectBtn.setText("请选择");
						subject = "";
						examTypeBtn.setText("请选择");
						category = "";
					}
					period = parameterInit.getPeriods().get(0).getUuid();
				}
				break;
			case R.id.teacher_exam_launcher_xueduan_btn_chuzhong:
				if (parameterInit != null && parameterInit.getPeriods() != null && parameterInit.getPeriods().size() == 3) {
					resetPeriodButtons();
					selectButton(juniorPeriodBtn);
					if (!parameterInit.getPeriods().get(1).getUuid().equals(period)) {
						gradeBtn.setText("请选择");
						grade = "";
						subjectBtn.setText("请选择");
						subject = "";
						examTypeBtn.setText("请选择");
						category = "";
					}
					period = parameterInit.getPeriods().get(1).getUuid();
				}
				break;
			case R.id.teacher_exam_launcher_xueduan_btn_gaozhong:
				if (parameterInit != null && parameterInit.getPeriods() != null && parameterInit.getPeriods().size() == 3) {
					resetPeriodButtons();
					selectButton(seniorPeriodBtn);
					if (!parameterInit.getPeriods().get(2).getUuid().equals(period)) {
						gradeBtn.setText("请选择");
						grade = "";
						subjectBtn.setText("请选择");
						subject = "";
						examTypeBtn.setText("请选择");
						category = "";
					}
					period = parameterInit.getPeriods().get(2).getUuid();
				}
				break;
			case R.id.teacher_exam_launcher_examtype_btn_xianshang:
				// The type and level cases only switch the highlight and the uuid, since nothing
				// else depends on them.
				if (parameterInit != null && parameterInit.getTestTypes() != null && parameterInit.getTestTypes().size() == 2) {
					resetTypeButtons();
					selectButton(onlineTypeBtn);
					testType = parameterInit.getTestTypes().get(0).getUuid();
				}
				break;
			case R.id.teacher_exam_launcher_examtype_btn_xianxia:
				if (parameterInit != null && parameterInit.getTestTypes() != null && parameterInit.getTestTypes().size() == 2) {
					resetTypeButtons();
					selectButton(offlineTypeBtn);
					testType = parameterInit.getTestTypes().get(1).getUuid();
				}
				break;
			case R.id.teacher_exam_launcher_level1:
				if (parameterInit != null && parameterInit.getLevels() != null && parameterInit.getLevels().size() == 2) {
					resetLevelButtons();
					selectButton(level1Btn);
					levelGrade = parameterInit.getLevels().get(0).getUuid();
				}
				break;
			case R.id.teacher_exam_launcher_level2:
				if (parameterInit != null && parameterInit.getLevels() != null && parameterInit.getLevels().size() == 2) {
					resetLevelButtons();
					selectButton(level2Btn);
					levelGrade = parameterInit.getLevels().get(1).getUuid();
				}
				break;
			case R.id.teacher_exam_launcher_next_btn1:
				// All six values must be non-empty; any one missing blocks the step and shows a
				// toast.
				if (TextUtils.isEmpty(period)
						|| TextUtils.isEmpty(grade)
						|| TextUtils.isEmpty(subject)
						|| TextUtils.isEmpty(testType)
						|| TextUtils.isEmpty(category)
						|| TextUtils.isEmpty(levelGrade)) {
					ToastHelper.showShortToast("测试信息未填写完整！");
				} else {
					// The labels of the grade and subject buttons are stored next to their uuids,
					// so the next step has the display text as well as the ids.
					PreferencesHelper.getInstance(TeacherModifyFirstActivity.this, "examfile").putString("xueduan", period);
					PreferencesHelper.getInstance(TeacherModifyFirstActivity.this, "examfile").putString("grade", grade);
					PreferencesHelper.getInstance(TeacherModifyFirstActivity.this, "examfile").putString("gradetitle", gradeBtn.getText().toString());
					PreferencesHelper.getInstance(TeacherModifyFirstActivity.this, "examfile").putString("subject", subject);
					PreferencesHelper.getInstance(TeacherModifyFirstActivity.this, "examfile").putString("subjecttitle", subjectBtn.getText().toString());
					PreferencesHelper.getInstance(TeacherModifyFirstActivity.this, "examfile").putString("type", category);
					PreferencesHelper.getInstance(TeacherModifyFirstActivity.this, "examfile").putString("testtype", testType);
					PreferencesHelper.getInstance(TeacherModifyFirstActivity.this, "examfile").putString("level", levelGrade);
					// Flag passed on: 0 when no saved exam details exist, 1 when the grade equals
					// the saved grade, 2 when it differs; for example, saved grade "g1" with
					// current grade "g2" gives 2.
					int beforegrade = 0;
					String data = PreferencesHelper.getInstance(TeacherModifyFirstActivity.this, "testfile").getString("testdata", "");
					if (!TextUtils.isEmpty(data)) {
						Gson gson = new Gson();
						ExamDetailsInfoResp resp = gson.fromJson(data, ExamDetailsInfoResp.class);
						if (!grade.equals(resp.getGrade())) {
							beforegrade = 2;
						} else {
							beforegrade = 1;
						}
					}
					TeacherLaunchSecondActivity.start(TeacherModifyFirstActivity.this, beforegrade);
				}
				break;
		}
	}

	/**
	 * Pair this with one of the reset methods: resetting first and then selecting makes each
	 * button group act like a single-choice group with exactly one highlighted button.
	 */
	public void selectButton(TextView button) {
		button.setTextColor(Color.parseColor("#ffffff"));
		button.setBackground(getResources().getDrawable(R.drawable
				.select_grade_subject_tv_select_bg2));
	}

	public void resetPeriodButtons() {
		// Gives all three period buttons grey text and the unselected background, which is the
		// state selectButton is applied over.
		primaryPeriodBtn.setTextColor(Color.parseColor("#666666"));
		primaryPeriodBtn.setBackground(getResources().getDrawable(R.drawable
				.select_grade_subject_tv_unselect_bg_2));
		juniorPeriodBtn.setTextColor(Color.parseColor("#666666"));
		juniorPeriodBtn.setBackground(getResources().getDrawable(R.drawable
				.select_grade_subject_tv_unselect_bg_2));
		seniorPeriodBtn.setTextColor(Color.parseColor("#666666"));
		seniorPeriodBtn.setBackground(getResources().getDrawable(R.drawable
				.select_grade_subject_tv_unselect_bg_2));
	}

	/**
	 * 重置线上线下按钮
	 */
	public void resetTypeButtons() {
		// Both type buttons go back to grey text and the unselected background before one is
		// selected again.
		onlineTypeBtn.setTextColor(Color.parseColor("#666666"));
		onlineTypeBtn.setBackground(getResources().getDrawable(R.drawable
				.select_grade_subject_tv_unselect_bg_2));
		offlineTypeBtn.setTextColor(Color.parseColor("#666666"));
		offlineTypeBtn.setBackground(getResources().getDrawable(R.drawable
				.select_grade_subject_tv_unselect_bg_2));
	}

	public void resetLevelButtons() {
		// Same reset for the two level buttons, used before level1Btn or level2Btn is highlighted.
		level1Btn.setTextColor(Color.parseColor("#666666"));
		level1Btn.setBackground(getResources().getDrawable(R.drawable
				.select_grade_subject_tv_unselect_bg_2));
		level2Btn.setTextColor(Color.parseColor("#666666"));
		level2Btn.setBackground(getResources().getDrawable(R.drawable
				.select_grade_subject_tv_unselect_bg_2));
	}
}
