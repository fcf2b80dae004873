/*
 * Feeds "a", "b", "a" and null to both host records and expects a count of two, so the repeat and
 * the null add nothing; the final null is expected to leave getIp null.
 */
package seldanex.ui.hostscan;

import static org.junit.Assert.*;

import org.junit.Test;

import seldanex.ui.trace.HostEntry;

public class HostRecordsTest {

    @Test
    public void eachIpIsCountedOnceAndNullNotAtAll() {
        HostScanResult result = new HostScanResult();
        HostEntry entry = new HostEntry();
        for (String ip : new String[] {"a", "b", "a", null}) {
            result.setIp(ip);
            entry.setIp(ip);
        }
        assertEquals(2, result.hostCount());
        assertEquals(2, entry.getHostCount());
        assertNull(result.getIp());
    }
}
