/*
 * Single page of the photo pager, showing one image in a zoomable PhotoView. newInstance stores
 * the image address in the fragment arguments. initViews reads it back and starts a Glide load
 * with animation turned off and the automatic disk cache strategy. onCreateView binds the view
 * field through ButterKnife and onDestroyView unbinds it, so photoview is set only while the view
 * exists.
 */
package com.dravania.xycp.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleFragment;

import uk.co.senab.photoview.PhotoView;

public class PhotoFragment extends SimpleFragment {
    @Bind(R.id.photoview)
    PhotoView photoview;


    private String url;
    /**
     * The address goes into the arguments Bundle, which Android restores when it recreates the
     * fragment, instead of into a field that would be lost.
     */
    public static PhotoFragment newInstance(String uri) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        url=getArguments().getString("url");
        // CENTER shows the image at its own size without scaling, centered in the view.
        photoview.setScaleType(ImageView.ScaleType.CENTER);

        // Returning true consumes long presses, so no further long-click handling happens on the
        // photo.
        photoview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
                // getContext() ties the Glide request to this fragment's host, and the image loads
                // into the PhotoView bound in onCreateView.
                Glide.with(getContext()).load(url).apply(options).into(photoview);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);  //子类必须在onCreateView中实例化ButterKnife
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears photoview, so the pager's destroyed pages no longer hold on to their
        // view.
        ButterKnife.unbind(this);
    }
}
