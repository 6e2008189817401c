/*
 * Binds ImproveMainListResp entries to list rows for a MultiType list: onCreateViewHolder inflates
 * a row and caches its views in ImproveMainViewHolder, and onBindViewHolder fills those views from
 * one item. A row tap opens ImproveDetailsInfoActivity for that item. The delete button hands the
 * item to the OnDeleteListener given to the constructor. The item's type sets the source text
 * color and decides whether the row shows a progress ring with the maximum score or the alternate
 * layout.
 */
package com.dravania.xycp.ui.improve;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.improve.ImproveMainListResp;
import com.dravania.xycp.utils.DateUtils;
import com.dravania.xycp.utils.SchoolUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 描述: 提分首页 list
 *
 */
public class ImproveMainAdapter extends ItemViewBinder {

    /**
     * 删除回调
     */
    public OnDeleteListener listener;

    /**
     * Casts without checks, so this binder must be registered only for ImproveMainListResp items,
     * and holders must come from createViewHolder; anything else throws ClassCastException.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((ImproveMainViewHolder) holder, (ImproveMainListResp) item);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * One listener is shared by every row this binder draws.
     */
    public ImproveMainAdapter(OnDeleteListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected ImproveMainViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        View view = inflater.inflate(R.layout.item_new_improve_main_list, parent, false);
        return new ImproveMainViewHolder(view);

    }

    protected void bindItem(@NonNull ImproveMainViewHolder holder, @NonNull final ImproveMainListResp item) {

        holder.examTime.setText(DateUtils.formatDate(item.getExamTime()));
        holder.subjectName.setText(item.getSubjectName());
        holder.title.setText(item.getExamName());
        SchoolUtils.setReportIcon(holder.subjectIcon, item.getSubjectName());

        // Total score must be a whole-number string such as "150"; "150.5" or null makes parseInt
        // throw. The score is parsed as a double, so "120.5" against a maximum of 150 is accepted.
        holder.progressBar.setMax(Integer.parseInt(item.getTotalScore()));
        holder.progressBar.setProgress(Double.parseDouble(item.getScore()));
        holder.maxScore.setText(String.format("满分%s分", item.getTotalScore()));

        holder.improveNum.setText(String.format("共%s个提分点", item.getImproveNum()));
        // Listeners are replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转提分详情
                ImproveDetailsInfoActivity.start(view.getContext(), item.getScheduleUuid(),
                        item.getGrade(), item.getSubject(), item.getSubjectName());
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 回调删除
                listener.onDelete(item);
            }
        });

        holder.sourceText.setText(item.getTypeName());
        // Only types 1 and 0 set a color. Any other type leaves the color the recycled view last
        // had.
        if (item.getType() == 1) {
            holder.sourceText.setTextColor(holder.itemView.getResources().getColor(R.color.colorPrimary));
        } else if (item.getType() == 0) {
            holder.sourceText.setTextColor(holder.itemView.getResources().getColor(R.color.c66));

        }
        // The score view shows a level derived from score and total rather than the raw number,
        // which is why the label is fixed text.
        holder.score.setText(SchoolUtils.getScoreLevel(item.getScore(), item.getTotalScore()));
        holder.totalScoreLabel.setText("成绩等级");
        // Both branches set all three visibilities, so a row reused after showing type 4 gets its
        // ring and maximum score back.
        if (item.getType() == 4) {
            holder.alternateLayout.setVisibility(View.VISIBLE);
            holder.maxScore.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.alternateLayout.setVisibility(View.GONE);
            holder.maxScore.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Looks up each child view once per inflated row so binding does no findViewById calls.
     */
    static class ImproveMainViewHolder extends RecyclerView.ViewHolder {
        private TextView score;
        private TextView totalScoreLabel;
        private TextView improveNum, title, examTime, subjectName;
        //删除
        private TextView deleteButton;

        //备用情况布局内容
        private LinearLayout alternateLayout;
        private TextView sourceText;

        private CircleProgressBar progressBar;
        private TextView maxScore;

        private ImageView subjectIcon;

        ImproveMainViewHolder(View itemView) {
            super(itemView);
            subjectIcon = (ImageView) itemView.findViewById(R.id.impove_main_list_subject_iv);
            subjectName = (TextView) itemView.findViewById(R.id.impove_main_list_subject_name);
            score = (TextView) itemView.findViewById(R.id.impove_main_list_score);
            totalScoreLabel = (TextView) itemView.findViewById(R.id.impove_main_list_total_score);
            title = (TextView) itemView.findViewById(R.id.impove_main_list_title);
            sourceText = (TextView) itemView.findViewById(R.id.impove_main_list_source);
            examTime = (TextView) itemView.findViewById(R.id.impove_main_list_time);
            improveNum = (TextView) itemView.findViewById(R.id.tv_impove_main_list_tifen);
            deleteButton = (TextView) itemView.findViewById(R.id.tv_impove_main_list_del);
            progressBar = (CircleProgressBar) itemView.findViewById(R.id.impove_main_list_progressBar);
            maxScore = (TextView) itemView.findViewById(R.id.tv_impove_main_list_max);
            alternateLayout = (LinearLayout) itemView.findViewById(R.id.ll_impove_main_list);
        }
    }

    /**
     * 删除接口
     */
    public interface OnDeleteListener {
        /**
         * Receives the bound item of the row whose delete button was tapped, on the UI thread.
         */
        void onDelete(ImproveMainListResp item);
    }

}
