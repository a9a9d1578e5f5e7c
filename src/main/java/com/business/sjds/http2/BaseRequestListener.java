/*
 * Adapts the request library's listener callbacks into a lifecycle that drives the screen. onStart
 * shows a refresh spinner or a loading toast, and onError, onSuccess and onComplete each hide them
 * again through setShowClose. onSuccess also sorts server replies by result code. Subclasses
 * override the empty hooks onSt, onE, onS, onSE and onC rather than the interface methods, so
 * loading and session handling stay in one place. The constructors only choose which activity,
 * refresh layout and toast flags these shared callbacks use.
 */
package com.business.sjds.http2;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.ui.JumpUtil;
import com.galrirex.http.RequestListener;
import com.galrirex.http.RequestResult;
import com.galrirex.http.SessionUtil;
import com.galrirex.util.Key;
import com.galrirex.util.ToastUtil;

/**
 * RequestListener实现类 用户接口与业务逻辑处理
 *
 */
public abstract class BaseRequestListener<T> implements RequestListener<T> {
    /**
     * Optional; when null, no loading or result toasts are tied to a screen, and the finishing
     * checks are skipped.
     */
    private Activity mContext;
    /**
     * Controls only the error toast for the two session-lost codes; every other failing code uses
     * showErrorToast instead.
     */
    private boolean mBoToast = true;//是否弹失败提示
    /**
     * Never read.
     */
    private boolean out = true;

    private boolean showSuccessToast = false;//是否弹成功提示
    /**
     * Controls the toast for any code other than 200 and the two session-lost codes.
     */
    private boolean showErrorToast = true;//是否弹失败提示

    /**
     * When set, its refresh spinner replaces the loading toast in onStart.
     */
    private SwipeRefreshLayout mRefreshLayout;

    public BaseRequestListener() {
    }

    public BaseRequestListener(Activity mContext) {
        this.mContext = mContext;
    }

    public BaseRequestListener(Activity mContext, boolean mBoToast) {//是否弹失败提示
        this.mContext = mContext;
        this.mBoToast = mBoToast;
    }

    /**
     * For type 1 or 2, only the success-toast flag takes the given value. Any other type applies
     * it to the success, session-lost and general error toasts alike; for example, (activity,
     * false, 0) silences all three.
     */
    public BaseRequestListener(Activity mContext, boolean mBoToast, int type) {
        this.mContext = mContext;
        if (type == 1) {
            showSuccessToast = mBoToast;
        } else if (type == 2) {
            showSuccessToast = mBoToast;
        } else {
            showSuccessToast = mBoToast;
            this.mBoToast = mBoToast;
            showErrorToast = mBoToast;
        }
    }

    public BaseRequestListener(Activity mContext, boolean mBoToast, SwipeRefreshLayout mRefreshLayout) {
        this.mContext = mContext;
        this.mBoToast = mBoToast;
        this.mRefreshLayout = mRefreshLayout;
    }

    public BaseRequestListener(SwipeRefreshLayout swipeRefresh) {
        this.mRefreshLayout = swipeRefresh;
    }

    public BaseRequestListener(SwipeRefreshLayout swipeRefresh, Activity mContext) {
        this.mRefreshLayout = swipeRefresh;
        this.mContext = mContext;
    }

    public BaseRequestListener(SwipeRefreshLayout swipeRefresh, boolean mBoToast) {
        this.mRefreshLayout = swipeRefresh;
        this.mBoToast = mBoToast;
    }


    @Override
    public void onStart() {
        // A finishing activity gets no loading UI, and onSt is skipped as well.
        if (null != mContext && mContext.isFinishing()) {
            return;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        } else if (mContext != null) {
            ToastUtil.showLoading(mContext);
        }
        onSt();
    }

    @Override
    public void onError(Throwable e) {
        setShowClose();
        onE(e);
    }

    @Override
    public void onSuccess(RequestResult<T> result) {
        // Loading UI is closed before branching, whatever the result code.
        setShowClose();
        if (result.code == 200) {
            if (showSuccessToast) {
                ToastUtil.success(mContext, result.message);
            }
            onS(result.data);
        } else if (result.code == Key.Disconnect || result.code == Key.Disconnect2) {
            if (mBoToast) {
                ToastUtil.error(mContext, result.message);
            }

            SessionUtil.getInstance().logoutRemove();
            EventBusUtils.Post(new EventMessage(Event.Home_Login));
            JumpUtil.setMain(mContext);
            onSE(result);
        } else {
            if (showErrorToast) {
                ToastUtil.error(mContext, result.message);
            }
            onSE(result);
        }
    }

    @Override
    public void onComplete() {
        setShowClose();
        onC();
    }


    public void setShowClose() {
        // Same guard as onStart, so nothing is touched on a finishing activity.
        if (null != mContext && mContext.isFinishing()) {
            return;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // Loading is hidden whenever an activity is set, even when the refresh layout was the one
        // shown.
        if (mContext != null) {
            ToastUtil.hideLoading();
        }
    }

    /**
     * 请求完成时的处理，表示请求结束，在onComplete之后，不代表是成功或是失败的调用
     */
    protected void onC() {

    }

    /**
     * 请求失败时的处理,如404，500之类
     *
     * @param e 错误异常信息
     */
    protected void onE(Throwable e) {

    }

    /**
     * 请求成功时的处理
     *
     * @param o 返回的具体数据
     */
    protected void onS(T o) {

    }

    /**
     * 业务逻辑错误处理，例如没有登录，被踢等
     *
     * @param result 具体错误信息
     */
    protected void onSE(RequestResult<T> result) {

    }

    /**
     * Hook run at the end of onStart, after the loading UI is shown.
     */
    protected void onSt() {
    }

}
