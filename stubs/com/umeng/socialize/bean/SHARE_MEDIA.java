// Stand-in for SHARE_MEDIA of the UMeng social SDK (com.umeng.umsdk share), which no registry serves: only the platforms this app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
