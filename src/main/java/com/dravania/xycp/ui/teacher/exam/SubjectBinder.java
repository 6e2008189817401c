/*
 * Renders ParameterResp.Courses as selectable chips. A full bind sets the name, lets the chip grow
 * under FlexboxLayoutManager, styles it from the bgColor and selected flags, and attaches a click
 * that reports the course to the listener. A bind that carries payloads, as from notifyItemChanged
 * with a payload, only restyles the chip. An empty payload list goes to the base implementation,
 * which in MultiType forwards to the two-argument onBindViewHolder and so to bindItem.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SubjectBinder extends ItemViewBinder {

    /**
     * Given at construction and called with the tapped course on every chip click.
     */
    public OnSubjectClickListener listener;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return createHolder(layoutInflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((SubjectHolder) holder, (ParameterResp.Courses) item);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item, @NonNull List payloads) {
        // Every bind passes through this overload; the payload list decides whether this is a full
        // bind or a restyle only.
        bindSelection((SubjectHolder) holder, (ParameterResp.Courses) item, payloads);
    }

    public SubjectBinder(OnSubjectClickListener listener){
        super();
        this.listener = listener;

    }

    @NonNull
    protected SubjectHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_drawer_grade_subject, parent, false);
        return new SubjectHolder(root);
    }

    protected void bindSelection(@NonNull SubjectHolder holder, @NonNull ParameterResp.Courses item, @NonNull List<Object> payloads){
        // An empty payload list means a full rebind, so the row falls back to the base handling
        // instead of restyling it.
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, item, payloads);
        }else {
            // A bgColor of 1 takes precedence over the selected flag; the selected flag is checked
            // only otherwise.
            if(item.getBgColor() == 1){
                holder.nameView.setTextColor(Color.parseColor("#3d4145"));
                holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_no_item));
            }else{
                if(item.getSelected() == 1){
                    holder.nameView.setTextColor(Color.parseColor("#ffffff"));
                    holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg));
                }else {
                    holder.nameView.setTextColor(Color.parseColor("#3d4145"));
                    holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
                }
            }
        }
    }

    protected void bindItem(@NonNull SubjectHolder holder, @NonNull final ParameterResp.Courses item){

        // The flex grow is set only when the chip is laid out by FlexboxLayoutManager; a grow of 1
        // stretches the chips to share the spare width of a row.
        if(holder.nameView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams){
            ((FlexboxLayoutManager.LayoutParams) holder.nameView.getLayoutParams()).setFlexGrow(1.0f);
        }
        holder.nameView.setText(item.getName());

        // The precedence is the same as in bindSelection: bgColor 1 wins, and otherwise the
        // selected flag picks the style.
        if(item.getBgColor() == 1){
            holder.nameView.setTextColor(Color.parseColor("#828282"));
            holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_no_item));
        }else{
            if(item.getSelected() == 1){
                holder.nameView.setTextColor(Color.parseColor("#ffffff"));
                holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg2));
            }else {
                holder.nameView.setTextColor(Color.parseColor("#828282"));
                holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
            }
        }
        // A new listener is set on each bind and captures this item, so a recycled chip always
        // reports the course it currently shows.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubjectSelected(item);
            }
        });
    }

    class SubjectHolder extends RecyclerView.ViewHolder{

        private TextView nameView;

        SubjectHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.ddddd);

        }
    }

    /**
     * Called with the course whose chip was tapped.
     */
    public interface OnSubjectClickListener{
        void onSubjectSelected(ParameterResp.Courses subjectAndStatu);
    }


}
