/* Stand-in for RongCloud's DefaultExtensionModule (io.rong.imkit, not served by Maven Central): the
 * module RongExtensionManager holds after RongIM.init; its plug-in is the image picker. */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules() {
        List<IPluginModule> plugins = new ArrayList<>();
        // Image picker only; the real module adds more plug-ins.
        plugins.add(new ImagePlugin());
        return plugins;
    }
}
