/*
 * Hosts four tab pages in one FrameLayout and switches between them with selectTab. Each page is
 * built by createPage on first selection and kept in pages, so a revisited tab keeps its list and
 * scroll position. The recent and contact pages own ListViews fed by RecentAdapter and
 * ContactAdapter, which onResume reloads once they exist, and tapping a row opens the matching
 * team or one-to-one chat. The two red-packet tabs are self-contained views.
 */
package com.garnevel.administrator.dradatra.im.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevel.administrator.dradatra.im.ImHelper;
import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.contact.activity.AddFriendsActivity;
import com.garnevel.administrator.dradatra.im.main.adapter.KViewHolder;
import com.garnevel.administrator.dradatra.im.main.adapter.ModelAdapter;
import com.garnevel.administrator.dradatra.im.main.view.RpReceivedRecordList;
import com.garnevel.administrator.dradatra.im.main.view.RpSendRecordList;
import com.garnevel.administrator.dradatra.im.phonebook.PhoneBookActivity;
import com.garnevel.administrator.dradatra.im.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * IM home: recent chats, friends (with add friend and phone book), and the red packets sent and
 * received, one tab each.
 */
public class ImMainActivity extends UI {
    public static final int TAB_RECENT = 0;
    public static final int TAB_CONTACT = 1;
    public static final int TAB_RP_SEND = 2;
    public static final int TAB_RP_RECEIVED = 3;
    private static final String KEY_TAB = "tab";

    /**
     * Index i here is tab i for selectTab and createPage, matching the TAB_ constants. Adding a
     * tab means adding its id here and a case in createPage.
     */
    private final int[] tabIds = {R.id.tab_recent, R.id.tab_contact, R.id.tab_rp_send, R.id.tab_rp_received};
    /**
     * One slot per tab, null until that tab is first shown.
     */
    private final View[] pages = new View[tabIds.length];
    private FrameLayout content;
    /**
     * Stays null until the recent page is built, which onResume checks before refreshing;
     * contactAdapter follows the same rule for the friends page.
     */
    private RecentAdapter recentAdapter;
    private ContactAdapter contactAdapter;
    /**
     * -1 means no tab is shown yet, so the first selectTab call always goes through.
     */
    private int curTab = -1;

