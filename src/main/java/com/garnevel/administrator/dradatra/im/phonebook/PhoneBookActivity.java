/*
 * Lists the phone's address-book contacts that the server recognises as members and who are not
 * already friends, lets the user pick some, and sends them friend requests. Once the contacts
 * permission is granted, loadData reads local contacts and posts their normalized numbers. The
 * reply's matches get a uid, and convert then fetches an accid for each uid and drops existing
 * friends. The survivors go into items, which ContactDataProvider serves to the list adapter.
 * Selections are mirrored in the list adapter and the avatar strip, and arrangeSelected syncs
 * button and strip after every change; the confirm button opens a message dialog and then
 * addNewFriends.
 */
package com.garnevel.administrator.dradatra.im.phonebook;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.garnevel.administrator.dradatra.im.ImCache;
import com.garnevel.administrator.dradatra.im.ImHelper;
import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.config.preference.Preferences;
import com.garnevel.administrator.dradatra.im.http.AmountCallback;
import com.garnevel.administrator.dradatra.im.http.HttpPath;
import com.garnevel.administrator.dradatra.im.http.ResponseAmount;
import com.garnevel.administrator.dradatra.im.http.ResponseCallback;
import com.garnevel.administrator.dradatra.im.http.ResponseJson;
import com.garnevel.administrator.dradatra.im.http.ResponseJsonCallback;
import com.garnevel.administrator.dradatra.im.http.ResposeObject;
import com.garnevel.administrator.dradatra.im.phonebook.adapter.ContactSelectAdapter;
import com.garnevel.administrator.dradatra.im.phonebook.adapter.ContactSelectAvatarAdapter;
import com.garnevel.administrator.dradatra.im.phonebook.bean.PhoneContact;
import com.garnevel.administrator.dradatra.im.util.CommonUtils;
import com.garnevel.administrator.dradatra.im.util.LoadingDialog;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.query.TextSearcher;
import com.netease.nim.uikit.business.contact.core.viewholder.LabelHolder;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.AddValidateInfoDialog;
import com.netease.nim.uikit.common.ui.liv.LetterIndexView;
import com.netease.nim.uikit.common.ui.liv.LivIndex;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 手机通讯录
 */

public class PhoneBookActivity extends UI implements View.OnClickListener, SearchView.OnQueryTextListener {

    /**
     * Launches the screen with a plain explicit intent and no extras, so all data is loaded from
     * scratch in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneBookActivity.class);
        context.startActivity(intent);
    }

    // data
    private ContactSelectAdapter contactAdapter;
    private ContactSelectAvatarAdapter contactSelectedAdapter;
    /**
     * Read only once, in initContactSelectArea during onCreate, so changing it later does not show
     * or hide the avatar strip or confirm button.
     */
    public boolean showContactSelectArea = true;
    /**
     * Created lazily on the first loadData and reused afterwards; every network callback dismisses
     * it before finishing or returning.
     */
    private Dialog loadingDialog;

    // view
    private LivIndex livIndex;
    private ListView listView;
    private HorizontalScrollView scrollViewSelected;
    private GridView imageSelectedGridView;
    private RelativeLayout bottomPanel;
    private Button btnSelect;
    private SearchView searchView;
    /**
     * Last text from the search box; a non-empty value tells the selection handlers to clear the
     * search after a pick.
     */
    private String queryText;
    private boolean searchVisible;

