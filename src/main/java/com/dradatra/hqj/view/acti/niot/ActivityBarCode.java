/*
 * Shows a product's barcode lookup result. The launching intent carries a JSON string under "code"
 * and the scanned number under "number". onCreate inflates and wires the views and parses the JSON
 * with Gson into a BarInfo. It then posts a message whose handler copies product and company
 * fields into two collapsible info panels. Because the handler only runs after onCreate returns,
 * parsing can start before the views are found. Tapping the header row toggles the second panel
 * through AnimationUtil, and the back image closes the screen.
 */
package com.dradatra.hqj.view.acti.niot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.util.AnimationUtil;
import com.dradatra.hqj.view.acti.niot.bean.BarInfo;

public class ActivityBarCode extends Activity implements View.OnClickListener {

    private TextView productName, codeNumber, tvOrigin,
            tvField1, tvField2;
    private ImageView imageView13, ivProduct,
            ivArrow1, ivArrow2;
    private RelativeLayout rl;
    private View message1, message2;
    /**
     * Both panels (message1 and message2) hold rows with the same ids; the m-prefixed views come
     * from message1 and the n-prefixed views from message2.
     */
    private TextView mInfoLeft1, mInfoRight1, mInfoLeft2, mInfoRight2, mInfoLeft3,
            mInfoRight3, nInfoLeft1, nInfoRight1, nInfoLeft2, nInfoRight2,
            nInfoLeft3, nInfoRight3;
    private RelativeLayout mRl1, mRl2, nRl1, nRl2;
    private AnimationUtil mAnimationUtil;
    private BarInfo mBarInfo;
    private String mNumber;
    /**
     * Built with no looper argument during construction on the main thread, so its messages run
     * there, after the current onCreate has finished. msg.what is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the leaf strings fall back to empty text; getData(), getOfficia(),
            // getProducts() and getCompany() must all be non-null or this throws.
            productName.setText(mBarInfo.getData().getOfficia().getProducts().get商品名称() != null ? mBarInfo.getData().getOfficia().getProducts().get商品名称() : "");
            codeNumber.setText(mNumber);
            tvOrigin.setText(mBarInfo.get数据来源());
            mInfoRight1.setText(mBarInfo.getData().getOfficia().getProducts().get商品名称() != null ? mBarInfo.getData().getOfficia().getProducts().get商品名称() : "");
            mInfoRight2.setText(mBarInfo.getData().getOfficia().getProducts().get商品规格() != null ? mBarInfo.getData().getOfficia().getProducts().get商品规格() : "");
            mInfoRight3.setText(mBarInfo.getData().getOfficia().getProducts().get链接地址() != null ? mBarInfo.getData().getOfficia().getProducts().get链接地址() : "");
            nInfoRight1.setText(mBarInfo.getData().getOfficia().getCompany().get企业名称() != null ? mBarInfo.getData().getOfficia().getCompany().get企业名称() : "");
            nInfoRight2.setText(mBarInfo.getData().getOfficia().getCompany().get企业地址() != null ? mBarInfo.getData().getOfficia().getCompany().get企业地址() : "");
            nInfoRight3.setText(mBarInfo.getData().getOfficia().getCompany().get公司官网() != null ? mBarInfo.getData().getOfficia().getCompany().get公司官网() : "");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Must run before initData, which hides rows and sets labels on the views found here.
     */
    public void initView() {
        setContentView(R.layout.activity_barcode_medicine);

        Intent intent = getIntent();
        String code = intent.getStringExtra("code");
        mNumber = intent.getStringExtra("number");
        // Runs before any findViewById below; this works only because getParseData defers every
        // view update through mHandler.
        getParseData(code);


        imageView13 = (ImageView) findViewById(R.id.imageView13);
        ivProduct = (ImageView) findViewById(R.id.iv_product);
        productName = (TextView) findViewById(R.id.product_name);
        codeNumber = (TextView) findViewById(R.id.code_number);
        tvOrigin = (TextView) findViewById(R.id.tv_origin);
        rl = (RelativeLayout) findViewById(R.id.rl);

        tvField1 = (TextView) findViewById(R.id.tv_field1);
        ivArrow1 = (ImageView) findViewById(R.id.iv_arrow1);
        message1 = findViewById(R.id.message1);

        tvField2 = (TextView) findViewById(R.id.tv_field2);
        ivArrow2 = (ImageView) findViewById(R.id.iv_arrow2);
        message2 = findViewById(R.id.message2);

        // Looking up through message1 rather than the activity scopes the search, so the duplicate
        // ids inside message2 resolve to different views.
        mInfoLeft1 = (TextView) message1.findViewById(R.id.info_left1);
        mInfoRight1 = (TextView) message1.findViewById(R.id.info_right1);
        mInfoLeft2 = (TextView) message1.findViewById(R.id.info_left2);
        mInfoRight2 = (TextView) message1.findViewById(R.id.info_right2);
        mInfoLeft3 = (TextView) message1.findViewById(R.id.info_left3);
        mInfoRight3 = (TextView) message1.findViewById(R.id.info_right3);
        mRl1 = (RelativeLayout) message1.findViewById(R.id.rl1);
        mRl2 = (RelativeLayout) message1.findViewById(R.id.rl2);


        nInfoLeft1 = (TextView) message2.findViewById(R.id.info_left1);
        nInfoRight1 = (TextView) message2.findViewById(R.id.info_right1);
        nInfoLeft2 = (TextView) message2.findViewById(R.id.info_left2);
        nInfoRight2 = (TextView) message2.findViewById(R.id.info_right2);
        nInfoLeft3 = (TextView) message2.findViewById(R.id.info_left3);
        nInfoRight3 = (TextView) message2.findViewById(R.id.info_right3);
        nRl1 = (RelativeLayout) message2.findViewById(R.id.rl1);
        nRl2 = (RelativeLayout) message2.findViewById(R.id.rl2);


        imageView13.setOnClickListener(this);
        rl.setOnClickListener(this);

        mAnimationUtil = new AnimationUtil();
        // The setup call passes false with angles 0 to 90; the click handler later passes true
        // with 90 to 0.
        mAnimationUtil.toggle(false, message2, ivArrow2, 0, 90);

    }

    /**
     * The rl1 and rl2 rows are removed with GONE, while ivArrow1 uses INVISIBLE so it still takes
     * up its layout space.
     */
    public void initData() {
        nRl1.setVisibility(View.GONE);
        nRl2.setVisibility(View.GONE);
        mRl1.setVisibility(View.GONE);
        mRl2.setVisibility(View.GONE);

        ivArrow1.setVisibility(View.INVISIBLE);
        tvField1.setText("规格参数");
        tvField2.setText("厂商信息");
        nInfoLeft1.setText("生产厂家");

        mInfoLeft2.setText("规\t\t\t格");
        nInfoLeft2.setText("生产地址");
        mInfoLeft3.setText("商品说明");
        nInfoLeft3.setText("公司网址");
    }

    /**
     * json is the raw "code" extra; the parsed result is stored before the message is sent, so the
     * handler reads this parse.
     */
    private void getParseData(String json) {
        Gson gson = new Gson();
        mBarInfo = gson.fromJson(json, BarInfo.class);
        mHandler.sendEmptyMessage(0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView13:
                finish();
                break;
            // Only message2 responds to taps; message1 has no toggle here.
            case R.id.rl:
                mAnimationUtil.toggle(true, message2, ivArrow2, 90, 0);
                break;
        }
    }


}
