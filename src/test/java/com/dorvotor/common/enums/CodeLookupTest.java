/*
 * Checks the code-to-description lookups of several enums. For a known code, parse returns the
 * mapped Chinese text; it returns an unknown code unchanged and gives null for an empty one. The
 * exception enum falls back to a default text, and the rule enums match their type strings
 * case-sensitively.
 */
package com.dorvotor.common.enums;

import com.dorvotor.common.oms.contants.ExceptionEnum;
import com.dorvotor.common.rule.configs.FieldEnum;
import com.dorvotor.common.rule.configs.OpEnum;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CodeLookupTest {

    @Test
    public void turnsCodesIntoTextAndUnknownCodesComeBackAsGiven() {
        assertEquals("付款方式", DataTypeEnum.parse("PAY_TYPE"));
        // Matching is case-sensitive, so lower-case pay_type finds no entry and comes back as
        // given.
        assertEquals("pay_type", DataTypeEnum.parse("pay_type"));
        assertNull(DataTypeEnum.parse(""));
        assertEquals("oms订单管理系统", SystemEnum.parse("oms"));
        assertEquals("北京时间zoneId", ZoneIdEnum.parse("GMT+8"));
        assertEquals("分仓失败", ExceptionEnum.getExceptionDesc(9));
        // 42 has no entry, so the default text for no exception comes back.
        assertEquals("无异常", ExceptionEnum.getExceptionDesc(42));
    }

    @Test
    public void findsRuleEnumsByType() {
        assertEquals(OpEnum.ENDWITH, OpEnum.getOpEnumByType("endWith"));
        // endwith differs from endWith only in case and finds nothing.
        assertNull(OpEnum.getOpEnumByType("endwith"));
        assertEquals(FieldEnum.AMOUNT, FieldEnum.getFieldEnumByType("amount"));
        assertEquals(com.dorvotor.common.rule.configs.DataTypeEnum.NUMBER_TYPE,
                com.dorvotor.common.rule.configs.DataTypeEnum.getDataTypeEnumByType("number"));
    }
}
