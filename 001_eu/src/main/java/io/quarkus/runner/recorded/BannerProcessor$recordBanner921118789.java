/*
 * At startup, maps the quarkus.banner runtime configuration, passes it to a BannerRecorder and
 * stores the banner supplier the recorder builds under proxykey4 in the StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    public BannerProcessor$recordBanner921118789() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        // The mapping reaches the recorder wrapped in a RuntimeValue holder, not directly.
        BannerRuntimeConfig bannerConfig = config.getConfigMapping(BannerRuntimeConfig.class, "quarkus.banner");
        RuntimeValue bannerConfigValue = new RuntimeValue(bannerConfig);
        BannerRecorder recorder = new BannerRecorder(bannerConfigValue);
        // The fixed text literal, with its escaped backslashes and newline separators, is passed
        // unchanged to the recorder as the banner text.
        Object bannerSupplier = recorder.provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n");
        startupContext.putValue("proxykey4", bannerSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
