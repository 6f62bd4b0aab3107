/*
 * Base fragment. onCreateView inflates getLayoutId, binds ButterKnife fields to that root and
 * calls initViews before returning the root. onViewCreated runs lazyLoad only the first time for
 * this fragment instance. onDestroy unregisters the fragment from the default EventBus when it is
 * registered and cancels the held dialogs. onActivityResult routes request code 1025 to
 * onSystemPermissionReturned.
 */
package latenight.enjoy.watching.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity activity;
    protected Context context;

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    private List<Dialog> dialogs = new ArrayList<>();
    /**
     * Cleared after the first lazyLoad, so a view recreated for the same instance does not load
     * its data again.
     */
    private boolean needLoadData = true;

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();

        // Inflated with no parent, so the layout_ attributes on the layout root are not applied.
        View root = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        // Binding comes before initViews so that overrides can use the bound fields.
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        if (needLoadData) {
            lazyLoad();
            needLoadData = false;
        }
    }

    /**
     * @Description 懒加载
     */
    protected void lazyLoad() {

    }

    /**
     * @Description 设置页面布局
     */
    protected abstract int getLayoutId();

    /**
     * @Description 页面初始化
     */
    protected void initViews() {

    }


    /**
     * Default hook for request code 1025. It only logs, and subclasses override it.
     */
    protected void onSystemPermissionReturned() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1025) {
            onSystemPermissionReturned();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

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
