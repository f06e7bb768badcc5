/*
 * Builds one SmallRye configuration from the application's build-time settings and exposes sixteen
 * of its mapped interfaces as static fields. The field initializers create fourteen type
 * converters and one mapping descriptor. The static block then resolves thirty-eight more
 * descriptors by class name and property prefix, passing related class names to ensureLoaded along
 * the way. Next it creates a SmallRyeConfigBuilder, registers the converters at priority 200 and
 * sixteen descriptors as mappings, adds one further config builder and the single "prod" profile,
 * builds the config, and reads each registered mapping back into its typed field. Converters and
 * descriptors must be assigned before they reach the builder, and mappings can only be read after
 * build() returns.
 */
package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.elytron.security.jdbc.JdbcSecurityRealmBuildTimeConfig;
import io.quarkus.flyway.runtime.FlywayBuildTimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.resteasy.common.runtime.ResteasyCommonConfig;
import io.quarkus.resteasy.common.runtime.config.ThresholdConverter;
import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.InheritableLevelConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.smallrye.config.ConfigMappings;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Has no instance state: every member is static and is filled when the JVM initializes the class.
 * The first access to any field runs the whole build. Later accesses, from any thread, see the
 * values the block left behind, because the JVM makes other threads wait until class
 * initialization finishes.
 */
public final class SharedConfig extends AbstractConfigBuilder {

    /**
     * Static field initializers run in textual order before the static block, so every converter
     * here is already non-null when the block hands it to withConverter. The raw Converter type
     * lets one field type hold converters for different target types.
     */
    static Converter inetSocketAddressConverter = (Converter) new InetSocketAddressConverter();

    /**
     * Each converter field is paired with a fully qualified target type name in one withConverter
     * call in the block. Renaming or removing a field means updating that call as well.
     */
    static Converter charsetConverter = (Converter) new CharsetConverter();

    static Converter cidrAddressConverter = (Converter) new CidrAddressConverter();

    static Converter inetAddressConverter = (Converter) new InetAddressConverter();

    static Converter regexConverter = (Converter) new RegexConverter();

    static Converter pathConverter = (Converter) new PathConverter();

    static Converter durationConverter = (Converter) new DurationConverter();

    static Converter memorySizeConverter = (Converter) new MemorySizeConverter();

    static Converter localeConverter = (Converter) new LocaleConverter();

    static Converter zoneIdConverter = (Converter) new ZoneIdConverter();

    /**
     * Two separate logging converters exist because java.util.logging.Level and InheritableLevel
     * are distinct target types, each registered under its own name.
     */
    static Converter levelConverter = (Converter) new LevelConverter();

    static Converter inheritableLevelConverter = (Converter) new InheritableLevelConverter();

    /**
     * Registered under a nested type name written with '$', the same binary-name form the
     * ensureLoaded calls use for nested types.
     */
    static Converter trustedProxyCheckPartConverter = (Converter) new TrustedProxyCheckPartConverter();

    static Converter thresholdConverter = (Converter) new ThresholdConverter();

    /**
     * Unlike the descriptors below, this one is built in its field initializer, so it exists
     * before the block starts. The block opens with the ensureLoaded calls for this same class
     * name. This descriptor is never passed to withMapping, so the config built here does not map
     * it.
     */
    static ConfigMappings.ConfigClass dataSourcesJdbcRuntimeConfigClass = AbstractConfigBuilder
            .configClass("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", "quarkus.datasource");

    /**
     * Descriptors declared without an initializer stay null until the static block assigns them.
     * Each withMapping call near the end of the block reads one of these fields, so its assignment
     * must come first or a null would reach the builder.
     */
    static ConfigMappings.ConfigClass jacksonBuildTimeConfigClass;

    static ConfigMappings.ConfigClass flywayBuildTimeConfigClass;

    static ConfigMappings.ConfigClass schedulerConfigClass;

    /**
     * Shares the "quarkus.flyway" prefix with flywayBuildTimeConfigClass. Only the build-time
     * descriptor is registered as a mapping in this class.
     */
    static ConfigMappings.ConfigClass flywayRuntimeConfigClass;

    static ConfigMappings.ConfigClass dataSourcesBuildTimeConfigClass;

    static ConfigMappings.ConfigClass transactionManagerConfigurationClass;

