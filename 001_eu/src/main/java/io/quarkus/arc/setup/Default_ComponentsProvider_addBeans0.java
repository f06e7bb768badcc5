/*
 * Builds the dependency-injection bean registry by filling one caller-supplied Map that pairs
 * opaque string keys with bean objects, spread over seven static methods, addBeans0 through
 * addBeans6. A bean that needs other beans gets them as Supplier arguments to its constructor.
 * Those arguments are fetched from the same map with get and cast to Supplier, so the key must
 * already be present when the put that reads it runs. Later methods read keys put by earlier ones,
 * for example addBeans1 reads the Narayana producer key from addBeans0, so the methods must run in
 * numeric order on one map. Inside addBeans3, references to keys put later are passed as
 * MapValueSupplier handles, which is how the cyclic service and database beans there are wired.
 */
package io.quarkus.arc.setup;

import eu.jaldato.cloudserver.Main_Bean;
import eu.jaldato.cloudserver.auth.node.infrastructure.AuthNodeConfiguration_Bean;
import eu.jaldato.cloudserver.auth.node.infrastructure.AuthNodeConfiguration_ProducerMethod_authNodeHandler_1hTj_Z3OkVKwD882EA6oONOqJRc_Bean;
import eu.jaldato.cloudserver.auth.node.infrastructure.web.AuthNodeController_Bean;
import eu.jaldato.cloudserver.conf.ObjectMapperConfig_Bean;
import eu.jaldato.cloudserver.controller.AgentController_Bean;
import eu.jaldato.cloudserver.controller.AsyncController_Bean;
import eu.jaldato.cloudserver.controller.AuthController_Bean;
import eu.jaldato.cloudserver.controller.FeatureToggleController_Bean;
import eu.jaldato.cloudserver.controller.GroupController_Bean;
import eu.jaldato.cloudserver.controller.ProtectedObjectController_Bean;
import eu.jaldato.cloudserver.controller.PurgeController_Bean;
import eu.jaldato.cloudserver.controller.ServiceController_Bean;
import eu.jaldato.cloudserver.controller.ServiceFeatureController_Bean;
import eu.jaldato.cloudserver.controller.SiteController_Bean;
import eu.jaldato.cloudserver.controller.TaskController_Bean;
import eu.jaldato.cloudserver.controller.TeamsController_Bean;
import eu.jaldato.cloudserver.controller.UnprotectedObjectController_Bean;
import eu.jaldato.cloudserver.controller.UserController_Bean;
import eu.jaldato.cloudserver.controller.VersionController_Bean;
import eu.jaldato.cloudserver.dao.DAOManager_Bean;
import eu.jaldato.cloudserver.dao.GroupDAO_Bean;
import eu.jaldato.cloudserver.dao.SiteDAO_Bean;
import eu.jaldato.cloudserver.dao.UserDAO_Bean;
import eu.jaldato.cloudserver.dao.objectmetadata.ObjectMetadataDAO_Bean;
import eu.jaldato.cloudserver.dao.objectmetadata.ObjectMetadataMapperImpl_Bean;
import eu.jaldato.cloudserver.dao.task.AgentDAO_Bean;
import eu.jaldato.cloudserver.dao.task.AgentDBMapperImpl_Bean;
import eu.jaldato.cloudserver.dao.task.TaskDAO_Bean;
import eu.jaldato.cloudserver.dao.task.TaskDBMapperImpl_Bean;
import eu.jaldato.cloudserver.db.DBMem_Bean;
import eu.jaldato.cloudserver.db.DBMetadata_Bean;
import eu.jaldato.cloudserver.db.DBObjects_Bean;
import eu.jaldato.cloudserver.db.DBPreviewConnectionHolder_Bean;
import eu.jaldato.cloudserver.featuretoggle.manager.configuration.FeatureToggleConfiguration_Bean;
import eu.jaldato.cloudserver.featuretoggle.manager.configuration.FeatureToggleConfiguration_ProducerMethod_featureToggleManager_TfH5ugs9asND0PO52TGThqhtHqQ_Bean;
import eu.jaldato.cloudserver.helper.MapperImpl_Bean;
import eu.jaldato.cloudserver.helper.Messages_Bean;
import eu.jaldato.cloudserver.service.AgentConfigService_Bean;
import eu.jaldato.cloudserver.service.AgentService_Bean;
import eu.jaldato.cloudserver.service.AuthService_Bean;
import eu.jaldato.cloudserver.service.ConverterService_Bean;
import eu.jaldato.cloudserver.service.DownloaderService_Bean;
import eu.jaldato.cloudserver.service.GroupService_Bean;
import eu.jaldato.cloudserver.service.ImportService_Bean;
import eu.jaldato.cloudserver.service.OptionalPropertiesService_Bean;
import eu.jaldato.cloudserver.service.ProtectedObjectService_Bean;
import eu.jaldato.cloudserver.service.PurgeService_Bean;
import eu.jaldato.cloudserver.service.ServiceService_Bean;
import eu.jaldato.cloudserver.service.SiteService_Bean;
import eu.jaldato.cloudserver.service.TaskService_Bean;
import eu.jaldato.cloudserver.service.UnprotectedObjectService_Bean;
import eu.jaldato.cloudserver.service.UserService_Bean;
import eu.jaldato.cloudserver.service.WebsocketService_Bean;
import eu.jaldato.cloudserver.timer.AgentLifeTimer_Bean;
import eu.jaldato.cloudserver.timer.ObjectStoreTimer_Bean;
import eu.jaldato.cloudserver.timer.SelfMonitoringTimer_Bean;
import eu.jaldato.cloudserver.timer.StagingSpaceMonitoringTimer_Bean;
import eu.jaldato.cloudserver.websocket.WebsocketServerEndpoint_Bean;

