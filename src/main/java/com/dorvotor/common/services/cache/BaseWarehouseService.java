/*
 * Caches warehouse rows from the OMS data source and translates warehouse codes between systems.
 * setCacheWarehouse stores the list and indexes each row twice, by warehouseCode and by
 * correspondOldErp. The public lookups read those entries and log through LogVO.
 * getWarehouseCode(String, SystemEnum) resolves a row by its own code and picks the column for the
 * target system. The three-argument overload scans the list by the request system's column
 * instead.
 */
package com.dorvotor.common.services.cache;

import com.dorvotor.common.enums.SystemEnum;
import com.dorvotor.common.model.vo.LogVO;
import com.dorvotor.common.services.cache.abstracts.BaseCacheService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * @Description 仓库缓存服务层
 */
public class BaseWarehouseService extends BaseCacheService {

    private static final Logger LOGGER = Logger.getLogger(BaseWarehouseService.class);

    /**
     * @Description 设置仓库缓存
     */
    public void setCacheWarehouse() {
        // A null warehouseCode or correspondOldErp on any row throws from toString and stops the
        // reload part-way.
        List<Map<String, Object>> warehouseList = super.quaryByEntityOms("BaseWarehouse");
        COMMON_CACHE_LIST_MAP.put("BASE_WAREHOUSE_LIST_CACHE", warehouseList);
        Map<String, Object> wareMap = null;
        int length = warehouseList.size();
        for (int i = 0; i < length; i++) {
            wareMap = warehouseList.get(i);
            COMMON_CACHE_MAP.put("BASE_WAREHOUSE_CACHE".concat(wareMap.get("warehouseCode").toString()), wareMap);
            COMMON_CACHE_MAP.put("BASE_ERP_WAREHOUSE_CACHE".concat(wareMap.get("correspondOldErp").toString()), wareMap);
        }

    }

    /**
     * @Description 查询仓库缓存列表
     */
    public List<Map<String, Object>> queryCountry() throws Exception {
        // On a cache miss this logs an error, then loads from the database without storing the
        // result.
        LogVO logVo = new LogVO();
        LOGGER.info(logVo.setInParam("得到仓库列表").toString());
        List<Map<String, Object>> obj = COMMON_CACHE_LIST_MAP.get("BASE_WAREHOUSE_LIST_CACHE");
        if (obj == null) {
            LOGGER.error(logVo.setOutParam("返回：null").toString());
            if (null == obj || obj.size() == 0) {
                obj = super.quaryByEntityOms("BaseWarehouse");
            }
        }
        LOGGER.info(logVo.setOutParam("返回：".concat(obj.toString())).toString());
        return obj;
    }

    /**
     * @Description 通过仓库编码查询指定渠道平台
     */
    public String getWarehouseCode(String newWarehouseCode, SystemEnum systemEnum) {
        LogVO logVo = new LogVO();
        logVo.setInParam(newWarehouseCode.concat(systemEnum.getDataBaseVal()));
        // An unknown code logs an error and returns ""; otherwise the private mapper picks the
        // target system's column.
        Map<String, Object> warehouseMap = COMMON_CACHE_MAP.get("BASE_WAREHOUSE_CACHE".concat(newWarehouseCode));
        if (null == warehouseMap) {
            LOGGER.error(logVo.setMessage("此".concat(newWarehouseCode).concat("仓库编号得到systemEnum平台为空。")).toString());
            return "";
        }

        logVo.setOutParam(warehouseMap.toString());
        LOGGER.info(logVo.toString());

        return getWarehouseCode(warehouseMap, systemEnum);
    }

    /**
     * @Description 通过仓库编号查询对应的仓库名称
     */
    public String getWarehouseCode(String newWarehouseCode) {
        LogVO logVo = new LogVO();
        logVo.setInParam(newWarehouseCode);
        Map<String, Object> warehouseMap = COMMON_CACHE_MAP.get("BASE_WAREHOUSE_CACHE".concat(newWarehouseCode));
        if (null == warehouseMap) {
            LOGGER.error(logVo.setMessage("此".concat(newWarehouseCode).concat("仓库编号得到仓库名称平台为空。")).toString());
            return "";
        }
        logVo.setOutParam(warehouseMap.toString());
        return warehouseMap.get("warehouseName").toString();
    }

    /**
     * @Description 通过旧ERP仓库编号查询对应的仓库名称
     */
    public String getErpWarehouseName(String erpWarehouseCode) {
        LogVO logVo = new LogVO();
        logVo.setInParam(erpWarehouseCode);
        // Keys here come from the correspondOldErp column, indexed in setCacheWarehouse.
        Map<String, Object> warehouseMap = COMMON_CACHE_MAP.get("BASE_ERP_WAREHOUSE_CACHE".concat(erpWarehouseCode));
        if (null == warehouseMap) {
            LOGGER.error(logVo.setMessage("此".concat(erpWarehouseCode).concat("仓库编号得到仓库名称平台为空。")).toString());
            return "";
        }

        logVo.setOutParam(warehouseMap.toString());

        return warehouseMap.get("warehouseName").toString();
    }

