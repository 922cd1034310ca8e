/*
 * Opens the city picker from the home page's city label and checks that a city picked from the
 * search results or the hot-city grid finishes the picker with RESULT_OK and the city name in the
 * extra "city". pick clicks an item the way a user would, with a view built by the adapter.
 */
package com.dradatra.hqj.view.acti.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** City picker: from the home page's city label; a searched or hot city goes back as "city". */
@RunWith(RobolectricTestRunner.class)
public class CityPickerActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private static void pick(AdapterView<?> list, int position) {
        // getView builds a real item view, so listeners that read the clicked view get one; the
        // position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void aCityFoundByPinyinIsHandedBack() {
        host.toMain();
        CityPickerActivity picker = (CityPickerActivity) host.tap("tv_cityname");

        ((EditText) picker.findViewById(R.id.et_search)).setText("hang");
        // Typing hang as pinyin filters the search list down to the single city 杭州.
        ListView result = picker.findViewById(R.id.lv_search_result);
        // Exactly one match, so position 0 is unambiguous.
        assertEquals(1, result.getAdapter().getCount());
        pick(result, 0);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("杭州", shadowOf(picker).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void aHotCityIsHandedBack() {
        host.toMain();
        CityPickerActivity picker = (CityPickerActivity) host.tap("tv_cityname");

        // Position 1 in the hot-city grid is expected to be 上海.
        pick(picker.findViewById(R.id.gv_hot_city), 1);

        assertEquals("上海", shadowOf(picker).getResultIntent().getStringExtra("city"));
    }
}
