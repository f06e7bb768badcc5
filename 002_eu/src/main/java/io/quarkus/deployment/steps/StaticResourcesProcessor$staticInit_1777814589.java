/*
 * Supplies the static-init half of static resource serving. Every known resource path is gathered
 * into a HashSet and passed to StaticResourcesRecorder.staticInit. The set holds the OpenAPI UI
 * assets, the root "/", "/index.html" and the template entries. Directory-style entries end in "/"
 * and sit beside their index.html, as "/openapi-ui/" does beside "/openapi-ui/index.html". Nothing
 * is stored in the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class StaticResourcesProcessor$staticInit_1777814589 implements StartupTask {
    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.staticInit");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(final StartupContext context, final Object[] array) {
        // A HashSet keeps no insertion order and drops duplicates. The order of the add calls
        // therefore does not matter, and a path added twice is kept once.
        array[1] = new HashSet<Object>();
        ((Collection<String>)array[1]).add("/openapi-ui/swagger-ui-bundle.js");
        ((Collection<String>)array[1]).add("/openapi-ui/theme-monokai.css");
        ((Collection<String>)array[1]).add("/openapi-ui/swagger-ui-bundle.js.map");
        ((Collection<String>)array[1]).add("/openapi-ui/theme-feeling-blue.css");
        ((Collection<String>)array[1]).add("/openapi-ui/swagger-ui.css.map");
        ((Collection<String>)array[1]).add("/openapi-ui/logo.png");
        ((Collection<String>)array[1]).add("/openapi-ui/style.css");
        ((Collection<String>)array[1]).add("/openapi-ui/theme-muted.css");
        ((Collection<String>)array[1]).add("/openapi-ui/");
        ((Collection<String>)array[1]).add("/openapi-ui/theme-material.css");
        ((Collection<String>)array[1]).add("/");
        ((Collection<String>)array[1]).add("/openapi-ui/theme-newspaper.css");
        ((Collection<String>)array[1]).add("/openapi-ui/theme-outline.css");
        ((Collection<String>)array[1]).add("/openapi-ui/oauth2-redirect.html");
        ((Collection<String>)array[1]).add("/openapi-ui/favicon.ico");
        ((Collection<String>)array[1]).add("/openapi-ui/swagger-ui-standalone-preset.js");
        ((Collection<String>)array[1]).add("/template/index.html");
        ((Collection<String>)array[1]).add("/openapi-ui/swagger-ui.css");
        ((Collection<String>)array[1]).add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        ((Collection<String>)array[1]).add("/index.html");
        ((Collection<String>)array[1]).add("/openapi-ui/index.html");
        ((Collection<String>)array[1]).add("/template/");
        ((Collection<String>)array[1]).add("/openapi-ui/theme-flattop.css");
        // Adding or removing a served file means editing these add calls. A path left out here is
        // absent from the set the recorder receives.
        array[2] = array[1];
        array[0] = new StaticResourcesRecorder();
        ((StaticResourcesRecorder)array[0]).staticInit((Set)array[2]);
    }
}
