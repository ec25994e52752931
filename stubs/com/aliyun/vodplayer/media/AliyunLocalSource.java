// Stand-in for AliyunLocalSource of the Aliyun VOD player SDK, which no registry serves: a local file or URL to play.
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {
    private String source;
    private String title;

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public static class AliyunLocalSourceBuilder {
        private String source;
        private String title;

        public void setSource(String source) {
            this.source = source;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public AliyunLocalSource build() {
            AliyunLocalSource s = new AliyunLocalSource();
            s.source = source;
            s.title = title;
            return s;
        }
    }
}
