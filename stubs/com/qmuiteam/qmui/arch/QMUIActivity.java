package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI's arch module, which no registry serves: the activity base that the app's
 * BaseActivity extends. It adds nothing to AppCompatActivity.
 */
public class QMUIActivity extends AppCompatActivity {
}
