/*
 * Provides shared query helpers for services. Each method packs a data source name, an entity name
 * and a list of condition maps into a ResourceInstance, then hands it to DBUtils for a list
 * select, a single-row select or a raw SQL query. The Oms variants fix the data source to "oms".
 * The variants without conditions always filter on isDelete equal to YksConstant.IsDelete.ZERO.
 * The fields are final, so calls can be made in any order.
 */
package com.dorvotor.common.services.abstracts;

import com.dorvotor.common.constants.YksConstant;
import com.dorvotor.crud.core.ResourceInstance;
import com.dorvotor.crud.driver.DBUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class  BaseService {
	protected final  String IS_DELETE="isDelete";
	protected final  String INIT_STR="";
	/**
	 * These column names are passed, together with the yyyy-MM-dd HH:mm:ss pattern, to
	 * DBUtils.getResultSetByGenericSQL by queryDataBySql.
	 */
	private final String[] TRANSFORM_TIME_STR = new String[] { "time_create", "time_payment", "time_deliver",
			"gmt_modified", "gmt_pay_success", "capitalDetail_paymentTime" };

	protected List<Map<String, Object>> quaryByEntity(String dataSource, String entity){
		return quaryByEntity(dataSource, entity, IS_DELETE, YksConstant.IsDelete.ZERO);
	}
	
	protected List<Map<String, Object>> quaryByEntityOms(String entity){
		return quaryByEntityOms(entity, IS_DELETE, YksConstant.IsDelete.ZERO);
	}
	
	
	protected List<Map<String, Object>> quaryByEntityOms(String entity, String queryKey,String queryValue){
		return quaryByEntity("oms", entity, queryKey, queryValue);
	}
	
	protected List<Map<String, Object>> quaryByEntity(String dataSource,String entity, String queryKey,String queryValue){
		List<Map<String,Object>> quaryDataList=new ArrayList<>();
		Map<String,Object> quaryDataMap= new HashMap<>();
		// The soft-delete filter is set first. A queryKey equal to isDelete is ignored, so the
		// filter value stays ZERO, and an empty key leaves only this filter; for example,
		// quaryByEntityOms("BaseCountry") sends the single map {isDelete: ZERO}.
		quaryDataMap.put(IS_DELETE, YksConstant.IsDelete.ZERO);
		if(StringUtils.isNotEmpty(queryKey) && !IS_DELETE.equals(queryKey)) {
			quaryDataMap.put(queryKey, queryValue);
		}
		quaryDataList.add(quaryDataMap);
		return DBUtils.select(getResourceInstance(dataSource, entity, quaryDataList));
	}

	protected List<Map<String, Object>> quaryByEntityOms(String entity, List<Map<String, Object>> reqParamList) {
		return DBUtils.select(getResourceInstanceOms(entity, reqParamList));
	}

	protected List<Map<String, Object>> quaryByEntity(String dataSource, String entity,
			List<Map<String, Object>> reqParamList) {
		return DBUtils.select(getResourceInstance(dataSource, entity, reqParamList));
	}

	protected ResourceInstance getResourceInstance(String dataSource, String entity, List<Map<String, Object>> reqParamList) {
		ResourceInstance resource = new ResourceInstance();
		resource.setDataSource(dataSource);
		resource.setData(reqParamList);
		resource.setEntity(entity);
		return resource;
	}

	protected ResourceInstance getResourceInstanceOms(String entity, List<Map<String, Object>> reqParamList) {
		return getResourceInstance("oms", entity, reqParamList);
	}
	
	protected Map<String, Object> getByEntity(String dataSource,String entity,List<Map<String, Object>> reqParamList){
		return DBUtils.selectOne(getResourceInstance(dataSource, entity, reqParamList));
	}
	
	protected Map<String, Object> getByEntity(String entity,List<Map<String, Object>> reqParamList){
		return DBUtils.selectOne(getResourceInstanceOms(entity, reqParamList));
	}
	
	protected List<Map<String, Object>> queryDataBySql(String sql){
		return queryDataBySql("oms", sql);
	}
	
	protected List<Map<String, Object>> queryDataBySql(String dataSource,String sql){
		 return DBUtils.getResultSetByGenericSQL("yyyy-MM-dd HH:mm:ss", dataSource, sql, TRANSFORM_TIME_STR);
	}
	
	protected Map<String, Object>  getDataBySql(String dataSource,String sql){
		List<Map<String, Object>> list= queryDataBySql(dataSource,sql);
		// An empty result gives a new empty map rather than null; otherwise only the first row is
		// returned and any further rows are dropped.
		if(list.size()==0){
			return new HashMap<>(1);
		}
		
		return  list.get(0);
	}
}
