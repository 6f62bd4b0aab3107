/*
 * Profile tab page that titles its top bar and turns a tap on either of its two rows into a
 * PrivacyActivity launch.
 */
package latenight.enjoy.watching.mine;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

import latenight.enjoy.watching.base.BaseFragment;
import latenight.enjoy.watching.common.PrivacyActivity;

/**
 * The 我的 tab: opens the privacy policy and the user agreement.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextSize(QMUIDisplayHelper.dp2px(activity, 20));
    }

    @OnClick
    public void onClick(View view) {
        // The privacy row maps to type 0. Any other clicked view, which the binding limits to the
        // agreement row, maps to type 1.
        PrivacyActivity.start(activity, view.getId() == R.id.privacy ? 0 : 1);
    }
}
