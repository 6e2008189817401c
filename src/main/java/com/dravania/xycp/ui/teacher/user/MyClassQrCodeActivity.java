/*
 * Shows a class's QR code card and lets a teacher save it to external storage or send it to
 * WeChat. The card is drawn by drawQrCard: a background resource, then a QR code for classCode,
 * then the school name and class name as centred text. Saving begins when a long press is
 * confirmed and goes through the storage presenter to onScanHandled, which writes a JPEG. After
 * the media scan finishes, a local "finishAction" broadcast tells QrSavedReceiver to show a toast.
 * Sharing uses the Umeng share board to pick a WeChat target, then sends a shrunken image plus
 * thumbnail through the WeChat SDK.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravania.xycp.R;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.contract.ScanContract;
import com.dravania.xycp.presenter.teacher.mine.StoragePermissionPresenter;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.FileUtils;
import com.dravania.xycp.utils.QrCodeUtils;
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

/**
 * Implements ScanView so that the storage presenter can report back through onScanHandled once it
 * has dealt with the RxPermissions request.
 */
public class MyClassQrCodeActivity extends BaseActivity<StoragePermissionPresenter> implements ScanContract.ScanView{


    ImageView qrImageView;
    /**
     * Text encoded into the QR image; when it is empty, onScanHandled saves nothing.
     */
    String classCode;
    /**
     * Also used as the saved file's base name and drawn as the card's second text line.
     */
    String className;
    String schoolName;


    private IWXAPI wxApi;
    /**
     * Matches only the "finishAction" action, which is sent from the media-scan callback in
     * saveBitmapToFile.
     */
    private IntentFilter receiverFilter;
    QrSavedReceiver qrSavedReceiver;

