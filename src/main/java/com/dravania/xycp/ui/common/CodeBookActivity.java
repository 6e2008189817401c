/*
 * Shows one lesson video with its title, view count, score, like and collect controls, and a list
 * of recommended lessons below it. On start, and whenever a recommended item is tapped, two
 * presenter requests go out for the same uuid: requestCodeBookWeikeInfo and
 * requestCodeBookWeikeInfoRefresh. The presenter answers through the WeikeView callbacks:
 * showCodeBookWeikeInfo fills the header and sets up the player, and showRecommendLessons refills
 * the list. Like and collect requests send currentUuid, which comes from the info reply, so they
 * target whichever lesson last loaded. The full-screen listener and user-action hook are static on
 * the player classes, so onResume installs them and onPause clears them.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.glide.GlideHelper;
import com.dravania.xycp.component.video.MyJZVideoPlayerStandard;
import com.dravania.xycp.contract.common.WeikeContract;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.common.GetCodeBookWeikeInfoReq;
import com.dravania.xycp.model.req.weike.WeikeCollectionReq;
import com.dravania.xycp.model.req.weike.WeikeLikeReq;
import com.dravania.xycp.model.resp.common.GetCodeBookWeikeInfoResp;
import com.dravania.xycp.model.resp.common.GetRecommendLessonResp;
import com.dravania.xycp.model.resp.weike.WeikeLikeResp;
import com.dravania.xycp.presenter.CodeBookWeikePresenter;
import com.dravania.xycp.utils.NetworkUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 看课本页面
 */
