/*
 * Builds a QuarkusResteasyDeployment and hands it, with the path /api/agent, to a
 * ResteasyStandaloneRecorder. Each collection the deployment needs is created first, stored in one
 * slot of the globals array and aliased into the next slot, and the setters read only the alias
 * slots. Thirteen resource class names and thirty-four provider class names are filled in, every
 * other list and map stays empty, and several features are switched off through boolean setters.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jboss.resteasy.spi.ResteasyDeployment;

public class ResteasyStandaloneBuildStep$staticInit_210558872 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        // There are forty-one slots, indexes 0 to 40. Slot 39 holds the deployment and slot 40 its
        // alias, so a new slot has to go above 40 and this size has to grow with it.
        deploy_0(startupContext, new Object[41]);
    }

    /**
     * Writes every slot from 0 to 40 of the array passed in by deploy, so a shorter array throws
     * ArrayIndexOutOfBoundsException partway through the configuration.
     */
    public void deploy_0(StartupContext startupContext, Object[] globals) {
        // The deployment is created first but configured only after every collection exists, and
        // from then on it is reached through its alias in slot 40.
        globals[39] = new QuarkusResteasyDeployment();
        // Each new collection goes into an odd slot and is aliased into the next even slot. Both
        // slots refer to one object, so adding to either one changes what the deployment receives.
        globals[1] = new HashMap<String,String> ();
        globals[2] = globals[1];
        globals[3] = new ArrayList<Class<?>> ();
        globals[4] = globals[3];
        // Slots 5 and 7 are maps keyed by Class. They go to setConstructedDefaultContextObjects
        // and setDefaultContextObjects respectively, and both stay empty.
        globals[5] = new HashMap<Class<?>,Object> ();
        globals[6] = globals[5];
        globals[7] = new HashMap<Class<?>,Object> ();
        globals[8] = globals[7];
        globals[9] = new ArrayList<Class<?>> ();
        globals[10] = globals[9];
        // A capacity of 13 matches the thirteen controller class names added below; the list grows
        // past it without error if more names are added.
        globals[11] = new ArrayList<String> (13);
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.AuthController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.SPConfigController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.VersionController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.AgentController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.SiteController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.ServiceController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.TaskController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.AsyncController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.UserController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.ProtectedObjectController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.UnprotectedObjectController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.ServiceFeatureController");
        ((Collection) globals[11]).add("eu.jaldato.cloudserver.controller.TeamsController");
        globals[12] = globals[11];
        globals[13] = new ArrayList<String> ();
        globals[14] = globals[13];
        globals[15] = new ArrayList<String> ();
        globals[16] = globals[15];
        // Slot 17 goes to setScannedResourceClassesWithBuilder and stays empty.
        globals[17] = new HashMap<> ();
        globals[18] = globals[17];
        // A capacity of 34 matches the thirty-four provider names added below. They include
        // library providers, exception mappers, and two exception handlers from the application's
        // handler package.
        globals[19] = new ArrayList<String> (34);
        ((Collection) globals[19]).add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        ((Collection) globals[19]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        ((Collection) globals[19]).add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        ((Collection) globals[19]).add("eu.jaldato.cloudserver.handler.ExceptionHandler");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        ((Collection) globals[19]).add("eu.jaldato.cloudserver.handler.ApiExceptionHandler");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        ((Collection) globals[19]).add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        ((Collection) globals[19]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        ((Collection) globals[19]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.FileProvider");
        ((Collection) globals[19]).add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        ((Collection) globals[19]).add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        ((Collection) globals[19]).add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.StringTextStar");
        ((Collection) globals[19]).add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        ((Collection) globals[19]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        ((Collection) globals[19]).add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        ((Collection) globals[19]).add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // This filled list goes to setProviderClasses, while setActualProviderClasses and
        // setScannedProviderClasses receive empty lists.
        globals[20] = globals[19];
        globals[21] = new ArrayList<String> ();
        globals[22] = globals[21];
        globals[23] = new ArrayList<String> ();
        globals[24] = globals[23];
        // Slot 25 becomes the media type mappings and slot 27 the unwrapped exceptions, and both
        // stay empty.
        globals[25] = new HashMap<String,String> ();
        globals[26] = globals[25];
        globals[27] = new ArrayList<String> ();
        globals[28] = globals[27];
        globals[29] = new ArrayList<String> ();
        globals[30] = globals[29];
        globals[31] = new ArrayList<String> ();
        globals[32] = globals[31];
        globals[33] = new ArrayList<String> ();
        globals[34] = globals[33];
        // Unlike the other maps, the properties map is a TreeMap, so its keys are kept in sorted
        // order and must be mutually comparable.
        globals[35] = new TreeMap<> ();
        globals[36] = globals[35];
        globals[37] = new ArrayList<String> ();
        globals[38] = globals[37];
        // The setters below read only slot 40 and the alias slots from 2 to 38. Scanned resource
        // classes receive the thirteen names and provider classes the thirty-four names; all other
        // lists and maps are empty. Built-in registration, wider request matching, container form
        // params, the deployment-sensitive factory, the async job service and security are set to
        // false. The async job values 100, 100, /asynch/jobs and 300000 are still passed even
        // though the service is disabled. Charset addition is on, and the injector factory is
        // named by a class name string.
        globals[40] = globals[39];
        ((QuarkusResteasyDeployment) globals[40]).setLanguageExtensions((Map) globals[2]);
        ((QuarkusResteasyDeployment) globals[40]).setResourceClasses((List) globals[4]);
        ((QuarkusResteasyDeployment) globals[40]).setConstructedDefaultContextObjects((Map) globals[6]);
        ((QuarkusResteasyDeployment) globals[40]).setWiderRequestMatching(false);
        ((QuarkusResteasyDeployment) globals[40]).setDefaultContextObjects((Map) globals[8]);
        ((QuarkusResteasyDeployment) globals[40]).setDeploymentSensitiveFactoryEnabled(false);
        ((QuarkusResteasyDeployment) globals[40]).setRegisterBuiltin(false);
        ((QuarkusResteasyDeployment) globals[40]).setResourceFactories((List) globals[10]);
        ((QuarkusResteasyDeployment) globals[40]).setUseContainerFormParams(false);
        ((QuarkusResteasyDeployment) globals[40]).setScannedResourceClasses((List) globals[12]);
        ((QuarkusResteasyDeployment) globals[40]).setActualResourceClasses((List) globals[14]);
        ((QuarkusResteasyDeployment) globals[40]).setJndiResources((List) globals[16]);
        ((QuarkusResteasyDeployment) globals[40]).setAsyncJobServiceMaxJobResults(100);
        ((QuarkusResteasyDeployment) globals[40]).setAsyncJobServiceThreadPoolSize(100);
        ((QuarkusResteasyDeployment) globals[40]).setAsyncJobServiceBasePath("/asynch/jobs");
        ((QuarkusResteasyDeployment) globals[40]).setScannedResourceClassesWithBuilder((Map) globals[18]);
        ((QuarkusResteasyDeployment) globals[40]).setAsyncJobServiceEnabled(false);
        ((QuarkusResteasyDeployment) globals[40]).setAddCharset(true);
        ((QuarkusResteasyDeployment) globals[40]).setProviderClasses((List) globals[20]);
        ((QuarkusResteasyDeployment) globals[40]).setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        ((QuarkusResteasyDeployment) globals[40]).setResources((List) globals[22]);
        ((QuarkusResteasyDeployment) globals[40]).setAsyncJobServiceMaxWait(300000L);
        ((QuarkusResteasyDeployment) globals[40]).setJndiComponentResources((List) globals[24]);
        ((QuarkusResteasyDeployment) globals[40]).setMediaTypeMappings((Map) globals[26]);
        ((QuarkusResteasyDeployment) globals[40]).setUnwrappedExceptions((List) globals[28]);
        ((QuarkusResteasyDeployment) globals[40]).setActualProviderClasses((List) globals[30]);
        ((QuarkusResteasyDeployment) globals[40]).setScannedProviderClasses((List) globals[32]);
        ((QuarkusResteasyDeployment) globals[40]).setScannedJndiComponentResources((List) globals[34]);
        ((QuarkusResteasyDeployment) globals[40]).setSecurityEnabled(false);
        ((QuarkusResteasyDeployment) globals[40]).setProperties((Map) globals[36]);
        ((QuarkusResteasyDeployment) globals[40]).setProviders((List) globals[38]);
        // staticInit comes last, after every setter has run, and receives the configured
        // deployment together with the path /api/agent.
        globals[0] = new ResteasyStandaloneRecorder();
        ((ResteasyStandaloneRecorder) globals[0]).staticInit((ResteasyDeployment) globals[40], "/api/agent");
    }

}
