/*
 * Checks parseLine on one row that has a quoted field holding a comma and doubled quotes, an empty
 * middle field and a trailing empty field.
 */
package com.calvator.misc.ridepublisher.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class CSVUtilityTest {

    @Test
    void quotedCommasDoubledQuotesAndEmptyFields() {
        assertEquals(List.of("a", "Mall, \"Gate\" 2", "", "b", ""), CSVUtility.parseLine("a,\"Mall, \"\"Gate\"\" 2\",,b,"));
    }
}
