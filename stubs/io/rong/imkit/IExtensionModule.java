/* Stand-in for RongCloud's IExtensionModule (io.rong.imkit, not served by Maven Central): a module of
 * the conversation input bar, kept by RongExtensionManager. The plain input bar here (text and a
 * send button) takes nothing from the modules. */
package io.rong.imkit;

public interface IExtensionModule {
}
