/*
 * Binds one selectable subject row per GetClassTeachInfoResp in a MultiType list. Each row shows
 * the item's name and a check icon, which is the selected drawable when getSelected() is 1 and the
 * normal drawable otherwise. Taps go to an OnSubjectClickListener with the item and the row's
 * current adapter position. A rebind that carries a payload sets the icon again from the updated
 * item.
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

import me.drakeet.multitype.ItemViewBinder;

public class SubjectSelectBinder extends ItemViewBinder<GetClassTeachInfoResp, SubjectSelectBinder.SubjectViewHolder> {

    /**
     * Shared by every row this binder binds; it is set once in the constructor.
     */
    public OnSubjectClickListener listener;

    public SubjectSelectBinder(OnSubjectClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected SubjectViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_view_select_subject, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final SubjectViewHolder holder, @NonNull final GetClassTeachInfoResp item) {
        holder.subject = item;
        holder.nameText.setText(item.getName());

        // Only the value 1 counts as selected; any other value, such as 0 or 2, shows the normal
        // icon.
        if (item.getSelected() == 1) {
            holder.checkIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_select));
        } else {
            holder.checkIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after rows move. It can be RecyclerView.NO_POSITION while the row
                // is being removed.
                listener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    /**
     *  更新选择样式
     */
    @Override
    protected void onBindViewHolder(@NonNull SubjectViewHolder holder, @NonNull GetClassTeachInfoResp item, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        // An empty payload list means a plain rebind. A non-empty one applies the check icon again
        // from the item's current getSelected() value.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads);
        } else {
            holder.subject = item;
            if (item.getSelected() == 1) {
                holder.checkIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_select));
            } else {
                holder.checkIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
            }
        }

    }


    static class SubjectViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the item last bound to this row; every bind replaces it, including payload
         * rebinds.
         */
        GetClassTeachInfoResp subject;

        private ImageView checkIcon;
        private TextView nameText;

        SubjectViewHolder(View itemView) {
            super(itemView);

            checkIcon = (ImageView) itemView.findViewById(R.id.item_my_class_edit_subject_iv);
            nameText = (TextView) itemView.findViewById(R.id.item_my_class_edit_subject_tv);

        }
    }

    /**
     * The screen that owns the list implements this to react to a subject tap.
     */
    public interface OnSubjectClickListener {
        void onItemClick(GetClassTeachInfoResp item, int adapterPosition);
    }
}
