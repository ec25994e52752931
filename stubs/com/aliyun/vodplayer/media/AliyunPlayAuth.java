// Stand-in for AliyunPlayAuth of the Aliyun VOD player SDK (com.aliyun.sdk.android:AliyunPlayer), which no registry
// serves: a video id + play credential, made by its builder.
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {
    private String vid;
    private String playAuth;
    private String quality;

    public String getVid() {
        return vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public String getQuality() {
        return quality;
    }

    public static class AliyunPlayAuthBuilder {
        private final AliyunPlayAuth auth = new AliyunPlayAuth();

        public void setVid(String vid) {
            auth.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
            auth.playAuth = playAuth;
        }

        public void setQuality(String quality) {
            auth.quality = quality;
        }

        public AliyunPlayAuth build() {
            AliyunPlayAuth built = new AliyunPlayAuth();
            built.vid = auth.vid;
            built.playAuth = auth.playAuth;
            built.quality = auth.quality;
            return built;
        }
    }
}
