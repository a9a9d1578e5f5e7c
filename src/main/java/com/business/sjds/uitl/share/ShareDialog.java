/*
 * Shows a bottom sheet with share options for WeChat. The circle button loads a bitmap, either
 * from logoUrl or a bundled default image, and setShare posts it as an image to the timeline, then
 * dismisses. The friend and applet buttons both hand the title, description, image URL and link to
 * ShareUtils as a mini-program share. bmpToByteArray encodes the thumbnail sent with the image.
 */
package com.business.sjds.uitl.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.R;
import com.business.R2;
import com.business.sjds.uitl.ui.UiView;
import com.business.sjds.uitl.wx.WXUtil;
import com.galrirex.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ShareDialog extends Dialog {
    private String mDesc,title;
    private Activity mActivity;
    public static int SHARE_COIN = 1;
    private File mFile;
    String logoUrl,linke;

    /**
     * Applies the dialog theme. The public constructor chains here and then stores the share
     * content.
     */
    private ShareDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
    }

    public ShareDialog(Activity context, String title, String desc, String logoUrl, String linke) {
        this(context);
        mActivity = context;
        mDesc = desc;
        this.logoUrl = logoUrl;
        this.linke = linke;
        this.title = title;
    }

    private String webUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        // Anchors the window to the bottom of the screen, and a tap outside closes the dialog.
        UiView.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    @OnClick(R2.id.shareCircleBtn)
    protected void shareToCircle() {
        //封装bitmap
        Bitmap defaultBitmap;

        // With no logo URL, the bundled default image is shared straight away without a network
        // load.
        if(TextUtils.isEmpty(logoUrl)){
            defaultBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.default_image);
            setShare(defaultBitmap);
            return;
        }
        // Clears Glide's in-memory cache so the logo is not taken from a previously held bitmap.
        Glide.get(mActivity).clearMemory();
        Log.e("分享图片地址链接分享","分享图片地址："+logoUrl);

        // Sharing happens only when the bitmap arrives. If the load fails, nothing is sent and the
        // dialog stays open. Glide keeps its bitmap for reuse, so a copy is shared and recycled.
        Glide.with(mActivity).asBitmap().load(logoUrl).into(new SimpleTarget<Bitmap>(){
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                setShare(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            }
        });
    }
    @OnClick(R2.id.shareFriendBtn)
    protected void shareToFriend() {
        // Identical to onApplets: both buttons send the same mini-program share.
        ShareUtils.miniProgram(mActivity,WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW, logoUrl,linke,title,mDesc);
    }

    @OnClick(R2.id.cancelBtn)
    protected void onClose() {
        dismiss();
    }

    /**
     * 分享小程序
     */
    @OnClick(R2.id.shareApplets)
    protected void onApplets() {
        ShareUtils.miniProgram(mActivity,WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW, logoUrl,linke,title,mDesc);
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The full bitmap is written
        // into memory before the bytes are returned.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // With needRecycle, the bitmap becomes unusable after this call, so callers must not
            // use it again.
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

    /**
     * 传入数据分享文字图片
     *
     * @param defaultBitmap
     */
    public void setShare(Bitmap defaultBitmap) {
        WXImageObject imageObj = new WXImageObject(defaultBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        // The thumbnail is scaled before the source is recycled. Scaling a recycled bitmap would
        // fail, and a source already 120×120 may come back as the thumbnail itself.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(defaultBitmap, 120, 120, true);
        if (thumbBmp != defaultBitmap) defaultBitmap.recycle();
        // The thumbnail is recycled once it has been encoded, since only its bytes are kept.
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        msg.title = title;
        msg.description = mDesc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the "img" prefix through ShareUtils.
        req.transaction = ShareUtils.buildTransaction("img");
        req.message = msg;
        // Posts to the circle of friends.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId = Utils.getWxOriginId();
        WXUtil.getIWxApi(mActivity).sendReq(req);
        // Closes the dialog right after the request is handed to the WeChat API, without waiting
        // for a result.
        dismiss();

    }

}
