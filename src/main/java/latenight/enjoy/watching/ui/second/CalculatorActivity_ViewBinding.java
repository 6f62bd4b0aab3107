/*
 * Looks up the calculator's three views by id and type on the given root and assigns them straight
 * to the activity's fields. That direct assignment requires those fields to stay non-private and
 * this class to stay in the same package.
 */
package latenight.enjoy.watching.ui.second;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

/**
 * Fills CalculatorActivity's topBar, display and keys from the layout.
 */
public class CalculatorActivity_ViewBinding implements Unbinder {
    @UiThread
    public CalculatorActivity_ViewBinding(CalculatorActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.display = Utils.findRequiredViewAsType(source, R.id.display, "field 'display'", TextView.class);
        // keys only has to be a ViewGroup here; initView later relies on its children being rows
        // of tagged keys.
        target.keys = Utils.findRequiredViewAsType(source, R.id.keys, "field 'keys'", ViewGroup.class);
    }

    // The fields keep their views for the target's whole life; there is nothing to release.
    @Override
    public void unbind() {
    }
}
