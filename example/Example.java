/*
 * Runs the library end to end against an in-memory H2 database. It applies the schema script and
 * inserts one country and one exchange rate. The country and rate services then load their caches
 * and answer lookups, a filter rule is evaluated against a one-field map, and a message is
 * published. The rows are written first, on their own connection, and the lookups then read them
 * back by code.
 */
import com.dorvotor.common.rule.configs.FilterRuleConfig;
import com.dorvotor.common.services.cache.BaseCountryService;
import com.dorvotor.common.services.cache.BaseExchangeRateService;
import com.dorvotor.common.util.KafkaUtil;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Collections;

/**
 * Fills the in-memory oms database with rows of its own, then runs a few of the library's jobs.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database and its rows alive after this connection
        // closes. DATABASE_TO_UPPER=FALSE keeps mixed-case table and column names as written.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:oms;DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE")) {
            // RUNSCRIPT runs the schema file from the classpath, creating the tables that the
            // inserts below need.
            connection.createStatement().execute("RUNSCRIPT FROM 'classpath:/oms-schema.sql'");
            PreparedStatement country = connection.prepareStatement(
                    "INSERT INTO BaseCountry (countryCode1, countryCode2, countryCn, countryEn) VALUES (?, ?, ?, ?)");
            country.setString(1, "DE");
            country.setString(2, "DEU");
            country.setString(3, "德国");
            country.setString(4, "Germany");
            country.executeUpdate();
            PreparedStatement rate = connection.prepareStatement(
                    "INSERT INTO BaseExchangeRate (currency, currencyName, currencyValue) VALUES (?, ?, ?)");
            rate.setString(1, "EUR");
            rate.setString(2, "欧元");
            rate.setBigDecimal(3, new BigDecimal("7.85"));
            rate.executeUpdate();
        }

        BaseCountryService countries = new BaseCountryService();
        countries.setCacheCountry();
        BaseExchangeRateService rates = new BaseExchangeRateService();
        rates.setCacheExchangeRate();
        // The country tests show this lookup accepting a two- or three-letter code and giving the
        // two-letter one, so DEU should give DE. That result then keys the Chinese name lookup.
        String code = countries.getCountryCodeByCodeTwo("DEU");
        System.out.println("DEU -> " + code + " " + countries.getCountryCnNameByCode(code));
        System.out.println("EUR -> " + rates.getExchangeRateByCurrencyCode("EUR"));

        // One rule, amount greater than 100. FilterRuleConfigTest shows amount comparing as a
        // number, so the string 120 passes and true is printed.
        String rule = "{\"rules\":[{\"field\":\"amount\",\"op\":\"greater\",\"value\":\"100\",\"type\":\"float\"}]}";
        System.out.println("amount 120 > 100: "
                + FilterRuleConfig.isNeedToFilter(rule, Collections.<String, Object>singletonMap("amount", "120")));

        // Publishes a small JSON body carrying the looked-up country code to the topic.
        KafkaUtil.putDataToKafka("ERP_PUSH_OMS", "{\"country\":\"" + code + "\"}");
        System.out.println("published to topic ERP_PUSH_OMS");
    }
}
