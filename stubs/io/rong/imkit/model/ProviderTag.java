/* Stand-in for RongCloud's ProviderTag (io.rong.imkit.model, not served by Maven Central): names the
 * MessageContent type a message provider (RongIM.registerMessageTemplate) shows. */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();
}
