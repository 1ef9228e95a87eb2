/* Stand-in for RongCloud's CommandMessage (io.rong.message, not served by Maven Central): a command
 * (name + data) delivered to the receiver's listeners but neither stored nor shown. */
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends MessageContent {

    private String name;
    private String data;

    public CommandMessage(byte[] bytes) {
        JSONObject json = Json.parse(bytes);
        name = json.optString("name");
        data = json.optString("data");
    }

    private CommandMessage(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public static CommandMessage obtain(String name, String data) {
        return new CommandMessage(name, data);
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    @Override
    public byte[] encode() {
        return Json.bytes("name", name, "data", data);
    }
}
