/*
 * Displays the activity_check_history layout once the base class's onCreate has run, with no view
 * binding or click handling of its own.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;

public class CheckHistoryActivity extends BaseActivityUnMvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_history);
    }
}
