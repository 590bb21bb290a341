/*
 * Checks that convertIDTechError maps a reader error number to its enum constant and display
 * message, and that an unmapped number falls back to UNKNOWN.
 */
package com.rennonia.idtech.android.domain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardReadResponseCodeTest {

    @Test
    public void convertsDecimalAndHexCodesAndFallsBackToUnknown() {
        // The decimal and hex literals are plain ints to Java, so both go through the same lookup.
        assertEquals(CardReadResponseCode.TRANSACTION_CANCELED, CardReadResponseCode.convertIDTechError(18));
        assertEquals(CardReadResponseCode.AIP_NOT_RECEIVED, CardReadResponseCode.convertIDTechError(0x5010));
        assertEquals("Aip Not Received", CardReadResponseCode.convertIDTechError(0x5010).getDisplayMessage());
        // An unmapped code is expected to give UNKNOWN rather than null or an exception.
        assertEquals(CardReadResponseCode.UNKNOWN, CardReadResponseCode.convertIDTechError(0x5005));
    }
}
