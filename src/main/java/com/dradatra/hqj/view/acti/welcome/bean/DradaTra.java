package com.dradatra.hqj.view.acti.welcome.bean;

/**
 * 版本更新检测结果: the server's latest version, whether the update is forced (1) or not (0),
 * the release notes (lines separated by ";") and the apk file name under the download path.
 */
public class DradaTra {

    private String version;
    private int isforce;
    private String about;
    private String file;

    public String getVersion() {
        return version;
    }

    public int getIsforce() {
        return isforce;
    }

    public String getAbout() {
        return about;
    }

    public String getFile() {
        return file;
    }
}
