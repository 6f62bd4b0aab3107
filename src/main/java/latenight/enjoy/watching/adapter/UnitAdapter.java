/*
 * Lists length units. Each row shows one shared value, converted by UnitConverter.convert from one
 * shared source unit into that row's unit, next to the unit's display name.
 */
package latenight.enjoy.watching.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import facetune.camera.watch.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import latenight.enjoy.watching.util.UnitConverter;
import latenight.enjoy.watching.model.UnitModel;

public class UnitAdapter extends BaseQuickAdapter<UnitModel, BaseViewHolder> {

    private UnitConverter.LengthUnit unit;

    private double value = 0;

    public UnitAdapter(ArrayList<UnitModel> data) {
        super(R.layout.item_unit, data);
        unit = UnitConverter.LengthUnit.EG_G;
    }

    @Override
    protected void convert(BaseViewHolder holder, UnitModel item) {
        // The last argument passed is 9. stripTrailingZeros drops padding zeros and toPlainString
        // keeps exponent notation out, so 1000.000000000 prints as 1000 rather than 1E+3.
        holder.setText(R.id.tv_num, UnitConverter
                .convert(new BigDecimal(value), unit, item.getName(), 9)
                .stripTrailingZeros()
                .toPlainString());
        holder.setText(R.id.tv_name, item.getName().getDisplayName());
    }

    /**
     * setUnit and setValue only store the new input. Rows show it only after the caller makes the
     * adapter rebind them.
     */
    public void setUnit(UnitConverter.LengthUnit unit) {
        this.unit = unit;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