    /**
     * Four descriptors in this class use the "quarkus.datasource" prefix: the two runtime ones and
     * the two build-time ones. Only the two build-time descriptors are registered and read back.
     */
    static ConfigMappings.ConfigClass dataSourcesRuntimeConfigClass;

    static ConfigMappings.ConfigClass vertxHttpBuildTimeConfigClass;

    static ConfigMappings.ConfigClass smallRyeJwtConfigClass;

    static ConfigMappings.ConfigClass dataSourcesJdbcBuildTimeConfigClass;

    /**
     * Three descriptors use "quarkus.http": this one, vertxHttpBuildTimeConfigClass and
     * defaultAuthConfigClass. Only the build-time one is registered.
     */
    static ConfigMappings.ConfigClass vertxHttpConfigClass;

    static ConfigMappings.ConfigClass schedulerRuntimeConfigClass;

    static ConfigMappings.ConfigClass applicationConfigClass;

    static ConfigMappings.ConfigClass liveReloadConfigClass;

    static ConfigMappings.ConfigClass localesBuildTimeConfigClass;

    static ConfigMappings.ConfigClass logBuildTimeConfigClass;

    static ConfigMappings.ConfigClass resteasyVertxConfigClass;

    static ConfigMappings.ConfigClass managementInterfaceBuildTimeConfigClass;

    static ConfigMappings.ConfigClass resteasyCommonConfigClass;

    static ConfigMappings.ConfigClass virtualThreadsConfigClass;

    static ConfigMappings.ConfigClass hibernateValidatorBuildTimeConfigClass;

    static ConfigMappings.ConfigClass jdbcSecurityRealmBuildTimeConfigClass;

    static ConfigMappings.ConfigClass bannerRuntimeConfigClass;

    /**
     * Uses the bare "quarkus" prefix, as do localesBuildTimeConfigClass and
     * initRuntimeConfigClass. The members of such mappings sit directly after "quarkus.".
     */
    static ConfigMappings.ConfigClass configConfigClass;

    static ConfigMappings.ConfigClass launchConfigClass;

    static ConfigMappings.ConfigClass threadPoolConfigClass;

    static ConfigMappings.ConfigClass consoleRuntimeConfigClass;

    static ConfigMappings.ConfigClass initRuntimeConfigClass;

    static ConfigMappings.ConfigClass logRuntimeConfigClass;

    static ConfigMappings.ConfigClass shutdownConfigClass;

    static ConfigMappings.ConfigClass defaultAuthConfigClass;

    static ConfigMappings.ConfigClass managementConfigClass;

    static ConfigMappings.ConfigClass tlsConfigClass;

    static ConfigMappings.ConfigClass openApiRuntimeConfigClass;

    static ConfigMappings.ConfigClass swaggerUiRuntimeConfigClass;

    static ConfigMappings.ConfigClass vertxConfigurationClass;

    static ConfigMappings.ConfigClass jdbcSecurityRealmRuntimeConfigClass;

    static ConfigMappings.ConfigClass securityConfigClass;

    /**
     * The typed mapping instances stay null until the last lines of the static block, which assign
     * them after build(). There is exactly one field per withMapping call, and each is read back
     * with the type and prefix used at registration.
     */
    static FlywayBuildTimeConfig flywayBuildTimeConfig;

    static ApplicationConfig applicationConfig;

    static LiveReloadConfig liveReloadConfig;

    static LocalesBuildTimeConfig localesBuildTimeConfig;

    static LogBuildTimeConfig logBuildTimeConfig;

    /**
     * This field and dataSourcesBuildTimeConfig below come from the same "quarkus.datasource"
     * prefix. They are separate instances because getConfigMapping selects by type as well as by
     * prefix.
     */
    static DataSourcesJdbcBuildTimeConfig dataSourcesJdbcBuildTimeConfig;

    static DataSourcesBuildTimeConfig dataSourcesBuildTimeConfig;

    static ResteasyVertxConfig resteasyVertxConfig;

    static VertxHttpBuildTimeConfig vertxHttpBuildTimeConfig;

    static ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig;

    static ResteasyCommonConfig resteasyCommonConfig;

    static JacksonBuildTimeConfig jacksonBuildTimeConfig;

    static SchedulerConfig schedulerConfig;

    static VirtualThreadsConfig virtualThreadsConfig;

    static HibernateValidatorBuildTimeConfig hibernateValidatorBuildTimeConfig;

    static JdbcSecurityRealmBuildTimeConfig jdbcSecurityRealmBuildTimeConfig;