    /**
     * Starts empty so the data provider has a list before the network replies; convert replaces it
     * with the filtered PhoneContact list, which is why the casts to PhoneContact elsewhere hold.
     */
    private List<? extends AbsContactItem> items = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Clears the query and collapses the search box before leaving, so the adapter gets a
        // final full reload through onQueryTextChange.
        if (searchView != null) {
            searchView.setQuery("", true);
            searchView.setIconified(true);
        }
        showKeyboard(false);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonebook);
        ((TextView) findView(R.id.title)).setText("添加推荐联系人");
        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchView = findView(R.id.sv_search);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                //隐藏搜索输入框
                findView(R.id.rl_search).setVisibility(View.INVISIBLE);
                return false;
            }
        });

        findView(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示搜索输入框
                findView(R.id.rl_search).setVisibility(View.VISIBLE);
                searchView.setIconified(false);
            }
        });
        findView(R.id.search_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示搜索输入框
                findView(R.id.rl_search).setVisibility(View.VISIBLE);
                searchView.setIconified(false);
            }
        });

        // init adapter
        initAdapter();

        // init listView and its Adapter
        initListView();

        initView();
        // inflate contact select area
        initContactSelectArea();

        // Request code 1 here is the value onRequestPermissionsResult checks; without the
        // permission nothing is loaded until the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        } else {
            obtionContacts();
        }
    }

    private LinearLayout allSelect;
    private ImageView allSelectImg;

    /**
     * Wires the select-all row, which toggles between selecting every item and clearing every
     * selection in both adapters.
     */
    private void initView() {
        allSelect = (LinearLayout) findViewById(R.id.allSelect);
        allSelectImg = (ImageView) findViewById(R.id.allSelectImg);
        allSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactAdapter != null) {
                    // A full selection is detected by count, so with an empty items list (0 == 0)
                    // a tap takes the clear branch and changes nothing visible.
                    if (contactAdapter.getSelectedCount() == items.size()) {
                        allSelectImg.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked);
                        contactAdapter.removeAll();
                        contactSelectedAdapter.removeAll();
                        arrangeSelected();
                    } else {
                        allSelectImg.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green);
                        // Both adapters are cleared before the whole list is re-added so that
                        // earlier single picks are not added twice to the avatar strip.
                        contactAdapter.removeAll();
                        contactAdapter.setAlreadySelectedAccounts(items);
                        contactSelectedAdapter.removeAll();
                        contactSelectedAdapter.setSelects((List<PhoneContact>) items);
                        // The search is cleared after selecting all so the list goes back to
                        // showing every contact, now all marked as selected.
                        if (!TextUtils.isEmpty(queryText)) {
                            if (searchView != null) {
                                searchView.setQuery("", true);
                                searchView.setIconified(true);
                                showKeyboard(false);
                            }
                        }
                        arrangeSelected();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                obtionContacts();
            } else {
                Toast.makeText(this, "获取读通讯录权限失败，请允许后再试", Toast.LENGTH_LONG).show();
            }
        }
        // Passed on to the superclass after handling so any other listeners for permission results
        // still run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void obtionContacts() {
        loadData();
    }

    /**
     * A contact matches when the query text is found in either its name or its phone string; the
     * t9 flag from the query is passed through unchanged.
     */
    static boolean hitUser(PhoneContact user, TextQuery query) {
        return TextSearcher.contains(query.t9, user.name, query.text) ||
                TextSearcher.contains(query.t9, user.phone, query.text);
    }

    private void initAdapter() {
        contactAdapter = new ContactSelectAdapter(this, new ContactsSelectGroupStrategy(), new ContactDataProvider()) {

            // Sticky flag: once a query load arrives with an empty query string it stays true, and
            // from then on every query load hides the search view.
            boolean isEmptyContacts = false;

            @Override
            protected void onPostLoad(boolean isQuery, String queryString, boolean empty) {
                // Query loads show or hide the search view by the query string; a plain full load
                // always makes it visible.
                if (isQuery) {
                    if (TextUtils.isEmpty(queryString)) {
                        isEmptyContacts = true;
                    }
                    updateEmptyView(queryString);
                } else {
                    setSearchViewVisible(true);
                }
            }

            private void updateEmptyView(String queryString) {
                if (isEmptyContacts || TextUtils.isEmpty(queryString)) {
                    setSearchViewVisible(false);
                } else {
                    setSearchViewVisible(true);
                }
            }

            private void setSearchViewVisible(boolean visible) {
                searchVisible = visible;
                if (searchView != null) {
                    searchView.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            protected List<AbsContactItem> onNonDataItems() {
                return null;
            }

        };

        // label rows (-1) and contact rows (1)
        contactAdapter.addViewHolder(-1, LabelHolder.class);
        // Contact rows use the holder that draws the selectable row; the adapter's view type
        // numbers must match these keys.
        contactAdapter.addViewHolder(1, ContactsSelectHolder.class);

        // 头像
        contactSelectedAdapter = new ContactSelectAvatarAdapter(this);
    }

    private void initListView() {
        listView = findView(R.id.contact_list_view);
        listView.setAdapter(contactAdapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                showKeyboard(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions include header views, so the header count is subtracted to get
                // the adapter index; with one header, position 3 maps to index 2.
                int index = position - listView.getHeaderViewsCount();
                AbsContactItem item = (AbsContactItem) contactAdapter.getItem(index);

                // item
                if (item == null || !(item instanceof PhoneContact)) {
                    return;
                }

                PhoneContact contact = (PhoneContact) item;

                // select
                if (!contactAdapter.isEnabled(index)) {
                    return;
                }

                // click event
                if (contactAdapter.isSelected(index)) {
                    contactAdapter.cancelItem(index);
                    if (contact != null) {
                        contactSelectedAdapter.removeContact(contact);
                    }
                    allSelectImg.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked);
                } else {
                    contactAdapter.selectItem(index);
                    if (contact != null) {
                        contactSelectedAdapter.addContact(contact);
                    }
                    // The select-all mark turns on only when this pick brings the count up to the
                    // full items size, e.g. the fifth pick out of five items.
                    if (contactAdapter.getSelectedCount() == items.size()) {
                        allSelectImg.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green);
                    }
                    // Clearing the search after a pick reloads the full list so the user sees all
                    // contacts again.
                    if (!TextUtils.isEmpty(queryText)) {
                        if (searchView != null) {
                            searchView.setQuery("", true);
                            searchView.setIconified(true);
                            showKeyboard(false);
                        }
                    }
                }

                // Runs after either branch so the list rows, button text and avatar strip all
                // reflect the new selection.
                arrangeSelected();
            }
        });

        TextView letterHintTextView = (TextView) findViewById(R.id.tv_hit_letter);
        LetterIndexView livc_index = (LetterIndexView) findViewById(R.id.liv_index);

        // The letter set for the side index comes from a resource array and is handed to the index
        // view before the adapter builds the index.
        String[] alphabet = getResources().getStringArray(R.array.letter_list2);

        livc_index.setLetters(alphabet);
        ImageView img_hit_letter = (ImageView) findViewById(R.id.img_hit_letter);
        // Binds the letter index to this list so that touching a letter scrolls to that group and
        // shows the hint text and image.
        livIndex = contactAdapter.createLivIndex(listView, livc_index, letterHintTextView, img_hit_letter);
        livIndex.show();
    }

    private void initContactSelectArea() {

        btnSelect = (Button) findViewById(R.id.rightBtn);
        // Disabled until at least one contact is selected; arrangeSelected re-enables it based on
        // the avatar count.
        btnSelect.setEnabled(false);
        btnSelect.setOnClickListener(this);

        bottomPanel = (RelativeLayout) findViewById(R.id.rlCtrl);
        scrollViewSelected = (HorizontalScrollView) findViewById(R.id.contact_select_area);

        bottomPanel.setVisibility(View.VISIBLE);
        if (showContactSelectArea) {
            scrollViewSelected.setVisibility(View.VISIBLE);
            btnSelect.setVisibility(View.VISIBLE);
        } else {
            scrollViewSelected.setVisibility(View.GONE);
            btnSelect.setVisibility(View.GONE);
        }
        // The button starts as the OK label with a zero count, e.g. "OK (0)".
        btnSelect.setText(getOKBtnText(0));

        imageSelectedGridView = (GridView) findViewById(R.id.contact_select_area_grid);
        imageSelectedGridView.setAdapter(contactSelectedAdapter);

        notifySelectAreaDataSetChanged();

        imageSelectedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Avatar taps remove that contact from the strip by position and then deselect
                    // the same contact in the list by object, keeping both adapters in step.
                    if (contactSelectedAdapter.getItem(position) == null) {
                        return;
                    }
                    PhoneContact contact = contactSelectedAdapter.remove(position);
                    // unselect
                    if (contact != null) {
                        contactAdapter.cancelItem(contact);
                    }
                    arrangeSelected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds the comma-separated number list sent to the server, skipping empty numbers and any
     * shorter than 11 characters before or after normalization.
     */
    private String getMobileStr(List<PhoneContact> contacts) {
        String mobileStr = "";
        for (int i = 0; i < contacts.size(); i++) {
            String phone = contacts.get(i).phone;
            // This raw-length check counts spaces and dashes, so a formatted number can pass it
            // and still be dropped by the second check after normalization.
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                continue;
            }
            phone = normalizePhone(phone);
            if (phone.length() < 11) continue;

            if (TextUtils.isEmpty(mobileStr)) {
                mobileStr = phone;
            } else {
                // Numbers are joined with commas and no trailing separator, e.g. two contacts give
                // "12345678901,23456789012".
                mobileStr += "," + phone;
            }

        }
        return mobileStr;
    }

    /**
     * Keeps only digits and, when more than 11 remain, the last 11; for "12-3456-7890-12" the
     * digits "123456789012" become "23456789012".
     */
    private static String normalizePhone(String phone) {
        String digits = phone.replaceAll("[^\\d]", "");
        return digits.length() > 11 ? digits.substring(digits.length() - 11) : digits;
    }

    private void loadData() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(this);
        } else {
            loadingDialog.show();
        }
        // Contacts are read on the calling thread while the loading dialog is shown; the loading
        // dialog is dismissed on the early exit below.
        final List<PhoneContact> contacts = ContactUtils.getContactInfo(PhoneBookActivity.this);
        // With no local contacts at all the screen shows a toast and closes instead of querying
        // the server.
        if (contacts.size() == 0) {
            contactAdapter.load(true);
            CommonUtils.setToast("暂无可推荐好友", PhoneBookActivity.this);
            loadingDialog.dismiss();
            finish();
            return;
        }
        String contactStr = getMobileStr(contacts);
        // The user id and hash go in the query string, while the number list is sent as the
        // contacts form field.
        String url = HttpPath.JF_GET_CONTACT_LIST + "?memberid=" + Preferences.getUserId() + "&hash=" + Preferences.getUserHash();
        OkHttpUtils.post().url(url).addParams("contacts", contactStr).build().execute(new AmountCallback() {
            @Override
            public void onSuccess(ResponseAmount response, int id) {
                ArrayList<Map<String, Object>> list = response.getMapList();
                // An empty or missing match list means no contacts can be recommended, so the
                // screen closes.
                if (list == null || list.size() == 0) {
                    CommonUtils.setToast("无可推荐用户", PhoneBookActivity.this);
                    loadingDialog.dismiss();
                    finish();
                    return;
                }
                List<PhoneContact> args = new ArrayList<>();
                for (Map<String, Object> map : list) {
                    // contactPhone must equal the 11-digit normalized form for the match below to
                    // succeed.
                    String contactPhone = map.get("contactPhone").toString();
                    // Each returned entry attaches to the first local contact whose stored phone,
                    // normalized as in getMobileStr, equals contactPhone. Entries with no such
                    // contact are dropped.
                    for (PhoneContact contactt : contacts) {
                        if (normalizePhone(contactt.phone).equals(contactPhone)) {
                            String contactId = map.get("contactId").toString();
                            // The id is parsed through a double before being narrowed to a long,
                            // so a value rendered as "123.0" becomes uid "123".
                            double dContactId = Double.valueOf(contactId);
                            long lContactId = (long) dContactId;
                            contactt.uid = String.valueOf(lContactId);
                            args.add(contactt);
                            break;
                        }
                    }
                }
                // Only the matched contacts, now carrying a uid, move on to the second request.
                convert(args);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Any request failure or non-success reply closes the screen after dismissing the
                // loading dialog.
                super.onError(call, e, id);
                loadingDialog.dismiss();
                finish();
            }

            @Override
            public void onFail(ResponseAmount response, int id) {
                super.onFail(response, id);
                loadingDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Second step: fetches the accid of each matched contact, removes those already friends, and
     * publishes the rest as items.
     */
    private void convert(final List<PhoneContact> contacts) {
        // With nothing matched the dialog is dismissed but the screen stays open with an empty
        // list.
        if (contacts == null || contacts.size() == 0) {
            loadingDialog.dismiss();
            return;
        }

        String uuids = "";
        for (int i = 0; i < contacts.size(); i++) {
            if (i == 0) {
                // Each uid is wrapped in double quotes and the list is bracketed below, so uids 5
                // and 9 are sent as ["5","9"].
                uuids = "\"" + contacts.get(i).uid + "\"";
            } else {
                uuids += ",\"" + contacts.get(i).uid + "\"";
            }
        }
        String url = HttpPath.WUWUDITU_PATH + "RedPacketOrder/batchObtainAccid.action?";
        String uuidsStr = "[" + uuids + "]";
        OkHttpUtils.post().url(url).addParams("userList", uuidsStr)
                .build().execute(new ResponseJsonCallback() {
            @Override
            public void onSuccess(ResponseJson response, int id) {
                JsonArray jsonArray = response.resultMsg.getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Each returned entry sets the accid on the first contact whose uid equals its
                    // userid; contacts with no entry keep an empty accid.
                    String id2 = jsonArray.get(i).getAsJsonObject().get("userid").getAsString();
                    for (PhoneContact contact2 : contacts) {
                        if (contact2.uid.equals(id2)) {
                            contact2.accid = jsonArray.get(i).getAsJsonObject().get("accid").getAsString();
                            break;
                        }
                    }
                }
                // drop contacts who are already friends
                for (int i = 0; i < contacts.size(); i++) {
                    // Removing shifts the next element into slot i, so i is stepped back to
                    // examine that slot again; contacts without an accid are always kept.
                    if (!TextUtils.isEmpty(contacts.get(i).accid) && ImHelper.isMyFriend(contacts.get(i).accid)) {
                        contacts.remove(i);
                        i--;
                    }
                }
                // From here the data provider serves this list, and load(true) rebuilds the list
                // rows from it.
                items = contacts;
                // The select-all row is revealed only when at least one candidate remains.
                if (items.size() > 0) {
                    allSelect.setVisibility(View.VISIBLE);
                }
                contactAdapter.load(true);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                loadingDialog.dismiss();
                finish();
            }

            @Override
            public void onFail(ResponseJson response, int id) {
                super.onFail(response, id);
                loadingDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Called after every selection change: refreshes row check marks, enables the confirm button
     * only when the avatar strip is non-empty and updates its count.
     */
    private void arrangeSelected() {
        contactAdapter.notifyDataSetChanged();

        int count = contactSelectedAdapter.getCount();
        btnSelect.setEnabled(count > 0);
        btnSelect.setText(getOKBtnText(count));

        notifySelectAreaDataSetChanged();
    }

    /**
     * Sizes the avatar grid to one fixed-width column per selected contact so it grows
     * horizontally inside the scroll view.
     */
    private void notifySelectAreaDataSetChanged() {
        // grid View 的宽度
        float padding = 46;

        // The 46dp cell size is converted to pixels; on a display with density 2.0 it becomes
        // 92px, so three avatars give a grid 276px wide.
        int itemWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics()));
        final ViewGroup.LayoutParams param = imageSelectedGridView.getLayoutParams();
        param.width = contactSelectedAdapter.getCount() * itemWidth;
        param.height = itemWidth;
        imageSelectedGridView.setLayoutParams(param);        // 重设layout的大小
        // 重设Column的大小
        imageSelectedGridView.setNumColumns(contactSelectedAdapter.getCount());
        try {
            final int scrollX = param.width;
            final int scrollY = param.height;
            // The scroll is posted so it runs after the new size has been laid out; scrolling to
            // the full width brings the newest avatar into view.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollViewSelected.scrollTo(scrollX, scrollY);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        contactSelectedAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the count in parentheses to the OK string, e.g. "OK (3)" for three selections.
     */
    private String getOKBtnText(int count) {
        String ok = getString(R.string.ok);
        StringBuilder builder = new StringBuilder(ok);
        builder.append(" (").append(count).append(")");

        return builder.toString();
    }

    private static class ContactsSelectGroupStrategy extends ContactGroupStrategy {
        // 定义分组策略
        public ContactsSelectGroupStrategy() {
            // Adds a "?" group with -1 before the letter groups registered from 0.
            add("?", -1, "");
            addABC(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is routed here; it checks the minimum before opening the message
        // dialog.
        if (v.getId() == R.id.rightBtn) {
            List<PhoneContact> contacts = contactSelectedAdapter.getSelectedContacts();
            // 判断
            if (!checkMinMaxSelection(contacts.size())) {
                return;
            }

            // 选中结果回调
            ArrayList<PhoneContact> list = new ArrayList<>();
            // Copies into a new ArrayList so the list handed on does not share the avatar
            // adapter's list object.
            for (PhoneContact con : contacts) {
                list.add(con);
            }

            onSelected(list);
        }
    }

    /**
     * Only a lower bound of one selection is enforced; any larger count passes.
     */
    private boolean checkMinMaxSelection(int count) {
        if (1 > count) { // 最小选择
            return showMaxMinSelectTip(true);
        }
        return true;
    }

    /**
     * Always returns false so callers can return its result directly to block the action after the
     * toast.
     */
    private boolean showMaxMinSelectTip(boolean isMin) {
        if (isMin) {
            Toast.makeText(this, "至少选择一个联系人", Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    // 选择结果回调
    public void onSelected(ArrayList<PhoneContact> contacts) {
        // Friend requests are sent only when the dialog is confirmed; both outcomes dismiss the
        // dialog first.
        new AddValidateInfoDialog(PhoneBookActivity.this, (dialog, isOK, info) -> {
            if (isOK) {
                dialog.dismiss();
                addNewFriends(info, contacts);
                return;
            }
            dialog.dismiss();
        }).show();
    }

    private void addNewFriends(String info, ArrayList<PhoneContact> arrayList) {
        // Selected uids are joined with commas, e.g. "5,9", and passed as the fuids parameter
        // alongside the current account.
        String uids = "";
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == 0) {
                uids = arrayList.get(i).uid;
            } else {
                uids += "," + arrayList.get(i).uid;
            }
        }
        String url = HttpPath.WUWUDITU_PATH + "RedPacketUser/addFriends.action?accid=" + ImCache.getAccount() + "&fuids=" + uids;
        // The optional message is URL-encoded as UTF-8; if that encoding fails it is appended raw.
        if (!TextUtils.isEmpty(info)) {
            try {
                url += "&msg=" + URLEncoder.encode(info, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                url += "&msg=" + info;
            }
        }
        OkHttpUtils.post().url(url).build().execute(new ResponseCallback() {
            @Override
            public void onSuccess(ResposeObject response, int id) {
                // Only result code 100 shows the confirmation toast and closes the screen; any
                // other code leaves the screen open without feedback.
                if (response.resultCode == 100) {
                    CommonUtils.setToast("好友申请已发送", PhoneBookActivity.this);
                    finish();
                }
            }
        });
    }

    // 搜索
    @Override
    public boolean onQueryTextChange(String queryText) {
        // Stored for the selection handlers; an empty text triggers a full reload, anything else
        // runs a filtered query through ContactDataProvider.
        this.queryText = queryText;
        if (TextUtils.isEmpty(queryText)) {
            contactAdapter.load(true);
        } else {
            contactAdapter.query(queryText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the search view, since filtering already
        // happens as the text changes.
        return false;
    }

    /**
     * Every exit path, including the network callbacks, goes through here, so the soft keyboard is
     * always hidden on close.
     */
    @Override
    public void finish() {
        showKeyboard(false);
        super.finish();
    }

    /**
     * Supplies the adapter's rows from items, either the whole list or the subset matching the
     * query.
     */
    public class ContactDataProvider implements IContactDataProvider {

        @Override
        public List<AbsContactItem> provide(TextQuery query) {
            List<AbsContactItem> data = query(query);
            LogUtil.i("CONTACT", "contact provide data size =" + data.size());
            return data;
        }

        private List<AbsContactItem> query(TextQuery query) {
            List<AbsContactItem> data = null;
            if (query == null) {
                // A null query returns the items list itself, not a copy, for full loads.
                data = (List<AbsContactItem>) PhoneBookActivity.this.items;
            } else {
                data = new ArrayList<>();

                // Each item is cast to PhoneContact, which holds because items is only ever
                // assigned a PhoneContact list.
                for (AbsContactItem contact : PhoneBookActivity.this.items) {
                    if (PhoneBookActivity.hitUser((PhoneContact) contact, query)) {
                        data.add(contact);
                    }
                }
            }

            return data;
        }
    }
}
