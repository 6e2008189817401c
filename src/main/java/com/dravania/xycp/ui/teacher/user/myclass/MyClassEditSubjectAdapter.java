/*
 * Renders each GetClassTeachInfoResp as a row with its name and a check icon chosen by
 * getSelected(), and reports row taps to an OnSubjectClickListener with the item and its adapter
 * position. A full bind sets the name, icon and click handler; a bind carrying payloads only
 * refreshes the stored item and the icon, so a caller can toggle selection without redrawing the
 * whole row.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;

import java.util.List;

public class MyClassEditSubjectAdapter extends me.drakeet.multitype.ItemViewBinder<GetClassTeachInfoResp, MyClassEditSubjectAdapter.EditSubjectViewHolder> {

    /**
     * Supplied by the constructor and called from every row's click handler, so it must be
     * non-null before the first tap.
     */
    OnSubjectClickListener listener;

    static class EditSubjectViewHolder extends RecyclerView.ViewHolder {

        /**
         * Item most recently bound to this holder; both bind paths set it.
         */
        GetClassTeachInfoResp subject;

        private TextView nameText;
        private ImageView checkIcon;

        EditSubjectViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.item_my_class_edit_subject_iv);
            nameText = itemView.findViewById(R.id.item_my_class_edit_subject_tv);
        }
    }

    interface OnSubjectClickListener {
        void onSubjectClick(GetClassTeachInfoResp subject, int position);
    }

    public MyClassEditSubjectAdapter(OnSubjectClickListener listener) {
        this.listener = listener;

    }

    @NonNull
    @Override
    protected EditSubjectViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                      @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.item_my_class_edit_subject, container, false);
        return new EditSubjectViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final EditSubjectViewHolder holder,
                     @NonNull final GetClassTeachInfoResp item, @NonNull List<Object> payloading) {
        super.onBindViewHolder(holder, item, payloading);
        // An empty list means no partial update was asked for; a non-empty one only repaints the
        // icon, leaving the name and click handler from the earlier full bind in place.
        if (payloading.isEmpty()) {
            super.onBindViewHolder(holder, item, payloading);
        } else {
            holder.subject = item;
            // Only the value 1 shows the selected drawable; 0 or any other value shows the normal
            // one.
            if (item.getSelected() == 1) {
                holder.checkIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_select));
            } else {
                holder.checkIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
            }
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull final EditSubjectViewHolder holder, @NonNull final GetClassTeachInfoResp item) {
        holder.subject = item;
        holder.nameText.setText(item.getName());

        if (item.getSelected() == 1) {
            holder.checkIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_select));
        } else {
            holder.checkIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
        }

        // A new listener is set on every bind, so a recycled holder reports the item it now shows,
        // not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than at bind time, so it follows moves
                // made since the bind; it can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed.
                listener.onSubjectClick(item, holder.getAdapterPosition());

            }
        });
    }
}
