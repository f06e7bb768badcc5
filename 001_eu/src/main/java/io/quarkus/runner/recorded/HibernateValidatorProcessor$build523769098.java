/*
 * Builds the validator factory at startup and stores it in the startup context under
 * "proxykey145". Its inputs are seven application classes loaded by name, four jakarta constraint
 * annotation names, an empty set, an empty Optional, false, and two build-time config mappings. It
 * then stores, under "proxykey146", what hibernateValidator returns for the factory name
 * "quarkus-hibernate-validator-factory". Class loading failures leave unchecked through rethrow.
 */
package io.quarkus.runner.recorded;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.Collection;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

public class HibernateValidatorProcessor$build523769098 implements StartupTask {

    public HibernateValidatorProcessor$build523769098() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            HibernateValidatorRecorder recorder = new HibernateValidatorRecorder();
            // Each Class.forName call initializes its class through the context class loader, one
            // after another. The first missing class aborts the task, so the classes after it are
            // never loaded and no factory is stored.
            HashSet classes = new HashSet();
            Class authNodeController = Class.forName("eu.jaldato.cloudserver.auth.node.infrastructure.web.AuthNodeController", true, Thread.currentThread().getContextClassLoader());
            ((Collection)classes).add(authNodeController);
            Class protectedObjectController = Class.forName("eu.jaldato.cloudserver.controller.ProtectedObjectController", true, Thread.currentThread().getContextClassLoader());
            ((Collection)classes).add(protectedObjectController);
            Class booleanDto = Class.forName("eu.jaldato.cloudserver.dto.BooleanDTO", true, Thread.currentThread().getContextClassLoader());
            ((Collection)classes).add(booleanDto);
            Class featureToggleResponse = Class.forName("eu.jaldato.cloudserver.dto.FeatureToggleResponse", true, Thread.currentThread().getContextClassLoader());
            ((Collection)classes).add(featureToggleResponse);
            Class loginNodeRequest = Class.forName("eu.jaldato.cloudserver.auth.node.infrastructure.web.beans.LoginNodeRequest", true, Thread.currentThread().getContextClassLoader());
            ((Collection)classes).add(loginNodeRequest);
            Class protectedObjectRequest = Class.forName("eu.jaldato.cloudserver.dto.ProtectedObjectRequest", true, Thread.currentThread().getContextClassLoader());
            ((Collection)classes).add(protectedObjectRequest);
            Class nameAndGuid = Class.forName("eu.jaldato.cloudserver.dto.NameAndGuid", true, Thread.currentThread().getContextClassLoader());
            ((Collection)classes).add(nameAndGuid);
            // The constraints are passed as four fully qualified annotation names, as strings, not
            // as Class objects.
            HashSet constraints = new HashSet();
            ((Collection)constraints).add("jakarta.validation.constraints.NotBlank");
            ((Collection)constraints).add("jakarta.validation.constraints.Size");
            ((Collection)constraints).add("jakarta.validation.constraints.NotEmpty");
            ((Collection)constraints).add("jakarta.validation.constraints.NotNull");
            // The extra set stays empty, and the Optional below is passed as Optional.empty.
            HashSet extraSet = new HashSet();
            Optional optional = Optional.empty();
            // The locales mapping uses the broad prefix "quarkus", while the validator mapping
            // below uses "quarkus.hibernate-validator".
            Object localesConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(LocalesBuildTimeConfig.class, "quarkus");
            Object validatorConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(HibernateValidatorBuildTimeConfig.class, "quarkus.hibernate-validator");
            // The factory must be stored before the next line runs, because that line refers to a
            // factory only by its name string.
            context.putValue("proxykey145", recorder.hibernateValidatorFactory((Set)classes, (Set)constraints, (Set)extraSet, false, optional, (LocalesBuildTimeConfig)localesConfig, (HibernateValidatorBuildTimeConfig)validatorConfig));
            context.putValue("proxykey146", recorder.hibernateValidator("quarkus-hibernate-validator-factory"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at runtime, and the caught throwable propagates
        // as it is, even when it is checked.
        throw (T)thrown;
    }
}
