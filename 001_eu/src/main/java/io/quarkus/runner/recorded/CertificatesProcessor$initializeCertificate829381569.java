/*
 * At startup, maps the quarkus.tls configuration into a CertificateRecorder. It validates
 * certificates using the RuntimeValue under proxykey149 and the shared ShutdownContext, then
 * stores the recorder's supplier under proxykey152.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;

import org.eclipse.microprofile.config.ConfigProvider;

public class CertificatesProcessor$initializeCertificate829381569 implements StartupTask {

    public CertificatesProcessor$initializeCertificate829381569() {
    }

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] objects) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        TlsConfig tlsConfig = config.getConfigMapping(TlsConfig.class, "quarkus.tls");
        RuntimeValue tlsConfigValue = new RuntimeValue(tlsConfig);
        CertificateRecorder recorder = new CertificateRecorder(tlsConfigValue);
        // An empty name set is passed, so validation receives no names from this task.
        HashSet names = new HashSet();
        RuntimeValue runtimeValue = (RuntimeValue) startupContext.getValue("proxykey149");
        ShutdownContext shutdownContext = (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.validateCertificates(names, runtimeValue, shutdownContext);
        // The supplier is fetched only after validateCertificates returns, so an exception during
        // validation ends the task before anything is stored.
        Object supplier = recorder.getSupplier();
        startupContext.putValue("proxykey152", supplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
