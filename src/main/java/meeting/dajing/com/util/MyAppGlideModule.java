/*
 * Turns off Glide's scan for modules declared in the manifest, so only annotated modules configure
 * Glide.
 */
package meeting.dajing.com.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 配置，注解处理器据此生成 GlideApp / GlideRequests
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
