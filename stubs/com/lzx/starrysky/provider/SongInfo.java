/* Stand-in for StarrySky's SongInfo (not served by Maven Central): a clip to play, identified by
 * its id, read from its url. */
package com.lzx.starrysky.provider;

public class SongInfo {

    private String songId = "";
    private String songUrl = "";

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }
}
