/*
 * Binds a report summary (GetReportListResp) into a list row for a MultiType RecyclerView adapter.
 * The row shows the title, course, score or grade, exam time, a type label and status images. When
 * a row is created, the layout is inflated and ReportViewHolder looks up its views and wires its
 * click handlers once. Each bind then stores the current report on the holder so those handlers
 * act on it. A bind with no payloads takes the full path, while a partial refresh with payloads
 * only updates the status images and the type label. Row taps go to the ReportItemClickListener,
 * and the analysis view opens a review page in H5WebViewActivity.
 */
package com.dravania.xycp.ui.report;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.report.GetReportListResp;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.utils.DateUtils;
import com.dravania.xycp.utils.SchoolUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ReportListItemBinder extends ItemViewBinder<GetReportListResp, ReportListItemBinder.ReportViewHolder>{

    @NonNull
    @Override
    protected ReportViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Subclasses can override createViewHolder to change the layout or holder; this override
        // always delegates to it.
        return createViewHolder(inflater, parent);
    }

    /**
     * A row tap calls this listener directly, so it must be non-null by the time a row is tapped.
     */
    public ReportListItemBinder(ReportItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected ReportViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still keeps the layout params from the row XML.
        View root = inflater.inflate(R.layout.item_report_list_item, parent, false);
        return new ReportViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ReportViewHolder viewHolder, @NonNull GetReportListResp resp, @NonNull List<Object> payloads) {
        // MultiType's default three-argument bind falls through to the two-argument
        // onBindViewHolder below, so an empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, resp, payloads);
        } else {
            //有payload时 只刷新 状态和类型相关控件
            viewHolder.report = resp;
            // Status is a numeric string, and Integer.parseInt throws NumberFormatException for
            // null or non-numeric values. Status 0 shows the uncreated icon on the unread
            // background, 1 shows the unread icon on the same background, and any other number,
            // e.g. 2, shows the read icon and read background. This must stay in step with the
            // full bind below.
            if (Integer.parseInt(resp.getStatus()) == 0) {
                viewHolder.statusIconView.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_uncreate));
                viewHolder.statusBgView.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread_bg));
            } else if (Integer.parseInt(resp.getStatus()) == 1) {
                viewHolder.statusIconView.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread));
                viewHolder.statusBgView.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread_bg));
            } else {
                viewHolder.statusIconView.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read));
                viewHolder.statusBgView.setImageDrawable(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read_bg));
            }

            // Types 0 and 4 get the same label, 1 gets the online group label, and any other value
            // gets the offline group label, matching the full bind.
            if (resp.getType() == 0) {
                viewHolder.examTypeView.setText("自我诊断");
            } else if (resp.getType() == 1) {
                viewHolder.examTypeView.setText("线上群体诊断");
            } else if (resp.getType() == 4){
                viewHolder.examTypeView.setText("自我诊断");
            } else {
                viewHolder.examTypeView.setText("线下群体诊断");
            }
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ReportViewHolder holder, @NonNull GetReportListResp resp) {
        // Set first so both click handlers in ReportViewHolder act on this report rather than the
        // one the recycled row showed before.
        holder.report = resp;
        holder.titleView.setText(resp.getReportName());
        holder.subjectView.setText(resp.getCourseName());
        // With score 85 and total 100 this reads "得分：85/100分".
        holder.scoreView.setText("得分：" + resp.getScore() + "/" + resp.getTotalScore() + "分");
        holder.timeView.setText(DateUtils.formatTime(resp.getExamTime()));
        if (resp.getType() == 0) {
            holder.examTypeView.setText("自我诊断");
        } else if (resp.getType() == 1) {
            holder.examTypeView.setText("线上群体诊断");
        } else if (resp.getType() == 4){
            holder.examTypeView.setText("自我诊断");
        } else {
            holder.examTypeView.setText("线下群体诊断");
        }
        // Computed for every type even though only type 4 shows it. Both branches below set both
        // views' visibility, so a recycled row never keeps the other type's grade or score state.
        holder.gradeView.setText("成绩等级:" + SchoolUtils.getScoreLevel(resp.getScore(), resp.getTotalScore()));
        // 类型4显示成绩等级, 其他类型显示得分
        if (resp.getType() == 4) {
            holder.gradeView.setVisibility(View.VISIBLE);
            holder.scoreView.setVisibility(View.GONE);
        } else {
            holder.gradeView.setVisibility(View.GONE);
            holder.scoreView.setVisibility(View.VISIBLE);
        }
        if (Integer.parseInt(resp.getStatus()) == 0) {
            holder.statusIconView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_uncreate));
            holder.statusBgView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread_bg));
        } else if (Integer.parseInt(resp.getStatus()) == 1) {
            holder.statusIconView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread));
            holder.statusBgView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread_bg));
        } else {
            holder.statusIconView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read));
            holder.statusBgView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read_bg));
        }
    }

    /**
     * Read at tap time by each holder's row handler, so replacing it later takes effect for rows
     * already on screen.
     */
    public ReportItemClickListener listener;

    /**
     * A non-static inner class so its click handlers can reach the binder's listener; views are
     * looked up once per holder, not on every bind.
     */
    class ReportViewHolder extends RecyclerView.ViewHolder{
        GetReportListResp report;
        private ImageView statusBgView;
        private ImageView statusIconView;
        private TextView examTypeView;
        private TextView titleView;
        private TextView subjectView;
        private TextView scoreView;
        private TextView timeView;
        private TextView analysisView;
        private TextView gradeView;

        ReportViewHolder(View itemView){
            super(itemView);
            statusBgView = itemView.findViewById(R.id.report_list_people_status_bg_iv);
            statusIconView = itemView.findViewById(R.id.report_list_people_status_iv);
            examTypeView = itemView.findViewById(R.id.report_list_people_exam_type);
            titleView = itemView.findViewById(R.id.report_list_item_title);
            subjectView = itemView.findViewById(R.id.report_list_item_subject_grade_name);
            scoreView = itemView.findViewById(R.id.report_list_item_score);
            timeView = itemView.findViewById(R.id.report_list_item_time);
            analysisView = itemView.findViewById(R.id.report_list_item_daanjiexi);
            gradeView =itemView. findViewById(R.id.report_list_item_rank);
            // The handler reads report when tapped, not when created, so it follows whatever the
            // last bind stored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReportClick(report);
                }
            });
            // Uses the schedule UUID of the report last bound to this row to open the answer
            // review page.
            analysisView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转 答案解析
                    H5WebViewActivity.startReview(v.getContext(), report.getScheduleUuid());
                }
            });


        }
    }

    /**
     * Handles a tap on a whole row; the analysis view has its own handler and does not go through
     * this interface.
     */
    public interface ReportItemClickListener{
        void onReportClick(GetReportListResp report);
    }

}
