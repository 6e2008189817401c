/*
 * Full-screen pager for a list of photos passed in the "data" intent extra, with an "n/total"
 * counter and a save action. setupViewPager turns each PhotoListResp path into a PhotoFragment
 * page and keeps currentPage in step with the selected page. Tapping the top-bar right view makes
 * Glide decode the current page's path as a Bitmap, and saveImage writes it as a JPEG into an
 * "hbs" folder on external storage. saveImage also registers the file with MediaStore and the
 * media scanner. Storage permission is requested from onResume and again before each save.
 */
package com.dravania.xycp.ui.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.contract.common.PhotoContract.PhotoListView;
import com.dravania.xycp.model.resp.common.PhotoListResp;
import com.dravania.xycp.presenter.common.PhotoPresenter;
import com.dravania.xycp.utils.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity<PhotoPresenter> implements PhotoListView{


    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult is not overridden
     * here.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Set in initData and used by onResume and the save callback, so initData must run before
     * either of them.
     */
    private Context context;
    @Bind(R.id.tv_num)
    TextView tvNum;

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.regist_success_back_iv)
    ImageView registSuccessBackIv;
    /**
     * One fragment per photo, in the same order as photos, so index i in both lists refers to the
     * same picture.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private int pageCount = 0;
    /**
     * Zero-based index of the selected page; it chooses which photo path the save action reloads.
     */
    private int currentPage = 0;
    List<PhotoListResp> photos = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initData() {

    context= this;
    setupViewPager();


    }

    private void setupViewPager() {

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based and the label is one-based: with 5 photos, selecting
                // position 2 shows "3/5".
                currentPage = position;
            tvNum.setText((position + 1) + "/" + pageCount);
            }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The "data" extra must be a serializable List of PhotoListResp. If it is absent,
            // photos becomes null and photos.size() throws.
            photos = (List<PhotoListResp>) getIntent().getSerializableExtra("data");

            pageCount=photos.size();
        // onPageSelected is not called for the first page, so the label is set here by hand; with
        // an empty list it reads "1/0".
        tvNum.setText("1/" + pageCount);

            for (int i=0;i<photos.size();i++) {
                fragments.add(PhotoFragment.newInstance(photos.get(i).getPath()));
            }
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager(), fragments);
            viewpager.setAdapter(adapter);
        }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }
@Override
public void onPhotosLoaded(List<PhotoListResp> membersResp) {

}
    @Override
    public void onResume() {

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            //设置状态栏颜色
            window.setStatusBarColor(Color.BLACK);

        }
        // This check runs on every resume, so the permission dialog can come back each time the
        // screen returns while access is still denied.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, PERMISSION_REQUEST_CODE);
        }
        super.onResume();
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind uses the generated PhotoActivity$$ViewBinder to fill tvNum, viewpager
        // and registSuccessBackIv and to attach the click handlers.
        ButterKnife.bind(this);     //绑定ButterKnife
    }
    /**
     * 保存下载图片
     */
        public void saveImage(final Context context,final Bitmap image) {


            String imageUri=photos.get(currentPage).getPath();
            int slashIndex = imageUri.lastIndexOf("/");
            int dotIndex = imageUri.lastIndexOf(".");
   String  fileName1=imageUri.substring(Math.max(slashIndex, 0), dotIndex > slashIndex ? dotIndex : imageUri.length());
            int hasWriteStoragePermission = ActivityCompat
                    .checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                // 没有权限
                ActivityCompat.requestPermissions(this, storagePermissions,
                        PERMISSION_REQUEST_CODE);
            }

            // Files go into an "hbs" folder at the root of external storage, created on first use.
            File appDir = new File(Environment.getExternalStorageDirectory(), "hbs");
            // The name is "sj" plus the current time in milliseconds plus ".jpg", so a save in a
            // later millisecond writes a new file rather than replacing an older one.
            String fileName = "sj"+System.currentTimeMillis() + ".jpg";

            if (!appDir.exists()) {
                appDir.mkdirs();
            }

            File file = new File(appDir, fileName);
            //第二次保存时，旧图删除
            if(file.exists()) {
                file.delete();
                file = new File(appDir, fileName);
            }
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 asks for the least JPEG compression; the stream is flushed and
                // closed before the success toast.
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();


                ToastHelper.showShortToast("保存成功");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastHelper.showShortToast("保存失败");
            } catch (IOException e) {
                e.printStackTrace();
                ToastHelper.showShortToast("保存失败");
            }

            // insertImage adds the written file to the system image store as well, using the same
            // generated name as its title.
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Asks the media scanner to index the new file so gallery apps can list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        }

    @OnClick({R.id.regist_success_back_iv, R.id.topbar_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_success_back_iv:
finish();
                break;
            case R.id.topbar_tv_right:
                //保存图片到本地
                Glide.with(context).asBitmap().load(photos.get(currentPage).getPath()).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                      saveImage(context,bitmap);

                    }
                });
                break;
        }
    }

    /**
     * Keeps the list it is given instead of copying it, so it shares the activity's fragments
     * list.
     */
    private class PhotoPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments; // 每个Fragment对应一个Page
        private FragmentManager fragmentManager;

        public PhotoPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is only asked for positions below getCount, so the modulo leaves the index
            // unchanged and an empty list is never indexed.
            return fragments.get(position % fragments.size());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
