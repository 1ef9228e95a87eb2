/* Stand-in for the Aliyun player SDK (native, not served by Maven Central): kinds of player info. */
package com.aliyun.player.bean;

/**
 * Only two codes; the SDK's InfoCode has many more.
 */
public enum InfoCode {
    AutoPlayStart,
    CurrentPosition
}
