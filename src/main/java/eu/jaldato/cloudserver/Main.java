package eu.jaldato.cloudserver;

import eu.jaldato.cloudserver.security.QuickXorHashProvider;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.StartupEvent;
import io.quarkus.runtime.annotations.QuarkusMain;

import java.security.Security;

import javax.enterprise.event.Observes;

@QuarkusMain
public class Main {

    public static void main(String... args) {
        Quarkus.run(args);
    }

    void onStart(@Observes StartupEvent event) {
        // Registering the provider at startup makes its algorithms available to java.security
        // lookups for the rest of the server run.
        Security.addProvider(new QuickXorHashProvider());
    }
}
