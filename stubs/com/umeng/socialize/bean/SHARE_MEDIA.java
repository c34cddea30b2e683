/*
 * Stand-in for the Umeng share SDK's platform names (the sign-in service is not rebuilt).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WeChat is listed here; Umeng's enum lists many platforms.
     */
    WEIXIN("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
