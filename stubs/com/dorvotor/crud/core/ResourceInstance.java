/*
 * Stand-in for the maker's crud library, which can't be had here: the request that
 * BaseService hands to DBUtils (a data source, an entity and a list of condition maps).
 */
package com.dorvotor.crud.core;

import java.util.List;
import java.util.Map;

public class ResourceInstance {

    private String dataSource;

    private String entity;

    private List<Map<String, Object>> data;

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public List<Map<String, Object>> getData() {
        return data;
    }

    public void setData(List<Map<String, Object>> data) {
        this.data = data;
    }
}