import io.agroal.api.AgroalDataSource_54GjMwcN_YM7b0nOrpFiM4dEaYQ_Synthetic_Bean;
import io.agroal.api.AgroalDataSource_MzXcodgKVDeYhcz_199l7yCQl5g_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_a3b9G5N0ykJYNK_I4Ykk8EyknTI_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_kvHDo4zTYet60nqf5jJO26V0iuE_Synthetic_Bean;
import io.quarkiverse.jdbc.sqlite.runtime.SqliteAgroalConnectionConfigurer_Bean;
import io.quarkus.agroal.runtime.AgroalDataSourceSupport_D4I55AtoU7isGDx1xOAy09Tf9_I_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig_LXEnRPEqn9DKJq0ksrsgN4XBx9o_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig_XIPT34oouGIKNOYkHbsojaxeNrc_Synthetic_Bean;
import io.quarkus.agroal.runtime.DataSources_Bean;
import io.quarkus.arc.generator.Object_nGQSPoU0mrMYWLu586fbJU5BNwI_Synthetic_Bean;
import io.quarkus.arc.generator.ScheduledExecutorService_a56_vCLmSQ1zLyPcseBJaInZIE4_Synthetic_Bean;
import io.quarkus.arc.impl.DefaultAsyncObserverExceptionHandler_Bean;
import io.quarkus.arc.impl.MapValueSupplier;
import io.quarkus.arc.runtime.ConfigStaticInitCheckInterceptor_Bean;
import io.quarkus.arc.runtime.ConfigStaticInitValues_Bean;
import io.quarkus.arc.test.supplement.SomeBeanInExternalLibrary_Bean;
import io.quarkus.arc.test.supplement.SomeDependencyInExternalLibrary_Bean;
import io.quarkus.datasource.runtime.DataSourceSupport_MY_Spvu7SC_rmjRjdovCnO9KMZg_Synthetic_Bean;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig_QUI4QBkp40K2c2H2HhSDP3p4Qz0_Synthetic_Bean;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig_WrovSCL0p_fOaEOMbBHPB6jb_jM_Synthetic_Bean;
import io.quarkus.elytron.security.runtime.DefaultRoleDecoder_Bean;
import io.quarkus.elytron.security.runtime.ElytronSecurityDomainManager_Bean;
import io.quarkus.elytron.security.runtime.ElytronSecurityDomainManager_ProducerMethod_getDomain_606HqKfX4PAzWm6oKWyuxdV2Fn0_Bean;
import io.quarkus.flyway.runtime.FlywayBuildTimeConfig__cJOmPhIdjoT0_uImcR_KYncK9c_Synthetic_Bean;
import io.quarkus.flyway.runtime.FlywayContainerProducer_Bean;
import io.quarkus.flyway.runtime.FlywayContainer_Tqqzcdf1kojKjhEo0cSWStI9Zx0_Synthetic_Bean;
import io.quarkus.flyway.runtime.FlywayContainer_jJ5vGxegJicyjln_fTt86t5EfiI_Synthetic_Bean;
import io.quarkus.flyway.runtime.FlywayRuntimeConfig_HhGSsAiqndNRHtFTWMfan7wNH80_Synthetic_Bean;
import io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidationInterceptor_Bean;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport_m03DLWWKhpPnYrPVm3Hnudujs34_Synthetic_Bean;
import io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper_Bean;
import io.quarkus.hibernate.validator.runtime.locale.ResteasyClassicLocaleResolver_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.jackson.runtime.ConfigurationCustomizer_Bean;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig_dIOoVX2bXE8BFwBfo7Gn6HTF6sM_Synthetic_Bean;
import io.quarkus.jackson.runtime.JacksonSupport_7CdlftOjU7bn_NS0rAbXVTF2YfA_Synthetic_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_rdTJ_pqCafitbc_GsvkgghH58Cg_Bean;
import io.quarkus.jackson.runtime.VertxHybridPoolObjectMapperCustomizer_Bean;
import io.quarkus.narayana.jta.RequestScopedTransaction_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionManager_CHEPqXYKO_2mIEhEaUrqP0Jwl2c_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_TyTXLyYZ093whWCGUHE2MJz2x2w_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_userTransaction_LFxBASFdp1JcyDvr_UCqKOnHDO0_Bean;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers_ProducerMethod_xaResourceRecoveryRegistry_G9c_ku4ti6CoRXWegXozw_UTx6c_Bean;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration_6T4op1mTgWV7pbWPXKE1Nd_ssFg_Synthetic_Bean;
import io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver_Bean;
import io.quarkus.resteasy.runtime.EagerSecurityFilter_Bean;
import io.quarkus.resteasy.runtime.JaxRsPermissionChecker_Bean;
import io.quarkus.resteasy.runtime.SecurityContextFilter_Bean;
import io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor$AuthenticatedInterceptor_Bean;
import io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor$PermissionsAllowedInterceptor_Bean;
import io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor$PermitAllInterceptor_Bean;
import io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor$RolesAllowedInterceptor_Bean;
import io.quarkus.scheduler.Scheduled$ApplicationNotRunning_Bean;
import io.quarkus.scheduler.common.runtime.SchedulerContext_9o0uYwoY5zo_PXwJAMxUl_YSTFI_Synthetic_Bean;
import io.quarkus.scheduler.runtime.SchedulerConfig_88ByW2PZ2_ux9DgKXUDgDfMqq2I_Synthetic_Bean;
import io.quarkus.scheduler.runtime.SchedulerRuntimeConfig_VRYp0Qocy_8eJ1MMs2Jo1gtbWMQ_Synthetic_Bean;
import io.quarkus.scheduler.runtime.SimpleScheduler_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_r5_BYqBp0saAMU82bGX5vpK4TwU_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_ipm_sMYpqOL8W0q7BmT7chHgq_imRNA_Bean;
import io.quarkus.security.runtime.PrincipalProducer_Bean;
import io.quarkus.security.runtime.PrincipalProducer_ProducerMethod_principal_vkvBbmR6aQeIv3bZjvjE0dbIX_k_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_Bean;
import io.quarkus.security.runtime.SecurityIdentityProxy_Bean;
import io.quarkus.security.runtime.X509IdentityProvider_Bean;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.RunAsUserInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.SecurityConstrainer_CNcitsIa7TVik3tC6QawuYa_MBo_Synthetic_Bean;
import io.quarkus.security.runtime.interceptor.SecurityHandler_Bean;
import io.quarkus.security.spi.runtime.AuthorizationController_Bean;
import io.quarkus.security.spi.runtime.SecurityCheckStorage_rxWUIALcFU1eVfgXd5wy4PbLDfs_Synthetic_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_F0Il934vkU4p1nmVKQS00eEOQTA_Bean;
import io.quarkus.smallrye.jwt.runtime.auth.JWTAuthMechanism_Bean;
import io.quarkus.smallrye.jwt.runtime.auth.JsonWebTokenCredentialProducer_Bean;
import io.quarkus.smallrye.jwt.runtime.auth.JsonWebTokenCredentialProducer_ProducerMethod_currentToken_OBItoq0QGvmKHse4xvk1kQURcVs_Bean;
import io.quarkus.smallrye.jwt.runtime.auth.JwtPrincipalProducer_Bean;
import io.quarkus.smallrye.jwt.runtime.auth.JwtPrincipalProducer_ProducerMethod_currentJWTPrincipalOrNull_cmFRrmTniC45_7AkKQ5ZiuO43hw_Bean;
import io.quarkus.smallrye.jwt.runtime.auth.MpJwtValidator_Bean;
import io.quarkus.smallrye.jwt.runtime.auth.SmallRyeJwtConfig_hokF5H2Q8zNUMVKYJKozqBK_dwA_Synthetic_Bean;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService_Bean;
import io.quarkus.tls.TlsConfigurationRegistry_45amFsmjYOWmkiZNzau51qXx5aw_Synthetic_Bean;
import io.quarkus.value.registry.ValueRegistry_Vjm2hphPTUShgv9MdpQ7IxocVcI_Synthetic_Bean;
import io.quarkus.vertx.core.runtime.security.VertxBlockingSecurityExecutor_Bean;
import io.quarkus.vertx.http.HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_ProducerMethod_getCurrentRequest_EF0_kwvpfKR3z8lMv2fdmFYWTao_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_z6083zaEv6VI_9mNbSKB4PTtmas_Bean;
import io.quarkus.vertx.http.runtime.HttpCertificateUpdateEventListener_Bean;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig_brwytR5pk0dIeLLunsxPu4BxEls_Synthetic_Bean;
import io.quarkus.vertx.http.runtime.VertxHttpConfig_4Hj6obkdbZzMNpKqDuQRN42cOWQ_Synthetic_Bean;
import io.quarkus.vertx.http.runtime.security.AuthorizationPolicyStorage_Impl_Bean;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism_8E1DextsDYvcoorm046ap8jZevU_Synthetic_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean;
import io.quarkus.vertx.http.runtime.security.JaxRsPathMatchingHttpSecurityPolicy_Bean;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy_Bean;
import io.quarkus.vertx.runtime.VertxProducer_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_eventbus_f5_p86sVPxIWnkHF_kv1TmWK6J8_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutinyEventBus_8M_7LaTLW04ud_Lqr1quo37Ubic_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutiny_fWKyRhL5BWGZtem2rA2kXzESsDg_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getConfig_ATmBsxCY68EF5wGfLBaTGkOe_8E_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getIntegerValue_rvKhB9ZZlZI323MxQv9jRBxbPCU_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceBooleanConfigProperty_L8M6v8KqWl1leO1QdIHgQNUbcx4_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalConfigProperty_0W5Cdk59pcFwaVGmXtMycdlVxF8_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_tLihyQr_1Rvuiyx_euA7dZdJdOo_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_producesSetConfigProperty_SukFYsgGZVMlVztWhA8A_d3WQH0_Bean;
import io.smallrye.context.SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_Bean;
import io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager_Bean;
import io.smallrye.jwt.KeyFormat_31nFmKAcs2kEyqs3JMHC0D3uCxs_Synthetic_Bean;
import io.smallrye.jwt.KeyProvider_BpaTXzzP5tOSfjZWN6gZL0xawp0_Synthetic_Bean;
import io.smallrye.jwt.auth.cdi.ClaimValueProducer_Bean;
import io.smallrye.jwt.auth.cdi.ClaimValueProducer_ProducerMethod_produceClaim_X3DRwwGkXMB_nXgr58zKAuP2ynU_Bean;
import io.smallrye.jwt.auth.cdi.CommonJwtProducer_Bean;
import io.smallrye.jwt.auth.cdi.JWTCallerPrincipalFactoryProducer_Bean;
import io.smallrye.jwt.auth.cdi.JWTCallerPrincipalFactoryProducer_ProducerMethod_getFactory_rxBw2OZ5qc7ZTQjd5qUyPPfpU00_Bean;
import io.smallrye.jwt.auth.principal.DefaultJWTParser_Bean;
import io.smallrye.jwt.config.JWTAuthContextInfoProvider_Bean;
import io.smallrye.jwt.config.JWTAuthContextInfoProvider_ProducerMethod_getContextInfo_digYlycrcaORUIabXmDhCbyyz5o_Bean;
import io.vertx.core.Vertx_Wa8BliJmZ6bLsHmwm1PhPoNydzE_Synthetic_Bean;

import jakarta.validation.Validator_lR_bp3eonyKI_Z4IkJo4BfDuBmA_Synthetic_Bean;

import java.util.Map;
import java.util.function.Supplier;

import org.flywaydb.core.Flyway_W0312y6pa08eWxDLcEAguAEm1WU_Synthetic_Bean;
import org.flywaydb.core.Flyway_vbXmZL_W2K5xcBWKVBnO3BmhLtc_Synthetic_Bean;
import org.hibernate.validator.HibernateValidatorFactory_hPNrYLfy5a_LWGH6MZAfopv0hSI_Synthetic_Bean;

/**
 * Holds only static registration methods and no fields. All shared state lives in the Map passed
 * to each method, which the caller owns and which grows across the seven calls.
 */
public final class Default_ComponentsProvider_addBeans0 {

