/*
 * Lets the user pick a book version and then a book for the course and grade passed in the intent,
 * preselecting the entries named by the "bookVersion" and "book" extras. initData sets up the book
 * list and asks the presenter for versions. showVersionList marks the matching version and
 * requests its books, and showBookList marks the matching book and sets selectedBook. Tapping a
 * version requests that version's books, and tapping a book makes it selectedBook. Confirm returns
 * the selected book with result code 100, and cancel just finishes.
 */
package com.dravania.xycp.ui.weike;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.weike.contract.WeikeBookContract;
import com.dravania.xycp.model.req.weike.GetBookReq;
import com.dravania.xycp.model.req.weike.GetBookVersionReq;
import com.dravania.xycp.model.resp.weike.BookVersionBookListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.weike.BookPresenter;
import com.dravania.xycp.ui.weike.adapter.ScreenAdapter2;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.widget.RecyclerSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class WeikeSelectBookActivity extends BaseActivity<BookPresenter> implements View.OnClickListener, WeikeBookContract.View2 {
    /**
     * Values from the intent; bookVersion and bookName are only used to preselect entries as lists
     * arrive.
     */
    String course, grade, bookVersion, bookName;
    GridView versionGrid;
    GridView bookGrid;
    TextView cancelButton;
    TextView confirmButton;
    /**
     * The book that confirm returns. It stays null until a book is matched or tapped, and confirm
     * refuses to finish while it is null.
     */
    WeikeScreenCommResp selectedBook;
    RecyclerView versionRecycler;
    RecyclerView bookRecycler;
    GridLayoutManager versionLayoutManager;
    GridLayoutManager bookLayoutManager;
    private MultiTypeAdapter versionAdapter;
    private MultiTypeAdapter bookAdapter;
    /**
     * Handed to bookAdapter once; showBookList and the book click listener change it in place.
     */
    List<WeikeScreenCommResp> bookItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weike_select_book;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        course = intent.getStringExtra("course");
        grade = intent.getStringExtra("grade");
        bookVersion = intent.getStringExtra("bookVersion");
        bookName = intent.getStringExtra("book");

        versionAdapter = new MultiTypeAdapter();
        // Versions use a 3-column grid and books a single column, each with 10 dp spacing.
        versionLayoutManager = new GridLayoutManager(this, 3);

        versionGrid = findViewById(R.id.gv_select_bookVersion);
        bookGrid = findViewById(R.id.gv_select_book);
        cancelButton = findViewById(R.id.tv_cancel_selectBook);
        confirmButton = findViewById(R.id.tv_affirm_selectBook);
        versionRecycler = findViewById(R.id.recycle_selectBook_bookVersion);
        bookRecycler = findViewById(R.id.recycle_selectBook_book);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        bookAdapter = new MultiTypeAdapter();
        bookLayoutManager = new GridLayoutManager(this, 1);

        bookRecycler.setLayoutManager(bookLayoutManager);
        bookRecycler.addItemDecoration(new RecyclerSpaceItemDecoration(DensityUtils.dp2px(10.0F), 1));

        ScreenAdapter2.ScreenClickListener screenClickListener = new ScreenAdapter2.ScreenClickListener() {
            @Override
            public void onItemSelected(WeikeScreenCommResp item, int clickIndex) {
                // Selection goes by value: every entry with the tapped value gets flag 1 and the
                // others 0. If two entries share a value, selectedBook ends up as the later one.
                for (int i = 0; i < bookItems.size(); i++) {
                    WeikeScreenCommResp itemInside = bookItems.get(i);
                    if (itemInside.getValue().equals(item.getValue())) {
                        itemInside.setSelected(1);
                        selectedBook = bookItems.get(i);
                    } else
                        itemInside.setSelected(0);
                }
                bookAdapter.notifyDataSetChanged();
            }
        };
        bookAdapter.register(WeikeScreenCommResp.class, new ScreenAdapter2(screenClickListener));
        bookAdapter.setItems(bookItems);
        bookRecycler.setAdapter(bookAdapter);
        bookAdapter.notifyDataSetChanged();
        // Starts the chain: versions arrive in showVersionList, which in turn requests books.
        requestBookVersions();
    }

    private void requestBookVersions() {
        GetBookVersionReq getBookVersionReq = new GetBookVersionReq();
        getBookVersionReq.setCourse(course);
        getBookVersionReq.setGrade(grade);
        getBookVersionReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.loadBookVersions(getBookVersionReq);
    }

    /**
     * Asks the presenter for one version's books; the reply comes back through showBookList.
     */
    public void requestBooks(String bookVersionValue) {
        GetBookReq getBookReq = new GetBookReq();
        getBookReq.setCourse(course);
        getBookReq.setBookVersion(bookVersionValue);
        getBookReq.setGrade(grade);
        getBookReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.loadBooks(getBookReq);
    }

    @Override
    public void showBookVersionBookList(List<BookVersionBookListResp> bookVersionBookListResps) {
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void showBookList(List<WeikeScreenCommResp> weikeScreenCommResps) {
        // A null or empty reply changes nothing, so the previous books and selectedBook remain.
        if (weikeScreenCommResps != null && weikeScreenCommResps.size() > 0) {
            // Reset first, so a book is preselected only if the new list holds the value from the
            // "book" extra; otherwise the user must tap one. Flags on entries that don't match are
            // left as received.
            selectedBook = null;
            for (int i = 0; i < weikeScreenCommResps.size(); i++) {
                WeikeScreenCommResp itemInList = weikeScreenCommResps.get(i);
                if (itemInList.getValue().equals(bookName)) {
                    itemInList.setSelected(1);
                    selectedBook = weikeScreenCommResps.get(i);
                }
            }
            bookItems.clear();
            bookItems.addAll(weikeScreenCommResps);
            bookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showVersionList(final List<WeikeScreenCommResp> versions) {
        if (versions != null && versions.size() > 0) {
            for (int i = 0; i < versions.size(); i++) {
                WeikeScreenCommResp itemInList = versions.get(i);
                // Each version whose value equals the "bookVersion" extra is flagged and its books
                // requested. If none matches, no books load until a version is tapped.
                if (itemInList.getValue().equals(bookVersion)) {
                    itemInList.setSelected(1);
                    requestBooks(versions.get(i).getValue());
                }
            }

            // The layout manager, spacing, listener and items are set up here, once versions have
            // arrived, so the list shown is the one just received.
            versionRecycler.setLayoutManager(versionLayoutManager);
            versionRecycler.addItemDecoration(new RecyclerSpaceItemDecoration(DensityUtils.dp2px(10.0F), 3));

            ScreenAdapter2.ScreenClickListener screenClickListener = new ScreenAdapter2.ScreenClickListener() {
                @Override
                public void onItemSelected(WeikeScreenCommResp item, int clickIndex) {
                    // Re-flags the versions so only the tapped value has 1, then requests its
                    // books. selectedBook keeps the earlier book until a non-empty list arrives in
                    // showBookList.
                    for (int i = 0; i < versions.size(); i++) {
                        WeikeScreenCommResp itemInside = versions.get(i);
                        if (itemInside.getValue().equals(item.getValue())) {
                            itemInside.setSelected(1);
                            requestBooks(versions.get(i).getValue());
                        } else
                            itemInside.setSelected(0);
                    }
                    versionAdapter.notifyDataSetChanged();
                }
            };
            versionAdapter.register(WeikeScreenCommResp.class, new ScreenAdapter2(screenClickListener));
            versionAdapter.setItems(versions);
            versionRecycler.setAdapter(versionAdapter);
            versionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_affirm_selectBook:
                if (selectedBook == null) {
                    ToastHelper.showShortToast("请选择教材");
                    return;
                }
                Intent intent = new Intent();
                // The chosen book's value and name are returned under the "selectBookVersionValue"
                // and "selectBookVersionName" extras.
                intent.putExtra("selectBookVersionValue", selectedBook.getValue());
                intent.putExtra("selectBookVersionName", selectedBook.getName());
                setResult(100, intent);
                finish();
                break;
            case R.id.tv_cancel_selectBook:
                finish();
                break;
        }
    }


}
