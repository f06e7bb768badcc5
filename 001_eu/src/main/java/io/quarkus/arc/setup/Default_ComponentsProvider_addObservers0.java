/*
 * Registers a fixed set of observer objects by appending a new instance of each to lst, fifteen in
 * all, in the order written. Some observers are built with no arguments. The others receive a
 * Supplier looked up from mp by a string key. Two observers share one key, so they receive the
 * same Supplier object. The method only reads mp and only appends to lst, so any entries already
 * in lst stay ahead of these.
 */
package io.quarkus.arc.setup;

import io.agroal.api.AgroalDataSource_Observer_Synthetic_bE26S2qa2xKufWKgq4ZKDLy_4GU;
import io.agroal.api.AgroalDataSource_Observer_Synthetic_qTsrNDzynrhNrxPiA9W4pkoIPAc;
import io.quarkus.arc.runtime.ConfigStaticInitValues_Observer_onStart_fdhd3Q2CPu5KfpwUMYn5Ol6axJU;
import io.quarkus.arc.test.supplement.SomeBeanInExternalLibrary_Observer_init_zxpfWgm0sQuz7quFE5RSSIPoFf8;
import io.quarkus.flyway.runtime.FlywayContainer_Observer_Synthetic_bwS4MCQPSYwPK1szUqWGJnDN52I;
import io.quarkus.flyway.runtime.FlywayContainer_Observer_Synthetic_mz36Rr01_kfUC_Tsfp8fB9Y8UO8;
import io.quarkus.scheduler.Scheduled$ApplicationNotRunning_Observer_shutdown_uv26lxZc654T5pSTsujERnF6x3M;
import io.quarkus.scheduler.Scheduled$ApplicationNotRunning_Observer_started_LLL7v3fCc9p1vzKL5ZEl5ci7zSA;
import io.quarkus.scheduler.runtime.SimpleScheduler_Observer_start_qpr0FOy9Qztm6xwHZvHfhF_DbAY;
import io.quarkus.value.registry.ValueRegistry_Observer_Synthetic_i8SkhdhAV_w_PxAJmk32fKwyL0I;
import io.quarkus.vertx.http.HttpServer_Observer_Synthetic_GzX3A3uZTmK2_Wq3MjpgICySfvc;
import io.quarkus.vertx.http.runtime.HttpCertificateUpdateEventListener_Observer_onCertificateUpdate_PNthNkza85FI4cIOp3Ia0JZ_ilM;
import io.quarkus.vertx.runtime.VertxProducer_Observer_undeployVerticles_Noy2TPiVm2neZ4MO9htclxRbcRw;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.flywaydb.core.Flyway_Observer_Synthetic_xjrwEDVQ52vCqMC_r9L3njcLHIU;
import org.flywaydb.core.Flyway_Observer_Synthetic_zfI1jB2kysMEGPWkZeJtsv1pYv0;

public final class Default_ComponentsProvider_addObservers0 {

    /**
     * mp and lst are raw types, so each looked-up value is cast to Supplier at the call. A value
     * of another type fails there with ClassCastException. A key that a standard Map does not hold
     * yields null, which casts without error and is passed to the constructor as is.
     */
    static void addObservers0(Map mp, List lst) {
        lst.add(new HttpServer_Observer_Synthetic_GzX3A3uZTmK2_Wq3MjpgICySfvc());
        // This is the same key the shutdown observer uses further down, so both observers are
        // handed one shared Supplier.
        lst.add(new Scheduled$ApplicationNotRunning_Observer_started_LLL7v3fCc9p1vzKL5ZEl5ci7zSA((Supplier) mp
                .get("Kgcn5eqbt1rU0BYHPB4473MzZH8")));
        lst.add(new VertxProducer_Observer_undeployVerticles_Noy2TPiVm2neZ4MO9htclxRbcRw((Supplier) mp
                .get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I")));
        lst.add(new HttpCertificateUpdateEventListener_Observer_onCertificateUpdate_PNthNkza85FI4cIOp3Ia0JZ_ilM(
                (Supplier) mp.get("EkMzsm_gmCE92NIJ57LNE_YW7g0")));
        lst.add(new AgroalDataSource_Observer_Synthetic_bE26S2qa2xKufWKgq4ZKDLy_4GU());
        lst.add(new FlywayContainer_Observer_Synthetic_bwS4MCQPSYwPK1szUqWGJnDN52I());
        lst.add(new ConfigStaticInitValues_Observer_onStart_fdhd3Q2CPu5KfpwUMYn5Ol6axJU((Supplier) mp
                .get("WxzLIHPHdOBXTdptDUEqyye3xzs")));
        lst.add(new ValueRegistry_Observer_Synthetic_i8SkhdhAV_w_PxAJmk32fKwyL0I());
        lst.add(new FlywayContainer_Observer_Synthetic_mz36Rr01_kfUC_Tsfp8fB9Y8UO8());
        lst.add(new AgroalDataSource_Observer_Synthetic_qTsrNDzynrhNrxPiA9W4pkoIPAc());
        lst.add(new SimpleScheduler_Observer_start_qpr0FOy9Qztm6xwHZvHfhF_DbAY((Supplier) mp.get(
                "-Qx1LR2QUeOEB4uH6RSQp-NjnrY")));
        lst.add(new Scheduled$ApplicationNotRunning_Observer_shutdown_uv26lxZc654T5pSTsujERnF6x3M((Supplier) mp
                .get("Kgcn5eqbt1rU0BYHPB4473MzZH8")));
        lst.add(new Flyway_Observer_Synthetic_xjrwEDVQ52vCqMC_r9L3njcLHIU());
        lst.add(new Flyway_Observer_Synthetic_zfI1jB2kysMEGPWkZeJtsv1pYv0());
        // This key is the identifier that SomeBeanInExternalLibrary_Bean returns from
        // getIdentifier. In notify, this observer calls get on the Supplier and casts the result
        // to Contextual.
        lst.add(new SomeBeanInExternalLibrary_Observer_init_zxpfWgm0sQuz7quFE5RSSIPoFf8((Supplier) mp
                .get("iQlu9JkI4p_76rfbcEhcFFUlSCQ")));
    }

}
