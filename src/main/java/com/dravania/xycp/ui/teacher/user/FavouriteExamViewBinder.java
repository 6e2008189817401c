/*
 * Renders one favourite exam per row of a multitype RecyclerView list. onCreateViewHolder inflates
 * the row layout and caches its child views in FavouriteExamViewHolder. onBindViewHolder casts the
 * adapter's item to TeacherFavouriteExamListResp and fills the row with its book type, exam type,
 * time, counts, subject, name and grade. A tap on the row opens the paper in H5WebViewActivity by
 * the exam's uuid. A tap on the image view passes the row position to the ExamActionListener given
 * at construction, and that listener decides how to cancel the favourite.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mine.TeacherFavouriteExamListResp;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.utils.SchoolUtils;

public class FavouriteExamViewBinder extends me.drakeet.multitype.ItemViewBinder {

    /**
     * Receives cancel-favourite taps. It is set only by the constructor and is used without a null
     * check, so callers must pass a non-null listener.
     */
    ExamActionListener listener;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // These casts are unchecked, so the binder must be registered only for
        // TeacherFavouriteExamListResp items, or binding throws ClassCastException.
        bindExam((FavouriteExamViewHolder) holder, (TeacherFavouriteExamListResp) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createFavouriteViewHolder(inflater, parent);
    }

    public FavouriteExamViewBinder(ExamActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected FavouriteExamViewHolder createFavouriteViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the root's layout params from the XML are kept.
        View root = inflater.inflate(R.layout.item_my_teacher_favourite_exam_list, parent, false);
        return new FavouriteExamViewHolder(root);
    }

    protected void bindExam(@NonNull FavouriteExamViewHolder holder, @NonNull TeacherFavouriteExamListResp exam) {
        holder.source.setText(exam.getBookType());
        holder.examTypeText.setText(exam.getExamType());
        holder.time.setText(String.format("修改时间：%s",exam.getTime()));
        // Both counts are inserted with %s, so any value type prints by its string form, and a
        // null reference would show as the word null.
        holder.num.setText(String.format("收藏：%s次       下载：%s次",exam.getFavouritNum(),exam.getDownloadNum()));
        holder.subjectName.setText(exam.getSubjectName());
        holder.title.setText(exam.getName());
        holder.gradeName.setText(exam.getGradeName());
        // The subject icon is chosen from the subject name, so rows with the same subject name
        // share an icon.
        SchoolUtils.setReportIcon(holder.subjectIcon, exam.getSubjectName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the exam bound now. When a recycled row is bound again, it
                // gets a new listener for its new item.
                H5WebViewActivity.startPaperView(view.getContext(),exam.getUuid());
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPosition(holder) is read at tap time, not at bind time.
                listener.onCancelFavourite(getPosition(holder));
            }
        });
    }

    /**
     * Caches the row's child views so that each bind avoids repeated lookups. The private fields
     * stay reachable from the enclosing binder because this is a nested class.
     */
    static class FavouriteExamViewHolder extends RecyclerView.ViewHolder {

        private ImageView subjectIcon, imageView;
        private TextView title, subjectName, gradeName, source, time, num, examTypeText;

        FavouriteExamViewHolder(View itemView) {
            super(itemView);
            subjectIcon = (ImageView) itemView.findViewById(R.id.teacher_favourite_exam_list_subject_iv);
            subjectName = (TextView) itemView.findViewById(R.id.teacher_favourite_exam_list_subject_name);
            gradeName = (TextView) itemView.findViewById(R.id.teacher_favourite_exam_list_grade_name);
            title = (TextView) itemView.findViewById(R.id.teacher_favourite_exam_list_title);
            source = (TextView) itemView.findViewById(R.id.teacher_favourite_exam_list_source);
            time = (TextView) itemView.findViewById(R.id.teacher_favourite_exam_list_time);
            num = (TextView) itemView.findViewById(R.id.teacher_favourite_exam_list_num);
            examTypeText = (TextView)itemView.findViewById(R.id.teacher_favourite_exam_list_examType);
            imageView = (ImageView) itemView.findViewById(R.id.image_teacher_favourite_exam_list);
        }
    }

    /**
     * Package-private callback. The position it receives is taken when the image is tapped.
     */
    interface ExamActionListener {
        void onCancelFavourite(int position);
    }
}
