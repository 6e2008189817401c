/*
 * Renders collected lessons (WeikeCollectListResp) in a multitype RecyclerView. Each holder
 * remembers the item it last bound, so a tap on the row opens WeikeContentActivity with that
 * item's uuid under the "lesson" extra. A tap on the favourite icon reports the row's position to
 * the FavouriteClickListener given to the constructor. bindItem fills the picture, name, visit
 * count, score and type label, and picks the type label's background from its text.
 */
package com.dravania.xycp.ui.weike.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.component.glide.GlideHelper;
import com.dravania.xycp.model.resp.weike.WeikeCollectListResp;
import com.dravania.xycp.ui.weike.WeikeContentActivity;

import org.apache.commons.lang3.StringEscapeUtils;

import me.drakeet.multitype.ItemViewBinder;

public class FavouriteItemBinder  extends ItemViewBinder<WeikeCollectListResp, FavouriteItemBinder.FavouriteViewHolder> {

    /**
     * Receives favourite-icon taps as row positions; the constructor is the only place it is set.
     */
    FavouriteClickListener listener;

    public FavouriteItemBinder(FavouriteClickListener listener) {
        this.listener = listener;
    }


    class FavouriteViewHolder extends RecyclerView.ViewHolder{
        /**
         * Overwritten on every bind, so the row listener created once in the constructor reads the
         * item currently shown rather than the one bound first.
         */
        WeikeCollectListResp item;
        private ImageView picView;
        private TextView nameView;
        private TextView visitView;
        private TextView scoreView;
        private TextView typeView;
        private ImageView favouriteView;

        FavouriteViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.weike_favourite_item_pic);
            nameView = itemView.findViewById(R.id.tv_weike_favourite_item_name);
            visitView = itemView.findViewById(R.id.tv_weike_favourite_item_visit);
            scoreView = itemView.findViewById(R.id.tv_weike_favourite_item_score);
            typeView = itemView.findViewById(R.id.tv_weike_favourite_item_type);
            favouriteView = itemView.findViewById(R.id.image_weike_favourite);

            // Attached once per holder, not once per bind; it reads the item field at click time,
            // so it relies on bindItem having run for this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), WeikeContentActivity.class);
                    intent.putExtra("lesson",item.getUuid());
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    protected FavouriteViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected FavouriteViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FavouriteViewHolder(inflater.inflate(R.layout.weike_favourite_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull FavouriteViewHolder holder, @NonNull WeikeCollectListResp item) {
        bindItem(holder, item);
    }

    protected void bindItem(@NonNull final FavouriteViewHolder holder, @NonNull WeikeCollectListResp item) {
            // Stored first, because the row click listener reads this field to find the uuid.
            holder.item=item;
            // Glide loads the picture asynchronously; the default lesson image shows while it
            // loads and again if the load fails.
            GlideHelper.with(holder.itemView).load(item.getPic())
                    .placeholder(R.drawable.default_weike_img)
                    .error(R.drawable.default_weike_img)
                    .into(holder.picView);
            // unescapeHtml4 turns HTML entities in the name back into characters, e.g. "&amp;"
            // becomes "&" before display.
            holder.nameView.setText(StringEscapeUtils.unescapeHtml4(item.getName()));
            holder.visitView.setText(item.getVisit());
            // The 分 suffix is appended to the score, e.g. a score of 90 is shown as "90分".
            holder.scoreView.setText(item.getScore()+"分");
            holder.typeView.setText(item.getType());

            // Four type labels map to four background drawables: 精品 to btn_orange, 课时 to btn_blue,
            // 知识点 to btn_green_zhishidain and 解题 to btn_green.
            if(item.getType().equals("精品"))
            {
                holder.typeView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.btn_orange));
            }
            else if (item.getType().equals("课时"))
            {
                holder.typeView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.btn_blue));
            }
            else if (item.getType().equals("知识点"))
            {
                holder.typeView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.btn_green_zhishidain));
            }
            else if (item.getType().equals("解题"))
            {
                holder.typeView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.btn_green));
            }

        // The listener is replaced on every bind. The position is looked up through getPosition
        // when the icon is tapped rather than captured now, so it follows the row if items above
        // it are added or removed.
        holder.favouriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(getPosition(holder));
            }
        });


    }

    /**
     * Callback for favourite-icon taps; it receives the position of the tapped row in the adapter.
     */
    public interface FavouriteClickListener{
        void onItemClick(int position);
    }
}
