/*
 * Tests the shared query helpers of an anonymous BaseService subclass against a table created for
 * the test. queryDataBySql returns the rows as column maps, with or without a data source name.
 * getDataBySql returns one row, or an empty map when nothing matches.
 */
package com.dorvotor.common.services.abstracts;

import com.dorvotor.common.OmsDatabase;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BaseServiceTest {

    /**
     * An empty anonymous subclass is enough to reach the inherited query methods.
     */
    private final BaseService service = new BaseService() {
    };

    @Before
    public void setUp() throws Exception {
        // IF NOT EXISTS lets repeated setups reuse the table, and reset then empties it.
        OmsDatabase.execute("CREATE TABLE IF NOT EXISTS OrderTime (orderId VARCHAR(32), time_create TIMESTAMP, time_other TIMESTAMP)");
        OmsDatabase.reset("OrderTime");
        Timestamp time = Timestamp.valueOf("2026-12-01 08:30:05");
        OmsDatabase.insert("OrderTime", "orderId, time_create, time_other", "O-1", time, time);
    }

    @Test
    public void runsGivenSqlAndFormatsTheTimeColumns() {
        List<Map<String, Object>> rows = service.queryDataBySql("SELECT * FROM OrderTime");
        // time_create comes back as a yyyy-MM-dd HH:mm:ss string while time_other stays a
        // Timestamp, so only some time columns are formatted.
        assertEquals("2026-12-01 08:30:05", rows.get(0).get("time_create"));
        assertTrue(rows.get(0).get("time_other") instanceof Timestamp);
        assertEquals("O-1", service.queryDataBySql("oms", "SELECT orderId FROM OrderTime").get(0).get("orderId"));
        assertEquals("2026-12-01 08:30:05", service.getDataBySql("oms", "SELECT time_create FROM OrderTime").get("time_create"));
    }

    @Test
    public void noRowsGiveAnEmptyMap() {
        assertTrue(service.getDataBySql("oms", "SELECT * FROM OrderTime WHERE 1 = 0").isEmpty());
    }
}
