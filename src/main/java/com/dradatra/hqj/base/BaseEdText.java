package com.dradatra.hqj.base;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty hooks, so a watcher overrides only the one it needs.
 */
public class BaseEdText implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
