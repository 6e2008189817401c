/*
 * Binds class notice entries from TeacherClassNoticeListResp into rows showing an avatar, title,
 * content, creation time and a status label. onCreateViewHolder delegates to
 * createNoticeViewHolder, which inflates the row and finds its five views. bindNotice fills them
 * on each bind, and there is no click handling.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassNoticeListResp;
import com.dravania.xycp.widget.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class TeacherClassNoticeAdapter extends ItemViewBinder {

    @NonNull
    protected NoticeViewHolder createNoticeViewHolder(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_teacher_class_notice_list, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts require TeacherClassNoticeListResp items; others throw ClassCastException.
        bindNotice((NoticeViewHolder) holder, (TeacherClassNoticeListResp) item);
    }

    protected void bindNotice(@NonNull NoticeViewHolder holder, @NonNull TeacherClassNoticeListResp data) {
        ImageLoader2.loadImage(holder.itemView.getContext(),data.getAvatar(),holder.avatarView);
        holder.titleView.setText(data.getTitle());
        holder.otherView.setText(data.getContent());
        // The creation time is shown as received, without reformatting.
        holder.timeView.setText(data.getCreatedTime());

        // 通知状态(1:已同意  2:已拒绝 3:申请超时 4:已自动同意)
        int status = data.getStatus();
        // A status outside 1 to 4 matches no branch and leaves the label untouched. A recycled row
        // then keeps the label of the item it showed before, so status 5 after status 1 still
        // reads "已同意".
        if(status == 1){
            holder.statusView.setText("已同意");
        } else if(status == 2){
            holder.statusView.setText("已拒绝");
        } else if(status == 3){
            holder.statusView.setText("申请超时");
        } else if(status == 4){
            holder.statusView.setText("已自动同意");
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createNoticeViewHolder(layoutInflater, viewGroup);
    }

    /**
     * Static holder caching the avatar, title, content, status and time views, each located once
     * in the constructor.
     */
    static class NoticeViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView titleView;
        private TextView otherView;
        private TextView statusView;
        private TextView timeView;

        NoticeViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.myclass_teacher_list_item_avatar);
            titleView = (TextView) itemView.findViewById(R.id.myclass_teacher_list_item_name);
            otherView = (TextView) itemView.findViewById(R.id.myclass_teacher_list_item_other);
            statusView = (TextView) itemView.findViewById(R.id.myclass_teacher_list_item_status);
            timeView = (TextView) itemView.findViewById(R.id.myclass_teacher_list_item_time);
        }
    }
}
