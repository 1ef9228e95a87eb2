/* Stand-in for RongCloud's ImageMessage (io.rong.message, not served by Maven Central): an image
 * given by local file uris; nothing is uploaded, receivers get the same uris. */
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MessageContent {

    private Uri thumUri;
    private Uri localUri;
    private boolean full;

    public ImageMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        thumUri = Uri.parse(json.optString("thumUri"));
        localUri = Uri.parse(json.optString("localUri"));
        full = json.optBoolean("full");
    }

    private ImageMessage(Uri thumUri, Uri localUri, boolean full) {
        this.thumUri = thumUri;
        this.localUri = localUri;
        this.full = full;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        return new ImageMessage(thumUri, localUri, isFull);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public byte[] encode() {
        // Encodes only the local uris and the flag; RongCloud's ImageMessage carries the uploaded
        // image's remote uri and an embedded thumbnail instead.
        return Json.bytes("thumUri", String.valueOf(thumUri), "localUri", String.valueOf(localUri), "full", full);
    }
}
