/*
 * Lets the user pick a file in a file browser and sends it as a file message in the current
 * session. onClick opens the browser for a result. onActivityResult reads the chosen path from the
 * returned intent and builds the message, using the file's name as its display name.
 */
package com.garnevel.administrator.dradatra.im.session.action;

import android.content.Intent;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.file.browser.FileBrowserActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * 发送文件消息
 * <p/>
 */
public class FileAction extends BaseAction {

    public FileAction() {
        super(R.drawable.message_plus_file_selector, R.string.input_panel_file);
    }

    @Override
    public void onClick() {
        chooseFile();
    }

    private void chooseFile() {
        // The request code is built from 3, and the browser's result comes back through
        // onActivityResult below.
        FileBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and a null result intent, such as from a cancelled pick, send
        // nothing.
        if (requestCode != 3 || data == null) {
            return;
        }

        String path = data.getStringExtra("EXTRA_DATA_PATH");
        File file = new File(path);

        IMMessage message = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
        sendMessage(message);
    }
}
