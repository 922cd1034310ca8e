/*
 * Covers the search page reached from the main page's search bar: hot words, the shop-or-goods
 * type popup, the search history and the empty-search guard, plus the adapter of the result
 * category popup. Searches go through searchFor, which fills the box and clicks the search icon,
 * and their outcome is read with started(), which returns the next started intent or null. The
 * history test finishes the page and opens a new one, so the records it checks must be kept beyond
 * one activity instance.
 */
package com.dradatra.hqj.view.acti.sesrch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.view.acti.sesrch.ui.Pop_SearchResult_Classify;
import com.dradatra.hqj.view.acti.shop.map.ShopSeachMapActivity;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Search page: hot words, the shop/goods type, the history kept, an empty search. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    private SearchActivity open() {
        host.toMain();
        return (SearchActivity) host.tap("ll_search");
    }

    /**
     * Settles first so a launch posted after the click is recorded; getNextStartedActivity takes
     * the intent off the queue, so calling this after every search keeps a later call from seeing
     * an old intent.
     */
    private Intent started() {
        host.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void searchFor(SearchActivity search, String word) {
        EditText box = search.findViewById(R.id.et_serach);
        // The box gets focus both on the view and as the activity's current focus, so
        // getCurrentFocus() returns it as it would after a real tap, before the text is set and
        // the search clicked.
        box.requestFocus();
        shadowOf(search).setCurrentFocus(box);
        box.setText(word);
        search.findViewById(R.id.iv_search).performClick();
    }

    @Test
    public void aHotWordSearchesShopsForIt() {
        SearchActivity search = open();
        ViewGroup hot = search.findViewById(R.id.flowLayout_hotSearch);
        // Nine hot words are laid out; the first one searches shops for 肯德基 on
        // ShopSeachMapActivity.
        assertEquals(9, hot.getChildCount());

        hot.getChildAt(0).performClick();

        Intent next = started();
        assertEquals(ShopSeachMapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("肯德基", next.getStringExtra("search"));
    }

    @Test
    public void choosingGoodsInThePopupSearchesGoods() {
        SearchActivity search = open();
        host.tap("tv_search_type_name");
        // The type popup is not in the activity's view tree but is the newest view added to the
        // window manager, so the last entry is taken.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(search.getWindowManager())).getViews();
        windows.get(windows.size() - 1).findViewById(R.id.tv_goods).performClick();

        // Choosing goods changes the hint and sends later searches to the goods map screen,
        // checked by its class name as a string.
        assertEquals("请输入商品名称", ((EditText) search.findViewById(R.id.et_serach)).getHint().toString());
        searchFor(search, "茶叶");
        Intent next = started();
        assertEquals("com.dradatra.hqj.view.acti.shop.map.GoodsSeachMapActivity", next.getComponent().getClassName());
        assertEquals("茶叶", next.getStringExtra("search"));
    }

    @Test
    public void searchesAreKeptOnceEachAndCanBeCleared() {
        // 茶叶 is searched twice with 米 in between; each started() call clears that launch before
        // the next search.
        SearchActivity search = open();
        searchFor(search, "茶叶");
        started();
        searchFor(search, "米");
        started();
        searchFor(search, "茶叶");
        started();
        search.finish();

        // A new instance still shows the records, so they are stored outside the finished
        // activity.
        SearchActivity again = (SearchActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ViewGroup records = again.findViewById(R.id.flowLayout_recordSearch);
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_record).getVisibility());
        // After 茶叶, 米, 茶叶 two entries remain, so a repeated word is not added a second time, and
        // 茶叶 is the first.
        assertEquals(2, records.getChildCount());
        assertEquals("茶叶", ((TextView) records.getChildAt(0)).getText().toString());

        // Clearing hides the whole record section, not just its entries.
        host.tap("tv_clean");
        assertEquals(View.GONE, again.findViewById(R.id.rl_record).getVisibility());
    }

    @Test
    public void anEmptySearchOnlyAsksForAName() {
        SearchActivity search = open();

        // An empty word gets the shop-name toast, as shops are the type when none is chosen, and
        // no activity starts.
        searchFor(search, "");

        assertEquals("请输入商家名称", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void theResultCategoryPopupShowsCategoryNames() {
        // The popup is built on the opened page without being shown, and its list adapter is asked
        // for the view of row 1.
        ListView categories = new Pop_SearchResult_Classify(open()).getContentView().findViewById(R.id.lv_popwindow);

        View row = categories.getAdapter().getView(1, null, categories);

        assertEquals("美食", ((TextView) row.findViewById(R.id.tv_classify)).getText().toString());
    }
}
