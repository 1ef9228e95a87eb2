/* Stand-in for RongCloud's VoiceMessage (io.rong.message, not served by Maven Central): a voice
 * clip given by a file uri and its length in seconds; receivers get the same uri. */
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class VoiceMessage extends MessageContent {

    private Uri uri;
    private int duration;

    public VoiceMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        uri = Uri.parse(json.optString("uri"));
        duration = json.optInt("duration");
    }

    private VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        return new VoiceMessage(uri, duration);
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        // Encodes the file uri; RongCloud's VoiceMessage puts the audio itself, base64 encoded,
        // into its content field.
        return Json.bytes("uri", String.valueOf(uri), "duration", duration);
    }
}
