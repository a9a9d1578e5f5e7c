package com.business.sjds.module.base.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.business.R;
import com.business.sjds.http2.entity.UploadResponse;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.fresco.ScreenUtils;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of pictures (UploadResponse.url). Only the show mode (type 1) is held here: picking and
 * uploading pictures belongs to the larger program, so an item without a url (the add-picture
 * slot) is not shown.
 */
public class LoadBaseAdapter extends BaseQuickAdapter<UploadResponse, BaseViewHolder> {
    Activity activity;
    FragmentManager fragmentManager;
    /**
     * 1 only shows the pictures.
     */
    int type = 1;
    /**
     * Pictures a row, for their size; with type 1 also the most pictures shown.
     */
    int displayQuantity = 4;
    /**
     * The most pictures the list holds.
     */
    int maxSelectable = 9;
    /**
     * Width (dp) taken off the screen's before it is shared among displayQuantity pictures.
     */
    int deviationValue = 10;
    /**
     * With true a tapped picture is shown large.
     */
    boolean seeBo = false;

    public LoadBaseAdapter(Activity activity, FragmentManager fragmentManager) {
        super(R.layout.item_load_base);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        // Empty slots and pictures without a url do nothing when tapped.
        setOnItemClickListener((adapter, view, position) -> {
            UploadResponse item = getItem(position);
            if (seeBo && item != null && !TextUtils.isEmpty(item.url)) {
                // The fragmentManager given to the constructor must still be usable; showing a
                // dialog after its owner has saved state throws.
                PictureDialog.newInstance(item.url).show(this.fragmentManager, "picture");
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDisplayQuantity(int displayQuantity) {
        this.displayQuantity = displayQuantity;
    }

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public void setDeviationValue(int deviationValue) {
        this.deviationValue = deviationValue;
    }

    public void setSeeBo(boolean seeBo) {
        this.seeBo = seeBo;
    }

    /**
     * Shows these pictures in place of the list's, at most displayQuantity with type 1 and at most
     * maxSelectable otherwise.
     */
    public void setTicketUrl(List<String> urls) {
        // With type 1, displayQuantity 4 and maxSelectable 9, at most 4 pictures are shown; other
        // types allow 9. With type 1 and displayQuantity 0, nothing is shown.
        int max = type == 1 ? Math.min(displayQuantity, maxSelectable) : maxSelectable;
        List<UploadResponse> list = new ArrayList<>();
        // urls must not be null. A null entry still becomes an item, and convert hides it.
        for (String url : urls) {
            if (list.size() >= max) break;
            list.add(new UploadResponse(url));
        }
        // Replaces the list rather than appending to it.
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadResponse item) {
        SimpleDraweeView iv = helper.getView(R.id.iv);
        // Example: a 1080 px screen, 10 dp at density 3 (30 px) and 4 a row give (1080 - 30) / 4 =
        // 262 px. Math.max keeps a displayQuantity of 0 from dividing by zero.
        int side = (ScreenUtils.getScreenWidth() - ConvertUtil.dip2px(deviationValue)) / Math.max(displayQuantity, 1);
        // When side is 0 or less, the size from the item layout is kept.
        if (side > 0) {
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            lp.width = side;
            lp.height = side;
            iv.setLayoutParams(lp);
        }
        // The item is hidden rather than removed, so adapter positions still match the list.
        helper.itemView.setVisibility(TextUtils.isEmpty(item.url) ? View.GONE : View.VISIBLE);
        FrescoUtil.setImage(iv, item.url);
    }

    /**
     * One picture across the screen.
     */
    public static class PictureDialog extends DialogFragment {

        /**
         * The url travels in the arguments, so it survives when the system recreates the dialog
         * fragment.
         */
        static PictureDialog newInstance(String url) {
            PictureDialog dialog = new PictureDialog();
            Bundle args = new Bundle();
            args.putString("url", url);
            dialog.setArguments(args);
            return dialog;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            SimpleDraweeView iv = new SimpleDraweeView(requireContext());
            // Aspect ratio 1 makes the picture square, its height following its width.
            iv.setAspectRatio(1f);
            FrescoUtil.setImage(iv, requireArguments().getString("url"));
            iv.setOnClickListener(v -> dismiss());
            dialog.setContentView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Set on every start, once the window exists, so the picture spans the screen's width.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
