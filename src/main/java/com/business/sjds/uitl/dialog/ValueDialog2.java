/*
 * Bottom-sheet dialog with a wheel picker for choosing a coin. For type 99, initView requests the
 * coin list. setWvCoinType then fills the wheel, selects the start position and tracks the current
 * position and coin as the wheel turns. Submit passes that position and coin to the CoinList
 * overload of onItemClick, but only for type 99, and then dismisses. Cancel only dismisses.
 */
package com.business.sjds.uitl.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.base.CycleType;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseDialog;
import com.galrirex.http.APIManager;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class ValueDialog2 extends BaseDialog {
    /**
     * Start position taken from the constructor, or 0 with the shorter constructor; after the load
     * it follows the wheel.
     */
    int mPosition = 0;
    int mType = 0;
    List<CycleType> list;

    @BindView(R.id.wvDateYear)
    WheelView wv;

    /**
     * The coin under the wheel's selection; null until the list loads.
     */
    private CoinList coinItem;

    public ValueDialog2(Context context, int pos, int type, ValueDialog2.onItemClick oic) {
        super(context);
        this.mPosition = pos;
        this.mType = type;
        onItemClick = oic;

    }

    public ValueDialog2(Context context, int type, ValueDialog2.onItemClick oic) {
        super(context);
        this.mType = type;
        onItemClick = oic;

    }

    public void setOnItemClick(ValueDialog2.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    ValueDialog2.onItemClick onItemClick;

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_value2;
    }

    @Override
    protected void initView() {
        // Only type 99 loads anything; for other types Submit just closes the dialog.
        switch (mType) {
            case 99: //货币
                APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getCoinList(), new BaseRequestListener<List<CoinList>>() {
                    @Override
                    protected void onS(List<CoinList> data) {
                        super.onS(data);
                        setWvCoinType(data);

                    }
                });

                break;
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.tvSubmit)
    public void Submit(View v) {
        // coinItem is the item that the wheel shows, from the load on, so submitting with no
        // scroll passes the first selected one.
        if (onItemClick != null && mType == 99) {
            // Resolves to the CoinList overload because coinItem is declared as CoinList.
            onItemClick.onItemClick(mPosition, coinItem);
        }
        dismiss();
    }

    @OnClick(R.id.tvCancel)
    public void Cancel(View v) {
        dismiss();
    }

    private void setWvCoinType(List<CoinList> data) {
        // The wheel takes the CoinList objects themselves as its data.
        wv.setData(data);
        // A pos outside the data range is passed to the wheel as is, and leaves coinItem null.
        wv.setSelectedItemPosition(mPosition);
        if (mPosition >= 0 && mPosition < data.size()) coinItem = data.get(mPosition);
        wv.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {

            @Override
            public void onWheelItemChanged(int oldPosition, int position) {
                // Both fields are updated together so that Submit reports a matching position and
                // coin.
                mPosition = position;
                coinItem = data.get(position);
            }

            @Override
            public void onWheelScroll(int scrollOffsetY) {


            }

            @Override
            public void onWheelSelected(int position) {
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        // Made visible only after the data and the listener are in place.
        wv.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Two overloads; this dialog calls only the CoinList one, but implementers must provide both.
     */
    public interface onItemClick {
        void onItemClick(int position, CycleType cycleType);

        void onItemClick(int position, CoinList item);


    }
}
