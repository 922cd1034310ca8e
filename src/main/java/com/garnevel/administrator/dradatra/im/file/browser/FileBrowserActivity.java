/*
 * Lets the user pick a file. onCreate lists the external storage root, each folder tap calls
 * showDir to relist, and a file tap ends the activity with RESULT_OK and the file's absolute path.
 * currentDir tracks the shown folder so onBackPressed can climb one level at a time until it
 * reaches rootDir. FileAdapter shows names only and marks folders with a trailing slash.
 */
package com.garnevel.administrator.dradatra.im.file.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevel.administrator.dradatra.im.R;
import com.garnevel.administrator.dradatra.im.main.adapter.KViewHolder;
import com.garnevel.administrator.dradatra.im.main.adapter.ModelAdapter;
import com.netease.nim.uikit.common.activity.UI;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Browses the device storage from its root; a tapped folder opens, a tapped file is returned as
 * the path under EXTRA_DATA_PATH.
 */
public class FileBrowserActivity extends UI {
    public static final String EXTRA_DATA_PATH = "EXTRA_DATA_PATH";

    private File rootDir;
    private File currentDir;
    private TextView tvPath;
    private FileAdapter adapter;

    /**
     * The caller reads the path in onActivityResult for reqCode; leaving through tv_back or the
     * back key sets no result, so the caller gets the default canceled code with no data.
     */
    public static void startActivityForResult(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, FileBrowserActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_browser_activity);
        findView(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPath = findView(R.id.tv_path);
        ListView listView = findView(R.id.listView);
        adapter = new FileAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Folders and files come in one mixed list, so the type is checked on each tap.
                File file = adapter.getItem(position);
                if (file.isDirectory()) {
                    showDir(file);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_DATA_PATH, file.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        rootDir = Environment.getExternalStorageDirectory();
        showDir(rootDir);
    }

    private void showDir(File dir) {
        currentDir = dir;
        tvPath.setText(dir.getAbsolutePath());
        // listFiles returns null when the folder can't be read; that case becomes an empty list
        // rather than an error.
        File[] files = dir.listFiles();
        List<File> list = files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
        // File ordering compares path names, so folders and files are interleaved and upper case
        // sorts before lower case; for example, Zeta comes before alpha.
        Collections.sort(list);
        adapter.setItems(list);
    }

    @Override
    public void onBackPressed() {
        // Back goes up one folder until the root.
        if (currentDir != null && !currentDir.equals(rootDir) && currentDir.getParentFile() != null) {
            showDir(currentDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    private static class FileAdapter extends ModelAdapter<File> {

        FileAdapter(Context context) {
            super(context, R.layout.file_browser_list_item);
        }

        @Override
        public void onBindViewData(KViewHolder holder, File file, int position) {
            // A trailing slash marks a folder; for example, Download is shown as Download/.
            holder.setText(R.id.tv_name, file.isDirectory() ? file.getName() + "/" : file.getName());
        }
    }
}
