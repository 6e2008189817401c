/*
 * Binds grade items of type WeikeScreenCommResp to a RecyclerView row through the multitype
 * ItemViewBinder. onCreateViewHolder inflates the row, and the full bind sets the name, the
 * background and the text colour from getSelected. A row click sends the item and its adapter
 * position to the GradeClickListener passed in by the caller. A bind with a non-empty payload list
 * refreshes only the background.
 */
package com.dravania.xycp.ui.user.regist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;

import java.util.List;

public class GradeSelectAdapter extends me.drakeet.multitype.ItemViewBinder<WeikeScreenCommResp, GradeSelectAdapter.GradeViewHolder> {

    /**
     * Callback for row clicks. It is read when a row is clicked, not when it is bound, so
     * reassigning it affects rows that are already bound.
     */
    public GradeClickListener listener;

    public GradeSelectAdapter(GradeClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeViewHolder holder, @NonNull WeikeScreenCommResp item, @NonNull List<Object> payloads) {

        super.onBindViewHolder(holder, item, payloads);

        if (payloads.isEmpty()) {

            super.onBindViewHolder(holder, item, payloads);


        } else {


            // Partial refresh: only the background changes here. Text and text colour keep
            // whatever the last full bind set.
            holder.grade = item;
            if (item.getSelected() == 1) {
                holder.gradeText.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_select));
            } else {
                holder.gradeText.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
            }

        }
    }

    @NonNull
    @Override
    protected GradeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_student_main_select_grade, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeViewHolder holder, @NonNull WeikeScreenCommResp item) {

        // Each bind replaces the holder's item and click listener, because recycled holders carry
        // the previous row's values.
        holder.grade = item;

        holder.gradeText.setText(item.getName());

        // Only the value 1 counts as selected and gives the select drawable with white text. Any
        // other value, such as 0 or 2, gives the normal drawable with text_color82.
        if (item.getSelected() == 1) {
            holder.gradeText.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_select));
            holder.gradeText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            holder.gradeText.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
            holder.gradeText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color82));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read at click time, so it follows later moves. It can be
                // RecyclerView.NO_POSITION (-1) if the holder is no longer bound to a position.
                listener.onGradeClick(item, holder.getAdapterPosition());

            }
        });


    }

    /**
     * Implemented by the screen that owns the list, which decides what selecting a grade does.
     */
    public interface GradeClickListener {
        void onGradeClick(WeikeScreenCommResp grade, int position);
    }

    /**
     * Caches the grade TextView, which is looked up once per inflated row, and the item last bound
     * to the row.
     */
    static class GradeViewHolder extends RecyclerView.ViewHolder {

        WeikeScreenCommResp grade;
        TextView gradeText;

        GradeViewHolder(View itemView) {
            super(itemView);
            gradeText = itemView.findViewById(R.id.item_student_main_select_grade_tv);
        }
    }
}
