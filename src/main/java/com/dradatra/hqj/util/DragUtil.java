/*
 * Stores a user-arranged list of IconBean entries as one JSON array under the key "drag" in the
 * default MMKV instance. getDragList is the single read path: it parses the stored string or,
 * before anything has been saved, the built-in default array. Writes re-serialise the whole list
 * and overwrite the key. Nothing is cached in memory, so adds, deletes and membership checks each
 * re-read and re-parse the stored state. getHomeDragList appends one fixed extra icon to its
 * returned list without saving it.
 */
package com.dradatra.hqj.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatra.hqj.MApplication;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.view.acti.box.been.IconBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class DragUtil {

    /**
     * 用json保存数据到MMKV
     * @param dragitem
     */
    public static void putItem(IconBean dragitem) {

        // Until "drag" is first saved, the built-in default list is read, as in getDragList.
        String json = MMKV.defaultMMKV().getString("drag", DEFAULT_ICONS_JSON_STR);

        Gson gson = new Gson();
        if ( json != null ){
            // The new item goes to the end of the parsed list. No id check is made here, so the
            // same id can be stored twice unless the caller checks isAdd first.
            List<IconBean> list = gson.fromJson(json,new TypeToken<List<IconBean>>(){}.getType());
            list.add(dragitem);
            MMKV.defaultMMKV().putString("drag", gson.toJson(list));

        }else {

            List<IconBean> list = new ArrayList<>();
            list.add(dragitem);
            MMKV.defaultMMKV().putString("drag", gson.toJson(list));


        }

    }

    //default 默认数据
    private final static String DEFAULT_ICONS_JSON_STR = "[\n" +
            "{\n" +
            "\"id\": 67,\n" +
            "\"sort\": 0,\n" +
            "\"name\": \"全福游\",\n" +
            "\"classify\": 10,\n" +
            "\"url\": \"https://mp.fulvxing.cn/h5/html/index.html\",\n" +
            "\"icon\": \"wwdt/image/icon-QFY.png\",\n" +
            "\"type\": 0\n" +
            "},\n" +
            "{\n" +
            "\"id\": 66,\n" +
            "\"sort\": 1,\n" +
            "\"name\": \"便民生活圈\",\n" +
            "\"classify\": 11,\n" +
            "\"url\": \"https://yjt.swt.fujian.gov.cn/portalH5/life-circle/index-v2.html\",\n" +
            "\"icon\": \"permit/20211222/DsTKYemKFhAXfpKFTBKx.png\",\n" +
            "\"type\": 0\n" +
            "},\n" +
            "{\n" +
            "\"id\": 54,\n" +
            "\"sort\": 4,\n" +
            "\"name\": \"配置会\",\n" +
            "\"classify\": 6,\n" +
            "\"url\": \"\",\n" +
            "\"icon\": \"permit/20210901/8j6r6kMAFGRGbaEji5TA.png\",\n" +
            "\"type\": 5\n" +
            "},\n" +
            "{\n" +
            "\"id\": 55,\n" +
            "\"sort\": 5,\n" +
            "\"name\": \"推荐\",\n" +
            "\"classify\": 6,\n" +
            "\"url\": \"\",\n" +
            "\"icon\": \"permit/20210901/abEhwHFwZjYi23XysKDd.png\",\n" +
            "\"type\": 6\n" +
            "}\n" +
            "]";

    /**
     * 获取
     * @return
     */
    public static List<IconBean> getDragList(){

        Gson gson = new Gson();
        String json = MMKV.defaultMMKV().getString("drag", DEFAULT_ICONS_JSON_STR);

        if ( json != null ){
            // Each call parses a fresh list, so callers such as getHomeDragList and delete can
            // change it freely. Storage changes only when saveDragList writes it back.
            return gson.fromJson(json,new TypeToken<List<IconBean>>(){}.getType());
        }else {

            return  new ArrayList<>();

        }

    }

    /**
     * 获取首页推荐 生成应用
     * 规则 ：在正常图标之后添加 专门的图标
     * @return
     */
    public static List<IconBean> getHomeDragList(){


        List<IconBean> list = getDragList();

        // The extra icon is added on every call but never saved. It therefore never appears in
        // getListId or isAdd; for example, the four-entry default list comes back with five
        // entries here.
        list.add(new IconBean("程序源", "permit/20210902/awkSWCReT2zpZ7Qn5Hzw.png",10));

        return list;
    }

    public static void saveDragList(List<IconBean> list){

        Gson gson = new Gson();

        // Once this writes, even an empty list stored as "[]", the default array is no longer
        // returned by getDragList.
        MMKV.defaultMMKV().putString("drag", gson.toJson(list));

    }

    /**
     * 获取id list
     * @return
     */
    public static List<Integer> getListId(){
        // Ids come back in stored order; with nothing saved yet, the default data gives [67, 66,
        // 54, 55].
        List<Integer> list =new ArrayList<>();
        List<IconBean> icList = getDragList();
        if ( icList != null ){

            for (int i = 0; i < icList.size(); i++) {
                list.add(icList.get(i).getId());
            }

        }
        return list;
    }

    /**
     * 判断是不是该项已添加
     * @param id
     * @return
     */
    public static boolean isAdd(int id){
        List<IconBean> icList = getDragList();
        if ( icList != null ){
            for (int i = 0; i < icList.size(); i++) {
                // Every id scanned before a match is logged, and the scan stops at the first
                // match.
                ToolLog.e("id",icList.get(i).getId()+"");
                if ( icList.get(i).getId() == id ){
                    ToolLog.e("1","true");
                    return true;
                }
            }
        }
        ToolLog.e("1","false");
        return false;
    }

    public static void delete(int id){
        List<IconBean> icList = getDragList();
        // Only the first entry with a matching id is removed, and the list is saved straight away.
        // If no id matches, nothing is written, so an unsaved default list stays the default.
        for (int i = 0; i < icList.size(); i++) {
            if ( id == icList.get(i).getId() ){
                icList.remove(i);
                saveDragList(icList);
                return;
            }
        }
    }

}
