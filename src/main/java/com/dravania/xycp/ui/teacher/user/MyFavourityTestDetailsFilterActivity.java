/*
 * Lets a teacher choose filter values for a list of collected items and hands them back to the
 * calling screen as Intent extras. initData wires the controls and asks the presenter for the
 * initial filter data. onItemCollectInitLoaded stores that data and labels the period and
 * difficulty toggles. The grade, subject and item-type buttons ask the presenter for lists, and
 * the matching loaded callbacks show single-choice dialogs; the kind and source pickers read their
 * lists from the stored data instead. Choices cascade downward: a new period clears grade,
 * subject, item type, kind and source, a new grade clears the same fields below it, and a new
 * subject clears the item type.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.ItemCollectContract;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.mine.GetItemTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetItemTypeListResp;
import com.dravania.xycp.model.resp.teacher.mine.ItemCollectInitResp;
import com.dravania.xycp.presenter.teacher.mine.ItemCollectPresenter;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * 描述：我的收藏试卷详情  筛选界面
 */
public class MyFavourityTestDetailsFilterActivity extends BaseActivity<ItemCollectPresenter> implements View.OnClickListener,ItemCollectContract.ItemCollectView{

  /**
   * Period toggles, bound in order to entries 0, 1 and 2 of filterData.getPeriods(); they only
   * label or react when that list has exactly three entries.
   */
  private TextView primaryPeriodView;
  private TextView middlePeriodView;
  private TextView highPeriodView;
  /**
   * Difficulty toggles, bound in order to entries 0 to 3 of filterData.getDifficultyList(); they
   * only label or react when that list has exactly four entries.
   */
  private TextView simpleDifficultyView;
  private TextView normalDifficultyView;
  private TextView hardDifficultyView;
  private TextView veryHardDifficultyView;

  /**
   * Picker buttons whose text mirrors the current choice, or "全部" after a reset;
   * onExamGradeListLoaded and onSubjectListLoaded compare the picked text against this button text
   * to decide whether to cascade.
   */
  private Button subjectButton;
  private Button gradeButton;
  private Button itemTypeButton;
  private Button knowledgeButton;
  private Button sourceButton;

  /**
   * Selected uuids are null until first chosen and become "" after a reset, so each guard uses
   * TextUtils.isEmpty to treat both as unset; the confirm button passes them through as they are,
   * null included.
   */
  private String periodUuid;
  private String subjectUuid;
  private String gradeUuid;
  private String itemTypeUuid;
  private String sourceUuid;
  private String knowledgeUuid;
  private String difficultyUuid;

  /**
   * Display names start as "" and return to "" on reset, so the joined label built on confirm
   * always gets seven strings, never null.
   */
  private String periodName = "";
  private String subjectName = "";
  private String gradeName = "";
  private String itemTypeName = "";
  private String sourceName = "";
  private String knowledgeName = "";
  private String difficultyName = "";

  /**
   * Null until onItemCollectInitLoaded runs; while null, every period and difficulty click and
   * both the kind and source pickers silently do nothing.
   */
  ItemCollectInitResp filterData;

  LinearLayout sourceContainer;
  View sourceDivider;

  /**
   * Runs the activity's dependency injection; initData calls presenter, so it depends on this
   * having happened first.
   */
  @Override
  protected void initViews() {
    buildActivityComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_favourit_test_filter;
  }