public class CodeBookActivity extends BaseActivity<CodeBookWeikePresenter> implements
        View.OnClickListener, WeikeContract.WeikeView {

    LinearLayout wifiTipLayout;//无线网提示布局
    TextView backTextView;//返回
    TextView goTextView;//继续播放
    TextView titleTextView;//标题
    TextView visitCountTextView;//浏览次数
    TextView scoreTextView;//人气
    ImageView upImageView;//像上
    ImageView collectImageView;//收藏
    TextView collectTextView;//收藏
    TextView upTextView;//像上
    RecyclerView recyclerView;
    MyJZVideoPlayerStandard videoPlayer;//视频

    public MultiTypeAdapter adapter;//adapter
    /**
     * Set only by the userAction callback in playVideo, to 7 or 8 to match the player event type.
     * It stays 0 until the first such event, and the full-screen click handler reads it.
     */
    private int videoState;//监听视频全屏/非全屏状态 7全屏 8非全屏

    private MyJZVideoPlayerStandard.OnFullScreenClickListener fullScreenClickListener;
    private cn.jzvd.JZUserAction userAction;

    /**
     * Stays empty until showCodeBookWeikeInfo copies it from the reply. sendLike and
     * sendCollection send this value, not uuid.
     */
    private String currentUuid = "";//当前播放视频的uuid
    /**
     * Overwritten when a recommended lesson is tapped, so the error-retry reload uses the most
     * recently chosen lesson.
     */
    String uuid = "";//点击"看课本"传入的uuid
    /**
     * Once the user taps continue it stays false for the life of the activity, so later lessons
     * start on mobile data without showing the tip again.
     */
    boolean continuePlay = true;//未点击"继续播放"时为true

    /**
     * Chosen in onClick before the request goes out, then shown when the reply arrives;
     * likeMessage in showWeikeLike and collectMessage in showBlankResponse.
     */
    String likeMessage = "";//点赞提示
    String collectMessage = "";//收藏/取消收藏提示
    /**
     * Only the exact string "0" counts as not collected; any other value shows the collected icon.
     * It is flipped locally in showBlankResponse.
     */
    String collectState = "";//收藏状态 0 未收藏 1已收藏

    /**
     * The same list instance is handed to the adapter, so showRecommendLessons changes it in place
     * and then notifies the adapter.
     */
    List<GetRecommendLessonResp> recommendLessons = new ArrayList<>();

    me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;//页面状态切换控制器

    /**
     * initData reads the uuid back from the "value" extra.
     */
    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, CodeBookActivity.class);
        intent.putExtra("value", uuid);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Forces landscape only when the last player event was 7. The listener is kept in a field
        // so onResume can reinstall it after onPause sets the static listener to null.
        fullScreenClickListener = new MyJZVideoPlayerStandard.OnFullScreenClickListener() {
            @Override
            public void onFullScreenClick() {
                if (videoState == 7) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };
        MyJZVideoPlayerStandard.setOnClickFullScreenListener(fullScreenClickListener);
        // This is a static flag on the player class, so the value also holds for other screens
        // that use the player.
        MyJZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = true;
        collectTextView = findViewById(R.id.tv_weike_sc);
        upTextView = findViewById(R.id.tv_weike_up);
        videoPlayer = findViewById(R.id.jc_video_codeBook);
        wifiTipLayout = findViewById(R.id.ll_codeBook_wifi);
        backTextView = findViewById(R.id.tv_codeBook_back);
        goTextView = findViewById(R.id.tv_codeBook_go);
        titleTextView = findViewById(R.id.tv_codeBook_title);
        visitCountTextView = findViewById(R.id.tv_content_eye);
        scoreTextView = findViewById(R.id.tv_content_score);
        upImageView = findViewById(R.id.image_weike_up);
        collectImageView = findViewById(R.id.image_weike_sc);
        recyclerView = findViewById(R.id.codeBook_recyclerview);
        //adapter
        RecommendLessonAdapter.OnLessonClickListener listener = new RecommendLessonAdapter.OnLessonClickListener() {
            @Override
            public void onLessonClick(GetRecommendLessonResp data) {
                uuid = data.getUuid();

                //重新load数据
                loadCurrentCodeBook();
                loadCodeBook(data.getUuid());

                // The loading layout covers the list until showRecommendLessons switches it to
                // success or empty.
                statusLayoutManager.showLoadingLayout();
            }
        };

        adapter = new MultiTypeAdapter();
        adapter.register(GetRecommendLessonResp.class, new RecommendLessonAdapter(listener));

        SpacesItemDecoration decoration = new SpacesItemDecoration(this, 1);
        decoration.setDrawable(R.drawable.recycleview_one_line);

        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        adapter.setItems(recommendLessons);

        //页面控制
        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无相关微课")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry reloads only through loadCodeBook, using the current uuid field;
                        // the header info is not requested again.
                        statusLayoutManager.showLoadingLayout();
                        loadCodeBook(uuid);
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();

        // The like views are not wired here; enableLike and disableLike attach or remove their
        // listeners once the info reply says whether a like is still allowed.
        backTextView.setOnClickListener(this);
        goTextView.setOnClickListener(this);
        collectImageView.setOnClickListener(this);
        collectTextView.setOnClickListener(this);

        // getStringExtra returns null if the activity was started without the "value" extra, and
        // that null is then sent as the uuid.
        uuid = getIntent().getStringExtra("value");

        loadCurrentCodeBook();
        loadCodeBook(uuid);

        videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 加载当前微课数据
     */
    private void loadCurrentCodeBook() {
        // Reads the uuid field, not a parameter, so callers must update uuid before calling.
        GetCodeBookWeikeInfoReq request = new GetCodeBookWeikeInfoReq();
        request.setUuid(uuid);
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.requestCodeBookWeikeInfo(request);
    }

    /**
     * 加载推荐课程列表
     */
    private void loadCodeBook(String uuid) {
        // The parameter shadows the uuid field. Callers pass either the field or the tapped item's
        // uuid.
        GetCodeBookWeikeInfoReq request = new GetCodeBookWeikeInfoReq();
        request.setUuid(uuid);
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.requestCodeBookWeikeInfoRefresh(request);
    }

    /**
     * 点赞接口
     */
    private void sendLike() {
        WeikeLikeReq request = new WeikeLikeReq();
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setUuid(currentUuid);
        request.setSource(2);

        presenter.requestWeikeLike(request);
    }

    /**
     * 收藏微课接口
     */
    private void sendCollection(String state) {
        WeikeCollectionReq request = new WeikeCollectionReq();
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setUuid(currentUuid);
        // onClick passes "1" when the lesson is currently not collected, and "0" otherwise.
        request.setType(state);

        presenter.requestWeikeCollection(request);
    }

    /**
     * Called for every info reply. It sets up the player with the HTML-unescaped title and loads
     * the thumbnail, with the same placeholder image for loading and error. It also replaces
     * userAction, so only the newest hook is installed.
     */
    public void playVideo(String url, String title, String imageUrl) {
        videoPlayer.setUp(url, 0, new Object[]{StringEscapeUtils.unescapeHtml4(title)});

        GlideHelper.with(this).load(imageUrl)
                .placeholder(R.mipmap.codebook_big_null)
                .error(R.mipmap.codebook_big_null)
                .into(videoPlayer.thumbImageView);

        userAction = new cn.jzvd.JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                // On event 7 the navigation bar is hidden; on API 19 and up it is also immersive
                // sticky. Event 8 resets the flags to 0 so the system bars come back.
                if (type == 7) {
                    videoState = 7;
                    getWindow().getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= 19 ? View
                            .SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                if (type == 8) {
                    videoState = 8;
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        };
        // The setter is static, so this hook receives player events for all players until onPause
        // clears it.
        JZVideoPlayer.setJzUserAction(userAction);
        videoPlayer.backButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause sets both static hooks to null, so they must be restored here after the activity
        // comes back.
        MyJZVideoPlayerStandard.setOnClickFullScreenListener(fullScreenClickListener);
        JZVideoPlayer.setJzUserAction(userAction);
        //设置状态栏黑色
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Leaves the screen only when the player does not handle back itself, for example when it
        // is not in full screen.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_book;
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.setJzUserAction(null);
        // Releasing all videos on pause means playback does not continue in the background. The
        // next info reply sets up the player again.
        JZVideoPlayer.releaseAllVideos();
        MyJZVideoPlayerStandard.setOnClickFullScreenListener(null);
    }

    @Override
    public void showCodeBookWeikeInfo(GetCodeBookWeikeInfoResp response) {

        titleTextView.setText(StringEscapeUtils.unescapeHtml4(response.getTitle()));
        visitCountTextView.setText(response.getVisitCount());
        scoreTextView.setText(response.getScore() + "分");

        collectState = response.getCollection();
        // The icon follows the server value; this also replaces any state left from a previously
        // shown lesson.
        if (collectState.equals("0")) {
            collectImageView.setImageResource(R.mipmap.weike_sc_no);
        } else {
            collectImageView.setImageResource(R.mipmap.weike_sc_yes);
        }
        currentUuid = response.getUuid();

        // "0" means the user has not liked this lesson yet, so the like views become tappable. Any
        // other value disables them.
        if (response.getLikes().equals("0")) {
            enableLike();
        } else {
            disableLike();
        }

        // The player is always set up first; only starting playback depends on the network check
        // below.
        playVideo(response.getVidePath(), response.getTitle(), response.getImagePath());

        // Example: on mobile data with continuePlay still true, the tip shows and nothing plays.
        // After the user taps continue, continuePlay is false, so the next lesson starts at once
        // even off wifi.
        if (!NetworkUtils.isWifi(this) && continuePlay) {
            wifiTipLayout.setVisibility(View.VISIBLE);
        } else {
            videoPlayer.startVideo();
        }
    }

    @Override
    public void showRecommendLessons(List<GetRecommendLessonResp> items) {
        // Clearing first means a null or empty reply leaves the list empty and shows the empty
        // layout.
        recommendLessons.clear();
        if (items != null
                && items.size() > 0) {
            recommendLessons.addAll(items);
            statusLayoutManager.showSuccessLayout();
        } else {
            statusLayoutManager.showEmptyLayout();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWeikeLike(WeikeLikeResp response) {
        // The reply carries the new total score, which replaces the value shown from the info
        // reply.
        scoreTextView.setText(response.getScore() + "分");
        ToastHelper.showShortToast(likeMessage);
    }

    @Override
    public void showBlankResponse(BlankHttpResponse response) {
        ToastHelper.showShortToast(collectMessage);

        // Flips collectState on the reply rather than on tap, so the icon changes only after the
        // request succeeds.
        if (collectState.equals("0")) {
            collectImageView.setImageResource(R.mipmap.weike_sc_yes);
            collectState = "1";
        } else {
            collectImageView.setImageResource(R.mipmap.weike_sc_no);
            collectState = "0";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_codeBook_back:
                finish();
                break;
            case R.id.tv_codeBook_go:
                continuePlay = false;
                wifiTipLayout.setVisibility(View.GONE);
                videoPlayer.startVideo();
                break;
            case R.id.image_weike_up:
            case R.id.tv_weike_up:
                // enableLike followed by disableLike leaves the like views disabled: listeners
                // removed and the checked icon shown. A second tap therefore cannot send another
                // like.
                enableLike();
                disableLike();
                likeMessage = "点赞成功";
                sendLike();
                break;
            case R.id.image_weike_sc:
            case R.id.tv_weike_sc:
                // The target state is the opposite of collectState at tap time; collectState
                // itself changes only in showBlankResponse.
                if (collectState.equals("0")) {
                    sendCollection("1");
                    collectMessage = "已收藏";
                } else {
                    sendCollection("0");
                    collectMessage = "已取消收藏";
                }
                break;
        }
    }

    public void enableLike(){
        // Registering this activity routes taps on these views to the like case in onClick.
        upImageView.setOnClickListener(this);
        upTextView.setOnClickListener(this);
        upImageView.setImageResource(R.mipmap.score_up_normal);
    }
    public void disableLike(){
        upImageView.setOnClickListener(null);
        upTextView.setOnClickListener(null);
        upImageView.setImageResource(R.mipmap.score_up_checked);
    }
}