    /**
     * tab should be one of the TAB_ constants; any other value leaves the content area empty,
     * because selectTab ignores it.
     */
    public static void show(Context context, int tab) {
        Intent intent = new Intent(context, ImMainActivity.class);
        intent.putExtra(KEY_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_main);
        findView(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        content = findView(R.id.fl_content);
        for (int i = 0; i < tabIds.length; i++) {
            // Copied to a final local because the anonymous listener can't capture the loop
            // variable i.
            final int tab = i;
            findView(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
        }
        // Without the extra, the recent tab opens.
        selectTab(getIntent().getIntExtra(KEY_TAB, TAB_RECENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Chats and friends may have changed in the screens this one opened.
        if (recentAdapter != null) {
            recentAdapter.setItems(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        }
        if (contactAdapter != null) {
            contactAdapter.setItems(NimUIKit.getContactProvider().getUserInfoOfMyFriends());
        }
    }

    private void selectTab(int tab) {
        // Out-of-range values and the tab already shown are ignored, so repeated taps neither
        // rebuild nor re-add the page.
        if (tab < 0 || tab >= tabIds.length || tab == curTab) {
            return;
        }
        curTab = tab;
        // Only the chosen tab's header is marked selected, so its selected-state styling follows
        // curTab.
        for (int i = 0; i < tabIds.length; i++) {
            findView(tabIds[i]).setSelected(i == tab);
        }
        if (pages[tab] == null) {
            pages[tab] = createPage(tab);
        }
        // Detaching the shown page keeps only one page visible. A view still inside content can't
        // be added again, so a cached page can only return after this removal.
        content.removeAllViews();
        content.addView(pages[tab]);
    }

    private View createPage(int tab) {
        // The default branch covers TAB_RECENT; selectTab has already rejected values outside 0 to
        // 3.
        switch (tab) {
            case TAB_CONTACT:
                return createContactPage();
            case TAB_RP_SEND:
                return new RpSendRecordList(this);
            case TAB_RP_RECEIVED:
                return new RpReceivedRecordList(this);
            default:
                return createRecentPage();
        }
    }

    private View createRecentPage() {
        View page = View.inflate(this, R.layout.im_recent_page, null);
        ListView listView = (ListView) page.findViewById(R.id.listView);
        recentAdapter = new RecentAdapter(this);
        listView.setAdapter(recentAdapter);
        // tv_empty shows while the adapter has no rows.
        listView.setEmptyView(page.findViewById(R.id.tv_empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecentContact recent = recentAdapter.getItem(position);
                // Team chats open by team id, and all other chats open as one-to-one chats with
                // the contact id.
                if (recent.getSessionType() == SessionTypeEnum.Team) {
                    SessionHelper.startTeamSession(ImMainActivity.this, recent.getContactId());
                } else {
                    SessionHelper.startP2PSession(ImMainActivity.this, recent.getContactId());
                }
            }
        });
        // queryRecentContactsBlock returns the SDK's result on this thread before the page is
        // returned.
        recentAdapter.setItems(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        return page;
    }

    private View createContactPage() {
        View page = View.inflate(this, R.layout.im_contact_page, null);
        page.findViewById(R.id.tv_add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFriendsActivity.start(ImMainActivity.this);
            }
        });
        page.findViewById(R.id.tv_phone_book).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneBookActivity.start(ImMainActivity.this);
            }
        });
        ListView listView = (ListView) page.findViewById(R.id.listView);
        contactAdapter = new ContactAdapter(this);
        listView.setAdapter(contactAdapter);
        listView.setEmptyView(page.findViewById(R.id.tv_empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are account strings, so the tapped row's account opens a one-to-one chat.
                SessionHelper.startP2PSession(ImMainActivity.this, contactAdapter.getItem(position));
            }
        });
        // Loaded now and again on each onResume while this page exists.
        contactAdapter.setItems(NimUIKit.getContactProvider().getUserInfoOfMyFriends());
        return page;
    }

    private static class RecentAdapter extends ModelAdapter<RecentContact> {

        RecentAdapter(Context context) {
            super(context, R.layout.im_recent_item);
        }

        @Override
        public void onBindViewData(KViewHolder holder, RecentContact recent, int position) {
            String name;
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                Team team = NimUIKit.getTeamProvider().getTeamById(recent.getContactId());
                // A team the provider doesn't know falls back to showing its id as the name; team
                // rows use the default image, since no team avatar is loaded.
                name = team == null ? recent.getContactId() : team.getName();
                ((HeadImageView) holder.findView(R.id.iv_avatar)).setImageResource(R.drawable.default_image);
            } else {
                // One-to-one rows take the name from ImHelper and load the avatar from the kit by
                // account.
                name = ImHelper.getName(recent.getContactId());
                ((HeadImageView) holder.findView(R.id.iv_avatar)).loadBuddyAvatar(recent.getContactId());
            }
            holder.setText(R.id.tv_name, name);
            holder.setText(R.id.tv_content, recent.getContent());
            TextView unread = holder.findView(R.id.tv_unread);
            // The badge hides at zero; for example, 3 unread messages show the badge with 3.
            unread.setVisibility(recent.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            unread.setText(String.valueOf(recent.getUnreadCount()));
        }
    }

    /**
     * Items are friend account ids, and the name and avatar are looked up on every bind.
     */
    private static class ContactAdapter extends ModelAdapter<String> {

        ContactAdapter(Context context) {
            super(context, R.layout.im_contact_item);
        }

        @Override
        public void onBindViewData(KViewHolder holder, String account, int position) {
            ((HeadImageView) holder.findView(R.id.iv_avatar)).loadBuddyAvatar(account);
            holder.setText(R.id.tv_name, ImHelper.getName(account));
        }
    }
}
