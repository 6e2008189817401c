/*
 * Binds each GetClassListResp search result into a row showing the period and class name, school,
 * location, teacher and student counts, occupancy against the maximum, and a status button. The
 * button's text and styling are picked first by whether seats remain and then by getStatus(); only
 * rows with seats left get a click handler, which reports the adapter position to the
 * OnJoinClickListener given to the constructor.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mine.GetClassListResp;

import java.util.List;

public class MyClassSearchResultAdapter extends me.drakeet.multitype.ItemViewBinder<GetClassListResp, MyClassSearchResultAdapter.SearchResultViewHolder> {

    OnJoinClickListener listener;

    /**
     * Receives only the position, so the caller must look the item up in its own list.
     */
    interface OnJoinClickListener {
        void onJoinClick(int position);
    }

    static class SearchResultViewHolder extends RecyclerView.ViewHolder {


        private TextView classNameText;
        private TextView memberCountText;
        private TextView schoolText;
        private TextView statusText;
        private TextView teacherCountText;
        private TextView studentCountText;
        private TextView locationText;

        SearchResultViewHolder(View itemView) {
            super(itemView);
            memberCountText = itemView.findViewById(R.id.item_my_class_info_list_num);
            classNameText = itemView.findViewById(R.id.item_my_class_info_list_name);
            schoolText = itemView.findViewById(R.id.item_my_class_info_list_schoolname);
            statusText = itemView.findViewById(R.id.item_my_class_info_list_status);
            teacherCountText = itemView.findViewById(R.id.item_my_class_info_list_teacherNum);
            studentCountText = itemView.findViewById(R.id.item_my_class_info_list_studentNum);
            locationText = itemView.findViewById(R.id.item_my_class_info_list_location);
        }
    }

    public MyClassSearchResultAdapter(OnJoinClickListener listener) {
        this.listener = listener;

    }

    @NonNull
    @Override
    protected SearchResultViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                       @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.item_my_class_search_result_list, container, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final SearchResultViewHolder holder,
                     @NonNull final GetClassListResp item, @NonNull List<Object> payloading) {
        // Payload binds go straight to the superclass; this binder adds no partial-update handling
        // of its own.
        super.onBindViewHolder(holder, item, payloading);
    }

    @Override
    protected void onBindViewHolder(@NonNull final SearchResultViewHolder holder, @NonNull final GetClassListResp item) {
        holder.classNameText.setText(item.getPeriodName() + " | " + item.getName());
        holder.schoolText.setText(item.getSchoolName());
        // Occupancy is students plus teachers over the maximum, e.g. studentNum "30" and
        // teacherNum "4" with max "50" shows 34/50. The counts arrive as strings and go through
        // Integer.parseInt, so a null or non-numeric value throws NumberFormatException during
        // binding.
        holder.memberCountText.setText(String.valueOf(Integer.parseInt(item.getStudentNum()) + Integer.parseInt(item.getTeacherNum())) + "/" + item.getMax());
        // Province, city and district names are joined with no separator.
        holder.locationText.setText(item.getProvinceName() + item.getCityName() + item.getDistrictName());
        holder.teacherCountText.setText(String.format("教师：%s人", item.getTeacherNum()));
        holder.studentCountText.setText(String.format("学生：%s人", item.getStudentNum()));

        // Free seats = max - students - teachers; with the numbers above, 50 - 30 - 4 = 16, so the
        // else branch is taken.
        int personNum = Integer.parseInt(item.getMax()) - Integer.parseInt(item.getStudentNum() )- Integer.parseInt(item.getTeacherNum());
        // Zero or negative free seats mark the class full whatever its status; the click handler
        // is cleared because a recycled holder may still carry one from an earlier bind.
        if(personNum ==0 || personNum <0 ){
            holder.statusText.setText("已满员");
            holder.statusText.setOnClickListener(null);
            holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.text_colora8));
            holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.myclass_seacher_result_list_status_2));
        }else{
            // With seats left, status 2 shows the pending-review label, 1 the joined label, and
            // any other value the join label; all three keep the click handler set below.
            if(item.getStatus() == 2){
                holder.statusText.setText("加入审核中");
                holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.text_color9333));
                holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.myclass_seacher_result_list_status_3));
            }else if(item.getStatus() == 1){
                holder.statusText.setText("已加入");
                holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.text_colora8));
                holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.myclass_seacher_result_list_status_2));
            }else{
                holder.statusText.setText("加入");
                holder.statusText.setTextColor(holder.itemView.getResources().getColor(R.color.text_color9333));
                holder.statusText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.myclass_seacher_result_list_status_1));
            }
            // The handler is attached in the joined and pending states too, so the listener
            // decides what a tap means in each case.
            holder.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, so it can be NO_POSITION (-1) if the row is being
                    // removed.
                    listener.onJoinClick(holder.getAdapterPosition());
                }
            });
        }

    }
}
