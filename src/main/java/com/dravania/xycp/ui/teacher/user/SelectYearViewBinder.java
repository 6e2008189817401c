/*
 * Binds a SelectYearBean to a row showing its year text and a status image inside a MultiType
 * adapter, and forwards a tap anywhere on the row to an OnSelectYearClickListener. The listener,
 * as in SelectYearDialog, updates the flags and triggers the redraw.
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
import com.dravania.xycp.model.resp.teacher.mine.SelectYearBean;

import me.drakeet.multitype.ItemViewBinder;

public class SelectYearViewBinder extends ItemViewBinder<SelectYearBean, SelectYearViewBinder.SelectYearViewHolder> {


    public interface OnSelectYearClickListener {
        void onSelectYearClick(SelectYearBean year);
    }

    /**
     * Public, and read at tap time, so a listener set after construction still receives the taps.
     */
    public OnSelectYearClickListener listener;

    public SelectYearViewBinder(OnSelectYearClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected SelectYearViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.select_yaer_item, parent, false);
        return new SelectYearViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SelectYearViewHolder holder, @NonNull SelectYearBean year) {

        holder.numView.setText(year.getNum());
        // Only selected == 1 shows the selected image; any other value shows the normal one.
        // Setting an image in both branches stops a recycled row from keeping stale state.
        if (year.getSelected() == 1) {
            holder.statusView.setImageResource(R.drawable.myclss_edit_subject_select_1);
        } else {
            holder.statusView.setImageResource(R.drawable.myclss_edit_subject_nomal);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes back the same bean instance the adapter was given, so the listener can
                // compare or change it in place.
                listener.onSelectYearClick(year);
            }
        });


    }


    class SelectYearViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView numView;
        private ImageView statusView;

        SelectYearViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            numView = (TextView) itemView.findViewById(R.id.tv_select_yaer);
            statusView = (ImageView) itemView.findViewById(R.id.iv_select_yaer);
        }
    }


}
