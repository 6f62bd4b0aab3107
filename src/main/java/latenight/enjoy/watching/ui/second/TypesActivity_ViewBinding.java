package latenight.enjoy.watching.ui.second;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

/**
 * Fills topBar, rv and bannerView from the source view. Each id must exist in the layout.
 */
public class TypesActivity_ViewBinding implements Unbinder {
    @UiThread
    public TypesActivity_ViewBinding(TypesActivity target, View source) {
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
