/*
 * Static error screen that inflates a fixed layout and closes itself when its top image,
 * imageView13, is tapped; it reads no intent data and holds no other state.
 */
package com.dradatra.hqj.view.acti.niot;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dradatra.R;

public class ActivityDefaultError extends Activity {
    private ImageView mImageView13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_error);
        mImageView13 = (ImageView) findViewById(R.id.imageView13);
        mImageView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
