/*
 * Shows each recommended lesson as a card with a cover image, a type badge, a title, a visit count
 * and a score. onCreateViewHolder inflates the card and wires one click listener per view holder.
 * Each bind stores the current lesson on the holder, so a tap reports that lesson to the
 * OnLessonClickListener passed at construction.
 */
package com.dravania.xycp.ui.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.component.glide.GlideHelper;
import com.dravania.xycp.model.resp.common.GetRecommendLessonResp;

import me.drakeet.multitype.ItemViewBinder;

import org.apache.commons.lang3.StringEscapeUtils;

public class RecommendLessonAdapter extends ItemViewBinder {


    public interface OnLessonClickListener {
        void onLessonClick(GetRecommendLessonResp resp);
    }

    public OnLessonClickListener listener;

    public RecommendLessonAdapter(OnLessonClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected LessonViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.codebook_item, viewGroup, false);
        return new LessonViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object resp) {
        bindLesson((LessonViewHolder) viewHolder, (GetRecommendLessonResp) resp);
    }

    //每项说明
    protected void bindLesson(@NonNull LessonViewHolder holder, @NonNull GetRecommendLessonResp lesson) {
        // This must be set on every bind: the click listener set in the holder constructor reads
        // this field, so a recycled card reports the lesson bound now, not an earlier one.
        holder.lesson = lesson;

        // The default cover shows while the image loads and again if loading fails.
        GlideHelper.with(holder.itemView)
                .load(lesson.getImagePath())
                .placeholder(R.drawable.default_weike_img)//占位图
                .error(R.drawable.default_weike_img)//加载失败
                .into(holder.pic);
        holder.type.setText(lesson.getType());
        // The title may hold HTML entities, which are decoded for display; for example "A &amp; B"
        // shows as "A & B".
        holder.name.setText(StringEscapeUtils.unescapeHtml4(lesson.getTitle()));
        holder.visit.setText(lesson.getVisitCount());
        // The score gets the unit 分 appended, so a score of 9 shows as 9分.
        holder.score.setText(lesson.getScore() + "分");
        // getType() must be non-null here; each of the four known types picks a badge background,
        // and any other type sets none in this bind.
        if (lesson.getType().equals("精品")) {
            holder.type.setBackground(holder.itemView.getResources().getDrawable(R.drawable.btn_orange));
        } else if (lesson.getType().equals("课时")) {
            holder.type.setBackground(holder.itemView.getResources().getDrawable(R.drawable.btn_blue));
        } else if (lesson.getType().equals("知识点")) {
            holder.type.setBackground(holder.itemView.getResources().getDrawable(R.drawable.btn_green_zhishidain));
        } else if (lesson.getType().equals("解题课")) {
            holder.type.setBackground(holder.itemView.getResources().getDrawable(R.drawable.btn_green));
        }


    }

    class LessonViewHolder extends RecyclerView.ViewHolder {

        ImageView pic;
        TextView type;
        TextView name;
        TextView visit;
        TextView score;
        GetRecommendLessonResp lesson;

        public LessonViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.codebook_item_pic);
            type = (TextView) itemView.findViewById(R.id.tv_codebook_item_type);
            name = (TextView) itemView.findViewById(R.id.tv_codebook_item_name);
            visit = (TextView) itemView.findViewById(R.id.tv_codebook_item_visit);
            score = (TextView) itemView.findViewById(R.id.tv_codebook_item_score);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be non-null when a card is tapped.
                    listener.onLessonClick(lesson);
                }
            });
        }
    }
}
