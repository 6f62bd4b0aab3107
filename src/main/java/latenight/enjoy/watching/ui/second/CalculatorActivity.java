/*
 * Keeps three pieces of state: a running total, a pending operator and the digits being typed.
 * Every key goes through press, and operator folds the typed entry into the total with the pending
 * operator before recording the new one. Arithmetic uses BigDecimal, so 0.1 + 0.2 shows 0.3. C and
 * division by zero both reset all three fields through clear.
 */
package latenight.enjoy.watching.ui.second;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import facetune.camera.watch.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import latenight.enjoy.watching.ad.AdActivity;

/**
 * A four-function calculator that works like a pocket one: each operator first applies the
 * pending one, so 12 + 3 × 2 = gives 30. Each key's tag is the key it stands for.
 */
public class CalculatorActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.display)
    TextView display;
    @BindView(R.id.keys)
    ViewGroup keys;

    /** The result so far, null before the first operand. */
    private BigDecimal total;
    /** The operator waiting for its right operand, null when none. */
    private String pending;
    /** The number being typed. */
    private String entry = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calculator;
    }

    @Override
    protected void initView() {
        topBar.setTitle("计算器");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Walks the key grid two levels deep, rows then keys. Every child of every row must carry
        // a String tag, or press fails on the cast or the switch.
        for (int i = 0; i < keys.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keys.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View key = row.getChildAt(j);
                key.setOnClickListener(v -> press((String) v.getTag()));
            }
        }
    }

    private void press(String key) {
        switch (key) {
            case "C":
                clear("0");
                break;
            case "+":
            case "−":
            case "×":
            case "÷":
            case "=":
                operator(key);
                break;
            case ".":
                if (!entry.contains(".")) {
                    // A leading point gets a zero, so pressing . then 5 shows 0.5. A second point
                    // is ignored, but the entry is still redisplayed.
                    entry = (entry.isEmpty() ? "0" : entry) + key;
                }
                display.setText(entry);
                break;
            default:
                // Replaces a lone 0, so typing 0 then 7 gives 7, not 07; only the exact string 0
                // is replaced.
                entry = "0".equals(entry) ? key : entry + key;
                display.setText(entry);
        }
    }

    private void operator(String key) {
        if (!entry.isEmpty()) {
            BigDecimal value = new BigDecimal(entry);
            // The first operand, or any number typed after =, starts a new total instead of
            // combining with the old one.
            if (total == null || pending == null) {
                total = value;
            } else if ("÷".equals(pending) && value.signum() == 0) {
                clear("错误");
                return;
            } else {
                total = apply(total, pending, value);
            }
            entry = "";
        }
        // = clears pending, so a number typed next replaces the result. Pressing two operators in
        // a row only swaps pending, because entry is empty.
        pending = "=".equals(key) ? null : key;
        // stripTrailingZeros turns 10 ÷ 4 = 2.5000000000 into 2.5, and toPlainString keeps 100
        // from showing as 1E+2.
        display.setText(total == null ? "0" : total.stripTrailingZeros().toPlainString());
    }

    private static BigDecimal apply(BigDecimal left, String operator, BigDecimal right) {
        switch (operator) {
            case "+":
                return left.add(right);
            case "−":
                return left.subtract(right);
            case "×":
                return left.multiply(right);
            default:
                return left.divide(right, 10, RoundingMode.HALF_UP);
        }
    }

    private void clear(String shown) {
        total = null;
        pending = null;
        entry = "";
        display.setText(shown);
    }
}
