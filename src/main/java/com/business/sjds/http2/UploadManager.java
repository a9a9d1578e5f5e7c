/*
 * Uploads images and videos to the server as a multipart part named "file" and passes results to
 * the caller's RequestListener. Images picked by Uri are first turned into a File and compressed
 * with Luban, and the compressed copy goes to uploadImage. Videos go through uploadVideoStart,
 * which may re-encode them on a background thread with SiliCompressor and refuses anything over 50
 * MB before calling uploadFile. Compressor callbacks are bridged onto the same listener, so the
 * caller's onStart fires before image compression begins.
 */
package com.business.sjds.http2;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.business.sjds.api.ApiUploadService;
import com.business.sjds.http2.entity.UploadResponse;
import com.business.sjds.uitl.dialog.base.WJDialog;
import com.iceteck.silicompressorr.SiliCompressor;
import com.galrirex.http.APIManager;
import com.galrirex.http.RequestListener;
import com.galrirex.http.ServiceManager;
import com.galrirex.util.ToastUtil;
import com.galrirex.util.UploadUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadManager {

    /**
     * 上传文件
     *
     * @param file
     */
    public static void uploadImage(File file, RequestListener<UploadResponse> responseRequestListener, Activity activity) {
        // The image goes up with the "image" media type, through startRequestOrLoading and the
        // uploadImage endpoint.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image"), file);
        //对于普通请求中的参数，在服务器端会表现为一个map或json，而文件上传请求中的参数name都是“file”，在服务器端只有一个参数
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        APIManager.startRequestOrLoading(ServiceManager.getInstance()
                .createService(ApiUploadService.class).uploadImage(part), responseRequestListener);
    }


    /**
     * 上传文件
     *
     * @param file
     */
    public static void uploadFile(File file, RequestListener<UploadResponse> responseRequestListener) {
        //创建RequestBody，内容类型为：multipart/form-data
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //对于普通请求中的参数，在服务器端会表现为一个map或json，而文件上传请求中的参数name都是“file”，在服务器端只有一个参数
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Unlike uploadImage, this uses startRequest and the uploadVideo endpoint; both video
        // branches end here.
        APIManager.startRequest(ServiceManager.getInstance()
                .createService(ApiUploadService.class).uploadVideo(part), responseRequestListener);

    }


    /**
     * Nothing is sent until Luban finishes. Its onStart and onError go straight to the listener,
     * and its onSuccess uploads the compressed file instead of the original.
     */
    public static void uploadImageStart(Activity activity, Uri uri, RequestListener<UploadResponse> responseRequestListener) {
        File file = UploadUtil.uri2File(uri, activity);
        Luban.with(activity)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        responseRequestListener.onStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(file, responseRequestListener, activity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseRequestListener.onError(e);
                    }
                }).launch();
    }

    public static void uploadVideoStart(final Activity activity, final String videoPath, boolean isNeedCompress, final RequestListener<UploadResponse> responseRequestListener) {
        // An empty or null path stops here with an error toast and no listener callback.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.error(activity, "本地路径出现问题");
            return;
        }

        if (isNeedCompress) {
            ToastUtil.showLoading(activity, false, "正在压缩视频");
            // Metadata reading and re-encoding run off the main thread. The non-cancelable loading
            // toast stays up until the upload message or the error handler replaces it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        MediaMetadataRetriever retr = new MediaMetadataRetriever();
                        retr.setDataSource(videoPath);
                        String heightString = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        String widthString = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        String rotationString = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                        retr.release();
                        String mCompressedStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();

                        // A missing width or height entry makes Integer.valueOf throw, and that
                        // lands in the catch below.
                        int width = Integer.valueOf(widthString);
                        int height = Integer.valueOf(heightString);
                        // Dimensions are rounded down to even numbers before encoding; for
                        // example, 1081×721 becomes 1080×720, and even values pass unchanged.
                        width = width % 2 == 0 ? width : width - 1;
                        height = height % 2 == 0 ? height : height - 1;
                        // Re-encodes into the public Pictures directory at the source size and a
                        // bitrate of 4600000. The returned path is the file that gets measured and
                        // uploaded.
                        String compressedVideoPath = SiliCompressor.with(activity).compressVideo(videoPath, mCompressedStorageDir, width, height, 4600000);
                        File file = new File(compressedVideoPath);

                        // The size is formatted with type 3, compared against 50 MB; a larger file
                        // closes the loading and shows a dialog, and never calls the listener.
                        if (UploadUtil.FormetFileSize(UploadUtil.getFileSize(file), 3) <= 50.0) {
                            // The loading text switches to the upload message while uploadFile
                            // sends the compressed file.
                            ToastUtil.showLoading(activity, false, "正在上传视屏");
                            uploadFile(file, responseRequestListener);
                        } else {
                            // The dialog is built on the UI thread because this branch runs on the
                            // worker thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.hideLoading();
                                    WJDialog wjDialog = new WJDialog(activity);
                                    wjDialog.show();
                                    wjDialog.setTitle("提示");
                                    wjDialog.setContentText("该视频大小超过50M,请重新上传");
                                    wjDialog.setCancelable(false);
                                    wjDialog.setOnConfirmListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            wjDialog.dismiss();
                                        }
                                    });
                                }
                            });
                        }

                    } catch (Exception ex) {
                        //压缩错误
                        ex.printStackTrace();
                        // Any failure in reading metadata, compressing or starting the upload ends
                        // here. The loading toast is hidden and an error toast is shown, with no
                        // listener callback.
                        ToastUtil.hideLoading();
                        ToastUtil.error(activity, "视频压缩或者上传出现问题");
                    }
                }
            }).start();
        } else {
            // Without compression, the original file is checked against the same 50 MB limit on
            // the caller's thread, and no loading toast is shown.
            File file = null;
            try {
                file = new File(videoPath);
                if (UploadUtil.FormetFileSize(UploadUtil.getFileSize(file), 3) <= 50.0) {
                    uploadFile(file, responseRequestListener);
                } else {
                    // An oversized file only shows the notice dialog; the listener is never
                    // called.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WJDialog wjDialog = new WJDialog(activity);
                            wjDialog.show();
                            wjDialog.setTitle("提示");
                            wjDialog.setContentText("该视频大小超过50M,请重新上传");
                            wjDialog.setCancelable(false);
                            wjDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    wjDialog.dismiss();
                                }
                            });
                        }
                    });
                }
            } catch (Exception e) {
                // Failures here are only printed; no toast or listener callback follows.
                e.printStackTrace();
            }
        }
    }
}
