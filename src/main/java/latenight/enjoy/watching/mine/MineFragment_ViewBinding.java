/*
 * Given the fragment and its root view, fills the top bar field after checking its type. It
 * attaches one shared debouncing listener to both the privacy and agreement rows, which forwards
 * each click to the fragment's onClick.
 */
package latenight.enjoy.watching.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

/**
 * Wires the top bar into MineFragment and routes both rows to its onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        // findRequiredViewAsType throws with a message naming the field when the id is absent or
        // the view has another type, so a layout change shows up at bind time.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        Utils.findRequiredView(source, R.id.privacy, "method 'onClick'").setOnClickListener(click);
        Utils.findRequiredView(source, R.id.agreement, "method 'onClick'").setOnClickListener(click);
    }

    // The fields keep their views for the target's whole life; there is nothing to release.
    @Override
    public void unbind() {
    }
}
