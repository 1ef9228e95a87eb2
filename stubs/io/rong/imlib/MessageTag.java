/* Stand-in for RongCloud's MessageTag (io.rong.imlib, not served by Maven Central): names a
 * MessageContent type ("RC:TxtMsg", "App:SimpleMsg"...) and says whether the in-process IM server
 * stores it in the conversation (ISPERSISTED) and counts it as unread on receipt (ISCOUNTED). */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;

    String value();

    int flag() default NONE;
}
