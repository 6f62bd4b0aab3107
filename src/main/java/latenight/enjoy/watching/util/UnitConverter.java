/*
 * Each constant carries a label and its size in a base unit, written as an exact decimal string.
 * convert multiplies into the base unit and divides out into the target, so a result is meaningful
 * only between constants that share a base unit.
 */
package latenight.enjoy.watching.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact unit conversion in BigDecimal through each unit's size in its base unit (metre, gram).
 */
public class UnitConverter {

    public enum LengthUnit {
        LG_KM("千米（km）", "1000"),
        LG_M("米（m）", "1"),
        LG_Dm("分米（dm）", "0.1"),
        LG_CM("厘米（cm）", "0.01"),
        LG_MM("毫米（mm）", "0.001"),
        LG_UM("微米（um）", "0.000001"),
        LG_NM("纳米（nm）", "0.000000001"),
        LG_INCH("英寸（inch）", "0.0254"),
        LG_INC("英尺（ft）", "0.3048"),
        EG_G("克（g）", "1");

        private final String displayName;
        private final BigDecimal size;

        LengthUnit(String displayName, String size) {
            this.displayName = displayName;
            // Built from strings, not doubles, so 0.1 stays exactly one tenth.
            this.size = new BigDecimal(size);
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    /** value in from, given in to, rounded half up to scale decimals. */
    public static BigDecimal convert(BigDecimal value, LengthUnit from, LengthUnit to, int scale) {
        // Example: 2 LG_KM to LG_M is 2 × 1000 ÷ 1 = 2000. 1 LG_INCH to LG_CM at scale 2 is 0.0254
        // ÷ 0.01 = 2.54.
        return value.multiply(from.size).divide(to.size, scale, RoundingMode.HALF_UP);
    }
}
