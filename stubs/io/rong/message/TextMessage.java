/* Stand-in for RongCloud's TextMessage (io.rong.message, not served by Maven Central): plain text. */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TextMessage extends MessageContent {

    private String content;

    public TextMessage(byte[] data) {
        content = Json.parse(data).optString("content");
    }

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    /**
     * Only the text is written and read back, while the SDK's TextMessage also carries an extra
     * string and sender user info.
     */
    @Override
    public byte[] encode() {
        return Json.bytes("content", content);
    }
}
