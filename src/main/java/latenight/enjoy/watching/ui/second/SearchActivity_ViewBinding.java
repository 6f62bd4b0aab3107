package latenight.enjoy.watching.ui.second;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

/**
 * Sets rv1 and topBar from the source view by id. The field names here must match the activity's
 * fields.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity activity, View source) {
        activity.rv1 = c.c(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        activity.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }
}
