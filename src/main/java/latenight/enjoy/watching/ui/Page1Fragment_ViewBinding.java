/*
 * Wires a Page1Fragment to its inflated layout. Five required views are looked up by id, cast to
 * their field types and stored on the target. The qib1 and qib2 buttons get listeners that forward
 * to target.onClick, which records the view id. Each lookup throws if its id is missing from
 * source or the view has another type, so the layout must contain all seven ids.
 */
package latenight.enjoy.watching.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

public class Page1Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Page1Fragment_ViewBinding(final Page1Fragment target, View source) {
        // Fields are assigned directly, which needs them to be non-private and in the same package
        // as this class.
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap on a tool button stores its id and shows the ad once.
        Utils.findRequiredView(source, R.id.qib1, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // Same forwarding as qib1; the id passed in v is what onFirstVisible switches on.
        Utils.findRequiredView(source, R.id.qib2, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    // The fields keep their views for the target's whole life; there is nothing to release.
    @Override
    public void unbind() {
    }
}
