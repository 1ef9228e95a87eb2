/* Stand-in for RongCloud's IExtensionModule (io.rong.imkit, not served by Maven Central): a module of
 * the conversation input bar, kept by RongExtensionManager; its plug-ins show as buttons below the
 * text input. */
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;

public interface IExtensionModule {

    List<IPluginModule> getPluginModules();
}
