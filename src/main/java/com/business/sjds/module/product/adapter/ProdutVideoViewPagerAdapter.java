/*
 * Turns a product into ViewPager pages. When a cover video URL is present, position 0 is a video
 * player whose thumbnail shows the cover picture, and each later position shows images at position
 * minus one; without a video, positions map to images directly. Each page view is also the key
 * object that instantiateItem returns. That is why isViewFromObject compares by identity and
 * destroyItem removes the object as a View.
 */
package com.business.sjds.module.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.business.R;
import com.business.sjds.entity.product.Product;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * The product's banner pages: the cover video first when ext.coverVideoUrl is set, then one page
 * per picture of ext.images.
 */
public class ProdutVideoViewPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final String videoUrl;
    private final List<String> images;
    private final String cover;

    public ProdutVideoViewPagerAdapter(Context context, Product product) {
        mContext = context;
        videoUrl = product.ext.coverVideoUrl;
        images = product.ext.images;
        // The cover falls back to the product thumb only when images is empty. images itself must
        // not be null, since isEmpty is called on it.
        cover = images.isEmpty() ? product.thumb : images.get(0);
    }

    private boolean hasVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    @Override
    public int getCount() {
        // Example: three images and a video give 4 pages; three images without a video give 3.
        return images.size() + (hasVideo() ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        if (hasVideo() && position == 0) {
            StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) LayoutInflater.from(mContext)
                    .inflate(R.layout.item_product_video, container, false);
            // The first picture is the video's cover until it plays.
            SimpleDraweeView thumb = new SimpleDraweeView(mContext);
            FrescoUtil.setImage(thumb, cover);
            new GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setThumbImageView(thumb)
                    .setUrl(videoUrl)
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .build(player);
            // Hides the player's title and back button so the page shows only the video and its
            // controls.
            player.getTitleTextView().setVisibility(View.GONE);
            player.getBackButton().setVisibility(View.GONE);
            view = player;
        } else {
            SimpleDraweeView image = (SimpleDraweeView) LayoutInflater.from(mContext)
                    .inflate(R.layout.item_product_image, container, false);
            // With a video, position 2 shows images.get(1), because position 0 is taken by the
            // player.
            FrescoUtil.setImage(image, images.get(hasVideo() ? position - 1 : position));
            view = image;
        }
        // The view is added to the container here and removed in destroyItem, so the pager
        // controls when each page lives and goes.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
