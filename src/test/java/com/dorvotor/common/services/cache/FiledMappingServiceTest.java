/*
 * Tests field-name mapping between database and web records, grouped by fromFunction. Rows flagged
 * isDelete are left out of the cache, and a group missing from the cache is read from the table.
 * dbField may join several columns with + or list alternatives with a comma. A mapping with
 * isEmpty 1 must produce a value, or its message is thrown.
 */
package com.dorvotor.common.services.cache;

import com.dorvotor.common.OmsDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

public class FiledMappingServiceTest {

    private static final String COLUMNS = "fromFunction, dbField, webField, isEmpty, isDelete";

    private final FiledMappingService service = new FiledMappingService();

    @Before
    public void setUp() throws Exception {
        OmsDatabase.reset("FieldMapping");
        OmsDatabase.insert("FieldMapping", COLUMNS, "order", "buyer_name", "buyerName", "0", "0");
        // first_name+last_name concatenates both columns, so A and B give AB.
        OmsDatabase.insert("FieldMapping", COLUMNS, "order", "first_name+last_name", "fullName", "1", "0");
        // mobile,phone takes the first non-empty of the two. Since isEmpty is 1, this row's
        // message is thrown when neither has a value.
        OmsDatabase.insert("FieldMapping", COLUMNS + ", message", "order", "mobile,phone", "contact", "1", "0", "联系方式不能为空");
        // isDelete 1 keeps this row out, which is why the order group holds three entries.
        OmsDatabase.insert("FieldMapping", COLUMNS, "order", "old_field", "oldField", "0", "1");
        OmsDatabase.insert("FieldMapping", COLUMNS, "refund", "refund_id", "refundId", "0", "0");
    }

    @Test
    public void cachesRowsNotDeletedByFunctionAndReadsAnUncachedGroupFromTheDatabase() throws Exception {
        service.setCacheFiledMapping();
        List<Map<String, Object>> order = service.queryCacheFiledMapping("order");
        assertEquals(3, order.size());
        // buyer_name, inserted first, is expected at index 0.
        assertEquals("buyer_name", order.get(0).get("dbField"));
        assertEquals("refund_id", service.queryCacheFiledMapping("refund").get(0).get("dbField"));

        // The group is added after caching, so finding it shows a miss falls back to the table.
        OmsDatabase.insert("FieldMapping", COLUMNS, "uncachedGroup", "package_id", "packageId", "0", "0");
        assertEquals("packageId", service.queryCacheFiledMapping("uncachedGroup").get(0).get("webField"));
    }

    @Test
    public void renamesRecordKeysBothWays() throws Exception {
        // Here the cache is filled through the overload that names the oms data source.
        service.setCacheFiledMapping("oms");
        Map<String, Object> record = new HashMap<>();
        record.put("buyer_name", "Li");
        record.put("first_name", "A");
        record.put("last_name", "B");
        record.put("mobile", "138");

        Map<String, Object> web = service.dbFiledToWebFiledVaild(record, "order");
        assertEquals("Li", web.get("buyerName"));
        assertEquals("AB", web.get("fullName"));
        assertEquals("138", web.get("contact"));

        // The reverse mapping restores buyer_name from buyerName.
        Map<String, Object> db = service.webFiledToDbFiledVaild(web, "order");
        assertEquals("Li", db.get("buyer_name"));
    }

    @Test
    public void joinSkipsAbsentFieldsAlternativesTakeTheFirstNonEmptyAndAbsentPlainFieldsAreLeftOut() throws Exception {
        service.setCacheFiledMapping();
        Map<String, Object> record = new HashMap<>();
        record.put("first_name", "A");
        record.put("mobile", "");
        record.put("phone", "123");

        Map<String, Object> web = service.dbFiledToWebFiledVaild(record, "order");
        // last_name is absent, so the join uses only first_name.
        assertEquals("A", web.get("fullName"));
        // mobile is empty, so the alternative falls through to phone.
        assertEquals("123", web.get("contact"));
        // buyer_name is absent and its mapping is not required, so no buyerName key is written.
        assertFalse(web.containsKey("buyerName"));

        record.remove("mobile");
        // A missing mobile key behaves like an empty one.
        assertEquals("123", service.dbFiledToWebFiledVaild(record, "order").get("contact"));
    }

    @Test
    public void aValidatedMappingWithNoValueThrowsItsMessage() throws Exception {
        service.setCacheFiledMapping();
        Map<String, Object> record = new HashMap<>();
        record.put("first_name", "A");
        // mobile is empty and phone absent, so contact gets no value and its required mapping
        // throws the stored message.
        record.put("mobile", "");
        try {
            service.dbFiledToWebFiledVaild(record, "order");
            fail();
        } catch (Exception e) {
            assertEquals("联系方式不能为空", e.getMessage());
        }
    }
}
