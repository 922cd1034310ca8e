// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.common.ui.liv.LivIndex (UIKit is not served):
// joins a LetterIndexView to a list: a touched letter is shown in the hint and the list jumps to its group.
package com.netease.nim.uikit.common.ui.liv;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

public class LivIndex {
    private final ListView listView;
    private final LetterIndexView letterIndexView;
    private final TextView letterHit;
    private final ImageView letterBg;
    private final Map<String, Integer> indexes;

    /** indexes: group id to the adapter position where the group starts (read at each touch). */
    public LivIndex(ListView listView, LetterIndexView letterIndexView, TextView letterHit, ImageView letterBg,
                    Map<String, Integer> indexes) {
        this.listView = listView;
        this.letterIndexView = letterIndexView;
        this.letterHit = letterHit;
        this.letterBg = letterBg;
        this.indexes = indexes;
        letterIndexView.setOnTouchingLetterChangedListener(new LetterIndexView.OnTouchingLetterChangedListener() {
            @Override
            public void onHit(String letter) {
                setHintVisible(View.VISIBLE);
                if (LivIndex.this.letterHit != null) {
                    LivIndex.this.letterHit.setText(letter);
                }
                Integer index = LivIndex.this.indexes.get(letter);
                if (index != null) {
                    LivIndex.this.listView.setSelection(index + LivIndex.this.listView.getHeaderViewsCount());
                }
            }

            @Override
            public void onCancel() {
                setHintVisible(View.INVISIBLE);
            }
        });
        setHintVisible(View.INVISIBLE);
    }

    private void setHintVisible(int visibility) {
        if (letterHit != null) {
            letterHit.setVisibility(visibility);
        }
        if (letterBg != null) {
            letterBg.setVisibility(visibility);
        }
    }

    public void show() {
        letterIndexView.setVisibility(View.VISIBLE);
    }
}
