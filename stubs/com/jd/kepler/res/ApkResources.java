/*
 * Stand-in for the JD Kepler SDK's resources (com.jd.kepler.res), which can't be had here: its
 * texts by name; a name it does not have comes back as it is.
 */
package com.jd.kepler.res;

import java.util.HashMap;
import java.util.Map;

public final class ApkResources {

    private static final ApkResources SINGLETON = new ApkResources();

    private final Map<String, String> strings = new HashMap<>();

    private ApkResources() {
        strings.put("kepler_check_net", "网络异常，请检查网络");
    }

    public static ApkResources getSingleton() {
        return SINGLETON;
    }

    public String getString(String name) {
        String value = strings.get(name);
        return value != null ? value : name;
    }
}
