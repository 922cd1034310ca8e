/*
 * Shows one native express ad. onCreate sets the layout and wires the back button to finish. It
 * then adds a new FrameLayout to the container and asks AdvanceAD to load the ad into that frame,
 * using the first native express ad spot id. The frame is added to the container before the load
 * call, so it is already in the view tree when AdvanceAD fills it.
 */
package com.dradatra.hqj.view.acti.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dradatra.R;
import com.dradatra.hqj.tool.UIUtils;

public class ADNativeExpressActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_native_express);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        container =  (LinearLayout) findViewById(R.id.ll_ad_container);
        AdvanceAD advanceAD = new AdvanceAD(this);
        FrameLayout frameLayout = getAdFrameLayout();
        container.addView(frameLayout);
        advanceAD.loadNativeExpress(frameLayout,Constants.ReleaseIds.nativeExpressAdspotId[0]);
    }
    private  LinearLayout container;

    /**
     * The frame is full width, its height wraps the ad, and it has a 10 dp bottom gap converted to
     * pixels by UIUtils.dp2px.
     */
    private FrameLayout getAdFrameLayout(){
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.bottomMargin = UIUtils.dp2px(10);
        frameLayout.setLayoutParams(frameLayoutParams);
        return frameLayout;
    }

    public static void show(Context context){
        Intent intent = new Intent(context, ADNativeExpressActivity.class);
        context.startActivity(intent);
    }
}
