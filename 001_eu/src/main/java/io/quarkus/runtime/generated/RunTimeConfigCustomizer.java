/*
 * Feeds a SmallRye config builder everything the runtime configuration needs: two fixed key/value
 * maps, type converters, one interceptor, extra config sources and the mapping classes it must
 * populate. Both maps are static and are filled once by the static initializer, which runs when
 * the class is initialised and so before configBuilder can read them. configBuilder then
 * registers, in one fixed sequence, the default values, the runtime values, fourteen converters,
 * the interceptor, four source registrations, sixteen prebuilt mapping instances and thirty-nine
 * mapping classes. All converter objects, mapping classes and mapping instances come from static
 * fields of SharedConfig; this class only wires them in, so pairings and index numbers must stay
 * in step with that class.
 */
package io.quarkus.runtime.generated;

import io.quarkus.deployment.pkg.jar.JarTypeDefaultValueConfigInterceptor;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.ConfigSourceFactory;
import io.smallrye.config.ConfigSourceInterceptor;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;
import org.jboss.resteasy.microprofile.config.FilterConfigSource;
import org.jboss.resteasy.microprofile.config.ServletConfigSource;
import org.jboss.resteasy.microprofile.config.ServletContextConfigSource;

/**
 * Extends AbstractConfigBuilder only to reach its static with* helpers, which take the builder as
 * their first argument; the customizer interface supplies configBuilder as the single entry point.
 */
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer
{
    /**
     * Raw-typed map of property name to string value, given to the builder as default values;
     * every key and value is a String, and the static initializer is its only writer.
     */
    static Map defaults;
    /**
     * Raw-typed map of property name to string value, handed to withRuntimeValues; which source
     * wins over which is decided inside AbstractConfigBuilder, not here.
     */
    static Map runtimeValues;
    
    @Override
    public void configBuilder(final SmallRyeConfigBuilder smallRyeConfigBuilder) {
        // Reads the static map directly rather than a copy, so any later change to defaults would
        // be visible to builders configured afterwards.
        AbstractConfigBuilder.withDefaultValues(smallRyeConfigBuilder, RunTimeConfigCustomizer.defaults);
        AbstractConfigBuilder.withRuntimeValues(smallRyeConfigBuilder, RunTimeConfigCustomizer.runtimeValues);
        // Each converter is keyed by the fully qualified class name as a string and given the same
        // priority, 200, so none of these fourteen ranks above another; a new converter for a
        // further type needs its own SharedConfig field and a matching line here.
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "java.net.InetSocketAddress", 200, SharedConfig.conv$0);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "java.nio.charset.Charset", 200, SharedConfig.conv$1);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.conv$2);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "java.net.InetAddress", 200, SharedConfig.conv$3);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "java.util.regex.Pattern", 200, SharedConfig.conv$4);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "java.nio.file.Path", 200, SharedConfig.conv$5);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "java.time.Duration", 200, SharedConfig.conv$6);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.conv$7);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "java.util.Locale", 200, SharedConfig.conv$8);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "java.time.ZoneId", 200, SharedConfig.conv$9);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "java.util.logging.Level", 200, SharedConfig.conv$10);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "io.quarkus.runtime.logging.InheritableLevel", 200, SharedConfig.conv$11);
        // The dollar sign in this name marks a nested class, the form Class.getName uses, so the
        // string must keep that form to match the target type.
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, SharedConfig.conv$12);
        AbstractConfigBuilder.withConverter(smallRyeConfigBuilder, "org.jboss.resteasy.spi.config.Threshold", 200, SharedConfig.conv$13);
        // The cast fixes which overload of withInterceptor is picked; the interceptor sees lookups
        // as they pass through the chain, after it is registered on the builder.
        AbstractConfigBuilder.withInterceptor(smallRyeConfigBuilder, (ConfigSourceInterceptor)new JarTypeDefaultValueConfigInterceptor());
        // The explicit casts select the withSource overload: the first three calls take ready
        // ConfigSource objects, while the factory call below takes a ConfigSourceFactory that
        // creates its sources later, once the builder can read configuration.
        AbstractConfigBuilder.withSource(smallRyeConfigBuilder, (ConfigSource)new ServletConfigSource());
        AbstractConfigBuilder.withSource(smallRyeConfigBuilder, (ConfigSource)new FilterConfigSource());
        AbstractConfigBuilder.withSource(smallRyeConfigBuilder, (ConfigSource)new ServletContextConfigSource());
        // PropertiesLocationConfigSourceFactory loads properties files from the locations named in
        // configuration, so it depends on the sources and values registered above being readable
        // when it runs.
        AbstractConfigBuilder.withSource(smallRyeConfigBuilder, (ConfigSourceFactory)new PropertiesLocationConfigSourceFactory());
        // Each call pairs a mapping class with an instance built ahead of time; the two index
        // series run independently (configClass$2 goes with mapping$0, configClass$1 with
        // mapping$11), so a pair must be moved or edited as a unit.
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$2, SharedConfig.mapping$0);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$13, SharedConfig.mapping$1);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$14, SharedConfig.mapping$2);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$15, SharedConfig.mapping$3);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$16, SharedConfig.mapping$4);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$10, SharedConfig.mapping$5);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$5, SharedConfig.mapping$6);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$17, SharedConfig.mapping$7);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$8, SharedConfig.mapping$8);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$18, SharedConfig.mapping$9);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$19, SharedConfig.mapping$10);
        // configClass$1 takes mapping$11, not mapping$1; the numbering of the two series is
        // unrelated, as this pairing shows.
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$1, SharedConfig.mapping$11);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$3, SharedConfig.mapping$12);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$20, SharedConfig.mapping$13);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$21, SharedConfig.mapping$14);
        AbstractConfigBuilder.withMappingInstance(smallRyeConfigBuilder, SharedConfig.configClass$22, SharedConfig.mapping$15);
        // Registers all thirty-nine mapping classes, configClass$0 through configClass$38, in
        // index order, including the sixteen that already received instances above; those sixteen
        // therefore appear in both lists.
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$0);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$1);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$2);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$3);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$4);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$5);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$6);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$7);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$8);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$9);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$10);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$11);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$12);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$13);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$14);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$15);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$16);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$17);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$18);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$19);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$20);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$21);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$22);
        // configClass$23 to configClass$38 appear only in this list and never receive a prebuilt
        // instance, so the builder has nothing else to go on for them.
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$23);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$24);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$25);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$26);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$27);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$28);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$29);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$30);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$31);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$32);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$33);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$34);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$35);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$36);
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$37);
        // Last registration; nothing here builds or returns the config, so the caller owns the
        // builder from this point.
        AbstractConfigBuilder.withMapping(smallRyeConfigBuilder, SharedConfig.configClass$38);
    }
    
    static {
        (RunTimeConfigCustomizer.defaults = new HashMap(22)).put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        // The defaults map gets sixteen entries; capacity 22 rounds up to a 32-slot HashMap table
        // whose resize threshold is 24, so all sixteen fit without rehashing.
        RunTimeConfigCustomizer.defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        // Comma-separated value: the log filter takes a list of message prefixes, here two, and a
        // record whose message starts with either one matches.
        RunTimeConfigCustomizer.defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        RunTimeConfigCustomizer.defaults.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        // The same key and value are also put into runtimeValues below, so the setting holds
        // whichever of the two sources the builder consults first.
        RunTimeConfigCustomizer.defaults.put("quarkus.log.console.darken", "0");
        // A filter for one category is split over two keys sharing the quoted category name:
        // if-starts-with picks the messages and target-level, set above, gives the level they are
        // changed to.
        RunTimeConfigCustomizer.defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        RunTimeConfigCustomizer.defaults.put("quarkus.log.filter.\"org.hibernate.validator.internal.util.Version\".if-starts-with", "HV000001:");
        RunTimeConfigCustomizer.defaults.put("quarkus.log.filter.\"org.jboss.resteasy.resteasy_jaxrs.i18n\".if-starts-with", "RESTEASY002225");
        RunTimeConfigCustomizer.defaults.put("quarkus.log.filter.\"io.smallrye.openapi.api.OpenApiDocument\".if-starts-with", "OpenAPI document initialized:");
        // The profile is also set to prod in runtimeValues, so both maps agree; changing one
        // without the other leaves two sources with different profiles.
        RunTimeConfigCustomizer.defaults.put("quarkus.profile", "prod");
        RunTimeConfigCustomizer.defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
        RunTimeConfigCustomizer.defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        // Pairs with the next line's prefixes: matching records from this category are moved to
        // TRACE.
        RunTimeConfigCustomizer.defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        // Three prefixes separated by commas, so messages beginning with any of the three match.
        RunTimeConfigCustomizer.defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        RunTimeConfigCustomizer.defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        // Works with the filter key at the start of the initializer: that filter matches messages
        // from this category by prefix, while this level setting leaves only ERROR and above.
        RunTimeConfigCustomizer.defaults.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        (RunTimeConfigCustomizer.runtimeValues = new HashMap(97)).put("quarkus.log.socket.protocol", "tcp");
        // The runtimeValues map gets seventy-two entries; capacity 97 rounds up to a 128-slot
        // table with a threshold of 96, so no rehash happens while filling it.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.console.darken", "0");
        // Every value is a plain string here; it is only converted, for example to a Duration,
        // MemorySize or Level, when a mapping or a lookup asks for a typed value through the
        // converters registered in configBuilder.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c] (%t) %s%e%n");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.block-on-reconnect", "false");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.rotation.file-suffix", ".gz");
        // Numeric values such as this "100" or the queue lengths of "512" are stored as text and
        // only checked when read through a typed mapping, so a bad number fails at lookup, not
        // here.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.rotation.max-backup-index", "100");
        RunTimeConfigCustomizer.runtimeValues.put("mp.jwt.verify.issuer", "ExampleIssuer");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.socket.async.queue-length", "512");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.facility", "user-level");
        RunTimeConfigCustomizer.runtimeValues.put("default.node.user.password", "<default-node-user-password-hash>");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.socket.async.enabled", "false");
        RunTimeConfigCustomizer.runtimeValues.put("platform.quarkus.native.builder-image", "mandrel");
        RunTimeConfigCustomizer.runtimeValues.put("mp.openapi.extensions.smallrye.defaultProduces", "application/json");
        RunTimeConfigCustomizer.runtimeValues.put("mp.openapi.extensions.smallrye.operationIdStrategy", "METHOD");
        // Both datasource URLs in this map point to in-memory SQLite, so data held through them
        // lasts only as long as the connection or process.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.datasource.objects.jdbc.url", "jdbc:sqlite::memory:");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.use-counting-framing", "protocol-dependent");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.socket.block-on-reconnect", "false");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.level", "ALL");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.console.async.enabled", "false");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.protocol", "tcp");
        // Each async handler (console, file, socket, syslog) gets the same three keys: enabled,
        // queue-length 512 and overflow block; the queue settings only take effect when the
        // matching enabled flag is true, and here every one is false.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.async.overflow", "block");
        RunTimeConfigCustomizer.runtimeValues.put("mp.openapi.extensions.smallrye.defaultPrimitivesConsumes", "text/plain");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.console.async.overflow", "block");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.http.ssl.certificate.key-store-password", "<keystore-password>");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.syslog-type", "rfc5424");
        // The size suffix M is read by the MemorySize converter when a mapping asks for this
        // value, so "10M" and "32M" stay plain text until then.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.rotation.max-file-size", "10M");
        RunTimeConfigCustomizer.runtimeValues.put("mp.openapi.extensions.smallrye.openapi", "3.0.3");
        RunTimeConfigCustomizer.runtimeValues.put("microserver.cloudagent.log.level", "info");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.enabled", "false");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.socket.async.overflow", "block");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.level", "ALL");
        // The console, socket and syslog handlers share this pattern; in it %-5p left-aligns the
        // level in five characters, so INFO prints as "INFO " and ERROR fills the field.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.console.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c] (%t) %s%e%n");
        RunTimeConfigCustomizer.runtimeValues.put("default.node.user.username", "node");
        RunTimeConfigCustomizer.runtimeValues.put("mp.openapi.extensions.smallrye.defaultStreamingConsumes", "application/octet-stream");
        // The HTTPS port 8383 and the HTTP port 8282 set later are separate keys, and both bind to
        // the host given by quarkus.http.host.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.http.ssl-port", "8383");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.async.queue-length", "512");
        RunTimeConfigCustomizer.runtimeValues.put("microserver.slowquerylog", "false");
        RunTimeConfigCustomizer.runtimeValues.put("mp.openapi.extensions.smallrye.defaultPrimitivesProduces", "text/plain");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.enable", "true");
        // Socket and syslog endpoints are host:port strings, here port 4560 and port 514 on
        // localhost; they are only parsed into addresses through the InetSocketAddress converter.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.socket.endpoint", "localhost:4560");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.console.async.queue-length", "512");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.truncate", "true");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.console.level", "ALL");
        // The keystore path is relative, so it resolves against the process working directory, as
        // do the log file path and the key locations below.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.http.ssl.certificate.key-store-file", "cert/keystore.jks");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.socket.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c] (%t) %s%e%n");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.socket.enabled", "false");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.enabled", "false");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.rotation.rotate-on-boot", "false");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.http.host", "localhost");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.async.overflow", "block");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.rotation.enabled", "true");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.console.enabled", "true");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.datasource.metadata.jdbc.url", "jdbc:sqlite::memory:");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.console.stderr", "false");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.endpoint", "localhost:514");
        // The file handler writes to a relative path; with rotation enabled, a 10M maximum size
        // and a .gz suffix, rolled files are compressed and at most 100 backups are kept.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.path", "logs/CloudServer.log");
        RunTimeConfigCustomizer.runtimeValues.put("mp.openapi.extensions.smallrye.defaultStreamingProduces", "application/octet-stream");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.socket.level", "ALL");
        // Unlike the shared pattern above, this format also adds %h, %N and %i and shortens the
        // category with %c{3.}.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.async.queue-length", "512");
        // The verify public key and the signing private key further down are both relative file
        // locations, read when the JWT components first need them.
        RunTimeConfigCustomizer.runtimeValues.put("mp.jwt.verify.publickey.location", "keys/publicKey.pem");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.profile", "prod");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.http.limits.max-body-size", "32M");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.level", "INFO");
        RunTimeConfigCustomizer.runtimeValues.put("smallrye.jwt.sign.key.location", "keys/privateKey.pem");
        // Stored as the string "500"; its type and unit are fixed by whatever mapping or lookup
        // reads it.
        RunTimeConfigCustomizer.runtimeValues.put("microserver.slowquerylog.threshold", "500");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.file.async.enabled", "false");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.console.enable", "true");
        // Plain HTTP port; with insecure-requests set to enabled just below, plain-HTTP traffic is
        // served on this port alongside the HTTPS port.
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.http.port", "8282");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.log.syslog.async.enabled", "false");
        RunTimeConfigCustomizer.runtimeValues.put("mp.openapi.extensions.smallrye.defaultConsumes", "application/json");
        RunTimeConfigCustomizer.runtimeValues.put("quarkus.http.insecure-requests", "enabled");
    }
}
