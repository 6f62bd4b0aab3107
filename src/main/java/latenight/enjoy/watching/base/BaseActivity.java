/*
 * Base screen for the app's activities. onCreate sets a light or dark status bar, plays the
 * slide-in transition, and runs the subclass hooks around setContentView and ButterKnife binding.
 * Subclasses get helpers for a brief failure tip and a loading dialog. This class holds both
 * dialogs, cancels them in onDestroy and unregisters the activity from the default EventBus.
 * finish adds a back transition, and request code 1025 is routed to a hook.
 */
package latenight.enjoy.watching.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import facetune.camera.watch.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *activity父类，处理app配置
 */
public abstract class BaseActivity extends QMUIActivity{


    /**
     * Both fields point at this instance once onCreate has run and are null before that.
     */
    protected BaseActivity activity;
    protected Context context;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    private List<Dialog> dialogs = new ArrayList<>();

    /**
     * @Description 页面初始化之前调用，常用于配置一些状态
     */
    protected void initBeforeContent() {

    }

    /**
     * @Description 设置页面布局
     */
    protected abstract int getLayoutId();

    /**
     * @Description 页面初始化
     */
    protected abstract void initViews();

    /**
     * @Description 是否为浅色系状态栏
     */
    protected boolean isStatusBarLight() {
        return true;
    }


    /**
     * Shows a fail-icon tip and schedules its dismissal one second later through the given view.
     */
    protected void showTip(View view, String content) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(content);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    /**
     * Only a tip that is still showing is dismissed. The delayed call does nothing if onDestroy
     * has already cancelled the tip and cleared the field.
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void showLoading(String content) {
        // An earlier loading dialog is closed before its reference is replaced, so none is left
        // on screen.
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(content);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Default hook for a result with request code 1025. It only logs, and subclasses override it.
     */
    protected void onSystemPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so that the back animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1025) {
            onSystemPermissionReturned();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isStatusBarLight()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // initBeforeContent runs before the layout is set. Binding must follow setContentView so
        // ButterKnife can find the views, and initViews comes last so subclasses can use the bound
        // fields.
        initBeforeContent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Subclasses that register with EventBus are unregistered here, so they need not do it
        // themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        // The dialogs are cancelled and their fields cleared after super.onDestroy. The pending
        // tip dismissal then sees null and skips.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
