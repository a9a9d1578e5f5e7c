package com.business.sjds.uitl.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.R;
import com.business.sjds.uitl.wx.WXUtil;
import com.galrirex.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

/**
 * Opens the share sheet and shares the app's mini program page through WeChat.
 */
public class ShareUtils {

    public static void showShareDialog(Activity activity, String title, String desc, String logoUrl, String link) {
        new ShareDialog(activity, title, desc, logoUrl, link).show();
    }

    /**
     * Shares the mini program page at path to a WeChat chat, with logoUrl as its cover (the
     * default image when there is none).
     *
     * @param miniprogramType WXMiniProgramObject's type: 0 正式版，1 开发版，2 体验版
     */
    public static void miniProgram(final Activity activity, final int miniprogramType, String logoUrl, final String path, final String title, final String desc) {
        // With no logo, the default image is the cover and the share goes out at once.
        if (TextUtils.isEmpty(logoUrl)) {
            sendMiniProgram(activity, miniprogramType, BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_image), path, title, desc);
            return;
        }
        // The share is sent only once the picture has loaded. If loading fails, onLoadFailed is
        // not overridden and nothing is shared.
        Glide.with(activity).asBitmap().load(logoUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                sendMiniProgram(activity, miniprogramType, bitmap, path, title, desc);
            }
        });
    }

    private static void sendMiniProgram(Activity activity, int miniprogramType, Bitmap cover, String path, String title, String desc) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // The SDK wants a page for WeChat versions without mini programs; the path stands in.
        miniProgramObj.webpageUrl = path;
        miniProgramObj.miniprogramType = miniprogramType;
        // userName is the mini program's original id, which WeChat uses to find the mini program.
        miniProgramObj.userName = Utils.getWxOriginId();
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = desc;
        // WeChat takes a cover of at most 128 KB; a 150×120 bitmap is 72 KB even uncompressed.
        Bitmap thumb = Bitmap.createScaledBitmap(cover, 150, 120, true);
        msg.thumbData = ShareDialog.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string comes back in WeChat's response, so the response can be matched
        // to this request.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Mini programs can only be shared to a chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The request goes through the one API instance that WXUtil registers.
        WXUtil.getIWxApi(activity).sendReq(req);
    }

    /**
     * A unique transaction id for a WeChat request: the type followed by the current time.
     */
    public static String buildTransaction(String type) {
        // Two calls with the same type in the same millisecond give the same string.
        return type + System.currentTimeMillis();
    }
}
