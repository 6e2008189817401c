/*
 * Shows one exam's details to a teacher. start puts the exam uuid into the intent. initData finds
 * the views, prepares a two-column grid and an empty sectioned adapter, then shows a loading
 * dialog and asks the presenter for the details. showExamDetailsInfo fills the text fields, adds
 * one collapsible ClassSection per school listing its classes, and only then attaches the adapter.
 * Each section header flips that section's expanded flag, which decides whether its classes are
 * counted, and refreshes the whole adapter.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ExamDetailsContract;
import com.dravania.xycp.model.req.teacher.exam.ExamDetailsInfoReq;
import com.dravania.xycp.model.resp.teacher.exam.ExamDetailsInfoResp;
import com.dravania.xycp.presenter.exam2.ExamDetailsPresenter;
import com.dravania.xycp.utils.DateUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

/** The type Exam details info activity. */
public class ExamDetailsInfoActivity extends BaseActivity<ExamDetailsPresenter> implements
    ExamDetailsContract.ExamDetailsView {

  private TextView titleText;
  private TextView testTitleText;
  private TextView testTypeText;
  private TextView gradeText;
  private TextView subjectText;
  private TextView startTimeText;
  private TextView endTimeText;
  private TextView levelText;
  private TextView authorText;
  private TextView examTypeText;
  private RecyclerView classRecycler;
  private SectionedRecyclerViewAdapter sectionAdapter;
  /**
   * The Exam classes.
   */
  public ArrayList<ExamDetailsInfoResp.ExamClassDataList> examClasses = new ArrayList<>();

  /**
   * 跳转方法.
   *
   * @param context the 上下文对象
   * @param examUuid the exam uuid
   */
  public static void start(Context context, String examUuid) {
    Intent starter = new Intent(context, ExamDetailsInfoActivity.class);
    // This key must match the one read in initData when the request is built.
    starter.putExtra("examuuid", examUuid);
    context.startActivity(starter);
  }

  @Override
  protected void initViews() {
    buildActivityComponent().inject(this);
  }

  @Override
  protected void initData() {
    Toolbar toolbar = findViewById(R.id.tool_bar);
    setupToolbarCloseOnBack(toolbar, "测试详情");
    titleText = findViewById(R.id.exam_details_info_title);
    testTitleText = findViewById(R.id.exam_details_info_test_title);
    testTypeText = findViewById(R.id.exam_details_info_test_type);
    gradeText = findViewById(R.id.exam_details_info_grade);
    subjectText = findViewById(R.id.exam_details_info_subject);
    startTimeText = findViewById(R.id.exam_details_info_start_time);
    endTimeText = findViewById(R.id.exam_details_info_end_time);
    levelText = findViewById(R.id.exam_details_info_level);
    authorText = findViewById(R.id.exam_details_info_author);
    examTypeText = findViewById(R.id.exam_details_info_exam_type);
    classRecycler = findViewById(R.id.exam_details_info_class_recycleview);
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    // Example: with one school of three classes, position 0 is the header and spans both columns,
    // and positions 1 to 3 take one column each. That gives the rows [header], [class 1, class 2],
    // [class 3].
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // 分组头占满整行，班级条目各占一半
        if (sectionAdapter.getSectionItemViewType(position) != 0) {
          return 1;
        }
        return 2;
      }
    });
    classRecycler.setLayoutManager(layoutManager);
    ((SimpleItemAnimator) classRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    //上下两行关闭条目刷新时的变更动画
    classRecycler.getItemAnimator().setChangeDuration(0L);
    // Created here so the span lookup and showExamDetailsInfo have an adapter to use; it is
    // attached to the list only after the sections are added.
    sectionAdapter = new SectionedRecyclerViewAdapter();
    showLoadingDialog("获取数据中");
    ExamDetailsInfoReq req = new ExamDetailsInfoReq();
    // If the extra is missing, getStringExtra returns null and the request carries a null uuid.
    req.setExamUuid(getIntent().getStringExtra("examuuid"));
    req.setToken(UserInfoManager.getInstance().getToken());
    presenter.requestExamDetailsInfo(req);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_exam_details_info;
  }

  @Override
  public void showExamDetailsInfo(ExamDetailsInfoResp info) {
    // Expects a non-null response. Each field goes straight into its label, and the two times go
    // through DateUtils.formatDate.
    titleText.setText(info.getName());
    testTitleText.setText(info.getPaperName());
    testTypeText.setText(info.getCategoryName());
    gradeText.setText(info.getGradeName());
    levelText.setText(info.getLevelGradeName());
    startTimeText.setText(DateUtils.formatDate(info.getStartTime()));
    endTimeText.setText(DateUtils.formatDate(info.getEndTime()));
    subjectText.setText(info.getSubjectName());
    authorText.setText(info.getAuthorName());
    examTypeText.setText(info.getTypeName());
    // Each school becomes its own section: the header shows the school name, the items are its
    // classes, and every section starts expanded.
    for (ExamDetailsInfoResp.ExamSchoolDataList school : info.getSchoolList()) {
      SectionParameters section = new SectionParameters.Builder(R.layout.item_exam_details_info)
          .headerResourceId(R.layout.item_exam_details_header_view).build();
      sectionAdapter.addSection(new ClassSection(section, school.getName(),
          school.getClassList(), true));
    }
    // Attached after every section exists, so the first layout already includes every school.
    classRecycler.setAdapter(sectionAdapter);
  }

  private class ClassSection extends StatelessSection {

    String title;
    List<ExamDetailsInfoResp.ExamClassDataList> classes;
    /**
     * When false, the section reports zero items, so only its header stays in the list.
     */
    boolean expanded = true;

    /**
     * Instantiates a new Class section.
     *
     * @param section the section
     * @param title the title
     * @param classes the classes
     * @param expanded the expanded
     */
    public ClassSection(SectionParameters section, String title,
        List<ExamDetailsInfoResp.ExamClassDataList> classes, boolean expanded) {
      super(section);
      this.title = title;
      this.classes = classes;
      this.expanded = expanded;
    }

    @Override
    public int getContentItemsTotal() {
      // Example: a school with 5 classes shows 5 rows when expanded and none when collapsed, while
      // its header always remains.
      return expanded ? classes.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
      return new ClassItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The position counts from the start of this section, from 0 to classes.size() - 1, so it
      // indexes classes directly.
      ClassItemViewHolder itemHolder = (ClassItemViewHolder) holder;

      ExamDetailsInfoResp.ExamClassDataList classes = this.classes.get(position);
      itemHolder.classNameText.setText(classes.getName());

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
      return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder) {
      final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
      headerHolder.titleText.setText(title);
      // A new listener is set on every bind. It captures this section's flag and this holder's
      // arrow view.
      headerHolder.headerView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Toggling changes the count reported by getContentItemsTotal(), so the whole adapter is refreshed rather
          // than a single row.
          expanded = !expanded;
          // The down arrow marks an expanded section and the up arrow a collapsed one.
          headerHolder.arrowImage
              .setImageResource(expanded ? R.drawable.exam_details_info_arrow_down
                  : R.drawable.exam_details_info_arrow_up);
          sectionAdapter.notifyDataSetChanged();
        }
      });
    }
  }

  /**
   * Holds the name label of one class row.
   */
  private class ClassItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView classNameText;

    /**
     * Instantiates a new Class item view holder.
     *
     * @param view the view
     */
    ClassItemViewHolder(View view) {
      super(view);
      classNameText = view.findViewById(R.id.teacher_exam_class_item_name);
    }
  }

  /**
   * Keeps the whole header view as the click target, along with its title and arrow.
   */
  private class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleText;
    private final ImageView arrowImage;
    private final View headerView;

    /**
     * Instantiates a new Header view holder.
     *
     * @param itemView the item view
     */
    HeaderViewHolder(View itemView) {
      super(itemView);
      headerView = itemView;
      titleText = itemView.findViewById(R.id.tvTitle);
      arrowImage = itemView.findViewById(R.id.imgArrow);
    }
  }
}
