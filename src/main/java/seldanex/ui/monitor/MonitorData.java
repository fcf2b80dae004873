package seldanex.ui.monitor;

/**
 * Monitoring data of a host; the host records only store it.
 */
public class MonitorData {
}