    /**
     * @Description 判断是否为境外仓库
     */
    public boolean isOverseasWarehouseCode(String newWarehouseCode) {
        LogVO logVo = new LogVO();
        logVo.setInParam(newWarehouseCode);
        Map<String, Object> warehouseMap = COMMON_CACHE_MAP.get("BASE_WAREHOUSE_CACHE".concat(newWarehouseCode));
        if (null == warehouseMap) {
            LOGGER.error(logVo.setMessage("此".concat(newWarehouseCode).concat("仓库编号得到仓库信息为空,默认国内仓")).toString());
            return Boolean.FALSE;
        }


        logVo.setOutParam(warehouseMap.toString());
        LOGGER.info(logVo.toString());

        // Only the exact text "1" counts as overseas; an unknown code is treated as domestic.
        if (("1").equals(warehouseMap.get("isOverseas").toString())) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }


    /**
     * @Description 取仓库在指定平台对应的仓库编码(默认本系统编码)
     */
    private String getWarehouseCode(Map<String, Object> wareMap, SystemEnum resultSystemEnum) {

        String warehouseCodeStr = "";

        // Each named system has its own column; any other enum value falls back to the row's own
        // warehouseCode, e.g. HZ_WAREHOUSE returns correspondHzWarehouse.
        switch (resultSystemEnum) {
            case OLD_ERP:
                warehouseCodeStr = wareMap.get("correspondOldErp").toString();
                break;
            case LOGISTIC_SPREFERRED:
                warehouseCodeStr = wareMap.get("correspondChannelFirst").toString();
                break;
            case HZ_SAVE_SELL:
                warehouseCodeStr = wareMap.get("correspondHzSaveSell").toString();
                break;
            case HZ_WAREHOUSE:
                warehouseCodeStr = wareMap.get("correspondHzWarehouse").toString();
                break;
            default:
                warehouseCodeStr = wareMap.get("warehouseCode").toString();
                break;
        }

        return warehouseCodeStr;
    }


    /**
     * @Description 在仓库列表中按指定字段匹配仓库,取指定平台的仓库编码
     */
    private String getWarehouseCode(List<Map<String, Object>> wareList, String warehouseCode, String mapKey, SystemEnum resultSystemEnum) {
        // Linear scan that returns the first row whose mapKey column equals the code; "" when none
        // matches.
        int length = wareList.size();
        for (int i = 0; i < length; i++) {
            Map<String, Object> wareMap = wareList.get(i);
            if (warehouseCode.equals(wareMap.get(mapKey))) {
                return getWarehouseCode(wareMap, resultSystemEnum);
            }
        }
        return "";
    }

    /**
     * @Description 将请求平台的仓库编码转换为结果平台的仓库编码
     */
    public String getWarehouseCode(String warehouseCode, SystemEnum reqSystemEnum, SystemEnum resultSystemEnum) {
        LogVO logVo = new LogVO();
        logVo.setInParam(warehouseCode.concat(",resultSystemEnum:").concat(resultSystemEnum.getDataBaseVal()).concat(",reqSystemEnum:").concat(reqSystemEnum.getDataBaseVal()));
        // The request system picks the column to match and the result system picks the column
        // returned: OLD_ERP code "E01" matches the row whose correspondOldErp is "E01", and result
        // LOGISTIC_SPREFERRED returns that row's correspondChannelFirst.
        List<Map<String, Object>> wareList = COMMON_CACHE_LIST_MAP.get("BASE_WAREHOUSE_LIST_CACHE");
        String warehouseCodeStr = "";
        switch (reqSystemEnum) {
            case OLD_ERP:
                warehouseCodeStr = getWarehouseCode(wareList, warehouseCode, "correspondOldErp", resultSystemEnum);
                break;
            case LOGISTIC_SPREFERRED:
                warehouseCodeStr = getWarehouseCode(wareList, warehouseCode, "correspondChannelFirst", resultSystemEnum);
                break;
            case HZ_SAVE_SELL:
                warehouseCodeStr = getWarehouseCode(wareList, warehouseCode, "correspondHzSaveSell", resultSystemEnum);
                break;
            case HZ_WAREHOUSE:
                warehouseCodeStr = getWarehouseCode(wareList, warehouseCode, "correspondHzWarehouse", resultSystemEnum);
                break;
            // Other request systems leave the result empty, so the error is logged and ""
            // returned.
            default:
                break;

        }

        logVo.setOutParam(warehouseCodeStr);
        LOGGER.info(logVo.toString());
        if (StringUtils.isEmpty(warehouseCodeStr)) {

            LOGGER.error(logVo.setMessage("此".concat(warehouseCode).concat("仓库编号得到systemEnum平台为空。")).toString());

            return "";
        }

        return warehouseCodeStr;
    }

}
