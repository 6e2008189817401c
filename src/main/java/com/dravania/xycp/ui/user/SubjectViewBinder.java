/*
 * Follows the same selectable text-cell pattern as the school-period binder, applied to
 * period-subject items. onCreateViewHolder inflates the shared grade-cell layout into a
 * SubjectViewHolder, and the two onBindViewHolder overrides forward to bindSubject for a full bind
 * or to updateSelection when payloads arrive. Taps go to the SubjectClickListener given at
 * construction.
 */
package com.dravania.xycp.ui.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;

import java.util.List;

public class SubjectViewBinder extends me.drakeet.multitype.ItemViewBinder<GetPeriodSubjectListResp, SubjectViewBinder.SubjectViewHolder> {
    /**
     * Partial refresh path: a non-empty payload list only swaps the background drawable and keeps
     * the text and text colour from the previous full bind. A payload-only selection change
     * therefore leaves the old text colour in place.
     */
    protected void updateSelection(@NonNull SubjectViewHolder holder, @NonNull GetPeriodSubjectListResp subject,
                                   @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, subject, payloads);

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, subject, payloads);
        } else {
            // Partial update: only the selection background is refreshed
            holder.subject = subject;
            if (subject.getSelected() == 1) {
                holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable
                        (R.drawable.item_student_main_select_grade_tv_select));
            } else {
                holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable
                        (R.drawable.item_student_main_select_grade_tv_nomal));
            }
        }
    }

    /**
     * Holds the name TextView, found once, and the subject most recently bound to this row.
     */
    static class SubjectViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        GetPeriodSubjectListResp subject;

        SubjectViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_student_main_select_grade_tv);
        }
    }

    @NonNull
    protected SubjectViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Reuses the grade-selection layout. attachToRoot is false because RecyclerView attaches
        // rows itself.
        View view = inflater.inflate(R.layout.item_student_main_select_grade, parent, false);
        return new SubjectViewHolder(view);
    }

    protected void bindSubject(@NonNull SubjectViewHolder holder, @NonNull GetPeriodSubjectListResp subject) {
        holder.subject = subject;
        holder.nameView.setText(subject.getName());
        // The value 1 marks the subject as selected, giving the selected background and white
        // text. Any other value, 0 included, gets the unselected drawable and text colour.
        if (subject.getSelected() == 1) {
            holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable
                    (R.drawable.item_student_main_select_grade_tv_select));
            holder.nameView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable
                    (R.drawable.item_student_main_select_grade_tv_nomal));
            holder.nameView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color82));
        }

        // Each bind installs a new click listener over the previous item's. The position is looked
        // up when tapped, and is -1 (NO_POSITION) if the row has already left the adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(subject, holder.getAdapterPosition());
            }
        });
    }

    public interface SubjectClickListener {
        void onItemClick(GetPeriodSubjectListResp subject, int position);
    }

    /**
     * Public and non-final, so it can be replaced after construction, and each tap dereferences it
     * at click time.
     */
    public SubjectClickListener listener;

    public SubjectViewBinder(SubjectClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull SubjectViewHolder holder, @NonNull GetPeriodSubjectListResp item) {
        bindSubject(holder, item);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubjectViewHolder holder, @NonNull GetPeriodSubjectListResp item, @NonNull List payloads) {
        updateSelection(holder, item, payloads);
    }

    @NonNull
    @Override
    protected SubjectViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }
}
