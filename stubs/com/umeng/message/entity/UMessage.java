/* Stand-in for Umeng push (see PushAgent): a pushed notification; the app reads its title and
 * its extra key/value pairs. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public String title;
    public Map<String, String> extra = new HashMap<>();
}