    static {
        // The block runs in two phases: first it resolves descriptors and names related classes,
        // then it builds. These three names belong to the descriptor created in the
        // dataSourcesJdbcRuntimeConfigClass initializer, so they come before any other
        // descriptor's list.
        AbstractConfigBuilder.ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig");
        // A '$' in these names marks a nested type in JVM binary form. Writing it with a dot
        // instead would name a different, non-existent top-level class.
        AbstractConfigBuilder
                .ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig");
        // Sets the pattern used through the whole block. configClass pairs a mapping interface's
        // fully qualified name with the prefix it reads, so keys beginning "quarkus.jackson."
        // belong to this mapping. The ensureLoaded calls after each descriptor name that interface
        // and related classes.
        jacksonBuildTimeConfigClass = AbstractConfigBuilder.configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig",
                "quarkus.jackson");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
        flywayBuildTimeConfigClass = AbstractConfigBuilder.configClass("io.quarkus.flyway.runtime.FlywayBuildTimeConfig",
                "quarkus.flyway");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.flyway.runtime.FlywayBuildTimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.flyway.runtime.FlywayDataSourceBuildTimeConfig");
        schedulerConfigClass = AbstractConfigBuilder.configClass("io.quarkus.scheduler.runtime.SchedulerConfig",
                "quarkus.scheduler");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.scheduler.runtime.SchedulerConfig");
        // A second descriptor on the "quarkus.flyway" prefix. Several mappings may share a prefix
        // because each descriptor keeps its own interface type.
        flywayRuntimeConfigClass = AbstractConfigBuilder.configClass("io.quarkus.flyway.runtime.FlywayRuntimeConfig",
                "quarkus.flyway");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.flyway.runtime.FlywayRuntimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.flyway.runtime.FlywayDataSourceRuntimeConfig");
        dataSourcesBuildTimeConfigClass = AbstractConfigBuilder
                .configClass("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", "quarkus.datasource");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.datasource.runtime.DataSourceBuildTimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.datasource.runtime.DevServicesBuildTimeConfig");
        // This descriptor is stored in its static field but is not among the sixteen passed to
        // withMapping. The same holds for the other runtime-named descriptors resolved in this
        // block.
        transactionManagerConfigurationClass = AbstractConfigBuilder.configClass(
                "io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", "quarkus.transaction-manager");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration$ObjectStoreConfig");
        dataSourcesRuntimeConfigClass = AbstractConfigBuilder
                .configClass("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", "quarkus.datasource");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.datasource.runtime.DataSourceRuntimeConfig");
        vertxHttpBuildTimeConfigClass = AbstractConfigBuilder
                .configClass("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", "quarkus.http");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig");
        // Names given to ensureLoaded without a configClass call of their own belong to the list
        // of the descriptor that precedes them, here vertxHttpBuildTimeConfigClass.
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.AuthConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.HttpStaticDirConfig");
        smallRyeJwtConfigClass = AbstractConfigBuilder
                .configClass("io.quarkus.smallrye.jwt.runtime.auth.SmallRyeJwtConfig", "quarkus.smallrye-jwt");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.smallrye.jwt.runtime.auth.SmallRyeJwtConfig");
        dataSourcesJdbcBuildTimeConfigClass = AbstractConfigBuilder
                .configClass("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", "quarkus.datasource");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig");
        AbstractConfigBuilder
                .ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig$DataSourceJdbcMetrics");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DevUIBuildTimeConfig");
        // The longest related-name list in the block follows this descriptor. Several of its names
        // come back later under defaultAuthConfigClass and managementConfigClass.
        vertxHttpConfigClass = AbstractConfigBuilder.configClass("io.quarkus.vertx.http.runtime.VertxHttpConfig",
                "quarkus.http");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.AccessLogConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.SameSiteCookieConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.StaticResourcesConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.TrafficShapingConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.WebsocketServerConfig");
        schedulerRuntimeConfigClass = AbstractConfigBuilder
                .configClass("io.quarkus.scheduler.runtime.SchedulerRuntimeConfig", "quarkus.scheduler");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.scheduler.runtime.SchedulerRuntimeConfig");
        applicationConfigClass = AbstractConfigBuilder.configClass("io.quarkus.runtime.ApplicationConfig",
                "quarkus.application");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.ApplicationConfig");
        liveReloadConfigClass = AbstractConfigBuilder.configClass("io.quarkus.runtime.LiveReloadConfig",
                "quarkus.live-reload");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
        // The bare "quarkus" prefix means this mapping reads keys with no further segment after
        // "quarkus.". It is the only root-prefixed descriptor that gets registered and read back.
        localesBuildTimeConfigClass = AbstractConfigBuilder.configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        logBuildTimeConfigClass = AbstractConfigBuilder.configClass("io.quarkus.runtime.logging.LogBuildTimeConfig",
                "quarkus.log");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        resteasyVertxConfigClass = AbstractConfigBuilder.configClass("io.quarkus.resteasy.runtime.ResteasyVertxConfig",
                "quarkus.resteasy.vertx");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.resteasy.runtime.ResteasyVertxConfig");
        managementInterfaceBuildTimeConfigClass = AbstractConfigBuilder.configClass(
                "io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", "quarkus.management");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementAuthConfig");
        resteasyCommonConfigClass = AbstractConfigBuilder
                .configClass("io.quarkus.resteasy.common.runtime.ResteasyCommonConfig", "quarkus.resteasy");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.resteasy.common.runtime.ResteasyCommonConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.resteasy.common.runtime.ResteasyCommonConfig$ResteasyCommonConfigGzip");
        virtualThreadsConfigClass = AbstractConfigBuilder.configClass("io.quarkus.virtual.threads.VirtualThreadsConfig",
                "quarkus.virtual-threads");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.virtual.threads.VirtualThreadsConfig");
        // The split ensureLoaded calls below differ only in layout. Each still passes one nested
        // binary name.
        hibernateValidatorBuildTimeConfigClass = AbstractConfigBuilder.configClass(
                "io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig", "quarkus.hibernate-validator");
        AbstractConfigBuilder
                .ensureLoaded("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig");
        AbstractConfigBuilder
                .ensureLoaded(
                        "io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig$HibernateValidatorExpressionLanguageBuildTimeConfig");
        AbstractConfigBuilder
                .ensureLoaded(
                        "io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig$HibernateValidatorMethodBuildTimeConfig");
        jdbcSecurityRealmBuildTimeConfigClass = AbstractConfigBuilder
                .configClass("io.quarkus.elytron.security.jdbc.JdbcSecurityRealmBuildTimeConfig", "quarkus.security.jdbc");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.elytron.security.jdbc.JdbcSecurityRealmBuildTimeConfig");
        bannerRuntimeConfigClass = AbstractConfigBuilder.configClass("io.quarkus.runtime.BannerRuntimeConfig",
                "quarkus.banner");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
        // A second descriptor on the bare "quarkus" prefix. It is resolved here but is not
        // registered with the builder below.
        configConfigClass = AbstractConfigBuilder.configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.ConfigConfig");
        launchConfigClass = AbstractConfigBuilder.configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.LaunchConfig");
        threadPoolConfigClass = AbstractConfigBuilder.configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        consoleRuntimeConfigClass = AbstractConfigBuilder
                .configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        initRuntimeConfigClass = AbstractConfigBuilder.configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
        // Shares "quarkus.log" with logBuildTimeConfigClass. Its nested names include a doubly
        // nested type, written with two '$' separators.
        logRuntimeConfigClass = AbstractConfigBuilder.configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        shutdownConfigClass = AbstractConfigBuilder.configClass("io.quarkus.runtime.shutdown.ShutdownConfig",
                "quarkus.shutdown");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
        // A third descriptor on "quarkus.http". AuthRuntimeConfig, FormAuthConfig,
        // PolicyMappingConfig, PolicyConfig and CORSConfig were already listed under
        // vertxHttpConfigClass, yet this descriptor's own list names them again.
        defaultAuthConfigClass = AbstractConfigBuilder.configClass("io.quarkus.vertx.http.runtime.DefaultAuthConfig",
                "quarkus.http");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.DefaultAuthConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.DefaultAuthConfig$Defaults");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
        // Shares "quarkus.management" with managementInterfaceBuildTimeConfigClass. Its list again
        // repeats several names from vertxHttpConfigClass.
        managementConfigClass = AbstractConfigBuilder.configClass("io.quarkus.vertx.http.runtime.management.ManagementConfig",
                "quarkus.management");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementRuntimeAuthConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        // The TLS descriptor's list covers key-store and trust-store names, including one nested
        // type written with '$'.
        tlsConfigClass = AbstractConfigBuilder.configClass("io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.TlsConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.TlsBucketConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreCredentialProviderConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.JKSKeyStoreConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.P12KeyStoreConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig$KeyCertConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreCredentialProviderConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.JKSTrustStoreConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.P12TrustStoreConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.tls.runtime.config.PemCertsConfig");
        openApiRuntimeConfigClass = AbstractConfigBuilder.configClass(
                "io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig", "quarkus.smallrye-openapi");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.smallrye.openapi.runtime.OpenApiDocumentRuntimeConfig");
        swaggerUiRuntimeConfigClass = AbstractConfigBuilder.configClass(
                "io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig", "quarkus.swagger-ui");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig");
        vertxConfigurationClass = AbstractConfigBuilder
                .configClass("io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.core.runtime.config.VertxConfiguration");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.core.runtime.config.ClusterConfiguration");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.core.runtime.config.EventBusConfiguration");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.core.runtime.config.JksConfiguration");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.core.runtime.config.PemKeyCertConfiguration");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.core.runtime.config.PfxConfiguration");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.core.runtime.config.PemTrustCertConfiguration");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.vertx.core.runtime.config.AddressResolverConfiguration");
        jdbcSecurityRealmRuntimeConfigClass = AbstractConfigBuilder.configClass(
                "io.quarkus.elytron.security.jdbc.JdbcSecurityRealmRuntimeConfig", "quarkus.security.jdbc");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.elytron.security.jdbc.JdbcSecurityRealmRuntimeConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.elytron.security.jdbc.PrincipalQueriesConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.elytron.security.jdbc.PrincipalQueryConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.elytron.security.jdbc.AttributeMappingConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.elytron.security.jdbc.BcryptPasswordKeyMapperConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.elytron.security.jdbc.ClearPasswordMapperConfig");
        securityConfigClass = AbstractConfigBuilder.configClass("io.quarkus.security.runtime.SecurityConfig",
                "quarkus.security");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.security.runtime.SecurityConfig");
        AbstractConfigBuilder.ensureLoaded("io.quarkus.security.runtime.SecurityConfig$SecurityEventsConfig");
        // Building starts only after every descriptor field has been assigned above.
        // withSharedBuilder receives the fresh builder before any converter, mapping, extra
        // builder or profile is added to it.
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        AbstractConfigBuilder.withSharedBuilder(builder);
        // Each converter is registered by target type name at priority 200. That is above the
        // MicroProfile Config default of 100, so for the same type these win over a converter
        // registered without an explicit priority.
        AbstractConfigBuilder.withConverter(builder, "java.net.InetSocketAddress", 200, inetSocketAddressConverter);
        AbstractConfigBuilder.withConverter(builder, "java.nio.charset.Charset", 200, charsetConverter);
        AbstractConfigBuilder.withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, cidrAddressConverter);
        AbstractConfigBuilder.withConverter(builder, "java.net.InetAddress", 200, inetAddressConverter);
        AbstractConfigBuilder.withConverter(builder, "java.util.regex.Pattern", 200, regexConverter);
        AbstractConfigBuilder.withConverter(builder, "java.nio.file.Path", 200, pathConverter);
        AbstractConfigBuilder.withConverter(builder, "java.time.Duration", 200, durationConverter);
        AbstractConfigBuilder.withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, memorySizeConverter);
        AbstractConfigBuilder.withConverter(builder, "java.util.Locale", 200, localeConverter);
        AbstractConfigBuilder.withConverter(builder, "java.time.ZoneId", 200, zoneIdConverter);
        AbstractConfigBuilder.withConverter(builder, "java.util.logging.Level", 200, levelConverter);
        AbstractConfigBuilder.withConverter(builder, "io.quarkus.runtime.logging.InheritableLevel", 200,
                inheritableLevelConverter);
        // The nested target type is named with '$', matching the binary-name form used by the
        // ensureLoaded calls.
        AbstractConfigBuilder.withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart",
                200, trustedProxyCheckPartConverter);
        AbstractConfigBuilder.withConverter(builder, "org.jboss.resteasy.spi.config.Threshold", 200, thresholdConverter);
        // Exactly sixteen descriptors are registered, and they match the sixteen typed fields
        // filled after build(). A type not registered here has no instance for getConfigMapping to
        // return, so any new lookup at the end of the block needs a matching withMapping call.
        AbstractConfigBuilder.withMapping(builder, flywayBuildTimeConfigClass);
        AbstractConfigBuilder.withMapping(builder, applicationConfigClass);
        AbstractConfigBuilder.withMapping(builder, liveReloadConfigClass);
        AbstractConfigBuilder.withMapping(builder, localesBuildTimeConfigClass);
        AbstractConfigBuilder.withMapping(builder, logBuildTimeConfigClass);
        AbstractConfigBuilder.withMapping(builder, dataSourcesJdbcBuildTimeConfigClass);
        AbstractConfigBuilder.withMapping(builder, dataSourcesBuildTimeConfigClass);
        AbstractConfigBuilder.withMapping(builder, resteasyVertxConfigClass);
        AbstractConfigBuilder.withMapping(builder, vertxHttpBuildTimeConfigClass);
        AbstractConfigBuilder.withMapping(builder, managementInterfaceBuildTimeConfigClass);
        AbstractConfigBuilder.withMapping(builder, resteasyCommonConfigClass);
        AbstractConfigBuilder.withMapping(builder, jacksonBuildTimeConfigClass);
        AbstractConfigBuilder.withMapping(builder, schedulerConfigClass);
        AbstractConfigBuilder.withMapping(builder, virtualThreadsConfigClass);
        AbstractConfigBuilder.withMapping(builder, hibernateValidatorBuildTimeConfigClass);
        AbstractConfigBuilder.withMapping(builder, jdbcSecurityRealmBuildTimeConfigClass);
        // Added after the mappings and before the profiles. The cast makes the instance fit the
        // helper's ConfigBuilder parameter type.
        AbstractConfigBuilder.withBuilder(builder, (ConfigBuilder) new BuildTimeRunTimeFixedConfigSourceBuilder());
        // The list carries exactly one profile. With "prod" active, a key written as "%prod."
        // followed by a property name takes precedence over the same property written without the
        // profile prefix.
        List<String> list = new ArrayList<String>();

        list.add("prod");
        // The raw List cast lets the List<String> pass to the helper's parameter type.
        AbstractConfigBuilder.withProfiles(builder, (List) list);
        // Any exception thrown here or by the lookups below escapes the static block as an
        // ExceptionInInitializerError. After that, later uses of the class fail with
        // NoClassDefFoundError instead of retrying the build.
        SmallRyeConfig config = builder.build();

        // Each lookup repeats the exact type and prefix used when the descriptor was resolved. A
        // different prefix would not match the registered mapping.
        flywayBuildTimeConfig = config.getConfigMapping(FlywayBuildTimeConfig.class,
                "quarkus.flyway");
        applicationConfig = config.getConfigMapping(ApplicationConfig.class, "quarkus.application");
        liveReloadConfig = config.getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        localesBuildTimeConfig = config.getConfigMapping(LocalesBuildTimeConfig.class, "quarkus");
        logBuildTimeConfig = config.getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        // This lookup and the next share "quarkus.datasource". They yield different instances
        // because the requested interface type differs.
        dataSourcesJdbcBuildTimeConfig = config.getConfigMapping(DataSourcesJdbcBuildTimeConfig.class, "quarkus.datasource");
        dataSourcesBuildTimeConfig = config.getConfigMapping(DataSourcesBuildTimeConfig.class, "quarkus.datasource");
        resteasyVertxConfig = config.getConfigMapping(ResteasyVertxConfig.class, "quarkus.resteasy.vertx");
        vertxHttpBuildTimeConfig = config.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        managementInterfaceBuildTimeConfig = config.getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        resteasyCommonConfig = config.getConfigMapping(ResteasyCommonConfig.class, "quarkus.resteasy");
        jacksonBuildTimeConfig = config.getConfigMapping(JacksonBuildTimeConfig.class, "quarkus.jackson");
        schedulerConfig = config.getConfigMapping(SchedulerConfig.class, "quarkus.scheduler");
        virtualThreadsConfig = config.getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");
        hibernateValidatorBuildTimeConfig = config.getConfigMapping(HibernateValidatorBuildTimeConfig.class, "quarkus.hibernate-validator");
        // The last assignment in the block. Once it returns, class initialization completes and
        // all sixteen mapping fields hold the instances read from the built config.
        jdbcSecurityRealmBuildTimeConfig = config.getConfigMapping(JdbcSecurityRealmBuildTimeConfig.class, "quarkus.security.jdbc");
    }
}
