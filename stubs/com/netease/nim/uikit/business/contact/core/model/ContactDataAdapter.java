// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter
// (UIKit is not served): a ListView adapter that loads rows from an IContactDataProvider, sorts them
// into the groups of a ContactGroupStrategy under heading rows, and shows each through the view holder
// registered for its item type. Loading runs at once, on the caller's thread.
package com.netease.nim.uikit.business.contact.core.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;
import com.netease.nim.uikit.common.ui.liv.LetterIndexView;
import com.netease.nim.uikit.common.ui.liv.LivIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContactDataAdapter extends BaseAdapter {
    protected final Context context;
    private final ContactGroupStrategy groupStrategy;
    private final IContactDataProvider dataProvider;
    private final Map<Integer, Class<? extends AbsContactViewHolder<? extends AbsContactItem>>> viewHolders = new LinkedHashMap<>();
    private final List<Integer> viewTypes = new ArrayList<>();
    private final Map<String, Integer> indexes = new HashMap<>();
    private List<AbsContactItem> items = new ArrayList<>();
    private boolean loaded;

    public ContactDataAdapter(Context context, ContactGroupStrategy groupStrategy, IContactDataProvider dataProvider) {
        this.context = context;
        this.groupStrategy = groupStrategy;
        this.dataProvider = dataProvider;
    }

    public void addViewHolder(int itemType, Class<? extends AbsContactViewHolder<? extends AbsContactItem>> viewHolder) {
        viewHolders.put(itemType, viewHolder);
        if (!viewTypes.contains(itemType)) {
            viewTypes.add(itemType);
        }
    }

    /** Loads all rows (query null); without reload only the first time. */
    public final boolean load(boolean reload) {
        if (!reload && loaded) {
            return false;
        }
        doLoad(null);
        return true;
    }

    public final void query(String query) {
        doLoad(new TextQuery(query));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void doLoad(TextQuery query) {
        List<AbsContactItem> sources = dataProvider.provide(query);
        Map<String, List<AbsContactItem>> groups = new TreeMap<>(groupStrategy);
        if (sources != null) {
            for (AbsContactItem item : sources) {
                String group = groupStrategy.belongs(item);
                List<AbsContactItem> list = groups.get(group);
                if (list == null) {
                    list = new ArrayList<>();
                    groups.put(group, list);
                }
                list.add(item);
            }
        }
        List<AbsContactItem> result = new ArrayList<>();
        List<? extends AbsContactItem> head = onNonDataItems();
        if (head != null) {
            result.addAll(head);
        }
        indexes.clear();
        int count = 0;
        for (Map.Entry<String, List<AbsContactItem>> e : groups.entrySet()) {
            List<AbsContactItem> list = e.getValue();
            boolean comparable = true;
            for (AbsContactItem item : list) {
                comparable &= item instanceof Comparable;
            }
            if (comparable) {
                Collections.sort((List) list);
            }
            indexes.put(e.getKey(), result.size());
            String name = groupStrategy.getName(e.getKey());
            if (!TextUtils.isEmpty(name)) {
                result.add(new LabelItem(name));
            }
            result.addAll(list);
            count += list.size();
        }
        items = result;
        loaded = true;
        notifyDataSetChanged();
        onPostLoad(count == 0, query == null ? null : query.text, query == null);
    }

    /** Called after each load: whether no rows came, the query text (null for all), whether all rows were asked for. */
    protected void onPostLoad(boolean empty, String queryText, boolean all) {
    }

    /** Rows shown above the groups, or null. */
    protected List<? extends AbsContactItem> onNonDataItems() {
        return null;
    }

    public final LivIndex createLivIndex(ListView listView, LetterIndexView letterIndexView, TextView letterHit, ImageView letterBg) {
        return new LivIndex(listView, letterIndexView, letterHit, letterBg, indexes);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Object item = getItem(position);
        return item != null && !(item instanceof LabelItem);
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, viewTypes.size());
    }

    @Override
    public int getItemViewType(int position) {
        int index = viewTypes.indexOf(items.get(position).getItemType());
        return index < 0 ? IGNORE_ITEM_VIEW_TYPE : index;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactItem item = items.get(position);
        Class<? extends AbsContactViewHolder<? extends AbsContactItem>> holderClass = viewHolders.get(item.getItemType());
        if (holderClass == null) {
            return convertView != null ? convertView : new View(context);
        }
        AbsContactViewHolder holder = null;
        if (convertView != null && convertView.getTag() != null && convertView.getTag().getClass() == holderClass) {
            holder = (AbsContactViewHolder) convertView.getTag();
        }
        if (holder == null) {
            try {
                holder = holderClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("cannot make view holder " + holderClass.getName(), e);
            }
            convertView = holder.create(context);
            convertView.setTag(holder);
        }
        holder.refresh(this, position, item);
        return convertView;
    }
}
