package meeting.dajing.com.base;

import io.rong.imkit.DefaultExtensionModule;

/**
 * 自定义融云输入栏扩展模块，BaseApplication.registerExtensionPlugin 用它替换默认模块。
 */
public class MyExtensionModule extends DefaultExtensionModule {
}
