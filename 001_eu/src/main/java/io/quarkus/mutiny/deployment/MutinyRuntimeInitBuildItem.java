/*
 * Marker build item that carries no data.
 */
package io.quarkus.mutiny.deployment;

import io.quarkus.builder.item.SimpleBuildItem;

public final class MutinyRuntimeInitBuildItem extends SimpleBuildItem {
}
