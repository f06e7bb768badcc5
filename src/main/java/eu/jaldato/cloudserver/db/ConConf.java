/*
 * Pairs an open JDBC connection with the jOOQ configuration built on it, so both are stored under
 * one key.
 */
package eu.jaldato.cloudserver.db;

import java.sql.Connection;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.jooq.Configuration;

@Getter
@RequiredArgsConstructor
public class ConConf {
    private final Connection connection;
    private final Configuration configuration;
}
