/*
 * Copies a bundled SQLite city database from the app's assets into its database directory, then
 * reads City rows from that copy, either all of them or those matching a keyword. The constructor
 * fixes the directory, and copyDBFile must run before either query: both open the path with
 * openOrCreateDatabase, which would otherwise create an empty database with no city table. Each
 * query opens and closes its own handle, maps the name and pinyin columns into City objects, and
 * sorts by the first pinyin character.
 */
package com.dradatra.hqj.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradatra.hqj.view.acti.city.bean.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DBManager {

    // 数据库版本号，拼接在数据库名称后面
    private static final String VERSION = "V6";

    /**
     * Because VERSION is part of the file name, changing it makes copyDBFile find no file under
     * the new name and copy the asset again; copies under earlier names are not removed here.
     */
    private static final String DB_NAME = "china_cities" + VERSION;
    private static final String ASSETS_NAME = "china_cities";
    // 数据库的放置目录
    private String DB_PATH;
    // 城市表名
    private static final String TABLE_NAME = "city";
    private static final String NAME = "name";
    private static final String PINYIN = "pinyin";

    private static final int BUFFER_SIZE = 10240;

    private Context mContext;

    public DBManager(Context context) {
        this.mContext = context;
        // getDatabasePath yields a full file path, and getParent keeps only its directory. The
        // separator is appended so that DB_PATH + DB_NAME forms the file path.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + File.separator;
    }

    /**
     * 创建数据库目录，并在数据库文件不存在时把assets中的城市数据库复制过去。
     *
     * @throws IOException
     */
    public void copyDBFile() throws IOException {
        File dir = new File(DB_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File dataFile = new File(DB_PATH + DB_NAME);
        // The copy only happens when the file is absent, so an existing file is reused as is on
        // later calls.
        if (!dataFile.exists()) {
            try (InputStream is = mContext.getResources().getAssets().open(ASSETS_NAME);
                 OutputStream os = new FileOutputStream(dataFile)) {
                int len = 0;
                byte[] buffer = new byte[BUFFER_SIZE];
                // read returns -1 at end of stream, so any non-positive count ends the loop.
                while ((len = is.read(buffer, 0, buffer.length)) > 0) {
                    os.write(buffer, 0, len);
                }
                os.flush();
            } catch (IOException e) {
                // A partial copy is removed, so the next call copies again.
                dataFile.delete();
                // The exception is rethrown after cleanup, so the caller still sees that the copy
                // failed.
                throw e;
            }
        }
    }

    /**
     * 获取所有的城市列表
     */
    public List<City> getAllCities() throws Exception {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
        List<City> result = new ArrayList<City>();
        while (cursor.moveToNext()) {
            // Columns are looked up by name, so the order of columns in the table does not matter.
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(PINYIN));
            City cityItem = new City(name, pinyin);
            result.add(cityItem);
        }
        cursor.close();
        db.close();
        // Collections.sort is stable, so cities that share a first pinyin letter keep the order
        // the query returned them in.
        Collections.sort(result, new CityComparator());
        return result;
    }

    /**
     * 获取查询的城市列表（名称包含关键字或拼音以关键字开头）
     */
    public List<City> searchCity(String word) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        // The name may contain the keyword anywhere, but the pinyin must start with it: for word
        // "bei", the patterns are "%bei%" and "bei%". The word is bound as an argument, yet % or _
        // inside it still act as LIKE wildcards, and a null word becomes the text "null".
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + NAME + " like ? or " + PINYIN + " like ?",
                new String[]{"%" + word + "%", word + "%"});
        List<City> result = new ArrayList<City>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(PINYIN));
            City cityItem = new City(name, pinyin);
            result.add(cityItem);
        }
        cursor.close();
        db.close();
        Collections.sort(result, new CityComparator());
        return result;
    }

    /**
     * 按拼音首字母排序
     */
    private class CityComparator implements Comparator<City> {

        @Override
        public int compare(City lhs, City rhs) {
            // Only the first character is compared, so "beijing" and "baoding" count as equal. An
            // empty pinyin string makes substring(0, 1) throw.
            return lhs.getPinyin().substring(0, 1).compareTo(rhs.getPinyin().substring(0, 1));
        }
    }
}
