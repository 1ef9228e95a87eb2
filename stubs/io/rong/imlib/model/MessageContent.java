/* Stand-in for RongCloud's MessageContent (io.rong.imlib.model, not served by Maven Central): the
 * body of a Message. Each type carries a @MessageTag and a (byte[]) constructor that reads what
 * encode() wrote; the in-process server hands receivers a copy made that way. */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();

    /** The sender's user info as JSON; none is attached here. */
    public JSONObject getJSONUserInfo() {
        // Always null in this stub, which keeps no user info; RongCloud's MessageContent builds
        // this JSON from the attached UserInfo.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
