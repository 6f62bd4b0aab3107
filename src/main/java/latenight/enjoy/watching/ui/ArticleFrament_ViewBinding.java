/*
 * Wires an ArticleFrament to its inflated layout. Each required view is looked up by id in source,
 * cast to its field's type and stored on the target. The more1 and more2 views get listeners that
 * forward to target.onClick. findRequiredView and findRequiredViewAsType throw if an id is missing
 * or a view has another type, so the layout must contain all six ids.
 */
package latenight.enjoy.watching.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

public class ArticleFrament_ViewBinding implements Unbinder {
    @UiThread
    public ArticleFrament_ViewBinding(final ArticleFrament target, View source) {
        // Fields are assigned directly, which needs them to be non-private and in the same package
        // as this class.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once.
        Utils.findRequiredView(source, R.id.more1, "method 'onClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // Same forwarding as more1; onClick tells the two apart by view id.
        Utils.findRequiredView(source, R.id.more2, "method 'onClick'").setOnClickListener(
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
