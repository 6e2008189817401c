/*
 * Shows one lesson video with its chapter list, and lets the user like, collect and share the
 * lesson. initData reads the lesson, book and name extras through bindViews, then asks the
 * presenter for the lesson detail and the chapter list. The presenter answers through the View2
 * callbacks: showWeikeDetail fills the header and starts or holds playback, and showChapterList
 * builds one of two adapters depending on the isGZ flag. Tapping a chapter entry replaces lessonId
 * and requests the detail again, so one activity plays many lessons in turn. The player's
 * full-screen and user-action hooks are static, so they are set in onResume and cleared in
 * onPause.
 */
package com.dravania.xycp.ui.weike;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.video.MyJZVideoPlayerStandard;
import com.dravania.xycp.weike.contract.WeikeDetailContract;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.weike.GetChapterReq;
import com.dravania.xycp.model.req.weike.GetWeikeReq;
import com.dravania.xycp.model.req.weike.WeikeCollectionReq;
import com.dravania.xycp.model.req.weike.WeikeLikeReq;
import com.dravania.xycp.model.resp.weike.WeikeChildResp;
import com.dravania.xycp.model.resp.weike.WeikeGroupResp;
import com.dravania.xycp.model.resp.weike.WeikeLikeResp;
import com.dravania.xycp.model.resp.weike.WeikeListInfoResp;
import com.dravania.xycp.model.resp.weike.WeikeResp;
import com.dravania.xycp.weike.WeikePresenter;
import com.dravania.xycp.ui.weike.adapter.WeikeExpandableAdapter;
import com.dravania.xycp.ui.weike.adapter.WeikeGroupAdapter;
import com.dravania.xycp.utils.NetworkUtils;
import com.dravania.xycp.utils.ShareUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Acts as the presenter's view: it sends requests through the injected presenter and gets results
 * back through the show* callbacks.
 */
public class WeikeContentActivity extends BaseActivity<WeikePresenter> implements View.OnClickListener, WeikeDetailContract.View2 {

    MyJZVideoPlayerStandard videoPlayer;//视频组件
    ExpandableListView chapterList;//章节列表

    /**
     * Kept parallel to groups by index: showChapterList adds one empty list per group, and the
     * non-GZ group click fills the list at that index.
     */
    List<List<WeikeChildResp>> childLists;
    List<WeikeGroupResp> groups;

    TextView scContentText, upContentText, videoTitleText, nameText;
    ImageView backImage, upImage, scImage;

    /**
     * Only one of groupAdapter and childAdapter is created per chapter response, chosen by isGz;
     * the other stays null, which is why the click handlers null-check both.
     */
    WeikeExpandableAdapter groupAdapter;
    WeikeGroupAdapter childAdapter;
    StatusLayoutManager statusLayoutManager;
    LinearLayout wifiLayout, shareLayout;
    TextView backText, goText, visitText, scoreText;
    public Bitmap shareBitmap;//要分享出去的图片


    /**
     * lessonId starts as the intent extra and is then overwritten whenever a chapter entry is
     * tapped; every request reads its current value.
     */
    private String lessonId = "", url = "", picUrl = "", lessonName = "", bookId = "";
    /**
     * True when the chapter response flag is "true"; it switches to WeikeGroupAdapter and a
     * three-level chapter tree.
     */
    boolean isGz = false;
    /**
     * Starts true and becomes false only when the user taps continue on the mobile-data prompt;
     * from then on showWeikeDetail starts each new lesson without asking again.
     */
    boolean wifiAllowed = true;
    /**
     * collected holds "0" for not collected; any other value is shown as collected and flips to
     * "0" on the next toggle.
     */
    String likeMessage = "", collectMessage = "", collected = "", lessonCode = "", periodAndCourse = "";

    @Override
    protected void initData() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", WeikeContentActivity.this);
        mIUiListener = new ShareListener();

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        MyJZVideoPlayerStandard.setOnClickFullScreenListener(fullScreenClickListener);

