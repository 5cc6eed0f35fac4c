/*
 * Serves currency rates and names from the COMMON_CACHE_MAP shared through BaseCacheService, keyed
 * by "BASE_RECHANGE_RATE_CACHE" plus the currency code. setCacheExchangeRate loads every
 * BaseExchangeRate row with isDelete ZERO from oms into that map. Both getters reload the map once
 * on a miss before throwing.
 */
package com.dorvotor.common.services.cache;

import com.dorvotor.common.model.vo.LogVO;
import com.dorvotor.common.services.cache.abstracts.BaseCacheService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BaseExchangeRateService extends  BaseCacheService{
	
	private static final Logger LOGGER=Logger.getLogger(BaseExchangeRateService.class);
	
	public void setCacheExchangeRate() {
		List<Map<String, Object>> exchangeRateList = super.quaryByEntityOms("BaseExchangeRate");
		Map<String, Object> exchangeRateMap = null;
		for (int i = 0; i < exchangeRateList.size(); i++) {
			exchangeRateMap = exchangeRateList.get(i);
			COMMON_CACHE_MAP.put(
					"BASE_RECHANGE_RATE_CACHE".concat(exchangeRateMap.get("currency").toString()),
					exchangeRateMap);
		}
	}
	
	public BigDecimal getExchangeRateByCurrencyCode(String currencyCode) throws Exception {
		LogVO logVo = new LogVO();
		LOGGER.info(logVo.setInParam("得到币种code为： ".concat(currencyCode).concat("的汇率。")).toString());
		Map<String, Object> obj = COMMON_CACHE_MAP.get("BASE_RECHANGE_RATE_CACHE".concat(currencyCode));
		if (obj == null) {
			// A miss triggers a full reload of all rates followed by a second lookup, and an
			// exception is thrown only if that lookup also misses.
			setCacheExchangeRate();
			obj = COMMON_CACHE_MAP.get("BASE_RECHANGE_RATE_CACHE".concat(currencyCode));
			if(obj == null) {
				LOGGER.error(logVo.setOutParam("返回：null").toString());
				throw new Exception("没有此币种：".concat(currencyCode));
			}
		}
		LOGGER.info(logVo.setOutParam("返回：".concat(obj.toString())).toString());
		// The value is converted through String.valueOf so any stored number type becomes a
		// BigDecimal; for example, 6.8 gives BigDecimal 6.8, while a missing currencyValue gives
		// the text "null", which BigDecimal rejects with a NumberFormatException.
		return new BigDecimal(String.valueOf(obj.get("currencyValue")));
	}
	
	public String getCurrencyNameByCurrencyCode(String currencyCode) throws Exception {
		LogVO logVo = new LogVO();
		LOGGER.info(logVo.setInParam("得到币种code为： ".concat(currencyCode).concat("的汇率。")).toString());
		Map<String, Object> obj = COMMON_CACHE_MAP.get("BASE_RECHANGE_RATE_CACHE".concat(currencyCode));
		if (obj == null) {
			setCacheExchangeRate();
			obj = COMMON_CACHE_MAP.get("BASE_RECHANGE_RATE_CACHE".concat(currencyCode));
			if(obj == null) {
				LOGGER.error(logVo.setOutParam("返回：null").toString());
				throw new Exception("没有此币种：".concat(currencyCode));
			}
		}
		LOGGER.info(logVo.setOutParam("返回：".concat(obj.toString())).toString());
		return obj.get("currencyName").toString();
	}
}
