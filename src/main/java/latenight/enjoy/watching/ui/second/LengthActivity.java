/*
 * Drives a length-unit screen built from a number field, a picker for the unit of that number and
 * a picker for which units the list shows, all feeding one UnitAdapter. Each change runs the same
 * two steps in order: fillUnits rebuilds the row models from unitIndex, then updateResult parses
 * the field and pushes the value and selectedUnit into the adapter before one redraw. The two
 * picks live in separate fields and never reset each other, so they can be made in any order.
 * Views come from a lazily filled cache, and static accessors give the anonymous listeners access
 * to private fields.
 */
package latenight.enjoy.watching.ui.second;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import facetune.camera.watch.R;

import java.util.ArrayList;
import java.util.HashMap;

import latenight.enjoy.watching.util.DensityUtils;
import latenight.enjoy.watching.util.UnitConverter;
import latenight.enjoy.watching.ad.AdActivity;
import latenight.enjoy.watching.adapter.UnitAdapter;
import latenight.enjoy.watching.base.BaseActivity;
import latenight.enjoy.watching.model.UnitModel;
import latenight.enjoy.watching.view.DividerItemDecoration;

public final class LengthActivity extends AdActivity {
    /**
     * Final, so fillUnits clears and refills this one list instead of replacing it; the adapter
     * was constructed with it and is only told of changes through notifyDataSetChanged.
     */
    private final ArrayList<UnitModel> units = new ArrayList<>();
    private final UnitAdapter adapter = new UnitAdapter(units);
    /**
     * Starts as LG_KM, the unit that position 0 of the source-unit popup maps to, so the default
     * matches that popup's first entry; only that popup changes it afterwards.
     */
    private UnitConverter.LengthUnit selectedUnit = UnitConverter.LengthUnit.LG_KM;
    /**
     * Most recent popup from either picker, null until one is opened; each opening overwrites it,
     * and each item click dismisses whatever it holds before applying the pick.
     */
    private QMUIPopup popup;
    /**
     * Selects what fillUnits lists: 0 for all nine units, 1 to 9 for exactly one, matching
     * positions in the list-units popup. It starts at 0, so the first rebuild lists every unit.
     */
    private int unitIndex;
    /**
     * Created on first use by findCachedViewById.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lenth;
    }

    /**
     * The list starts empty, because fillUnits first runs on a pick from either popup or on the
     * first non-empty edit.
     */
    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).setTitle("路程单位换算");
        showBanner((FrameLayout) findCachedViewById(R.id.bannerView), findViewById(R.id.bannerView2));

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));

        recyclerView.setAdapter(adapter);
        // Gives the adapter the default source unit before any value has been set.
        adapter.setUnit(selectedUnit);
        // Half-dp white separators, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new DividerItemDecoration(this.activity, 0, DensityUtils.dpToPx(this.activity, 0.5f), getResources().getColor(R.color.white)));

        // Chooses which units the list shows
        ((TextView) findCachedViewById(R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ten labels: position 0 means all units, and positions 1 to 9 line up with cases
                // 1 to 9 of fillUnits.
                ArrayList<String> unitNames = new ArrayList<>();
                unitNames.add("全部单位 ");
                unitNames.add("千米（km）");
                unitNames.add("米（m）");
                unitNames.add("分米（dm）");
                unitNames.add("厘米（cm）");
                unitNames.add("毫米（mm）");
                unitNames.add("微米（um）");
                unitNames.add("纳米（nm）");
                unitNames.add("英寸（inch）");
                unitNames.add("英尺（ft）");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getBaseActivity(LengthActivity.this),
                        R.layout.item_unit_result, unitNames);
                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        QMUIPopup shownPopup = getPopup(LengthActivity.this);
                        if (shownPopup != null) {
                            shownPopup.dismiss();
                        }
                        // Stores the raw position; for example position 2 makes the next fillUnits
                        // list only LG_M.
                        setUnitIndex(LengthActivity.this, position);
                        fillUnits();
                        TextView textView = (TextView) findCachedViewById(R.id.tv_mb);
                        textView.setText(unitNames.get(position));
                        // This redraws the new rows, and sets the value only when the input is not
                        // empty.
                        updateResult();
                    }
                };
                // Stored so the item click above can dismiss it; the list popup is 150 by 300 dp
                // and prefers to open below the tapped label.
                setPopup(LengthActivity.this, QMUIPopups.listPopup(getBaseActivity(LengthActivity.this),
                        QMUIDisplayHelper.dp2px(getBaseActivity(LengthActivity.this), 150),
                        QMUIDisplayHelper.dp2px(getBaseActivity(LengthActivity.this), 300), arrayAdapter, onItemClickListener)
                        .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                        .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                        .shadow(true)
                        .radius(QMUIDisplayHelper.dp2px(getBaseActivity(LengthActivity.this), 5))
                        .skinManager(QMUISkinManager.defaultInstance(getBaseActivity(LengthActivity.this)))
                        .onDismiss(() -> {
                        })
                        .show(view));
            }
        });

        // Chooses the unit of the entered value
        ((TextView) findCachedViewById(R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nine labels with no all-units entry, so position n here names the same unit as
                // position n + 1 in the other popup.
                ArrayList<String> unitNames = new ArrayList<>();
                unitNames.add("千米（km）");
                unitNames.add("米（m）");
                unitNames.add("分米（dm）");
                unitNames.add("厘米（cm）");
                unitNames.add("毫米（mm）");
                unitNames.add("微米（um）");
                unitNames.add("纳米（nm）");
                unitNames.add("英寸（inch）");
                unitNames.add("英尺（ft）");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getBaseActivity(LengthActivity.this),
                        R.layout.item_unit_result, unitNames);
                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        QMUIPopup shownPopup = getPopup(LengthActivity.this);
                        if (shownPopup != null) {
                            shownPopup.dismiss();
                        }
                        TextView textView = (TextView) findCachedViewById(R.id.tv_dqdw);
                        textView.setText(unitNames.get(position));
                        // Positions 0 to 8 each pick one unit; position 8 selects LG_INC, which
                        // fillUnits lists at index 9. Any other position leaves selectedUnit as it
                        // was.
                        switch (position) {
                            case 0:
                                setSelectedUnit(LengthActivity.this, UnitConverter.LengthUnit.LG_KM);
                                break;
                            case 1:
                                setSelectedUnit(LengthActivity.this, UnitConverter.LengthUnit.LG_M);
                                break;
                            case 2:
                                setSelectedUnit(LengthActivity.this, UnitConverter.LengthUnit.LG_Dm);
                                break;
                            case 3:
                                setSelectedUnit(LengthActivity.this, UnitConverter.LengthUnit.LG_CM);
                                break;
                            case 4:
                                setSelectedUnit(LengthActivity.this, UnitConverter.LengthUnit.LG_MM);
                                break;
                            case 5:
                                setSelectedUnit(LengthActivity.this, UnitConverter.LengthUnit.LG_UM);
                                break;
                            case 6:
                                setSelectedUnit(LengthActivity.this, UnitConverter.LengthUnit.LG_NM);
                                break;
                            case 7:
                                setSelectedUnit(LengthActivity.this, UnitConverter.LengthUnit.LG_INCH);
                                break;
                            case 8:
                                setSelectedUnit(LengthActivity.this, UnitConverter.LengthUnit.LG_INC);
                                break;
                            default:
                                break;
                        }
                        // selectedUnit must already be set, because updateResult passes it to the
                        // adapter. fillUnits rebuilds by unitIndex, which this popup leaves
                        // unchanged, before updateResult redraws the rows.
                        fillUnits();
                        updateResult();
                    }
                };
                // Overwrites any earlier popup reference; same size and placement as the
                // list-units popup.
                setPopup(LengthActivity.this, QMUIPopups.listPopup(getBaseActivity(LengthActivity.this),
                        QMUIDisplayHelper.dp2px(getBaseActivity(LengthActivity.this), 150),
                        QMUIDisplayHelper.dp2px(getBaseActivity(LengthActivity.this), 300), arrayAdapter, onItemClickListener)
                        .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                        .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                        .shadow(true)
                        .radius(QMUIDisplayHelper.dp2px(getBaseActivity(LengthActivity.this), 5))
                        .skinManager(QMUISkinManager.defaultInstance(getBaseActivity(LengthActivity.this)))
                        .onDismiss(() -> {
                        })
                        .show(view));
            }
        });
        ((EditText) findCachedViewById(R.id.edinput)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // A non-empty field rebuilds and redraws through the shared path. An empty one sets
            // the adapter's value to 0 and redraws the existing rows, without refreshing the unit
            // or rebuilding the list.
            public void afterTextChanged(Editable editable) {
                // Any text counts as non-empty here, even a lone '-' or a space, which
                // updateResult then parses to 0.
                if (!TextUtils.isEmpty(editable)) {
                    fillUnits();
                    updateResult();
                    return;
                }
                getAdapter().setValue(0.0d);
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the base class's activity field, used as the Context for popups, adapters and size
     * conversions.
     */
    public static final BaseActivity getBaseActivity(LengthActivity lengthActivity) {
        return lengthActivity.activity;
    }

    public static final QMUIPopup getPopup(LengthActivity lengthActivity) {
        return lengthActivity.popup;
    }

    public static final void setPopup(LengthActivity lengthActivity, QMUIPopup popup) {
        lengthActivity.popup = popup;
    }

    /**
     * No range check: an index outside 0 to 9 makes fillUnits leave the list empty.
     */
    public static final void setUnitIndex(LengthActivity lengthActivity, int unitIndex) {
        lengthActivity.unitIndex = unitIndex;
    }

    /**
     * Looks each id up once and reuses the result. A null result is stored but still fails the
     * cache check, so a missing view is searched again on every call. Entries are never removed,
     * so a view replaced after its first lookup stays stale.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final void setSelectedUnit(LengthActivity lengthActivity, UnitConverter.LengthUnit lengthUnit) {
        lengthActivity.selectedUnit = lengthUnit;
    }

    public final UnitAdapter getAdapter() {
        return this.adapter;
    }

    // Index 0 lists every unit, any other index only the chosen one
    public final void fillUnits() {
        // Clearing first keeps rows from piling up across calls: index 3 after index 0 leaves just
        // LG_Dm, not ten rows.
        this.units.clear();
        switch (this.unitIndex) {
            case 0:
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_KM));
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_M));
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_Dm));
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_CM));
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_MM));
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_UM));
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_NM));
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_INCH));
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_INC));
                return;
            case 1:
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_KM));
                return;
            case 2:
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_M));
                return;
            case 3:
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_Dm));
                return;
            case 4:
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_CM));
                return;
            case 5:
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_MM));
                return;
            case 6:
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_UM));
                return;
            case 7:
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_NM));
                return;
            case 8:
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_INCH));
                return;
            case 9:
                this.units.add(new UnitModel(UnitConverter.LengthUnit.LG_INC));
                return;
            // Any other index leaves the list empty, so the next redraw shows no rows.
            default:
                return;
        }
    }

    /**
     * Empty input keeps the adapter's last value and only redraws the rows. Otherwise the value
     * and unit are set together before one redraw; a partial number such as "." counts as 0.
     */
    public final void updateResult() {
        EditText editText = (EditText) findCachedViewById(R.id.edinput);
        if (!TextUtils.isEmpty(editText.getText())) {
            this.adapter.setValue(parseValue(editText.getText().toString()));
            // Re-sent on each non-empty update because the source-unit popup only changes
            // selectedUnit, never the adapter.
            this.adapter.setUnit(this.selectedUnit);
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps anything Double.parseDouble rejects to 0 instead of throwing; forms it accepts still
     * parse, so "1e3" gives 1000.0 and " 2 " gives 2.0.
     */
    private static double parseValue(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }
}
