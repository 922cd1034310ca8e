/*
 * Writes a file to external storage, then runs the file action. It opens the browser from a chat,
 * taps the file's row and hands the browser's result back to the chat. The sent message is read
 * back from NimStore and must be of type file, and the chat view must show the file's name.
 */
package com.garnevel.administrator.dradatra.im.session.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.widget.ListView;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.garnevel.administrator.dradatra.im.ImRun;
import com.garnevel.administrator.dradatra.im.file.browser.FileBrowserActivity;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.NimStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The chat's "文件" action sends a file picked in the file browser. */
@RunWith(RobolectricTestRunner.class)
public class FileActionTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void thePickedFileIsSentInTheChat() throws Exception {
        ImRun.signIn(host, folder.getRoot());
        File storage = Environment.getExternalStorageDirectory();
        // mkdirs makes sure the storage folder exists, since Files.write fails when the parent
        // folder is missing.
        storage.mkdirs();
        // The file name is the row text the browser tap looks for below.
        Files.write(new File(storage, "report.txt").toPath(), "hello".getBytes());
        Activity chat = ImRun.openChat(host, "friend-file");

        Activity browser = ImRun.tapAction(host, "文件");
        assertTrue(browser.getClass().getName(), browser instanceof FileBrowserActivity);
        ImRun.tapRow(host, (ListView) browser.findViewById(ImRun.id("listView")), "report.txt");
        // Delivers the browser's pick to the chat as an activity result, and the message checks
        // below depend on that step.
        ImRun.returnResult(host, chat);

        List<IMMessage> messages = NimStore.messages("friend-file", SessionTypeEnum.P2P);
        // The newest message in the one-to-one session is the one sent by this pick.
        assertEquals(MsgTypeEnum.file, messages.get(messages.size() - 1).getMsgType());
        assertTrue(AppHost.texts(chat.getWindow().getDecorView()).toString(),
                AppHost.texts(chat.getWindow().getDecorView()).toString().contains("report.txt"));
    }
}
