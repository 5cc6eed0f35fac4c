/*
 * Converts between country codes and names using the COMMON_CACHE_MAP and COMMON_CACHE_LIST_MAP
 * shared through BaseCacheService. setCacheCountry fills the map with BaseCountry rows keyed by
 * "BASE_COUNTRY_CACHE" plus countryCode1. The map-based lookups read only that map, so they find
 * nothing until setCacheCountry has run. The list-based lookups go through queryCountry, which
 * reads the cached list and falls back to a database query when it is missing. Each lookup logs
 * its input and output through a new LogVO.
 */
package com.dorvotor.common.services.cache;

import com.dorvotor.common.model.vo.LogVO;
import com.dorvotor.common.services.cache.abstracts.BaseCacheService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BaseCountryService extends BaseCacheService {
	private static final Logger LOGGER=Logger.getLogger(BaseCountryService.class);
	private static final String COUNTRY_CODE_ONE="countryCode1";
	private static final String COUNTRY_CODE_TWO="countryCode2";
	private static  final String COUNTRY_CN="countryCn";
	private static  final String COUNTRY_EN="countryEn";
	private static  final String COUNTRY_CN_ONE="countryCn1";
	private static  final String COUNTRY_CN_TWO="countryCn2";
	
	/**
	 * Each row's countryCode1 becomes the key suffix, so a later row with the same code replaces
	 * an earlier one, and a row with a null countryCode1 throws a NullPointerException.
	 */
	public void setCacheCountry() {
		List<Map<String, Object>> cacheCountryList = super.quaryByEntityOms("BaseCountry");
		Map<String, Object> cacheCountryMap = null;
		for (int i = 0; i < cacheCountryList.size(); i++) {
			cacheCountryMap = cacheCountryList.get(i);
			COMMON_CACHE_MAP.put(
					"BASE_COUNTRY_CACHE".concat(cacheCountryMap.get(COUNTRY_CODE_ONE).toString()),cacheCountryMap);
		}
	}

	public String getCountryCodeByCodeTwo(String newCountryCode) throws Exception {
		LogVO logVo = new LogVO();
		// 如果不是两位编码，则判定该编码表示的为三位编码，根据三位编码获取对应字符
		if (newCountryCode.length() > 2) {
			return getCountryCodeByCodeTh(newCountryCode);
		}
		LOGGER.info(logVo.setInParam("根据：".concat(newCountryCode).concat("得到国家编码")).toString());
		// For example, "CN" is read under the key BASE_COUNTRY_CACHECN; a miss throws rather than
		// returning null, and a hit returns the stored countryCode1.
		Map<String, Object> obj = COMMON_CACHE_MAP
				.get("BASE_COUNTRY_CACHE".concat(newCountryCode));
		if (obj == null) {
			LOGGER.error(logVo.setOutParam("返回：null").toString());
			throw new Exception("没有此国家".concat(newCountryCode).concat("缓存，").concat("请联系管理员"));
		}
		LOGGER.info(logVo.setOutParam("返回：".concat(obj.toString())).toString());

		return obj.get(COUNTRY_CODE_ONE).toString();
	}

	public String getCountryCodeByCodeTh(String newCountryCode) throws Exception {
		LogVO logVo = new LogVO();
		LOGGER.info(logVo.setInParam("根据：".concat(newCountryCode).concat("得到国家编码")).toString());
		List<Map<String, Object>> countryList =  queryCountry();
		if (null == countryList) {
			LOGGER.error(logVo.setOutParam("返回：null").toString());
			throw new Exception("没有此国家".concat(newCountryCode).concat("缓存，").concat("请联系管理员"));
		}
		int length = countryList.size();
		Map<String, Object> countryMap =	null;
		for (int i = 0; i < length; i++) {
			countryMap =countryList.get(i);
			// Matches the input against each row's countryCode2 and maps it to countryCode1; when
			// no row matches, the input is returned unchanged instead of failing.
			if (newCountryCode.equals(countryMap.get(COUNTRY_CODE_TWO).toString())) {
				return countryMap.get(COUNTRY_CODE_ONE).toString();
			}
		}

		return newCountryCode;
	}

	public String getCountryEnNmaeByCodeTh(String newCountryCode) throws Exception {
		LogVO logVo = new LogVO();
		LOGGER.info(logVo.setInParam("根据：".concat(newCountryCode).concat("得到国家编码")).toString());
		List<Map<String, Object>> countryList =  queryCountry();
		if (null == countryList) {
			LOGGER.error(logVo.setOutParam("返回：null").toString());
			throw new Exception("没有此国家".concat(newCountryCode).concat("缓存，").concat("请联系管理员"));
		}
		int length = countryList.size();
		Map<String, Object> countryMap =	null;
		for (int i = 0; i < length; i++) {
			 countryMap =countryList.get(i);
			// Uses the same scan as getCountryCodeByCodeTh but returns the English name stored in
			// countryEn.
			if (newCountryCode.equals(countryMap.get(COUNTRY_CODE_TWO).toString())) {
				return countryMap.get(COUNTRY_EN).toString();
			}
		}

		return newCountryCode;
	}
	
	/**
	 * Reads only the code-keyed cache, so the input must be a countryCode1 value, and unlike the
	 * other map lookups nothing is logged on success.
	 */
	public String getCountryCnNameByCode(String newCountryCode) throws Exception {
		LogVO logVo = new LogVO();
		Map<String, Object> obj = COMMON_CACHE_MAP
				.get("BASE_COUNTRY_CACHE".concat(newCountryCode));
		if (obj == null) {
			LOGGER.error(logVo.setOutParam("返回：null").toString());
			throw new Exception("没有此国家".concat(newCountryCode).concat("缓存，").concat("请联系管理员"));
		}
		return obj.get(COUNTRY_CN).toString();
	}

	public Map<String, Object> getCountryCodeByCodeObject(String newCountryCode) {
		LogVO logVo = new LogVO();
		LOGGER.info(logVo.setInParam("根据：".concat(newCountryCode).concat("得到国家编码")).toString());
		Map<String, Object> obj = COMMON_CACHE_MAP
				.get("BASE_COUNTRY_CACHE".concat(newCountryCode));
		// A miss returns a new empty map instead of throwing, so the error log is the only sign of
		// it.
		if (obj == null) {
			LOGGER.error(logVo.setOutParam("返回：null").toString());
			return new HashMap<String, Object>();
		}
		LOGGER.info(logVo.setOutParam("返回：".concat(obj.toString())).toString());
		return obj;
	}

	public String getCountryCodeByEn(String countryEn, boolean isTwoCode) throws Exception {
		LogVO logVo = new LogVO();
		LOGGER.info(logVo.setInParam("得到国家英文名为： ".concat(countryEn).concat("的国家。")).toString());
		return getCountry(Boolean.TRUE, countryEn, isTwoCode, logVo);
	}

	private String getCountry(boolean isEnType, String countryName, boolean isTwoCode,  LogVO logVo) throws Exception {
		List<Map<String, Object>> countryDetailList = queryCountry();
		String twoCountrycode = "";
		String thirdCountrycode = "";
		Map<String, Object> objMap =null;
		int length = countryDetailList.size();
		for (int i = 0; i < length; i++) {
			objMap = countryDetailList.get(i);
			// With isEnType true, a row matches on countryEn; because of the && short-circuit, an
			// English search that misses countryEn still falls through to the Chinese-name test on
			// that row.
			if (isEnType && countryName.equals(objMap.get(COUNTRY_EN))) {
				twoCountrycode = objMap.get(COUNTRY_CODE_ONE).toString();
				thirdCountrycode = objMap.get(COUNTRY_CODE_TWO).toString();
				break;
			} else if (countryName.equals(objMap.get(COUNTRY_CN))
					|| countryName.equals(objMap.get(COUNTRY_CN_ONE))
					|| countryName.equals(objMap.get(COUNTRY_CN_TWO))) {
				twoCountrycode = objMap.get(COUNTRY_CODE_ONE).toString();
				thirdCountrycode = objMap.get(COUNTRY_CODE_TWO).toString();
				break;
			}
		}
		LOGGER.info(logVo.setOutParam("两字编码：".concat(twoCountrycode)
				.concat(";三字编码：").concat(thirdCountrycode)).toString());
		// The first matching row wins; if no row matches, both codes stay empty and an empty
		// string is returned, with isTwoCode choosing countryCode1 over countryCode2.
		if(isTwoCode) {
			return twoCountrycode;
		}else {
			return thirdCountrycode;
		}
		
	}

	public String getCountryCodeByCn(String countryCn,boolean isTwoCode) throws Exception {

		LogVO logVo = new LogVO();
		LOGGER.info(logVo.setInParam("得到国家中文名为： ".concat(countryCn).concat("的国家。")).toString());
		return getCountry(Boolean.FALSE, countryCn, isTwoCode, logVo);

	}

	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> queryCountry() throws Exception {
		LogVO logVo = new LogVO();
		LOGGER.info(logVo.setInParam("得到国家列表").toString());
		List<Map<String, Object>> obj = COMMON_CACHE_LIST_MAP.get("BASE_COUNTRY_LIST_CACHE");
		// Inside this branch obj is null, so a cache miss always falls back to querying
		// BaseCountry from oms; that result is not stored back in the cache, and a cached list
		// that is empty is returned as it is.
		if (obj == null) {
			LOGGER.error(logVo.setOutParam("返回：null").toString());
			if (null == obj || obj.size() == 0) {
				obj = super.quaryByEntityOms("BaseCountry");
			}
		}
		LOGGER.info(logVo.setOutParam("返回：".concat(obj.toString())).toString());
		return obj;
	}
}
