/*
 * Renders one exam paper row in a MultiType list. onCreateViewHolder inflates the row and wires
 * its two click handlers once. onBindViewHolder fills the texts and icon and stores the item in
 * the holder. Because the handlers are set only at creation, they read holder.data when tapped, so
 * a recycled row acts on the item it was last bound to. Row taps go to the OnExamTestClickListener
 * given to the constructor, while the preview link opens the paper page directly.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.exam.ExamTestListResp;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.utils.SchoolUtils;

public class ExamTestListItemViewBinder extends me.drakeet.multitype.ItemViewBinder<ExamTestListResp, ExamTestListItemViewBinder.ExamTestListViewHolder> {

    /**
     * Read by every holder's row click handler, so it must be non-null before any row is tapped.
     */
    public OnExamTestClickListener listener;

    public ExamTestListItemViewBinder(OnExamTestClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ExamTestListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.teacher_item_exam_test_list, parent, false);
        return new ExamTestListViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ExamTestListViewHolder holder, @NonNull ExamTestListResp item) {
        // Must be set on every bind, since the click handlers built in the holder constructor read
        // this field instead of a captured item.
        holder.data = item;
        // For example, paper type "单元" and source "教研组" give "单元 | 贡献者：教研组".
        holder.sourceText.setText(String.format("%s | 贡献者：%s", item.getPaperType(), item.getSource()));
        holder.timeText.setText("修改时间：" + item.getCreateDate());
        holder.titleText.setText(item.getName());
        holder.subjectText.setText(item.getSubjectName());
        // The subject name is shown as text and also chooses the row icon through SchoolUtils.
        SchoolUtils.setReportIcon(holder.icon, item.getSubjectName());
    }

    /**
     * Non-static, so its row click handler can reach the binder's listener field.
     */
    class ExamTestListViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView titleText;
        private TextView subjectText;
        private TextView sourceText;
        private TextView timeText;
        private TextView detailsInfoText;
        private ExamTestListResp data;

        ExamTestListViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.teacher_item_exam_test_list_iv);
            titleText = (TextView) itemView.findViewById(R.id.teacher_item_exam_test_list_title);
            subjectText = (TextView) itemView.findViewById(R.id.impove_main_list_subject_name);
            sourceText = (TextView) itemView.findViewById(R.id.teacher_item_exam_test_list_source);
            timeText = (TextView) itemView.findViewById(R.id.teacher_item_exam_test_list_time);
            detailsInfoText = (TextView) itemView.findViewById(R.id.teacher_item_exam_test_details_info);
            detailsInfoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 预览
                    H5WebViewActivity.startPaperView(v.getContext(), data.getUuid());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExamTestClick(data);
                }
            });
        }

    }

    public interface OnExamTestClickListener {
        void onExamTestClick(ExamTestListResp item);
    }

}
