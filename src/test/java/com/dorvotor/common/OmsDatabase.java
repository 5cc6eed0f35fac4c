package com.dorvotor.common;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The in-memory oms database that the crud stand-in opens by default, built from the shipped schema.
 */
public final class OmsDatabase {

    private static final String URL = "jdbc:h2:mem:oms;DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE";

    private OmsDatabase() {
    }

    /**
     * Creates the schema where it is missing and empties the given tables.
     */
    public static void reset(String... tables) throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL); Statement statement = connection.createStatement()) {
            statement.execute("RUNSCRIPT FROM 'classpath:/oms-schema.sql'");
            for (String table : tables) {
                statement.execute("DELETE FROM " + table);
            }
        }
    }

    /**
     * Inserts one row; columns is a comma-separated list matching values.
     */
    public static void insert(String table, String columns, Object... values) throws SQLException {
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < values.length; i++) {
            marks.append(", ?");
        }
        try (Connection connection = DriverManager.getConnection(URL);
             PreparedStatement statement = connection.prepareStatement(
                     "INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")")) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        }
    }

    public static void execute(String sql) throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL); Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }
}
