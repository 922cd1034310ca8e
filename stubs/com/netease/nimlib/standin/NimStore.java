// Part of the stand-in for the NetEase NIM SDK (not served, and its service can't be had): the one
// in-memory place where the login state, users, teams, friends, sessions and messages live, and
// where the registered observers are kept. putUser, putTeam, putFriend and receiveCustom let a run
// supply what the IM service would have delivered.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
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
    public static final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    public static final List<Observer<IMMessage>> statusMsgObservers = new ArrayList<>();

    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static MsgAttachmentParser attachmentParser;
    private static String chattingKey;

    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, TeamImpl> teams = new HashMap<>();
    private static final Map<String, String> friendAliases = new LinkedHashMap<>();
    private static final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private static final Map<String, Recent> recents = new HashMap<>();

    /**
     * Removing before adding means an observer registered twice is kept once.
     */
    public static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        synchronized (list) {
            list.remove(observer);
            if (register) {
                list.add(observer);
            }
        }
    }

    /**
     * Observers are called on a copy outside the lock, so one may unregister itself inside
     * onEvent.
     */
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

    public static synchronized void login(String acc) {
        account = acc;
        // A first login adds an empty user, so getUser for the logged-in account gives a user with
        // null fields rather than null.
        if (!users.containsKey(acc)) {
            users.put(acc, new User(null, null, null, null));
        }
        status = StatusCode.LOGINED;
    }

    public static synchronized void logout() {
        // Only the account and status are reset; users, friends, joined teams, sessions and unread
        // counts stay.
        account = null;
        status = StatusCode.UNLOGIN;
    }

    public static synchronized String getAccount() {
        return account;
    }

    public static synchronized StatusCode getStatus() {
        return status;
    }

    // ---- users, teams, friends

    /** Puts (or replaces) a user as the service would know it; extension is a JSON object text or null. */
    public static synchronized NimUserInfo putUser(String acc, String name, String avatar, String mobile, String extension) {
        User user = new User(name, avatar, mobile, extension);
        users.put(acc, user);
        return user;
    }

    public static synchronized NimUserInfo getUser(String acc) {
        return acc == null ? null : users.get(acc);
    }

    /** Puts a team as the service knows it; the logged-in account is not yet in it. */
    public static synchronized Team putTeam(String id, String name, int memberCount) {
        TeamImpl team = new TeamImpl(id, name, memberCount);
        teams.put(id, team);
        return team;
    }

    public static synchronized Team getTeam(String id) {
        return id == null ? null : teams.get(id);
    }

    /** Joins a known team: 200 when joined, 809 when already in it, 803 when the team is unknown. */
    public static synchronized int joinTeam(String id) {
        TeamImpl team = id == null ? null : teams.get(id);
        if (team == null) {
            return ResponseCode.RES_TEAM_ENOTEXIST;
        }
        // The joined flag belongs to the team, not to an account, so another login still gets 809.
        if (team.joined) {
            return ResponseCode.RES_TEAM_ALREADY_IN;
        }
        team.joined = true;
        team.memberCount++;
        return ResponseCode.RES_SUCCESS;
    }

    /** Makes a user the logged-in account's friend; alias may be null. */
    public static synchronized void putFriend(String acc, String alias) {
        friendAliases.put(acc, alias);
    }

    public static synchronized boolean isFriend(String acc) {
        return acc != null && friendAliases.containsKey(acc);
    }

    public static synchronized String getAlias(String acc) {
        return acc == null ? null : friendAliases.get(acc);
    }

    public static synchronized List<String> friendAccounts() {
        return new ArrayList<>(friendAliases.keySet());
    }

    // ---- messages and sessions

    public static void setAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /**
     * Session "alice" as P2P has key "P2P/alice" and as Team "Team/alice", so the two stay apart.
     */
    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    /** A message sent by this client: kept in its session and reported as changed. */
    public static void send(IMMessage message) {
        add(message, false);
        notify(statusMsgObservers, message);
    }

    /**
     * A custom message that the service delivers to this client, its attachment read by the
     * registered parser: kept in its session and handed to the observers.
     */
    public static IMMessage receiveCustom(String from, SessionTypeEnum type, String sessionId, String attachJson) {
        // Without a registered parser the attachment is null.
        MsgAttachment attachment = attachmentParser == null ? null : attachmentParser.parse(attachJson);
        IMMessage message = new MessageImpl(sessionId, type, from, MsgTypeEnum.custom, MsgDirectionEnum.In, null, attachment);
        add(message, true);
        notify(receiveObservers, Collections.singletonList(message));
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
        // Observers are told even when no kept message matched.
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
            // A session emptied by deletes leaves recentContacts; its unread count is not lowered.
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

    private static synchronized void add(IMMessage message, boolean incoming) {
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
        // Only incoming messages outside the chatting session count as unread; sent ones never do.
        if (incoming && !k.equals(chattingKey)) {
            recent.unread++;
        }
    }

    public static synchronized List<IMMessage> messages(String sessionId, SessionTypeEnum type) {
        List<IMMessage> list = sessions.get(key(sessionId, type));
        return list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list);
    }

    /** The sessions, the latest first. */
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

    /** The session on screen (its messages do not count as unread); a null session means none. */
    public static synchronized void setChatting(String sessionId, SessionTypeEnum type) {
        chattingKey = sessionId == null || type == null ? null : key(sessionId, type);
        // A session with no messages yet has no Recent to reset, but once chatting, its incoming
        // messages still don't count.
        Recent recent = chattingKey == null ? null : recents.get(chattingKey);
        if (recent != null) {
            recent.unread = 0;
        }
    }

    // ---- models

    private static class User implements NimUserInfo {
        final String name, avatar, mobile, extension;

        User(String name, String avatar, String mobile, String extension) {
            this.name = name;
            this.avatar = avatar;
            this.mobile = mobile;
            this.extension = extension;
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
        public Map<String, Object> getExtensionMap() {
            // Values come straight from org.json, so nested objects stay JSONObject and a JSON
            // null is JSONObject.NULL; text that is not a JSON object gives null.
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
        boolean joined;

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
        public int getMemberCount() {
            return memberCount;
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
        public SessionTypeEnum getSessionType() {
            return type;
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
    }
}
