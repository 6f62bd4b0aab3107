/*
 * Assigns SearchActivity's list and top bar from the inflated layout by id, as a ButterKnife
 * binding class.
 */
package latenight.enjoy.watching.ui.second;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws with the field name in its message if the id is absent or the view has
     * another type, so both fields are non-null once this returns.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity activity, View source) {
        activity.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        activity.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    // The fields keep their views for the target's whole life; there is nothing to release.
    @Override
    public void unbind() {
    }
}
