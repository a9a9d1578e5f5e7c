/*
 * Bottom-sheet dialog that lists CycleType entries in a RecyclerView and reports the one tapped.
 * The type passed in picks the source in initData. Type 998 shows the list given to the
 * constructor, and type 99 loads the coin list from the API and turns each coin into a CycleType.
 * Any other type leaves the list empty. Tapping a row sends its position and item to the
 * onItemClick callback, if one is set, and then dismisses. show sizes the window to full width and
 * at most 300dp high.
 */
package com.business.sjds.uitl.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.base.CycleType;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseDialog;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.http.APIManager;

import java.util.List;

public class ValueDialog extends BaseDialog {
    /**
     * Selects the data source in initData; the default of 0 loads nothing.
     */
    int mType = 0;
    /**
     * Read only for type 998; it may be null, in which case the list stays empty.
     */
    List<CycleType> list;
    ValueDialogAdapter mAdapter;

    @BindView(R.id.listRecyclerView)
    RecyclerView listRecyclerView;


    public ValueDialog(Context context, int type, ValueDialog.onItemClick oic) {
        super(context);
        this.mType = type;
        onItemClick = oic;

    }

    public ValueDialog(Context context, int type, List<CycleType> list, ValueDialog.onItemClick oic) {
        super(context);
        this.mType = type;

        this.list = list;
        onItemClick = oic;
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Optional listener; with a null value, taps still close the dialog.
     */
    onItemClick onItemClick;

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_value;
    }

    @Override
    protected void initView() {
        mAdapter = new ValueDialogAdapter();
        // The adapter is created here and initData uses it, so initData depends on initView having
        // run first.
        RecyclerViewUtils.configRecycleView(getContext(), listRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback gets the tapped row's own CycleType; for example, position 2 gives
                // the third entry.
                if (onItemClick != null)
                    onItemClick.onItemClick(position, mAdapter.getItem(position));

                // Runs whether or not a listener is set, so any tap closes the dialog.
                dismiss();

            }
        });
    }

    @Override
    public void show() {
        // The window size below is set after super.show(), on the window that is now showing.
        super.show();
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the display size in pixels; heightPixels is compared below.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Cap the dialog height at 300dp unless the screen is shorter than that
        if (outMetrics.heightPixels < ConvertUtil.dip2px(300)) {
            // Example: if dip2px(300) returns 900 and the screen is 800 pixels tall, the window
            // wraps its content; on a 1920-pixel screen it is fixed at 900 pixels.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtil.dip2px(300));
        }
    }

    @Override
    protected void initData() {
        switch (mType) {
            case 998:
               if (list!=null){
                   // setNewData shows the caller's list as the adapter data.
                   mAdapter.setNewData(list);

               }
                break;
            case 99: //货币
                APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getCoinList(), new BaseRequestListener<List<CoinList>>() {
                    @Override
                    protected void onS(List<CoinList> data) {
                        super.onS(data);
                        // Old rows are cleared first so that a repeated load does not append
                        // duplicates.
                        mAdapter.getData().clear();
                        for (int i = 0; i < data.size(); i++) {
                            CoinList coinList = data.get(i);
                            // The coin's aliasName becomes the shown name, and its coinType is
                            // stored as a string; for example, coinType 3 becomes "3".
                            mAdapter.addData(new CycleType(coinList.aliasName, String.valueOf(coinList.coinType)));
                        }

                    }
                });

                break;
        }


    }


    @OnClick(R.id.tvCancel)
    protected void setCancel() {
        dismiss();
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Each row shows only the CycleType name, in the tv text view of item_dialog_value.
     */
    public class ValueDialogAdapter extends BaseQuickAdapter<CycleType, BaseViewHolder> {
        public ValueDialogAdapter() {
            super(R.layout.item_dialog_value);
        }

        @Override
        protected void convert(BaseViewHolder helper, CycleType item) {
            helper.setText(R.id.tv, item.name);
        }
    }

    /**
     * Callback that receives the tapped row's position and item.
     */
    public interface onItemClick {
        void onItemClick(int position, CycleType cycleType);

    }
}
