/*
 * Stand-in for the maker's crud library, which can't be had here: DBUtils over plain JDBC.
 * The system property "crud.datasource.<name>.url" gives a data source's JDBC URL; with none
 * set, an H2 database in memory named after the data source, open for the life of the JVM.
 */
package com.dorvotor.crud.driver;

import com.dorvotor.crud.core.ResourceInstance;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DBUtils {

    /**
     * Each map in the resource's data is one set of equality conditions on the entity's table;
     * the rows of all of them come back in order.
     */
    public static List<Map<String, Object>> select(ResourceInstance resource) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> conditions : resource.getData()) {
            StringBuilder sql = new StringBuilder("SELECT * FROM ").append(resource.getEntity());
            List<Object> values = new ArrayList<>();
            for (Map.Entry<String, Object> condition : conditions.entrySet()) {
                sql.append(values.isEmpty() ? " WHERE " : " AND ").append(condition.getKey()).append(" = ?");
                values.add(condition.getValue());
            }
            rows.addAll(query(resource.getDataSource(), sql.toString(), values, null, new String[0]));
        }
        return rows;
    }

    public static Map<String, Object> selectOne(ResourceInstance resource) {
        List<Map<String, Object>> rows = select(resource);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Runs the given SQL; values of the named time columns come back as text in the pattern.
     */
    public static List<Map<String, Object>> getResultSetByGenericSQL(String pattern, String dataSource, String sql, String[] timeColumns) {
        return query(dataSource, sql, Collections.emptyList(), pattern, timeColumns);
    }

    private static List<Map<String, Object>> query(String dataSource, String sql, List<Object> values, String pattern, String[] timeColumns) {
        String url = System.getProperty("crud.datasource." + dataSource + ".url",
                "jdbc:h2:mem:" + dataSource + ";DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE");
        List<String> timeColumnList = Arrays.asList(timeColumns);
        try (Connection connection = DriverManager.getConnection(url);
             PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.size(); i++) {
                statement.setObject(i + 1, values.get(i));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            try (ResultSet resultSet = statement.executeQuery()) {
                ResultSetMetaData metaData = resultSet.getMetaData();
                while (resultSet.next()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int column = 1; column <= metaData.getColumnCount(); column++) {
                        String label = metaData.getColumnLabel(column);
                        Object value = resultSet.getObject(column);
                        if (null != value && timeColumnList.contains(label)) {
                            value = new SimpleDateFormat(pattern).format(resultSet.getTimestamp(column));
                        }
                        row.put(label, value);
                    }
                    rows.add(row);
                }
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
