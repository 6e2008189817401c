/*
 * Shows the micro-lesson search results for the course and grade given when the screen is
 * launched. start() puts both values into the intent as extras, and initData reads them back.
 * initData then wraps the RecyclerView in a status overlay, binds weikeList to a MultiTypeAdapter
 * and calls loadData. loadData shows the loading view and asks the presenter to search with empty
 * keys. The presenter replies through showSearchResultPage, which either sends a local broadcast
 * (when next is 998) or fills the list and switches the status view.
 */
package com.dravania.xycp.ui.weike;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.weike.contract.WeikeSearchContract;
import com.dravania.xycp.model.req.weike.GetSearchWeikeReq;
import com.dravania.xycp.model.resp.weike.SearchWeikeResp;
import com.dravania.xycp.weike.SearchWeikePresenter;
import com.dravania.xycp.ui.weike.adapter.SearchResultAdapter;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

public class ShowWeikeByMainActivity extends BaseActivity<SearchWeikePresenter> implements WeikeSearchContract.View2{
    /**
     * These defaults hold only until initData. There they are overwritten by the intent extras,
     * and getStringExtra returns null for a missing extra.
     */
    String course="01",grade="03";
    StatusLayoutManager statusLayoutManager;
    /**
     * The adapter is bound to this exact instance in initData. Results are copied into it in
     * place, so the adapter always reads the current contents.
     */
    public ArrayList<SearchWeikeResp> weikeList = new ArrayList<>();
    public MultiTypeAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Call this to open the screen. course and grade travel as the extras that initData reads.
     */
    public static void  start(Context from,String course,String grade){
        Intent intent=new  Intent(from,ShowWeikeByMainActivity.class);
        intent.putExtra("course",course);
        intent.putExtra("grade",grade);
        from.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_weike_by_main;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "微课列表");
        recyclerView= (RecyclerView) findViewById(R.id.weikeinfo_recyclerview);

        // These are read before loadData runs, so the first request carries the values from the
        // launching intent.
        course=getIntent().getStringExtra("course");
        grade=getIntent().getStringExtra("grade");
        // The manager swaps the RecyclerView for a loading, empty or error view. It creates the
        // loading view from view_loading.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无数据")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onErrorChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();

        adapter=new MultiTypeAdapter();
        adapter.register(SearchWeikeResp.class, new SearchResultAdapter());
        // Draws the 8dp separator drawable between rows.
        SpacesItemDecoration decoration =
                new SpacesItemDecoration(ShowWeikeByMainActivity.this,1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line_8dp);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // The adapter is bound to the same list that showSearchResultPage clears and refills. That
        // is why notifyDataSetChanged alone is enough to refresh the rows.
        adapter.setItems(weikeList);
        loadData();
    }

    /**
     * Shows the loading view first. showSearchResultPage later replaces it with the content or
     * empty view.
     */
    private void loadData(){
        statusLayoutManager.showLoadingLayout();
        GetSearchWeikeReq req=new GetSearchWeikeReq();
        req.setCourse(course);
        req.setGrade(grade);
        // Keys are empty, so the search is narrowed only by course and grade.
        req.setKeys("");
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.searchWeike(req);
    }

    @Override
    public void showSearchResult(List<SearchWeikeResp> searchResult) {

    }

    @Override
    public void showSearchCount(int count) {

    }


    /**
     * The presenter calls this with a result page. Here next is only compared with 998; its value
     * plays no other part.
     */
    @Override
    public void showSearchResultPage(List<SearchWeikeResp> searchResult,int next) {
        // When next is 998, a local broadcast with a message goes out on the token action. The
        // method then returns before touching the list or the status view, so the loading view set
        // in loadData stays visible.
        if(next==998){
            Intent localIntent = new Intent();
            localIntent.putExtra("msg", "该帐号已经在其他设备登录，若非本人操作请尽快修改密码。");
            localIntent.setAction("com.dravania.token.localbroad");
            // The manager is fetched with the application instance, so the broadcast reaches
            // receivers registered on the app-wide LocalBroadcastManager.
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(MyAppApplication.getInstance());
            localBroadcastManager.sendBroadcast(localIntent);
            return;
        }
        // A non-empty result replaces the whole list. An empty or failed one (null) leaves the
        // previous items in weikeList and only changes the status view.
        if(searchResult != null && searchResult.size()>0){
            weikeList.clear();
            weikeList.addAll(searchResult);
            adapter.notifyDataSetChanged();
            statusLayoutManager.showSuccessLayout();
        }else{
            statusLayoutManager.showEmptyLayout();
        }
    }
}
