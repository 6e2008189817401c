/*
 * Renders one search result (SearchWeikeResp) per row of a multitype RecyclerView. Each row shows
 * a cover image loaded through GlideHelper, the HTML-unescaped name, the chapter, book and visit
 * texts, the score with a 分 suffix, and a type tag. The tag's background is picked from the type
 * string. Tapping a row opens WeikeContentActivity for that result's uuid. Binding stores the
 * result on the holder, and the click listener created once per holder reads that field at tap
 * time, so a tap always acts on the latest bind.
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
import com.dravania.xycp.model.resp.weike.SearchWeikeResp;
import com.dravania.xycp.ui.weike.WeikeContentActivity;

import org.apache.commons.lang3.StringEscapeUtils;

public class SearchResultAdapter extends me.drakeet.multitype.ItemViewBinder {

    @Override protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        // Unchecked cast: the binder must only be registered for SearchWeikeResp items.
        bindSearchResult((SearchResultViewHolder) viewHolder, (SearchWeikeResp) item);
    }

    @NonNull @Override protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull protected SearchResultViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.weike_info_item, parent, false);
        return new SearchResultViewHolder(root);
    }

    protected void bindSearchResult(@NonNull SearchResultViewHolder viewHolder, @NonNull SearchWeikeResp bean) {
        // Must be set on every bind because the click listener attached in the holder's
        // constructor reads this field rather than a captured bean.
        viewHolder.bean = bean;
        // The same default image is shown while the picture loads and when loading fails.
        GlideHelper.with(viewHolder.itemView)
                .load(bean.getPic())
                .placeholder(R.drawable.default_weike_img)
                .error(R.drawable.default_weike_img)
                .into(viewHolder.pic);
        // Names may contain HTML entities; unescapeHtml4 turns them into plain characters, for
        // example "A &amp; B" is shown as "A & B".
        viewHolder.name.setText(StringEscapeUtils.unescapeHtml4(bean.getName()));
        viewHolder.chapterName.setText(bean.getChapterName());
        viewHolder.bookName.setText(bean.getBookName());
        viewHolder.visit.setText(bean.getVisit());
        // String concatenation turns the score into text, so a score of 4.5 is shown as "4.5分".
        viewHolder.score.setText(bean.getScore() + "分");
        viewHolder.type.setText(bean.getType());
        // The tag background is chosen by an exact match on the type text. A type matching none of
        // the four keeps whatever background the reused view last had, or the layout's default. A
        // null type throws NullPointerException at equals.
        if (bean.getType().equals("精品")) {
            viewHolder.type.setBackground(viewHolder.itemView.getResources().getDrawable(R.drawable.btn_orange));
        } else if (bean.getType().equals("课时")) {
            viewHolder.type.setBackground(viewHolder.itemView.getResources().getDrawable(R.drawable.btn_blue));
        } else if (bean.getType().equals("知识点")) {
            viewHolder.type.setBackground(viewHolder.itemView.getResources().getDrawable(R.drawable.btn_green_zhishidain));
        } else if (bean.getType().equals("解题")) {
            viewHolder.type.setBackground(viewHolder.itemView.getResources().getDrawable(R.drawable.btn_green));
        }
    }

    static class SearchResultViewHolder extends RecyclerView.ViewHolder {
        private ImageView pic;
        private TextView name, chapterName, bookName, visit, score, type;
        SearchWeikeResp bean;

        SearchResultViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.weike_info_item_pic);
            name = itemView.findViewById(R.id.tv_weike_info_item_name);
            chapterName = itemView.findViewById(R.id.tv_weike_info_item_chapterName);
            bookName = itemView.findViewById(R.id.tv_weike_info_item_bookName);
            visit = itemView.findViewById(R.id.tv_weike_info_item_visit);
            score = itemView.findViewById(R.id.tv_weike_info_item_score);
            type = itemView.findViewById(R.id.tv_weike_info_item_type);
            // One listener is attached per holder when the holder is created. It reads bean when
            // tapped, so it opens the result most recently bound to this row and passes its uuid
            // under the "lesson" extra key.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), WeikeContentActivity.class);
                    intent.putExtra("lesson", bean.getUuid());
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
