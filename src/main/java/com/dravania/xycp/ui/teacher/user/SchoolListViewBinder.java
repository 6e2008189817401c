/*
 * Shows one getSchoolListResp as a row with its name inside a MultiType adapter, and reports a tap
 * anywhere on the row to an OnSchoolClickListener. The binder keeps no selection state, so the
 * listener alone decides what a tap does.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;

import me.drakeet.multitype.ItemViewBinder;

public class SchoolListViewBinder extends ItemViewBinder<getSchoolListResp, SchoolListViewBinder.SchoolListViewHolder> {


    public interface OnSchoolClickListener {
        void onSchoolClick(getSchoolListResp school);
    }

    /**
     * Public, and read when the row is tapped, so replacing it after construction affects later
     * taps.
     */
    public OnSchoolClickListener listener;

    public SchoolListViewBinder(OnSchoolClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected SchoolListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.select_scholl_item, parent, false);
        return new SchoolListViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SchoolListViewHolder holder, @NonNull getSchoolListResp school) {
        holder.nameView.setText(school.getName());
        // The click target is the whole inflated row. The handler is replaced on every bind, so a
        // recycled row reports the school it currently shows.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSchoolClick(school);
            }
        });

    }


    static class SchoolListViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        TextView nameView;

        SchoolListViewHolder(View itemView) {
            super(itemView);
            // rootView is the same object as itemView, kept under its own name for the click
            // binding.
            rootView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.tv_select_scholl_item);

        }
    }
}