    /**
     * The extra keys "code", "schoolName" and "classname" must stay identical to the ones read in
     * initData, or the fields arrive null.
     */
    public static void start(Context context,String code,String schoolName,String classname){
        Intent intent=new Intent(context,MyClassQrCodeActivity.class);
        intent.putExtra("code",code);
        intent.putExtra("schoolName",schoolName);
        intent.putExtra("classname",classname);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class_qrcode;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar),"班级二维码");
        classCode=getIntent().getStringExtra("code");
        className = getIntent().getStringExtra("classname");
        schoolName = getIntent().getStringExtra("schoolName");



        // The API object is created and then registered with the same app id string; shareToWeChat
        // and isWeChatAvailable both depend on this instance.
        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        receiverFilter=new IntentFilter();
        receiverFilter.addAction("finishAction");
        // The receiver is only built here; it is registered in onResume and unregistered in
        // onPause.
        qrSavedReceiver = new QrSavedReceiver();

        qrImageView = (ImageView) findViewById(R.id.my_class_qrcode_iv);
        // A long press asks for confirmation, and only the positive button leads on to saving.
        qrImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new MaterialDialog.Builder(activity)
                        .content("保存到相册？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                saveToAlbum();
                            }
                        }).show();

                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });

        Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.class_qr_bg);
        // The card is rendered once at start-up with the current extras; later saves and shares
        // redraw their own copy.
        qrImageView.setImageBitmap(drawQrCard(bg,classCode));
    }

    public void saveToAlbum(){
        // Hands the permission flow to the presenter; the actual write happens later, in
        // onScanHandled.
        presenter.handleScanResult(new RxPermissions(this));
    }

    @Override
    public void onScanHandled() {
        if(!TextUtils.isEmpty(classCode)){

            // Redraws a fresh card from the background resource instead of reading back the
            // ImageView's bitmap.
            Bitmap qrcard = drawQrCard(BitmapFactory.decodeResource(getResources(), R.drawable.class_qr_bg), classCode);

            saveBitmapToFile(qrcard);
        }
    }

    public void shareToWeChat(){
        if(isWeChatAvailable()){
            // The share board lists only WeChat chat and WeChat Moments; the text passed to
            // withText is not used by the callback, which builds its own image request.
            new ShareAction(this).withText("hello").setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                    // Re-encodes the card as JPEG until it is at most about 220 KB, then decodes
                    // it back into a Bitmap for the image object.
                    Bitmap bitmap = compressToFitSize(drawQrCard(BitmapFactory.decodeResource(getResources(),R.drawable.class_qr_bg),classCode));
                    WXImageObject imgObj = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;

                    // A 150x150 scaled copy serves as the thumbnail, and the full bitmap is
                    // recycled right after. compressToBytes(b, true) then recycles the thumbnail
                    // once its PNG bytes are taken.
                    Bitmap b= Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    bitmap.recycle();
                    msg.thumbData=compressToBytes(b,true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "img";
                    req.message = msg;
                    // Any target other than WEIXIN, which on this board can only be WEIXIN_CIRCLE,
                    // is sent to the timeline scene.
                    if(share_media.equals(SHARE_MEDIA.WEIXIN)){
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    }else{
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    wxApi.sendReq(req);
                }
            }).open();
        }else{
            ToastHelper.showShortToast("您没有安装微信，请下载安装后重试！");
        }
    }

    /**
     * Encodes losslessly as PNG at quality 100 into memory. When needRecycle is set, the bitmap is
     * freed after encoding, so the caller must not use it again.
     */
    public byte[] compressToBytes(Bitmap bitmap,boolean needRecycle){
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if(needRecycle){
            bitmap.recycle();
        }

        byte[] result=baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Lowers the JPEG quality in steps of 10 until the encoded size fits. For example, 500 KB at
     * 100 and 300 KB at 90 both exceed 220, so encoding repeats; 200 KB at 80 stops the loop, and
     * the quality-80 bytes are decoded.
     */
    public Bitmap compressToFitSize(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options=100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer division by 1024 means any size below 221 KB, not just 220 KB and under, ends
        // the loop.
        while(baos.toByteArray().length / 1024>220) {
            // reset empties the stream so each pass measures only the newest encoding, not all of
            // them appended together.
            baos.reset();
            options-=10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            com.orhanobut.logger.Logger.d(Formatter.formatFileSize(this,bitmap.getByteCount()), new Object[0]);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap2 = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap2;
    }


    /**
     * Returns a new bitmap with the same size and config as the background; the background itself
     * is drawn onto it but never changed. Positions come from canvas translations that add up, so
     * every offset depends on the ones before it.
     */
    private Bitmap drawQrCard(Bitmap bitmap, String code){
        Bitmap.Config config = bitmap.getConfig();

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Paint paint=new Paint();
        paint.setColor(Color.BLACK);

        TextPaint textPaint=new TextPaint(paint);
        textPaint.setTextSize(55);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#323232"));


        Bitmap qrCard=Bitmap.createBitmap(width,height,config);

        Canvas drawCanvas=new Canvas(qrCard);
        // A white fill first, so any transparent areas of the background come out white in the
        // JPEG exports.
        drawCanvas.drawColor(Color.WHITE);
        drawCanvas.drawBitmap(bitmap,0,0,paint);
        drawCanvas.translate(0,DensityUtils.dpToPx(145));

        StaticLayout layout;

        //draw qr code
        drawCanvas.translate(DensityUtils.dpToPx(105),DensityUtils.dpToPx(100));
        // The QR is 110 dp square; 0.2f and the null argument are passed through to QrCodeUtils as
        // they stand.
        Bitmap qrCode = QrCodeUtils.createQrCode(code, DensityUtils.dpToPx(110), null, 0.2f);
        drawCanvas.drawBitmap(qrCode, 0, 0, paint);
        drawCanvas.translate(DensityUtils.dpToPx(105),DensityUtils.dpToPx(100));
        //draw school name
        drawCanvas.translate(-DensityUtils.dpToPx(210),DensityUtils.dpToPx(35));
        // Wraps the school name within the card's width at 55 px, centred; a long name takes more
        // than one line.
        layout = new StaticLayout(schoolName, textPaint, width, Layout.Alignment.ALIGN_CENTER , 1.0F, 1.0F, true);

        layout.draw(drawCanvas);

        // The class name is moved down 25 dp below a one-line school name, and 50 dp below a
        // school name of two or more lines.
        if(layout.getLineCount()==1){
            drawCanvas.translate(0,DensityUtils.dpToPx(25));
        }else{
            drawCanvas.translate(0,DensityUtils.dpToPx(50));
        }


        //draw class name
        textPaint.setTextSize(45);

        layout = new StaticLayout(className, textPaint, width, Layout.Alignment.ALIGN_CENTER , 1.0F, 1.0F, true);
        layout.draw(drawCanvas);

        return qrCard;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The success toast only shows while the screen is in the foreground, because the receiver
        // is registered here and removed in onPause.
        LocalBroadcastManager.getInstance(activity).registerReceiver(qrSavedReceiver,receiverFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(qrSavedReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        shareToWeChat();
        return true;
    }

    public boolean isWeChatAvailable(){
        // Trusts the SDK when it reports an install with a new enough API level. Otherwise it
        // falls back to scanning installed packages for the WeChat package name, ignoring case.
        if(wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT){
            return true;
        }else{
            boolean weChatInstalled=false;
            //通过获取手机上安装的app进行判断
            List<PackageInfo> pinfo = getPackageManager().getInstalledPackages(0);
            if(pinfo != null){
                for(int i = 0; i < pinfo.size(); i++){
                    String pn = pinfo.get(i).packageName;
                    if(pn.equalsIgnoreCase("com.tencent.mm")){
                        weChatInstalled=true;
                        break;
                    }
                }
            }

            return weChatInstalled;
        }
    }

    /**
     * Reacts to any "finishAction" local broadcast while registered; the intent's contents are not
     * read.
     */
    class QrSavedReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastHelper.showShortToast("图片保存成功！");
        }
    }

    /**
     * Writes to xycp/<className> plus a fixed suffix ".jpg" under external storage root, replacing
     * any earlier file of the same name.
     */
    private void saveBitmapToFile(Bitmap imageBitmap) {

        boolean suc = false;
        FileUtils.createOrExistsDir(Environment.getExternalStorageDirectory() + File.separator + "xycp");

        String classPath = Environment.getExternalStorageDirectory() + File.separator + "xycp" + File.separator + className + "二维码.jpg";
        File cap = new File(classPath);
        if (FileUtils.isFileExists(cap)) {
            // Deleting first means createNewFile normally returns true, which is what lets the
            // media scan and its toast happen below.
            FileUtils.deleteFile(cap);
        }
        try {
            suc = cap.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {

            FileOutputStream out = new FileOutputStream(cap);
            // Saved as JPEG at quality 80, unlike the lossless PNG used for the share thumbnail.
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(!imageBitmap.isRecycled()){
                System.gc();
            }
        }

        // The gallery only learns of the image through this scan, and only its completion callback
        // sends the broadcast that shows the toast.
        if(suc){
            MediaScannerConnection.scanFile(activity, new String[]{classPath}, new String[]{"jpg"},
                    new MediaScannerConnection.MediaScannerConnectionClient() {
                        @Override
                        public void onMediaScannerConnected() {
                        }

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intent intent = new Intent();
                            intent.setAction("finishAction");
                            // Sent through the application-wide manager, which is the same one
                            // QrSavedReceiver is registered with in onResume.
                            LocalBroadcastManager.getInstance(MyAppApplication.getInstance()).sendBroadcast(intent);
                        }
                    });
        }
    }
}
