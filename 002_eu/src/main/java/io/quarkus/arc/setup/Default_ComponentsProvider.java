/*
 * Assembles everything the ArC container starts from: a map of bean objects keyed by identifier
 * strings, two observer methods, one extra context, and a list of records for removed beans.
 * getComponents fills one shared bean map in four passes, reads the scheduler bean back from that
 * map to build the observers, loads each removed-bean type through the thread's context class
 * loader, and hands all of it to a Components object. Each bean object receives the beans it
 * depends on as constructor arguments cast to Supplier. A dependency read with get must already be
 * in the map, while one put later is passed as a MapValueSupplier over the same map and key. The
 * call order in getComponents therefore carries the dependency order and must be kept when beans
 * are added or moved.
 */
package io.quarkus.arc.setup;

import eu.jaldato.cloudserver.Main_Bean;
import eu.jaldato.cloudserver.conf.ObjectMapperConfig_Bean;
import eu.jaldato.cloudserver.controller.AgentController_Bean;
import eu.jaldato.cloudserver.controller.AsyncController_Bean;
import eu.jaldato.cloudserver.controller.AuthController_Bean;
import eu.jaldato.cloudserver.controller.ProtectedObjectController_Bean;
import eu.jaldato.cloudserver.controller.SPConfigController_Bean;
import eu.jaldato.cloudserver.controller.ServiceController_Bean;
import eu.jaldato.cloudserver.controller.ServiceFeatureController_Bean;
import eu.jaldato.cloudserver.controller.SiteController_Bean;
import eu.jaldato.cloudserver.controller.TaskController_Bean;
import eu.jaldato.cloudserver.controller.TeamsController_Bean;
import eu.jaldato.cloudserver.controller.UnprotectedObjectController_Bean;
import eu.jaldato.cloudserver.controller.UserController_Bean;
import eu.jaldato.cloudserver.controller.VersionController_Bean;
import eu.jaldato.cloudserver.dao.AgentDAO_Bean;
import eu.jaldato.cloudserver.dao.DAOManager_Bean;
import eu.jaldato.cloudserver.dao.GroupDAO_Bean;
import eu.jaldato.cloudserver.dao.ProtectedObjectTempDAO_Bean;
import eu.jaldato.cloudserver.dao.SPConfigDAO_Bean;
import eu.jaldato.cloudserver.dao.SiteDAO_Bean;
import eu.jaldato.cloudserver.dao.TaskDAO_Bean;
import eu.jaldato.cloudserver.dao.UserDAO_Bean;
import eu.jaldato.cloudserver.db.DBMem_Bean;
import eu.jaldato.cloudserver.db.DBMetadata_Bean;
import eu.jaldato.cloudserver.db.DBObjects_Bean;
import eu.jaldato.cloudserver.helper.MapperImpl_Bean;
import eu.jaldato.cloudserver.logger.ProgressLogger_Bean;
import eu.jaldato.cloudserver.logger.StatusLogger_Bean;
import eu.jaldato.cloudserver.logger.TaskStateLogger_Bean;
import eu.jaldato.cloudserver.service.AgentConfigService_Bean;
import eu.jaldato.cloudserver.service.AgentService_Bean;
import eu.jaldato.cloudserver.service.AuthService_Bean;
import eu.jaldato.cloudserver.service.BackupVerifierService_Bean;
import eu.jaldato.cloudserver.service.GroupService_Bean;
import eu.jaldato.cloudserver.service.ImportService_Bean;
import eu.jaldato.cloudserver.service.OptionalPropertiesService_Bean;
import eu.jaldato.cloudserver.service.ProtectedObjectService_Bean;
import eu.jaldato.cloudserver.service.SPConfigService_Bean;
import eu.jaldato.cloudserver.service.ServiceService_Bean;
import eu.jaldato.cloudserver.service.SiteService_Bean;
import eu.jaldato.cloudserver.service.TaskService_Bean;
import eu.jaldato.cloudserver.service.UnprotectedObjectService_Bean;
import eu.jaldato.cloudserver.service.UserService_Bean;
import eu.jaldato.cloudserver.timer.AgentLifeTimer_Bean;
import eu.jaldato.cloudserver.watcher.TaskCancellationWatcher_Bean;
import eu.jaldato.cloudserver.watcher.TaskCancellationWatcher_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint_Bean;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper_Bean;

import io.agroal.api.AgroalDataSource_1d737aecd7928198a48daaa4862175e288c1bcdd_Synthetic_Bean;
import io.agroal.api.AgroalDataSource_b3bd9efccad6d9da47df4aafcb3ee06f455682a2_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSourceSupport_3449be42e1180a2e7cb1cb54b5217fa1fb279532_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig_729fd9c1810cab5b8ce1b88df0feccb151f3461e_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig_6b21d1e30f15f951cdc455b1609f429cd8c58694_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSources_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.RemovedBean;
import io.quarkus.arc.generator.Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.impl.LockInterceptor_Bean;
import io.quarkus.arc.impl.MapValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.log.LoggerName_Shared_AnnotationLiteral;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig_e1762ba88dcbe6c05935e18c8d05b41c58ad7a31_Synthetic_Bean;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig_60ba67f3db9b538c30be3d9ca53989c72ac1bd33_Synthetic_Bean;
import io.quarkus.flyway.runtime.FlywayBuildTimeConfig_c42b0f573e7faeaed099a8367d785c3e78ab4b89_Synthetic_Bean;
import io.quarkus.flyway.runtime.FlywayContainerProducer_Bean;
import io.quarkus.flyway.runtime.FlywayRuntimeConfig_b0036f510c628cd9cc0fa1ff6be8f287c96fb101_Synthetic_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.jackson.runtime.JacksonConfigSupport_2f081b3bc62b448881ad566ec539714deb03ce0d_Synthetic_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean;
import io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean;
import io.quarkus.narayana.jta.runtime.context.TransactionContext;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory_Bean;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorNever_Bean;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorNotSupported_Bean;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorRequired_Bean;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorRequiresNew_Bean;
import io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorSupports_Bean;
import io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver_Bean;
import io.quarkus.scheduler.runtime.SchedulerContext_360eeb610ab48a90056348e82e2c6a816b44f3e1_Synthetic_Bean;
import io.quarkus.scheduler.runtime.SchedulerRuntimeConfig_6ee636106abcff5fb0d3206efb98613ea2e88e65_Synthetic_Bean;
import io.quarkus.scheduler.runtime.SimpleScheduler_Bean;
import io.quarkus.scheduler.runtime.SimpleScheduler_Observer_start_09e6c17011ef77dec3e1dd9987380b3d946e3db6;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean;
import io.smallrye.context.SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean;
import io.smallrye.context.impl.cdi.SmallRyeCurrentThreadContextInterceptor_Bean;
import io.smallrye.context.jta.context.propagation.JtaContextProvider_LifecycleManager_Bean;
import io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.flywaydb.core.Flyway_98935f8ead20e4fd290a1e9cad3dc4e207b30e0c_Synthetic_Bean;
import org.flywaydb.core.Flyway_f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7_Synthetic_Bean;

