/*
 * Gson target for a goods search reply; each key becomes a list, left null when absent.
 */
package com.dradatra.hqj.view.acti.shop.been;

import com.google.gson.annotations.SerializedName;
import com.dradatra.hqj.model.GoodsModel;

import java.util.ArrayList;

public class GoodsSearchData {

    @SerializedName("goodsall")
    public ArrayList<GoodsModel> goodsall;
    @SerializedName("nogoods")
    public ArrayList<GoodsModel> nogoods;

}