    /**
     * Registers the first group, mostly configuration holders, producers and services whose
     * constructors take no arguments. Its two puts that take arguments read keys put a few lines
     * above in this same method. Because it reads nothing from outside itself, this is the method
     * that can and must run first.
     */
    static void addBeans0(Map beans) {
        // Each put stores a newly built bean under a fixed key. If the caller's map already held
        // that key, put would replace the value, and any bean that had already read the key
        // through get would keep the old object.
        beans.put("-cJOmPhIdjoT0_uImcR_KYncK9c", new FlywayBuildTimeConfig__cJOmPhIdjoT0_uImcR_KYncK9c_Synthetic_Bean());
        // This producer bean is read three more times: by the mutiny producer in addBeans1 and the
        // event bus producer in addBeans4, both together with the Vertx bean below, and by the
        // mutiny event bus producer in addBeans6.
        beans.put("0wi88W9XZ3x1f4JVI9ZRjPmtA1I", new VertxProducer_Bean());
        // Read only once, as the fifth constructor argument of the TaskService bean in addBeans3,
        // so it must be in the map before that method runs.
        beans.put("2VuxwwzGCa1HYBUVqAAna6a1uqA", new ServiceService_Bean());
        // This bean and the KeyProvider bean below each fill one position in the long
        // JWTAuthContextInfoProvider call in addBeans2. They are the only keys in that call that
        // are not ConfigProducer method beans.
        beans.put("31nFmKAcs2kEyqs3JMHC0D3uCxs", new KeyFormat_31nFmKAcs2kEyqs3JMHC0D3uCxs_Synthetic_Bean());
        // Read by three HTTP security beans later: the JAX-RS path matching policy in addBeans2,
        // HttpAuthenticator in addBeans4 and PathMatchingHttpSecurityPolicy in addBeans5.
        beans.put("4Hj6obkdbZzMNpKqDuQRN42cOWQ", new VertxHttpConfig_4Hj6obkdbZzMNpKqDuQRN42cOWQ_Synthetic_Bean());
        // Read by DataSources in addBeans2 as its fifth argument and by RequestScopedTransaction
        // in addBeans4 as its third.
        beans.put("6T4op1mTgWV7pbWPXKE1Nd_ssFg", new TransactionManagerConfiguration_6T4op1mTgWV7pbWPXKE1Nd_ssFg_Synthetic_Bean());
        // This mapper takes no arguments, and its only reader is the TaskDAO bean in addBeans1.
        // The pair shows the ordering rule the file keeps: a bean goes into the map before any put
        // that reads it.
        beans.put("6iOnGmXyQegv0r0UO5x24oAWr5o", new TaskDBMapperImpl_Bean());
        // Keys are matched by exact string equality. This key keeps its hyphen,
        // "7CdlftOjU7bn-NS0rAbXVTF2YfA", while the class suffix has an underscore in that place,
        // so a get written from the class name would miss and return null. ConfigurationCustomizer
        // in addBeans5 reads it.
        beans.put("7CdlftOjU7bn-NS0rAbXVTF2YfA", new JacksonSupport_7CdlftOjU7bn_NS0rAbXVTF2YfA_Synthetic_Bean());
        beans.put("88ByW2PZ2-ux9DgKXUDgDfMqq2I", new SchedulerConfig_88ByW2PZ2_ux9DgKXUDgDfMqq2I_Synthetic_Bean());
        // Its only reader is TaskService in addBeans3, which fetches it eagerly with get.
        beans.put("8SQaQv0GqTQZTNU5nOWwuqINTJo", new DownloaderService_Bean());
        // SimpleScheduler in addBeans4 takes five beans: this context, the scheduler runtime
        // config, the Vertx bean, the scheduler config and the scheduled executor. The first four
        // are put in this method and the executor in addBeans1.
        beans.put("9o0uYwoY5zo-PXwJAMxUl-YSTFI", new SchedulerContext_9o0uYwoY5zo_PXwJAMxUl_YSTFI_Synthetic_Bean());
        // Read only by TaskController in addBeans5, as its fourth argument.
        beans.put("9xTW2dDi91n7NOyGY2jYW1Wg3jw", new Messages_Bean());
        // Read only by JaxRsPathMatchingHttpSecurityPolicy in addBeans2, as its first argument.
        beans.put("BKz9U02zAnu1vWzxONpp53_UAA0", new AuthorizationPolicyStorage_Impl_Bean());
        beans.put("BpaTXzzP5tOSfjZWN6gZL0xawp0", new KeyProvider_BpaTXzzP5tOSfjZWN6gZL0xawp0_Synthetic_Bean());
        beans.put("CNcitsIa7TVik3tC6QawuYa-MBo", new SecurityConstrainer_CNcitsIa7TVik3tC6QawuYa_MBo_Synthetic_Bean());
        beans.put("D4I55AtoU7isGDx1xOAy09Tf9_I", new AgroalDataSourceSupport_D4I55AtoU7isGDx1xOAy09Tf9_I_Synthetic_Bean());
        // Read only by the getDomain producer-method bean in addBeans4.
        beans.put("DEGAfkehjdjqNtynhdUJX5UphN8", new ElytronSecurityDomainManager_Bean());
        // SecurityHandler is the first entry whose constructor needs another bean, and the
        // constrainer it reads was put three lines up. The cast works only if the stored object
        // implements Supplier, otherwise ClassCastException is thrown while the map is being
        // filled. A missing key would not fail here, because get returns null and casting null
        // succeeds.
        beans.put("EBOMi-Sr8Gjj3pusBE-vebZPSCI", new SecurityHandler_Bean(((Supplier) beans.get("CNcitsIa7TVik3tC6QawuYa-MBo"))));
        // Parent of two producer-method beans: ipm in addBeans2 and defaultBlockingExecutor in
        // addBeans5.
        beans.put("GjJOvwEfKgScVBFQevWC7Cz9J7g", new IdentityProviderManagerCreator_Bean());
        // FlywayContainerProducer in addBeans1 reads this runtime config first and the Flyway
        // build-time config from the top of this method second.
        beans.put("HhGSsAiqndNRHtFTWMfan7wNH80", new FlywayRuntimeConfig_HhGSsAiqndNRHtFTWMfan7wNH80_Synthetic_Bean());
        // One of the four datasource configuration beans that DataSources in addBeans2 takes as
        // its leading arguments.
        beans.put("LXEnRPEqn9DKJq0ksrsgN4XBx9o", new DataSourcesJdbcBuildTimeConfig_LXEnRPEqn9DKJq0ksrsgN4XBx9o_Synthetic_Bean());
        // Read by the principal producer-method bean in addBeans5, together with
        // SecurityIdentityAssociation.
        beans.put("Lrc2Yl5ElBmohbSYZBPcEc7ZtTs", new PrincipalProducer_Bean());
        beans.put("QUI4QBkp40K2c2H2HhSDP3p4Qz0", new DataSourcesBuildTimeConfig_QUI4QBkp40K2c2H2HhSDP3p4Qz0_Synthetic_Bean());
        // Shared parent of four producer-method beans put at different points: userTransaction
        // just below, transactionManager and transactionSynchronizationRegistry in addBeans1, and
        // xaResourceRecoveryRegistry in addBeans2. Each receives this same map entry as its
        // Supplier.
        beans.put("SOYpzBcoriFO7iRRNVTq1bygrMA", new NarayanaJtaProducers_Bean());
        // Read only by the getCurrentRequest producer-method bean in addBeans4, as its first
        // argument.
        beans.put("TwJ1AFaaKtVBzc5SZrPBvXM671o", new CurrentRequestProducer_Bean());
        beans.put("VRYp0Qocy_8eJ1MMs2Jo1gtbWMQ", new SchedulerRuntimeConfig_VRYp0Qocy_8eJ1MMs2Jo1gtbWMQ_Synthetic_Bean());
        // The userTransaction producer bean is read later only by RequestScopedTransaction in
        // addBeans4.
        beans.put("WJuZ7nuwjHLPcOMorj5s-Avd4-Q", new NarayanaJtaProducers_ProducerMethod_userTransaction_LFxBASFdp1JcyDvr_UCqKOnHDO0_Bean(((Supplier) beans.get("SOYpzBcoriFO7iRRNVTq1bygrMA"))));
        // Read by the mutiny producer and the blocking security executor in addBeans1, and by the
        // event bus producer and SimpleScheduler in addBeans4, all through plain get. It must
        // therefore be put no later than addBeans1.
        beans.put("Wa8BliJmZ6bLsHmwm1PhPoNydzE", new Vertx_Wa8BliJmZ6bLsHmwm1PhPoNydzE_Synthetic_Bean());
        // Second of the four datasource configuration beans that DataSources reads by position.
        beans.put("WrovSCL0p-fOaEOMbBHPB6jb-jM", new DataSourcesRuntimeConfig_WrovSCL0p_fOaEOMbBHPB6jb_jM_Synthetic_Bean());
        // Starts a chain that runs through three methods. ConfigStaticInitCheckInterceptor in
        // addBeans1 reads this key, ConfigProducer_Bean in addBeans2 reads that interceptor, and
        // six ConfigProducer method beans later in addBeans2 read ConfigProducer_Bean.
        beans.put("WxzLIHPHdOBXTdptDUEqyye3xzs", new ConfigStaticInitValues_Bean());
    }