  /**
   * Finds views, attaches handlers, then starts the initial load as its last step, so all views
   * exist before any callback can touch them.
   */
  @Override protected void initData() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
    setupToolbarCloseOnBack(toolbar,"收藏筛选");
    primaryPeriodView = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_xiaoxue);
    middlePeriodView = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_chuzhong);
    highPeriodView = (TextView) findViewById(R.id.teacher_exam_filter_xueduan_btn_gaozhong);
    simpleDifficultyView = (TextView) findViewById(R.id.teacher_exam_filter_difficult_simple);
    normalDifficultyView = (TextView) findViewById(R.id.teacher_exam_filter_difficult_normal);
    hardDifficultyView = (TextView) findViewById(R.id.teacher_exam_filter_difficult_hard);
    veryHardDifficultyView = (TextView) findViewById(R.id.teacher_exam_filter_difficult_veryhard);
    sourceContainer = (LinearLayout) findViewById(R.id.teacher_exam_filter_source_ll);
    sourceDivider = (View) findViewById(R.id.teacher_exam_filter_source_line);

    // The confirm button goes through onClick, where its case packs the result and closes the
    // screen.
    findViewById(R.id.teacher_exam_launcher_next_btn1).setOnClickListener(this);

    // Period and difficulty toggles share onClick and are told apart by view id there.
    primaryPeriodView.setOnClickListener(this);
    middlePeriodView.setOnClickListener(this);
    highPeriodView.setOnClickListener(this);
    simpleDifficultyView.setOnClickListener(this);
    normalDifficultyView.setOnClickListener(this);
    hardDifficultyView.setOnClickListener(this);
    veryHardDifficultyView.setOnClickListener(this);

    gradeButton = (Button) findViewById(R.id.teacher_exam_filter_xueduan_grade);
    // throttleFirst lets only the first click in each 500 ms window through, so a double tap
    // cannot fire two requests or stack two dialogs.
    RxView.clicks(gradeButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object o) throws Exception {
            // TextUtils.isEmpty(null) is true, so the null case short-circuits before trim() is
            // reached; a whitespace-only uuid also counts as unset.
            if (TextUtils.isEmpty(periodUuid) || TextUtils.isEmpty(periodUuid.trim())) {
              ToastHelper.showShortToast("请先选择具体学段信息");
            } else {
              // The request carries the chosen period and the user's token; the answer arrives in
              // onExamGradeListLoaded, which shows the grade dialog.
              showLoadingDialogWithCancel("数据加载中", false);
              TeacherGetExamGradeListReq req = new TeacherGetExamGradeListReq();
              req.setPeriodCode(periodUuid);
              req.setToken(UserInfoManager.getInstance().getToken());
              // Called after the loading dialog is shown so the user sees progress while the list
              // is fetched.
              presenter.loadExamGradeList(req);
            }
          }
        });

    subjectButton = (Button) findViewById(R.id.teacher_exam_filter_xueduan_subject);
    RxView.clicks(subjectButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object o) throws Exception {
            // Subjects depend on the grade, so the request is sent only once a grade uuid is set;
            // the result goes to onSubjectListLoaded.
            if (TextUtils.isEmpty(gradeUuid) || TextUtils.isEmpty(gradeUuid.trim())) {
              ToastHelper.showShortToast("请先选择具体年级信息");
            } else {
              showLoadingDialogWithCancel("数据加载中", false);
              GetSubjectListReq subjectListReq = new GetSubjectListReq();
              subjectListReq.setGradeUuid(gradeUuid);
              subjectListReq.setToken(UserInfoManager.getInstance().getToken());
              presenter.loadSubjectList(subjectListReq);
            }
          }
        });

    itemTypeButton = (Button) findViewById(R.id.teacher_exam_filter_tixing);
    RxView.clicks(itemTypeButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object o) throws Exception {
            // Item types depend on the subject, so this needs a subject uuid; the result goes to
            // onItemTypeListLoaded.
            if (TextUtils.isEmpty(subjectUuid) || TextUtils.isEmpty(subjectUuid.trim())) {
              ToastHelper.showShortToast("请先选择具体科目信息");
            } else {
              showLoadingDialogWithCancel("数据加载中", false);
              GetItemTypeListReq req = new GetItemTypeListReq();
              req.setToken(UserInfoManager.getInstance().getToken());
              req.setSubject(subjectUuid);
              presenter.loadItemTypeList(req);
            }
          }
        });
    knowledgeButton = (Button) findViewById(R.id.teacher_exam_filter_tilei);
    RxView.clicks(knowledgeButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object o) throws Exception {
            // The kind list comes from filterData, not from the server per grade, yet this picker
            // still requires a grade to be chosen first.
            if (TextUtils.isEmpty(gradeUuid) || TextUtils.isEmpty(gradeUuid.trim())) {
              ToastHelper.showShortToast("请先选择具体年级信息");
            } else {
              showKnowledgePicker();
            }
          }
        });

    sourceButton = (Button) findViewById(R.id.teacher_exam_filter_source);
    RxView.clicks(sourceButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object o) throws Exception {
            // Same grade precondition as the kind picker; the source list also comes from
            // filterData.
            if (TextUtils.isEmpty(gradeUuid) || TextUtils.isEmpty(gradeUuid.trim())) {
              ToastHelper.showShortToast("请先选择具体年级信息");
            } else {
              showSourcePicker();
            }
          }
        });

    // Fetches the period, difficulty, kind and source lists; until onItemCollectInitLoaded
    // delivers them, filterData stays null.
    presenter.loadItemCollectInit();
  }

  /**
   * Builds display rows with "全部" at row 0 and one row per kind, with uuids kept one index behind
   * the rows. The current choice is preselected: if knowledgeUuid matches the kind at i = 2,
   * initIndex becomes 3.
   */
  public void showKnowledgePicker() {
    if (filterData != null) {
      List<String> strings = new ArrayList<>();
      strings.add("全部");
      final List<String> uuids = new ArrayList<>();
      int initIndex = 0;
      for (int i = 0; i < filterData.getItemKindList().size(); i++) {
        ItemCollectInitResp.KindListData kindListData = filterData.getItemKindList().get(i);
        strings.add(kindListData.getName());
        uuids.add(kindListData.getUuid());
        // TextUtils.isEmpty guards the equals call, so an unset uuid leaves initIndex at 0 and
        // "全部" preselected.
        if (!TextUtils.isEmpty(knowledgeUuid) && knowledgeUuid.equals(kindListData.getUuid())) {
          initIndex = i + 1;
        }
      }
      // More than one row means at least one real kind besides "全部"; otherwise only a toast is
      // shown.
      if (strings.size() > 1) {
        new MaterialDialog.Builder(this).title((CharSequence) "题类选择").items(strings)
            .itemsCallbackSingleChoice(initIndex, new MaterialDialog.ListCallbackSingleChoice() {
              @Override public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                  CharSequence text) {
                // Row 0 clears the kind; any other row maps back to uuids.get(position - 1), so
                // row 3 picks uuids[2]. An empty row text leaves the previous choice unchanged.
                if (position > 0) {
                  if (!TextUtils.isEmpty(text)) {
                    knowledgeButton.setText(text);
                    knowledgeName = text.toString();
                    knowledgeUuid = uuids.get(position - 1);
                  }
                } else {
                  knowledgeButton.setText("全部");
                  knowledgeName = "";
                  knowledgeUuid = "";
                }
                // Returning true tells MaterialDialog to accept the selection.
                return true;
              }
            }).positiveText("确定").negativeText("取消").show();
      } else {
        ToastHelper.showShortToast("暂无题类信息");
      }
    }
  }

  /**
   * Works like showKnowledgePicker but over filterData.getSourceList(), with "全部" at row 0 and
   * uuids offset by one.
   */
  public void showSourcePicker() {
    if (filterData != null) {
      List<String> strings = new ArrayList<>();
      strings.add("全部");
      final List<String> uuids = new ArrayList<>();
      int initIndex = 0;
      for (int i = 0; i < filterData.getSourceList().size(); i++) {
        ItemCollectInitResp.SourceListData kindListData = filterData.getSourceList().get(i);
        strings.add(kindListData.getName());
        uuids.add(kindListData.getUuid());
        if (!TextUtils.isEmpty(sourceUuid) && sourceUuid.equals(kindListData.getUuid())) {
          initIndex = i + 1;
        }
      }
      if (strings.size() > 1) {
        new MaterialDialog.Builder(this).title((CharSequence) "来源分类选择").items(strings)
            .itemsCallbackSingleChoice(initIndex, new MaterialDialog.ListCallbackSingleChoice() {
              @Override public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                  CharSequence text) {
                // Row 0 resets the source to "全部"; other rows map back with position - 1. Nothing
                // further down depends on the source, so nothing else is cleared.
                if (position > 0) {
                  if (!TextUtils.isEmpty(text)) {
                    sourceButton.setText(text);
                    sourceName = text.toString();
                    sourceUuid = uuids.get(position - 1);
                  }
                } else {
                  sourceButton.setText("全部");
                  sourceName = "";
                  sourceUuid = "";
                }
                return true;
              }
            }).positiveText("确定").negativeText("取消").show();
      } else {
        ToastHelper.showShortToast("暂无来源分类信息");
      }
    }
  }

  /**
   * Handles the toggles and the confirm button. Period and difficulty cases read fixed list
   * indices, which is why each checks the list size first.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.teacher_exam_filter_xueduan_btn_xiaoxue:
        if (filterData == null) {
          break;
        } else {
          // If the period list does not have exactly three entries, the click does nothing at all,
          // not even a style change.
          if (filterData.getPeriods().size() == 3) {
            resetPeriodStyles();
            setSelectedStyle(primaryPeriodView);
            // The loaded uuid is the receiver, so a null periodUuid on the first click compares
            // unequal and triggers the reset. Picking the period that is already selected keeps
            // all lower choices.
            if (!filterData.getPeriods().get(0).getUuid().equals(periodUuid)) {
              gradeButton.setText("全部");
              gradeUuid = "";
              subjectButton.setText("全部");
              subjectUuid = "";
              gradeName = "";
              subjectName = "";
              itemTypeButton.setText("全部");
              itemTypeUuid = "";
              itemTypeName = "";
              knowledgeButton.setText("全部");
              knowledgeUuid = "";
              knowledgeName = "";
              sourceButton.setText("全部");
              sourceUuid = "";
              sourceName = "";
            }
            // Assigned after the comparison, so the comparison sees the previous period.
            periodUuid = filterData.getPeriods().get(0).getUuid();
            periodName = filterData.getPeriods().get(0).getName();
          }
        }
        break;
      case R.id.teacher_exam_filter_xueduan_btn_chuzhong:
        if (filterData == null) {
          break;
        } else {
          if (filterData.getPeriods().size() == 3) {
            resetPeriodStyles();
            setSelectedStyle(middlePeriodView);
            // Same cascade as the first period: grade, subject, item type, kind and source all go
            // back to "全部" when the middle period differs from the current one.
            if (!filterData.getPeriods().get(1).getUuid().equals(periodUuid)) {
              gradeButton.setText("全部");
              gradeUuid = "";
              subjectButton.setText("全部");
              subjectUuid = "";
              gradeName = "";
              subjectName = "";
              itemTypeButton.setText("全部");
              itemTypeUuid = "";
              itemTypeName = "";
              knowledgeButton.setText("全部");
              knowledgeUuid = "";
              knowledgeName = "";
              sourceButton.setText("全部");
              sourceUuid = "";
              sourceName = "";
            }
            periodUuid = filterData.getPeriods().get(1).getUuid();
            periodName = filterData.getPeriods().get(1).getName();
          }
        }
        break;
      case R.id.teacher_exam_filter_xueduan_btn_gaozhong:
        if (filterData == null) {
          break;
        } else {
          if (filterData.getPeriods().size() == 3) {
            resetPeriodStyles();
            setSelectedStyle(highPeriodView);
            // Same cascade for the third period; difficulty is never cleared by a period change.
            if (!filterData.getPeriods().get(2).getUuid().equals(periodUuid)) {
              gradeButton.setText("全部");
              gradeUuid = "";
              subjectButton.setText("全部");
              subjectUuid = "";
              gradeName = "";
              subjectName = "";
              itemTypeButton.setText("全部");
              itemTypeUuid = "";
              itemTypeName = "";
              knowledgeButton.setText("全部");
              knowledgeUuid = "";
              knowledgeName = "";
              sourceButton.setText("全部");
              sourceUuid = "";
              sourceName = "";
            }
            periodUuid = filterData.getPeriods().get(2).getUuid();
            periodName = filterData.getPeriods().get(2).getName();
          }
        }
        break;
      case R.id.teacher_exam_filter_difficult_simple:
        if (filterData == null) {
          break;
        } else {
          // Difficulty stands alone: it needs no earlier choice and clears nothing.
          if (filterData.getDifficultyList().size() == 4) {
            resetDifficultyStyles();
            setSelectedStyle(simpleDifficultyView);
            // Entry 0 of the difficulty list belongs to the first toggle, entry 1 to the second,
            // and so on.
            difficultyUuid = filterData.getDifficultyList().get(0).getUuid();
            difficultyName = filterData.getDifficultyList().get(0).getName();
          }
        }
        break;
      case R.id.teacher_exam_filter_difficult_normal:
        if (filterData == null) {
          break;
        } else {
          if (filterData.getDifficultyList().size() == 4) {
            resetDifficultyStyles();
            setSelectedStyle(normalDifficultyView);
            difficultyUuid = filterData.getDifficultyList().get(1).getUuid();
            difficultyName = filterData.getDifficultyList().get(1).getName();
          }
        }
        break;
      case R.id.teacher_exam_filter_difficult_hard:
        if (filterData == null) {
          break;
        } else {
          if (filterData.getDifficultyList().size() == 4) {
            resetDifficultyStyles();
            setSelectedStyle(hardDifficultyView);
            difficultyUuid = filterData.getDifficultyList().get(2).getUuid();
            difficultyName = filterData.getDifficultyList().get(2).getName();
          }
        }
        break;
      case R.id.teacher_exam_filter_difficult_veryhard:
        if (filterData == null) {
          break;
        } else {
          if (filterData.getDifficultyList().size() == 4) {
            resetDifficultyStyles();
            setSelectedStyle(veryHardDifficultyView);
            difficultyUuid = filterData.getDifficultyList().get(3).getUuid();
            difficultyName = filterData.getDifficultyList().get(3).getName();
          }
        }
        break;
      // Returns the uuids under fixed extra keys, plus one label joined from the names in the
      // order period, grade, subject, item type, kind, source, difficulty. Nothing here requires
      // any choice, so unset uuids arrive as null or "".
      case R.id.teacher_exam_launcher_next_btn1:
        Intent intent = new Intent();
        intent.putExtra("xueduanUuid", periodUuid);
        intent.putExtra("subjectUuid", subjectUuid);
        intent.putExtra("tixingUuid", itemTypeUuid);
        intent.putExtra("sourceUuid", sourceUuid);
        intent.putExtra("tileiUuid", knowledgeUuid);
        intent.putExtra("gradeUuid", gradeUuid);
        intent.putExtra("difficultUuid", difficultyUuid);
        intent.putExtra("name", SchoolUtils
            .joinWithDash(new String[]{periodName, gradeName, subjectName, itemTypeName, knowledgeName,
                sourceName, difficultyName}));
        // The caller receives code 1045 in onActivityResult together with this intent, after
        // finish closes the screen.
        setResult(1045, intent);
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * Stores the response for the other handlers, then labels the toggles only when the list counts
   * match the three and four views. With other counts the toggles keep their layout text and
   * onClick ignores them.
   */
  @Override public void onItemCollectInitLoaded(ItemCollectInitResp itemCollectInitResp) {
    filterData = itemCollectInitResp;

    if (itemCollectInitResp.getPeriods().size() == 3) {
      primaryPeriodView.setText(itemCollectInitResp.getPeriods().get(0).getName());
      middlePeriodView.setText(itemCollectInitResp.getPeriods().get(1).getName());
      highPeriodView.setText(itemCollectInitResp.getPeriods().get(2).getName());
    }
    if (itemCollectInitResp.getDifficultyList().size() == 4) {
      simpleDifficultyView.setText(itemCollectInitResp.getDifficultyList().get(0).getName());
      normalDifficultyView.setText(itemCollectInitResp.getDifficultyList().get(1).getName());
      hardDifficultyView.setText(itemCollectInitResp.getDifficultyList().get(2).getName());
      veryHardDifficultyView.setText(itemCollectInitResp.getDifficultyList().get(3).getName());
    }
  }

  /**
   * Receives the grades for the chosen period and shows them as rows with "全部" first and the
   * current grade preselected by uuid, using the same i + 1 offset as the kind picker.
   */
  @Override public void onExamGradeListLoaded(List<TeacherGetExamGradeListResp> examGradeList) {
    List<String> strings = new ArrayList<>();
    strings.add("全部");
    final List<String> uuids = new ArrayList<>();
    int initIndex = 0;
    for (int i = 0; i < examGradeList.size(); i++) {
      TeacherGetExamGradeListResp teacherGetExamGradeListResp = examGradeList.get(i);
      strings.add(teacherGetExamGradeListResp.getName());
      uuids.add(teacherGetExamGradeListResp.getUuid());
      if (!TextUtils.isEmpty(gradeUuid) && gradeUuid.equals(teacherGetExamGradeListResp.getUuid())) {
        initIndex = i + 1;
      }
    }
    // An empty grade list leaves only "全部", so a toast replaces the dialog.
    if (strings.size() > 1) {
      new MaterialDialog.Builder(this).title((CharSequence) "年级选择").items(strings)
          .itemsCallbackSingleChoice(initIndex, new MaterialDialog.ListCallbackSingleChoice() {
            @Override public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                CharSequence text) {
              if (position > 0) {
                if (!TextUtils.isEmpty(text)) {
                  // The picked text is compared with the button text, not the uuid. A different
                  // grade clears grade, subject, item type, kind and source before the new grade
                  // is set; re-picking the shown grade keeps them.
                  if (!text.equals(gradeButton.getText())) {
                    gradeButton.setText("全部");
                    gradeUuid = "";
                    gradeName = "";
                    subjectButton.setText("全部");
                    subjectUuid = "";
                    subjectName = "";
                    itemTypeButton.setText("全部");
                    itemTypeUuid = "";
                    itemTypeName = "";
                    knowledgeButton.setText("全部");
                    knowledgeUuid = "";
                    knowledgeName = "";
                    sourceButton.setText("全部");
                    sourceUuid = "";
                    sourceName = "";
                  }
                  // Set after the cascade so the reset above does not wipe the new grade.
                  gradeName = text.toString();
                  gradeButton.setText(text);
                  gradeUuid = uuids.get(position - 1);
                }
              } else {
                gradeButton.setText("全部");
                gradeUuid = "";
                gradeName = "";
                subjectButton.setText("全部");
                subjectUuid = "";
                subjectName = "";
                itemTypeButton.setText("全部");
                itemTypeUuid = "";
                itemTypeName = "";
                knowledgeButton.setText("全部");
                knowledgeUuid = "";
                knowledgeName = "";
                sourceButton.setText("全部");
                sourceUuid = "";
                sourceName = "";
              }
              return true;
            }
          }).positiveText("确定").negativeText("取消").show();
    } else {
      ToastHelper.showShortToast("暂无该学段下的年级信息");
    }
  }

  /**
   * Receives the subjects for the chosen grade and builds rows and preselection the same way as
   * the grade dialog.
   */
  @Override public void onSubjectListLoaded(List<GetSubjectListResp> subjectList) {
    List<String> strings = new ArrayList<>();
    strings.add("全部");
    final List<String> uuids = new ArrayList<>();
    int initIndex = 0;
    for (int i = 0; i < subjectList.size(); i++) {
      GetSubjectListResp getSubjectListResp = subjectList.get(i);
      strings.add(getSubjectListResp.getName());
      uuids.add(getSubjectListResp.getUuid());
      if (!TextUtils.isEmpty(subjectUuid) && subjectUuid.equals(getSubjectListResp.getUuid())) {
        initIndex = i + 1;
      }
    }
    if (strings.size() > 1) {
      new MaterialDialog.Builder(this).title((CharSequence) "科目选择").items(strings)
          .itemsCallbackSingleChoice(initIndex, new MaterialDialog.ListCallbackSingleChoice() {
            @Override public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                CharSequence text) {
              if (position > 0) {
                if (!TextUtils.isEmpty(text)) {
                  // A different subject clears only the item type. Kind and source are not tied to
                  // the subject, so they survive.
                  if (!text.equals(subjectButton.getText())) {
                    itemTypeButton.setText("全部");
                    itemTypeUuid = "";
                    itemTypeName = "";
                  }
                  subjectButton.setText(text);
                  subjectName = text.toString();
                  subjectUuid = uuids.get(position - 1);
                }
              } else {
                // Clearing the subject also clears the item type, because item types are loaded
                // per subject.
                itemTypeButton.setText("全部");
                itemTypeUuid = "";
                itemTypeName = "";
                subjectButton.setText("全部");
                subjectName = "";
                subjectUuid = "";
              }
              return true;
            }
          }).positiveText("确定").negativeText("取消").show();
    } else {
      ToastHelper.showShortToast("暂无该年级下的科目信息");
    }
  }

  /**
   * Receives the item types for the chosen subject; this is the last link in the cascade, so
   * picking here clears nothing else.
   */
  @Override public void onItemTypeListLoaded(List<GetItemTypeListResp> itemTypeList) {
    List<String> strings = new ArrayList<>();
    strings.add("全部");
    final List<String> uuids = new ArrayList<>();
    int initIndex = 0;
    for (int i = 0; i < itemTypeList.size(); i++) {
      GetItemTypeListResp getItemTypeListResp = itemTypeList.get(i);
      strings.add(getItemTypeListResp.getName());
      uuids.add(getItemTypeListResp.getUuid());
      if (!TextUtils.isEmpty(itemTypeUuid) && itemTypeUuid.equals(getItemTypeListResp.getUuid())) {
        initIndex = i + 1;
      }
    }
    if (strings.size() > 1) {
      new MaterialDialog.Builder(this).title((CharSequence) "题型选择").items(strings)
          .itemsCallbackSingleChoice(initIndex, new MaterialDialog.ListCallbackSingleChoice() {
            @Override public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                CharSequence text) {
              // Row 0 resets to "全部"; other rows map to uuids.get(position - 1).
              if (position > 0) {
                if (!TextUtils.isEmpty(text)) {
                  itemTypeButton.setText(text);
                  itemTypeName = text.toString();
                  itemTypeUuid = uuids.get(position - 1);
                }
              } else {
                itemTypeButton.setText("全部");
                itemTypeUuid = "";
                itemTypeName = "";
              }
              return true;
            }
          }).positiveText("确定").negativeText("取消").show();
    } else {
      ToastHelper.showShortToast("暂无该科目下的题型信息");
    }
  }

  /**
   * Marks one toggle with white text and the pressed background; callers reset the whole group
   * first so only one toggle in the group looks selected.
   */
  public void setSelectedStyle(TextView view) {
    view.setTextColor(Color.parseColor("#ffffff"));
    view.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_pressed));
  }

  /**
   * Gives all three period toggles grey text and the normal background before one is highlighted
   * again.
   */
  public void resetPeriodStyles() {
    primaryPeriodView.setTextColor(Color.parseColor("#666666"));
    primaryPeriodView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    middlePeriodView.setTextColor(Color.parseColor("#666666"));
    middlePeriodView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    highPeriodView.setTextColor(Color.parseColor("#666666"));
    highPeriodView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
  }

  /**
   * Gives all four difficulty toggles grey text and the normal background before one is
   * highlighted again.
   */
  public void resetDifficultyStyles() {
    veryHardDifficultyView.setTextColor(Color.parseColor("#666666"));
    veryHardDifficultyView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    simpleDifficultyView.setTextColor(Color.parseColor("#666666"));
    simpleDifficultyView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    normalDifficultyView.setTextColor(Color.parseColor("#666666"));
    normalDifficultyView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
    hardDifficultyView.setTextColor(Color.parseColor("#666666"));
    hardDifficultyView.setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_btn_normal));
  }
}
