-- The oms tables that the services read, with the columns they read; runs on H2 and MySQL.
CREATE TABLE IF NOT EXISTS FieldMapping (
    fromFunction VARCHAR(64),
    dbField VARCHAR(255),
    webField VARCHAR(255),
    isEmpty VARCHAR(1) DEFAULT '0',
    message VARCHAR(255),
    isDelete VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS BaseCountry (
    countryCode1 VARCHAR(2),
    countryCode2 VARCHAR(3),
    countryCn VARCHAR(64),
    countryCn1 VARCHAR(64),
    countryCn2 VARCHAR(64),
    countryEn VARCHAR(128),
    isDelete VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS BaseExchangeRate (
    currency VARCHAR(8),
    currencyName VARCHAR(64),
    currencyValue DECIMAL(18, 6),
    isDelete VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS BasePlatform (
    platformCode VARCHAR(64),
    platformCnName VARCHAR(128),
    isDelete VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS BaseWarehouse (
    warehouseCode VARCHAR(64),
    warehouseName VARCHAR(128),
    correspondOldErp VARCHAR(64),
    correspondChannelFirst VARCHAR(64),
    correspondHzSaveSell VARCHAR(64),
    correspondHzWarehouse VARCHAR(64),
    isOverseas VARCHAR(1) DEFAULT '0',
    isDelete VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS BaseLogisticsChannels (
    newChannelCode VARCHAR(64),
    channelCnName VARCHAR(128),
    isDelete VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS BaseLogisticsChannelMapping (
    newChannelCode VARCHAR(64),
    systemPlatformCode VARCHAR(64),
    systemChannelCode VARCHAR(64),
    extendInfo VARCHAR(1024),
    isDelete VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS BaseLogisticsChannelSign (
    newChannelCode VARCHAR(64),
    platform VARCHAR(64),
    toAddress VARCHAR(64),
    isDelete VARCHAR(1) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS SkuInfo (
    skuCode VARCHAR(64)
);
