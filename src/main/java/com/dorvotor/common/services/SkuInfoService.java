/*
 * Looks up one SKU record by building a single-condition query list keyed on skuCode and asking
 * BaseService.getByEntity for the matching SkuInfo row from the oms data source.
 */
package com.dorvotor.common.services;

import com.dorvotor.common.services.abstracts.BaseService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuInfoService extends BaseService {

	private static final String SKU_CODE_STR = "skuCode";
	private static final String SKU_INFO = "SkuInfo";
	private static final String SKU_OMS = "oms";

	public Map<String, Object> getSkuInfoBySkuCode(String skuCode) {
		List<Map<String, Object>> quaryList = new ArrayList<>();
		Map<String, Object> data = new HashMap<>();
		data.put(SKU_CODE_STR, skuCode);
		quaryList.add(data);
		return getByEntity(SKU_OMS, SKU_INFO, quaryList);
	}

}
