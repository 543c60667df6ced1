/*
 * Crash screen for CustomActivityOnCrash: shows the error details carried in its launch intent,
 * and its close button ends the app.
 */
package com.learn.sxzjpx.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.learn.sxzjpx.R;

public class ErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        ((TextView) findViewById(R.id.tv_error)).setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The library config is read back from the same launch intent, so closing follows
                // the settings the crash handler was installed with.
                CustomActivityOnCrash.closeApplication(ErrorActivity.this, CustomActivityOnCrash.getConfigFromIntent(getIntent()));
            }
        });
    }
}