        // A static flag on the player class, so it affects every player instance, and it is set
        // before any video is set up.
        MyJZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = true;
        // Must run first: it reads the intent extras that requestWeikeInfo and requestChapters put
        // into their requests.
        bindViews();//初始化控件
        requestWeikeInfo();//获取指定微课信息
        // Built after requestWeikeInfo but before requestChapters, because requestChapters calls
        // showLoadingLayout on this manager and would fail if it were still null.
        statusLayoutManager = new StatusLayoutManager.Builder(chapterList)
                .setDefaultEmptyText("暂无数据")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry runs the whole chapter request again, which switches back to the
                        // loading layout first.
                        requestChapters();//重试加载
                    }

                    @Override
                    public void onEmptyChildClick(View view) {//不需要

                    }

                    @Override
                    public void onCustomerChildClick(View view) {//不需要

                    }
                }).build();
        requestChapters();//开始加载
        // Returning false means the thumbnail never consumes touches, so the player's own handling
        // still gets them.
        videoPlayer.thumbImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * The result comes back in showWeikeDetail; chapter clicks call this again after changing
     * lessonId, which reloads the player with the new lesson.
     */
    private void requestWeikeInfo() {
        GetWeikeReq weikeReq = new GetWeikeReq();
        weikeReq.setLesson(lessonId);
        weikeReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.loadWeike(weikeReq);
    }

    /**
     * 请求章节信息
     */
    private void requestChapters() {
        GetChapterReq chapterReq = new GetChapterReq();
        chapterReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        chapterReq.setBook(bookId);
        chapterReq.setLesson(lessonId);
        // The loading layout stays until showChapterList switches to the success or empty layout.
        statusLayoutManager.showLoadingLayout();
        presenter.loadChapter(chapterReq);
    }

    /**
     * 请求点赞
     */
    private void requestLike() {
        // Unlike the other requests, no user token is set here; the new score comes back in
        // showLikeResult.
        WeikeLikeReq likeReq = new WeikeLikeReq();
        likeReq.setUuid(lessonId);
        likeReq.setSource(2);
        presenter.likeWeike(likeReq);
    }

    /**
     * 请求收藏、取消收藏
     */
    private void requestCollection(String type) {
        // type "1" asks to collect and "0" to cancel, as chosen in onClick from the current
        // collected value.
        WeikeCollectionReq collectionReq = new WeikeCollectionReq();
        collectionReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        collectionReq.setUuid(lessonId);
        collectionReq.setType(type);
        presenter.collectWeike(collectionReq);
    }

    private void bindViews() {

        Intent intent = getIntent();
        // getStringExtra gives null when an extra is missing, replacing the empty-string defaults.
        lessonId = intent.getStringExtra("lesson");
        lessonName = intent.getStringExtra("name");
        bookId = intent.getStringExtra("book");

        childLists = new ArrayList<>();
        groups = new ArrayList<>();
        scContentText = (TextView) findViewById(R.id.tv_weike_sc_content);
        upContentText = (TextView) findViewById(R.id.tv_weike_up_content);
        videoPlayer = (MyJZVideoPlayerStandard) findViewById(R.id.jc_video_weikeContent);
        chapterList = (ExpandableListView) findViewById(R.id.exListView_weikeContent);
        videoTitleText = (TextView) findViewById(R.id.tv_video_content);
        backImage = (ImageView) findViewById(R.id.iv_content_back);
        wifiLayout = (LinearLayout) findViewById(R.id.ll_weikeContent_wifi);
        backText = (TextView) findViewById(R.id.tv_weikeContent_back);
        goText = (TextView) findViewById(R.id.tv_weikeContent_go);
        visitText = (TextView) findViewById(R.id.tv_content_eye);
        scoreText = (TextView) findViewById(R.id.tv_content_score);
        upImage = (ImageView) findViewById(R.id.image_weike_up);
        scImage = (ImageView) findViewById(R.id.image_weike_sc);
        nameText = (TextView) findViewById(R.id.text_weike_name);
        shareLayout = (LinearLayout) findViewById(R.id.ll_weike_share_content);
        shareLayout.setOnClickListener(WeikeContentActivity.this);

        videoTitleText.setText(lessonName);
        backImage.setOnClickListener(WeikeContentActivity.this);
        goText.setOnClickListener(WeikeContentActivity.this);
        backText.setOnClickListener(WeikeContentActivity.this);
        scImage.setOnClickListener(WeikeContentActivity.this);
        scContentText.setOnClickListener(WeikeContentActivity.this);
        // Group clicks update the arrow indicator of whichever adapter is active, and in non-GZ
        // mode refill that group's child list before the list expands.
        chapterList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                expandableListView.isGroupExpanded(i);
                if ((isGz)) {
                    if (childAdapter != null) {
                        childAdapter.updateIndicator(i, false);
                    }
                } else {
                    if (groupAdapter != null) {
                        groupAdapter.updateGroupIndicator(i, false);
                    }
                }

                // Groups with no entries only show a toast; their child list is left unchanged.
                if (!(groups.get(i).getList() == null || groups.get(i).getList().size() == 0)) {
                    if (!isGz) {
                        // Cleared before copying so that expanding the same group again does not
                        // add its entries twice.
                        childLists.get(i).clear();
                        List<WeikeChildResp> listChild = childLists.get(i);
                        if (groups.get(i).getList() != null) {
                            for (int m = 0; m < groups.get(i).getList().size(); m++) {
                                // Copies name, type and value into new objects rather than reusing
                                // the group's entries; value is what a child click later uses as
                                // the lesson id.
                                WeikeChildResp childResp = new WeikeChildResp();
                                childResp.setName((groups.get(i).getList().get(m)).getName());
                                childResp.setType((groups.get(i).getList().get(m)).getType());
                                childResp.setValue((groups.get(i).getList().get(m)).getValue());

                                listChild.add(childResp);
                            }
                        }
                    }
                }else{
                    ToastHelper.showShortToast("对不起，没有查询到符合条件的微课");
                }
                if (childAdapter != null) {
                    childAdapter.notifyDataSetChanged();
                }
                if (groupAdapter != null) {
                    groupAdapter.notifyDataSetChanged();
                }

                // Returning false lets ExpandableListView carry out its default expand or collapse
                // after this handler.
                return false;
            }
        });

        chapterList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // In GZ mode child taps go through the adapter's ChildSelectListener instead, so
                // this handler ignores them.
                if (!isGz) {
                    lessonId = childLists.get(i).get(i1).getValue();
                    requestWeikeInfo();
                }
                // Returning true marks the child click as consumed.
                return true;
            }
        });
        // The player's own back button closes the activity directly rather than going through
        // onBackPressedSupport.
        videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_weike_content;
    }

    @Override
    protected void initViews() {
        // Injects the presenter and other dependencies before BaseActivity uses them.
        buildActivityComponent().inject(this);
    }

    @Override
    public void showWeikeDetail(WeikeResp data) {
        if (data != null) {
            // lessonCode, periodAndCourse and picUrl are kept only for the share actions.
            lessonCode = data.getLessonid();
            periodAndCourse = data.getPeriodAndCourse();
            picUrl = data.getPic();

            url = data.getUrl();
            lessonName = data.getName();
            visitText.setText(data.getVisit());
            scoreText.setText(data.getScore() + "分");
            videoTitleText.setText(lessonName);
            nameText.setText(StringEscapeUtils.unescapeHtml4(lessonName));//视频描述
            // The liked state also removes the like click listeners, so a lesson already liked
            // cannot be liked again from this screen.
            if (data.getEvaluate().equals("1")) {//已点赞
                showLikedState();
            } else {
                showUnlikedState();
            }
            collected = data.getCollection();
            if (collected.equals("0")) {
                scImage.setImageResource(R.mipmap.weike_sc_no);
            } else {
                scImage.setImageResource(R.mipmap.weike_sc_yes);
            }
            /*获得当前视频的详情信息后播放*/
            playVideo(url, lessonName, data.getPic());
            // Playback starts when wifi is connected or when the user has already agreed to use
            // mobile data (wifiAllowed set false); otherwise the prompt layout is shown and
            // tv_weikeContent_go starts playback.
            if (NetworkUtils.isWifiConnected(this) || !wifiAllowed) {
                /*wifi网络或者允许使用流量，播放视频*/
                videoPlayer.startVideo();
            } else {
                /*非wifi环境且不允许流量，未开始播放*/
                wifiLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ToastHelper.showShortToast("暂无微课播放信息");
        }
    }

    @Override
    public void showChapterList(WeikeListInfoResp data) {
        if (data.getList().size() > 0) {
            // Empties the previous group list before the field is replaced by the new response
            // list.
            groups.clear();
            groups = data.getList();
            for (int i = 0; i < groups.size(); i++) {
                List<WeikeChildResp> sStudyChildRes = new ArrayList<>();
                childLists.add(sStudyChildRes);
            }
            // Any value other than "true" selects the two-level WeikeExpandableAdapter.
            isGz = data.getIsGZ().equals("true");
            if (isGz) {
                childAdapter = new WeikeGroupAdapter(this, data.getList(), isGz, 2);
                chapterList.setAdapter(childAdapter);
                childAdapter.setOnChildListener(new WeikeGroupAdapter.ChildSelectListener() {
                    @Override
                    public void onChildSelected(int groupPosition, int childPosition, int childChildPosition) {
                        // GZ lessons sit three levels deep: group, then child, then the child's
                        // own entry, whose value becomes the new lessonId.
                        lessonId = groups.get(groupPosition).getList().get(childPosition).getList().get(childChildPosition).getValue();
                        requestWeikeInfo();
                    }
                });
                childAdapter.notifyDataSetChanged();
            } else {
                groupAdapter = new WeikeExpandableAdapter(childLists, groups, this);
                chapterList.setAdapter(groupAdapter);
                groupAdapter.notifyDataSetChanged();
            }
            statusLayoutManager.showSuccessLayout();
        } else {
            // An empty list shows the empty layout, whose click view is turned off in initData.
            statusLayoutManager.showEmptyLayout();
        }

    }

    @Override
    public void showLikeResult(WeikeLikeResp data) {
        scoreText.setText(data.getScore() + "分");
        // likeMessage was set in onClick just before the request was sent.
        ToastHelper.showShortToast(likeMessage);

    }

    @Override
    public void showCollectionResult(BlankHttpResponse data) {
        ToastHelper.showShortToast(collectMessage);
        // The icon and flag flip only after the server replies; e.g. collected "0" becomes "1"
        // with the filled icon.
        if (collected.equals("0")) {
            scImage.setImageResource(R.mipmap.weike_sc_yes);
            collected = "1";
        } else {
            scImage.setImageResource(R.mipmap.weike_sc_no);
            collected = "0";
        }
    }

    /**
     * 播放微课
     */
    public void playVideo(String url, String title, String img) {
        // The title is HTML-unescaped, so for example "&amp;" shows as "&".
        videoPlayer.setUp(url, 0, StringEscapeUtils.unescapeHtml4(title));
        Glide.with(this).load(img).into(videoPlayer.thumbImageView);


        // Set on each play as well as in onResume, so the hook is in place for the player that was
        // just set up.
        JZVideoPlayer.setJzUserAction(jzUserAction);
        videoPlayer.backButton.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // setStatusBarColor exists only from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        // Puts back the static hooks that onPause cleared.
        MyJZVideoPlayerStandard.setOnClickFullScreenListener(fullScreenClickListener);
        JZVideoPlayer.setJzUserAction(jzUserAction);
    }

    @Override
    public void onBackPressedSupport() {
        // When the player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both hooks are static on the player classes. Clearing them here stops a paused activity
        // from getting player events. onResume sets both hooks again.
        JZVideoPlayer.setJzUserAction(null);
        // Stops and releases any playing video; onResume does not restart it, so playback restarts
        // only when a lesson is started again.
        JZVideoPlayer.releaseAllVideos();
        MyJZVideoPlayerStandard.setOnClickFullScreenListener(null);
    }

    /**
     * Starts at 0 and is written only in jzUserAction, with 7 or 8.
     */
    private int playerState;

    private final MyJZVideoPlayerStandard.OnFullScreenClickListener fullScreenClickListener = new MyJZVideoPlayerStandard.OnFullScreenClickListener() {
        @Override
        public void onFullScreenClick() {//视频全屏
            // playerState is written only by the player's user-action hook jzUserAction.
            // Landscape is forced only when the last event seen was 7, which marks entering
            // full screen.
            if (playerState == 7) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    };

    /**
     * Any event other than 7 and 8 is ignored.
     */
    private final JZUserAction jzUserAction = new JZUserAction() {
        @Override
        public void onEvent(int eventType, Object eventUrl, int screen, Object... objects) {
            // 7：进入全屏，8：退出全屏
            if (eventType == 7) {
                playerState = 7;
                Window window = getWindow();
                // IMMERSIVE_STICKY exists only from KitKat on; older devices only hide the
                // navigation bar.
                window.getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            if (eventType == 8) {
                playerState = 8;
                Window window = getWindow();
                // Exiting full screen clears the hidden-navigation flags.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_weike_sc://收藏、取消收藏
            case R.id.tv_weike_sc_content: {//收藏、取消收藏
                // The toast text is stored before or after the request so that
                // showCollectionResult shows the message matching this toggle.
                if (collected.equals("0")) {//去收藏
                    requestCollection("1");
                    collectMessage = "已收藏";
                } else {//取消收藏
                    requestCollection("0");
                    collectMessage = "已取消收藏";
                }
                break;
            }
            case R.id.image_weike_up://去点赞
            case R.id.tv_weike_up_content: {//去点赞
                // The net effect is the liked state: the icon is checked and the like listeners
                // are removed before the request is sent, so a second tap does nothing.
                showUnlikedState();
                showLikedState();
                likeMessage = "点赞成功";
                requestLike();
                break;
            }
            case R.id.iv_content_back: {//视频界面返回
                finish();
                break;
            }
            case R.id.ll_weike_share_content: {//视频分享
                // The share board lists five targets; the callback then sends to WeChat and QQ
                // through their own SDK objects rather than through the board's default share.
                new ShareAction(WeikeContentActivity.this).withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.QQ,
                                SHARE_MEDIA.QZONE,
                                SHARE_MEDIA.SINA)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                                    shareToWeixinSession();
                                } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                                    shareToWeixinTimeline();
                                } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                                    // The first argument picks the target inside ShareUtils: 0
                                    // here for QQ and 1 below for QZONE, with the same lesson
                                    // data.
                                    ShareUtils.shareToTencent(0, WeikeContentActivity.this, tencent, mIUiListener, lessonName, periodAndCourse, picUrl, lessonCode);
                                } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
                                    ShareUtils.shareToTencent(1, WeikeContentActivity.this, tencent, mIUiListener, lessonName, periodAndCourse, picUrl, lessonCode);
                                } else if (share_media.equals(SHARE_MEDIA.SINA)) {//微博分享
                                    shareToSina();
                                }
                            }
                        })
                        .open();
                break;
            }
            case R.id.tv_weikeContent_back: {//wifi
                finish();
                break;
            }
            case R.id.tv_weikeContent_go: {//继续
                // Records the consent that showWeikeDetail checks, so later lessons play without
                // the prompt.
                wifiAllowed = false;
                wifiLayout.setVisibility(View.GONE);
                videoPlayer.startVideo();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Puts the like listeners back and shows the unchecked icon.
     */
    public void showUnlikedState() {
        upImage.setOnClickListener(WeikeContentActivity.this);
        upContentText.setOnClickListener(WeikeContentActivity.this);
        upImage.setImageResource(R.mipmap.score_up_normal);
    }

    /**
     * Removing the listeners is what stops repeat likes; showUnlikedState adds them back.
     */
    public void showLikedState() {
        upImage.setOnClickListener(null);
        upContentText.setOnClickListener(null);
        upImage.setImageResource(R.mipmap.score_up_checked);
    }

    /**
     * 设置分享的监听事件
     */
    public class ShareListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            ToastHelper.showShortToast("分享成功");
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Created in initData and passed both to the QQ share calls and to the Tencent result handlers
     * in onActivityResult.
     */
    ShareListener mIUiListener;
    private Tencent tencent;
    private IWXAPI wxApi;
    private Bundle shareParams;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the returned activity result to the Tencent SDK so that mIUiListener gets the
        // share outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, WeikeContentActivity.this.mIUiListener);
        }
    }

    /**
     * Shares the lesson to a WeChat chat; it differs from shareToWeixinTimeline only in the scene.
     */
    private void shareToWeixinSession() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The download runs on a worker thread; the message is built and sent on the UI
                // thread through runOnUiThread.
                shareBitmap = ShareUtils.downloadBitmap(picUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (shareBitmap == null) {
                            // When the download gives null, the app icon is used as the thumbnail.
                            shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.main_icon2);
                        }

                        WXWebpageObject webpageObject = new WXWebpageObject();
                        // The link is a fixed share address with lessonCode appended, so it points
                        // at the lesson loaded last by showWeikeDetail.
                        webpageObject.webpageUrl = "http://video.example/share/appViewVideoById?lessoncode=00000" + lessonCode;

                        WXMediaMessage msg = new WXMediaMessage(webpageObject);
                        msg.title = lessonName;
                        msg.description = "【学习助手】" + periodAndCourse + "名师微课:" + lessonName;

                        // A 150x150 scaled copy is made for the thumbnail; that copy, not the full
                        // image, is converted to bytes and sent.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
                        if (shareBitmap != null && !shareBitmap.isRecycled()) {
                            // Only the field reference is dropped here; the scaled copy stays in
                            // thumbBmp.
                            shareBitmap = null;
                        }
                        msg.thumbData = ShareUtils.bitmapToBytes(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction label is only an identifier on the request; the scene
                        // field below chooses where WeChat posts it.
                        req.transaction = "webpage";
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;

                        wxApi.sendReq(req);


                    }
                });
            }
        }).start();
    }

    /**
     * 微信朋友圈分享
     */
    private void shareToWeixinTimeline() {
        // Same steps as shareToWeixinSession, but it posts to WeChat Moments through
        // WXSceneTimeline.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Writes the same shareBitmap field that shareToWeixinSession uses.
                shareBitmap = ShareUtils.downloadBitmap(picUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (shareBitmap == null) {
                            shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.main_icon2);
                        }

                        WXWebpageObject webpageObject = new WXWebpageObject();
                        webpageObject.webpageUrl = "http://video.example/share/appViewVideoById?lessoncode=00000" + lessonCode;

                        WXMediaMessage msg = new WXMediaMessage(webpageObject);
                        msg.title = lessonName;
                        msg.description = "【学习助手】" + periodAndCourse + "名师微课:" + lessonName;

                        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
                        if (shareBitmap != null && !shareBitmap.isRecycled()) {
                            shareBitmap = null;
                        }
                        msg.thumbData = ShareUtils.bitmapToBytes(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage";
                        req.message = msg;
                        // WXSceneTimeline sends to Moments rather than to a chat.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;

                        wxApi.sendReq(req);
                    }
                });
            }
        }).start();
    }

    private void shareToSina() {
    }
}
