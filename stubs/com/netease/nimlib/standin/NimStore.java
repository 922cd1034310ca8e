// Part of the stand-in for the NetEase NIM SDK (not served, and its service can't be had): the one
// in-memory place where the login state, users, teams, friends, sessions and messages live, and
// where the registered observers are kept. The put/receive methods let a run supply what the IM
// service would have delivered (users, teams, friends, incoming messages).
package com.netease.nimlib.standin;

import android.content.Context;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NimStore {
    public static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    public static final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    public static final List<Observer<IMMessage>> statusMsgObservers = new ArrayList<>();
    public static final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();

    private static Context context;
    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static MsgAttachmentParser attachmentParser;
    private static String chattingKey;

    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, TeamImpl> teams = new HashMap<>();
    private static final Map<String, FriendImpl> friends = new LinkedHashMap<>();
    private static final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private static final Map<String, Recent> recents = new HashMap<>();

    public static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        synchronized (list) {
            list.remove(observer);
            if (register) {
                list.add(observer);
            }
        }
    }

    private static <T> void notify(List<Observer<T>> list, T event) {
        List<Observer<T>> copy;
        synchronized (list) {
            copy = new ArrayList<>(list);
        }
        for (Observer<T> observer : copy) {
            observer.onEvent(event);
        }
    }

    // ---- login

    public static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized void login(String acc) {
        account = acc;
        if (!users.containsKey(acc)) {
            users.put(acc, new User(acc));
        }
        status = StatusCode.LOGINED;
        notify(statusObservers, status);
    }

    public static void logout() {
        account = null;
        status = StatusCode.UNLOGIN;
        notify(statusObservers, status);
    }

    public static String getAccount() {
        return account;
    }

    public static StatusCode getStatus() {
        return status;
    }

    // ---- users, teams, friends

    /** Puts (or replaces) a user as the service would know it; extension is a JSON object text or null. */
    public static synchronized NimUserInfo putUser(String acc, String name, String avatar, String mobile, String extension) {
        User user = new User(acc);
        user.name = name;
        user.avatar = avatar;
        user.mobile = mobile;
        user.extension = extension;
        users.put(acc, user);
        return user;
    }

    public static synchronized NimUserInfo getUser(String acc) {
        return acc == null ? null : users.get(acc);
    }

    public static synchronized void updateOwnUser(Map<UserInfoFieldEnum, Object> fields) {
        User user = users.get(account);
        if (user == null || fields == null) {
            return;
        }
        for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
            String value = e.getValue() == null ? null : e.getValue().toString();
            switch (e.getKey()) {
                case Name:
                    user.name = value;
                    break;
                case AVATAR:
                    user.avatar = value;
                    break;
                case MOBILE:
                    user.mobile = value;
                    break;
                case EXTEND:
                    user.extension = value;
                    break;
            }
        }
    }

    /** Puts a team that the logged-in account belongs to. */
    public static synchronized Team putTeam(String id, String name, int memberCount) {
        TeamImpl team = new TeamImpl(id, name, memberCount);
        team.mine = true;
        teams.put(id, team);
        return team;
    }

    public static synchronized Team getTeam(String id) {
        return id == null ? null : teams.get(id);
    }

    public static synchronized List<Team> myTeams() {
        List<Team> list = new ArrayList<>();
        for (TeamImpl team : teams.values()) {
            if (team.mine) {
                list.add(team);
            }
        }
        return list;
    }

    public static synchronized void joinTeam(String id) {
        TeamImpl team = teams.get(id);
        if (team != null && !team.mine) {
            team.mine = true;
            team.memberCount++;
        }
    }

    public static synchronized void putFriend(String acc, String alias) {
        friends.put(acc, new FriendImpl(acc, alias));
    }

    public static synchronized Friend getFriend(String acc) {
        return acc == null ? null : friends.get(acc);
    }

    public static synchronized List<String> friendAccounts() {
        return new ArrayList<>(friends.keySet());
    }

    // ---- messages and sessions

    public static void setAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    /** A message sent by this client: kept in its session and reported as sent. */
    public static void send(IMMessage message) {
        message.setStatus(MsgStatusEnum.success);
        Recent recent = add(message, false);
        notify(statusMsgObservers, message);
        notify(recentObservers, Collections.<RecentContact>singletonList(recent));
    }

    /** A message that the service delivers to this client: kept and handed to the observers. */
    public static void receive(IMMessage message) {
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        Recent recent = add(message, true);
        notify(receiveObservers, Collections.singletonList(message));
        notify(recentObservers, Collections.<RecentContact>singletonList(recent));
    }

    /** Receives a custom message whose attachment JSON is parsed by the registered parser. */
    public static IMMessage receiveCustom(String from, SessionTypeEnum type, String sessionId, String attachJson) {
        MessageImpl message = new MessageImpl(sessionId, type, from, MsgTypeEnum.custom, MsgDirectionEnum.In);
        MsgAttachment attachment = attachmentParser == null ? null : attachmentParser.parse(attachJson);
        message.setAttachment(attachment);
        receive(message);
        return message;
    }

    public static void update(IMMessage message) {
        synchronized (NimStore.class) {
            List<IMMessage> list = sessions.get(key(message.getSessionId(), message.getSessionType()));
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isTheSame(message)) {
                        list.set(i, message);
                    }
                }
            }
        }
        notify(statusMsgObservers, message);
    }

    /** Removes a message from its session; the session's last message becomes the one before it. */
    public static synchronized void delete(IMMessage message) {
        String k = key(message.getSessionId(), message.getSessionType());
        List<IMMessage> list = sessions.get(k);
        if (list == null) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isTheSame(message)) {
                list.remove(i);
            }
        }
        Recent recent = recents.get(k);
        if (recent != null && recent.message.isTheSame(message)) {
            if (list.isEmpty()) {
                recents.remove(k);
            } else {
                recent.message = list.get(list.size() - 1);
            }
        }
    }

    /** Whether a message is still kept (it was not deleted). */
    public static synchronized boolean isKept(IMMessage message) {
        List<IMMessage> list = sessions.get(key(message.getSessionId(), message.getSessionType()));
        if (list != null) {
            for (IMMessage m : list) {
                if (m.isTheSame(message)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static synchronized Recent add(IMMessage message, boolean incoming) {
        String k = key(message.getSessionId(), message.getSessionType());
        List<IMMessage> list = sessions.get(k);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(k, list);
        }
        list.add(message);
        Recent recent = recents.get(k);
        if (recent == null) {
            recent = new Recent(message.getSessionId(), message.getSessionType());
            recents.put(k, recent);
        }
        recent.message = message;
        if (incoming && !k.equals(chattingKey)) {
            recent.unread++;
        }
        return recent;
    }

    public static synchronized List<IMMessage> messages(String sessionId, SessionTypeEnum type) {
        List<IMMessage> list = sessions.get(key(sessionId, type));
        return list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list);
    }

    public static synchronized List<RecentContact> recentContacts() {
        List<RecentContact> list = new ArrayList<RecentContact>(recents.values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return list;
    }

    public static synchronized void deleteSession(String sessionId, SessionTypeEnum type) {
        recents.remove(key(sessionId, type));
    }

    public static void clearUnread(String sessionId, SessionTypeEnum type) {
        Recent recent;
        synchronized (NimStore.class) {
            recent = recents.get(key(sessionId, type));
            if (recent == null || recent.unread == 0) {
                return;
            }
            recent.unread = 0;
        }
        notify(recentObservers, Collections.<RecentContact>singletonList(recent));
    }

    public static synchronized int totalUnread() {
        int total = 0;
        for (Recent recent : recents.values()) {
            total += recent.unread;
        }
        return total;
    }

    /** The session on screen (its messages do not count as unread); a null account means none. */
    public static void setChatting(String sessionId, SessionTypeEnum type) {
        chattingKey = sessionId == null || type == null ? null : key(sessionId, type);
        if (chattingKey != null) {
            clearUnread(sessionId, type);
        }
    }

    // ---- models

    private static class User implements NimUserInfo {
        final String account;
        String name, avatar, mobile, extension;

        User(String account) {
            this.account = account;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public String getMobile() {
            return mobile;
        }

        @Override
        public String getExtension() {
            return extension;
        }

        @Override
        public Map<String, Object> getExtensionMap() {
            if (extension == null || extension.isEmpty()) {
                return null;
            }
            try {
                JSONObject object = new JSONObject(extension);
                Map<String, Object> map = new HashMap<>();
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    map.put(k, object.get(k));
                }
                return map;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    private static class TeamImpl implements Team {
        final String id, name;
        int memberCount;
        boolean mine;

        TeamImpl(String id, String name, int memberCount) {
            this.id = id;
            this.name = name;
            this.memberCount = memberCount;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIcon() {
            return null;
        }

        @Override
        public int getMemberCount() {
            return memberCount;
        }

        @Override
        public boolean isMyTeam() {
            return mine;
        }
    }

    private static class FriendImpl implements Friend {
        final String account, alias;

        FriendImpl(String account, String alias) {
            this.account = account;
            this.alias = alias;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getAlias() {
            return alias;
        }
    }

    private static class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum type;
        IMMessage message;
        int unread;

        Recent(String contactId, SessionTypeEnum type) {
            this.contactId = contactId;
            this.type = type;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public String getFromAccount() {
            return message.getFromAccount();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return type;
        }

        @Override
        public String getRecentMessageId() {
            return message.getUuid();
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return message.getMsgType();
        }

        @Override
        public MsgStatusEnum getMsgStatus() {
            return message.getStatus();
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public String getContent() {
            return message.getContent();
        }

        @Override
        public long getTime() {
            return message.getTime();
        }

        @Override
        public MsgAttachment getAttachment() {
            return message.getAttachment();
        }
    }
}