/**
 * Holds no fields, so each call to getComponents builds new bean, observer, context and
 * removed-bean objects from nothing, and two calls return two independent sets that share no bean
 * object.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Builds the result in a fixed order: beans first, because addObservers1 reads a scheduler
     * bean out of the finished map, then observers, the one context, the removed-bean records, and
     * finally two empty maps. If any removed-bean type cannot be loaded, the original throwable
     * leaves this method through rethrow and no Components object is returned.
     */
    @Override
    public Components getComponents() {
        // Keyed by identifier string. A second put with a key already present would replace the
        // first bean, but objects already read out with get would keep the old one, so dependents
        // only agree on a bean if its key is put once before anyone reads it directly.
        final Map<String, InjectableBean<?>> beans = new HashMap<>();
        // The four adders share this one map and must run in this order because later passes read
        // beans put by earlier ones. For example, addBeans2 reads the ObjectMapperProducer bean
        // (key starting caf3f172) and the ConfigProducer bean (6e980d12) that addBeans1 puts.
        addBeans1(beans);
        addBeans2(beans);
        addBeans3(beans);
        // addBeans4 reads only one key from the earlier passes, the
        // CDIDelegatingTransactionManager bean (c64c2e22) put in addBeans1. Calling it first would
        // give all six transactional interceptors a null supplier instead of failing.
        addBeans4(beans);
        // Observers are built only after all four bean passes because addObservers1 reads the
        // SimpleScheduler bean (key starting e74ebe22), which addBeans2 puts. Run any earlier,
        // that get would return null and the start observer would be built around null.
        final List<InjectableObserverMethod<?>> observers = new ArrayList<>();
        addObservers1(beans, observers);
        final List<InjectableContext> contexts = new ArrayList<>();
        // TransactionContext is the only context this provider adds, so the list handed to
        // Components holds exactly one entry.
        contexts.add(new TransactionContext());
        // Raw and left empty: this provider declares no transitive interceptor bindings, and
        // Components receives an empty map rather than null.
        final Map transitiveInterceptorBindings = new HashMap<>();
        final List<RemovedBean> removedBeans = new ArrayList<>();
        // Removed-bean records are appended to one list in two passes, and the list order follows
        // these two calls. Both passes load classes eagerly, so one class missing from the context
        // class loader ends getComponents before Components is built. The partly filled local list
        // is then dropped.
        addRemovedBeans1(removedBeans);
        addRemovedBeans2(removedBeans);
        // Also raw and empty: no nonbinding qualifier members are listed by this provider.
        final Map qualifiersNonbindingMembers = new HashMap<>();
        // beans.values() is a view of the HashMap whose iteration order is unspecified, so nothing
        // downstream may rely on the order in which beans were put. Only the keys fix the
        // dependency wiring, and they are not passed on.
        return new Components(beans.values(), observers, contexts, transitiveInterceptorBindings,
                removedBeans, qualifiersNonbindingMembers);
    }

    /**
     * First pass: beans with no constructor dependencies, plus beans that depend only on beans
     * already put earlier in this same method. Every read here is a direct get, so each read key
     * must appear above its reader. For example, AgentDAO (2a29086b) is put before AgentService,
     * which reads it.
     */
    private void addBeans1(Map<String, InjectableBean<?>> beans) {
        // The two Flyway synthetic beans sit under different keys, so both stay in the map.
        // DBMetadata in addBeans2 later reads this one (98935f8e), while DBObjects reads the other
        // (f1ca4c38).
        beans.put(
                "98935f8ead20e4fd290a1e9cad3dc4e207b30e0c",
                new Flyway_98935f8ead20e4fd290a1e9cad3dc4e207b30e0c_Synthetic_Bean());
        // Shared transaction-manager bean. DataSources in addBeans2 and all six transactional
        // interceptors in addBeans4 read this key directly, so it has to be put in this first
        // pass.
        beans.put(
                "c64c2e2293a2faa31865abb05485a44bdc5ff4b8",
                new CDIDelegatingTransactionManager_Bean());
        beans.put(
                "6b21d1e30f15f951cdc455b1609f429cd8c58694",
                new DataSourcesJdbcRuntimeConfig_6b21d1e30f15f951cdc455b1609f429cd8c58694_Synthetic_Bean());
        // The SmallRyeContextPropagationProvider bean is read only by its getAllThreadContext
        // producer-method bean in addBeans3.
        beans.put(
                "ebd8d2e234fe30ef91ad56fbe22532708a21ec71",
                new SmallRyeContextPropagationProvider_Bean());
        beans.put(
                "3449be42e1180a2e7cb1cb54b5217fa1fb279532",
                new DataSourceSupport_3449be42e1180a2e7cb1cb54b5217fa1fb279532_Synthetic_Bean());
        beans.put(
                "f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7",
                new Flyway_f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7_Synthetic_Bean());
        beans.put(
                "60ba67f3db9b538c30be3d9ca53989c72ac1bd33",
                new DataSourcesRuntimeConfig_60ba67f3db9b538c30be3d9ca53989c72ac1bd33_Synthetic_Bean());
        // Put early because seven beans later in this pass read this key directly:
        // ProtectedObjectTempDAO, SiteDAO, AgentDAO, UserDAO, SPConfigDAO, GroupDAO and TaskDAO.
        // Moving it below any of them would hand that DAO bean a null supplier.
        beans.put(
                "a45e58e0758b62db7161112998a90746f6beed61",
                new DBMem_Bean());
        // RouterProducer takes no arguments. Its produceRouter producer-method bean in addBeans3
        // reads this key.
        beans.put(
                "9668042d4e9a29d5b4421f8667371f65e67c4c7a",
                new RouterProducer_Bean());
        beans.put(
                "6ee636106abcff5fb0d3206efb98613ea2e88e65",
                new SchedulerRuntimeConfig_6ee636106abcff5fb0d3206efb98613ea2e88e65_Synthetic_Bean());
        // The dependency is read back from the map and cast to Supplier. The raw cast compiles for
        // any object and fails at run time only if the bean does not implement Supplier. A null
        // from a key not yet put passes through the cast silently and reaches the constructor as
        // null.
        Object componentInstance1 = beans.get("a45e58e0758b62db7161112998a90746f6beed61");
        beans.put(
                "7d826fb7c2a2967b0062fa963c8f46468e6bac55",
                new ProtectedObjectTempDAO_Bean((Supplier) componentInstance1));
        // The ObjectMapperProducer bean is read once, by the objectMapper producer-method bean at
        // the start of addBeans2, together with the JacksonConfigSupport bean put further down
        // this pass.
        beans.put(
                "caf3f172e85075fd3a1f1cb884d3dc311da0636f",
                new ObjectMapperProducer_Bean());
        beans.put(
                "360eeb610ab48a90056348e82e2c6a816b44f3e1",
                new SchedulerContext_360eeb610ab48a90056348e82e2c6a816b44f3e1_Synthetic_Bean());
        // ConfigProducer is read twice in addBeans2, once for the String config producer bean and
        // once for the Boolean one. Neither of those can be built before this put.
        beans.put(
                "6e980d12296da10b0091be87bd6d39b111ac5923",
                new ConfigProducer_Bean());
        // Each DAO bean reads the same DBMem key again instead of reusing componentInstance1. All
        // these reads return the one object put above, so every DAO bean here shares a single
        // DBMem bean.
        Object componentInstance25 = beans.get("a45e58e0758b62db7161112998a90746f6beed61");
        beans.put(
                "9c6ad727954bbd01ef40328e3be024af74ea38b7",
                new SiteDAO_Bean((Supplier) componentInstance25));
        Object componentInstance27 = beans.get("a45e58e0758b62db7161112998a90746f6beed61");
        beans.put(
                "2a29086b29e12443b8e5a37ad8d685c0a573a555",
                new AgentDAO_Bean((Supplier) componentInstance27));
        beans.put(
                "c42b0f573e7faeaed099a8367d785c3e78ab4b89",
                new FlywayBuildTimeConfig_c42b0f573e7faeaed099a8367d785c3e78ab4b89_Synthetic_Bean());
        Object componentInstance30 = beans.get("a45e58e0758b62db7161112998a90746f6beed61");
        beans.put(
                "5abf8894e49b586c1d99d5b1755838e1cd7aea77",
                new UserDAO_Bean((Supplier) componentInstance30));
        Object componentInstance32 = beans.get("a45e58e0758b62db7161112998a90746f6beed61");
        beans.put(
                "bb50c998a502fe599459478acb9b52a5b56ab143",
                new SPConfigDAO_Bean((Supplier) componentInstance32));
        beans.put(
                "b0036f510c628cd9cc0fa1ff6be8f287c96fb101",
                new FlywayRuntimeConfig_b0036f510c628cd9cc0fa1ff6be8f287c96fb101_Synthetic_Bean());
        Object componentInstance35 = beans.get("a45e58e0758b62db7161112998a90746f6beed61");
        beans.put(
                "35da9ebf3b10ac5bdea5a9441741161730d34821",
                new GroupDAO_Bean((Supplier) componentInstance35));
        beans.put(
                "e1762ba88dcbe6c05935e18c8d05b41c58ad7a31",
                new DataSourcesBuildTimeConfig_e1762ba88dcbe6c05935e18c8d05b41c58ad7a31_Synthetic_Bean());
        // AgentService depends on AgentDAO, which was put just above. Swapping the two puts would
        // give AgentService null. AgentService is then read directly by AuthService,
        // ProtectedObjectController, UnprotectedObjectController, AgentLifeTimer, TaskController
        // and AgentController.
        Object componentInstance38 = beans.get("2a29086b29e12443b8e5a37ad8d685c0a573a555");
        beans.put(
                "39b981cf2399bdf8cad04fd78bfb8e8971dc5c24",
                new AgentService_Bean((Supplier) componentInstance38));
        beans.put(
                "2f081b3bc62b448881ad566ec539714deb03ce0d",
                new JacksonConfigSupport_2f081b3bc62b448881ad566ec539714deb03ce0d_Synthetic_Bean());
        beans.put(
                "9260aa608251c44230eeb9b234f605844a7622bf",
                new CurrentVertxRequest_Bean());
        // TaskDAO is read directly in addBeans2 by TaskService, ProgressLogger and StatusLogger.
        // All three come after this pass, so the order holds.
        Object componentInstance42 = beans.get("a45e58e0758b62db7161112998a90746f6beed61");
        beans.put(
                "f171e037a11a23df3c8514d52301e39b5de6e174",
                new TaskDAO_Bean((Supplier) componentInstance42));
        beans.put(
                "644cfbcdf9c6f343806516ad6195202eaf01fa5a",
                new CurrentRequestProducer_Bean());
        beans.put(
                "729fd9c1810cab5b8ce1b88df0feccb151f3461e",
                new DataSourcesJdbcBuildTimeConfig_729fd9c1810cab5b8ce1b88df0feccb151f3461e_Synthetic_Bean());
        // NarayanaJtaProducers has no arguments. Its transactionSynchronizationRegistry
        // producer-method bean reads this key early in addBeans2.
        beans.put(
                "68d651706f20e70a2ef6ab7f91b8b356a2116064",
                new NarayanaJtaProducers_Bean());
        // ServiceService takes no constructor argument and closes this pass. TaskService later
        // reads its key (735e4a1f) directly.
        beans.put(
                "735e4a1fbc3bcb4ffcaea1182bbda857601cbc18",
                new ServiceService_Bean());
    }

    /**
     * Second pass: the service, logger and controller beans that depend on one another in cycles,
     * plus a few framework beans. A key already put, either in addBeans1 or above in this method,
     * is read with get. A key put later in this method is wrapped in a MapValueSupplier over the
     * same map, which lets a bean be built before a bean it needs.
     */
    private void addBeans2(Map<String, InjectableBean<?>> beans) {
        // The objectMapper producer-method bean needs both the ObjectMapperProducer and
        // JacksonConfigSupport beans from addBeans1. Its own key (12e59373) is then read directly
        // by MapperImpl, TaskService, ProgressLogger, ImportService and
        // QuarkusObjectMapperContextResolver, so it must stay near the top of this pass.
        Object componentInstance43 = beans.get("caf3f172e85075fd3a1f1cb884d3dc311da0636f");
        Object componentInstance44 = beans.get("2f081b3bc62b448881ad566ec539714deb03ce0d");
        beans.put(
                "12e59373f975c01d574f286979e4d078f2399bf8",
                new ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean(
                        (Supplier) componentInstance43,
                        (Supplier) componentInstance44));
        // Two ConfigProducer producer-method beans come from the same ConfigProducer bean: the
        // String producer here (c37eb7a7) and the Boolean producer (fbe1e520) a few steps below.
        // Both are injected many times in the rest of this pass and in addBeans3.
        Object componentInstance47 = beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
        beans.put(
                "c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89",
                new ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(
                        (Supplier) componentInstance47));
        // UserService reads UserDAO from addBeans1. TaskService later reads it directly.
        Object componentInstance51 = beans.get("5abf8894e49b586c1d99d5b1755838e1cd7aea77");
        beans.put(
                "4013179008b638cd59bb522a6e026a7e0658dc89",
                new UserService_Bean((Supplier) componentInstance51));
        // AgentConfigService reads the String config producer bean put just above, so it must
        // follow it. AuthService and AgentController read AgentConfigService in turn.
        Object componentInstance53 = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        beans.put(
                "471c64cec1d31e90d4935e7e795ded7cd7104595",
                new AgentConfigService_Bean((Supplier) componentInstance53));
        // The getCurrent producer-method bean reads CurrentVertxRequest from addBeans1. In
        // addBeans3 the getCurrentRequest producer-method bean reads this one (829d4c41).
        Object componentInstance56 = beans.get("9260aa608251c44230eeb9b234f605844a7622bf");
        beans.put(
                "829d4c411ba464dc4404d780931853771c3a2740",
                new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(
                        (Supplier) componentInstance56));
        Object componentInstance62 = beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
        beans.put(
                "fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2",
                new ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean(
                        (Supplier) componentInstance62));
        // MapperImpl needs the objectMapper producer-method bean put at the top of this pass.
        // Eight beans read MapperImpl directly: AuthService, TaskService,
        // WebsocketCommandExecutorHelper, ProtectedObjectService, ProtectedObjectController,
        // TeamsController, SiteController and TaskController.
        Object componentInstance64 = beans.get("12e59373f975c01d574f286979e4d078f2399bf8");
        beans.put(
                "a814e3e2cdb878cea276073fd1994c7fdaba5041",
                new MapperImpl_Bean((Supplier) componentInstance64));
        // The transactionSynchronizationRegistry producer-method bean (f3ad143a) must be in the
        // map before DataSources, which reads it directly near the end of this pass.
        Object componentInstance68 = beans.get("68d651706f20e70a2ef6ab7f91b8b356a2116064");
        beans.put(
                "f3ad143a61b9994404628a4fb3bfb368b61e6dc2",
                new NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_ad29dd72d7aa0c9be8f98e90052c29fc262ea31a_Bean(
                        (Supplier) componentInstance68));
        // AuthService reads four beans, all already present: the String config producer,
        // AgentService from addBeans1, AgentConfigService and MapperImpl. They are passed in the
        // order of the constructor call, which is not the order of the variable numbers.
        Object componentInstance74 = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        Object componentInstance73 = beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24");
        Object componentInstance75 = beans.get("471c64cec1d31e90d4935e7e795ded7cd7104595");
        Object componentInstance76 = beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041");
        beans.put(
                "861a43884150f1cee0a8610df14180dab76fdacd",
                new AuthService_Bean(
                        (Supplier) componentInstance74,
                        (Supplier) componentInstance73,
                        (Supplier) componentInstance75,
                        (Supplier) componentInstance76));
        // Lazy lookups for beans that are registered further below
        Supplier<?> componentInstance86 = new MapValueSupplier(beans, "f9f906d1f0a5978efd48799880b68948e02e8bec");
        // Five of BackupVerifierService's six dependencies are put later in this method:
        // TaskService (f9f906d1), StatusLogger (aa9b91b9), DAOManager (9b268daf),
        // ProtectedObjectService (98981089) and DBObjects (4aff4079). A get now would return null
        // for each, so each is wrapped. Only the String config producer is read directly.
        Supplier<?> componentInstance80 = new MapValueSupplier(beans, "aa9b91b992699ba025a819d210b32a006160e059");
        Supplier<?> componentInstance82 = new MapValueSupplier(beans, "9b268dafd672bf69419d1061a5cba9eadad95430");
        Supplier<?> componentInstance84 = new MapValueSupplier(beans, "98981089b0f77b7adf5e89052f58465781bf4808");
        Supplier<?> componentInstance79 = new MapValueSupplier(beans, "4aff407958c384528ad969dfa70647c2320948f2");
        Object componentInstance87 = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        beans.put(
                "eb6a164aed17d0dbbe6bd6db517fd2b10517c11b",
                new BackupVerifierService_Bean(
                        (Supplier) componentInstance86,
                        (Supplier) componentInstance80,
                        (Supplier) componentInstance82,
                        (Supplier) componentInstance84,
                        (Supplier) componentInstance79,
                        (Supplier) componentInstance87));
        // SiteService reads SiteDAO directly but takes DAOManager lazily, since DAOManager is only
        // put after this bean. SiteController and TaskService later read SiteService directly.
        Object componentInstance92 = beans.get("9c6ad727954bbd01ef40328e3be024af74ea38b7");
        Supplier<?> componentInstance95 = new MapValueSupplier(beans, "9b268dafd672bf69419d1061a5cba9eadad95430");
        beans.put(
                "0b26602bc2e9b03d3bc30176c339dca359390eb7",
                new SiteService_Bean(
                        (Supplier) componentInstance92,
                        (Supplier) componentInstance95));
        // DAOManager and DBObjects need each other. DAOManager is put first with MapValueSupplier
        // objects for DBObjects (4aff4079) and DBMetadata (1d8345be). DBObjects is put next and
        // reads DAOManager directly. Reversing the two puts would need the lazy supplier on the
        // other side of the cycle.
        Supplier<?> componentInstance99 = new MapValueSupplier(beans, "4aff407958c384528ad969dfa70647c2320948f2");
        Supplier<?> componentInstance102 = new MapValueSupplier(beans, "1d8345bee581191b62c271b2293d6d427f237996");
        beans.put(
                "9b268dafd672bf69419d1061a5cba9eadad95430",
                new DAOManager_Bean(
                        (Supplier) componentInstance99,
                        (Supplier) componentInstance102));
        Object componentInstance97 = beans.get("9b268dafd672bf69419d1061a5cba9eadad95430");
        // DBObjects also reads the Flyway synthetic bean f1ca4c38 from addBeans1. It takes
        // TaskService lazily because TaskService is put only further down this method.
        Object componentInstance100 = beans.get("f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7");
        Supplier<?> componentInstance104 = new MapValueSupplier(beans, "f9f906d1f0a5978efd48799880b68948e02e8bec");
        beans.put(
                "4aff407958c384528ad969dfa70647c2320948f2",
                new DBObjects_Bean(
                        (Supplier) componentInstance97,
                        (Supplier) componentInstance100,
                        (Supplier) componentInstance104));
        // TaskService has twenty-one constructor arguments. Nine are read directly because they
        // are already present, among them the Boolean config producer, the objectMapper producer
        // bean, UserService, ServiceService, TaskDAO, SiteService, DBObjects, DAOManager and
        // MapperImpl. Twelve are MapValueSupplier objects for beans put later in this method, such
        // as StatusLogger, TaskCancellationWatcher, TaskStateLogger, ProgressLogger,
        // ProtectedObjectController, GroupService, ImportService and SPConfigService.
        Object componentInstance106 = beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
        Supplier<?> componentInstance108 = new MapValueSupplier(beans, "aa9b91b992699ba025a819d210b32a006160e059");
        Object componentInstance109 = beans.get("12e59373f975c01d574f286979e4d078f2399bf8");
        Supplier<?> componentInstance111 = new MapValueSupplier(beans, "129ef6367ae788c8302813dfab9f405948412df8");
        Supplier<?> componentInstance113 = new MapValueSupplier(beans, "98981089b0f77b7adf5e89052f58465781bf4808");
        Supplier<?> componentInstance115 = new MapValueSupplier(beans, "f54d1ea79a328c2e17aa813864825ea24671eef8");
        Supplier<?> componentInstance117 = new MapValueSupplier(beans, "fc5550d2bc3d7bee23abdffb965e9a1c3313fc01");
        Supplier<?> componentInstance119 = new MapValueSupplier(beans, "131caa2de9ca43915486465b4a37e6f415874e07");
        Object componentInstance120 = beans.get("4013179008b638cd59bb522a6e026a7e0658dc89");
        Supplier<?> componentInstance122 = new MapValueSupplier(beans, "47d56225580ac8fec916f196cee176652dd44e46");
        Object componentInstance124 = beans.get("735e4a1fbc3bcb4ffcaea1182bbda857601cbc18");
        Object componentInstance125 = beans.get("f171e037a11a23df3c8514d52301e39b5de6e174");
        Object componentInstance126 = beans.get("0b26602bc2e9b03d3bc30176c339dca359390eb7");
        Supplier<?> componentInstance128 = new MapValueSupplier(beans, "5eefaf3fe6aa54d771283d03ddad8055a48f2dc5");
        // DBObjects and DAOManager can be read directly here because both were put just above,
        // although each reaches TaskService only through a lazy supplier.
        Object componentInstance129 = beans.get("4aff407958c384528ad969dfa70647c2320948f2");
        Supplier<?> componentInstance131 = new MapValueSupplier(beans, "1d8345bee581191b62c271b2293d6d427f237996");
        Object componentInstance132 = beans.get("9b268dafd672bf69419d1061a5cba9eadad95430");
        Supplier<?> componentInstance134 = new MapValueSupplier(beans, "98981089b0f77b7adf5e89052f58465781bf4808");
        Object componentInstance135 = beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041");
        Supplier<?> componentInstance137 = new MapValueSupplier(beans, "2e338f4e1e02ab989c56561814bac97cb2f9e321");
        Supplier<?> componentInstance139 = new MapValueSupplier(beans, "a2dc83d0e0cd5d28743fdfff656653f18c6e513e");
        // From this put on, TaskService under key f9f906d1 is in the map. Every later bean reads
        // it directly, and the suppliers created earlier for this key in BackupVerifierService and
        // DBObjects can find it there.
        beans.put(
                "f9f906d1f0a5978efd48799880b68948e02e8bec",
                new TaskService_Bean(
                        (Supplier) componentInstance106,
                        (Supplier) componentInstance108,
                        (Supplier) componentInstance109,
                        (Supplier) componentInstance111,
                        (Supplier) componentInstance113,
                        (Supplier) componentInstance115,
                        (Supplier) componentInstance117,
                        (Supplier) componentInstance119,
                        (Supplier) componentInstance120,
                        (Supplier) componentInstance122,
                        (Supplier) componentInstance124,
                        (Supplier) componentInstance125,
                        (Supplier) componentInstance126,
                        (Supplier) componentInstance128,
                        (Supplier) componentInstance129,
                        (Supplier) componentInstance131,
                        (Supplier) componentInstance132,
                        (Supplier) componentInstance134,
                        (Supplier) componentInstance135,
                        (Supplier) componentInstance137,
                        (Supplier) componentInstance139));
        // TaskStateLogger reads the Boolean config producer and TaskService directly, since both
        // are present. TaskService reached this bean (fc5550d2) only through its lazy supplier,
        // which closes that cycle.
        Object componentInstance143 = beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
        Object componentInstance145 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        beans.put(
                "fc5550d2bc3d7bee23abdffb965e9a1c3313fc01",
                new TaskStateLogger_Bean(
                        (Supplier) componentInstance143,
                        (Supplier) componentInstance145));
        // WebsocketCommandExecutorHelper takes ProtectedObjectService and SPConfigService lazily
        // because both are put further down. It reads DBObjects, MapperImpl and TaskService
        // directly. WebsocketServerEndpoint in addBeans3 reads this helper (97d58f1f) directly.
        Supplier<?> componentInstance150 = new MapValueSupplier(beans, "98981089b0f77b7adf5e89052f58465781bf4808");
        Supplier<?> componentInstance149 = new MapValueSupplier(beans, "a2dc83d0e0cd5d28743fdfff656653f18c6e513e");
        Object componentInstance151 = beans.get("4aff407958c384528ad969dfa70647c2320948f2");
        Object componentInstance152 = beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041");
        Object componentInstance153 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        beans.put(
                "97d58f1fa3e51bb53e859e280c874746f7cdca68",
                new WebsocketCommandExecutorHelper_Bean(
                        (Supplier) componentInstance150,
                        (Supplier) componentInstance149,
                        (Supplier) componentInstance151,
                        (Supplier) componentInstance152,
                        (Supplier) componentInstance153));
        // OptionalPropertiesService needs only DAOManager, which is already present. TaskService
        // reaches it lazily under key f54d1ea7.
        Object componentInstance155 = beans.get("9b268dafd672bf69419d1061a5cba9eadad95430");
        beans.put(
                "f54d1ea79a328c2e17aa813864825ea24671eef8",
                new OptionalPropertiesService_Bean((Supplier) componentInstance155));
        // ProtectedObjectService takes UnprotectedObjectService (6d2af846), StatusLogger and
        // SPConfigService lazily, because all three are put after it. It reads TaskService,
        // DAOManager, MapperImpl and the ProtectedObjectTempDAO bean from addBeans1 directly.
        Object componentInstance157 = beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
        Supplier<?> componentInstance159 = new MapValueSupplier(beans, "6d2af846ab2b127e0f465a4576228e9a31a0dc67");
        Object componentInstance160 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        Object componentInstance161 = beans.get("9b268dafd672bf69419d1061a5cba9eadad95430");
        Object componentInstance162 = beans.get("7d826fb7c2a2967b0062fa963c8f46468e6bac55");
        Object componentInstance163 = beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041");
        Supplier<?> componentInstance165 = new MapValueSupplier(beans, "aa9b91b992699ba025a819d210b32a006160e059");
        Supplier<?> componentInstance167 = new MapValueSupplier(beans, "a2dc83d0e0cd5d28743fdfff656653f18c6e513e");
        beans.put(
                "98981089b0f77b7adf5e89052f58465781bf4808",
                new ProtectedObjectService_Bean(
                        (Supplier) componentInstance157,
                        (Supplier) componentInstance159,
                        (Supplier) componentInstance160,
                        (Supplier) componentInstance161,
                        (Supplier) componentInstance162,
                        (Supplier) componentInstance163,
                        (Supplier) componentInstance165,
                        (Supplier) componentInstance167));
        // UnprotectedObjectService reads DAOManager. ProtectedObjectService reaches it lazily, and
        // UnprotectedObjectController in addBeans3 reads it directly.
        Object componentInstance169 = beans.get("9b268dafd672bf69419d1061a5cba9eadad95430");
        beans.put(
                "6d2af846ab2b127e0f465a4576228e9a31a0dc67",
                new UnprotectedObjectService_Bean((Supplier) componentInstance169));
        // ProgressLogger receives the Boolean config producer bean three times, one per
        // constructor argument. Each get returns the same object from the map, so all three
        // arguments are one bean.
        Object componentInstance171 = beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
        Object componentInstance172 = beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
        Object componentInstance173 = beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
        Object componentInstance177 = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        Object componentInstance178 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        Object componentInstance179 = beans.get("5abf8894e49b586c1d99d5b1755838e1cd7aea77");
        Object componentInstance180 = beans.get("f171e037a11a23df3c8514d52301e39b5de6e174");
        Object componentInstance181 = beans.get("12e59373f975c01d574f286979e4d078f2399bf8");
        beans.put(
                "131caa2de9ca43915486465b4a37e6f415874e07",
                new ProgressLogger_Bean(
                        (Supplier) componentInstance171,
                        (Supplier) componentInstance172,
                        (Supplier) componentInstance173,
                        (Supplier) componentInstance177,
                        (Supplier) componentInstance178,
                        (Supplier) componentInstance179,
                        (Supplier) componentInstance180,
                        (Supplier) componentInstance181));
        // GroupService reads GroupDAO from addBeans1 and DAOManager. TaskService reaches it only
        // lazily, while TeamsController in addBeans3 reads it directly.
        Object componentInstance183 = beans.get("35da9ebf3b10ac5bdea5a9441741161730d34821");
        Object componentInstance184 = beans.get("9b268dafd672bf69419d1061a5cba9eadad95430");
        beans.put(
                "5eefaf3fe6aa54d771283d03ddad8055a48f2dc5",
                new GroupService_Bean(
                        (Supplier) componentInstance183,
                        (Supplier) componentInstance184));
        // All five of StatusLogger's dependencies are present, so none of them needs a lazy
        // supplier. BackupVerifierService, TaskService and ProtectedObjectService were all built
        // before it and hold lazy suppliers for this key (aa9b91b9).
        Object componentInstance186 = beans.get("5abf8894e49b586c1d99d5b1755838e1cd7aea77");
        Object componentInstance187 = beans.get("f171e037a11a23df3c8514d52301e39b5de6e174");
        Object componentInstance188 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        Object componentInstance189 = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        Object componentInstance190 = beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
        beans.put(
                "aa9b91b992699ba025a819d210b32a006160e059",
                new StatusLogger_Bean(
                        (Supplier) componentInstance186,
                        (Supplier) componentInstance187,
                        (Supplier) componentInstance188,
                        (Supplier) componentInstance189,
                        (Supplier) componentInstance190));
        // DBMetadata reads the Flyway synthetic bean 98935f8e from addBeans1 and reads
        // TaskService. DAOManager and TaskService reach DBMetadata's key (1d8345be) only lazily.
        Object componentInstance192 = beans.get("98935f8ead20e4fd290a1e9cad3dc4e207b30e0c");
        Object componentInstance193 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        beans.put(
                "1d8345bee581191b62c271b2293d6d427f237996",
                new DBMetadata_Bean(
                        (Supplier) componentInstance192,
                        (Supplier) componentInstance193));
        // TaskCancellationWatcher needs only TaskService. The matching observer added in
        // addObservers1 is built with no argument, so it does not read this bean object.
        Object componentInstance195 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        beans.put(
                "129ef6367ae788c8302813dfab9f405948412df8",
                new TaskCancellationWatcher_Bean((Supplier) componentInstance195));
        // SPConfigService is put after ProtectedObjectService, TaskService and
        // WebsocketCommandExecutorHelper, which is why all three take it lazily.
        // SPConfigController in addBeans3 reads it directly.
        Object componentInstance197 = beans.get("bb50c998a502fe599459478acb9b52a5b56ab143");
        Object componentInstance198 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        beans.put(
                "a2dc83d0e0cd5d28743fdfff656653f18c6e513e",
                new SPConfigService_Bean(
                        (Supplier) componentInstance197,
                        (Supplier) componentInstance198));
        // ImportService is read directly by UserController, TeamsController and SiteController in
        // addBeans3. TaskService reaches it only through a lazy supplier.
        Object componentInstance200 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        Object componentInstance201 = beans.get("12e59373f975c01d574f286979e4d078f2399bf8");
        beans.put(
                "2e338f4e1e02ab989c56561814bac97cb2f9e321",
                new ImportService_Bean(
                        (Supplier) componentInstance200,
                        (Supplier) componentInstance201));
        // ProtectedObjectController reads the Boolean config producer, TaskService,
        // ProtectedObjectService, AgentService and MapperImpl directly, all already present.
        // TaskService holds only a lazy supplier for its key (47d56225).
        Object componentInstance203 = beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
        Object componentInstance204 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        Object componentInstance205 = beans.get("98981089b0f77b7adf5e89052f58465781bf4808");
        Object componentInstance206 = beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24");
        Object componentInstance207 = beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041");
        beans.put(
                "47d56225580ac8fec916f196cee176652dd44e46",
                new ProtectedObjectController_Bean(
                        (Supplier) componentInstance203,
                        (Supplier) componentInstance204,
                        (Supplier) componentInstance205,
                        (Supplier) componentInstance206,
                        (Supplier) componentInstance207));
        // DataSources needs seven beans, all from earlier: four data source config beans and
        // DataSourceSupport from addBeans1, the transaction-manager bean, and the synchronization
        // registry producer bean put near the top of this pass. Put before that registry bean,
        // DataSources would receive null.
        Object componentInstance209 = beans.get("e1762ba88dcbe6c05935e18c8d05b41c58ad7a31");
        Object componentInstance210 = beans.get("60ba67f3db9b538c30be3d9ca53989c72ac1bd33");
        Object componentInstance211 = beans.get("729fd9c1810cab5b8ce1b88df0feccb151f3461e");
        Object componentInstance212 = beans.get("6b21d1e30f15f951cdc455b1609f429cd8c58694");
        Object componentInstance213 = beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
        Object componentInstance214 = beans.get("f3ad143a61b9994404628a4fb3bfb368b61e6dc2");
        Object componentInstance215 = beans.get("3449be42e1180a2e7cb1cb54b5217fa1fb279532");
        beans.put(
                "d65868a33e36b4fe7804d415ab1807c8b22893c5",
                new DataSources_Bean(
                        (Supplier) componentInstance209,
                        (Supplier) componentInstance210,
                        (Supplier) componentInstance211,
                        (Supplier) componentInstance212,
                        (Supplier) componentInstance213,
                        (Supplier) componentInstance214,
                        (Supplier) componentInstance215));
        // SimpleScheduler reads the scheduler context and runtime config beans from addBeans1. Its
        // key (e74ebe22) is the one addObservers1 reads to build the scheduler start observer.
        Object componentInstance217 = beans.get("360eeb610ab48a90056348e82e2c6a816b44f3e1");
        Object componentInstance218 = beans.get("6ee636106abcff5fb0d3206efb98613ea2e88e65");
        beans.put(
                "e74ebe2267eb4c2da4070ff10cff9af7c30954b9",
                new SimpleScheduler_Bean(
                        (Supplier) componentInstance217,
                        (Supplier) componentInstance218));
        // Nothing in this provider reads the OpenApiDocumentService key, and the bean takes no
        // arguments, so its place in the order carries no dependency.
        beans.put(
                "8d3282613b48cbee05f399ba5d75ae456d4ad359",
                new OpenApiDocumentService_Bean());
    }

    /**
     * Third pass: controllers, HTTP producer-method beans and synthetic beans. Each key read here
     * was put in addBeans1, in addBeans2 or above in this method, so every dependency is a direct
     * get and no MapValueSupplier is needed. A new bean that needs a later key would have to be
     * wrapped like those in addBeans2.
     */
    private void addBeans3(Map<String, InjectableBean<?>> beans) {
        Object componentInstance220 = beans.get("a2dc83d0e0cd5d28743fdfff656653f18c6e513e");
        Object componentInstance221 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        beans.put(
                "2f808a6f42287f89a5ace3ec56f0d5db4377ba4d",
                new SPConfigController_Bean((Supplier) componentInstance220, (Supplier) componentInstance221));
        // FlywayContainerProducer reads the Flyway runtime and build-time config beans from
        // addBeans1.
        Object componentInstance223 = beans.get("b0036f510c628cd9cc0fa1ff6be8f287c96fb101");
        Object componentInstance224 = beans.get("c42b0f573e7faeaed099a8367d785c3e78ab4b89");
        beans.put(
                "da254587c07843871de637f795c2ac539e4c18e7",
                new FlywayContainerProducer_Bean(
                        (Supplier) componentInstance223,
                        (Supplier) componentInstance224));
        Object componentInstance226 = beans.get("2e338f4e1e02ab989c56561814bac97cb2f9e321");
        beans.put(
                "e60f58031141c22116ed3c9e7ed3962193d95d42",
                new UserController_Bean((Supplier) componentInstance226));
        Object componentInstance228 = beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        beans.put(
                "899a14f573a616b8f0e6673e98c94a27c8fac522",
                new VersionController_Bean((Supplier) componentInstance228));
        // TeamsController reads ImportService, TaskService, GroupService and MapperImpl, all put
        // in addBeans2.
        Object componentInstance230 = beans.get("2e338f4e1e02ab989c56561814bac97cb2f9e321");
        Object componentInstance231 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        Object componentInstance232 = beans.get("5eefaf3fe6aa54d771283d03ddad8055a48f2dc5");
        Object componentInstance233 = beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041");
        beans.put(
                "9da4a0d9eab8efcf2041d40c4cb21a7ee1be873b",
                new TeamsController_Bean(
                        (Supplier) componentInstance230,
                        (Supplier) componentInstance231,
                        (Supplier) componentInstance232,
                        (Supplier) componentInstance233));
        // ServiceFeatureController, like ServiceController below, takes no constructor argument.
        beans.put(
                "e9be2ed08b96e7c275f7f2da71f1b7dca3ed25d4",
                new ServiceFeatureController_Bean());
        // UnprotectedObjectController reads TaskService, UnprotectedObjectService and AgentService
        // directly.
        Object componentInstance236 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        Object componentInstance237 = beans.get("6d2af846ab2b127e0f465a4576228e9a31a0dc67");
        Object componentInstance238 = beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24");
        beans.put(
                "b19a6523948b49d43366ba75e9ae7f8d2796a843",
                new UnprotectedObjectController_Bean(
                        (Supplier) componentInstance236,
                        (Supplier) componentInstance237,
                        (Supplier) componentInstance238));
        // AgentLifeTimer needs TaskService and AgentService, both from earlier passes.
        Object componentInstance240 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        Object componentInstance241 = beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24");
        beans.put(
                "85a61a8906d8382b05c7e7ee67fe6ffb8541aac7",
                new AgentLifeTimer_Bean((Supplier) componentInstance240, (Supplier) componentInstance241));
        beans.put(
                "dbaf2b2d2ed6c925a74c530fd789fd9eb7c1eeaf",
                new ServiceController_Bean());
        Object componentInstance244 = beans.get("2e338f4e1e02ab989c56561814bac97cb2f9e321");
        Object componentInstance245 = beans.get("0b26602bc2e9b03d3bc30176c339dca359390eb7");
        Object componentInstance246 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        Object componentInstance247 = beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041");
        beans.put(
                "1789be3712ef9183218b980c5433377779d19079",
                new SiteController_Bean(
                        (Supplier) componentInstance244,
                        (Supplier) componentInstance245,
                        (Supplier) componentInstance246,
                        (Supplier) componentInstance247));
        // TaskController is the only bean that reads BackupVerifierService (eb6a164a) directly.
        // Together with TaskService, AgentService and MapperImpl, that bean comes from addBeans2.
        Object componentInstance249 = beans.get("f9f906d1f0a5978efd48799880b68948e02e8bec");
        Object componentInstance250 = beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24");
        Object componentInstance251 = beans.get("eb6a164aed17d0dbbe6bd6db517fd2b10517c11b");
        Object componentInstance252 = beans.get("a814e3e2cdb878cea276073fd1994c7fdaba5041");
        beans.put(
                "fce87a1f7443d65c9b2585be3d13e07d541bc027",
                new TaskController_Bean(
                        (Supplier) componentInstance249,
                        (Supplier) componentInstance250,
                        (Supplier) componentInstance251,
                        (Supplier) componentInstance252));
        // The WebSocket endpoint needs only the command executor helper from addBeans2.
        Object componentInstance254 = beans.get("97d58f1fa3e51bb53e859e280c874746f7cdca68");
        beans.put(
                "cf21caa085d367215a13a3d13b914dd086a119d2",
                new WebsocketServerEndpoint_Bean((Supplier) componentInstance254));
        // Main takes no constructor argument.
        beans.put(
                "af9973ba54e14fc685759d43cecf1ea54e33299e",
                new Main_Bean());
        Object componentInstance258 = beans.get("39b981cf2399bdf8cad04fd78bfb8e8971dc5c24");
        Object componentInstance259 = beans.get("471c64cec1d31e90d4935e7e795ded7cd7104595");
        beans.put(
                "dc95e0d56a9d905c689d68c0b6e1c2ab6ab9dac2",
                new AgentController_Bean((Supplier) componentInstance258, (Supplier) componentInstance259));
        // The context resolver reads the objectMapper producer-method bean from addBeans2.
        Object componentInstance261 = beans.get("12e59373f975c01d574f286979e4d078f2399bf8");
        beans.put(
                "cbba353b3c7a0af2446e2b6ef595047923f869bd",
                new QuarkusObjectMapperContextResolver_Bean((Supplier) componentInstance261));
        beans.put(
                "cc1c765ec6aa262d0beaff712baccc74b44c139a",
                new JtaContextProvider_LifecycleManager_Bean());
        beans.put(
                "b21dc972364d878e7c4f797d8cea36feef57aab3",
                new ObjectMapperConfig_Bean());
        beans.put(
                "fa01c1511a5093e7091f7f1aaf486740f49a1ec2",
                new RegisterSerializersAndDeserializersCustomizer_Bean());
        // AuthController depends only on AuthService, which was put in addBeans2.
        Object componentInstance266 = beans.get("861a43884150f1cee0a8610df14180dab76fdacd");
        beans.put(
                "f0cf6e023085d305e7256bf6c352c57f3559edde",
                new AuthController_Bean((Supplier) componentInstance266));
        beans.put(
                "e9baf99ca91abb27b0727a9858b111dd6819ccbb",
                new AsyncController_Bean());
        // The getAllThreadContext producer-method bean reads the
        // SmallRyeContextPropagationProvider bean from addBeans1.
        Object componentInstance269 = beans.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
        beans.put(
                "aae49735de9751589ef161fe3527821f203be213",
                new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean(
                        (Supplier) componentInstance269));
        // The getCurrentRequest producer-method bean reads the CurrentRequestProducer bean from
        // addBeans1 and the getCurrent producer-method bean from addBeans2.
        Object componentInstance270 = beans.get("644cfbcdf9c6f343806516ad6195202eaf01fa5a");
        Object componentInstance271 = beans.get("829d4c411ba464dc4404d780931853771c3a2740");
        beans.put(
                "c786212c50efeac37ecc96f8570579f64be3bb5b",
                new CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean(
                        (Supplier) componentInstance270,
                        (Supplier) componentInstance271));
        // The produceRouter producer-method bean reads the RouterProducer bean from addBeans1.
        Object componentInstance273 = beans.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a");
        beans.put(
                "2f4cbcc73234827699a8552d22b09a89e86fc75b",
                new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(
                        (Supplier) componentInstance273));
        // From here to the end of this pass, each synthetic bean is built with no argument, and no
        // key of theirs is read anywhere in this provider.
        beans.put(
                "1db071b8dcb8b723de56cb86df6920a2d21e0e9c",
                new Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean());
        // The two AgroalDataSource beans, like the two EventLoopGroup beans below, sit under
        // different keys, so both of each pair remain in the map.
        beans.put(
                "1d737aecd7928198a48daaa4862175e288c1bcdd",
                new AgroalDataSource_1d737aecd7928198a48daaa4862175e288c1bcdd_Synthetic_Bean());
        beans.put(
                "b3bd9efccad6d9da47df4aafcb3ee06f455682a2",
                new AgroalDataSource_b3bd9efccad6d9da47df4aafcb3ee06f455682a2_Synthetic_Bean());
        beans.put(
                "0505f622115eaa262b210fc3b01d9d188e2c3191",
                new SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean());
        beans.put(
                "7c31d5064e6d5db248fafa10f188ca6323f3f983",
                new Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());
        beans.put(
                "6ef9dd9271a740aaa271e8a1efa2231088d015f4",
                new EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean());
        beans.put(
                "e0d9529bd8e82f33c3bbdde0861773027f3f2e0a",
                new EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean());
    }

    /**
     * Fourth pass: interceptor beans. Each of the six transactional interceptors reads the
     * transaction-manager bean c64c2e22 from addBeans1, so this pass depends on that one running
     * first. The lock, request-context and thread-context interceptors take no arguments.
     */
    private void addBeans4(Map<String, InjectableBean<?>> beans) {
        beans.put(
                "265f70500b5c319107189b4d187fe5f30f2cb0f4",
                new LockInterceptor_Bean());
        // Each interceptor does its own get of the same key, so all six receive one shared
        // transaction-manager bean object.
        Object componentInstance277 = beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
        beans.put(
                "334c05594c82498aa9b867b9cf34777e626278f0",
                new TransactionalInterceptorRequiresNew_Bean((Supplier) componentInstance277));
        beans.put(
                "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def",
                new ActivateRequestContextInterceptor_Bean());
        beans.put(
                "867583f5d9cd0caa502cc14d54a418974863a0e3",
                new SmallRyeCurrentThreadContextInterceptor_Bean());
        Object componentInstance279 = beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
        beans.put(
                "e2b3bbed373f3c7bfe2b452cca1e99e063f8f185",
                new TransactionalInterceptorRequired_Bean((Supplier) componentInstance279));
        Object componentInstance281 = beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
        beans.put(
                "2105d37d80ae18df04a22a6dd3c130b924a98c2c",
                new TransactionalInterceptorSupports_Bean((Supplier) componentInstance281));
        Object componentInstance283 = beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
        beans.put(
                "e22f4ecdc0ec312261378fc9f3542232600174a0",
                new TransactionalInterceptorMandatory_Bean((Supplier) componentInstance283));
        Object componentInstance285 = beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
        beans.put(
                "60d170ed8cc73627a9dc3f6c7616102b12d2d329",
                new TransactionalInterceptorNotSupported_Bean((Supplier) componentInstance285));
        Object componentInstance287 = beans.get("c64c2e2293a2faa31865abb05485a44bdc5ff4b8");
        beans.put(
                "21f9a7fce8531212528baec31dd64e7867401c4c",
                new TransactionalInterceptorNever_Bean((Supplier) componentInstance287));
    }

    /**
     * Builds the two observers from the finished bean map, and they enter the list in the order of
     * the add calls. The scheduler start observer needs the SimpleScheduler bean as a Supplier,
     * while the TaskCancellationWatcher observer takes nothing.
     */
    private void addObservers1(Map<String, InjectableBean<?>> beans,
            List<InjectableObserverMethod<?>> observers) {
        // If the SimpleScheduler key were absent, get would return null and the observer would be
        // built with a null supplier rather than failing here.
        Object componentInstance292 = beans.get("e74ebe2267eb4c2da4070ff10cff9af7c30954b9");
        observers.add(new SimpleScheduler_Observer_start_09e6c17011ef77dec3e1dd9987380b3d946e3db6((Supplier) componentInstance292));
        observers.add(new TaskCancellationWatcher_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05());
    }

    /**
     * Appends records for beans listed as removed. Each record carries a kind, an identifying
     * string, a set of bean types and optionally a set of qualifiers. Three shapes occur:
     * SYNTHETIC with a null string, PRODUCER_METHOD with a "Class#method()" string, and a null
     * kind for class beans, which give the class name.
     */
    private void addRemovedBeans1(List<RemovedBean> removedBeans) {
        try {
            // Types are loaded through the current thread's context class loader, so this must run
            // on a thread whose loader can see every class named below. Passing true to forName
            // also runs each class's static initializer.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            // Both variables are reassigned for every record. A fresh HashSet is made each time
            // rather than cleared and reused, so no two records are handed the same set object.
            Set<Type> types;
            Set<Annotation> qualifiers;
            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.shutdown.ShutdownConfig", true, classLoader));
            // Synthetic records pass null both for the identifying string and for the qualifier
            // set. Only the type set tells them apart.
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.CommandLineRuntimeConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.ThreadPoolConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("org.jboss.tm.XAResourceRecoveryRegistry", true, classLoader));
            // A producer-method record names its declaring class and method as one string, joined
            // by # and ending in ().
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#xaResourceRecoveryRegistry()",
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("java.util.OptionalInt", true, classLoader));
            // The qualifier set holds one ConfigProperty literal. Every ConfigProperty literal in
            // both removed-bean methods is built with the same two arguments.
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            // After reassignment the HashSet is reachable only through the unmodifiable wrapper,
            // so the qualifiers handed to this record cannot be changed through the variable. The
            // next record starts a new set.
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("org.jboss.tm.JBossXATerminator", true, classLoader));
            // A record can list several types. Here one producer method is recorded under two
            // interface types.
            types.add(Class.forName("javax.resource.spi.XATerminator", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#xaTerminator()",
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("java.lang.Number", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            // Generic types are built as ParameterizedTypeImpl. Comparable<Float> is therefore
            // recorded as the raw Comparable with Float as its argument, as an entry separate from
            // Float itself.
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("java.lang.Float", true, classLoader)));
            types.add(Class.forName("java.lang.Float", true, classLoader));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("java.lang.Number", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("java.lang.Long", true, classLoader)));
            types.add(Class.forName("java.lang.Long", true, classLoader));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#getLongValue()",
                    types,
                    qualifiers));

            // This record lists three types and no qualifiers, unlike the ConfigProducer value
            // records around it, which all carry the ConfigProperty qualifier.
            types = new HashSet<>();
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(Class.forName("org.eclipse.microprofile.config.Config", true, classLoader));
            types.add(Class.forName("io.smallrye.config.SmallRyeConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#getConfig()",
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("java.lang.Number", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(Class.forName("java.lang.Short", true, classLoader));
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("java.lang.Short", true, classLoader)));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.BannerRuntimeConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.TopLevelRootConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.scheduler.runtime.SchedulerConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.configuration.ConfigurationRuntimeConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("java.util.OptionalLong", true, classLoader));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            // Type parameters are kept as TypeVariableImpl named T with Object as the bound, so
            // the record holds Iterable<T>, Collection<T> and Set<T> rather than raw or
            // Object-bound types.
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Iterable", true, classLoader),
                    new TypeVariableImpl("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(Class.forName("java.util.Collection", true, classLoader),
                    new TypeVariableImpl("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(Class.forName("java.util.Set", true, classLoader),
                    new TypeVariableImpl("T", Class.forName("java.lang.Object", true, classLoader))));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#producesSetConfigProperty()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", true, classLoader));
            types.add(Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.LocalesBuildTimeConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            // Class bean record: the kind is null and the string is a class name, not a method.
            // Its producer method getLoggerWithCustomName appears a few records below.
            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.arc.runtime.LoggerProducer", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    null,
                    "io.quarkus.arc.runtime.LoggerProducer",
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.LiveReloadConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(new ParameterizedTypeImpl(Class.forName("java.util.function.Supplier", true, classLoader),
                    new TypeVariableImpl("T", Class.forName("java.lang.Object", true, classLoader))));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#produceSupplierConfigValue()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.ApplicationConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(Class.forName("org.jboss.logging.BasicLogger", true, classLoader));
            types.add(Class.forName("org.jboss.logging.Logger", true, classLoader));
            qualifiers = new HashSet<>();
            // This record is qualified with a LoggerName literal rather than a ConfigProperty one.
            // The getSimpleLogger record in addRemovedBeans2 has the same three types and no
            // qualifiers.
            qualifiers.add(new LoggerName_Shared_AnnotationLiteral(""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.quarkus.arc.runtime.LoggerProducer#getLoggerWithCustomName()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.ConfigConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(new ParameterizedTypeImpl(Class.forName("java.util.Optional", true, classLoader),
                    new TypeVariableImpl("T", Class.forName("java.lang.Object", true, classLoader))));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#produceOptionalConfigValue()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            // Another class bean record with null kind, this time listing two types under one
            // class name.
            types.add(Class.forName("javax.enterprise.context.control.RequestContextController", true, classLoader));
            types.add(Class.forName("io.quarkus.arc.impl.InjectableRequestContextController", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    null,
                    "io.quarkus.arc.impl.InjectableRequestContextController",
                    types,
                    null));

            types = new HashSet<>();
            // Map gets two type variables, K and V, each bounded by Object, in that order to match
            // Map's own parameters.
            types.add(new ParameterizedTypeImpl(Class.forName("java.util.Map", true, classLoader),
                    new TypeVariableImpl("K", Class.forName("java.lang.Object", true, classLoader)),
                    new TypeVariableImpl("V", Class.forName("java.lang.Object", true, classLoader))));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#producesMapConfigProperty()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.vertx.core.runtime.config.VertxConfiguration", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("java.lang.Character", true, classLoader)));
            types.add(Class.forName("java.lang.Character", true, classLoader));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()",
                    types,
                    qualifiers));
        } catch (Throwable throwable) {
            // Any throwable from the loads above leaves through rethrow unchanged, for example
            // ClassNotFoundException or an error from a static initializer. Records appended
            // before it stay in the list, but getComponents does not return, so that list is never
            // used.
            throw rethrow(throwable);
        }
    }

    /**
     * Second half of the removed-bean records, built the same way as in addRemovedBeans1 and
     * appended after them to the same list.
     */
    private void addRemovedBeans2(List<RemovedBean> removedBeans) {
        try {
            // The class loader is looked up again here. Since getComponents calls both
            // removed-bean methods on one thread, one after the other, both read the same loader.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            Set<Type> types;
            Set<Annotation> qualifiers;
            types = new HashSet<>();
            types.add(Class.forName("org.eclipse.microprofile.config.ConfigValue", true, classLoader));
            types.add(Class.forName("io.smallrye.config.ConfigValue", true, classLoader));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#produceConfigValue()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("java.util.OptionalDouble", true, classLoader));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("java.lang.Number", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(Class.forName("java.lang.Double", true, classLoader));
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("java.lang.Double", true, classLoader)));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#produceDoubleConfigProperty()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            // Add order into a HashSet does not matter. Listing Comparable<Byte> first gives the
            // same set of four types as the other numeric records.
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("java.lang.Byte", true, classLoader)));
            types.add(Class.forName("java.lang.Number", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(Class.forName("java.lang.Byte", true, classLoader));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            // A UserTransaction producer record with one type and no qualifiers, like the other
            // NarayanaJtaProducers records in both methods.
            types.add(Class.forName("javax.transaction.UserTransaction", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#userTransaction()",
                    types,
                    null));

            types = new HashSet<>();
            // Class bean record for LaunchModeProducer. Its mode() producer method is recorded
            // separately further down.
            types.add(Class.forName("io.quarkus.arc.runtime.LaunchModeProducer", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    null,
                    "io.quarkus.arc.runtime.LaunchModeProducer",
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.logging.LogBuildTimeConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.vertx.http.runtime.HttpBuildTimeConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.resteasy.runtime.JaxRsSecurityConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Iterable", true, classLoader),
                    new TypeVariableImpl("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(Class.forName("java.util.Collection", true, classLoader),
                    new TypeVariableImpl("T", Class.forName("java.lang.Object", true, classLoader))));
            types.add(new ParameterizedTypeImpl(Class.forName("java.util.List", true, classLoader),
                    new TypeVariableImpl("T", Class.forName("java.lang.Object", true, classLoader))));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#producesListConfigProperty()",
                    types,
                    qualifiers));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.TlsConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.vertx.http.runtime.HttpConfiguration", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.runtime.logging.LogConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("org.jboss.tm.usertx.UserTransactionRegistry", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#userTransactionRegistry()",
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.SYNTHETIC,
                    null,
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(Class.forName("org.jboss.logging.BasicLogger", true, classLoader));
            types.add(Class.forName("org.jboss.logging.Logger", true, classLoader));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.quarkus.arc.runtime.LoggerProducer#getSimpleLogger()",
                    types,
                    null));

            types = new HashSet<>();
            // An enum type is recorded with Enum<LaunchMode> and Comparable<LaunchMode> as
            // parameterized entries, next to LaunchMode and Serializable themselves.
            types.add(Class.forName("io.quarkus.runtime.LaunchMode", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Enum", true, classLoader),
                    Class.forName("io.quarkus.runtime.LaunchMode", true, classLoader)));
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("io.quarkus.runtime.LaunchMode", true, classLoader)));
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.quarkus.arc.runtime.LaunchModeProducer#mode()",
                    types,
                    null));

            types = new HashSet<>();
            types.add(Class.forName("java.lang.Integer", true, classLoader));
            types.add(Class.forName("java.lang.Number", true, classLoader));
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, classLoader),
                    Class.forName("java.lang.Integer", true, classLoader)));
            qualifiers = new HashSet<>();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                    ""));
            qualifiers = Collections.unmodifiableSet(qualifiers);
            removedBeans.add(new RemovedBeanImpl(
                    InjectableBean.Kind.PRODUCER_METHOD,
                    "io.smallrye.config.inject.ConfigProducer#getIntegerValue()",
                    types,
                    qualifiers));
        } catch (Throwable throwable) {
            // Same propagation as in addRemovedBeans1: the first failing load ends this method
            // with its original throwable.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without having to declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at both call sites, and the cast to T is erased, so no
        // check happens at run time and the original throwable is thrown as is, checked or not.
        // The method never returns. Declaring RuntimeException as its result type only lets
        // callers write throw in front of the call.
        throw (T) thrown;
    }

}
