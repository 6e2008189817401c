/*
 * Shows the user's invite poster: a background drawable with a generated QR code for the
 * server-supplied URL and a "我是" name caption drawn onto it. initData asks the presenter to load
 * the data, and showMyQRCode stores the URL and name and renders the poster. A long press leads
 * through the presenter to showShareSuccess, which writes the poster as a JPEG and has the media
 * scanner index it. When the scan completes, a local "finishAction" broadcast is sent, and
 * FinishReceiver turns it into a toast while the screen is resumed. The share menu opens a share
 * board whose chosen platform decides the WeChat scene.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.dravania.xycp.R;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.contract.MyQRCodeContract;
import com.dravania.xycp.model.resp.teacher.mine.GetMyQRCodeResp;
import com.dravania.xycp.presenter.teacher.mine.MyQrCodePresenter;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.FileUtils;
import com.dravania.xycp.utils.QrCodeUtils;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MyInviteCodeActivity extends BaseActivity<MyQrCodePresenter> implements MyQRCodeContract.MyQRCodeView {
	ImageView qrImageView;
	TextView tipTextView;

	private IWXAPI wxApi;
	/**
	 * Both stay null until showMyQRCode runs, and the share menu and showShareSuccess check them
	 * so that nothing is drawn before the data arrives.
	 */
	String inviteUrl;
	String userName;
	/**
	 * Created in initData, registered in onResume and unregistered in onPause, so the success
	 * toast appears only while this screen is in front.
	 */
	private IntentFilter receiverFilter;
	FinishReceiver finishReceiver;

	public static void start(Context context) {
		Intent intent = new Intent(context, MyInviteCodeActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void initViews() {
		buildActivityComponent().inject(this);
	}

	@Override
	protected void initData() {
		Toolbar toolbar = findViewById(R.id.tool_bar);
		setupToolbarCloseOnBack(toolbar, "我的邀请码");
		// wxApi must exist before any share, since both shareToWeChat and isWeChatInstalled call
		// it.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		receiverFilter = new IntentFilter();
		// This action string must match the one sent in onScanCompleted, or the toast never fires.
		receiverFilter.addAction("finishAction");
		finishReceiver = new FinishReceiver();
		qrImageView = findViewById(R.id.my_invite_qrcode_iv);
		tipTextView = findViewById(R.id.my_invite_qrcode_tip_tv);
		tipTextView.setText("1、怎么邀请好友呢？\n（1）点击页面右上角的[分享]，通过微信将图片发送给好友。\n（2）你也可以长按图片即可保存至手机相册，用你喜欢的方式把图片分享给别人。\n" +
				"2、邀请好友的好处是？\n（1）每有一位朋友扫描您的二维码成功注册为新用户后，您将获得5积分奖励，他也将获得5积分奖励。\n（2）积分可在积分商城中兑换礼品，积分越多，可兑换商品越丰富。".replace("\\n", "\n"));
		// Returning true consumes the long press; confirming the dialog goes to saveToAlbum.
		qrImageView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				new MaterialDialog.Builder(activity).content("保存到相册？").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						saveToAlbum();
					}
				}).show();
				return true;
			}
		});
		// Loaded last so the views and the long-press listener are ready when showMyQRCode is
		// called back.
		presenter.loadMyQRCode();
	}

	public void saveToAlbum() {
		// Hands the presenter an RxPermissions bound to this activity for runtime permission
		// requests; the file writing itself happens in showShareSuccess.
		presenter.shareQRCode(new com.tbruyelle.rxpermissions2.RxPermissions(this));
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_my_invitecode;
	}

	@Override
	public void showMyQRCode(GetMyQRCodeResp data) {
		// Kept in fields because saving and sharing redraw the poster later, and drawInviteImage
		// reads userName for the caption, so userName must be set before drawing.
		inviteUrl = data.getUrl();
		userName = data.getName();
		qrImageView.setImageBitmap(drawInviteImage(BitmapFactory.decodeResource(getResources(), R.drawable.qr_bg), data.getUrl()));
	}

	@Override
	public void showShareSuccess() {
		if (!TextUtils.isEmpty(inviteUrl))
			saveAndScanBitmap(drawInviteImage(BitmapFactory.decodeResource(getResources(), R.drawable.qr_bg), inviteUrl));
	}

	/**
	 * 将邀请图片分享到微信
	 */
	public void shareToWeChat() {
		if (isWeChatInstalled()) {
			new ShareAction(this).withText("hello").setDisplayList(SHARE_MEDIA.WEIXIN,
					SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
				@Override
				public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
					// The poster is redrawn from the stored URL and run through compressBitmap
					// before being wrapped as the WeChat image object.
					Bitmap bt = compressBitmap(drawInviteImage(BitmapFactory.decodeResource(getResources(), R.drawable.qr_bg), inviteUrl));
					WXImageObject imgObj = new WXImageObject(bt);
					WXMediaMessage msg = new WXMediaMessage();
					msg.mediaObject = imgObj;
					// The thumbnail is scaled from bt before bt is recycled; bitmapToPngBytes is
					// then told to recycle the thumbnail too.
					Bitmap thumbBmp = Bitmap.createScaledBitmap(bt, 150, 150, true);
					bt.recycle();
					msg.thumbData = bitmapToPngBytes(thumbBmp, true);
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = "img";
					req.message = msg;
					// WEIXIN goes to a chat session; the only other choice on the board,
					// WEIXIN_CIRCLE, goes to the timeline.
					if (media.equals(SHARE_MEDIA.WEIXIN)) {
						req.scene = SendMessageToWX.Req.WXSceneSession;
					} else {
						req.scene = SendMessageToWX.Req.WXSceneTimeline;
					}
					wxApi.sendReq(req);
				}
			}).open();
		} else {
			ToastHelper.showShortToast("您没有安装微信，请下载安装后重试！");
		}
	}

	/**
	 * 讲bitmap转成pngbyte[]
	 */
	public byte[] bitmapToPngBytes(Bitmap bmp, boolean needReecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// The PNG bytes are already in the stream when the bitmap is recycled, so toByteArray
		// still returns the full image.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needReecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public Bitmap compressBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;

		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// Integer division in kilobytes: 230000 bytes gives 224, which is over 220, so the next
		// pass encodes at quality 90, then 80, and so on.
		while (baos.toByteArray().length / 1024 > 220) { // 循环判断如果压缩后图片是否大于220kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			options -= 10;// 每次都减少10
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			Logger.d(Formatter.formatFileSize(this, bitmap.getByteCount()), new Object[0]);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		// Returns a new bitmap decoded from the final JPEG bytes, not the input bitmap.
		return BitmapFactory.decodeStream(isBm, null, null);
	}

	private Bitmap drawInviteImage(Bitmap srcBitmap, String url) {
		// The output keeps the background's size and config, so all positions below are offsets
		// into the background image.
		Bitmap.Config config = srcBitmap.getConfig();
		int height = srcBitmap.getHeight();
		int width = srcBitmap.getWidth();

		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		TextPaint textPaint = new TextPaint(paint);
		textPaint.setTextSize(50);
		textPaint.setAntiAlias(true);
		textPaint.setColor(getResources().getColor(R.color.invite_text_color));
		// The caption is laid out across the full bitmap width with centred alignment, at 50 px
		// text size.
		StaticLayout staticLayout = new StaticLayout("我是" + SchoolUtils.truncate(userName, 5), textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, true);

		Bitmap targetBitmap = Bitmap.createBitmap(width, height, config);
		Canvas canvas = new Canvas(targetBitmap);
		// The white fill goes down first so any transparent areas of the background come out
		// white.
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(srcBitmap, 0, 0, paint);
		canvas.translate(0, DensityUtils.dp2px(145));
		// The translations add up, so the 120 dp QR code is drawn with its top-left corner at (70
		// dp, 205 dp).
		canvas.translate(DensityUtils.dp2px(70), DensityUtils.dp2px(60));

		canvas.drawBitmap(QrCodeUtils.createQrCode(url, DensityUtils.dp2px(120), BitmapFactory.decodeResource(getResources(), R.mipmap.main_icon2), 0.2F), 0, 0, paint);
		// This moves the origin to (5 dp, 330 dp), so the centred caption sits below the QR code,
		// shifted 5 dp right of the image centre.
		canvas.translate(-DensityUtils.dp2px(65), DensityUtils.dp2px(125));
		staticLayout.draw(canvas);

		return targetBitmap;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the unregister in onPause, so each resume registers the receiver exactly
		// once.
		LocalBroadcastManager.getInstance(activity).registerReceiver(finishReceiver, receiverFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(finishReceiver);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_share, menu);
		return true;
	}

	//点击右边分享按钮回调
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Sharing does nothing until the data has loaded; true is returned for every menu item.
		if (!TextUtils.isEmpty(userName)) {
			shareToWeChat();
		}
		return true;
	}

	/**
	 * 判断微信是否可用
	 */
	public boolean isWeChatInstalled() {
		// If the SDK check fails, the installed package list is scanned for "com.tencent.mm",
		// ignoring case.
		if (wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT) {
			return true;
		} else {
			final PackageManager packageManager = getPackageManager();// 获取packagemanager
			final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
			if (pinfo != null) {
				for (int i = 0; i < pinfo.size(); i++) {
					String pn = pinfo.get(i).packageName;
					if (pn.equalsIgnoreCase("com.tencent.mm"))
						return true;
				}
			}
			return false;
		}
	}


	class FinishReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			ToastHelper.showShortToast("图片保存成功！");
		}
	}

	// 保存图片到相册
	private void saveAndScanBitmap(Bitmap shareBitmap) {
		// The file name is fixed, so any earlier save is deleted and replaced by each new one.
		FileUtils.createOrExistsDir(Environment.getExternalStorageDirectory() + File.separator + "xycp");
		final String filepath = Environment.getExternalStorageDirectory() + File.separator + "xycp" + File.separator + "我的邀请码" + ".jpg";
		boolean sucess = false;
		File file = new File(filepath);
		if (FileUtils.isFileExists(file)) {
			FileUtils.deleteFile(file);
		}
		try {
			// sucess is true only when createNewFile actually created the file, and it alone
			// decides whether the scan runs.
			sucess = file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		FileOutputStream savefile = null;
		try {
			savefile = new FileOutputStream(file);
			// JPEG at quality 80 is written whether or not the file creation succeeded.
			shareBitmap.compress(Bitmap.CompressFormat.JPEG, 80, savefile);
			savefile.flush();
			savefile.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (!shareBitmap.isRecycled()) {
				System.gc();
			}
		}
		if (sucess) {
			// 将图片保存到了手机相册
			MediaScannerConnection.scanFile(activity, new String[] { filepath }, new String[] { "jpg" }, new MediaScannerConnection.MediaScannerConnectionClient() {
				@Override public void onMediaScannerConnected() {

				}

				@Override public void onScanCompleted(String path, Uri uri) {
					Intent intent = new Intent();
					intent.setAction("finishAction");
					LocalBroadcastManager.getInstance(MyAppApplication.getInstance()).sendBroadcast(intent);
				}
			});
		}
	}
}
