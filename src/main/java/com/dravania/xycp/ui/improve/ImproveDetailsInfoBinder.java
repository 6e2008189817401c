/*
 * Binds each ImproveInfosDeatilsData row of a multitype list to an inflated item view.
 * onCreateViewHolder inflates the layout once per holder, and onBindViewHolder fills the title,
 * rate, level background and score text, then wires the buttons. Button taps are forwarded to the
 * three listener interfaces given to the constructor, and each receives the row's data object. The
 * subject name passed in decides whether a video button can appear at all.
 */
package com.dravania.xycp.ui.improve;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.improve.ImproveInfosResp;
import com.dravania.xycp.utils.ToastHelper;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class ImproveDetailsInfoBinder extends ItemViewBinder<ImproveInfosResp.ImproveInfosDeatilsData, ImproveDetailsInfoBinder.DetailsViewHolder> {

    private String courseUuid;
    private String gradeUuid;
    private String subjectName;
    private DeleteClickListener deleteClickListener;
    private SameClickListener sameClickListener;
    private VideoClickListener videoClickListener;


    /**
     * The listeners and subjectName are read on every bind, so one binder instance serves all rows
     * with the same subject.
     */
    public ImproveDetailsInfoBinder(String courseUuid,String gradeUuid,SameClickListener sameClickListener, DeleteClickListener deleteClickListener, VideoClickListener videoClickListener,String subjectName) {
        this.courseUuid = courseUuid;
        this.gradeUuid = gradeUuid;
        this.sameClickListener=sameClickListener;
        this.deleteClickListener = deleteClickListener;
        this.subjectName=subjectName;
        this.videoClickListener = videoClickListener;
    }

    @Override
    /**把数据绑定到ViewHolder上*/
    protected void onBindViewHolder(@NonNull final DetailsViewHolder holder, @NonNull final ImproveInfosResp.ImproveInfosDeatilsData data) {
        holder.titleView.setText(data.getTitle());

        try {
            // An unparseable rate clears rateView. For example, "7.5" is shown as
            // "7.50%".
            double d_score = Double.parseDouble(data.getRate());
            holder.rateView.setText(new DecimalFormat("0.00").format(d_score) + "%");
        }catch (Exception e)
        {
            // A null rate also lands here, since parseDouble throws for null and the catch takes
            // any Exception.
            holder.rateView.setText("");
        }


        // TextUtils.isEmpty is true for both a null and an empty rate, and either case takes the
        // lowest background, bg1.
        if (TextUtils.isEmpty(data.getRate())) {
            holder.levelBgView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.improve_level_bg1));
        } else {
            // A non-empty rate that is not numeric is treated as 0 and gets bg1. The
            // bands are: above 90 uses bg4, above 80 bg3, 60 and up bg2, and anything lower bg1.
            // So exactly 90 gets bg3 and exactly 80 gets bg2.
            double d_score;
            try {
                d_score = Double.parseDouble(data.getRate());
            } catch (NumberFormatException e) {
                d_score = 0;
            }

            if (d_score >90) {
                holder.levelBgView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.new_improve_level_bg4));
            } else if (d_score >80) {
                holder.levelBgView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.new_improve_level_bg3));
            } else if(d_score>=60){
                holder.levelBgView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.improve_level_bg2));
            }else {
                holder.levelBgView.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.improve_level_bg1));
            }
        }

        // The score text is the gap between total and achieved score, not the score itself: total
        // "100" and score "85.5" give "14.50分". If either value fails to parse, sScore stays empty
        // and the view is cleared.
        String sScore = "";
        try {
            double d_score = Double.parseDouble(data.getScore());
            double d_total_score = Double.parseDouble(data.getTotalScore());
            sScore = new DecimalFormat("0.00").format(d_total_score - d_score) + "分";
        }
        catch (Exception e){

        }
        holder.scoreView.setText(sScore);

        // The video button is offered only for the subject names 数学, 物理 and 化学, and then only when
        // the row has a video URL.
        if (subjectName.equals("数学") || subjectName.equals("物理") || subjectName.equals("化学")) {
            if (!TextUtils.isEmpty(data.getVideoUrl())) {
                holder.videoButton.setVisibility(View.VISIBLE);
                // The click listener is attached only on this branch; a hidden button keeps any
                // earlier listener, but a GONE view cannot be tapped.
                holder.videoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(TextUtils.isEmpty(data.getVideoUrl()))
                        {
                            ToastHelper.showShortToast("此知识点暂无相关微课视频");
                        }else{
                            videoClickListener.onVideoClick(data);
                        }
                    }
                });
            } else {
                // Holders are recycled, so the button must be hidden explicitly here; a holder
                // last bound to a video row would otherwise keep it visible.
                holder.videoButton.setVisibility(View.GONE);
            }
        } else {
            holder.videoButton.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so the captured data is the row now shown, not the
        // row the holder was first bound to.
        holder.sameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sameClickListener.onSameClick(data);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteClickListener.onDeleteClick(data);
            }
        });
    }

    @Override
    /**创建ViewHolder*/
    @NonNull
    protected DetailsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // 获得inflater，传入xml布局id，和父View，得到一整个holder条目及所有孩子
        View root = inflater.inflate(R.layout.item_improve_details_info, parent, false);
        // 创建一个ViewHolder并返回
        DetailsViewHolder holder = new DetailsViewHolder(root);
        return holder;
    }

    /**
     * Looks up its child views once in the constructor, so onBindViewHolder can reach them without
     * repeated findViewById calls.
     */
    static class DetailsViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView scoreView;
        private TextView rateView;
        private ImageView levelBgView;
        private Button sameButton;
        private Button videoButton;
        private Button deleteButton;

        DetailsViewHolder(View itemView) {
            super(itemView);

            // 通过findViewById拿到成员变量实例
            titleView = (TextView) itemView.findViewById(R.id.improve_list_subitem_title);
            scoreView = (TextView) itemView.findViewById(R.id.improve_list_subitem_score);
            rateView = (TextView) itemView.findViewById(R.id.improve_list_subitem_rate);
            levelBgView = (ImageView) itemView.findViewById(R.id.improve_level_bg);
            sameButton = (Button) itemView.findViewById(R.id.improve_list_subitem_same);
            videoButton = (Button) itemView.findViewById(R.id.improve_list_subitem_weike);
            deleteButton = (Button) itemView.findViewById(R.id.improve_list_subitem_del);
        }

    }

    /**
     * Each callback interface receives the bound row's data object; the host supplies
     * implementations through the constructor.
     */
    interface DeleteClickListener {
        void onDeleteClick(ImproveInfosResp.ImproveInfosDeatilsData data);
    }
    interface VideoClickListener {
        void onVideoClick(ImproveInfosResp.ImproveInfosDeatilsData data);
    }

    interface SameClickListener{
        void onSameClick(ImproveInfosResp.ImproveInfosDeatilsData data);
    }

}