    /**
     * Continues on the map that addBeans0 filled. Its producer-method beans read the Narayana,
     * Vertx and ConfigStaticInitValues keys from there, so running it first would pass null
     * Suppliers into those constructors. It also puts leaves that addBeans2 and later methods
     * read, such as the authorization controller and the JWT principal factory producer.
     */
    static void addBeans1(Map beans) {
        // Fourth datasource configuration argument of DataSources in addBeans2.
        beans.put("XIPT34oouGIKNOYkHbsojaxeNrc", new DataSourcesJdbcRuntimeConfig_XIPT34oouGIKNOYkHbsojaxeNrc_Synthetic_Bean());
        // The transactionManager producer bean is read by DataSources in addBeans2 and by
        // RequestScopedTransaction in addBeans4.
        beans.put("XZn1aFYD-9DumRnDI9f7_3MlpDg", new NarayanaJtaProducers_ProducerMethod_transactionManager_CHEPqXYKO_2mIEhEaUrqP0Jwl2c_Bean(((Supplier) beans.get("SOYpzBcoriFO7iRRNVTq1bygrMA"))));
        // Read only by AgentDAO further down this method, which is why the mapper comes first.
        beans.put("Xjl_Ct0aExx2cotYG3jARmj8eRk", new AgentDBMapperImpl_Bean());
        // Read by the getCurrent producer below and by all four StandardSecurityCheckInterceptor
        // variants put later (PermitAll, RolesAllowed, Authenticated and PermissionsAllowed), as
        // well as by EagerSecurityFilter in addBeans5.
        beans.put("ZMes0Yo6HsWixdWYNWZOvMsRHzQ", new CurrentVertxRequest_Bean());
        // Read only by SimpleScheduler in addBeans4, as its fifth argument.
        beans.put("a56-vCLmSQ1zLyPcseBJaInZIE4", new ScheduledExecutorService_a56_vCLmSQ1zLyPcseBJaInZIE4_Synthetic_Bean());
        // Read by JaxRsPathMatchingHttpSecurityPolicy in addBeans2 and
        // PathMatchingHttpSecurityPolicy in addBeans5.
        beans.put("brwytR5pk0dIeLLunsxPu4BxEls", new VertxHttpBuildTimeConfig_brwytR5pk0dIeLLunsxPu4BxEls_Synthetic_Bean());
        beans.put("dIOoVX2bXE8BFwBfo7Gn6HTF6sM", new JacksonBuildTimeConfig_dIOoVX2bXE8BFwBfo7Gn6HTF6sM_Synthetic_Bean());
        // Read only by the authNodeHandler producer-method bean in addBeans3, as its first
        // argument.
        beans.put("esFT2jhK6JbSDnLQwyY8sJ0IkPE", new AuthNodeConfiguration_Bean());
        // Takes two Suppliers in declared order: producer bean, then Vertx. Constructor arguments
        // are matched by position, and both are raw Supplier casts, so the compiler would not
        // catch a swap of these two gets. The result is read again by the mutiny event bus
        // producer in addBeans6.
        beans.put("foVxcLITvi8310F4ECsEaBX0a0w", new VertxProducer_ProducerMethod_mutiny_fWKyRhL5BWGZtem2rA2kXzESsDg_Bean(((Supplier) beans.get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I")), ((Supplier) beans.get("Wa8BliJmZ6bLsHmwm1PhPoNydzE"))));
        // Reads the Vertx bean from addBeans0. It is itself read by
        // JaxRsPathMatchingHttpSecurityPolicy and the ipm producer in addBeans2 and by
        // HttpAuthorizer in addBeans6.
        beans.put("g-LcUBvo1ikJzatWYJ9z_QV_nW8", new VertxBlockingSecurityExecutor_Bean(((Supplier) beans.get("Wa8BliJmZ6bLsHmwm1PhPoNydzE"))));
        // Read only by SomeBeanInExternalLibrary_Bean in addBeans5.
        beans.put("gzeZEKzyB4juX1ilriF0nmnvHdI", new SomeDependencyInExternalLibrary_Bean());
        // Parent of the objectMapper producer-method bean put near the end of this method.
        beans.put("hHkvlriVgWNqyoqIfm-YMVHlxSU", new ObjectMapperProducer_Bean());
        // Read only by the Validator synthetic bean in addBeans5.
        beans.put("hPNrYLfy5a_LWGH6MZAfopv0hSI", new HibernateValidatorFactory_hPNrYLfy5a_LWGH6MZAfopv0hSI_Synthetic_Bean());
        // Read by JWTAuthMechanism in addBeans4 and MpJwtValidator in addBeans5, in both cases as
        // the second argument.
        beans.put("hokF5H2Q8zNUMVKYJKozqBK-dwA", new SmallRyeJwtConfig_hokF5H2Q8zNUMVKYJKozqBK_dwA_Synthetic_Bean());
        // Takes no arguments, yet TaskService in addBeans3 takes it as a constructor argument, so
        // it must be present before that method runs.
        beans.put("iiyPaRXHtQM49DfbMQvRbE2PSeU", new StagingSpaceMonitoringTimer_Bean());
        // DataSources in addBeans2 takes this bean as its eighth argument.
        beans.put("lmEKIG6swx5tqVnzBfhCqyhD0w0", new NarayanaJtaProducers_ProducerMethod_transactionSynchronizationRegistry_TyTXLyYZ093whWCGUHE2MJz2x2w_Bean(((Supplier) beans.get("SOYpzBcoriFO7iRRNVTq1bygrMA"))));
        // Read only by JaxrsEndPointValidationInterceptor in addBeans2.
        beans.put("m03DLWWKhpPnYrPVm3Hnudujs34", new ResteasyConfigSupport_m03DLWWKhpPnYrPVm3Hnudujs34_Synthetic_Bean());
        // Middle link of the config chain. It reads ConfigStaticInitValues from addBeans0 and is
        // read by ConfigProducer_Bean in addBeans2.
        beans.put("n_nlcnbOE2DR3HKFMS-iFTk3T2U", new ConfigStaticInitCheckInterceptor_Bean(((Supplier) beans.get("WxzLIHPHdOBXTdptDUEqyye3xzs"))));
        // Parent of the featureToggleManager producer-method bean in addBeans2.
        beans.put("oU37ep5LWYGHADhI2tZeBJRiFLs", new FeatureToggleConfiguration_Bean());
        // Parent of the getAllThreadContext producer-method bean in addBeans5.
        beans.put("ob2cqXkrubm2Y-whsz_1E55LYDI", new SmallRyeContextPropagationProvider_Bean());
        // Parent of the getFactory producer-method bean in addBeans2, which DefaultJWTParser later
        // reads.
        beans.put("ooVY9rtFIO3bVyuGJq4gc54_0nM", new JWTCallerPrincipalFactoryProducer_Bean());
        // TaskDAO is read by TaskService, ProtectedObjectService and WebsocketService in addBeans3
        // and by ObjectStoreTimer in addBeans5. Each of those reads it eagerly with get, which
        // works because it is present from this method onward.
        beans.put("qrBjSO9vl5YLQ1AEs6nFjWaDL7U", new TaskDAO_Bean(((Supplier) beans.get("6iOnGmXyQegv0r0UO5x24oAWr5o"))));
        // Read only by ObjectMetadataDAO in addBeans2.
        beans.put("quIgXoF9c9bNp_oA2ZNQ_1et-YQ", new ObjectMetadataMapperImpl_Bean());
        // Read only by EagerSecurityFilter in addBeans5, as its last argument.
        beans.put("rxWUIALcFU1eVfgXd5wy4PbLDfs", new SecurityCheckStorage_rxWUIALcFU1eVfgXd5wy4PbLDfs_Synthetic_Bean());
        // Reads the agent mapper put above. AgentService in addBeans2 reads this DAO in turn.
        beans.put("sQ90jt4W6eOKt99CAvfOQFG5mOU", new AgentDAO_Bean(((Supplier) beans.get("Xjl_Ct0aExx2cotYG3jARmj8eRk"))));
        // The authorization controller is read by every security interceptor and filter registered
        // after it, from the RolesAllowed interceptor on the next line to the PermissionsAllowed
        // interceptor in addBeans6.
        beans.put("sRJcYDERickis6itLgz0ZkxTY84", new AuthorizationController_Bean());
        // From the first line of addBeans0 up to the line before this one, keys appear in
        // ascending string order. Here the order restarts, and this entry and the three after it
        // read keys already present: the authorization controller just above and the
        // SecurityHandler from addBeans0.
        beans.put("6wmbGmfevMU3Pi_KNNWXRiVDfzw", new RolesAllowedInterceptor_Bean(((Supplier) beans.get("sRJcYDERickis6itLgz0ZkxTY84")), ((Supplier) beans.get("EBOMi-Sr8Gjj3pusBE-vebZPSCI"))));
        // This ObjectMapper producer-method bean is read by MapperImpl and ImportService, by
        // TaskService, and by QuarkusObjectMapperContextResolver in addBeans6.
        beans.put("9Fdfkls0jut9YUt_34jzIx8swzE", new ObjectMapperProducer_ProducerMethod_objectMapper_rdTJ_pqCafitbc_GsvkgghH58Cg_Bean(((Supplier) beans.get("hHkvlriVgWNqyoqIfm-YMVHlxSU"))));
        // Read by both FlywayContainer synthetic beans, in addBeans2 and addBeans3.
        beans.put("A7YXfEBqA4Gnuf0hCcOBgvRd1e8", new FlywayContainerProducer_Bean(((Supplier) beans.get("HhGSsAiqndNRHtFTWMfan7wNH80")), ((Supplier) beans.get("-cJOmPhIdjoT0_uImcR_KYncK9c"))));
        // Reads CurrentVertxRequest_Bean. It is read by JaxRsPermissionChecker, the
        // getCurrentRequest producer and SecurityContextFilter.
        beans.put("B-Ula3shMCMDHaWGRCHMTrs1SVo", new CurrentVertxRequest_ProducerMethod_getCurrent_z6083zaEv6VI_9mNbSKB4PTtmas_Bean(((Supplier) beans.get("ZMes0Yo6HsWixdWYNWZOvMsRHzQ"))));
    }

    /**
     * Wires the HTTP security policy, JWT configuration, datasource and config-producer beans.
     * Besides keys from addBeans0 and addBeans1, several entries read keys put earlier in this
     * same method. For example, the six ConfigProducer method beans must precede the JWT context
     * provider that reads them.
     */
    static void addBeans2(Map beans) {
        // Takes four beans from the first two methods in this order: policy storage, HTTP runtime
        // config, HTTP build-time config, blocking security executor. JaxRsPermissionChecker at
        // the end of this method reads it.
        beans.put("MD9fdnOwas5_BPK6QN5nhLHQ2-s", new JaxRsPathMatchingHttpSecurityPolicy_Bean(((Supplier) beans.get("BKz9U02zAnu1vWzxONpp53_UAA0")), ((Supplier) beans.get("4Hj6obkdbZzMNpKqDuQRN42cOWQ")), ((Supplier) beans.get("brwytR5pk0dIeLLunsxPu4BxEls")), ((Supplier) beans.get("g-LcUBvo1ikJzatWYJ9z_QV_nW8"))));
        beans.put("MmRLzOvuuYrarxPWKMwcyCGTdOU", new StandardSecurityCheckInterceptor$PermitAllInterceptor_Bean(((Supplier) beans.get("sRJcYDERickis6itLgz0ZkxTY84")), ((Supplier) beans.get("ZMes0Yo6HsWixdWYNWZOvMsRHzQ"))));
        // Read only by DefaultJWTParser in addBeans3, as its second argument.
        beans.put("Q3wSepfMsVov8FxP_PY0J7n4hOI", new JWTCallerPrincipalFactoryProducer_ProducerMethod_getFactory_rxBw2OZ5qc7ZTQjd5qUyPPfpU00_Bean(((Supplier) beans.get("ooVY9rtFIO3bVyuGJq4gc54_0nM"))));
        // MapperImpl is read by services, timers and controllers in addBeans3 through addBeans5,
        // each through get, so it must be put in this method or earlier.
        beans.put("QszJfHASxynHa5wcsq5RVsl-AzQ", new MapperImpl_Bean(((Supplier) beans.get("9Fdfkls0jut9YUt_34jzIx8swzE"))));
        beans.put("Rci4ibAG8y-XoVNt27gXt25_oVg", new NarayanaJtaProducers_ProducerMethod_xaResourceRecoveryRegistry_G9c_ku4ti6CoRXWegXozw_UTx6c_Bean(((Supplier) beans.get("SOYpzBcoriFO7iRRNVTq1bygrMA"))));
        // The ipm producer bean is read by SecurityIdentityAssociation below and by
        // HttpAuthenticator and HttpAuthorizer later, each time as the first argument.
        beans.put("SqEKRm4PZ_YFsftZ9Axrn1xJlg8", new IdentityProviderManagerCreator_ProducerMethod_ipm_sMYpqOL8W0q7BmT7chHgq_imRNA_Bean(((Supplier) beans.get("GjJOvwEfKgScVBFQevWC7Cz9J7g")), ((Supplier) beans.get("g-LcUBvo1ikJzatWYJ9z_QV_nW8"))));
        // AgentService is read by AuthService, AgentController, AgentLifeTimer,
        // ProtectedObjectController, UnprotectedObjectController and TaskController.
        beans.put("VcqavduYXFHfpLBI8KnsUDf06bg", new AgentService_Bean(((Supplier) beans.get("sQ90jt4W6eOKt99CAvfOQFG5mOU"))));
        // A StandardSecurityCheckInterceptor RolesAllowed variant. It is distinct from the
        // RolesAllowedInterceptor_Bean put in addBeans1, and PurgeController,
        // FeatureToggleController and TaskController receive both, this one first.
        beans.put("_yhz6LikUX-KVj3_gQiRZeNcbZA", new StandardSecurityCheckInterceptor$RolesAllowedInterceptor_Bean(((Supplier) beans.get("sRJcYDERickis6itLgz0ZkxTY84")), ((Supplier) beans.get("ZMes0Yo6HsWixdWYNWZOvMsRHzQ"))));
        // Read eagerly by TaskService, ProtectedObjectService and WebsocketService in addBeans3
        // and by ObjectStoreTimer in addBeans5.
        beans.put("dVbAxO19rvE3L6lrACq1Lo9lgt8", new ObjectMetadataDAO_Bean(((Supplier) beans.get("quIgXoF9c9bNp_oA2ZNQ_1et-YQ"))));
        // Read by FeatureToggleController in addBeans4 and TaskController in addBeans5.
        beans.put("e_tl2z6eJC3fIuE1SCE8XNByAZk", new FeatureToggleConfiguration_ProducerMethod_featureToggleManager_TfH5ugs9asND0PO52TGThqhtHqQ_Bean(((Supplier) beans.get("oU37ep5LWYGHADhI2tZeBJRiFLs"))));
        // Read by ProtectedObjectController in addBeans4 and AuthNodeController in addBeans5.
        beans.put("fwQLuVQWN3WZCBAAAOxINE5Or7E", new JaxrsEndPointValidationInterceptor_Bean(((Supplier) beans.get("m03DLWWKhpPnYrPVm3Hnudujs34"))));
        // Must precede all six ConfigProducer method beans below, because each of them reads this
        // key with get.
        beans.put("iZGYwDBf1UldOm0SA3hiOVDTbQo", new ConfigProducer_Bean(((Supplier) beans.get("n_nlcnbOE2DR3HKFMS-iFTk3T2U"))));
        // SecurityIdentityAssociation is read by SecurityIdentityProxy below,
        // JaxRsPermissionChecker, EagerSecurityFilter, the principal producer,
        // SecurityContextFilter and RunAsUserInterceptor.
        beans.put("la3s-T64HBXjWE4BbG2L7lDLYTg", new SecurityIdentityAssociation_Bean(((Supplier) beans.get("SqEKRm4PZ_YFsftZ9Axrn1xJlg8"))));
        // There are two PermitAll interceptor beans under different keys. AuthController and
        // AuthNodeController take both, the StandardSecurityCheckInterceptor variant first and
        // this one last, so the two keys in those calls cannot be swapped.
        beans.put("na5j1ZXi7swrAOa8oEWWAKmBZJI", new PermitAllInterceptor_Bean(((Supplier) beans.get("sRJcYDERickis6itLgz0ZkxTY84")), ((Supplier) beans.get("EBOMi-Sr8Gjj3pusBE-vebZPSCI"))));
        beans.put("tY1INWqLf8Q6NqSlrOvZvaEZMQk", new ConfigProducer_ProducerMethod_getConfig_ATmBsxCY68EF5wGfLBaTGkOe_8E_Bean(((Supplier) beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo"))));
        // Read only by the JWTAuthContextInfoProvider call below, where it appears in two
        // positions.
        beans.put("676wl16aGXPUwQjngndn7vGXpqM", new ConfigProducer_ProducerMethod_producesSetConfigProperty_SukFYsgGZVMlVztWhA8A_d3WQH0_Bean(((Supplier) beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo"))));
        // Besides the JWT provider, this boolean config-property producer is read by DBMem,
        // JaxRsPermissionChecker, DBObjects, DBMetadata, HttpAuthenticator and HttpAuthorizer. In
        // all three DB beans it is the first argument, followed by the integer producer.
        beans.put("C7-z9VomcZ-4mpIBJIN7wb4XuBw", new ConfigProducer_ProducerMethod_produceBooleanConfigProperty_L8M6v8KqWl1leO1QdIHgQNUbcx4_Bean(((Supplier) beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo"))));
        // DataSources takes nine Suppliers in fixed positions: four datasource and JDBC config
        // beans, the transaction manager configuration, the transactionManager, XA recovery
        // registry and synchronization registry producer beans, and finally the Agroal datasource
        // support bean. Both AgroalDataSource synthetic beans below read it.
        beans.put("H65pL_EQcrCG7W9O9pd1CVmn4Uk", new DataSources_Bean(((Supplier) beans.get("QUI4QBkp40K2c2H2HhSDP3p4Qz0")), ((Supplier) beans.get("WrovSCL0p-fOaEOMbBHPB6jb-jM")), ((Supplier) beans.get("LXEnRPEqn9DKJq0ksrsgN4XBx9o")), ((Supplier) beans.get("XIPT34oouGIKNOYkHbsojaxeNrc")), ((Supplier) beans.get("6T4op1mTgWV7pbWPXKE1Nd_ssFg")), ((Supplier) beans.get("XZn1aFYD-9DumRnDI9f7_3MlpDg")), ((Supplier) beans.get("Rci4ibAG8y-XoVNt27gXt25_oVg")), ((Supplier) beans.get("lmEKIG6swx5tqVnzBfhCqyhD0w0")), ((Supplier) beans.get("D4I55AtoU7isGDx1xOAy09Tf9_I"))));
        // Heads one of two parallel chains. FlywayContainer in this method reads it, the Flyway
        // bean in addBeans3 reads that container, and DBMetadata reads that Flyway bean.
        beans.put("MzXcodgKVDeYhcz-199l7yCQl5g", new AgroalDataSource_MzXcodgKVDeYhcz_199l7yCQl5g_Synthetic_Bean(((Supplier) beans.get("H65pL_EQcrCG7W9O9pd1CVmn4Uk"))));
        // Read by JwtPrincipalProducer below, JsonWebTokenCredentialProducer in addBeans3 and
        // SecurityContextFilter in addBeans6.
        beans.put("PCNBwpRglrxIVB9mwubsTnDe-05", new SecurityIdentityProxy_Bean(((Supplier) beans.get("la3s-T64HBXjWE4BbG2L7lDLYTg"))));
        // Besides the JWT provider, the string config-property producer is read by
        // AgentConfigService, AuthService, VersionController, DefaultRoleDecoder and
        // MpJwtValidator (twice). It also fills all three trailing positions of the
        // authNodeHandler producer.
        beans.put("SbLI_2TGoQd4TVD4bjtdtzUfpOU", new ConfigProducer_ProducerMethod_produceStringConfigProperty_tLihyQr_1Rvuiyx_euA7dZdJdOo_Bean(((Supplier) beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo"))));
        beans.put("Sf_Sr3KU86Abr7FGU6WOkPHlTG0", new JwtPrincipalProducer_Bean(((Supplier) beans.get("PCNBwpRglrxIVB9mwubsTnDe-05"))));
        // Besides the JWT provider, the integer config-property producer is read by DBMem,
        // DBObjects and DBMetadata, in each as the second argument.
        beans.put("bmigeGJuscu33-D0CLn30uXUmZ4", new ConfigProducer_ProducerMethod_getIntegerValue_rvKhB9ZZlZI323MxQv9jRBxbPCU_Bean(((Supplier) beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo"))));
        // This optional-property producer's only reader is the JWTAuthContextInfoProvider on the
        // next line, where it fills many positions.
        beans.put("cWVrN3RYPrPQJsseWXq4P-RJ4u8", new ConfigProducer_ProducerMethod_produceOptionalConfigProperty_0W5Cdk59pcFwaVGmXtMycdlVxF8_Bean(((Supplier) beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo"))));
        // Only seven distinct keys appear here: the boolean, string, optional, integer and set
        // config producers, plus KeyFormat and KeyProvider. Repeated keys pass the same stored
        // object each time, since nothing is put between the reads. Parameters are matched by
        // position, so the list can be neither shortened nor reordered.
        beans.put("ikF_7xa3zfNxm8ujnIOXNteKVZU", new JWTAuthContextInfoProvider_Bean(((Supplier) beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("bmigeGJuscu33-D0CLn30uXUmZ4")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw")), ((Supplier) beans.get("bmigeGJuscu33-D0CLn30uXUmZ4")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("bmigeGJuscu33-D0CLn30uXUmZ4")), ((Supplier) beans.get("bmigeGJuscu33-D0CLn30uXUmZ4")), ((Supplier) beans.get("bmigeGJuscu33-D0CLn30uXUmZ4")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("bmigeGJuscu33-D0CLn30uXUmZ4")), ((Supplier) beans.get("bmigeGJuscu33-D0CLn30uXUmZ4")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("31nFmKAcs2kEyqs3JMHC0D3uCxs")), ((Supplier) beans.get("BpaTXzzP5tOSfjZWN6gZL0xawp0")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("676wl16aGXPUwQjngndn7vGXpqM")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("676wl16aGXPUwQjngndn7vGXpqM")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("bmigeGJuscu33-D0CLn30uXUmZ4")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU"))));
        // Reads the datasource first and the container producer second. The sibling
        // FlywayContainer in addBeans3 uses the opposite order.
        beans.put("jJ5vGxegJicyjln-fTt86t5EfiI", new FlywayContainer_jJ5vGxegJicyjln_fTt86t5EfiI_Synthetic_Bean(((Supplier) beans.get("MzXcodgKVDeYhcz-199l7yCQl5g")), ((Supplier) beans.get("A7YXfEBqA4Gnuf0hCcOBgvRd1e8"))));
        // Read by AuthService in addBeans3 and AgentController in addBeans4.
        beans.put("umRy6YIhz-oUwVMd9P11OYTf_f8", new AgentConfigService_Bean(((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU"))));
        // Heads the second chain: FlywayContainer in addBeans3 reads it, another Flyway bean reads
        // that container, and DBObjects reads that Flyway bean.
        beans.put("54GjMwcN_YM7b0nOrpFiM4dEaYQ", new AgroalDataSource_54GjMwcN_YM7b0nOrpFiM4dEaYQ_Synthetic_Bean(((Supplier) beans.get("H65pL_EQcrCG7W9O9pd1CVmn4Uk"))));
        // DBMem is read by GroupDAO, SiteDAO and UserDAO in addBeans3.
        beans.put("8SYXxBA7SR56eU0jq1-zSRDmoE8", new DBMem_Bean(((Supplier) beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw")), ((Supplier) beans.get("bmigeGJuscu33-D0CLn30uXUmZ4"))));
        // Its four inputs are all already present, the last being the path matching policy from
        // the top of this method. EagerSecurityFilter reads it in addBeans5.
        beans.put("99wZXQSbq8PNi-ANQVXZdBbVy5c", new JaxRsPermissionChecker_Bean(((Supplier) beans.get("la3s-T64HBXjWE4BbG2L7lDLYTg")), ((Supplier) beans.get("B-Ula3shMCMDHaWGRCHMTrs1SVo")), ((Supplier) beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw")), ((Supplier) beans.get("MD9fdnOwas5_BPK6QN5nhLHQ2-s"))));
    }

    /**
     * Registers DAO, service and database beans that form a dependency cycle: TaskService needs
     * DAOManager and DBObjects, while DBObjects, DBMetadata and DBPreviewConnectionHolder need
     * TaskService. TaskService goes first and gets MapValueSupplier handles, and entries after it
     * read it with plain get. Every key named by a MapValueSupplier here is put before this method
     * returns.
     */
    static void addBeans3(Map beans) {
        // GroupDAO reads DBMem from addBeans2 and is read by GroupService later in this method.
        beans.put("BokZmwTU5mHkDMpbrQJc7ZXrdrg", new GroupDAO_Bean(((Supplier) beans.get("8SYXxBA7SR56eU0jq1-zSRDmoE8"))));
        // The string config-property producer fills three consecutive parameters, one Supplier per
        // position, after the AuthNodeConfiguration bean. AuthNodeController in addBeans5 reads
        // the result.
        beans.put("Cav5RzXKZIuC99rpiYDDUdlEe_k", new AuthNodeConfiguration_ProducerMethod_authNodeHandler_1hTj_Z3OkVKwD882EA6oONOqJRc_Bean(((Supplier) beans.get("esFT2jhK6JbSDnLQwyY8sJ0IkPE")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU"))));
        beans.put("DQnbsuXjGfZNqwWo_7DNNKp0vMk", new JsonWebTokenCredentialProducer_Bean(((Supplier) beans.get("PCNBwpRglrxIVB9mwubsTnDe-05"))));
        // Reads the string producer, AgentService, AgentConfigService and MapperImpl, all put in
        // addBeans2. AuthController reads it in addBeans5.
        beans.put("H39S7toq_vmuxGeOK9HOauilub0", new AuthService_Bean(((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("VcqavduYXFHfpLBI8KnsUDf06bg")), ((Supplier) beans.get("umRy6YIhz-oUwVMd9P11OYTf_f8")), ((Supplier) beans.get("QszJfHASxynHa5wcsq5RVsl-AzQ"))));
        // SiteDAO is read by SiteService further down this method.
        beans.put("Q4sdlrJe5n1RdxU2L7--jwbLDN8", new SiteDAO_Bean(((Supplier) beans.get("8SYXxBA7SR56eU0jq1-zSRDmoE8"))));
        // Each link of a chain reads the previous one: JwtPrincipalProducer, this producer method,
        // CommonJwtProducer, ClaimValueProducer, and the produceClaim bean in addBeans5.
        beans.put("QaddUf1MKYS6mq_jpLkiYNVIRko", new JwtPrincipalProducer_ProducerMethod_currentJWTPrincipalOrNull_cmFRrmTniC45_7AkKQ5ZiuO43hw_Bean(((Supplier) beans.get("Sf_Sr3KU86Abr7FGU6WOkPHlTG0"))));
        // This FlywayContainer passes the producer first and the datasource second, the reverse of
        // the one in addBeans2. Each line matches its own constructor, so neither order can be
        // copied onto the other.
        beans.put("Tqqzcdf1kojKjhEo0cSWStI9Zx0", new FlywayContainer_Tqqzcdf1kojKjhEo0cSWStI9Zx0_Synthetic_Bean(((Supplier) beans.get("A7YXfEBqA4Gnuf0hCcOBgvRd1e8")), ((Supplier) beans.get("54GjMwcN_YM7b0nOrpFiM4dEaYQ"))));
        // This Flyway bean is read by DBMetadata at the end of this method.
        beans.put("W0312y6pa08eWxDLcEAguAEm1WU", new Flyway_W0312y6pa08eWxDLcEAguAEm1WU_Synthetic_Bean(((Supplier) beans.get("jJ5vGxegJicyjln-fTt86t5EfiI"))));
        // Reads the JWT context provider from addBeans2. DefaultJWTParser and JWTAuthMechanism
        // read the result.
        beans.put("feyeOOQS1_M-Tb6kwEcExKbEgF0", new JWTAuthContextInfoProvider_ProducerMethod_getContextInfo_digYlycrcaORUIabXmDhCbyyz5o_Bean(((Supplier) beans.get("ikF_7xa3zfNxm8ujnIOXNteKVZU"))));
        // DefaultJWTParser is read by WebsocketServerEndpoint further down and by MpJwtValidator
        // in addBeans5.
        beans.put("i6JUDOrS-AVpDyBhQLcHUCQqRMw", new DefaultJWTParser_Bean(((Supplier) beans.get("feyeOOQS1_M-Tb6kwEcExKbEgF0")), ((Supplier) beans.get("Q3wSepfMsVov8FxP_PY0J7n4hOI"))));
        beans.put("mT85anKHYHOLTbMuUbH8zFFaDjE", new UserDAO_Bean(((Supplier) beans.get("8SYXxBA7SR56eU0jq1-zSRDmoE8"))));
        beans.put("nbq73Pb5mfRhng5QDiNe6cvn8_c", new CommonJwtProducer_Bean(((Supplier) beans.get("QaddUf1MKYS6mq_jpLkiYNVIRko"))));
        beans.put("qc7gIBOZuHnqlQqFCMntBymLVMI", new ClaimValueProducer_Bean(((Supplier) beans.get("nbq73Pb5mfRhng5QDiNe6cvn8_c"))));
        // This Flyway bean is read by DBObjects further down this method.
        beans.put("vbXmZL_W2K5xcBWKVBnO3BmhLtc", new Flyway_vbXmZL_W2K5xcBWKVBnO3BmhLtc_Synthetic_Bean(((Supplier) beans.get("Tqqzcdf1kojKjhEo0cSWStI9Zx0"))));
        // UserService's only reader is TaskService, as its fourth argument, which can use get
        // because it is put just above.
        beans.put("gtVxB5JTbmh-z2aWfbeANF22wN0", new UserService_Bean(((Supplier) beans.get("mT85anKHYHOLTbMuUbH8zFFaDjE"))));
        // MapValueSupplier looks the bean up lazily, for beans that are only registered further down
        beans.put("-5x3e_f8DFMI79LPSTxMuAZ25Bw", new TaskService_Bean(((Supplier) beans.get("9Fdfkls0jut9YUt_34jzIx8swzE")), new MapValueSupplier(beans, "YK6iJybhhhmqyJ1fhDPiPogLunw"), new MapValueSupplier(beans, "EpoU6nlamdSMHmgpocde_RsD3xA"), ((Supplier) beans.get("gtVxB5JTbmh-z2aWfbeANF22wN0")), ((Supplier) beans.get("2VuxwwzGCa1HYBUVqAAna6a1uqA")), ((Supplier) beans.get("qrBjSO9vl5YLQ1AEs6nFjWaDL7U")), new MapValueSupplier(beans, "NIsETfXKGqOM_F5Znb5h6Tg8WrE"), new MapValueSupplier(beans, "oP070KBPCpoNE-3HrsYO_YnonqU"), new MapValueSupplier(beans, "7SdvipeLDP7Etrnc1BYancRo4fk"), new MapValueSupplier(beans, "ru33oQBqdnaGPns3VbgY4vyqBb4"), new MapValueSupplier(beans, "F6dWZ8PPQ0CxDrZ1Db9htsD3AAc"), new MapValueSupplier(beans, "YK6iJybhhhmqyJ1fhDPiPogLunw"), ((Supplier) beans.get("QszJfHASxynHa5wcsq5RVsl-AzQ")), new MapValueSupplier(beans, "ZGQ53098O7EQwbXUYCQYYQlp9l8"), new MapValueSupplier(beans, "Am5KaekZxASGgY7RnwaxLMnCXrk"), ((Supplier) beans.get("dVbAxO19rvE3L6lrACq1Lo9lgt8")), ((Supplier) beans.get("8SQaQv0GqTQZTNU5nOWwuqINTJo")), new MapValueSupplier(beans, "lr-gdUkyP8T9jA3RyX3wjZAZJRs"), ((Supplier) beans.get("iiyPaRXHtQM49DfbMQvRbE2PSeU")), new MapValueSupplier(beans, "nc3IW2Bs7yz_9P9Vm8-qtyLArUM"), new MapValueSupplier(beans, "rOA7SNuZI6uqo4UFXLub8HF_Ohc")));
        // Only the TaskService key is read eagerly here. DAOManager, DBObjects and
        // ProtectedObjectService are put further down, so replacing any of those handles with
        // beans.get would pass null. PurgeController reads this bean in addBeans4.
        beans.put("-ZUpU2sgqJFSGcq5bcEOn7IFvM4", new PurgeService_Bean(new MapValueSupplier(beans, "F6dWZ8PPQ0CxDrZ1Db9htsD3AAc"), ((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), new MapValueSupplier(beans, "7SdvipeLDP7Etrnc1BYancRo4fk"), new MapValueSupplier(beans, "YK6iJybhhhmqyJ1fhDPiPogLunw")));
        // DBObjects can read TaskService directly because it is already present. It reaches
        // DAOManager through a handle, because DAOManager reads DBObjects with get and so has to
        // come after it.
        beans.put("7SdvipeLDP7Etrnc1BYancRo4fk", new DBObjects_Bean(((Supplier) beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw")), ((Supplier) beans.get("bmigeGJuscu33-D0CLn30uXUmZ4")), new MapValueSupplier(beans, "F6dWZ8PPQ0CxDrZ1Db9htsD3AAc"), ((Supplier) beans.get("vbXmZL_W2K5xcBWKVBnO3BmhLtc")), ((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw"))));
        // Needs DAOManager only through a handle. ProtectedObjectService reads this bean eagerly
        // further down, and TaskService lazily.
        beans.put("Am5KaekZxASGgY7RnwaxLMnCXrk", new UnprotectedObjectService_Bean(new MapValueSupplier(beans, "F6dWZ8PPQ0CxDrZ1Db9htsD3AAc")));
        // Like the entry above, it reaches DAOManager only lazily. TaskService is its only reader,
        // also lazily.
        beans.put("EpoU6nlamdSMHmgpocde_RsD3xA", new OptionalPropertiesService_Bean(new MapValueSupplier(beans, "F6dWZ8PPQ0CxDrZ1Db9htsD3AAc")));
        // DAOManager reads DBObjects eagerly and DBMetadata through a handle, since DBMetadata is
        // put last. SiteService, ProtectedObjectService, ConverterService and GroupService below
        // read DAOManager with plain get.
        beans.put("F6dWZ8PPQ0CxDrZ1Db9htsD3AAc", new DAOManager_Bean(((Supplier) beans.get("7SdvipeLDP7Etrnc1BYancRo4fk")), new MapValueSupplier(beans, "ru33oQBqdnaGPns3VbgY4vyqBb4")));
        // The endpoint and WebsocketService need each other. The endpoint comes first and reaches
        // the service through a handle, and the service reads the endpoint with get.
        beans.put("GZyRFqXjnwBW_e05dmn1h1d-NQs", new WebsocketServerEndpoint_Bean(new MapValueSupplier(beans, "nc3IW2Bs7yz_9P9Vm8-qtyLArUM"), ((Supplier) beans.get("i6JUDOrS-AVpDyBhQLcHUCQqRMw"))));
        // All three inputs are present by now. SiteController reads it in addBeans4, and
        // TaskService through its handle.
        beans.put("NIsETfXKGqOM_F5Znb5h6Tg8WrE", new SiteService_Bean(((Supplier) beans.get("Q4sdlrJe5n1RdxU2L7--jwbLDN8")), ((Supplier) beans.get("F6dWZ8PPQ0CxDrZ1Db9htsD3AAc")), ((Supplier) beans.get("GZyRFqXjnwBW_e05dmn1h1d-NQs"))));
        // All six inputs are eager. WebsocketService and ProtectedObjectController read it with
        // get, and TaskService and PurgeService through handles.
        beans.put("YK6iJybhhhmqyJ1fhDPiPogLunw", new ProtectedObjectService_Bean(((Supplier) beans.get("Am5KaekZxASGgY7RnwaxLMnCXrk")), ((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), ((Supplier) beans.get("qrBjSO9vl5YLQ1AEs6nFjWaDL7U")), ((Supplier) beans.get("F6dWZ8PPQ0CxDrZ1Db9htsD3AAc")), ((Supplier) beans.get("dVbAxO19rvE3L6lrACq1Lo9lgt8")), ((Supplier) beans.get("QszJfHASxynHa5wcsq5RVsl-AzQ"))));
        // ImportService is read by TeamsController, SiteController, UserController and
        // GroupController.
        beans.put("ZGQ53098O7EQwbXUYCQYYQlp9l8", new ImportService_Bean(((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), ((Supplier) beans.get("9Fdfkls0jut9YUt_34jzIx8swzE"))));
        beans.put("lr-gdUkyP8T9jA3RyX3wjZAZJRs", new ConverterService_Bean(((Supplier) beans.get("F6dWZ8PPQ0CxDrZ1Db9htsD3AAc"))));
        // Seven inputs are eager. DBPreviewConnectionHolder, put next, is reached through a
        // handle.
        beans.put("nc3IW2Bs7yz_9P9Vm8-qtyLArUM", new WebsocketService_Bean(((Supplier) beans.get("YK6iJybhhhmqyJ1fhDPiPogLunw")), ((Supplier) beans.get("QszJfHASxynHa5wcsq5RVsl-AzQ")), ((Supplier) beans.get("dVbAxO19rvE3L6lrACq1Lo9lgt8")), ((Supplier) beans.get("qrBjSO9vl5YLQ1AEs6nFjWaDL7U")), ((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), ((Supplier) beans.get("7SdvipeLDP7Etrnc1BYancRo4fk")), ((Supplier) beans.get("GZyRFqXjnwBW_e05dmn1h1d-NQs")), new MapValueSupplier(beans, "rOA7SNuZI6uqo4UFXLub8HF_Ohc")));
        // GroupService is read by TeamsController in addBeans4 and GroupController in addBeans5.
        beans.put("oP070KBPCpoNE-3HrsYO_YnonqU", new GroupService_Bean(((Supplier) beans.get("BokZmwTU5mHkDMpbrQJc7ZXrdrg")), ((Supplier) beans.get("F6dWZ8PPQ0CxDrZ1Db9htsD3AAc"))));
        // Reads DBObjects and TaskService, both present. TaskService and WebsocketService reach it
        // lazily.
        beans.put("rOA7SNuZI6uqo4UFXLub8HF_Ohc", new DBPreviewConnectionHolder_Bean(((Supplier) beans.get("7SdvipeLDP7Etrnc1BYancRo4fk")), ((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw"))));
        // DBMetadata is the last key named by a MapValueSupplier. After this put, every handle
        // created in this method can find its target.
        beans.put("ru33oQBqdnaGPns3VbgY4vyqBb4", new DBMetadata_Bean(((Supplier) beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw")), ((Supplier) beans.get("bmigeGJuscu33-D0CLn30uXUmZ4")), ((Supplier) beans.get("W0312y6pa08eWxDLcEAguAEm1WU")), ((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw"))));
    }

    /**
     * Registers the scheduler, timers, HTTP and JWT authentication pieces and the first
     * controllers. Every get here targets a key put by an earlier method or earlier in this one,
     * and no MapValueSupplier is used from here to the end of the class.
     */
    static void addBeans4(Map beans) {
        beans.put("-FKKGj8jNqWRkbSaLVoqeZ3rOqw", new VertxProducer_ProducerMethod_eventbus_f5_p86sVPxIWnkHF_kv1TmWK6J8_Bean(((Supplier) beans.get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I")), ((Supplier) beans.get("Wa8BliJmZ6bLsHmwm1PhPoNydzE"))));
        // The five inputs come from addBeans0 and addBeans1 in the order listed at the scheduler
        // context's registration.
        beans.put("-Qx1LR2QUeOEB4uH6RSQp-NjnrY", new SimpleScheduler_Bean(((Supplier) beans.get("9o0uYwoY5zo-PXwJAMxUl-YSTFI")), ((Supplier) beans.get("VRYp0Qocy_8eJ1MMs2Jo1gtbWMQ")), ((Supplier) beans.get("Wa8BliJmZ6bLsHmwm1PhPoNydzE")), ((Supplier) beans.get("88ByW2PZ2-ux9DgKXUDgDfMqq2I")), ((Supplier) beans.get("a56-vCLmSQ1zLyPcseBJaInZIE4"))));
        // Reads TaskService, which exists only after addBeans3.
        beans.put("2wdfQQ5VvyhQ01yazElGwsgM03Q", new SelfMonitoringTimer_Bean(((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw"))));
        beans.put("3GSpTyA0Y5euPYO2nSN8S8O3lZk", new AgentController_Bean(((Supplier) beans.get("VcqavduYXFHfpLBI8KnsUDf06bg")), ((Supplier) beans.get("umRy6YIhz-oUwVMd9P11OYTf_f8"))));
        // Takes PurgeService, then the StandardSecurityCheckInterceptor RolesAllowed variant, then
        // RolesAllowedInterceptor_Bean. The last two keys are not interchangeable.
        beans.put("3n_ET4URTjis_Ijs2qiUgtJAx50", new PurgeController_Bean(((Supplier) beans.get("-ZUpU2sgqJFSGcq5bcEOn7IFvM4")), ((Supplier) beans.get("_yhz6LikUX-KVj3_gQiRZeNcbZA")), ((Supplier) beans.get("6wmbGmfevMU3Pi_KNNWXRiVDfzw"))));
        beans.put("3r8ahTqBCY3K8B1HIsigcugrb7U", new ResteasyClassicLocaleResolver_Bean());
        beans.put("45amFsmjYOWmkiZNzau51qXx5aw", new TlsConfigurationRegistry_45amFsmjYOWmkiZNzau51qXx5aw_Synthetic_Bean());
        beans.put("8E1DextsDYvcoorm046ap8jZevU", new BasicAuthenticationMechanism_8E1DextsDYvcoorm046ap8jZevU_Synthetic_Bean());
        beans.put("A5MXmZq84WpdGDzwXrBfMdDdilc", new HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_Bean());
        beans.put("D52pkfLKGRDhurFXs_rWqQTYo6w", new X509IdentityProvider_Bean());
        // Takes the ipm producer, the HTTP runtime config and the boolean config producer, in that
        // order.
        beans.put("E4LaSPURrUIuitMuQvzvRpkXar0", new HttpAuthenticator_Bean(((Supplier) beans.get("SqEKRm4PZ_YFsftZ9Axrn1xJlg8")), ((Supplier) beans.get("4Hj6obkdbZzMNpKqDuQRN42cOWQ")), ((Supplier) beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw"))));
        // Takes the userTransaction producer, the transactionManager producer and the transaction
        // manager configuration, all put in the first two methods.
        beans.put("Eal2KzLEQkBmS8kZbPK6P5s6A0k", new RequestScopedTransaction_Bean(((Supplier) beans.get("WJuZ7nuwjHLPcOMorj5s-Avd4-Q")), ((Supplier) beans.get("XZn1aFYD-9DumRnDI9f7_3MlpDg")), ((Supplier) beans.get("6T4op1mTgWV7pbWPXKE1Nd_ssFg"))));
        beans.put("EkMzsm_gmCE92NIJ57LNE_YW7g0", new HttpCertificateUpdateEventListener_Bean());
        beans.put("GmZEhoO7TWfgjaVOAj3fHO9IsnA", new SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_Bean());
        beans.put("IRQzkkFgj0qJ4vI6jPtS7h2bwSo", new AsyncController_Bean());
        // TeamsController and GroupController take the same four keys in the same order:
        // ImportService, TaskService, GroupService, MapperImpl.
        beans.put("IjC56tLluvbVrqjgIL8svqNZJ7M", new TeamsController_Bean(((Supplier) beans.get("ZGQ53098O7EQwbXUYCQYYQlp9l8")), ((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), ((Supplier) beans.get("oP070KBPCpoNE-3HrsYO_YnonqU")), ((Supplier) beans.get("QszJfHASxynHa5wcsq5RVsl-AzQ"))));
        beans.put("JkBcXElTGyP-v623TR_7p7CMc2w", new VertxHybridPoolObjectMapperCustomizer_Bean());
        beans.put("Kgcn5eqbt1rU0BYHPB4473MzZH8", new Scheduled$ApplicationNotRunning_Bean());
        // Reads the Elytron domain manager from addBeans0.
        beans.put("LXQ2h3-glWeVkJIbZQzxSaK6h40", new ElytronSecurityDomainManager_ProducerMethod_getDomain_606HqKfX4PAzWm6oKWyuxdV2Fn0_Bean(((Supplier) beans.get("DEGAfkehjdjqNtynhdUJX5UphN8"))));
        beans.put("LrLFfET8i6EUv-uUncolP8DwVo4", new SqliteAgroalConnectionConfigurer_Bean());
        beans.put("MY_Spvu7SC-rmjRjdovCnO9KMZg", new DataSourceSupport_MY_Spvu7SC_rmjRjdovCnO9KMZg_Synthetic_Bean());
        // Reads CurrentRequestProducer_Bean first and the getCurrent producer bean second.
        beans.put("MwQBdZVa7qXkttunPJUnI2rPEEI", new CurrentRequestProducer_ProducerMethod_getCurrentRequest_EF0_kwvpfKR3z8lMv2fdmFYWTao_Bean(((Supplier) beans.get("TwJ1AFaaKtVBzc5SZrPBvXM671o")), ((Supplier) beans.get("B-Ula3shMCMDHaWGRCHMTrs1SVo"))));
        // Reads the getContextInfo producer from addBeans3 and the JWT config from addBeans1.
        beans.put("NELBqZhTVScBo_QgTSpYYYrxGlc", new JWTAuthMechanism_Bean(((Supplier) beans.get("feyeOOQS1_M-Tb6kwEcExKbEgF0")), ((Supplier) beans.get("hokF5H2Q8zNUMVKYJKozqBK-dwA"))));
        // Reads TaskService and AgentService.
        beans.put("Ngm7VFhk1EkpnE9Dmcun5EqJOs0", new AgentLifeTimer_Bean(((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), ((Supplier) beans.get("VcqavduYXFHfpLBI8KnsUDf06bg"))));
        // Takes ImportService, SiteService, TaskService and MapperImpl.
        beans.put("PxZi9Zvedb2KsOdN6emJyu5S2Is", new SiteController_Bean(((Supplier) beans.get("ZGQ53098O7EQwbXUYCQYYQlp9l8")), ((Supplier) beans.get("NIsETfXKGqOM_F5Znb5h6Tg8WrE")), ((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), ((Supplier) beans.get("QszJfHASxynHa5wcsq5RVsl-AzQ"))));
        beans.put("Q0_eUonUgwCB2olus-6M9Go7tog", new ServiceFeatureController_Bean());
        // Takes five inputs, ending with the JAX-RS validation interceptor from addBeans2.
        beans.put("UiVAEte3VLJ75S_S8gHeKSB5WYc", new ProtectedObjectController_Bean(((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), ((Supplier) beans.get("YK6iJybhhhmqyJ1fhDPiPogLunw")), ((Supplier) beans.get("VcqavduYXFHfpLBI8KnsUDf06bg")), ((Supplier) beans.get("QszJfHASxynHa5wcsq5RVsl-AzQ")), ((Supplier) beans.get("fwQLuVQWN3WZCBAAAOxINE5Or7E"))));
        beans.put("Vjm2hphPTUShgv9MdpQ7IxocVcI", new ValueRegistry_Vjm2hphPTUShgv9MdpQ7IxocVcI_Synthetic_Bean());
        // Reads JsonWebTokenCredentialProducer_Bean from addBeans3.
        beans.put("VpPS4LGJcNdEPs8XNIEULnV8E3T", new JsonWebTokenCredentialProducer_ProducerMethod_currentToken_OBItoq0QGvmKHse4xvk1kQURcVs_Bean(((Supplier) beans.get("DQnbsuXjGfZNqwWo_7DNNKp0vMk"))));
        // Takes the featureToggleManager producer, then the two RolesAllowed interceptors in the
        // same order as PurgeController.
        beans.put("Vv-EmpRNX5L3UAUiG1yWd0i3CXM", new FeatureToggleController_Bean(((Supplier) beans.get("e_tl2z6eJC3fIuE1SCE8XNByAZk")), ((Supplier) beans.get("_yhz6LikUX-KVj3_gQiRZeNcbZA")), ((Supplier) beans.get("6wmbGmfevMU3Pi_KNNWXRiVDfzw"))));
    }

    /**
     * Registers the remaining controllers, security filters and producers. Each reads only keys
     * put by earlier methods or earlier in this one.
     */
    static void addBeans5(Map beans) {
        // Second producer-method bean on IdentityProviderManagerCreator_Bean, which addBeans0 put.
        beans.put("XMmm1GqQR7dRavgJUjk3vjU1FjU", new IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_r5_BYqBp0saAMU82bGX5vpK4TwU_Bean(((Supplier) beans.get("GjJOvwEfKgScVBFQevWC7Cz9J7g"))));
        // Takes TaskService, UnprotectedObjectService and AgentService.
        beans.put("YEhvh-Bfv-LHXd-7zpo_Fnq-YZ0", new UnprotectedObjectController_Bean(((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), ((Supplier) beans.get("Am5KaekZxASGgY7RnwaxLMnCXrk")), ((Supplier) beans.get("VcqavduYXFHfpLBI8KnsUDf06bg"))));
        beans.put("_LMmzB8qo5fvIL2zvTbnvS2kPuw", new Main_Bean());
        beans.put("_iMNGPPN3vp-4nvif752yG2Zz90", new ObjectMapperConfig_Bean());
        beans.put("a3b9G5N0ykJYNK_I4Ykk8EyknTI", new EventLoopGroup_a3b9G5N0ykJYNK_I4Ykk8EyknTI_Synthetic_Bean());
        beans.put("ed4vcKMebRbfTvrnrQyw0ocjGws", new ServiceController_Bean());
        // Takes AuthService, then the StandardSecurityCheckInterceptor PermitAll variant, then
        // PermitAllInterceptor_Bean.
        beans.put("fX0SYMDx8Bpz3My9kkaNyl-okKo", new AuthController_Bean(((Supplier) beans.get("H39S7toq_vmuxGeOK9HOauilub0")), ((Supplier) beans.get("MmRLzOvuuYrarxPWKMwcyCGTdOU")), ((Supplier) beans.get("na5j1ZXi7swrAOa8oEWWAKmBZJI"))));
        // Reads the string config-property producer.
        beans.put("g3hdWt-c_aUJ8oD-NLeC9hM5ChY", new VersionController_Bean(((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU"))));
        // Takes ImportService and TaskService.
        beans.put("goer_0J9vaHMYJ6L_cqYaHPzSmg", new UserController_Bean(((Supplier) beans.get("ZGQ53098O7EQwbXUYCQYYQlp9l8")), ((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw"))));
        beans.put("hh-DombErEfoFS8YN4k9lXl8TK4", new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_F0Il934vkU4p1nmVKQS00eEOQTA_Bean(((Supplier) beans.get("ob2cqXkrubm2Y-whsz_1E55LYDI"))));
        beans.put("hhNqRO1XX9g7aSHNNzg4e0_gASY", new LocaleResolversWrapper_Bean());
        beans.put("hhvwViNWcd6tIPluBHpU4L3vUns", new OpenApiDocumentService_Bean(((Supplier) beans.get("tY1INWqLf8Q6NqSlrOvZvaEZMQk"))));
        // Reads the dependency put in addBeans1 under its own key.
        beans.put("iQlu9JkI4p_76rfbcEhcFFUlSCQ", new SomeBeanInExternalLibrary_Bean(((Supplier) beans.get("gzeZEKzyB4juX1ilriF0nmnvHdI"))));
        // Takes the Jackson build-time config first and JacksonSupport second.
        beans.put("jcWMwRKAZbXLN6lZ21FeueWFCU8", new ConfigurationCustomizer_Bean(((Supplier) beans.get("dIOoVX2bXE8BFwBfo7Gn6HTF6sM")), ((Supplier) beans.get("7CdlftOjU7bn-NS0rAbXVTF2YfA"))));
        beans.put("kvHDo4zTYet60nqf5jJO26V0iuE", new EventLoopGroup_kvHDo4zTYet60nqf5jJO26V0iuE_Synthetic_Bean());
        // Reads the string config-property producer.
        beans.put("l3yVK-qHhoevreo2pd3jEctestU", new DefaultRoleDecoder_Bean(((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU"))));
        // Reads the HibernateValidatorFactory bean from addBeans1.
        beans.put("lR-bp3eonyKI_Z4IkJo4BfDuBmA", new Validator_lR_bp3eonyKI_Z4IkJo4BfDuBmA_Synthetic_Bean(((Supplier) beans.get("hPNrYLfy5a_LWGH6MZAfopv0hSI"))));
        // Takes seven inputs: TaskService, AgentService, MapperImpl, Messages,
        // featureToggleManager, then both RolesAllowed interceptors.
        beans.put("lwdA5Tc4jsMjNAgfL5E1SwdvxvA", new TaskController_Bean(((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), ((Supplier) beans.get("VcqavduYXFHfpLBI8KnsUDf06bg")), ((Supplier) beans.get("QszJfHASxynHa5wcsq5RVsl-AzQ")), ((Supplier) beans.get("9xTW2dDi91n7NOyGY2jYW1Wg3jw")), ((Supplier) beans.get("e_tl2z6eJC3fIuE1SCE8XNByAZk")), ((Supplier) beans.get("_yhz6LikUX-KVj3_gQiRZeNcbZA")), ((Supplier) beans.get("6wmbGmfevMU3Pi_KNNWXRiVDfzw"))));
        beans.put("nGQSPoU0mrMYWLu586fbJU5BNwI", new Object_nGQSPoU0mrMYWLu586fbJU5BNwI_Synthetic_Bean());
        // Takes the authorization controller, CurrentVertxRequest, SecurityIdentityAssociation,
        // JaxRsPermissionChecker and the security check storage.
        beans.put("pJaP20u1Mx360o1LTc-SpPx0H_E", new EagerSecurityFilter_Bean(((Supplier) beans.get("sRJcYDERickis6itLgz0ZkxTY84")), ((Supplier) beans.get("ZMes0Yo6HsWixdWYNWZOvMsRHzQ")), ((Supplier) beans.get("la3s-T64HBXjWE4BbG2L7lDLYTg")), ((Supplier) beans.get("99wZXQSbq8PNi-ANQVXZdBbVy5c")), ((Supplier) beans.get("rxWUIALcFU1eVfgXd5wy4PbLDfs"))));
        // Takes PrincipalProducer_Bean first and SecurityIdentityAssociation second.
        beans.put("q7On8RIoJzDF9ahIBGAVjrnnwPI", new PrincipalProducer_ProducerMethod_principal_vkvBbmR6aQeIv3bZjvjE0dbIX_k_Bean(((Supplier) beans.get("Lrc2Yl5ElBmohbSYZBPcEc7ZtTs")), ((Supplier) beans.get("la3s-T64HBXjWE4BbG2L7lDLYTg"))));
        // Takes TaskDAO, TaskService, ObjectMetadataDAO and MapperImpl.
        beans.put("qh0u870VSBU0WkadANB5jIludWM", new ObjectStoreTimer_Bean(((Supplier) beans.get("qrBjSO9vl5YLQ1AEs6nFjWaDL7U")), ((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), ((Supplier) beans.get("dVbAxO19rvE3L6lrACq1Lo9lgt8")), ((Supplier) beans.get("QszJfHASxynHa5wcsq5RVsl-AzQ"))));
        // Takes the HTTP runtime config first and the HTTP build-time config second.
        beans.put("quKd02IdZr3_vAQ8aNKrBa9siek", new PathMatchingHttpSecurityPolicy_Bean(((Supplier) beans.get("4Hj6obkdbZzMNpKqDuQRN42cOWQ")), ((Supplier) beans.get("brwytR5pk0dIeLLunsxPu4BxEls"))));
        // Last link of the JWT claim chain begun in addBeans3.
        beans.put("s2dfu_LN7Efh8UuqCEnGrjyLDOw", new ClaimValueProducer_ProducerMethod_produceClaim_X3DRwwGkXMB_nXgr58zKAuP2ynU_Bean(((Supplier) beans.get("qc7gIBOZuHnqlQqFCMntBymLVMI"))));
        beans.put("uL7i3Nx1-FkVfxQ4Ta9tyUfGpkQ", new RegisterSerializersAndDeserializersCustomizer_Bean());
        // Takes DefaultJWTParser, the JWT config, and the string config producer in two positions.
        beans.put("v6qIkaFnToC9QeTSU4y2a5a0v8U", new MpJwtValidator_Bean(((Supplier) beans.get("i6JUDOrS-AVpDyBhQLcHUCQqRMw")), ((Supplier) beans.get("hokF5H2Q8zNUMVKYJKozqBK-dwA")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")), ((Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU"))));
        beans.put("vNW1kPsra8rlm9ht4beAKd9l8FI", new DefaultAsyncObserverExceptionHandler_Bean());
        // Takes the authNodeHandler producer, the validation interceptor, and both PermitAll
        // interceptors in the same order as AuthController.
        beans.put("vf471ilDx5OEMxvzrn30iMxbeQo", new AuthNodeController_Bean(((Supplier) beans.get("Cav5RzXKZIuC99rpiYDDUdlEe_k")), ((Supplier) beans.get("fwQLuVQWN3WZCBAAAOxINE5Or7E")), ((Supplier) beans.get("MmRLzOvuuYrarxPWKMwcyCGTdOU")), ((Supplier) beans.get("na5j1ZXi7swrAOa8oEWWAKmBZJI"))));
        // Same four inputs in the same order as TeamsController.
        beans.put("w4_Z0g0KMmih5-JXEuQXPiwP1KQ", new GroupController_Bean(((Supplier) beans.get("ZGQ53098O7EQwbXUYCQYYQlp9l8")), ((Supplier) beans.get("-5x3e_f8DFMI79LPSTxMuAZ25Bw")), ((Supplier) beans.get("oP070KBPCpoNE-3HrsYO_YnonqU")), ((Supplier) beans.get("QszJfHASxynHa5wcsq5RVsl-AzQ"))));
        beans.put("wSCUtUqFeD_yXgzZhAmN1N5RwlU", new JtaContextProvider$LifecycleManager_Bean());
    }

    /**
     * Final group. No method in this class reads any key put here, so the method only adds
     * entries.
     */
    static void addBeans6(Map beans) {
        // Takes the ipm producer, the authorization controller, the blocking security executor and
        // the boolean config producer.
        beans.put("xzxLqu0buHBWHMI4yjtK2sroZEU", new HttpAuthorizer_Bean(((Supplier) beans.get("SqEKRm4PZ_YFsftZ9Axrn1xJlg8")), ((Supplier) beans.get("sRJcYDERickis6itLgz0ZkxTY84")), ((Supplier) beans.get("g-LcUBvo1ikJzatWYJ9z_QV_nW8")), ((Supplier) beans.get("C7-z9VomcZ-4mpIBJIN7wb4XuBw"))));
        // Reads the objectMapper producer-method bean from addBeans1.
        beans.put("z-hD9y-nc5EtDd98YEsmYuG3jhU", new QuarkusObjectMapperContextResolver_Bean(((Supplier) beans.get("9Fdfkls0jut9YUt_34jzIx8swzE"))));
        // Takes SecurityIdentityAssociation, SecurityIdentityProxy and the getCurrent producer.
        beans.put("zH43qFkwF_kljl7PWQH3GNyt17o", new SecurityContextFilter_Bean(((Supplier) beans.get("la3s-T64HBXjWE4BbG2L7lDLYTg")), ((Supplier) beans.get("PCNBwpRglrxIVB9mwubsTnDe-05")), ((Supplier) beans.get("B-Ula3shMCMDHaWGRCHMTrs1SVo"))));
        // Takes VertxProducer_Bean and the mutiny producer from addBeans1, not the Vertx bean.
        beans.put("zWZ2Rb7zw1WHJoHcfmT7vACgo3Q", new VertxProducer_ProducerMethod_mutinyEventBus_8M_7LaTLW04ud_Lqr1quo37Ubic_Bean(((Supplier) beans.get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I")), ((Supplier) beans.get("foVxcLITvi8310F4ECsEaBX0a0w"))));
        // Reads SecurityIdentityAssociation.
        beans.put("PBwBd9KWhYK3oYUlF1I8KNxkyc4", new RunAsUserInterceptor_Bean(((Supplier) beans.get("la3s-T64HBXjWE4BbG2L7lDLYTg"))));
        // Same two inputs as the other StandardSecurityCheckInterceptor variants: the
        // authorization controller, then CurrentVertxRequest.
        beans.put("UVc90EftAAqG7REF5Uwk9SeZ45c", new StandardSecurityCheckInterceptor$AuthenticatedInterceptor_Bean(((Supplier) beans.get("sRJcYDERickis6itLgz0ZkxTY84")), ((Supplier) beans.get("ZMes0Yo6HsWixdWYNWZOvMsRHzQ"))));
        // Last of the four variants and the last entry in the map.
        beans.put("yM-KHisF0zSXXoBhsKmP9Q7wORU", new StandardSecurityCheckInterceptor$PermissionsAllowedInterceptor_Bean(((Supplier) beans.get("sRJcYDERickis6itLgz0ZkxTY84")), ((Supplier) beans.get("ZMes0Yo6HsWixdWYNWZOvMsRHzQ"))));
    }

}
