/*
 * Groups the program's shared fixed values into nested interfaces by concern: table names, Kafka
 * topic names, cache keys, date patterns, separators, order-badge field keys and Jackson type
 * tokens. Every field declared in these interfaces is implicitly public static final, and each
 * nested interface is implicitly static, so callers read a value directly, for example
 * YksConstant.Topic.ERP_PUSH_OMS, without creating any object.
 */
package com.dorvotor.common.constants;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

/**
 * 常量数值类
 *
 */
public interface YksConstant {

    /**
     * 表名
     */
    interface TableName {
        String FIEID_MAPPING = "FieldMapping";
        String BASE_LOGISTICS_CHANNELS = "BaseLogisticsChannels";
        String BASE_LOGISTICS_CHANNEL_MAPPING = "BaseLogisticsChannelMapping";
        String BASE_LOGISTICS_CHANNEL_SIGN = "BaseLogisticsChannelSign";
        String BASE_LOGISTICS_CHANNEL_WAREHOUSE = "BaseLogisticsChannelWarehouse";
        String BASE_COUNTRY = "BaseCountry";
        String BASE_RATE = "BaseExchangeRate";
        String BASE_PLATFORM = "BasePlatform";
        String BASE_WAREHOUSE = "BaseWarehouse";
        String SYS_DICT = "SysDict";
    }


    /**
     * kafka主题
     */
    interface Topic {

        /**
         * Most topic values equal their constant names, but ORDER_TRACE_CODE_POLLING's value ends
         * in _TOPIC, so producers and consumers should both use the constant rather than retype
         * its name.
         */
        String SKU_STORAGE_TOPIC = "SKU_STORAGE_TOPIC";
        String ERP_PUSH_OMS = "ERP_PUSH_OMS";
        String OMS_PUSH_ERP = "OMS_PUSH_ERP";
        String ORDER_TRACE_CODE_POLLING = "ORDER_TRACE_CODE_POLLING_TOPIC";
    }

    /**
     * 统一系统管理用户
     */
    interface SystemRootUser {
        String ADMIN = "admin";
    }

    /**
     * 数值
     */
    interface Number {
        /**
         * These are ints, while IsDelete holds the strings "1" and "0", so the two sets are not
         * interchangeable: Integer 1 never equals String "1".
         */
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
        int SIXTEEN = 16;
    }
    /**
     * 是否删除
     */
    interface IsDelete {
        /**
         * The delete flag is text, so compare it with equals; for example,
         * IsDelete.ONE.equals("1") is true.
         */
        String ONE = "1";
        String ZERO = "0";
    }

    /**
     * 数据来源
     */
    interface DataSource {
        String OMS = "oms";
    }

    /**
     * orderBadge
     */
    interface OrderBadge {
        /**
         * The string value, not the constant name, is the map key, so ORDER_ID reads and writes
         * the entry named outRef.
         */
        String BADGE_TYPE = "badgeType";
        String ORDER_ID = "outRef";
        String LOGISTICS_NO_TYPE = "logisticsNoType";
        String LOGISTICS_NO = "logisticsNo";
        String CHANNEL = "channel";
        String SEND_TYPE = "sendType";
        String DESCRIPTION = "description";
        String SERVICE_NAME = "serviceName";
        String OLD_SERVICE_NAME = "oldServiceName";
        String OLD_LOGISTICS_NO = "oldLogisticsNo";
        /**
         * These hold the same strings that SendType.ALL and SendType.PART return from getSendType,
         * so either form compares equal.
         */
        String SEND_TYPE_ALL = "all";
        String SEND_TYPE_PART = "part";
        int LOGISTICS_NO_TYPE_1 = 1;
        int LOGISTICS_NO_TYPE_2 = 2;
        int CHANNEL_TYPE_1 = 1;
        int CHANNEL_TYPE_2 = 2;
        String ORDER_ID_SOURCE = "orderIdSource";
        String TRACKING_WEBSITE = "trackingWebsite";
        String BADGE_TIME = "badgeTime";
        String BADGE_RESULT = "badgeResult";
        String OMS_REQUEST_TIME = "omsRequestTime";
        String PLATFORM = "platform";
        String IS_BADGED = "isBadged";
        String PACKAGE_CODE = "packageCode";
        String OLD_CHANNEL = "oldChannel";

        //在线渠道
        String ONLINE_CHANNEL_FLAG = "onLineChannel";
        /**
         * The ints 1 and 0 also mean online and offline channel here and badge success and failure
         * below, so only the constant name tells these meanings apart.
         */
        int ONLINE_CHNANEL = 1;
        int OFFLINE_CHNANEL = 0;

        //标记返回字段
        int BADGED_SUCCESS = 1;
        int BADGED_FAIL = 0;

        /**
         * Pairs each send-type code with a label; for example, PART.getSendType() returns "part".
         */
        enum SendType{
            ALL("all","全部发货"),
            PART("part","部分发货")
            ;
            private String sendType;
            private String description;
            private SendType(String sendType,String description){
                this.sendType = sendType;
                this.description = description;
            }

            public String getSendType() {
                return sendType;
            }

            public String getDescription() {
                return description;
            }
        }

    }

