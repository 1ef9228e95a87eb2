/* Stand-in for RongCloud's DefaultExtensionModule (io.rong.imkit, not served by Maven Central): the
 * module RongExtensionManager holds after RongIM.init. */
package io.rong.imkit;

public class DefaultExtensionModule implements IExtensionModule {
}