    /**
     * 时间格式
     */
    interface DateFormatType {
        /**
         * MM is month, mm is minutes, HH is 24-hour hours and SSS is milliseconds; YMD_HMS_ALL
         * puts a colon before the milliseconds, so text parsed with it must use a colon there too.
         */
        String YMD = "yyyy-MM-dd";
        String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
        String YMD_HMS_ALL =  "yyyy-MM-dd HH:mm:ss:SSS";
    }

    /**
     * 分隔符
     */
    interface Split {
        /**
         * Plus is a regex quantifier, so a method that takes a regex, such as String.split, needs
         * PLUS escaped; COMMA has no special meaning there.
         */
        String PLUS = "+";
        /**
         * The Java literal doubles the backslash, so ESCAPE is a single backslash character of
         * length 1.
         */
        String ESCAPE = "\\";
        String COMMA = ",";
    }

    /**
     * 字段映射的列别名
     */
    interface FieldMappings{
        String WEB_FIELD = "webField";
        String DB_FIELD = "dbField";
    }

    /**
     * 缓存的key
     */
    interface CacheKey{
        /**
         * Each key must stay distinct text across this interface, because two constants with the
         * same value would address the same cache entry.
         */
        String FILED_MAPPING_CACHE = "FILED_MAPPING_CACHE";
        String FILED_MAPPING_LIST_CACHE = "FILED_MAPPING_LIST_CACHE";
        String FIRST_CACHE = "first-cache";

        String BASE_RECHANGE_RATE_CACHE = "BASE_RECHANGE_RATE_CACHE";
        String BASE_RECHANGE_RATE_LIST_CACHE = "BASE_RECHANGE_RATE_LIST_CACHE";

        String BASE_COUNTRY_CACHE = "BASE_COUNTRY_CACHE";
        // 缓存国家列表
        String BASE_COUNTRY_LIST_CACHE = "BASE_COUNTRY_LIST_CACHE";

        //缓存仓库信息
        String BASE_WAREHOUSE_CACHE = "BASE_WAREHOUSE_CACHE";

        //缓存ERP仓库信息
        String BASE_ERP_WAREHOUSE_CACHE = "BASE_ERP_WAREHOUSE_CACHE";

        String BASE_WAREHOUSE_LIST_CACHE = "BASE_WAREHOUSE_LIST_CACHE";

        //缓存物流渠道详情
        String BASE_LOGISITCS_DETAIL_CACHE = "BASE_LOGISITCS_DETAIL_CACHE";
        //缓存物流渠道
        String BASE_LOGISITCS_CHANNELS_CACHE = "BASE_LOGISITCS_CHANNELS_CACHE";

        //缓存物流渠道列表
        String BASE_LOGISITCS_LIST_CACHE = "BASE_LOGISITCS_LIST_CACHE";

        //缓存物流渠道对应的第三方物流商标记集合
        String BASE_LOGISITCS_SIGN_CACHE = "BASE_LOGISITCS_SIGN_CACHE";

        //缓存物流渠道对应的仓库
        String BASE_LOGISITCS_WAREHOUSE_CACHE = "BASE_LOGISITCS_WAREHOUSE_CACHE";

        //缓存物流渠道与第三方物流商之间的映射关系
        String BASE_LOGISITCS_MAPPING_CACHE = "BASE_LOGISITCS_MAPPING_CACHE";

        //缓存平台信息
        String BASE_PLATFORM_LIST_CACHE = "BASE_PLATFORM_LIST_CACHE";

        //缓存平台详细信息
        String BASE_PLATFORM_LIST_DETAILS_CACHE = "BASE_PLATFORM_LIST_DETAILS_CACHE";

        //缓存转出规则list
        String BASE_SKU_COUVERT_RULE_LIST_CACHE = "BASE_SKU_COUVERT_RULE_LIST_CACHE";

        //缓存转出规则list
        String BASE_SKU_CONVERT_RULE_LIST_CACHE = "BASE_SKU_CONVERT_RULE_LIST_CACHE";

        //sku字符规则缓存
        String BASE_SKU_CHARACTER_RULE_LIST_CACHE = "BASE_SKU_CHARACTER_RULE_LIST_CACHE";

        //缓存物流服务列表
        String LOGISTICS_SERVICE_LIST_CACHE = "LOGISTICS_SERVICE_LIST_CACHE";
    }


    interface JsonTypeReference {
        /**
         * Each anonymous TypeReference subclass keeps its full generic type at runtime, so passing
         * MAP_LIST_MAP to Jackson's ObjectMapper.readValue builds a Map of String to List of Map
         * instead of raw types.
         */
        TypeReference<Map<String, List<Map<String, Object>>>> MAP_LIST_MAP =
                new TypeReference<Map<String, List<Map<String, Object>>>>() {};

        TypeReference<Map<String, Object>> MAP = new TypeReference<Map<String, Object>>(){};

        TypeReference<List<Map<String, Object>>> LIST_MAP = new TypeReference<List<Map<String, Object>>>(){};

        TypeReference<List<String>> LIST_STRING = new TypeReference<List<String>>(){};

    }

    /**
     * More topic names, kept apart from Topic; here the values differ from the constant names, so
     * KAFKA_PUSH_TOPIC is the topic GRAB_TO_MANAGE_ORDER_DATA.
     */
    interface KafkaParameter{
        String KAFKA_PUSH_TOPIC = "GRAB_TO_MANAGE_ORDER_DATA";

        String KAFKA_IN_CANCEL_ORDER_TOPIC = "IN_CANCEL_ORDER_TOPIC";
    }

    }
